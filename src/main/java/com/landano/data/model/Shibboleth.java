/*
 * Describes a Shibboleth entry as a url, an optional key and a flag. Values are Parcelable and
 * built only through builder().
 */
package com.landano.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Shibboleth implements Parcelable {
    public abstract String url();

    @Nullable
    public abstract String key();

    public abstract boolean useCbordAuthentication();

    public static Builder builder() {
        // Returns the Builder whose build produces the Parcelable subclass, so built values can be
        // written to a Parcel.
        return new $AutoValue_Shibboleth.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder url(String url);

        /**
         * Passing null here is accepted, since the key is the one nullable field.
         */
        public abstract Builder key(String key);

        public abstract Builder useCbordAuthentication(boolean useCbordAuthentication);

        public abstract Shibboleth build();
    }
}
