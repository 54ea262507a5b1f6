/*
 * Holds one order-status snapshot as sixteen values that are fixed at construction and read back
 * through accessor methods, with value-based equality, hashing and a readable string form. The
 * only code that creates instances is the nested Builder. Its setters fill boxed slots, and
 * build() refuses to create anything unless internalOrderId, stages, isCfaButton,
 * remainingSeconds, isFinished, stage, isPhoneAllowed and enableChat were all set. The Builder can
 * also start from an existing OrderStatus, so a caller can copy a snapshot, change a few values
 * and build a new one while the original's final fields stay as they were. Nullable values that
 * are never set stay null.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import java.util.List;

final class AutoValue_OrderStatus extends OrderStatus {

  /**
   * Nullable and boxed, unlike internalOrderId below, which is a primitive that must be supplied
   * before build() succeeds.
   */
  private final Long orderId;
  private final long internalOrderId;
  /**
   * Never null once built, because build() refuses a missing list; equals() and hashCode() call
   * methods on it with no null check.
   */
  private final List<OrderStatus.Stage> stages;
  private final boolean isCfaButton;
  /**
   * Kept as a String while remainingSeconds is an int; the two are set independently and nothing
   * here keeps them in step.
   */
  private final String remainingMinutes;
  private final int remainingSeconds;
  private final boolean isFinished;
  private final int stage;
  private final Float progress;
  private final OrderStatus.Error error;
  private final String courierPhone;
  private final boolean isPhoneAllowed;
  private final boolean enableChat;
  private final Integer positionInLine;
  private final Integer positionInPrepQueue;
  private final String pickupTime;

  /**
   * Private, so it is reached only from Builder.build(), which has already checked that stages and
   * every primitive value were supplied; the nullable arguments are stored as given, null
   * included.
   */
  private AutoValue_OrderStatus(
      @Nullable Long orderId,
      long internalOrderId,
      List<OrderStatus.Stage> stages,
      boolean isCfaButton,
      @Nullable String remainingMinutes,
      int remainingSeconds,
      boolean isFinished,
      int stage,
      @Nullable Float progress,
      @Nullable OrderStatus.Error error,
      @Nullable String courierPhone,
      boolean isPhoneAllowed,
      boolean enableChat,
      @Nullable Integer positionInLine,
      @Nullable Integer positionInPrepQueue,
      @Nullable String pickupTime) {
    this.orderId = orderId;
    this.internalOrderId = internalOrderId;
    this.stages = stages;
    this.isCfaButton = isCfaButton;
    this.remainingMinutes = remainingMinutes;
    this.remainingSeconds = remainingSeconds;
    this.isFinished = isFinished;
    this.stage = stage;
    this.progress = progress;
    this.error = error;
    this.courierPhone = courierPhone;
    this.isPhoneAllowed = isPhoneAllowed;
    this.enableChat = enableChat;
    this.positionInLine = positionInLine;
    this.positionInPrepQueue = positionInPrepQueue;
    this.pickupTime = pickupTime;
  }

  @Nullable
  @Override
  public Long orderId() {
    return orderId;
  }

  @Override
  public long internalOrderId() {
    return internalOrderId;
  }

  @Override
  public List<OrderStatus.Stage> stages() {
    return stages;
  }

  @Override
  public boolean isCfaButton() {
    return isCfaButton;
  }

  @Nullable
  @Override
  public String remainingMinutes() {
    return remainingMinutes;
  }

  @Override
  public int remainingSeconds() {
    return remainingSeconds;
  }

  @Override
  public boolean isFinished() {
    return isFinished;
  }

  @Override
  public int stage() {
    return stage;
  }

  @Nullable
  @Override
  public Float progress() {
    return progress;
  }

  @Nullable
  @Override
  public OrderStatus.Error error() {
    return error;
  }

  @Nullable
  @Override
  public String courierPhone() {
    return courierPhone;
  }

  @Override
  public boolean isPhoneAllowed() {
    return isPhoneAllowed;
  }

  @Override
  public boolean enableChat() {
    return enableChat;
  }

  @Nullable
  @Override
  public Integer positionInLine() {
    return positionInLine;
  }

  @Nullable
  @Override
  public Integer positionInPrepQueue() {
    return positionInPrepQueue;
  }

  @Nullable
  @Override
  public String pickupTime() {
    return pickupTime;
  }

  /**
   * Lists every field in declaration order; a null field prints as the text null, and stages and
   * error contribute their own toString() output.
   */
  @Override
  public String toString() {
    return "OrderStatus{"
         + "orderId=" + orderId + ", "
         + "internalOrderId=" + internalOrderId + ", "
         + "stages=" + stages + ", "
         + "isCfaButton=" + isCfaButton + ", "
         + "remainingMinutes=" + remainingMinutes + ", "
         + "remainingSeconds=" + remainingSeconds + ", "
         + "isFinished=" + isFinished + ", "
         + "stage=" + stage + ", "
         + "progress=" + progress + ", "
         + "error=" + error + ", "
         + "courierPhone=" + courierPhone + ", "
         + "isPhoneAllowed=" + isPhoneAllowed + ", "
         + "enableChat=" + enableChat + ", "
         + "positionInLine=" + positionInLine + ", "
         + "positionInPrepQueue=" + positionInPrepQueue + ", "
         + "pickupTime=" + pickupTime
        + "}";
  }

  /**
   * Compares against any OrderStatus, not only this class, and reads the other side through its
   * accessors, so a different implementation that holds the same values counts as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderStatus) {
      OrderStatus that = (OrderStatus) o;
      // A nullable field matches only when both sides are null or equals() agrees. progress goes
      // through Float.equals, so NaN equals NaN but 0.0f and -0.0f differ. The && chain stops at
      // the first mismatch.
      return ((this.orderId == null) ? (that.orderId() == null) : this.orderId.equals(that.orderId()))
           && (this.internalOrderId == that.internalOrderId())
           && (this.stages.equals(that.stages()))
           && (this.isCfaButton == that.isCfaButton())
           && ((this.remainingMinutes == null) ? (that.remainingMinutes() == null) : this.remainingMinutes.equals(that.remainingMinutes()))
           && (this.remainingSeconds == that.remainingSeconds())
           && (this.isFinished == that.isFinished())
           && (this.stage == that.stage())
           && ((this.progress == null) ? (that.progress() == null) : this.progress.equals(that.progress()))
           && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
           && ((this.courierPhone == null) ? (that.courierPhone() == null) : this.courierPhone.equals(that.courierPhone()))
           && (this.isPhoneAllowed == that.isPhoneAllowed())
           && (this.enableChat == that.enableChat())
           && ((this.positionInLine == null) ? (that.positionInLine() == null) : this.positionInLine.equals(that.positionInLine()))
           && ((this.positionInPrepQueue == null) ? (that.positionInPrepQueue() == null) : this.positionInPrepQueue.equals(that.positionInPrepQueue()))
           && ((this.pickupTime == null) ? (that.pickupTime() == null) : this.pickupTime.equals(that.pickupTime()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each field, in the same order equals() uses, multiplies by 1000003 and
   * XORs in that field's hash, so objects that are equal under equals() always hash alike.
   * Overflow simply wraps, and a null field contributes 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (orderId == null) ? 0 : orderId.hashCode();
    h *= 1000003;
    // Folds the long into 32 bits the way Long.hashCode does. For 4294967297 (2^32 + 1) the shift
    // gives 1, and 1 XOR 4294967297 is 4294967296. The compound assignment keeps only the low 32
    // bits, which here are 0.
    h ^= (internalOrderId >>> 32) ^ internalOrderId;
    h *= 1000003;
    h ^= stages.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= isCfaButton ? 1231 : 1237;
    h *= 1000003;
    h ^= (remainingMinutes == null) ? 0 : remainingMinutes.hashCode();
    h *= 1000003;
    h ^= remainingSeconds;
    h *= 1000003;
    h ^= isFinished ? 1231 : 1237;
    h *= 1000003;
    h ^= stage;
    h *= 1000003;
    h ^= (progress == null) ? 0 : progress.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    h *= 1000003;
    h ^= (courierPhone == null) ? 0 : courierPhone.hashCode();
    h *= 1000003;
    h ^= isPhoneAllowed ? 1231 : 1237;
    h *= 1000003;
    h ^= enableChat ? 1231 : 1237;
    h *= 1000003;
    h ^= (positionInLine == null) ? 0 : positionInLine.hashCode();
    h *= 1000003;
    h ^= (positionInPrepQueue == null) ? 0 : positionInPrepQueue.hashCode();
    h *= 1000003;
    h ^= (pickupTime == null) ? 0 : pickupTime.hashCode();
    return h;
  }

  /**
   * Collects values one setter at a time. Each setter overwrites any earlier value and returns
   * this so calls can be chained. Nothing is validated until build(), and the fields are plain and
   * unsynchronized.
   */
  static final class Builder extends OrderStatus.Builder {
    /**
     * Every slot is boxed, even for primitive properties, so null can mean "not set yet" and
     * build() can tell a missing value from 0 or false.
     */
    private Long orderId;
    private Long internalOrderId;
    private List<OrderStatus.Stage> stages;
    private Boolean isCfaButton;
    private String remainingMinutes;
    private Integer remainingSeconds;
    private Boolean isFinished;
    private Integer stage;
    private Float progress;
    private OrderStatus.Error error;
    private String courierPhone;
    private Boolean isPhoneAllowed;
    private Boolean enableChat;
    private Integer positionInLine;
    private Integer positionInPrepQueue;
    private String pickupTime;
    Builder() {
    }
    /**
     * Seeds every slot from source, so all required values start out present and build() succeeds
     * unless a later stages(null) call clears the list.
     */
    Builder(OrderStatus source) {
      this.orderId = source.orderId();
      this.internalOrderId = source.internalOrderId();
      this.stages = source.stages();
      this.isCfaButton = source.isCfaButton();
      this.remainingMinutes = source.remainingMinutes();
      this.remainingSeconds = source.remainingSeconds();
      this.isFinished = source.isFinished();
      this.stage = source.stage();
      this.progress = source.progress();
      this.error = source.error();
      this.courierPhone = source.courierPhone();
      this.isPhoneAllowed = source.isPhoneAllowed();
      this.enableChat = source.enableChat();
      this.positionInLine = source.positionInLine();
      this.positionInPrepQueue = source.positionInPrepQueue();
      this.pickupTime = source.pickupTime();
    }
    @Override
    public OrderStatus.Builder orderId(@Nullable Long orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public OrderStatus.Builder internalOrderId(long internalOrderId) {
      this.internalOrderId = internalOrderId;
      return this;
    }
    @Override
    public OrderStatus.Builder stages(List<OrderStatus.Stage> stages) {
      this.stages = stages;
      return this;
    }
    @Override
    public OrderStatus.Builder isCfaButton(boolean isCfaButton) {
      this.isCfaButton = isCfaButton;
      return this;
    }
    @Override
    public OrderStatus.Builder remainingMinutes(@Nullable String remainingMinutes) {
      this.remainingMinutes = remainingMinutes;
      return this;
    }
    @Override
    public OrderStatus.Builder remainingSeconds(int remainingSeconds) {
      this.remainingSeconds = remainingSeconds;
      return this;
    }
    @Override
    public OrderStatus.Builder isFinished(boolean isFinished) {
      this.isFinished = isFinished;
      return this;
    }
    @Override
    public OrderStatus.Builder stage(int stage) {
      this.stage = stage;
      return this;
    }
    @Override
    public OrderStatus.Builder progress(@Nullable Float progress) {
      this.progress = progress;
      return this;
    }
    @Override
    public OrderStatus.Builder error(@Nullable OrderStatus.Error error) {
      this.error = error;
      return this;
    }
    @Override
    public OrderStatus.Builder courierPhone(@Nullable String courierPhone) {
      this.courierPhone = courierPhone;
      return this;
    }
    @Override
    public OrderStatus.Builder isPhoneAllowed(boolean isPhoneAllowed) {
      this.isPhoneAllowed = isPhoneAllowed;
      return this;
    }
    @Override
    public OrderStatus.Builder enableChat(boolean enableChat) {
      this.enableChat = enableChat;
      return this;
    }
    @Override
    public OrderStatus.Builder positionInLine(@Nullable Integer positionInLine) {
      this.positionInLine = positionInLine;
      return this;
    }
    @Override
    public OrderStatus.Builder positionInPrepQueue(@Nullable Integer positionInPrepQueue) {
      this.positionInPrepQueue = positionInPrepQueue;
      return this;
    }
    @Override
    public OrderStatus.Builder pickupTime(@Nullable String pickupTime) {
      this.pickupTime = pickupTime;
      return this;
    }
    @Override
    public OrderStatus build() {
      // Gathers the names of unset required values, space-separated, in a fixed order. For
      // example, if only stages and stage are left unset, the message reads "Missing required
      // properties: stages stage".
      String missing = "";
      if (this.internalOrderId == null) {
        missing += " internalOrderId";
      }
      if (this.stages == null) {
        missing += " stages";
      }
      if (this.isCfaButton == null) {
        missing += " isCfaButton";
      }
      if (this.remainingSeconds == null) {
        missing += " remainingSeconds";
      }
      if (this.isFinished == null) {
        missing += " isFinished";
      }
      if (this.stage == null) {
        missing += " stage";
      }
      if (this.isPhoneAllowed == null) {
        missing += " isPhoneAllowed";
      }
      if (this.enableChat == null) {
        missing += " enableChat";
      }
      // Throws before any object exists, so no half-filled OrderStatus is ever created; the
      // nullable values are not checked at all.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed slots unbox into primitive parameters here, and the checks above are what keep
      // that unboxing from throwing NullPointerException.
      return new AutoValue_OrderStatus(
          this.orderId,
          this.internalOrderId,
          this.stages,
          this.isCfaButton,
          this.remainingMinutes,
          this.remainingSeconds,
          this.isFinished,
          this.stage,
          this.progress,
          this.error,
          this.courierPhone,
          this.isPhoneAllowed,
          this.enableChat,
          this.positionInLine,
          this.positionInPrepQueue,
          this.pickupTime);
    }
  }

}
