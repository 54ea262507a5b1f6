/*
 * Reads device facts through an injected Context: the current locale as a string, the secure
 * Android ID, and whether the running OS is API level 21 (Lollipop) or newer.
 */
package com.landano.data.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import javax.inject.Inject;

public class DeviceUtils {

    private final Context context;

    @Inject
    public DeviceUtils(Context context) {
        this.context = context;
    }

    public String language() {
        return context.getResources().getConfiguration().locale.toString();
    }

    public String deviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
