/*
 * Pairs views with their transition names for shared-element activity transitions. On API 21 and
 * newer it also adds the window's status-bar and navigation-bar background views when they exist.
 */
package com.landano.data.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TransitionUtils {

    public static Pair<View, String> transitionPair(View view) {
        // The name comes from ViewCompat.getTransitionName and is null when the view has none set.
        return Pair.create(view, ViewCompat.getTransitionName(view));
    }

    @SuppressWarnings("unchecked")
    public static Pair<View, String>[] viewsForTransition(Activity activity, View... views) {
        List<Pair<View, String>> pairs = new ArrayList<>();
        for (View view : views) {
            pairs.add(transitionPair(view));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.getWindow().getDecorView();
            View statusBar = decor.findViewById(android.R.id.statusBarBackground);
            View navigationBar = decor.findViewById(android.R.id.navigationBarBackground);
            // Either bar can be absent from the decor view, for example in a full-screen window,
            // so each is added only when found.
            if (statusBar != null) {
                pairs.add(transitionPair(statusBar));
            }
            if (navigationBar != null) {
                pairs.add(transitionPair(navigationBar));
            }
        }

        // A raw Pair array is needed because Java cannot create generic arrays. The caller's views
        // come first, then the status bar, then the navigation bar.
        return pairs.toArray(new Pair[pairs.size()]);
    }
}
