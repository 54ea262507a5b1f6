/*
 * Full-width section title row whose text comes from the header attribute.
 */
package com.landano.ui.catalog.segment.models;

import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.landano.R;
import com.landano.ui.taps.BaseEpoxyHolder;

/**
 * Section title above the search matches of one category. It spans the whole grid row.
 */
@EpoxyModelClass(layout = R.layout.header)
public abstract class HeaderModel extends EpoxyModelWithHolder<HeaderModel.HeaderViewHolder> {

    @EpoxyAttribute
    String header;

    @Override
    public void bind(@NonNull HeaderViewHolder holder) {
        super.bind(holder);
        // The holder is reused across rows, so the title is set on every bind.
        holder.header.setText(header);
    }

    @Override
    public void unbind(@NonNull HeaderViewHolder holder) {
        super.unbind(holder);
        // Cleared so a recycled holder shows no stale title before its next bind.
        holder.header.setText(null);
    }

    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        // Returning the total span, 2 in this grid, makes the header fill the whole row.
        return totalSpanSize;
    }

    public static class HeaderViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.header_title)
        TextView header;
    }
}
