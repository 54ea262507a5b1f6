/*
 * Sets up the app process at launch. In LeakCanary's heap-analysis process it does nothing more.
 * Otherwise it starts crash reporting and the Facebook SDK, builds the Dagger component, injects
 * this object's fields, and then starts the other SDKs in a fixed order. After injection it
 * watches the stored user record and passes each new profile to the analytics and support SDKs. It
 * also watches a feature flag and deletes saved credentials whenever that flag is off. Other code
 * reaches the single component through from(Context) and appComponent().
 */
package com.landano;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.newrelic.agent.android.NewRelic;
import com.squareup.leakcanary.LeakCanary;
import com.landano.data.FeatureFlags;
import com.landano.data.PrefsHelper;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.db.DbHelper;
import com.landano.di.AppComponent;
import com.landano.di.ApplicationModule;
import com.landano.di.CrashlyticsInitializer;
import com.landano.di.DaggerAppComponent;
import com.landano.di.DevSettingsProxy;
import com.landano.di.SchedulerProvider;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.access.AnonymousIdentity;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zopim.android.sdk.api.ZopimChat;

import io.fabric.sdk.android.Fabric;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.schedulers.Schedulers;

import landano.api.model.UserInfo;

import timber.log.Timber;

public class LandanoApp extends MultiDexApplication {
    /**
     * The fields below are set by appComponent.inject(this) in onCreate and stay null until that
     * call, so any init step that reads them must run after it.
     */
    @Inject DbHelper dbHelper;
    @Inject FeatureFlags featureFlags;
    @Inject SchedulerProvider scheduler;
    @Inject PrefsHelper prefsHelper;
    @Inject AppboyLifecycleCallbackListener appboyCallbacks;
    @Inject DevSettingsProxy riseAndShineProxy;
    @Inject TrackingHelper trackingHelper;

    private AppComponent appComponent;

    /**
     * Holds the subscription started in initCredentialsDeletion, which keeps watching the flag for
     * the life of the process.
     */
    private Subscription credentialsRemovalSubscription;

    /**
     * Any Context of this app works here, because its application context is this instance; the
     * cast throws ClassCastException if the application class is another type.
     */
    public static LandanoApp from(Context context) {
        return (LandanoApp) context.getApplicationContext();
    }

    @Override public void onCreate() {
        super.onCreate();
        // Returning here skips every SDK setup and the injection, so in that process the injected
        // fields remain null.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            return;
        }
        // Crashlytics and Facebook start before the component is built, so neither may use an
        // injected field.
        initCrashlytics();
        initFacebook();

        // componentBuilder is protected so a subclass can supply other modules. The component must
        // exist before inject(this) and before initTimber, which asks it for the Tree.
        appComponent = componentBuilder().build();
        appComponent.inject(this);
        appComponent.appInitializer().onCreate(this);

