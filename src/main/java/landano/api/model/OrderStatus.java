/*
 * Live status of one order, with helpers that decide whether tracking can stop. hasError() tests
 * whether an Error is attached, and isTerminal() combines that with isFinished().
 * availableOrderId() chooses between the two ids. The nested Stage type describes each step's
 * progress, texts and timing, and Error records a stage number with a title and description. Both
 * nested types have their own builders and are passed in through stages() and error().
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue public abstract class OrderStatus {

  @Nullable public abstract Long orderId();

  public abstract long internalOrderId();

  public abstract int stage();

  public abstract int remainingSeconds();

  public abstract boolean isPhoneAllowed();

  @Nullable public abstract String courierPhone();

  public abstract boolean enableChat();

  public abstract boolean isFinished();

  @Nullable public abstract Error error();

  @Nullable public abstract Float progress();

  @Nullable public abstract String remainingMinutes();

  @Nullable public abstract String pickupTime();

  @Nullable public abstract Integer positionInLine();

  @Nullable public abstract Integer positionInPrepQueue();

  public abstract List<Stage> stages();

  public abstract boolean isCfaButton();

  /**
   * Gives true exactly when error() is non-null; the Error's content is not inspected.
   */
  public boolean hasError() {
    if (error() == null) return false;
    return true;
  }

  /**
   * Example: isFinished() false with an Error set still gives true; only both false gives false.
   */
  public boolean isTerminal() {
    return isFinished() || hasError();
  }

  /** Returns the order id, falling back to the internal order id when it is absent. */
  public long availableOrderId() {
    // Example: orderId() null with internalOrderId() 42 gives 42, while orderId() 7 gives 7
    // whatever the internal id; the boxed value is unboxed only in the non-null branch.
    return (orderId() == null) ? internalOrderId() : orderId();
  }

  public static Builder builder() {
    return new AutoValue_OrderStatus.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder orderId(Long orderId);

    public abstract Builder internalOrderId(long internalOrderId);

    public abstract Builder stage(int orderStatus);

    public abstract Builder remainingSeconds(int remainingSeconds);

    public abstract Builder isPhoneAllowed(boolean isPhoneAllowed);

    public abstract Builder courierPhone(String courierPhone);

    public abstract Builder enableChat(boolean enableChat);

    public abstract Builder isFinished(boolean isFinished);

    public abstract Builder error(Error error);

    public abstract Builder progress(Float progress);

    public abstract Builder remainingMinutes(String remainingMinutes);

    public abstract Builder pickupTime(String pickUpTime);

    public abstract Builder positionInLine(Integer positionInLine);

    public abstract Builder positionInPrepQueue(Integer positionInPrepQueue);

    public abstract Builder stages(List<Stage> stages);

    public abstract Builder isCfaButton(boolean isCfaButton);

    public abstract OrderStatus build();
  }

  /**
   * One step in the order's timeline; only title and description are required, and progress,
   * remaining minutes and execution time may be null.
   */
  @AutoValue public abstract static class Stage {

    @Nullable public abstract Float progress();

    public abstract String title();

    public abstract String description();

    @Nullable public abstract Integer remainingMinutes();

    @Nullable public abstract Long executionTime();

    public static Builder builder() {
      return new AutoValue_OrderStatus_Stage.Builder();
    }

    @AutoValue.Builder public abstract static class Builder {

      public abstract Builder progress(Float progress);

      public abstract Builder title(String title);

      public abstract Builder description(String description);

      public abstract Builder remainingMinutes(Integer remainingMinutes);

      public abstract Builder executionTime(Long executionTime);

      public abstract Stage build();
    }
  }

  /**
   * Holds its own stage number as an int; nothing here links it to the outer stage() or to an
   * entry in stages().
   */
  @AutoValue public abstract static class Error {
    public abstract int stage();

    public abstract String title();

    public abstract String description();

    public static Builder builder() {
      return new AutoValue_OrderStatus_Error.Builder();
    }

    @AutoValue.Builder public abstract static class Builder {
      public abstract Builder stage(int orderStatus);

      public abstract Builder title(String title);

      public abstract Builder description(String description);

      public abstract Error build();
    }
  }
}
