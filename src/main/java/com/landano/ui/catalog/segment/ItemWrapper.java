/*
 * Value type for one row of a catalog segment. A row is either a header, marked by TYPE_HEADER, or
 * an item, whose type is 0 or 1. Instances come from fromItem or the builder, where type is
 * required.
 */
package com.landano.ui.catalog.segment;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import landano.api.model.catalog.Item;

@AutoValue
public abstract class ItemWrapper {

  public static final int TYPE_HEADER = 4;
  @Nullable
  public abstract String header();

  @Nullable
  public abstract Item item();

  public abstract int type();

  public static ItemWrapper fromItem(Item item) {
    return ItemWrapper.builder()
        .type(item.type() == 0 ? 0 :
            1)
        .header(null)
        .item(item)
        .build();
  }

  public static Builder builder() {
    return new AutoValue_ItemWrapper.Builder();
  }

  public abstract static class Builder {

    public abstract Builder header(String header);

    public abstract Builder item(Item item);

    public abstract Builder type(int type);

    public abstract ItemWrapper build();
  }

}
