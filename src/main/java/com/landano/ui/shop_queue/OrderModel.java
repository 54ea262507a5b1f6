/*
 * Renders one queue order as a grid cell: the order id as text, a background and colours picked
 * from the order's status, and a star with bold text when the order is the viewer's own. bind runs
 * bindNumber, bindState, then bindMyOrder. That order matters, because setColor inside bindMyOrder
 * overrides the text colour bindState has just set. unbind clears the star drawable before the
 * holder is reused.
 */
package com.landano.ui.shop_queue;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.landano.R;
import com.landano.data.api.shop_queue_orders.ShopQueueOrder;
import com.landano.ui.taps.BaseEpoxyHolder;

@EpoxyModelClass(layout = R.layout.shop_queue_order)
public abstract class OrderModel extends EpoxyModelWithHolder<OrderModel.OrderViewHolder> {

    /**
     * Compared with equals against shopQueueOrder.status(), and any other status value gets the
     * in-queue look.
     */
    public static final String PREP = "preparing";
    public static final String READY = "ready";

    @EpoxyAttribute
    public ShopQueueOrder shopQueueOrder;

    @EpoxyAttribute
    public boolean myOrder;

    @Override
    public void bind(@NonNull OrderViewHolder holder) {
        super.bind(holder);

        bindNumber(holder);
        bindState(holder);
        bindMyOrder(holder);
    }

    private void bindNumber(OrderViewHolder holder) {
        holder.orderNum.setText(String.valueOf(shopQueueOrder.id()));
    }

    /**
     * status() is dereferenced directly, so shopQueueOrder and its status must be non-null at bind
     * time. READY gets white text and a white star. PREP and every other status share the queue
     * text colour and a gray star, and differ only in background.
     */
    private void bindState(OrderViewHolder holder) {

        if (shopQueueOrder.status().equals(READY)) {

            holder.rootView.setBackgroundResource(R.drawable.shop_queue_ready_bg);
            holder.orderNum.setTextColor(getColor(holder, R.color.white));
            holder.myOrderImage.setImageResource(R.drawable.star_white);
        } else if (shopQueueOrder.status().equals(PREP)) {

            holder.rootView.setBackgroundResource(R.drawable.shop_queue_prep_bg);
            holder.orderNum.setTextColor(getColor(holder, R.color.shop_queue_text_color));
            holder.myOrderImage.setImageResource(R.drawable.star_gray);
        } else {

            holder.rootView.setBackgroundResource(R.drawable.shop_queue_in_queue_bg);
            holder.orderNum.setTextColor(getColor(holder, R.color.shop_queue_text_color));
            holder.myOrderImage.setImageResource(R.drawable.star_gray);
        }
    }

    /**
     * Both branches set visibility and typeface, so a recycled holder never keeps the previous
     * order's style.
     */
    private void bindMyOrder(OrderViewHolder holder) {

        if (myOrder) {
            holder.myOrderImage.setVisibility(View.VISIBLE);
            holder.orderNum.setTypeface(null, Typeface.BOLD);
            setColor(holder);
        } else {
            holder.myOrderImage.setVisibility(View.GONE);
            holder.orderNum.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Own orders turn black unless ready. For example, an own order that is "preparing" ends up
     * black, while an own order that is "ready" keeps the white that bindState set.
     */
    private void setColor(OrderViewHolder holder) {
        if (!shopQueueOrder.status().equals(READY)) {
            holder.orderNum.setTextColor(getColor(holder, R.color.black));
        }
    }

    @Override
    public void unbind(@NonNull OrderViewHolder holder) {
        super.unbind(holder);
        // The star image stays empty until the next bindState sets a drawable again.
        holder.myOrderImage.setImageDrawable(null);
    }

    /**
     * Resolves the colour against the orderNum view's context, which exists whenever a holder is
     * bound.
     */
    private int getColor(OrderViewHolder holder, int colorId) {
        return ContextCompat.getColor(holder.orderNum.getContext(), colorId);
    }

    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     */
    public static class OrderViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.root) RelativeLayout rootView;
        @BindView(R.id.order_num) TextView orderNum;
        @BindView(R.id.starImage) ImageView myOrderImage;
    }
}
