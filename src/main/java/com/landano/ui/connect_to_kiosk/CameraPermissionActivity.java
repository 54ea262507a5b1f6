package com.landano.ui.connect_to_kiosk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.ui.connect_to_kiosk.scan_qr.ScanQRActivity;

/**
 * Asks for the camera before the QR scanner opens. With the permission already granted it goes
 * straight on to the scanner.
 */
public class CameraPermissionActivity extends AppCompatActivity {

    private static final int REQUEST_CAMERA = 1;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.askPermissionBtn) TextView requestPermissionButton;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CameraPermissionActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasCameraPermission()) {
            openScanner();
            return;
        }
        setContentView(R.layout.camera_permission);
        ButterKnife.bind(this);
        initToolbar();

        requestPermissionButton.setOnClickListener(v -> ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA));
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.qr_activity_title);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal keeps this screen, so the user can ask again.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openScanner();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Finishing keeps Back from the scanner away from this screen.
     */
    private void openScanner() {
        ScanQRActivity.start(this);
        finish();
    }
}
