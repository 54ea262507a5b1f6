/*
 * Immutable pair of display strings, a title and its value. Instances come only from builder(),
 * which returns the concrete implementation's Builder.
 */
package com.landano.data.model;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class OrderTotal {

    public abstract String title();

    public abstract String value();

    public static Builder builder() {
        return new AutoValue_OrderTotal.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder title(String title);

        public abstract Builder value(String value);

        public abstract OrderTotal build();
    }
}
