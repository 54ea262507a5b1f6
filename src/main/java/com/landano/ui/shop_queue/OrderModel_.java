/*
 * Concrete Epoxy model for an order cell. It stores the two attributes plus bound and unbound
 * listeners, exposes them through chained setters, and supplies the holder and default layout.
 * Each setter calls onMutation before writing, so Epoxy can detect changes once the model is
 * added. handlePreBind and handlePostBind then check that the model is unchanged since addTo.
 * equals and hashCode cover the attributes and only the presence of each listener, which is what
 * Epoxy's diffing compares.
 */
package com.landano.ui.shop_queue;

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
import com.landano.data.api.shop_queue_orders.ShopQueueOrder;

public class OrderModel_ extends OrderModel implements GeneratedModel<OrderModel.OrderViewHolder>, OrderModelBuilder {
  /**
   * Null unless set through onBind, and read in handlePostBind after each bind.
   */
  private OnModelBoundListener<OrderModel_, OrderModel.OrderViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<OrderModel_, OrderModel.OrderViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OrderModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model so that the later state checks have a baseline to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final OrderModel.OrderViewHolder object, final int position) {
    // Runs before bind and fails with this message if any attribute changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OrderModel.OrderViewHolder object, int position) {
    // The listener sees the holder after OrderModel.bind has styled it. The check that follows
    // catches bind code or listeners that altered the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public OrderModel_ onBind(
      OnModelBoundListener<OrderModel_, OrderModel.OrderViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OrderModel.OrderViewHolder object) {
    // The base unbind clears the star drawable before the unbound listener runs.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderModel_ onUnbind(
      OnModelUnboundListener<OrderModel_, OrderModel.OrderViewHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderModel_ shopQueueOrder(ShopQueueOrder shopQueueOrder) {
    onMutation();
    this.shopQueueOrder = shopQueueOrder;
    return this;
  }

  public ShopQueueOrder shopQueueOrder() {
    return this.shopQueueOrder;
  }

  @Override
  public OrderModel_ myOrder(boolean myOrder) {
    onMutation();
    this.myOrder = myOrder;
    return this;
  }

  public boolean myOrder() {
    return this.myOrder;
  }

  @Override
  public OrderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderModel_ id(@NonNull Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderModel_ id(@NonNull CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderModel_ id(@NonNull CharSequence key1, @NonNull CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OrderModel_ id(@NonNull CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public OrderModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OrderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OrderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a new, empty holder for each view Epoxy creates.
   */
  @Override
  protected OrderModel.OrderViewHolder createNewHolder() {
    return new OrderModel.OrderViewHolder();
  }

  /**
   * Returns every attribute to its default: both listeners and the order become null, myOrder
   * becomes false, and then the base state is reset.
   */
  @Override
  public OrderModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.shopQueueOrder = null;
    this.myOrder = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderModel_)) return false;
    if (!super.equals(o)) return false;
    OrderModel_ that = (OrderModel_) o;
    // Listeners compare only by null versus non-null. Two models holding different non-null bound
    // listeners still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (shopQueueOrder != null ? !shopQueueOrder.equals(that.shopQueueOrder) : that.shopQueueOrder != null) return false;
    if (myOrder != that.myOrder) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds only 1 or 0 to the hash, matching how equals ignores listener
    // identity.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (shopQueueOrder != null ? shopQueueOrder.hashCode() : 0);
    result = 31 * result + (myOrder ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Appends the base model's own string after the two attributes.
    return "OrderModel_{" +
        "shopQueueOrder=" + shopQueueOrder +
        ", myOrder=" + myOrder +
        "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Matches the layout in the class annotation, and layout(int) can replace it per model.
    return R.layout.shop_queue_order;
  }
}
