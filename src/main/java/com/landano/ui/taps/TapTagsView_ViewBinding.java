/*
 * Butter Knife binding for TapTagsView that only reads two dimension resources into the target. It
 * keeps no reference to the target, so unbind has nothing to clear.
 */
package com.landano.ui.taps;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.landano.R;

public class TapTagsView_ViewBinding implements Unbinder {
    @UiThread
    public TapTagsView_ViewBinding(TapTagsView target) {
        this(target, target.getContext());
    }

    @Deprecated
    @UiThread
    public TapTagsView_ViewBinding(TapTagsView target, View source) {
        // The view argument only supplies a context, and resolution then matches the context
        // constructor.
        this(target, source.getContext());
    }

    @UiThread
    public TapTagsView_ViewBinding(TapTagsView target, Context context) {
        Resources res = context.getResources();
        target.tagsMargin = res.getDimensionPixelSize(R.dimen.tap_tag_margin);
        target.chipTextSize = res.getDimensionPixelSize(R.dimen.tap_tag_text_size);
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
