/*
 * Butter Knife binding for TapProgressLayout. It finds the progress bar and both text views under
 * a source view and stores them in the target. It also resolves the two reward text colours from
 * resources. unbind clears only the view fields.
 */
package com.landano.ui.taps;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class TapProgressLayout_ViewBinding implements Unbinder {
    private TapProgressLayout target;

    @UiThread
    public TapProgressLayout_ViewBinding(TapProgressLayout target) {
        // The layout serves as its own source, so its inflated children are the ones searched.
        this(target, target);
    }

    @UiThread
    public TapProgressLayout_ViewBinding(TapProgressLayout target, View source) {
        this.target = target;

        // A missing id or mismatched type throws, naming the quoted field in the message.
        target.redemptionsProgress = Utils.findRequiredViewAsType(source, R.id.redemptions_progress, "field 'redemptionsProgress'", ProgressBar.class);
        target.shortDescription = Utils.findRequiredViewAsType(source, R.id.short_description, "field 'shortDescription'", TextView.class);
        target.progressDescription = Utils.findRequiredViewAsType(source, R.id.progress_description, "field 'progressDescription'", TextView.class);

        Context context = source.getContext();
        // ContextCompat resolves the colours against the source view's context.
        target.rewardUnlockedTextColor = ContextCompat.getColor(context, R.color.taps_reward_unlocked_text_color);
        target.rewardNotUnlockedTextColor = ContextCompat.getColor(context, R.color.black);
    }

    @Override
    @CallSuper
    public void unbind() {
        TapProgressLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target makes any further unbind throw, while the int colours stay set.
        this.target = null;

        target.redemptionsProgress = null;
        target.shortDescription = null;
        target.progressDescription = null;
    }
}
