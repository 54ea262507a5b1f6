/*
 * Collects a support ticket for one issue type and sends it through SupportHelper. start() carries
 * the issue type, the optional order, shop and service type, an optional list of reasons, the
 * instructions and the screen name as extras, and onCreate builds the form from them. The send
 * action runs submit(), which validates the input, builds the ticket's custom fields, submits the
 * ticket and closes the screen on success. A screen extra equal to the menu string switches the
 * form to menu feedback, which changes the toolbar title and which tracking event fires.
 */
package com.landano.ui.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.LandanoApp;
import com.landano.R;
import com.landano.data.analytics.TrackingHelper;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import landano.api.model.Shop;

/**
 * Support ticket form for one issue type. It may offer a choice of more precise reasons and
 * instructions on what to write; the message is sent to the help desk with the order and shop
 * details attached.
 */
public class TicketActivity extends AppCompatActivity {

  private static final String TICKET_TYPE_EXTRA = "TicketActivity.ticket type";
  private static final String ORDER_ID_EXTRA = "TicketActivity.order id";
  private static final String RADIO_ITEMS_EXTRA = "TicketActivity.radio items";
  private static final String SHOP_EXTRA = "TicketActivity.shop";
  private static final String SERVICE_TYPE_EXTRA = "TicketActivity.service type";
  private static final String SCRIPT_EXTRA = "TicketActivity.script";
  private static final String SCREEN_EXTRA = "TicketActivity.screen";

  /**
   * Menu.FIRST is 1, an id that does not clash with android.R.id.home, so onOptionsItemSelected
   * can tell the send action from the Up arrow.
   */
  private static final int MENU_SEND = Menu.FIRST;

  @Inject SupportHelper supportHelper;
  @Inject SchedulerProvider scheduler;
  @Inject TrackingHelper trackingHelper;

