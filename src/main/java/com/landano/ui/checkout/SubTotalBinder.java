/*
 * Fills one sub-total row: the title and value texts are set and made visible, and a tap reports
 * the SubTotal to the action given at construction.
 */
package com.landano.ui.checkout;

import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landano.R;
import com.landano.ui.widgets.ViewFactory;

import rx.functions.Action1;

import landano.api.model.SubTotal;

public class SubTotalBinder implements ViewFactory.Binder<SubTotal> {
    private final Action1<SubTotal> clickAction;

    public SubTotalBinder(Action1<SubTotal> clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public void bind(final View rowView, final SubTotal subTotal) {
        showText(rowView, R.id.title, subTotal.title());
        showText(rowView, R.id.value, subTotal.value());
        // TextUtils.isEmpty treats null and an empty string alike; with no description the whole
        // row is clickable, otherwise only the revealed info view is.
        if (TextUtils.isEmpty(subTotal.description())) {
            rowView.setOnClickListener(view -> clickAction.call(subTotal));
        } else {
            final View info = rowView.findViewById(R.id.info);
            info.setVisibility(View.VISIBLE);
            info.setOnClickListener(view -> clickAction.call(subTotal));
        }
    }

    /**
     * rootView must contain a TextView with the given id, since the found view is used without a
     * null check.
     */
    static void showText(final View rootView, @IdRes int id, String title) {
        final TextView textView = ButterKnife.findById(rootView, id);
        textView.setText(title);
        textView.setVisibility(View.VISIBLE);
    }
}
