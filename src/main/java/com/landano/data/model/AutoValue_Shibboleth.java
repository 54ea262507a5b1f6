/*
 * Adds Parcel support to Shibboleth, writing the url, then the key with a presence marker, then
 * the flag.
 */
package com.landano.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Shibboleth extends $AutoValue_Shibboleth {

    public static final Parcelable.Creator<AutoValue_Shibboleth> CREATOR = new Parcelable.Creator<AutoValue_Shibboleth>() {
        @Override
        public AutoValue_Shibboleth createFromParcel(Parcel in) {
            // The reads must mirror writeToParcel's order. A marker of 0 means a key string
            // follows.
            return new AutoValue_Shibboleth(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_Shibboleth[] newArray(int size) {
            return new AutoValue_Shibboleth[size];
        }
    };

    AutoValue_Shibboleth(String url, String key, boolean useCbordAuthentication) {
        super(url, key, useCbordAuthentication);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url());
        // Here 1 marks an absent key, which is the reverse of the flag encoding below, where 1
        // means true.
        if (key() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(key());
        }
        dest.writeInt(useCbordAuthentication() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
