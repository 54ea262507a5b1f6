package com.landano.ui.connect_to_kiosk.kiosk_connected;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.landano.R;

/**
 * Confirms that the kiosk session is open; ordering goes on at the kiosk itself.
 */
public class KioskConnectedActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, KioskConnectedActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kiosk_connected);
        findViewById(R.id.done).setOnClickListener(v -> finish());
    }
}
