/*
 * Immutable AutoValue profile record, not Parcelable, holding contact details, boolean account
 * settings, optional campus and tender ids, notification preferences and an optional club
 * subscription. build() throws unless profileId, the three strings and the six flags are all set;
 * the five @Nullable properties default to null when left unset.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class UserInfo {

    public abstract long profileId();

    public abstract String fullName();

    public abstract String email();

    public abstract String phoneNumber();

    public abstract boolean emailReceipts();

    public abstract boolean smsNotifications();

    public abstract boolean twoStepsValidation();

    public abstract boolean isStudent();

    public abstract boolean hasPin();

    public abstract boolean isWaiter();

    /**
     * Boxed Long rather than long, so absence is null and is distinct from an id of zero; it must
     * be null-checked before unboxing.
     */
    @Nullable
    public abstract Long campusId();

    @Nullable
    public abstract Long landanoDeliveryTender();

    @Nullable
    public abstract Long landanoPickupTender();

    /**
     * May be null, which is distinct from an empty list, so code reading it must handle both
     * cases.
     */
    @Nullable
    public abstract List<NotificationPreference> notificationPreferences();

    /**
     * Nested UserClubSubscription, or null when none was given.
     */
    @Nullable
    public abstract UserClubSubscription clubSubscription();

    public static Builder builder() {
        return new AutoValue_UserInfo.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder profileId(long profileId);

        public abstract Builder fullName(String fullName);

        public abstract Builder email(String email);

        public abstract Builder phoneNumber(String phoneNumber);

        public abstract Builder emailReceipts(boolean emailReceipts);

        public abstract Builder smsNotifications(boolean smsNotifications);

        public abstract Builder twoStepsValidation(boolean twoStepsValidation);

        public abstract Builder isStudent(boolean isStudent);

        public abstract Builder hasPin(boolean hasPin);

        public abstract Builder isWaiter(boolean isWaiter);

        public abstract Builder campusId(@Nullable Long campusId);

        public abstract Builder landanoDeliveryTender(@Nullable Long landanoDeliveryTender);

        public abstract Builder landanoPickupTender(@Nullable Long landanoPickupTender);

        public abstract Builder notificationPreferences(List<NotificationPreference> notificationPreferences);

        public abstract Builder clubSubscription(@Nullable UserClubSubscription clubSubscription);

        public abstract UserInfo build();

    }

}
