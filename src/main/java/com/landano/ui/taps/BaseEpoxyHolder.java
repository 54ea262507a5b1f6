/*
 * Base Epoxy holder that fills a subclass's @BindView fields from the item view via ButterKnife.
 */
package com.landano.ui.taps;

import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public class BaseEpoxyHolder extends EpoxyHolder {
    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
    }
}
