/*
 * Shows live-order rows followed by shop rows in one list: positions below the live order count
 * map to live orders, and the rest map to shops shifted by that count. New shops are diffed
 * against the previously published list when its size matches the shops shown, and the diff's shop
 * positions are shifted past the live orders. Shop clicks are tracked with their shop index before
 * going out.
 */
package com.landano.ui.shop_list;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.api.live_orders.LiveOrder;
import com.landano.data.api.taps.Tap;
import com.landano.ui.loyalty.LoyaltyHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.Shop;

/**
 * Live orders first, then the shops of one service type. Row clicks go out on two streams; shop
 * clicks are tracked here with their position in the shop list.
 */
public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * With 2 live orders, positions 0 and 1 are TYPE_LIVE_ORDER and position 2 is TYPE_SHOP,
     * showing shop index 0.
     */
    private static final int TYPE_LIVE_ORDER = 0;
    private static final int TYPE_SHOP = 1;

    private final Picasso picasso;
    private final TrackingHelper trackingHelper;
    private final LoyaltyHelper loyaltyHelper;

    /**
     * These subjects last as long as the adapter, so subscribers keep getting clicks across every
     * data change.
     */
    private final PublishSubject<Shop> shopClicks = PublishSubject.create();
    private final PublishSubject<LiveOrder> liveOrderClicks = PublishSubject.create();

    /**
     * liveOrders, shops and discounts are never null, so counts and lookups work before anything
     * is published.
     */
    private List<LiveOrder> liveOrders = Collections.emptyList();
    private List<Shop> shops = Collections.emptyList();
    private Map<Long, Discount> discounts = Collections.emptyMap();
    private List<Tap> loyaltyTaps = Collections.emptyList();
    /**
     * Null until the first publishShops; binding and click tracking use whatever was last
     * published.
     */
    private ServiceType serviceType;

    @Inject
    public ShopListAdapter(Picasso picasso, TrackingHelper trackingHelper, LoyaltyHelper loyaltyHelper) {
        this.picasso = picasso;
        this.trackingHelper = trackingHelper;
        this.loyaltyHelper = loyaltyHelper;
    }

    public Observable<Shop> shopClicks() {
        return shopClicks.asObservable();
    }

    public Observable<LiveOrder> liveOrderClicks() {
        return liveOrderClicks.asObservable();
    }

    /**
     * With the previously published shops known, only the rows that changed are updated;
     * otherwise every row is rebound.
     */
    public void publishShops(@Nullable List<Shop> lastPublishedShops, List<Shop> shops,
                             @Nullable Map<Long, Discount> discounts, ServiceType serviceType,
                             List<Tap> taps) {
        // Copied so later changes to the caller's list don't reach the rows or the diff.
        final List<Shop> newShops = new ArrayList<>(shops);
        this.discounts = discounts == null ? Collections.emptyMap() : discounts;
        this.serviceType = serviceType;
        this.loyaltyTaps = loyaltyHelper.filterLoyaltyTaps(taps);

        // The diff only holds while the rows shown are the ones last published.
        if (lastPublishedShops == null || lastPublishedShops.size() != this.shops.size()) {
            // After reset, shops is empty, so a non-empty last list takes this full rebind.
            this.shops = newShops;
            notifyDataSetChanged();
            return;
        }

        // shops must hold the new list before dispatch, since RecyclerView reads the adapter while
        // handling the notifications.
        final DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new ShopsDiff(lastPublishedShops, newShops));
        this.shops = newShops;
        // With 3 live orders, a shop inserted at diff position 0 is reported at adapter position
        // 3.
        diff.dispatchUpdatesTo(new OffsetUpdateCallback(liveOrders.size()));
    }

    /**
     * A null list removes every live order row.
     */
    public void publishLiveOrders(@Nullable List<LiveOrder> orders) {
        // Every row is rebound because a change in live order count shifts every shop row too.
        liveOrders = orders == null ? Collections.emptyList() : new ArrayList<>(orders);
        notifyDataSetChanged();
    }

    public int getLiveOrdersCount() {
        return liveOrders.size();
    }

    /**
     * Drops the shops; live orders stay, since they come from their own poll.
     */
    public void reset() {
        shops = Collections.emptyList();
        discounts = Collections.emptyMap();
        loyaltyTaps = Collections.emptyList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < liveOrders.size() ? TYPE_LIVE_ORDER : TYPE_SHOP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_LIVE_ORDER ? new LiveOrderViewHolder(parent) : new ShopViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LiveOrderViewHolder) {
            final LiveOrder liveOrder = liveOrders.get(position);
            ((LiveOrderViewHolder) holder).bind(liveOrder);
            holder.itemView.setOnClickListener(v -> liveOrderClicks.onNext(liveOrder));
        } else {
            final ShopViewHolder shopHolder = (ShopViewHolder) holder;
            // With 2 live orders, position 5 shows shop index 3.
            final int shopIndex = position - liveOrders.size();
            final Shop shop = shops.get(shopIndex);
            // bind only shows, hides or dims views, so a reused row is reset first.
            shopHolder.recycle();
            shopHolder.bind(shop, discounts, serviceType,
                    loyaltyHelper.getGivenShopTapIfExists(shop, loyaltyTaps), loyaltyHelper);
            holder.itemView.setOnClickListener(v -> {
                // Read at click time because diff moves shift rows without rebinding them;
                // NO_POSITION falls back to the index captured at bind.
                final int adapterPosition = holder.getAdapterPosition();
                final int currentIndex = adapterPosition == RecyclerView.NO_POSITION
                        ? shopIndex : adapterPosition - liveOrders.size();
                // Reports the index among shops, not the adapter position.
                trackingHelper.shopSelected(shop, serviceType, currentIndex, shop.isGHShop());
                shopClicks.onNext(shop);
            });
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof LiveOrderViewHolder) {
            ((LiveOrderViewHolder) holder).recycle();
            // Shop rows keep their listener, which the next bind replaces.
            holder.itemView.setOnClickListener(null);
        } else {
            ((ShopViewHolder) holder).recycle();
        }
    }

    @Override
    public int getItemCount() {
        return liveOrders.size() + shops.size();
    }

    /**
     * Shops are the same row when their ids match, and unchanged when they are equal.
     */
    private static class ShopsDiff extends DiffUtil.Callback {
        private final List<Shop> oldShops;
        private final List<Shop> newShops;

        ShopsDiff(List<Shop> oldShops, List<Shop> newShops) {
            this.oldShops = oldShops;
            this.newShops = newShops;
        }

        @Override
        public int getOldListSize() {
            return oldShops.size();
        }

        @Override
        public int getNewListSize() {
            return newShops.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Matching ids make an edited shop a changed row rather than a removal plus an
            // insertion.
            return oldShops.get(oldItemPosition).id() == newShops.get(newItemPosition).id();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // When equal, the row is not rebound.
            return oldShops.get(oldItemPosition).equals(newShops.get(newItemPosition));
        }
    }

    /**
     * The diff counts shop positions; the adapter's rows start after the live orders.
     */
    private class OffsetUpdateCallback implements ListUpdateCallback {
        /**
         * The live order count when the diff is dispatched.
         */
        private final int offset;

        OffsetUpdateCallback(int offset) {
            this.offset = offset;
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position + offset, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position + offset, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition + offset, toPosition + offset);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            // ShopsDiff has no getChangePayload, so payload is null and changed rows rebind in
            // full.
            notifyItemRangeChanged(position + offset, count, payload);
        }
    }
}
