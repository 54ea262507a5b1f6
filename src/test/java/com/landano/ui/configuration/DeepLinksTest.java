/*
 * Checks how links reach the app. browserIntent resolves a VIEW intent with the BROWSABLE category
 * through the package manager and requires ConfigurationActivity to be the target. The first test
 * runs that activity for a signed-in user and follows the intents it starts. The other tests skip
 * the activity: route calls the configuration presenter from the app component with a
 * ConfigurationView made as a dynamic proxy, which records each navigation call by name and
 * arguments. Each test sets session state through Screens.prefs before routing, so the order of
 * the saveJWTTokens and saveCredentials calls decides the expected route.
 */
package com.landano.ui.configuration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.landano.LandanoApp;
import com.landano.Screens;
import com.landano.ui.club_landano.ClubLandanoActivity;
import com.landano.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import landano.api.model.ServiceType;
import standin.StandinApp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Links into the app, routed by ConfigurationActivity and its presenter against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StandinApp.class)
public class DeepLinksTest {

    @Rule
    public final TestRule closed = Screens.closedAfterEachTest();

    /** A fresh account signed in the way a returning user starts the app; leaves its session saved. */
    private static void signIn() throws Exception {
        // System.nanoTime keeps each email distinct from any account added earlier in the run.
        String email = "links-" + System.nanoTime() + "@standin.test";
        StandinApp.server().addAccount(email, "links-password-1", "Lee Links");
        Activity shown = Screens.signIn(email, "links-password-1");
        // Signing in must land on MainActivity before a link is followed.
        assertEquals(MainActivity.class, shown.getClass());
        // What the start left queued is not part of the link's route.
        while (shadowOf(shown).getNextStartedActivityForResult() != null) {
        }
    }

    /** The intent a browser sends for a tapped link, resolved by the package manager as Android does. */
    private static Intent browserIntent(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // With flags 0, resolveActivity returns null when no activity takes the intent.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // The link is the assertion message. A null target fails here as a mismatch instead of
        // throwing a NullPointerException on the next line.
        assertEquals(link, ConfigurationActivity.class.getName(),
                target == null ? null : target.activityInfo.name);
        // setClassName makes the intent explicit, so Robolectric.buildActivity gets the resolved
        // component.
        return intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
    }

