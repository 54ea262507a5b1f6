/*
 * Part of the stand-in for RxPermissions (com.tbruyelle.rxpermissions, RxJava 1), which no registry
 * here serves at a version that works with support library 28: the invisible activity that asks
 * the user for permissions on RxPermissions' behalf. Declare it in the app's manifest.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

public class ShadowActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 42;

    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the system dialog is still showing; do not ask twice.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions(), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        answer(permissions.length > 0 ? permissions : permissions(), grantResults);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving without an answer refuses everything asked for, so no request waits forever.
        if (isFinishing() && !answered) {
            answer(permissions(), new int[0]);
        }
        super.onDestroy();
    }

    private void answer(String[] permissions, int[] grantResults) {
        answered = true;
        RxPermissions.getInstance(this).onRequestPermissionsResult(permissions, grantResults);
    }

    private String[] permissions() {
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        return permissions != null ? permissions : new String[0];
    }
}
