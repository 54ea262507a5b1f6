/*
 * Extends ItemModel with chainable setters and getters, optional bind and unbind callbacks, and
 * value-based equality that Epoxy uses to compare models. Every attribute setter calls onMutation
 * before writing, which lets Epoxy notice changes made after the model was added to a controller.
 * When a controller adds the model, addTo records its state. handlePreBind and handlePostBind then
 * compare against that record around each bind, so equals and hashCode must cover every attribute
 * that affects rendering.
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
import com.landano.data.PriceFormatter;

import java.util.Map;

import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.catalog.Item;

public class ItemModel_ extends ItemModel implements GeneratedModel<ItemModel.ItemViewHolder>,
        ItemModelBuilder {
    /**
     * Optional callbacks invoked after bind and after unbind. They count in equals and hashCode
     * only by whether they are set.
     */
    private OnModelBoundListener<ItemModel_, ItemModel.ItemViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemModel_, ItemModel.ItemViewHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records this model's current state so that later validation can detect changes.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final ItemModel.ItemViewHolder holder, final int position) {
        // Runs before ItemModel.bind and fails if any attribute changed after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final ItemModel.ItemViewHolder holder, int position) {
        // The bound callback runs first and the check follows it, so a callback that mutates the
        // model is caught as well.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ItemModel_ onBind(
            OnModelBoundListener<ItemModel_, ItemModel.ItemViewHolder> onModelBoundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(ItemModel.ItemViewHolder holder) {
        // The callback runs after ItemModel.unbind, so it sees a holder whose views are already
        // hidden and whose colours are already restored.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public ItemModel_ onUnbind(
            OnModelUnboundListener<ItemModel_, ItemModel.ItemViewHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public ItemModel_ item(Item item) {
        onMutation();
        this.item = item;
        return this;
    }

    public Item item() {
        return item;
    }

    @Override
    public ItemModel_ currency(String currency) {
        onMutation();
        this.currency = currency;
        return this;
    }

    public String currency() {
        return currency;
    }

    @Override
    public ItemModel_ picasso(Picasso picasso) {
        onMutation();
        this.picasso = picasso;
        return this;
    }

    public Picasso picasso() {
        return picasso;
    }

    @Override
    public ItemModel_ showPhotos(boolean showPhotos) {
        onMutation();
        this.showPhotos = showPhotos;
        return this;
    }

    public boolean showPhotos() {
        return showPhotos;
    }

    @Override
    public ItemModel_ serviceType(ServiceType serviceType) {
        onMutation();
        this.serviceType = serviceType;
        return this;
    }

    public ServiceType serviceType() {
        return serviceType;
    }

    @Override
    public ItemModel_ priceFormatter(PriceFormatter priceFormatter) {
        onMutation();
        this.priceFormatter = priceFormatter;
        return this;
    }

    public PriceFormatter priceFormatter() {
        return priceFormatter;
    }

    @Override
    public ItemModel_ clickListener(
            OnModelClickListener<ItemModel_, ItemModel.ItemViewHolder> clickListener) {
        onMutation();
        // The model-aware listener is wrapped as a View.OnClickListener and stored in the same
        // field as the plain overload below, so whichever setter is called last wins. Passing null
        // clears it.
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }
        return this;
    }

    @Override
    public ItemModel_ clickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public View.OnClickListener clickListener() {
        return clickListener;
    }

    @Override
    public ItemModel_ discounts(Map<Long, Discount> discounts) {
        onMutation();
        this.discounts = discounts;
        return this;
    }

    public Map<Long, Discount> discounts() {
        return discounts;
    }

    @Override
    public ItemModel_ id(long id) {
        // The id, layout, span and visibility overloads defer to EpoxyModel and only narrow the
        // return type so chaining keeps the ItemModel_ type.
        super.id(id);
        return this;
    }

    @Override
    public ItemModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ItemModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ItemModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ItemModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public ItemModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ItemModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ItemModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ItemModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ItemModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ItemModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected ItemModel.ItemViewHolder createNewHolder() {
        // Returns an empty holder; its views are attached later, when the row is inflated.
        return new ItemModel.ItemViewHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.catalog_list_item;
    }

    @Override
    public ItemModel_ reset() {
        // Clears both callbacks and every attribute, including discounts and showPhotos, before
        // the base reset.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.item = null;
        this.currency = null;
        this.picasso = null;
        this.showPhotos = false;
        this.serviceType = null;
        this.priceFormatter = null;
        this.clickListener = null;
        this.discounts = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ItemModel_)) return false;
        // Base-class state such as id and layout is compared first.
        if (!super.equals(o)) return false;

        ItemModel_ that = (ItemModel_) o;

        // Callbacks match when both are set or both are absent. Replacing one set callback with
        // another therefore does not make two models unequal.
        if ((onModelBoundListener_epoxyGeneratedModel == null) !=
                (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) !=
                (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Each remaining attribute is compared with equals, with two nulls counting as equal. Two
        // models holding different Picasso or PriceFormatter instances differ unless those classes
        // define their own equality.
        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) return false;
        if (picasso != null ? !picasso.equals(that.picasso) : that.picasso != null) return false;
        if (showPhotos != that.showPhotos) return false;
        if (serviceType != null ? !serviceType.equals(that.serviceType) : that.serviceType != null) return false;
        if (priceFormatter != null ? !priceFormatter.equals(that.priceFormatter) : that.priceFormatter != null) return false;
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) return false;
        if (discounts != null ? !discounts.equals(that.discounts) : that.discounts != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, folding each value in with multiplier 31. Example: with
        // both callbacks set, result becomes 31·(31·base + 1) + 1 before the attributes are added.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (picasso != null ? picasso.hashCode() : 0);
        result = 31 * result + (showPhotos ? 1 : 0);
        result = 31 * result + (serviceType != null ? serviceType.hashCode() : 0);
        result = 31 * result + (priceFormatter != null ? priceFormatter.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (discounts != null ? discounts.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the attributes and the base description; the two callbacks are left out.
        return "ItemModel_{" +
                "item=" + item +
                ", currency=" + currency +
                ", picasso=" + picasso +
                ", showPhotos=" + showPhotos +
                ", serviceType=" + serviceType +
                ", priceFormatter=" + priceFormatter +
                ", clickListener=" + clickListener +
                ", discounts=" + discounts +
                "}" + super.toString();
    }
}
