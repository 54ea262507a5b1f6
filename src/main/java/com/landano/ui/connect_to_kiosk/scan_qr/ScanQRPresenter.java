/*
 * Turns each scanned string into a kiosk session. When the view reports a QR value, it checks the
 * value against a URL pattern and asks the service for a session using the value's qr_code
 * parameter. It then polls the session status until the session stops pending. Results go back to
 * the view as connecting, failure or success calls, and the tracking helper records each stage.
 * The polling subscription is kept in a field, so both a finished session and dropping the view
 * can stop it.
 */
package com.landano.ui.connect_to_kiosk.scan_qr;

import android.net.Uri;

import com.landano.R;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.kioskSession.KioskSession;
import com.landano.data.api.kioskSession.KioskSessionService;
import com.landano.di.SchedulerProvider;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

import rx.Subscription;

import landano.mvp.Presenter;

import timber.log.Timber;

public class ScanQRPresenter extends Presenter<ScanQRView> {

    /**
     * Requires the exact scheme https, the host, and a literal "&qr_code=" somewhere after it;
     * find() lets the match start anywhere in the string.
     */
    private final static Pattern LANDANO_URL_REGEX = Pattern.compile("(http[s]):\\/\\/orderapp.example\\/[\\w\\W]*&qr_code=[\\w\\W]*");
    private static final long KIOSK_SESSION_UPDATES_DELAY = 1;

    public static final String TAG = "ScanQRPresenter";

    private final KioskSessionService kioskSessionService;
    private final TrackingHelper trackingHelper;
    private SchedulerProvider schedulerProvider;
    private Subscription sessionRequestSubscription;
    private Timber.Tree timber;

    @Inject
    public ScanQRPresenter(KioskSessionService kioskSessionService, TrackingHelper trackingHelper,
                           SchedulerProvider schedulerProvider, Timber.Tree timber) {
        this.kioskSessionService = kioskSessionService;
        this.schedulerProvider = schedulerProvider;
        this.trackingHelper = trackingHelper;
        this.timber = timber;
    }

    @Override
    protected void onTakeView(ScanQRView view) {
        // Subscribes once per attached view to the stream of scanned strings.
        addSubscription(view().onQrDetected().subscribe(this::onQrDetected));
    }

    @Override
    public String tag() {
        return TAG;
    }

    private void onQrDetected(String data) {
        // The connecting state is shown before validation, so a rejected value must go through
        // handleScanningFail to restore the prompt.
        view().connectToKiosk();

        if(LANDANO_URL_REGEX.matcher(data).find()) {
            trackingHelper.qrCodeScanned();
            requestKioskSession(extractQrCode(data));

        } else {
            view().handleScanningFail(R.string.qr_not_matching);
        }
    }

    private void requestKioskSession(String qrCode) {
        trackingHelper.qrCodeRequestSession();

        addSubscription(kioskSessionService.requestSession(qrCode)
                .compose(schedulerProvider.apply())
                .subscribe(
                        body -> pollKioskStatus(),
                        this::handleKioskSessionError
                )
        );
    }

    // Polls the session status every second until it is no longer pending
    private void pollKioskStatus() {
        sessionRequestSubscription = kioskSessionService.requestStatus()
                .compose(schedulerProvider.apply())
                .repeatWhen(observable -> observable.delay(KIOSK_SESSION_UPDATES_DELAY, TimeUnit.SECONDS))
                .subscribe(
                        this::checkKioskStatus,
                        this::handleKioskSessionError
                );
    }

    private String extractQrCode(String url) {
        // The pattern already requires a qr_code parameter, so for a value ending in
        // "?a=1&qr_code=abc" this returns "abc".
        return Uri.parse(url).getQueryParameter("qr_code");
    }

    private void handleKioskSessionError(Throwable throwable) {
        trackingHelper.qrCodeSessionFailure();
        view().handleScanningFail(R.string.qr_server_error);
        timber.e(throwable, "An error has occurred when requesting kiosk session");
    }

    private void checkKioskStatus(KioskSession kioskSession) {
        // A pending session keeps polling; the first status that is not pending stops the polling
        // and reports success.
        if(!kioskSession.isPending()) {
            if(sessionRequestSubscription != null)
                sessionRequestSubscription.unsubscribe();
            trackingHelper.qrCodeSessionSuccessful();
            view().onConnectionSuccess();
        }
    }

    @Override
    protected void onDropView() {
        if(sessionRequestSubscription != null)
            sessionRequestSubscription.unsubscribe();
    }
}
