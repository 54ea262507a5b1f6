/*
 * Writes login fields: device model, Android release, device id, protocol version, language and
 * app version, then either credentials or a refresh token.
 */
package landano.api.generators;

import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import landano.api.PayloadGenerator;

public class LoginGenerator implements PayloadGenerator {

    private static final String DEFAULT_LANGUAGE = "en";

    private final String language;
    private final String deviceId;
    private final String username;
    @Nullable
    final String password;
    @Nullable
    private final String versionName;
    @Nullable
    private final String refreshToken;

    public LoginGenerator(String language, String deviceId, String username, String password, String versionName, String refreshToken) {
        this.language = language;
        this.deviceId = deviceId;
        this.username = username;
        this.password = password;
        this.versionName = versionName;
        this.refreshToken = refreshToken;
    }

    /**
     * Only name/value pairs are written; no object is opened or closed, so the caller must have an
     * object open on the writer. The id is sent under the key "imei", and the protocol is fixed at
     * "2.1".
     */
    @Override
    public void generate(JsonWriter writer) throws IOException {
        writer.name("device")
                .value(getDeviceName())
                .name("os")
                .value("Android " + Build.VERSION.RELEASE)
                .name("imei")
                .value(deviceId)
                .name("protocol")
                .value("2.1")
                .name("language")
                .value(extractLanguage())
                .name("version")
                .value(versionName);
        writeAuth(writer);
    }

    /**
     * Credentials win only when both username and password are non-empty. Otherwise the refresh
     * token is sent under "token", even if the caller also gave a username.
     */
    private void writeAuth(JsonWriter writer) throws IOException {
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            writer.name("auth")
                    .beginObject()
                    .name("username")
                    .value(username)
                    .name("password")
                    .value(password)
                    .endObject();
        } else {
            writer.name("token")
                    .value(refreshToken);
        }
    }

    private String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * A null or empty language falls back to "en".
     */
    private String extractLanguage() {
        if (TextUtils.isEmpty(language)) {
            return DEFAULT_LANGUAGE;
        }

        return language;
    }

}
