/*
 * Colours parts of a screen according to a service type. The status bar gets the dark variant,
 * while the given views' backgrounds and the floating action button's tint get the primary
 * variant. The two colour lookups map PICKUP and DELIVERY to their own colour resources and can
 * also be called on their own. Any other service type makes them throw IllegalArgumentException.
 */
package com.landano.ui.misc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.landano.R;

import java.util.Arrays;

import landano.api.model.ServiceType;

/**
 * Applies the main theme based on the service type.
 */
public class ServiceTypeTheme {

    public static void apply(final Context context,
                                   final ServiceType serviceType,
                                   @Nullable final FloatingActionButton fab,
                                   @Nullable final Window window,
                                   final View... views) {
        // The status bar colour can only be set from Lollipop on. On older versions, or when no
        // window is passed, this step is skipped.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(primaryDarkColor(context, serviceType));
        }

        // Resolved once and shared by the views and the fab. An unsupported type throws here at
        // the latest, before any view or the fab is changed.
        final int primaryColor = primaryColor(context, serviceType);

        // The varargs array is null only when a caller passes null explicitly. An empty array
        // skips the background step.
        if (views != null && views.length > 0) {
            ButterKnife.apply(Arrays.asList(views),
                (ButterKnife.Action<View>) (view, index) -> view.setBackgroundColor(primaryColor));
        }

        if (fab != null) {
            // A single-colour state list, so every state of the button uses the same tint.
            fab.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
        }
    }

    public static int primaryDarkColor(final Context context, final ServiceType serviceType) {
        switch (serviceType) {
            case PICKUP:
                return ContextCompat.getColor(context, R.color.primary_dark);
            case DELIVERY:
                return ContextCompat.getColor(context, R.color.primary_dark_delivery);
            default:
                // Thrown for any enum value other than the two handled ones. A null serviceType
                // fails earlier, because switching on a null enum throws NullPointerException.
                throw new IllegalArgumentException("Invalid service type '" + serviceType + "'.");
        }
    }

    public static int primaryColor(final Context context, final ServiceType serviceType) {
        switch (serviceType) {
            case PICKUP:
                return ContextCompat.getColor(context, R.color.primary);
            case DELIVERY:
                return ContextCompat.getColor(context, R.color.primary_delivery);
            default:
                throw new IllegalArgumentException("Invalid service type '" + serviceType + "'.");
        }
    }

    /**
     * Holds static helpers only and cannot be instantiated.
     */
    private ServiceTypeTheme() { }
}
