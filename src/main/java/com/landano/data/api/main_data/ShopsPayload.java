/*
 * Request body for the specific-shops endpoint, serialized under the keys include_taps and
 * shop_ids.
 */
package com.landano.data.api.main_data;

import com.google.gson.annotations.SerializedName;

public class ShopsPayload {
  @SerializedName("include_taps")
  private final boolean includeTaps;
  @SerializedName("shop_ids")
  private final long[] shopIds;

  public ShopsPayload(boolean includeTaps, long... shopIds) {
    this.includeTaps = includeTaps;
    this.shopIds = shopIds;
  }

  /**
   * Returns -1 for a null or empty id array, otherwise the first id; new ShopsPayload(true) gives
   * -1.
   */
  public long getFirstShopId() {
    return shopIds == null || shopIds.length == 0 ? -1 : shopIds[0];
  }
}
