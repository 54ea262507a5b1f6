/*
 * Holds one club subscription as an immutable value: two required ids, a required recurrence flag
 * and three optional dates, with equality, hashing and a text form all based on those values.
 * Instances are created only through the nested Builder. The Builder keeps every field in a
 * nullable wrapper so that a field never set stays null. Its build() rejects a missing id,
 * tenderId or isRecurrent before it calls the private constructor. Builder(source) copies an
 * existing instance so that one field can be changed and the value rebuilt.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import java.util.Date;

final class AutoValue_UserClubSubscription extends UserClubSubscription {

  private final long id;

  private final long tenderId;

  private final boolean isRecurrent;

  @Nullable
  private final Date startDate;

  @Nullable
  private final Date endDate;

  @Nullable
  private final Date nextBillingDate;

  /**
   * Its only caller in this class is Builder.build(), which has already checked the three required
   * values. The Date references are stored as given, so later changes to a caller's Date object
   * show up here.
   */
  private AutoValue_UserClubSubscription(
      long id,
      long tenderId,
      boolean isRecurrent,
      @Nullable Date startDate,
      @Nullable Date endDate,
      @Nullable Date nextBillingDate) {
    this.id = id;
    this.tenderId = tenderId;
    this.isRecurrent = isRecurrent;
    this.startDate = startDate;
    this.endDate = endDate;
    this.nextBillingDate = nextBillingDate;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public long tenderId() {
    return tenderId;
  }

  @Override
  public boolean isRecurrent() {
    return isRecurrent;
  }

  @Nullable
  @Override
  public Date startDate() {
    return startDate;
  }

  @Nullable
  @Override
  public Date endDate() {
    return endDate;
  }

  @Nullable
  @Override
  public Date nextBillingDate() {
    return nextBillingDate;
  }

  @Override
  public String toString() {
    return "UserClubSubscription{"
         + "id=" + id + ", "
         + "tenderId=" + tenderId + ", "
         + "isRecurrent=" + isRecurrent + ", "
         + "startDate=" + startDate + ", "
         + "endDate=" + endDate + ", "
         + "nextBillingDate=" + nextBillingDate
        + "}";
  }

  /**
   * Compares against any UserClubSubscription through its accessors, not just this class, so
   * another subclass with the same values counts as equal. Dates are compared with Date.equals,
   * and a null date matches only a null date.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserClubSubscription) {
      UserClubSubscription that = (UserClubSubscription) o;
      return (this.id == that.id())
           && (this.tenderId == that.tenderId())
           && (this.isRecurrent == that.isRecurrent())
           && (this.startDate == null ? that.startDate() == null : this.startDate.equals(that.startDate()))
           && (this.endDate == null ? that.endDate() == null : this.endDate.equals(that.endDate()))
           && (this.nextBillingDate == null ? that.nextBillingDate() == null : this.nextBillingDate.equals(that.nextBillingDate()));
    }
    return false;
  }

  /**
   * Multiplies by 1000003 and then XORs in each field, in the same order as equals, so that equal
   * values give equal hashes. For id=5 the first step gives 1 * 1000003 = 1000003, and 1000003 ^ 5
   * = 1000006. Longs fold their high 32 bits into the low bits, and the compound ^= narrows the
   * result to int. Booleans use 1231/1237, as Boolean.hashCode does, and null dates add 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (tenderId >>> 32) ^ tenderId;
    h *= 1000003;
    h ^= isRecurrent ? 1231 : 1237;
    h *= 1000003;
    h ^= (startDate == null) ? 0 : startDate.hashCode();
    h *= 1000003;
    h ^= (endDate == null) ? 0 : endDate.hashCode();
    h *= 1000003;
    h ^= (nextBillingDate == null) ? 0 : nextBillingDate.hashCode();
    return h;
  }

  /**
   * The wrapper fields start as null, which lets build() tell a value never set apart from a real
   * 0 or false.
   */
  static final class Builder extends UserClubSubscription.Builder {
    private Long id;
    private Long tenderId;
    private Boolean isRecurrent;
    private Date startDate;
    private Date endDate;
    private Date nextBillingDate;
    Builder() {
    }
    /**
     * The copy shares the source's Date objects rather than cloning them.
     */
    Builder(UserClubSubscription source) {
      this.id = source.id();
      this.tenderId = source.tenderId();
      this.isRecurrent = source.isRecurrent();
      this.startDate = source.startDate();
      this.endDate = source.endDate();
      this.nextBillingDate = source.nextBillingDate();
    }
    @Override
    public UserClubSubscription.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public UserClubSubscription.Builder tenderId(long tenderId) {
      this.tenderId = tenderId;
      return this;
    }
    @Override
    public UserClubSubscription.Builder isRecurrent(boolean isRecurrent) {
      this.isRecurrent = isRecurrent;
      return this;
    }
    @Override
    public UserClubSubscription.Builder startDate(@Nullable Date startDate) {
      this.startDate = startDate;
      return this;
    }
    @Override
    public UserClubSubscription.Builder endDate(@Nullable Date endDate) {
      this.endDate = endDate;
      return this;
    }
    @Override
    public UserClubSubscription.Builder nextBillingDate(@Nullable Date nextBillingDate) {
      this.nextBillingDate = nextBillingDate;
      return this;
    }
    /**
     * Gathers the name of every unset required property into one message. If neither id nor
     * tenderId was set, it throws "Missing required properties: id tenderId". The dates may stay
     * null. Because of this check, unboxing the Long and Boolean fields in the constructor call
     * cannot hit a null.
     */
    @Override
    public UserClubSubscription build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.tenderId == null) {
        missing += " tenderId";
      }
      if (this.isRecurrent == null) {
        missing += " isRecurrent";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserClubSubscription(
          this.id,
          this.tenderId,
          this.isRecurrent,
          this.startDate,
          this.endDate,
          this.nextBillingDate);
    }
  }

}