    @Test
    public void signedInClubLinkOpensTheClubOverMain() throws Exception {
        signIn();
        // Both link forms the presenter reads reach this screen: the app scheme and app links.
        browserIntent("https://" + RuntimeEnvironment.getApplication().getString(com.landano.R.string.host)
                + "/?action=club");

        // Only the app-scheme form goes through the activity; the https form above is only checked
        // to resolve to it.
        Activity routing = Robolectric.buildActivity(ConfigurationActivity.class,
                browserIntent("landano://club")).setup().get();

        // The link opens a task of Main with the club on top, and the routing screen closes.
        assertEquals(true, routing.isFinishing());
        // Started together, they come back newest first.
        Intent top = shadowOf(routing).getNextStartedActivityForResult().intent;
        // The second intent taken is the older one, Main, which sits under the club.
        Intent below = shadowOf(routing).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), below.getComponent().getClassName());
        assertEquals(ClubLandanoActivity.class.getName(), top.getComponent().getClassName());

        // The club is built from the top intent because Robolectric does not create started
        // activities; the screen that Screens.settle returns must still be the club.
        Activity shown = Screens.settle(Robolectric.buildActivity(ClubLandanoActivity.class, top).setup().get());
        assertEquals(ClubLandanoActivity.class, shown.getClass());
    }

    /** Routes one link through the app's presenter and names the view calls it made. */
    private static List<String> route(String link) {
        List<String> calls = new ArrayList<>();
        // A null link gives an intent with no data, which must route to Main with no tab.
        Intent intent = new Intent(Intent.ACTION_VIEW, link == null ? null : Uri.parse(link));
        Context app = RuntimeEnvironment.getApplication();
        ConfigurationView view = (ConfigurationView) Proxy.newProxyInstance(
                ConfigurationView.class.getClassLoader(), new Class<?>[] {ConfigurationView.class},
                (proxy, method, args) -> {
                    // Three methods are answered as the presenter needs them: the link's intent,
                    // app strings by resource id, and false for onPauseCalled. Every other method
                    // is logged and returns null, so each navigation call is recorded.
                    switch (method.getName()) {
                        case "intent": return intent;
                        case "getAString": return app.getString((Integer) args[0]);
                        case "onPauseCalled": return false;
                        default:
                            // Arguments are formatted by Arrays.toString, so a shop link logs
                            // "navToShopDeeplink[42, " plus the service type's string and "]". A
                            // call with no arguments logs its bare name.
                            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                            return null;
                    }
                });
        // The list is read as soon as takeView returns, so the presenter must make its routing
        // calls during that call.
        LandanoApp.from(app).appComponent().configurationPresenter().takeView(view);
        return calls;
    }

    private static void assertRoute(String link, String expected) {
        // Arrays.asList(expected) allows exactly one call per link: a second navigation, or none,
        // fails with the link as the message.
        assertEquals(link, Arrays.asList(expected), route(link));
    }

    @Test
    public void signedInLinksOpenTheirScreens() {
        // Both tokens saved counts as signed in for every route below.
        Screens.prefs().saveJWTTokens("access", "refresh").commit();

        assertRoute(null, "navToMain[null]");
        assertRoute("landano://list?tab=pickup", "navToMain[" + MainActivity.TAB_PICKUP + "]");
        assertRoute("landano://list?tab=ontap", "navToMain[" + MainActivity.TAB_TAPS + "]");
        assertRoute("landano://shop?shop=42&tab=delivery", "navToShopDeeplink[42, " + ServiceType.DELIVERY + "]");
        assertRoute("landano://club", "navToClubDeeplink");
        assertRoute("landano://payment", "navToPaymentsDeeplink");
        assertRoute("landano://add_address", "navToAddAddressDeepLink");
        assertRoute("landano://invite", "navToInviteDeeplink");
        assertRoute("landano://promo_code?code=SAVE5", "navToMainAndSubmitPromoCode[SAVE5]");
        assertRoute("landano://push_settings", "navigateToPushSettings");
        assertRoute("landano://app_settings", "navigateToDevicePushSettings");
        // https links carry the route in an action query parameter, here on localhost.
        assertRoute("https://localhost/?action=payment", "navToPaymentsDeeplink");
    }

    @Test
    public void signedOutLinksGoToTheLandingWithTheLink() {
        // The second argument is false when no credentials are saved, including the half session
        // below.
        assertRoute("landano://club", "navToSignUp[landano://club, false]");

        // Half a session counts as none.
        Screens.prefs().saveJWTTokens("access", null).commit();
        assertRoute("landano://payment", "navToSignUp[landano://payment, false]");

        // Saved credentials sign in first, even over a session.
        Screens.prefs().saveJWTTokens("access", "refresh").commit();
        Screens.prefs().saveCredentials("someone@standin.test", "secret-1").commit();
        assertRoute("landano://club", "navToSignUp[landano://club, true]");
    }

    @Test
    public void unknownAndMalformedLinksFallBackToMain() {
        // A full session is saved so that fallbacks go to Main and not to sign-up.
        Screens.prefs().saveJWTTokens("access", "refresh").commit();

        // The cases cover an unknown host or action, an opaque URI without "//", a list or shop
        // link with no tab, a non-numeric shop id, and ontap, a tab that only list links take.
        for (String link : new String[] {
                "landano://nowhere",
                "landano:club",
                "landano://list",
                "landano://list?tab=bogus",
                "landano://shop?shop=42",
                "landano://shop?shop=forty-two&tab=pickup",
                "landano://shop?shop=42&tab=ontap",
                "https://localhost/",
                "https://localhost/?action=nowhere"}) {
            // Each case must fall back to Main without a tab, with no sign-up and no error call.
            assertRoute(link, "navToMain[null]");
        }
    }
}
