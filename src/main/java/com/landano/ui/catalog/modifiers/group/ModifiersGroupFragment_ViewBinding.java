/*
 * Wires ModifiersGroupFragment's annotated fields to views in the inflated layout and reads its
 * two dimension values. Every view lookup is required, so a missing id or a view of the wrong type
 * throws with the quoted field name in the message. unbind clears the view references once.
 */
package com.landano.ui.catalog.modifiers.group;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class ModifiersGroupFragment_ViewBinding implements Unbinder {
    private ModifiersGroupFragment target;

    @UiThread
    public ModifiersGroupFragment_ViewBinding(ModifiersGroupFragment target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
        target.groupTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'groupTitle'", TextView.class);
        target.selectionHint = Utils.findRequiredViewAsType(source, R.id.selection_hint, "field 'selectionHint'", TextView.class);
        target.itemsContainer = Utils.findRequiredViewAsType(source, R.id.items, "field 'itemsContainer'", LinearLayout.class);
        target.calories = Utils.findRequiredViewAsType(source, R.id.catalog_calories, "field 'calories'", TextView.class);
        target.missingLabel = Utils.findRequiredViewAsType(source, R.id.item_missing, "field 'missingLabel'", TextView.class);

        // Dimensions are converted to whole pixels with getDimensionPixelSize.
        Resources res = source.getContext().getResources();
        target.dividerPadding = res.getDimensionPixelSize(R.dimen.catalog_divider_padding);
        target.dividerPaddingThumb = res.getDimensionPixelSize(R.dimen.catalog_divider_padding_thumb);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifiersGroupFragment target = this.target;
        // A second unbind call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references are cleared; the two int dimensions and the fragment's checkGroup
        // keep their values.
        target.root = null;
        target.groupTitle = null;
        target.selectionHint = null;
        target.itemsContainer = null;
        target.calories = null;
        target.missingLabel = null;
    }
}
