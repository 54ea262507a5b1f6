package com.landano.ui.connect_to_kiosk.scan_qr;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.functions.Action1;

/**
 * Stand-in for a camera QR scanner, as no camera or QR decoding library is available to this
 * build. Its view is a plain dark camera area, and readCode takes the place of a decoded camera
 * frame. Like a real scanner it stops after each code and reads again only after resumeCamera.
 */
public class ScannerFragment extends Fragment {

    private Action1<String> listener;
    private boolean scanning;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting scanner screen receives every code read.
        if (context instanceof ScanQRActivity) {
            listener = ((ScanQRActivity) context)::onQrDetected;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View cameraArea = new View(inflater.getContext());
        cameraArea.setBackgroundColor(Color.BLACK);
        return cameraArea;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCamera();
    }

    @Override
    public void onPause() {
        scanning = false;
        super.onPause();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Starts reading codes again after one has been handed on.
     */
    public void resumeCamera() {
        scanning = true;
    }

    /**
     * Hands a code read by the camera to the listener. Reading then pauses, so a code that arrives
     * before resumeCamera, or while the screen is paused, is dropped.
     */
    public void readCode(String code) {
        if (!scanning || listener == null) {
            return;
        }
        scanning = false;
        listener.call(code);
    }
}
