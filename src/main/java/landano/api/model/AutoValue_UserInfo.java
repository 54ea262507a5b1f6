/*
 * Holds a user's profile as one immutable value: identity and contact strings, role and setting
 * flags, optional tender and campus ids, an optional nested club subscription, and an optional
 * list of notification preferences. Equality, hashing and the text form cover all fifteen fields,
 * in the same order in each method. Instances are created only through the nested Builder, whose
 * build() requires ten fields and leaves the five nullable ones optional. The Builder's copy
 * constructor supports rebuilding an existing value with some fields changed.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_UserInfo extends UserInfo {

  private final long profileId;

  private final String phoneNumber;

  private final boolean isWaiter;

  private final String fullName;

  /**
   * Kept as a boxed Long so that "no tender" (null) is distinct from an id of 0.
   */
  @Nullable
  private final Long landanoPickupTender;

  @Nullable
  private final Long landanoDeliveryTender;

  private final boolean isStudent;

  private final String email;

  @Nullable
  private final Long campusId;

  /**
   * Nested value, so this object's equality and hash depend on the subscription's own equals and
   * hashCode.
   */
  @Nullable
  private final UserClubSubscription clubSubscription;

  private final boolean emailReceipts;

  private final boolean smsNotifications;

  private final boolean hasPin;

  private final boolean twoStepsValidation;

  /**
   * The list is stored as passed and is not copied. List.equals is order-sensitive, so the same
   * preferences in a different order make two UserInfo values unequal.
   */
  @Nullable
  private final List<NotificationPreference> notificationPreferences;

  /**
   * This constructor does no null checks of its own. phoneNumber, fullName and email are non-null
   * only because build() refuses to get here without them.
   */
  private AutoValue_UserInfo(
      long profileId,
      String phoneNumber,
      boolean isWaiter,
      String fullName,
      @Nullable Long landanoPickupTender,
      @Nullable Long landanoDeliveryTender,
      boolean isStudent,
      String email,
      @Nullable Long campusId,
      @Nullable UserClubSubscription clubSubscription,
      boolean emailReceipts,
      boolean smsNotifications,
      boolean hasPin,
      boolean twoStepsValidation,
      @Nullable List<NotificationPreference> notificationPreferences) {
    this.profileId = profileId;
    this.phoneNumber = phoneNumber;
    this.isWaiter = isWaiter;
    this.fullName = fullName;
    this.landanoPickupTender = landanoPickupTender;
    this.landanoDeliveryTender = landanoDeliveryTender;
    this.isStudent = isStudent;
    this.email = email;
    this.campusId = campusId;
    this.clubSubscription = clubSubscription;
    this.emailReceipts = emailReceipts;
    this.smsNotifications = smsNotifications;
    this.hasPin = hasPin;
    this.twoStepsValidation = twoStepsValidation;
    this.notificationPreferences = notificationPreferences;
  }

  @Override
  public long profileId() {
    return profileId;
  }

  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public boolean isWaiter() {
    return isWaiter;
  }

  @Override
  public String fullName() {
    return fullName;
  }

  @Nullable
  @Override
  public Long landanoPickupTender() {
    return landanoPickupTender;
  }

  @Nullable
  @Override
  public Long landanoDeliveryTender() {
    return landanoDeliveryTender;
  }

  @Override
  public boolean isStudent() {
    return isStudent;
  }

  @Override
  public String email() {
    return email;
  }

  @Nullable
  @Override
  public Long campusId() {
    return campusId;
  }

  @Nullable
  @Override
  public UserClubSubscription clubSubscription() {
    return clubSubscription;
  }

  @Override
  public boolean emailReceipts() {
    return emailReceipts;
  }

  @Override
  public boolean smsNotifications() {
    return smsNotifications;
  }

  @Override
  public boolean hasPin() {
    return hasPin;
  }

  @Override
  public boolean twoStepsValidation() {
    return twoStepsValidation;
  }

  @Nullable
  @Override
  public List<NotificationPreference> notificationPreferences() {
    return notificationPreferences;
  }

  /**
   * The text includes the phone number and email as they are. The nested subscription and list
   * print through their own toString.
   */
  @Override
  public String toString() {
    return "UserInfo{"
        + "profileId=" + profileId + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "isWaiter=" + isWaiter + ", "
        + "fullName=" + fullName + ", "
        + "landanoPickupTender=" + landanoPickupTender + ", "
        + "landanoDeliveryTender=" + landanoDeliveryTender + ", "
        + "isStudent=" + isStudent + ", "
        + "email=" + email + ", "
        + "campusId=" + campusId + ", "
        + "clubSubscription=" + clubSubscription + ", "
        + "emailReceipts=" + emailReceipts + ", "
        + "smsNotifications=" + smsNotifications + ", "
        + "hasPin=" + hasPin + ", "
        + "twoStepsValidation=" + twoStepsValidation + ", "
        + "notificationPreferences=" + notificationPreferences
        + "}";
  }

  /**
   * phoneNumber, fullName and email are compared by calling equals on them directly, with no null
   * guard. That relies on build() having ensured they are non-null. The nullable fields are
   * guarded so that null matches only null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserInfo) {
      UserInfo that = (UserInfo) o;
      return (this.profileId == that.profileId())
          && (this.phoneNumber.equals(that.phoneNumber()))
          && (this.isWaiter == that.isWaiter())
          && (this.fullName.equals(that.fullName()))
          && (this.landanoPickupTender == null ? that.landanoPickupTender() == null : this.landanoPickupTender.equals(that.landanoPickupTender()))
          && (this.landanoDeliveryTender == null ? that.landanoDeliveryTender() == null : this.landanoDeliveryTender.equals(that.landanoDeliveryTender()))
          && (this.isStudent == that.isStudent())
          && (this.email.equals(that.email()))
          && (this.campusId == null ? that.campusId() == null : this.campusId.equals(that.campusId()))
          && (this.clubSubscription == null ? that.clubSubscription() == null : this.clubSubscription.equals(that.clubSubscription()))
          && (this.emailReceipts == that.emailReceipts())
          && (this.smsNotifications == that.smsNotifications())
          && (this.hasPin == that.hasPin())
          && (this.twoStepsValidation == that.twoStepsValidation())
          && (this.notificationPreferences == null ? that.notificationPreferences() == null : this.notificationPreferences.equals(that.notificationPreferences()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR step for all fifteen fields, in equals order.
   * Strings are hashed without a null check, for the same reason as in equals. Null optional
   * fields add 0, and each boolean adds 1231 or 1237.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (profileId >>> 32) ^ profileId;
    h *= 1000003;
    h ^= phoneNumber.hashCode();
    h *= 1000003;
    h ^= isWaiter ? 1231 : 1237;
    h *= 1000003;
    h ^= fullName.hashCode();
    h *= 1000003;
    h ^= (landanoPickupTender == null) ? 0 : landanoPickupTender.hashCode();
    h *= 1000003;
    h ^= (landanoDeliveryTender == null) ? 0 : landanoDeliveryTender.hashCode();
    h *= 1000003;
    h ^= isStudent ? 1231 : 1237;
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= (campusId == null) ? 0 : campusId.hashCode();
    h *= 1000003;
    h ^= (clubSubscription == null) ? 0 : clubSubscription.hashCode();
    h *= 1000003;
    h ^= emailReceipts ? 1231 : 1237;
    h *= 1000003;
    h ^= smsNotifications ? 1231 : 1237;
    h *= 1000003;
    h ^= hasPin ? 1231 : 1237;
    h *= 1000003;
    h ^= twoStepsValidation ? 1231 : 1237;
    h *= 1000003;
    h ^= (notificationPreferences == null) ? 0 : notificationPreferences.hashCode();
    return h;
  }

  /**
   * Every field is a wrapper or reference that starts as null. build() uses this to find required
   * values that were never set.
   */
  static final class Builder extends UserInfo.Builder {
    private Long profileId;
    private String phoneNumber;
    private Boolean isWaiter;
    private String fullName;
    private Long landanoPickupTender;
    private Long landanoDeliveryTender;
    private Boolean isStudent;
    private String email;
    private Long campusId;
    private UserClubSubscription clubSubscription;
    private Boolean emailReceipts;
    private Boolean smsNotifications;
    private Boolean hasPin;
    private Boolean twoStepsValidation;
    private List<NotificationPreference> notificationPreferences;
    Builder() {
    }
    /**
     * The copy shares the source's subscription and list objects. Changing that list afterwards
     * affects both values.
     */
    Builder(UserInfo source) {
      this.profileId = source.profileId();
      this.phoneNumber = source.phoneNumber();
      this.isWaiter = source.isWaiter();
      this.fullName = source.fullName();
      this.landanoPickupTender = source.landanoPickupTender();
      this.landanoDeliveryTender = source.landanoDeliveryTender();
      this.isStudent = source.isStudent();
      this.email = source.email();
      this.campusId = source.campusId();
      this.clubSubscription = source.clubSubscription();
      this.emailReceipts = source.emailReceipts();
      this.smsNotifications = source.smsNotifications();
      this.hasPin = source.hasPin();
      this.twoStepsValidation = source.twoStepsValidation();
      this.notificationPreferences = source.notificationPreferences();
    }
    @Override
    public UserInfo.Builder profileId(long profileId) {
      this.profileId = profileId;
      return this;
    }
    @Override
    public UserInfo.Builder phoneNumber(String phoneNumber) {
      // The setter accepts null without checking. A null phone number is reported only when
      // build() runs.
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public UserInfo.Builder isWaiter(boolean isWaiter) {
      this.isWaiter = isWaiter;
      return this;
    }
    @Override
    public UserInfo.Builder fullName(String fullName) {
      this.fullName = fullName;
      return this;
    }
    @Override
    public UserInfo.Builder landanoPickupTender(@Nullable Long landanoPickupTender) {
      // Passing null clears the tender, because this field is optional.
      this.landanoPickupTender = landanoPickupTender;
      return this;
    }
    @Override
    public UserInfo.Builder landanoDeliveryTender(@Nullable Long landanoDeliveryTender) {
      this.landanoDeliveryTender = landanoDeliveryTender;
      return this;
    }
    @Override
    public UserInfo.Builder isStudent(boolean isStudent) {
      this.isStudent = isStudent;
      return this;
    }
    @Override
    public UserInfo.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public UserInfo.Builder campusId(@Nullable Long campusId) {
      this.campusId = campusId;
      return this;
    }
    @Override
    public UserInfo.Builder clubSubscription(@Nullable UserClubSubscription clubSubscription) {
      this.clubSubscription = clubSubscription;
      return this;
    }
    @Override
    public UserInfo.Builder emailReceipts(boolean emailReceipts) {
      this.emailReceipts = emailReceipts;
      return this;
    }
    @Override
    public UserInfo.Builder smsNotifications(boolean smsNotifications) {
      this.smsNotifications = smsNotifications;
      return this;
    }
    @Override
    public UserInfo.Builder hasPin(boolean hasPin) {
      this.hasPin = hasPin;
      return this;
    }
    @Override
    public UserInfo.Builder twoStepsValidation(boolean twoStepsValidation) {
      this.twoStepsValidation = twoStepsValidation;
      return this;
    }
    @Override
    public UserInfo.Builder notificationPreferences(@Nullable List<NotificationPreference> notificationPreferences) {
      this.notificationPreferences = notificationPreferences;
      return this;
    }
    /**
     * Checks the ten required fields in declaration order and reports them all at once. For
     * example, a builder with only profileId and email set throws "Missing required properties:
     * phoneNumber isWaiter fullName isStudent emailReceipts smsNotifications hasPin
     * twoStepsValidation". The two tenders, campusId, clubSubscription and notificationPreferences
     * may be null.
     */
    @Override
    public UserInfo build() {
      String missing = "";
      if (this.profileId == null) {
        missing += " profileId";
      }
      if (this.phoneNumber == null) {
        missing += " phoneNumber";
      }
      if (this.isWaiter == null) {
        missing += " isWaiter";
      }
      if (this.fullName == null) {
        missing += " fullName";
      }
      if (this.isStudent == null) {
        missing += " isStudent";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (this.emailReceipts == null) {
        missing += " emailReceipts";
      }
      if (this.smsNotifications == null) {
        missing += " smsNotifications";
      }
      if (this.hasPin == null) {
        missing += " hasPin";
      }
      if (this.twoStepsValidation == null) {
        missing += " twoStepsValidation";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserInfo(
          this.profileId,
          this.phoneNumber,
          this.isWaiter,
          this.fullName,
          this.landanoPickupTender,
          this.landanoDeliveryTender,
          this.isStudent,
          this.email,
          this.campusId,
          this.clubSubscription,
          this.emailReceipts,
          this.smsNotifications,
          this.hasPin,
          this.twoStepsValidation,
          this.notificationPreferences);
    }
  }

}
