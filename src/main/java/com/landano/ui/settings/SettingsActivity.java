package com.landano.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.landano.R;
import com.landano.data.ActivityResult;
import com.landano.di.AppComponent;
import com.landano.ui.affiliation_list.SettingsAffiliationList;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.campus_list.CampusListActivity;
import com.landano.ui.landing.LandingActivity;
import com.landano.ui.notification_preferences.NotificationPreferencesActivity;
import com.landano.ui.phone_verification.PhoneVerificationActivity;

import rx.Observable;

import landano.api.model.Campus;

/**
 * Account settings. Edits go to the presenter, which saves them when the screen is left. Campus,
 * school affiliation and phone are changed on their own screens, whose results come back here.
 */
public class SettingsActivity extends BaseActivity<SettingsView, SettingsPresenter> implements SettingsView {

  private static final String EXTRA_SELECT_CAMPUS = "SettingsActivity.selectCampus";

  /**
   * Request codes the presenter matches results against.
   */
  private static final int REQUEST_CAMPUS = 11;
  private static final int REQUEST_AFFILIATION = 13;
  private static final int REQUEST_PHONE = 14;

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.loading) View loading;
  @BindView(R.id.name) EditText name;
  @BindView(R.id.email) TextView email;
  @BindView(R.id.phone) TextView phone;
  @BindView(R.id.campus) TextView campus;
  @BindView(R.id.affiliation) TextView affiliation;
  @BindView(R.id.email_receipts) SwitchCompat emailReceipts;
  @BindView(R.id.sms_notifications) SwitchCompat smsNotifications;
  @BindView(R.id.notification_preferences) View notificationPreferences;
  @BindView(R.id.rate) View rate;
  @BindView(R.id.sign_out) View signOut;

  private ActivityResult activityResult;
  /**
   * The affiliation last shown, handed to the affiliation list so it can mark it.
   */
  private String savedAffiliation;

  /**
   * With selectCampus the campus list opens straight away, for callers that send the user here
   * to pick a campus.
   */
  public static void start(Context context, boolean selectCampus) {
    Intent intent = new Intent(context, SettingsActivity.class);
    intent.putExtra(EXTRA_SELECT_CAMPUS, selectCampus);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar();

    campus.setOnClickListener(v -> startActivityForResult(CampusListActivity.intent(this), REQUEST_CAMPUS));
    affiliation.setOnClickListener(v -> startActivityForResult(SettingsAffiliationList.intent(this, savedAffiliation), REQUEST_AFFILIATION));
    // A new number only counts once it is verified, so the phone is changed on that screen.
    phone.setOnClickListener(v -> startActivityForResult(PhoneVerificationActivity.starter(this, null, false, false), REQUEST_PHONE));

    if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_SELECT_CAMPUS, false)) {
      startActivityForResult(CampusListActivity.intent(this), REQUEST_CAMPUS);
    }
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  @Override
  protected SettingsPresenter createPresenter(AppComponent appComponent) {
    return appComponent.settingsPresenter();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.settings;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Kept until the presenter takes it when the view is attached again.
    activityResult = new ActivityResult(requestCode, resultCode, data);
  }

  @Override
  public ActivityResult consumeActivityResult() {
    final ActivityResult result = activityResult;
    activityResult = null;
    return result;
  }

  @Override
  public void renderName(String name) {
    // Rendering what the user just typed would move the caret, so equal text is left alone.
    if (!TextUtils.equals(this.name.getText(), name)) {
      this.name.setText(name);
      this.name.setSelection(this.name.length());
    }
  }

  @Override
  public void renderEmailReceipts(boolean option) {
    emailReceipts.setChecked(option);
  }

  @Override
  public void renderSmsNotifications(boolean option) {
    smsNotifications.setChecked(option);
  }

  @Override
  public void renderEmail(String email) {
    this.email.setText(email);
  }

  @Override
  public void renderPhone(@Nullable String phone) {
    this.phone.setText(phone);
  }

  @Override
  public void renderCampus(@Nullable Campus campus) {
    this.campus.setText(campus == null ? null : campus.name());
  }

  @Override
  public void renderAffiliation(String affiliation) {
    this.affiliation.setText(affiliation);
  }

  @Override
  public void saveAffiliation(String data) {
    savedAffiliation = data;
  }

  /**
   * The first emission is the text already in the field, not an edit, so it is skipped.
   */
  @Override
  public Observable<String> nameChanges() {
    return RxTextView.textChanges(name)
        .skip(1)
        .map(CharSequence::toString);
  }

  /**
   * The phone only changes through verification. An empty text means no phone was ever shown,
   * which is not a change the user made.
   */
  @Override
  public Observable<String> phoneChanges() {
    return RxTextView.textChanges(phone)
        .skip(1)
        .map(CharSequence::toString)
        .filter(text -> !text.isEmpty());
  }

  @Override
  public Observable<Boolean> emailReceiptsChanges() {
    return RxCompoundButton.checkedChanges(emailReceipts).skip(1);
  }

  @Override
  public Observable<Boolean> smsNotificationsChanges() {
    return RxCompoundButton.checkedChanges(smsNotifications).skip(1);
  }

  @Override
  public Observable<Void> signOutClicks() {
    return RxView.clicks(signOut);
  }

  @Override
  public Observable<Void> ratingClicks() {
    return RxView.clicks(rate);
  }

  @Override
  public Observable<Void> notificationPreferencesClick() {
    return RxView.clicks(notificationPreferences);
  }

  @Override
  public void startNotificationPreferencesActivity() {
    NotificationPreferencesActivity.start(this);
  }

  @Override
  public void navToLanding() {
    // Landing starts a fresh task, so nothing of the signed-out session stays behind it.
    LandingActivity.start(this);
    finish();
  }

  @Override
  public void navToGooglePlay() {
    try {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    } catch (ActivityNotFoundException e) {
      // No store app on the device: the store page opens in a browser instead.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
    }
  }

  @Override
  public void toggleLoading(boolean loading) {
    this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  /**
   * True once for a screen opened from a push-settings link; the extra is removed after it is
   * read, so the preferences open only once.
   */
  @Override
  public boolean openPushSettingsDeepLink() {
    final String key = getString(R.string.open_push_settings);
    final boolean open = getIntent().getBooleanExtra(key, false);
    getIntent().removeExtra(key);
    return open;
  }
}
