/*
 * Screen callbacks the presenter drives, plus the stream of scanned QR strings it subscribes to.
 */
package com.landano.ui.connect_to_kiosk.scan_qr;

import android.support.annotation.StringRes;

import rx.Observable;

public interface ScanQRView {

    void connectToKiosk();

    void resetView();

    void onConnectionSuccess();

    void handleScanningFail(@StringRes int messageRes);

    Observable<String> onQrDetected();

}
