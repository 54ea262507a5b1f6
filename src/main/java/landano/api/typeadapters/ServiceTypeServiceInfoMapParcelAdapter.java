/*
 * Writes and reads a map from ServiceType to Shop.ServiceInfo on an Android Parcel. toParcel
 * writes the entry count first, then for each entry the key's remoteName string followed by the
 * parcelable value. fromParcel reads them back in the same order into a new HashMap, rebuilding
 * each key with ServiceType.fromString.
 */
package landano.api.typeadapters;

import android.os.Parcel;

import com.ryanharter.auto.value.parcel.TypeAdapter;

import java.util.HashMap;
import java.util.Map;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public class ServiceTypeServiceInfoMapParcelAdapter implements TypeAdapter<Map<ServiceType, Shop.ServiceInfo>> {
    @Override
    public Map<ServiceType, Shop.ServiceInfo> fromParcel(Parcel parcel) {
        final Map<ServiceType, Shop.ServiceInfo> map = new HashMap<>();
        int length = parcel.readInt();
        for (int i = 0; i < length; i++) {
            ServiceType key = ServiceType.fromString(parcel.readString());
            // The ServiceInfo class loader is needed so the parcel can rebuild the value's
            // concrete type.
            Shop.ServiceInfo value = parcel.readParcelable(Shop.ServiceInfo.class.getClassLoader());
            map.put(key, value);
        }
        return map;
    }

    @Override
    public void toParcel(Map<ServiceType, Shop.ServiceInfo> value, Parcel dest) {
        dest.writeInt(value.size());
        for (Map.Entry<ServiceType,Shop.ServiceInfo> entry : value.entrySet()) {
            dest.writeString(entry.getKey().remoteName());
            dest.writeParcelable(entry.getValue(), 0);
        }
    }
}