        initThreeTen();
        initLeakCanary();
        initRiseAndShine();
        initZopim();
        initTimber();
        initAppsFlyer();
        initZendesk();
        initAppboy();
        // bindUserInfo and initCredentialsDeletion use dbHelper, scheduler, featureFlags and
        // prefsHelper, so they must follow injection. bindUserInfo also runs after the AppsFlyer,
        // Zendesk and Appboy setup, so those are ready when a profile arrives.
        bindUserInfo();
        initCredentialsDeletion();
        createNotificationChannel();
    }

    private void initAppsFlyer() {
        AppsFlyerConversionListener conversionDataListener = getAppsFlyerConversionListener();
        // The API key comes from a string resource; the listener built below receives conversion
        // callbacks, and startTracking begins reporting for this application.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_api_key), conversionDataListener, getApplicationContext());
        AppsFlyerLib.getInstance().startTracking(this);
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Notifications on API 26+ must name this channel id to be posted on this channel.
            NotificationChannel channel = new NotificationChannel("default_notification_channel_id", name, importance);
            channel.enableVibration(true);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public AppComponent appComponent() {
        return appComponent;
    }

    protected DaggerAppComponent.Builder componentBuilder() {
        return DaggerAppComponent.builder()
            .applicationModule(new ApplicationModule(this));
    }

    private void initRiseAndShine() {
        // riseAndShineProxy is injected, so this call needs inject(this) to have run first.
        riseAndShineProxy.init(this);
    }

    private void initThreeTen() {
        AndroidThreeTen.init(this);
    }

    private void initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);
    }

    private void initZopim() {
        ZopimChat.init(getString(R.string.zopim_api_key));
    }

    private void initTimber() {
        // The Tree comes from the component, so this step must follow component construction.
        Timber.plant(appComponent.timberTree());
    }

    private void initCrashlytics() {
        CrashlyticsInitializer crashlyticsInitializer = new CrashlyticsInitializer();
        crashlyticsInitializer.init(this);
    }

    private void initZendesk() {
        // Zendesk SDK logging is turned off, and the identity set below is anonymous, so this
        // setup gives support requests no account identity.
        Logger.setLoggable(false);
        Fabric.with(this);
        ZendeskConfig.INSTANCE.init(getApplicationContext(),
                getString(R.string.com_zendesk_sdk_url),
                getString(R.string.com_zendesk_sdk_identifier),
                getString(R.string.com_zendesk_sdk_clientIdentifier));
        ZendeskConfig.INSTANCE.setIdentity(new AnonymousIdentity.Builder().build());
    }

    private void initFacebook() {
        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
    }

    private void initAppboy() {
        // The listener is registered on the application, so it receives callbacks for each
        // activity created after this point.
        registerActivityLifecycleCallbacks(appboyCallbacks);
    }

    private void initCredentialsDeletion() {
        // Only false values pass the filter, and each one deletes credentials and commits
        // synchronously; that blocking write is why the stream runs on the io scheduler. For
        // example, if the flag emits true and then false, only the false value triggers a
        // deletion.
        credentialsRemovalSubscription = featureFlags.persistCredentials()
                .filter(shouldPersistCredentials -> !shouldPersistCredentials)
                .map(__ -> prefsHelper.deleteCredentials().commit())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void bindUserInfo() {
        // distinctUntilChanged drops a record equal to the one before it, so the SDKs are updated
        // only when the stored user changes. scheduler.apply() sets the threads for the stream.
        dbHelper.fetchUserInfo()
                .distinctUntilChanged()
                .compose(scheduler.apply())
                .subscribe(userInfo -> {
                            // A null record skips every update, so identities set earlier are left
                            // in place.
                            boolean infoAvailable = userInfo != null;
                            if (infoAvailable) {
                                setBrazeUserInfo(userInfo);
                                fetchCampusAndSendEvent(userInfo);
                                // Each SDK is updated only if it is running: Fabric initialized,
                                // NewRelic started, and an AppsFlyer instance present.
                                if (Fabric.isInitialized()) {
                                    setCrashlyticsUserInfo(userInfo);
                                }

                                if (NewRelic.isStarted()) {
                                    setNewRelicUserInfo(userInfo);
                                }

                                if (AppsFlyerLib.getInstance() != null) {
                                    setAppsFlyerUserInfo(userInfo);
                                }
                            }
                        },
                        error -> {
                        }
                );
    }

    private void setAppsFlyerUserInfo(UserInfo userInfo) {
        // The numeric profile id becomes the customer id string, and the MD5 setting tells the
        // library how to encode the email.
        AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(userInfo.profileId()));
        AppsFlyerLib.getInstance().setUserEmails(AppsFlyerProperties.EmailsCryptType.MD5, userInfo.email());
    }

    private void setBrazeUserInfo(UserInfo userInfo) {
        Appboy appboy = Appboy.getInstance(this);
        // changeUser switches the current user to the profile id first, so the name and email
        // aliases below attach to that user.
        appboy.changeUser(String.valueOf(userInfo.profileId()));
        appboy.getCurrentUser()
                .addAlias(getString(R.string.name), userInfo.fullName());
        appboy.getCurrentUser()
                .addAlias(getString(R.string.email), userInfo.email());
    }

    private void setNewRelicUserInfo(UserInfo userInfo) {
        NewRelic.setUserId(String.valueOf(userInfo.profileId()));
        // Attribute keys are the name and email string resources, the same keys used for the
        // Appboy aliases.
        NewRelic.setAttribute(getString(R.string.name), userInfo.fullName());
        NewRelic.setAttribute(getString(R.string.email), userInfo.email());
    }

    private void fetchCampusAndSendEvent(UserInfo userInfo) {
        // Without a campus id no tracking event is sent for this user.
        if (userInfo.campusId() != null) {
            dbHelper.fetchCampus(userInfo.campusId())
                    .compose(scheduler.apply())
                    .subscribe((campus) -> {
                        // A missing campus or a failed lookup both still call
                        // trackingHelper.userInfo, with a null campus name.
                        String reals = campus != null ? campus.name() : null;
                        trackingHelper.userInfo(userInfo, reals);
                    }, error -> {
                        trackingHelper.userInfo(userInfo, null);
                    });
        }
    }

    /**
     * This is static and reads only its argument; it does nothing if CrashlyticsCore has no
     * instance.
     */
    static void setCrashlyticsUserInfo(UserInfo userInfo) {
        final CrashlyticsCore crashlytics = CrashlyticsCore.getInstance();
        if (crashlytics != null) {
            crashlytics.setUserIdentifier(Long.toString(userInfo.profileId()));
            crashlytics.setUserEmail(userInfo.email());
            crashlytics.setUserName(userInfo.fullName());
        }
    }

    @NonNull
    private AppsFlyerConversionListener getAppsFlyerConversionListener() {
        // The listener only writes debug log lines for conversion data and for failures; it leaves
        // app-open attribution data unhandled.
        return new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                // Each key of the conversion map is logged together with its value.
                for (String attrName : conversionData.keySet()) {
                    Log.d("AppsFlyer_4.8.19", "attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
                Log.d("AppsFlyer_4.8.19", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {

            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("AppsFlyer_4.8.19", "error onAttributionFailure : " + errorMessage);
            }
        };
    }
}
