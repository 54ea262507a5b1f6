/*
 * Dagger module that starts three analytics libraries, wraps each in a singleton tracker, and also
 * provides an unscoped Appboy lifecycle listener. Each provider configures or starts its library
 * with the given Context before it builds the wrapper, so the library is set up by the time the
 * tracker is injected. Because the trackers are singletons, this setup runs once per component.
 */
package com.landano.di;

import android.content.Context;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.appboy.Appboy;
import com.appboy.AppboyLifecycleCallbackListener;
import com.appboy.configuration.AppboyConfig;
import com.appboy.support.AppboyLogger;
import com.newrelic.agent.android.NewRelic;
import com.landano.R;
import com.landano.data.analytics.AmplitudeTracker;
import com.landano.data.analytics.AppboyTracker;
import com.landano.data.analytics.NewRelicTracker;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class TrackingModule {

    @Provides
    @Singleton
    public AmplitudeTracker provideAmplitudeClient(Context context) {
        String amplitudeKey = context.getString(R.string.amplitude_key);
        // The client is the library's shared instance, and it is initialized with the key from
        // string resources before being wrapped.
        AmplitudeClient amplitudeClient = Amplitude.getInstance();
        amplitudeClient.initialize(context, amplitudeKey);
        return new AmplitudeTracker(amplitudeClient);
    }

    @Provides
    @Singleton
    public AppboyTracker provideAppboy(Context context) {
        AppboyConfig appboyConfig = new AppboyConfig.Builder()
                .setApiKey(context.getString(R.string.com_appboy_api_key))
                .setDefaultNotificationChannelName("default_notification_channel_id")
                .build();
        // configure runs before Appboy.getInstance below, so the configuration is in place when
        // the instance is obtained. The tracker also receives a FacebookLogger built from the same
        // Context.
        Appboy.configure(context, appboyConfig);
        // A level above every real one silences Appboy logging
        AppboyLogger.setLogLevel(Integer.MAX_VALUE);
        return new AppboyTracker(Appboy.getInstance(context), new FacebookLogger(context));
    }

    @Provides
    @Singleton
    public NewRelicTracker provideNewRelic(Context context) {
        // The agent is started with the Context before the tracker is returned.
        NewRelic.withApplicationToken("YOUR_NEWRELIC_APP_TOKEN").start(context);
        return new NewRelicTracker();
    }

    @Provides
    public AppboyLifecycleCallbackListener provideAppboyCallbackListener() {
        return new AppboyLifecycleCallbackListener(true, true);
    }
}
