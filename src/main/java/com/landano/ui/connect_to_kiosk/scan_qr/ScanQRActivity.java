/*
 * Hosts the QR scanning screen: scanned strings are pushed into a subject that the presenter
 * subscribes to through the view interface, and the presenter drives the screen back through the
 * ScanQRView callbacks. The screen switches between a prompt state, with title and content shown,
 * and a connecting state, with the spinner and connecting text shown. A failed scan resumes the
 * scanner fragment's camera and returns to the prompt. A success opens the connected screen and
 * closes this one.
 */
package com.landano.ui.connect_to_kiosk.scan_qr;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.connect_to_kiosk.kiosk_connected.KioskConnectedActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ScanQRActivity extends BaseActivity<ScanQRView, ScanQRPresenter> implements ScanQRView {

    /**
     * Hot subject: a value pushed before the presenter subscribes is not replayed to it.
     */
    private final PublishSubject<String> qrSubject = PublishSubject.create();

    @BindView(R.id.progressBar) ProgressBar loadingProgressBar;
    @BindView(R.id.connectingText) TextView connecting;
    @BindView(R.id.titleText) TextView title;
    @BindView(R.id.contentText) TextView content;
    @BindView(R.id.toolbar) Toolbar toolbar;


    public static void start(Context context) {
        Intent starter = new Intent(context, ScanQRActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    protected ScanQRPresenter createPresenter(AppComponent component) {
        return component.scanQRPresenter();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // Not null here because setSupportActionBar was just called with the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.qr_activity_title);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.scan_qr;
    }

    @Override
    public void connectToKiosk() {
        title.setVisibility(View.INVISIBLE);
        content.setVisibility(View.INVISIBLE);

        // SRC_IN keeps only the drawable's shape and paints it white.
        loadingProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white),
                PorterDuff.Mode.SRC_IN);
        loadingProgressBar.setVisibility(View.VISIBLE);
        connecting.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetView() {
        title.setVisibility(View.VISIBLE);
        content.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.INVISIBLE);
        connecting.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConnectionSuccess() {
        KioskConnectedActivity.start(ScanQRActivity.this);
        // Finishing removes the scan screen from the back stack, so pressing back does not return
        // to scanning.
        finish();
    }

    @Override
    public void handleScanningFail(@StringRes int errorMessage) {
        // Wrapped in runOnUiThread so that callers on a background thread can still touch the
        // fragment and the views.
        runOnUiThread(() -> {
            ((ScannerFragment) getSupportFragmentManager().findFragmentById(R.id.scanner_fragment)).resumeCamera();
            resetView();
            displayError(getResources().getString(errorMessage));
        });
    }

    public void displayError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Observable<String> onQrDetected() {
        return qrSubject.asObservable();
    }

    /**
     * Entry point for scanned values; each call forwards one string to whoever subscribed through
     * onQrDetected().
     */
    public void onQrDetected(String value) {
        qrSubject.onNext(value);
    }
}
