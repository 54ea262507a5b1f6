/*
 * Body of the orders response: Gson fills the shop_info object and the orders array into the
 * private fields, and the two getters return them as they are.
 */
package com.landano.data.api.shop_queue_orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopQueueResponse {

    /**
     * Either field stays null when its key is missing from the JSON.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("shop_info")
    private ShopInfo shopInfo;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName("orders")
    private List<ShopQueueOrder> shopQueueOrders;

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public List<ShopQueueOrder> getShopQueueOrders() {
        return shopQueueOrders;
    }
}
