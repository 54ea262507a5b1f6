/*
 * Fills the activity's four @BindView fields by looking up views by id, and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so the content layout must
 * already be set. Each lookup throws if the id is missing or the view has the wrong type, and the
 * message names the field.
 */
package com.landano.ui.unavailable_shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.landano.R;

public class UnavailableShopActivity_ViewBinding implements Unbinder {
    private UnavailableShopActivity target;

    @UiThread
    public UnavailableShopActivity_ViewBinding(UnavailableShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnavailableShopActivity_ViewBinding(UnavailableShopActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.hours = Utils.findRequiredViewAsType(source, R.id.shop_hours, "field 'hours'", TextView.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnavailableShopActivity target = this.target;
        // unbind works once: target is nulled before the fields are cleared, so a second call
        // throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.title = null;
        target.hours = null;
        target.animationView = null;
    }
}
