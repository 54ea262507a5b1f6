/*
 * Immutable pairing of a tip amount with its TipSettings, created through a builder.
 */
package com.landano.data.model;

import com.google.auto.value.AutoValue;

import java.math.BigDecimal;

import landano.api.model.TipSettings;

@AutoValue
public abstract class TipModel {
    public abstract BigDecimal tip();
    public abstract TipSettings settings();

    public static Builder builder() {
        return new AutoValue_TipModel.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder tip(BigDecimal tip);

        public abstract Builder settings(TipSettings settings);

        public abstract TipModel build();
    }

    /**
     * Copies both current fields into a fresh builder. A caller can change one field and build a
     * new value while this one stays unchanged.
     */
    public Builder toNewBuilder() {
        return TipModel.builder()
                .tip(tip())
                .settings(settings());
    }
}
