/*
 * Row model for a taps list section title: the layout comes from the class annotation, and bind
 * writes the string resource in sectionHeader into the holder's title.
 */
package com.landano.ui.taps.models;

import android.support.annotation.StringRes;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.landano.R;
import com.landano.ui.taps.BaseEpoxyHolder;

/**
 * Title row above one section of the taps list (rewards, live, upcoming, expired).
 */
@EpoxyModelClass(layout = R.layout.tap_list_section)
public abstract class TapsSectionHeaderModel extends EpoxyModelWithHolder<TapsSectionHeaderModel.SectionHeaderHolder> {

    /**
     * A string resource id; setText(int) resolves it at bind, so it must name an existing string.
     */
    @EpoxyAttribute @StringRes int sectionHeader;

    @Override
    public void bind(SectionHeaderHolder holder) {
        holder.title.setText(sectionHeader);
    }

    public static class SectionHeaderHolder extends BaseEpoxyHolder {
        @BindView(R.id.section_title) TextView title;
    }
}
