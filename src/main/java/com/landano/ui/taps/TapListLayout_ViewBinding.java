/*
 * Butter Knife binding for TapListLayout. The constructor finds the recycler, refresh and error
 * views under a source view and writes them into the target's fields. It also stores a pixel
 * padding read from a dimension resource. unbind later nulls the three view fields.
 */
package com.landano.ui.taps;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.ErrorView;

public class TapListLayout_ViewBinding implements Unbinder {
    private TapListLayout target;

    @UiThread
    public TapListLayout_ViewBinding(TapListLayout target) {
        // With no separate source, the layout itself is the root searched for its child views.
        this(target, target);
    }

    @UiThread
    public TapListLayout_ViewBinding(TapListLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name goes into that error message.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", ErrorView.class);
        Context context = source.getContext();
        Resources res = context.getResources();
        target.itemPadding = res.getDimensionPixelSize(R.dimen.catalog_item_thumb_margin_right);
    }

    @Override
    @CallSuper
    public void unbind() {
        TapListLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call hit the check above and throw, while
        // the primitive itemPadding stays set.
        this.target = null;

        target.recycler = null;
        target.refresh = null;
        target.error = null;
    }
}
