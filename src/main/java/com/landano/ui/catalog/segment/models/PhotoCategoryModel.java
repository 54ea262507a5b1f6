package com.landano.ui.catalog.segment.models;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.ui.taps.BaseEpoxyHolder;

import landano.api.model.catalog.Item;

/**
 * A category shown as a photo tile with its name, two tiles to a grid row.
 */
@EpoxyModelClass(layout = R.layout.catalog_photo_category)
public abstract class PhotoCategoryModel extends EpoxyModelWithHolder<PhotoCategoryModel.PhotoCategoryViewHolder> {

    @EpoxyAttribute
    public Item item;

    @EpoxyAttribute
    public Picasso picasso;

    @EpoxyAttribute
    public View.OnClickListener clickListener;

    @Override
    public void bind(@NonNull PhotoCategoryViewHolder holder) {
        super.bind(holder);
        holder.name.setText(item.name());
        holder.rootView.setOnClickListener(clickListener);
        // A category without a photo keeps the placeholder.
        if (item.photoUrl() == null) {
            holder.photo.setImageResource(R.drawable.placeholder);
        } else {
            picasso.load(item.photoUrl())
                    .placeholder(R.drawable.placeholder)
                    .fit()
                    .centerCrop()
                    .into(holder.photo);
        }
    }

    /**
     * Clears the listener and the photo so a reused tile shows nothing of the previous category.
     */
    @Override
    public void unbind(@NonNull PhotoCategoryViewHolder holder) {
        super.unbind(holder);
        picasso.cancelRequest(holder.photo);
        holder.photo.setImageDrawable(null);
        holder.name.setText(null);
        holder.rootView.setOnClickListener(null);
    }

    /**
     * One span, so two tiles share a row of the two-span grid.
     */
    @Override
    public int getSpanSize(int totalSpanSize, int position, int itemCount) {
        return 1;
    }

    public static class PhotoCategoryViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.root_item)
        View rootView;
        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.name)
        TextView name;
    }
}
