/*
 * Routing screen with no layout of its own: the presenter reads its launch Intent and calls back
 * one of the navigation methods, which starts the target screen and usually finishes this
 * activity. Most destinations go through a TaskStackBuilder so Back lands on a known screen. The
 * migration flows instead use startActivityForResult and wait in onActivityResult to pass an OK
 * result back to whoever started this activity. The onPauseCalled flag lets the presenter tell a
 * fresh launch from a return after such a for-result launch.
 */
package com.landano.ui.configuration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.landano.R;
import com.landano.LandanoApp;
import com.landano.ui.addresses_list.AddressesActivity;
import com.landano.ui.club_landano.ClubLandanoActivity;
import com.landano.ui.landing.LandingActivity;
import com.landano.ui.main.MainActivity;
import com.landano.ui.main.MainActivity.MainTab;
import com.landano.ui.payment_methods_list.PaymentMethodsActivity;
import com.landano.ui.settings.SettingsActivity;
import com.landano.ui.shop_detail.preload.ShopDetailsPreloadActivity;

import landano.api.model.ServiceType;
import landano.mvp.MvpActivity;
import landano.mvp.PresenterFactory;

public class ConfigurationActivity
    extends MvpActivity<ConfigurationView, ConfigurationPresenter>
    implements ConfigurationView
{

  /**
   * Request code shared by both for-result launches; onActivityResult acts only on results tagged
   * with it.
   */
  public static final int GRUBHUB_REQUEST_CODE = 112;
  /**
   * Set once the first onPause runs and never reset; the presenter reads it through
   * onPauseCalled().
   */
  private boolean onPauseCalled;


  @Override
  protected PresenterFactory<ConfigurationPresenter> createPresenterFactory() {
    return () -> LandanoApp.from(this)
                           .appComponent()
                           .configurationPresenter();
  }

  public static void start(final Context context, final Uri data) {
    // ACTION_VIEW with the given Uri as data, so the presenter finds the link through
    // getIntent().getData() the same way as for an external deep link.
    Intent intent = new Intent(Intent.ACTION_VIEW, data, context, ConfigurationActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onPause() {
    super.onPause();
    onPauseCalled = true;
  }

  @Override
  public void navigateToPushSettings() {
    final Intent main = new Intent(this, SettingsActivity.class);
    // The boolean extra, keyed by a string resource, tells the settings screen to open its push
    // section.
    main.putExtra(getString(R.string.open_push_settings), true);
    navigate(buildInnerActivityStartTask(main));
  }

  @Override
  public void navigateToDevicePushSettings() {
    Intent intent = new Intent();
    // Per-app notification channel settings exist only from API 26 (O); older devices fall back to
    // the in-app push settings, which also finish this activity through navigate().
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
      intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
      intent.putExtra(Settings.EXTRA_CHANNEL_ID, "default_notification_channel_id");
      startActivity(intent);
      finish();
    } else {
      navigateToPushSettings();
    }
  }

  @Override
  public String getAString(final int id) {
    return getString(id);
  }

  @Override
  public Intent intent() {
    return getIntent();
  }

  @Override
  public void navToSignUp(@Nullable final Uri deepLink, final boolean isSigninAndLanding) {
    // Only the migration host gets a for-result launch, so this activity stays alive to forward
    // the landing screen's result; every other link, including a null one, starts landing in a
    // fresh stack and finishes.
    if (deepLink != null
        && deepLink.getHost() != null
        && deepLink.getHost().equals("grubhub-migration")) {
      startActivityForResult(LandingActivity.starter(this, deepLink), GRUBHUB_REQUEST_CODE);
    } else {
      navigate(buildLandingTaskStack(deepLink, isSigninAndLanding));
    }
  }

  @Override
  public void navToMain(@MainTab final String mainTab) {
    navigate(buildMainTaskStack(mainTab));
  }

  @Override
  public void navToMainAndGetGrubhubToken(@MainTab final String mainTab) {
    // Launched for result instead of through navigate(), so this activity is not finished here and
    // remains to relay an OK result.
    startActivityForResult(MainActivity.starter(this, true, mainTab), GRUBHUB_REQUEST_CODE);
  }

  @Override
  public void navToMainAndSubmitPromoCode(final String promoCode) {
    // Plain start with no task stack; finishing right after keeps this routing screen out of the
    // back stack.
    MainActivity.start(this, null, promoCode);
    finish();
  }

  @Override
  public void navToClubDeeplink() {
    final Intent club = ClubLandanoActivity.intent(this);
    navigate(buildInnerActivityStartTask(club));
  }

  @Override
  public void navToPaymentsDeeplink() {
    final Intent payments = PaymentMethodsActivity.starter(this, null);
    navigate(buildInnerActivityStartTask(payments));
  }

  @Override
  public void navToInviteDeeplink() {
    Log.e("Landano", "Not yet supported");
  }

  @Override
  public void navToAddAddressDeepLink() {
    final Intent addAddress = new Intent(this, AddressesActivity.class);
    addAddress.putExtra(getString(R.string.add_address_deep_link), true);
    navigate(buildInnerActivityStartTask(addAddress));
  }

  @Override
  public void navToShopDeeplink(final long shopId, final ServiceType serviceType) {
    Intent shopIntent = ShopDetailsPreloadActivity.intent(this, shopId, serviceType, null);
    navigate(buildInnerActivityStartTask(shopIntent));
  }

  @Override
  public boolean onPauseCalled() {
    return onPauseCalled;
  }

  /**
   * Each stack-based route ends here: starting the activities and then finishing removes this
   * screen, so Back never returns to it.
   */
  private void navigate(TaskStackBuilder taskStackBuilder) {
    taskStackBuilder.startActivities();
    finish();
  }

  private TaskStackBuilder buildMainTaskStack(@MainTab final String mainTab) {
    final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this)
                                                              .addNextIntent(MainActivity.starter(this, mainTab, false));
    return taskStackBuilder;
  }

  private TaskStackBuilder buildLandingTaskStack(@Nullable final Uri deepLink, final boolean isSigninAndLanding) {
    final TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this)
                                                              .addNextIntent(LandingActivity
                                                                                 .starter(this, deepLink,
                                                                                          isSigninAndLanding));
    return taskStackBuilder;
  }

  /**
   * MainActivity sits beneath the target, so Back on a deep-linked screen such as club or payments
   * returns to main.
   */
  private TaskStackBuilder buildInnerActivityStartTask(Intent nextIntent) {
    return TaskStackBuilder.create(this)
                           .addNextIntent(MainActivity.starter(this, null))
                           .addNextIntent(nextIntent);
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other code, or a cancelled result, is ignored and the activity stays open; an OK result
    // is copied with its data to this activity's caller before finishing.
    if (requestCode == GRUBHUB_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      setResult(resultCode, data);
      finish();
    }
  }
}
