package com.landano.ui.club_landano;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.LandanoApp;
import com.landano.R;
import com.landano.data.analytics.TrackingHelper;

import javax.inject.Inject;

/**
 * Shows the terms of service page in a web view.
 */
public class TermsOfServiceActivity extends AppCompatActivity {

    @Inject TrackingHelper trackingHelper;

    @BindView(R.id.webView) WebView webView;
    @BindString(R.string.terms_of_service_url) String termOfServiceUrl;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TermsOfServiceActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LandanoApp.from(this).appComponent().inject(this);
        setContentView(R.layout.terms_of_service);
        ButterKnife.bind(this);

        trackingHelper.screenTermsOfService();

        // Links inside the terms open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(termOfServiceUrl);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
