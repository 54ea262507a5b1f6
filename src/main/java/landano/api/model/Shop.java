/*
 * Immutable AutoValue record of one shop, built through the nested Builder and passed between
 * Android components as a Parcelable. Data for each mode is kept in two forms: separate pickup and
 * delivery reco lists, and a map from ServiceType to ServiceInfo. recos and isLongEta choose from
 * these by a ServiceType argument. isAvailable combines the nullable status flags into a single
 * yes or no for one mode.
 */
package landano.api.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import landano.api.model.catalog.Reco;

@AutoValue
public abstract class Shop implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_Shop.Builder();
    }

    public abstract long id();

    @NonNull
    public abstract Boolean isActive();

    public abstract boolean isGHShop();

    public abstract boolean isMrd();

    public abstract boolean deliveryHack();

    public abstract String name();

    public abstract List<String> phones();

    public abstract List<DaughterShop> daughterShops();

    @Nullable
    public abstract Integer type();

    @Nullable
    public abstract Boolean isOpen();

    @Nullable
    public abstract Boolean isOpenForDelivery();

    @Nullable
    public abstract Boolean isUnderMaintenance();

    @Nullable
    public abstract Boolean isUnderDeliveryMaintenance();

    @Nullable
    public abstract Boolean isComingSoon();

    @Nullable
    public abstract Boolean isLandanoRx();

    @Nullable
    public abstract String description();

    @Nullable
    public abstract String workingHours();

    @Nullable
    public abstract String address();

    @Nullable
    public abstract Location location();

    @Nullable
    public abstract String imageUrl();

    @Nullable
    public abstract Integer peopleInLine();

    @Nullable
    public abstract Boolean isLandanoPartner();

    @Nullable
    public abstract String calorieStatement();

    public abstract List<Long> discountIds();

    public abstract List<Reco> pickupRecos();

    public abstract List<Reco> deliveryRecos();

    /**
     * Picks the reco list for the given mode. With only two constants, the last branch is reached
     * only by a null type, and type.remoteName() then throws NullPointerException before the
     * IllegalArgumentException is built.
     */
    public List<Reco> recos(ServiceType type) {
        if (type == ServiceType.PICKUP) {
            return pickupRecos();
        } else if (type == ServiceType.DELIVERY) {
            return deliveryRecos();
        } else {
            throw new IllegalArgumentException("Unknown service type '" + type.remoteName() + "'.");
        }
    }

    /**
     * Details for each mode; it may hold entries for one mode, both or neither, and isLongEta
     * allows for that.
     */
    public abstract Map<ServiceType, ServiceInfo> serviceInfo();

    @Nullable
    public abstract String currency();

    /**
     * A true isComingSoon always returns false. Otherwise, if any of the five flags is null, the
     * answer is true. Otherwise DELIVERY uses the delivery pair of flags, and any other value,
     * including null, uses the general pair. Example: open=true, underMaintenance=false,
     * openForDelivery=false, underDeliveryMaintenance=false and comingSoon=false give true for
     * PICKUP and false for DELIVERY.
     */
    public boolean isAvailable(ServiceType serviceType) {
        if (isComingSoon() != null && isComingSoon()) {
            return false;
        } else if (isOpen() == null ||
                isOpenForDelivery() == null ||
                isUnderMaintenance() == null ||
                isUnderDeliveryMaintenance() == null ||
                isComingSoon() == null) {
            return true;
        } else {
            if (serviceType == ServiceType.DELIVERY) {
                return isOpenForDelivery() && !isUnderDeliveryMaintenance();
            }
            return isOpen() && !isUnderMaintenance();
        }
    }

    /**
     * Returns true only when the map has an entry for this mode and that entry's ServiceInfo has
     * isLongEta set; a missing entry or a missing map gives false.
     */
    public boolean isLongEta(ServiceType serviceType) {
        Map<ServiceType, ServiceInfo> serviceInfos = serviceInfo();
        if (serviceInfos != null) {
            ServiceInfo serviceInfo = serviceInfo().get(serviceType);
            return serviceInfo != null && serviceInfo.isLongEta();
        }
        return false;
    }

    /**
     * Record for one mode holding ETA text, a long-ETA flag, two optional description lines and a
     * minimum amount; eta and minimumAmount are required at build().
     */
    @AutoValue
    public abstract static class ServiceInfo implements Parcelable {

        public static Builder builder() {
            return new $AutoValue_Shop_ServiceInfo.Builder();
        }

        public abstract String eta();

        public abstract boolean isLongEta();

        @Nullable
        public abstract String descriptionLineOne();

        @Nullable
        public abstract String descriptionLineTwo();

        public abstract BigDecimal minimumAmount();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder eta(String eta);

            public abstract Builder isLongEta(boolean isLongEta);

            public abstract Builder descriptionLineOne(String descriptionLineOne);

            public abstract Builder descriptionLineTwo(String descriptionLineTwo);

            public abstract Builder minimumAmount(BigDecimal minimumAmount);

            public abstract ServiceInfo build();

        }

    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder isActive(Boolean isActive);

        public abstract Builder isGHShop(boolean isGHShop);

        public abstract Builder isMrd(boolean isMrd);

        public abstract Builder deliveryHack(boolean deliveryHack);

        public abstract Builder name(String name);

        public abstract Builder phones(List<String> phones);

        public abstract Builder daughterShops(List<DaughterShop> daughterShops);

        public abstract Builder type(Integer type);

        public abstract Builder isOpen(Boolean isOpen);

        public abstract Builder isOpenForDelivery(Boolean isOpenForDelivery);

        public abstract Builder isUnderMaintenance(Boolean isUnderMaintenance);

        public abstract Builder isUnderDeliveryMaintenance(Boolean isUnderDeliveryMaintenance);

        public abstract Builder isComingSoon(Boolean isComingSoon);

        public abstract Builder isLandanoRx(Boolean isLandanoRx);

        public abstract Builder description(String description);

        public abstract Builder workingHours(String workingHours);

        public abstract Builder address(String address);

        public abstract Builder location(Location location);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder peopleInLine(Integer peopleInLine);

        public abstract Builder isLandanoPartner(Boolean isLandanoPartner);

        public abstract Builder pickupRecos(List<Reco> pickupRecos);

        public abstract Builder deliveryRecos(List<Reco> deliveryRecos);

        public abstract Builder serviceInfo(Map<ServiceType, ServiceInfo> serviceInfo);

        public abstract Builder discountIds(List<Long> discountIds);

        public abstract Builder calorieStatement(String calorieStatement);

        public abstract Builder currency(String currency);

        public abstract Shop build();

    }

    public static final String CURRENCY_MEAL_PLAN = "M";

    public static final int TYPE_OFF_CAMPUS = 1;

    public static final int TYPE_ON_CAMPUS = 2;

}
