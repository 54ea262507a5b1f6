/*
 * Shows one help center article, given a title and an HTML body through intent extras, and offers
 * a link to report an issue with an order. start() packs the article and the order context (order
 * id, shop, service type) into extras. onCreate reads them back and, unless SHOW_GH_FAQ_ONLY_EXTRA
 * is set, passes the order context on to ReportAnIssueActivity when the report link is tapped. The
 * views must be bound before the toolbar and texts are set.
 */
package com.landano.ui.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.HtmlCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

import landano.api.model.Shop;

/**
 * One help center article. From here the user can go on to report an issue with the order the
 * help was opened for.
 */
public class FaqArticle extends AppCompatActivity {

  /**
   * Extra keys shared by start() and onCreate; if a key changes in one place and not the other,
   * the value reads back as null, or false for the flag.
   */
  private static final String TITLE_EXTRA = "FaqArticle.title";
  private static final String BODY_EXTRA = "FaqArticle.body";
  private static final String ORDER_ID_EXTRA = "FaqArticle.order id";
  private static final String SHOP_EXTRA = "FaqArticle.shop";
  private static final String SERVICE_TYPE_EXTRA = "FaqArticle.service type";
  private static final String SHOW_GH_FAQ_ONLY_EXTRA = "FaqArticle.show gh faq only";

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.faq_article_title) TextView title;
  @BindView(R.id.faq_article_body) TextView body;
  @BindView(R.id.faq_article_report_issue) TextView reportIssue;

  public static void start(Context context, String title, String body, String orderId, Shop shop,
                           String serviceType, boolean showGHFaqOnly) {
    Intent intent = new Intent(context, FaqArticle.class);
    intent.putExtra(TITLE_EXTRA, title);
    intent.putExtra(BODY_EXTRA, body);
    intent.putExtra(ORDER_ID_EXTRA, orderId);
    intent.putExtra(SHOP_EXTRA, shop);
    intent.putExtra(SERVICE_TYPE_EXTRA, serviceType);
    intent.putExtra(SHOW_GH_FAQ_ONLY_EXTRA, showGHFaqOnly);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.faq_article);
    // Binding has to follow setContentView because it looks the views up in the inflated layout;
    // initToolbar and the text setters below rely on it.
    ButterKnife.bind(this);

    initToolbar();

    final Intent intent = getIntent();
    title.setText(intent.getStringExtra(TITLE_EXTRA));
    // Help center bodies are HTML; links in them stay tappable.
    final String html = intent.getStringExtra(BODY_EXTRA);
    // A null body sets no text instead of passing null to fromHtml; legacy mode separates block
    // elements such as paragraphs with blank lines.
    body.setText(html == null ? null : HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
    body.setMovementMethod(LinkMovementMethod.getInstance());

    // The articles of the other service's help section are for reading only; their orders are not
    // reported from here.
    if (intent.getBooleanExtra(SHOW_GH_FAQ_ONLY_EXTRA, false)) {
      reportIssue.setVisibility(View.GONE);
    } else {
      reportIssue.setOnClickListener(v -> {
        ReportAnIssueActivity.start(this,
            intent.getStringExtra(ORDER_ID_EXTRA),
            intent.getParcelableExtra(SHOP_EXTRA),
            intent.getStringExtra(SERVICE_TYPE_EXTRA));
        // The article closes once the report screen is opened, so Back from there skips it.
        finish();
      });
    }
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    actionBar.setTitle(R.string.get_help_with);
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
