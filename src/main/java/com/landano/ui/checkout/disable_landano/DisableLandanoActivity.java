package com.landano.ui.checkout.disable_landano;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.ui.main.MainActivity;

/**
 * Shown instead of checkout once ordering has moved to the other app for the user's campus. Its
 * only action hands the user over to that app through the main screen's token flow.
 */
public class DisableLandanoActivity extends AppCompatActivity {

    @BindView(R.id.get_grubhub_app)
    Button getGrubhubAppButton;

    /**
     * The caller passes the user's campus id. The hand-over works from the session alone, so the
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

        // The main screen fetches a temporary token and opens the other app with it, the same way
        // a migration deep link does.
        getGrubhubAppButton.setOnClickListener(v -> {
            startActivity(MainActivity.starter(this, true, null));
            finish();
        });
    }
}
