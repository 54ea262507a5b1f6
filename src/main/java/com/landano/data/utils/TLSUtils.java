/*
 * Builds an OkHttp client. On API levels 16 through 21 it first sets the builder to use TLS 1.2,
 * wrapping a TLSv1.2 socket factory in TLS12SocketFactory and pairing it with the platform's
 * default X509 trust manager. The connection specs put a TLS 1.2-only modern spec first. If the
 * trust-manager lookup is unsuitable or a checked crypto exception is caught, the error is logged
 * and the builder is built unchanged.
 */
package com.landano.data.utils;

import android.os.Build;
import android.util.Log;

import com.landano.data.api.TLS12SocketFactory;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * Set of utility methods to enable / disable
 * cryptographic protocols supported in connections
 */
public class TLSUtils {

    private static final String TAG = "TLSUtils.enforceTls12";

    @Inject
    public TLSUtils() {
    }

    public OkHttpClient enforceTls12IfNeeded(final OkHttpClient.Builder clientBuilder) {
        // API 19 falls inside the range and gets TLS 1.2 setup. API 15 or 23 goes straight to a
        // plain build().
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? clientBuilder.build()
                : enforceTls12(clientBuilder);
    }

    private OkHttpClient enforceTls12(final OkHttpClient.Builder clientBuilder) {
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp's sslSocketFactory call needs exactly one X509TrustManager. Any other result
            // leaves the client as configured by the caller.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                return clientBuilder.build();
            }

            final X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            final SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments select the default key managers, trust managers and random source.
            sslContext.init(null, null, null);

            clientBuilder.sslSocketFactory(new TLS12SocketFactory(sslContext.getSocketFactory()), trustManager);

            final ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();

            // OkHttp tries specs in this order: the TLS 1.2-only modern spec, then compatible TLS,
            // then cleartext for plain http URLs.
            final List<ConnectionSpec> specs = new ArrayList<>();
            specs.add(cs);
            specs.add(ConnectionSpec.COMPATIBLE_TLS);
            specs.add(ConnectionSpec.CLEARTEXT);
            clientBuilder.connectionSpecs(specs);
        } catch (final NoSuchAlgorithmException | KeyManagementException exc) {
            Log.e(TAG, "Error while setting TLS 1.2", exc);
        } catch (final KeyStoreException exc) {
            Log.e(TAG, "Error while retrieving TrustManager", exc);
        }

        // Every caught exception comes from a step before sslSocketFactory is set, so after a
        // logged failure the builder is still unchanged here.
        return clientBuilder.build();
    }
}
