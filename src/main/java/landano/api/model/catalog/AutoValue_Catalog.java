package landano.api.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable form of Catalog. createFromParcel reads the fields in exactly the order
 * writeToParcel writes them. A nullable field is preceded by a marker int, 1 for null and 0 for
 * a value; booleans travel as 1 or 0.
 */
final class AutoValue_Catalog extends $AutoValue_Catalog {

    public static final Parcelable.Creator<AutoValue_Catalog> CREATOR = new Parcelable.Creator<AutoValue_Catalog>() {
        @Override
        public AutoValue_Catalog createFromParcel(Parcel in) {
            return new AutoValue_Catalog(
                in.readArrayList(Item.class.getClassLoader()));
        }

        @Override
        public AutoValue_Catalog[] newArray(int size) {
            return new AutoValue_Catalog[size];
        }
    };

    AutoValue_Catalog(
            List<Item> nodes) {
        super(nodes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(nodes());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
