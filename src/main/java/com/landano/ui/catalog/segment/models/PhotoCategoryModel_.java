/*
 * Holds the state of a photo category tile and checks it through the tile's life. Callers chain
 * item, picasso and a click listener, and may add bind and unbind listeners, then add the model to
 * an EpoxyController. PhotoCategoryModel.bind reads those three fields to show the name, set the
 * click and load item.photoUrl() through picasso, and its unbind cancels the request and clears
 * the views. This class records the state in addTo, checks it before and after each bind, calls
 * the listeners around binding, and supplies holder, default layout and the equality Epoxy uses to
 * decide which tiles to rebind.
 */
package com.landano.ui.catalog.segment.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.squareup.picasso.Picasso;
import com.landano.R;

import landano.api.model.catalog.Item;

/**
 * Each setter calls onMutation before assigning. equals and hashCode cover every attribute, so any
 * attribute change makes the model compare unequal.
 */
public class PhotoCategoryModel_ extends PhotoCategoryModel
        implements GeneratedModel<PhotoCategoryModel.PhotoCategoryViewHolder>, PhotoCategoryModelBuilder {
    /**
     * Called from handlePostBind once PhotoCategoryModel.bind has filled the tile, with this
     * model, the holder and the position.
     */
    private OnModelBoundListener<PhotoCategoryModel_, PhotoCategoryModel.PhotoCategoryViewHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Called from unbind after the photo request is cancelled and the views are cleared.
     */
    private OnModelUnboundListener<PhotoCategoryModel_, PhotoCategoryModel.PhotoCategoryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model state so that later changes are caught by
        // validateStateHasNotChangedSinceAdded.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder,
                              final PhotoCategoryModel.PhotoCategoryViewHolder holder, final int position) {
        // Compares against the state saved in addTo before bind reads item, picasso and
        // clickListener; position only labels the error.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final PhotoCategoryModel.PhotoCategoryViewHolder holder, int position) {
        // A bound listener that changes the model is caught by the check right after it.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public PhotoCategoryModel_ onBind(
            OnModelBoundListener<PhotoCategoryModel_, PhotoCategoryModel.PhotoCategoryViewHolder> onModelBoundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(PhotoCategoryModel.PhotoCategoryViewHolder holder) {
        // PhotoCategoryModel.unbind runs first, so the listener sees a tile whose photo request is
        // cancelled and whose name, photo and click listener are already cleared.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public PhotoCategoryModel_ onUnbind(
            OnModelUnboundListener<PhotoCategoryModel_, PhotoCategoryModel.PhotoCategoryViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public PhotoCategoryModel_ item(Item item) {
        onMutation();
        this.item = item;
        return this;
    }

    public Item item() {
        return item;
    }

    /**
     * picasso has to be set before binding whenever item.photoUrl() is non-null, since bind loads
     * the photo through it; unbind calls cancelRequest on it in every case.
     */
    @Override
    public PhotoCategoryModel_ picasso(Picasso picasso) {
        onMutation();
        this.picasso = picasso;
        return this;
    }

    public Picasso picasso() {
        return picasso;
    }

    @Override
    public PhotoCategoryModel_ clickListener(
            OnModelClickListener<PhotoCategoryModel_, PhotoCategoryModel.PhotoCategoryViewHolder> clickListener) {
        onMutation();
        // Null clears the listener. Otherwise the listener is wrapped so it can be stored as a
        // View.OnClickListener.
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            // The wrapper is a new object on each call, so passing the same OnModelClickListener
            // again still replaces the stored View.OnClickListener.
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public PhotoCategoryModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        // Stored as given and compared by equals in equals and hashCode, so a different listener
        // object can make the tile rebind even when item is unchanged.
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    /**
     * The id overloads forward to EpoxyModel and return PhotoCategoryModel_ so a chain can go on
     * to item, picasso or clickListener.
     */
    @Override
    public PhotoCategoryModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PhotoCategoryModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public PhotoCategoryModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public PhotoCategoryModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public PhotoCategoryModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public PhotoCategoryModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Replaces the default catalog_photo_category layout for this model; the new layout must still
     * contain root_item, photo and name, or the holder's view lookups throw.
     */
    @Override
    public PhotoCategoryModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public PhotoCategoryModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public PhotoCategoryModel_ show() {
        super.show();
        return this;
    }

    @Override
    public PhotoCategoryModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public PhotoCategoryModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected PhotoCategoryModel.PhotoCategoryViewHolder createNewHolder() {
        // One holder per created tile view; Epoxy reuses it as the tile is recycled between
        // categories, which is why unbind clears it.
        return new PhotoCategoryModel.PhotoCategoryViewHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Matches the layout named on PhotoCategoryModel's @EpoxyModelClass and is used whenever
        // layout was not called.
        return R.layout.catalog_photo_category;
    }

    @Override
    public PhotoCategoryModel_ reset() {
        // Clears the listeners and all three attributes; item has to be set again before the next
        // bind, and picasso too when the item has a photo URL.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.item = null;
        this.picasso = null;
        this.clickListener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PhotoCategoryModel_)) return false;
        // super.equals checks the base-class state first, so differing ids end the comparison
        // early.
        if (!super.equals(o)) return false;

        PhotoCategoryModel_ that = (PhotoCategoryModel_) o;

        // Only whether a listener is set counts. Replacing one listener with another leaves the
        // models equal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) !=
                (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) !=
                (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Null matches only null; otherwise the attribute's own equals decides, so an Item class
        // without its own equals is compared by identity.
        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        if (picasso != null ? !picasso.equals(that.picasso) : that.picasso != null) return false;
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listener presence adds 1 or 0, keeping hashCode consistent with equals. For example,
        // with super.hashCode() 1 and nothing else set, the steps give 31, 961, 29791, 923521,
        // 28629151.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (picasso != null ? picasso.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are omitted; the base-class string follows the closing brace.
        return "PhotoCategoryModel_{" +
                "item=" + item +
                ", picasso=" + picasso +
                ", clickListener=" + clickListener +
                "}" + super.toString();
    }
}
