package com.landano.ui.checkout.disable_landano;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

/**
 * Shown instead of checkout once ordering has moved to the other app for the user's campus. Its
 * only action opens that app.
 */
public class DisableLandanoActivity extends AppCompatActivity {

    /**
     * The address the main screen hands back after a migration link, here without a token.
     */
    private static final Uri OTHER_APP_URI = Uri.parse("grubhubapp://campus/landano-diner/");

    @BindView(R.id.get_grubhub_app)
    Button getGrubhubAppButton;

    /**
     * The caller passes the user's campus id. Opening the other app needs nothing from it, so the
     * id is not put into the intent.
     */
    public static void start(Context context, Long campusId) {
        context.startActivity(new Intent(context, DisableLandanoActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disable_landano);
        ButterKnife.bind(this);

        getGrubhubAppButton.setOnClickListener(v -> openOtherApp());
    }

    private void openOtherApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, OTHER_APP_URI));
            finish();
        } catch (ActivityNotFoundException e) {
            // Nothing on the device handles the address; the screen stays so the user can retry.
            Toast.makeText(this, R.string.error_message_unexpected, Toast.LENGTH_LONG).show();
        }
    }
}
