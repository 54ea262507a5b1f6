package com.landano.ui.shibboleth;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.LandanoApp;
import com.landano.R;
import com.landano.data.model.Shibboleth;
import com.landano.di.SchedulerProvider;

import java.io.IOException;
import java.io.StringReader;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Campus sign-in in a web view. The user signs in on the campus's own pages; every page that
 * finishes loading is searched for the campus key, and the value after it is returned as the
 * token. Leaving the screen without a token, or a failed main page load, reports RESULT_CANCELED.
 */
public class ShibbolethActivity extends AppCompatActivity {

  private static final String EXTRA_SHIBBOLETH = "ShibbolethActivity.shibboleth";
  private static final String EXTRA_TOKEN = "ShibbolethActivity.token";
  private static final String PAGE_HTML_SCRIPT = "document.documentElement.outerHTML";

  @Inject Timber.Tree timber;
  @Inject ShibbolethParser shibbolethParser;
  @Inject SchedulerProvider scheduler;

  @BindView(R.id.webview) WebView webView;
  @BindView(R.id.progress) ViewGroup progress;

  private final CompositeSubscription subscriptions = new CompositeSubscription();
  private boolean resolved = false;

  public static Intent intent(Context context, Shibboleth shibboleth) {
    return new Intent(context, ShibbolethActivity.class).putExtra(EXTRA_SHIBBOLETH, shibboleth);
  }

  /**
   * Reads the token from the data of a RESULT_OK result; null when there is none.
   */
  public static String extractToken(Intent data) {
    return data.getStringExtra(EXTRA_TOKEN);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LandanoApp.from(this).appComponent().inject(this);
    setContentView(R.layout.shibboleth);
    ButterKnife.bind(this);

    setResult(RESULT_CANCELED);
    initWebView();

    if (savedInstanceState == null) {
      webView.loadUrl(shibboleth().url());
    } else {
      webView.restoreState(savedInstanceState);
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    webView.saveState(outState);
  }

  @Override
  public void onBackPressed() {
    // Back steps through the sign-in pages before it leaves the screen.
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    subscriptions.clear();
    webView.stopLoading();
    webView.destroy();
    super.onDestroy();
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initWebView() {
    // Campus sign-in pages rely on scripts and storage.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progress.setVisibility(View.VISIBLE);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        progress.setVisibility(View.GONE);
        view.evaluateJavascript(PAGE_HTML_SCRIPT, value -> searchToken(url, value));
      }

      @TargetApi(Build.VERSION_CODES.M)
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Failed images or scripts leave the page usable; only a failed page ends the sign-in.
        if (request.isForMainFrame()) {
          timber.e("Shibboleth page failed to load: %s %s", request.getUrl(), error.getDescription());
          finish();
        }
      }

      /**
       * Before API 23 only page errors are reported, through this callback.
       */
      @SuppressWarnings("deprecation")
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        timber.e("Shibboleth page failed to load: %s %s", failingUrl, description);
        finish();
      }
    });
  }

  /**
   * Pages without the key are the sign-in pages themselves, so a missing key is not an error and
   * the user keeps going.
   */
  private void searchToken(String url, String scriptResult) {
    final String key = shibboleth().key();
    if (key == null || resolved) {
      return;
    }

    subscriptions.add(Observable.fromCallable(() -> shibbolethParser.extractManualId(key, decodeScriptResult(scriptResult)))
        .compose(scheduler.apply())
        .subscribe(this::resolve,
            e -> timber.d(e, "No shibboleth token on %s", url)));
  }

  /**
   * evaluateJavascript hands the page back as a JSON string literal, quoted and escaped.
   */
  private static String decodeScriptResult(String scriptResult) throws IOException {
    JsonReader reader = new JsonReader(new StringReader(scriptResult));
    try {
      reader.setLenient(true);
      if (reader.peek() == JsonToken.STRING) {
        return reader.nextString();
      }
      throw new IOException("Page HTML is not available");
    } finally {
      reader.close();
    }
  }

  private void resolve(String token) {
    if (resolved) {
      return;
    }
    resolved = true;
    setResult(RESULT_OK, new Intent().putExtra(EXTRA_TOKEN, token));
    finish();
  }

  private Shibboleth shibboleth() {
    return getIntent().getParcelableExtra(EXTRA_SHIBBOLETH);
  }
}
