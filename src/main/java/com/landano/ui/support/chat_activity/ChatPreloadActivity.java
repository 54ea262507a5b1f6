/*
 * Shows a loading screen while support details are gathered, then hands off to a live chat session
 * or an email app and closes itself. The static entry methods pack the issue type, subject,
 * destination and either a last-order flag or an order id into intent extras, and the presenter
 * reads them back through the ChatPreloadView getters. Once the presenter has order, user and
 * campus data it calls resolveToChat or resolveToEmail, and both of them finish this activity.
 */
package com.landano.ui.support.chat_activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.widgets.ErrorView;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import landano.api.model.Notification;
import landano.api.model.OrderDetails;
import landano.api.model.UserInfo;

public class ChatPreloadActivity extends BaseActivity<ChatPreloadView, ChatPreloadPresenter>
    implements ChatPreloadView {
  private static final String EXTRA_ISSUE_TYPE = "SupportPreloadActivity.issueType";
  private static final String EXTRA_SUBJECT = "SupportPreloadActivity.issueSubject";
  private static final String EXTRA_USE_LAST_ORDER = "SupportPreloadActivity.useLastOrder";
  private static final String EXTRA_ORDER_ID = "SupportPreloadActivity.extraUseOrderId";
  private static final String EXTRA_NAVIGATE_TO = "SupportPreloadActivity.navigateAfter";

  /**
   * The last-order flag wins over an order id, so only one of the two extras is written. If
   * neither is given, no order extra is set and orderId() later returns -1. For example, sendEmail
   * passes true here, so any order id is ignored.
   */
  private static void start(Context context, String issueType, String subject,
      boolean useLastOrder, @Nullable Long orderId,
      int navigateTo) {
    Intent intent = new Intent(context, ChatPreloadActivity.class);
    intent.putExtra(EXTRA_ISSUE_TYPE, issueType);
    intent.putExtra(EXTRA_SUBJECT, subject);
    intent.putExtra(EXTRA_NAVIGATE_TO, navigateTo);
    if (useLastOrder) {
      intent.putExtra(EXTRA_USE_LAST_ORDER, true);
    } else if (orderId != null) {
      intent.putExtra(EXTRA_ORDER_ID, orderId.longValue());
    }
    context.startActivity(intent);
  }
  public static void chatWithOrderId(Context context, String issueType, String subject, long orderId) {
    // The primitive id is boxed, so it is never null here and the order id extra is always
    // written.
    start(context, issueType, subject, false, orderId, NAVIGATE_TO_CHAT);
  }

  public static void chatWithLastOrder(Context context, String issueType, String subject) {
    start(context, issueType, subject, true, null, NAVIGATE_TO_CHAT);
  }

  public static void chatWithoutLastOrder(Context context, String issueType, String subject) {
    start(context, issueType, subject, false, null, NAVIGATE_TO_CHAT);
  }

  public static void sendEmail(Context context, String subject) {
    // No issue type is passed, so issueType() returns null on the email path.
    start(context, null, subject, true, null, NAVIGATE_TO_EMAIL);
  }

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.error) ErrorView error;
  @BindView(R.id.loading) View loading;

  @Override
  protected int getLayoutResId() {
    return R.layout.support_chat;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar();
  }

  @Override
  protected void displayNotification(Notification notification) {

  }

  private void initToolbar() {
    // Setting the toolbar first is what lets getSupportActionBar return it on the next line.
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(R.string.support_preload_activity_title);
  }

  @Override
  public void resolveToChat(ZopimChat.SessionConfig sessionConfig, UserInfo userInfo) {
    // The visitor info is set before the chat screen starts, so the session carries the user's
    // name, email and phone.
    ZopimChat.setVisitorInfo(
        new VisitorInfo.Builder()
          .name(userInfo.fullName())
          .email(userInfo.email())
          .phoneNumber(userInfo.phoneNumber())
          .build()
    );
    ZopimChatActivity.startActivity(this, sessionConfig);
    // Disabling the transition and finishing lets the chat screen replace this one, so Back does
    // not return to the loading screen.
    overridePendingTransition(0, 0);
    finish();
  }

  @Override
  public void resolveToEmail(String subject, UserInfo userInfo, OrderDetails orderDetails) {
    // The order is null when none was requested or its lookup failed, so a placeholder text stands
    // in for the id.
    String orderId = orderDetails == null
        ? getString(R.string.support_order_id_unknown)
        : String.valueOf(orderDetails.internalOrderId());

    String body = getString(R.string.support_email_body, userInfo.profileId(),
        userInfo.campusId(), orderId);

    String contactEmail = getString(R.string.landano_android_email);
    Uri uri = Uri.parse("mailto:" + contactEmail);
    // SENDTO with a mailto URI limits the chooser to email apps.
    Intent intent = new Intent(Intent.ACTION_SENDTO).setData(uri);
    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
    intent.putExtra(Intent.EXTRA_TEXT, body);
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Toast.makeText(this, "No email app is installed on this device.", Toast.LENGTH_LONG).show();
    }
    finish();
  }

  @Override
  public void toggleLoading(boolean isLoading) {
    loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean useLastOrder() {
    return getIntent().getBooleanExtra(EXTRA_USE_LAST_ORDER, false);
  }

  @Override
  public String issueType() {
    return getIntent().getStringExtra(EXTRA_ISSUE_TYPE);
  }

  @Override
  public String issueSubject() {
    return getIntent().getStringExtra(EXTRA_SUBJECT);
  }

  @Override
  public int navigateTo() {
    // A missing extra defaults to chat.
    return getIntent().getIntExtra(EXTRA_NAVIGATE_TO, NAVIGATE_TO_CHAT);
  }

  @Override
  public long orderId() {
    // -1 marks that no specific order was given, and the presenter compares against it.
    return getIntent().getLongExtra(EXTRA_ORDER_ID, -1);
  }

  @Override
  protected ChatPreloadPresenter createPresenter(AppComponent appComponent) {
    return appComponent.chatPreloadPresenter();
  }
}
