/*
 * Decides where a launch of the routing screen should go, from saved login state and the host of
 * the launch Uri. onTakeView checks saved email and password first, then the two tokens, sending
 * the user to sign-up in either case; only with both tokens present does it map the deep link host
 * to a view navigation call. App links whose host equals the R.string.host resource are routed by
 * their action query parameter instead. A link that has no known host, or lacks or mangles a
 * needed parameter, falls back to the main screen with no tab.
 */
package com.landano.ui.configuration;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.landano.R;
import com.landano.data.PrefsHelper;
import com.landano.data.analytics.TrackingHelper;
import com.landano.ui.login.LoginData;
import com.landano.ui.main.MainActivity;

import javax.inject.Inject;

import landano.api.model.ServiceType;
import landano.mvp.Presenter;

public class ConfigurationPresenter
    extends Presenter<ConfigurationView> {

  /**
   * Hosts and query parameter names accepted in deep links; list and shop links both read their
   * tab from the same "tab" parameter.
   */
  public static final String PARAM_SHOP_LIST_TAB = "tab";
  public static final String HOST_SHOP_LIST = "list";
  public static final String PROMO_CODE = "code";
  public static final String HOST_PROMO_CODE = "promo_code";
  public static final String HOST_SHOP = "shop";
  public static final String PARAM_SHOP_ID = "shop";
  public static final String PARAM_SHOP_TAB = "tab";
  public static final String TAB_DELIVERY = "delivery";
  public static final String TAB_PICKUP = "pickup";
  public static final String HOST_PAYMENT_METHODS = "payment";
  public static final String HOST_CLUB = "club";
  public static final String HOST_INVITE = "invite";
  public static final String HOST_PUSH_SETTINGS = "push_settings";
  public static final String HOST_APP_SETTINGS = "app_settings";
  private static final String TAB_TAPS = "ontap";
  private static final String ADD_ADDRESS = "add_address";
  private static final String GRUBHUB_MIGRATION = "grubhub-migration";
  private final TrackingHelper trackingHelper;
  private final PrefsHelper prefsHelper;
  public static final String TAG = "ConfigurationPresenter";

  @Inject
  public ConfigurationPresenter(final TrackingHelper trackingHelper, final PrefsHelper prefsHelper) {
    this.trackingHelper = trackingHelper;
    this.prefsHelper = prefsHelper;
  }

  @Override
  protected void onTakeView(final ConfigurationView view) {
    final Uri deepLink = view.intent().getData();
    // After onPause has run, a migration link is not routed again, so the activity keeps waiting
    // for the for-result launch it already made instead of starting a second one.
    if (view().onPauseCalled()
        && deepLink != null
        && deepLink.getHost() != null
        && deepLink.getHost().equals(GRUBHUB_MIGRATION)) {
      return;
    }
    // Saved credentials win over tokens: with email and password stored, the user goes to sign-up
    // flagged true even if tokens also exist.
    if (credentialsSavedOnDevice()) {
      view().navToSignUp(deepLink, true);
    } else if (noTokensSaved()) {
      view().navToSignUp(deepLink, false);
    } else {
      handleInSessionNavigation(deepLink);
    }
  }

  private boolean noTokensSaved() {
    // Either token missing counts as logged out; both must be non-null to reach the in-session
    // routes.
    return prefsHelper.refreshToken() == null || prefsHelper.accessToken() == null;
  }

  private void handleInSessionNavigation(@Nullable final Uri deepLink) {
    if (deepLink == null) {
      // A launch with no data, such as start(context, null), opens main with no preselected tab.
      view().navToMain(null);
    } else {
      final String host = getHost(deepLink);
      // getHost never returns null, so switching on the String cannot throw; hosts that match no
      // case go to the default fallback.
      switch (host) {
        case HOST_SHOP_LIST:
          navigateToMain(deepLink);
          break;
        case HOST_CLUB:
          view().navToClubDeeplink();
          break;
        case HOST_PAYMENT_METHODS:
          view().navToPaymentsDeeplink();
          break;
        case ADD_ADDRESS:
          view().navToAddAddressDeepLink();
          break;
        case HOST_INVITE:
          view().navToInviteDeeplink();
          break;
        case HOST_SHOP:
          navigateToShopDetails(deepLink);
          break;
        case HOST_PROMO_CODE:
          navigateMainAndSubmitPromoCode(deepLink);
          break;
        case HOST_PUSH_SETTINGS:
          view().navigateToPushSettings();
          break;
        case HOST_APP_SETTINGS:
          view().navigateToDevicePushSettings();
          break;
        case ConfigurationPresenter.GRUBHUB_MIGRATION:
          view().navToMainAndGetGrubhubToken(null);
          break;
        default:
          navigateToFallback();
          break;
      }
    }
  }

  private String getHost(@NonNull final Uri deepLinkUrl) {
    String host = deepLinkUrl.getHost();
    if (host == null) {
      // Sentinel text that matches no case in the switch, so a host-less link reaches the
      // fallback.
      return "host is null";
    } else {
      // For a link whose host equals the R.string.host resource, the action query parameter stands
      // in for the host, e.g. that host with ?action=club routes like a club deep link.
      return host.equals(view().getAString(R.string.host))
             ? mapAppLinkToDeepLinkHost(deepLinkUrl)
             : host;
    }
  }

  private String mapAppLinkToDeepLinkHost(@NonNull final Uri deepLinkUrl) {
    final String action = deepLinkUrl.getQueryParameter("action");
    // Like the null-host sentinel, this text matches no case and so routes to the fallback.
    return action == null ? "no action, nav to fallback" : action;
  }

  private void navigateToMain(final Uri deepLinkUrl) {
    final String tab = deepLinkUrl.getQueryParameter(PARAM_SHOP_TAB);
    // Example: tab=pickup maps to MainActivity.TAB_PICKUP; tab=foo maps to null and opens main
    // with no tab, the same result as a missing tab, which goes through the fallback.
    final String mainTab = fromTabQueryParam(tab);
    if (tab == null) {
      navigateToFallback();
    } else {
      view().navToMain(mainTab);
    }
  }

  private void navigateMainAndSubmitPromoCode(final Uri deepLinkUrl) {
    final String promoCodeQueryParam = deepLinkUrl.getQueryParameter(PROMO_CODE);
    // A missing code parameter is passed on as null.
    view().navToMainAndSubmitPromoCode(promoCodeQueryParam);
  }

  private void navigateToShopDetails(final Uri deepLinkUrl) {
    long shopId;
    final String shopQueryParam = deepLinkUrl.getQueryParameter(PARAM_SHOP_ID);
    final String tabQueryParam = deepLinkUrl.getQueryParameter(PARAM_SHOP_TAB);
    // Both shop and tab must be non-empty, tab must be delivery or pickup (ontap is rejected
    // here), and shop must parse as a long: shop=42&tab=delivery gives shopId 42 with DELIVERY,
    // while shop=abc falls back.
    if (TextUtils.isEmpty(shopQueryParam) || TextUtils.isEmpty(tabQueryParam)) {
      navigateToFallback();
      return;
    }
    final ServiceType serviceType = serviceTypeFromQueryParam(tabQueryParam);
    if (serviceType == null) {
      navigateToFallback();
    } else {
      try {
        shopId = Long.parseLong(shopQueryParam);
      } catch (NumberFormatException nfe) {
        navigateToFallback();
        return;
      }
      view().navToShopDeeplink(shopId, serviceType);
    }
  }

  @MainActivity.MainTab
  private String fromTabQueryParam(final String tab) {
    if (TAB_DELIVERY.equals(tab)) {
      return MainActivity.TAB_DELIVERY;
    } else if (TAB_PICKUP.equals(tab)) {
      return MainActivity.TAB_PICKUP;
    } else if (TAB_TAPS.equals(tab)) {
      return MainActivity.TAB_TAPS;
    } else {
      return null;
    }
  }

  private ServiceType serviceTypeFromQueryParam(final String tabQueryParam) {
    if (TAB_DELIVERY.equals(tabQueryParam)) {
      return ServiceType.DELIVERY;
    } else if (TAB_PICKUP.equals(tabQueryParam)) {
      return ServiceType.PICKUP;
    } else {
      return null;
    }
  }

  private void navigateToFallback() {
    view().navToMain(null);
  }

  /**
   * Both email and password must be non-null for credentials to count; empty strings still count.
   */
  private boolean credentialsSavedOnDevice() {
    final LoginData credentials = prefsHelper.credentials();
    if (credentials == null) {
      return false;
    }

    final String email = credentials.getEmail();
    final String password = credentials.getPassword();
    return email != null && password != null;
  }

  @Override
  public String tag() {
    return TAG;
  }

  public static boolean isDeepLinkPromoCode(final String appLink) {
    if (appLink == null) {
      return false;
    }
    String scheme = null;
    String host = null;
    String action = null;
    Uri uri = Uri.parse(appLink);
    if (uri != null) {
      scheme = uri.getScheme();
      host = uri.getHost();
      action = uri.getQueryParameter("action");
    }
    return scheme != null && host != null
           && (scheme.equals("landano")
               && host.equals(HOST_PROMO_CODE)
               || action != null && action.equals(HOST_PROMO_CODE));
  }

  /**
   * Reads the code query parameter, giving null when it is absent.
   */
  public static String getPromoCodeFromUrl(String appLink) {
    Uri uri = Uri.parse(appLink);
    return uri.getQueryParameter(PROMO_CODE);
  }

}
