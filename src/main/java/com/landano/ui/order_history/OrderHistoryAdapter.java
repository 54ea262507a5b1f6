/*
 * Shows one row per order from its own copy of the list. Each row gets the order's text fields, a
 * time formatted for the device, a state color picked from the state code, and a round shop logo
 * loaded through Picasso. Row taps go out through a PublishSubject, which orderClicks exposes for
 * the activity to hand to the presenter.
 */
package com.landano.ui.order_history;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.landano.R;
import com.landano.ui.transform.CircleTransformation;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.Order;

/**
 * One row per past order: shop logo and name, the ordered item, price, time and state. A tap on a
 * row emits its order.
 */
public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder> {

    private final Context context;
    private final Picasso picasso;
    private final DateFormat dateFormat;
    /**
     * The adapter owns this list. setOrders copies into it, so later changes to the caller's list
     * do not reach the rows until setOrders runs again.
     */
    private final List<Order> orders = new ArrayList<>();
    private final PublishSubject<Order> orderClicks = PublishSubject.create();

    public OrderHistoryAdapter(Context context, Picasso picasso) {
        this.context = context;
        this.picasso = picasso;
        // Follows the device's locale and date settings, e.g. "Mar 4, 2019 12:30 PM".
        this.dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    }

    /**
     * Replaces the shown orders.
     */
    public void setOrders(List<Order> orders) {
        this.orders.clear();
        this.orders.addAll(orders);
        // With no diff of old and new rows, every row is redrawn.
        notifyDataSetChanged();
    }

    public Observable<Order> orderClicks() {
        return orderClicks.asObservable();
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Order order = orders.get(position);
        holder.shopName.setText(order.shopName());
        holder.item.setText(order.item());
        holder.price.setText(order.price());
        holder.time.setText(dateFormat.format(order.orderTime()));
        holder.state.setText(order.state());
        // stateColor returns a resource id, and ContextCompat turns it into the color value that
        // setTextColor needs.
        holder.state.setTextColor(ContextCompat.getColor(context, stateColor(order)));

        // A shop without an image gets the app icon, as on the order status screens.
        final RequestCreator image = order.imageUrl() == null
                ? picasso.load(R.mipmap.ic_launcher)
                : picasso.load(order.imageUrl());
        // fit waits for the ImageView's measured size and centerCrop fills it before the circle
        // cut, so the logo stays round whatever the source's proportions.
        image.transform(new CircleTransformation())
                .fit()
                .centerCrop()
                .into(holder.logo);

        // The listener is set again on every bind because holders are reused. Each bind captures
        // this position's order, so a reused row emits its new order and not the old one.
        holder.itemView.setOnClickListener(v -> orderClicks.onNext(order));
    }

    @ColorRes
    private static int stateColor(Order order) {
        // For example, STATE_CODE_ERROR gives the cancel red. Any code not listed falls through to
        // the dark text color.
        switch (order.stateCode()) {
            case Order.STATE_CODE_SUCCESS:
                return R.color.order_status_circle_green;
            case Order.STATE_CODE_ERROR:
                return R.color.order_status_cancel_red;
            case Order.STATE_CODE_IN_PROGRESS:
                return R.color.order_status_pickup;
            default:
                return R.color.order_status_textcolor_dark;
        }
    }

    /**
     * The six views are looked up once per inflated row, so binding does not search the view tree
     * each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView shopName;
        final TextView item;
        final TextView price;
        final TextView time;
        final TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            logo = ButterKnife.findById(itemView, R.id.logo);
            shopName = ButterKnife.findById(itemView, R.id.shop_name);
            item = ButterKnife.findById(itemView, R.id.item);
            price = ButterKnife.findById(itemView, R.id.price);
            time = ButterKnife.findById(itemView, R.id.order_time);
            state = ButterKnife.findById(itemView, R.id.state);
        }
    }
}
