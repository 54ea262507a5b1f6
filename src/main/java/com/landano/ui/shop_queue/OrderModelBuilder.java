/*
 * Declares the chained setters a controller uses to configure one order cell: the id overloads,
 * layout and span override, the two model attributes, and bound and unbound listeners. Every
 * method returns the builder so calls can be chained. OrderModel_ implements this and narrows each
 * return type to itself.
 */
package com.landano.ui.shop_queue;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.landano.data.api.shop_queue_orders.ShopQueueOrder;

public interface OrderModelBuilder {
  OrderModelBuilder id(long id);

  OrderModelBuilder id(long id1, long id2);

  OrderModelBuilder id(@NonNull CharSequence key);

  OrderModelBuilder id(@NonNull CharSequence key, long id2);

  OrderModelBuilder id(@NonNull CharSequence key1, @NonNull CharSequence... key2);

  OrderModelBuilder id(@NonNull Number... ids);

  OrderModelBuilder layout(@LayoutRes int layoutRes);

  OrderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  OrderModelBuilder shopQueueOrder(ShopQueueOrder shopQueueOrder);

  OrderModelBuilder myOrder(boolean myOrder);

  /**
   * The listener is called after each bind of the model, with the styled holder and its adapter
   * position.
   */
  OrderModelBuilder onBind(OnModelBoundListener<OrderModel_, OrderModel.OrderViewHolder> listener);

  OrderModelBuilder onUnbind(OnModelUnboundListener<OrderModel_, OrderModel.OrderViewHolder> listener);
}
