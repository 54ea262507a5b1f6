/*
 * Holds the state of the loyalty row drawn from R.layout.catalog_loyalty and checks that state
 * through the row's life. Callers chain setters for tap, serviceType, loyaltyHelper and
 * loyaltyClicks, and may add bind and unbind listeners, before adding the model to an
 * EpoxyController with addTo. From addTo on, the model's state is recorded, and handlePreBind and
 * handlePostBind compare against it so a change after adding, or during binding, is reported with
 * the row position. The row itself is bound by the inherited LoyaltyModel code, while this class
 * calls the listeners around it, supplies holder and default layout, and defines the value
 * equality Epoxy uses to tell changed rows.
 */
package com.landano.ui.catalog.segment.models;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.landano.R;
import com.landano.data.api.taps.Tap;
import com.landano.ui.loyalty.LoyaltyHelper;

import rx.subjects.PublishSubject;

import landano.api.model.ServiceType;

/**
 * Each setter calls onMutation before assigning. equals and hashCode cover every attribute, so any
 * attribute change makes the model compare unequal.
 */
public class LoyaltyModel_ extends LoyaltyModel implements GeneratedModel<LoyaltyModel.LoyaltyHolder>,
        LoyaltyModelBuilder {
    /**
     * Called from handlePostBind after each bind with this model, the holder and the adapter
     * position; null means no callback. It is set through onBind and cleared by reset.
     */
    private OnModelBoundListener<LoyaltyModel_, LoyaltyModel.LoyaltyHolder> onModelBoundListener_epoxyGeneratedModel;
    /**
     * Called from unbind with this model and the holder, only after LoyaltyModel's own unbind has
     * returned; null means no callback.
     */
    private OnModelUnboundListener<LoyaltyModel_, LoyaltyModel.LoyaltyHolder> onModelUnboundListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model state so that later changes are caught by
        // validateStateHasNotChangedSinceAdded.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final LoyaltyModel.LoyaltyHolder holder, final int position) {
        // Compares the model against the state recorded in addTo before the holder is bound;
        // position only labels the error message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final LoyaltyModel.LoyaltyHolder holder, int position) {
        // The bound listener runs before the second check, so a listener that changes the model is
        // caught by it as well.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public LoyaltyModel_ onBind(
            OnModelBoundListener<LoyaltyModel_, LoyaltyModel.LoyaltyHolder> onModelBoundListener_epoxyGeneratedModel) {
        // Because the check comes before the assignment, a change that onMutation rejects leaves
        // the old listener in place.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public void unbind(LoyaltyModel.LoyaltyHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public LoyaltyModel_ onUnbind(
            OnModelUnboundListener<LoyaltyModel_, LoyaltyModel.LoyaltyHolder> onModelUnboundListener_epoxyGeneratedModel) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
        return this;
    }

    @Override
    public LoyaltyModel_ tap(Tap tap) {
        onMutation();
        this.tap = tap;
        return this;
    }

    /**
     * The no-argument overloads read an attribute without calling onMutation, so they may be used
     * at any time, including after addTo.
     */
    public Tap tap() {
        return tap;
    }

    @Override
    public LoyaltyModel_ serviceType(ServiceType serviceType) {
        onMutation();
        this.serviceType = serviceType;
        return this;
    }

    public ServiceType serviceType() {
        return serviceType;
    }

    @Override
    public LoyaltyModel_ loyaltyHelper(LoyaltyHelper loyaltyHelper) {
        onMutation();
        this.loyaltyHelper = loyaltyHelper;
        return this;
    }

    public LoyaltyHelper loyaltyHelper() {
        return loyaltyHelper;
    }

    @Override
    public LoyaltyModel_ loyaltyClicks(PublishSubject<Tap> loyaltyClicks) {
        onMutation();
        this.loyaltyClicks = loyaltyClicks;
        return this;
    }

    public PublishSubject<Tap> loyaltyClicks() {
        return loyaltyClicks;
    }

    /**
     * Each id overload forwards to EpoxyModel and returns this typed as LoyaltyModel_, so a chain
     * can go on to the subclass setters. The id has to stay stable across rebuilds for Epoxy to
     * match the row with its earlier model.
     */
    @Override
    public LoyaltyModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LoyaltyModel_ id(@NonNull Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * The base class combines the two values into the single id it stores.
     */
    @Override
    public LoyaltyModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LoyaltyModel_ id(@NonNull CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LoyaltyModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... keys) {
        super.id(key1, keys);
        return this;
    }

    @Override
    public LoyaltyModel_ id(@NonNull CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * A layout set here replaces getDefaultLayout's value for this model only.
     */
    @Override
    public LoyaltyModel_ layout(@LayoutRes int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LoyaltyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public LoyaltyModel_ show() {
        super.show();
        return this;
    }

    /**
     * show(false) hides the row just as hide() does.
     */
    @Override
    public LoyaltyModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LoyaltyModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected LoyaltyModel.LoyaltyHolder createNewHolder() {
        // Epoxy asks for a fresh holder each time it creates a row view for this model type.
        return new LoyaltyModel.LoyaltyHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Used whenever layout was not called, so a loyalty row inflates catalog_loyalty by
        // default.
        return R.layout.catalog_loyalty;
    }

    @Override
    public LoyaltyModel_ reset() {
        // Listeners and attributes go back to null before the base class resets its own state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        this.tap = null;
        this.serviceType = null;
        this.loyaltyHelper = null;
        this.loyaltyClicks = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LoyaltyModel_)) return false;
        // super.equals compares the base-class state such as the id, so models with different ids
        // never compare equal.
        if (!super.equals(o)) return false;

        LoyaltyModel_ that = (LoyaltyModel_) o;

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
        // Each attribute is compared with its own equals: two nulls match, one null against a
        // value does not.
        if (tap != null ? !tap.equals(that.tap) : that.tap != null) return false;
        if (serviceType != null ? !serviceType.equals(that.serviceType) : that.serviceType != null) return false;
        if (loyaltyHelper != null ? !loyaltyHelper.equals(that.loyaltyHelper) : that.loyaltyHelper != null) return false;
        if (loyaltyClicks != null ? !loyaltyClicks.equals(that.loyaltyClicks) : that.loyaltyClicks != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners add 1 or 0, matching equals. Example with super.hashCode() 0, only the bound
        // listener set and every attribute null: 1, then 31, 961, 29791, 923521, 28629151; larger
        // values overflow and wrap around in int arithmetic.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (tap != null ? tap.hashCode() : 0);
        result = 31 * result + (serviceType != null ? serviceType.hashCode() : 0);
        result = 31 * result + (loyaltyHelper != null ? loyaltyHelper.hashCode() : 0);
        result = 31 * result + (loyaltyClicks != null ? loyaltyClicks.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Listeners are left out; the base class's own string is appended after the closing brace.
        return "LoyaltyModel_{" +
                "tap=" + tap +
                ", serviceType=" + serviceType +
                ", loyaltyHelper=" + loyaltyHelper +
                ", loyaltyClicks=" + loyaltyClicks +
                "}" + super.toString();
    }
}