  @BindView(R.id.coordinator) CoordinatorLayout coordinator;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.faq_ticket_title) TextView title;
  @BindView(R.id.faq_ticket_subject) TextView subject;
  @BindView(R.id.loading) ViewGroup loading;
  @BindView(R.id.ticket_radio_group) RadioGroup radioGroup;
  @BindView(R.id.faq_ticket_body) EditText requestBody;

  /**
   * Holds the running submit request; it is cleared in onDestroy so a late answer cannot call
   * finish or show a Snackbar on a destroyed activity.
   */
  private final CompositeSubscription subscriptions = new CompositeSubscription();

  /**
   * orderId, radioGroupItems, shop, serviceType and script may be null. screen names the screen
   * the report started from and goes with the ticket.
   */
  public static void start(Context context, String ticketType, @Nullable String orderId,
                           @Nullable String[] radioGroupItems, @Nullable Shop shop,
                           @Nullable String serviceType, @Nullable String script, String screen) {
    Intent intent = new Intent(context, TicketActivity.class);
    intent.putExtra(TICKET_TYPE_EXTRA, ticketType);
    intent.putExtra(ORDER_ID_EXTRA, orderId);
    intent.putExtra(RADIO_ITEMS_EXTRA, radioGroupItems);
    intent.putExtra(SHOP_EXTRA, shop);
    intent.putExtra(SERVICE_TYPE_EXTRA, serviceType);
    intent.putExtra(SCRIPT_EXTRA, script);
    intent.putExtra(SCREEN_EXTRA, screen);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes before any use of supportHelper, scheduler or trackingHelper, including the
    // tracking call at the end of this method.
    LandanoApp.from(this).appComponent().inject(this);
    setContentView(R.layout.ticket);
    ButterKnife.bind(this);

    initToolbar();
    title.setText(ticketType());
    initSubject();
    initRadioGroup();

    // This event is only for issue reports; menu feedback is tracked once, when it is sent.
    if (!isMenuFeedback()) {
      trackingHelper.reportAnIssueScreen(ticketType(), orderId());
    }
  }

  @Override
  protected void onDestroy() {
    subscriptions.clear();
    super.onDestroy();
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    actionBar.setTitle(isMenuFeedback() ? R.string.menu_feedback : R.string.report_an_issue);
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  /**
   * The instructions tell the user what the message should contain; without any the line is
   * hidden.
   */
  private void initSubject() {
    final String script = getIntent().getStringExtra(SCRIPT_EXTRA);
    if (TextUtils.isEmpty(script)) {
      subject.setVisibility(View.GONE);
    } else {
      subject.setText(script);
    }
  }

  private void initRadioGroup() {
    final String[] items = getIntent().getStringArrayExtra(RADIO_ITEMS_EXTRA);
    // A null or empty list hides the group, and submit() takes a hidden group to mean no reason is
    // needed.
    if (items == null || items.length == 0) {
      radioGroup.setVisibility(View.GONE);
      return;
    }
    for (String item : items) {
      final RadioButton button = new AppCompatRadioButton(this);
      // The group gives each button an id as it is added, which getCheckedRadioButtonId reports.
      button.setText(item);
      radioGroup.addView(button);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(Menu.NONE, MENU_SEND, Menu.NONE, R.string.ok)
        .setIcon(R.drawable.ic_done)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      case MENU_SEND:
        submit();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * A message is required, and so is a reason when reasons are offered. The chosen reason becomes
   * the ticket's subject; otherwise the issue type does.
   */
  private void submit() {
    // Trimming makes a message of only spaces count as empty.
    final String description = requestBody.getText().toString().trim();
    if (TextUtils.isEmpty(description)) {
      requestBody.setError(getString(R.string.error_field_required));
      return;
    }

    String reason = null;
    if (radioGroup.getVisibility() == View.VISIBLE) {
      // With nothing checked the id is -1 (View.NO_ID), for which findViewById returns null, so
      // the null check catches a missing choice.
      final RadioButton checked = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
      if (checked == null) {
        Snackbar.make(coordinator, R.string.error_field_required, Snackbar.LENGTH_LONG).show();
        return;
      }
      reason = checked.getText().toString();
    }

    final String ticketType = ticketType();
    // For example, with reasons offered and "Late delivery" checked, the subject is "Late
    // delivery"; with no reasons it is the issue type itself.
    final String ticketSubject = reason == null ? ticketType : reason;
    final String orderId = orderId();
    // These extras may be null and are passed to the help desk calls unchanged.
    final Shop shop = getIntent().getParcelableExtra(SHOP_EXTRA);
    final String serviceType = getIntent().getStringExtra(SERVICE_TYPE_EXTRA);
    final String screen = getIntent().getStringExtra(SCREEN_EXTRA);

    // The ticket answer arrives once and the stream never completes on its own, so only the
    // first answer is taken; that also ends the loading state.
    subscriptions.add(supportHelper.setCustomFields(orderId, shop, serviceType, ticketType, screen)
        .flatMap(customFields -> supportHelper.submitTicketForResponse(ticketType, ticketSubject,
            description, orderId, shop, serviceType, customFields, true))
        .take(1)
        .compose(scheduler.apply())
        .compose(LoadingTransformer.apply(this::toggleLoading))
        .subscribe(sent -> {
          // Only menu feedback is tracked on success; issue reports were tracked when the screen
          // opened.
          if (isMenuFeedback()) {
            trackingHelper.menuFeedbackSubmitted(ticketSubject, shop);
          }
          // The form closes only after a successful send; on error the Snackbar shows and the
          // typed message stays for another try.
          finish();
        }, e -> Snackbar.make(coordinator, R.string.error_unexpected, Snackbar.LENGTH_LONG).show()));
  }

  /**
   * Shows or hides the loading overlay; submit() hands it to LoadingTransformer as the toggle.
   */
  private void toggleLoading(boolean show) {
    loading.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  private boolean isMenuFeedback() {
    // Calling equals on the resource string lets a null screen extra give false instead of
    // throwing; the caller must pass the text of R.string.menu as it resolves in the same locale.
    return getString(R.string.menu).equals(getIntent().getStringExtra(SCREEN_EXTRA));
  }

  private String ticketType() {
    return getIntent().getStringExtra(TICKET_TYPE_EXTRA);
  }

  private String orderId() {
    return getIntent().getStringExtra(ORDER_ID_EXTRA);
  }
}
