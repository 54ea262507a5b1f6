/*
 * Bundles a success flag, an optional error text, an optional message and an optional list of
 * OrderStatusAction values into one immutable value. The Builder gathers them, either by hand or
 * copied from another RequestStatusResponse. build() throws only when the flag was never set.
 * equals and hashCode cover all four properties in declaration order, deferring to the list's own
 * equals and hashCode for actions.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Immutable value built only through Builder. isSuccessful must be set; both texts and the
 * actions list may be null.
 */
final class AutoValue_RequestStatusResponse extends RequestStatusResponse {

  private final boolean isSuccessful;
  private final String errorMessage;
  private final String message;
  /**
   * Holds the list reference exactly as the builder received it, with no copy. This value's
   * equality and hash therefore follow whatever that list contains when they run.
   */
  private final List<OrderStatusAction> actions;

  private AutoValue_RequestStatusResponse(
      boolean isSuccessful,
      @Nullable String errorMessage,
      @Nullable String message,
      @Nullable List<OrderStatusAction> actions) {
    this.isSuccessful = isSuccessful;
    this.errorMessage = errorMessage;
    this.message = message;
    this.actions = actions;
  }

  @Override
  public boolean isSuccessful() {
    return isSuccessful;
  }

  @Nullable
  @Override
  public String errorMessage() {
    return errorMessage;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Nullable
  @Override
  public List<OrderStatusAction> actions() {
    return actions;
  }

  @Override
  public String toString() {
    return "RequestStatusResponse{"
        + "isSuccessful=" + isSuccessful + ", "
        + "errorMessage=" + errorMessage + ", "
        + "message=" + message + ", "
        + "actions=" + actions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RequestStatusResponse) {
      RequestStatusResponse that = (RequestStatusResponse) o;
      // For actions, List.equals requires the same elements in the same order, so a reordered list
      // makes the responses unequal. A null list matches only null.
      return (this.isSuccessful == that.isSuccessful())
           && ((this.errorMessage == null) ? (that.errorMessage() == null) : this.errorMessage.equals(that.errorMessage()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && ((this.actions == null) ? (that.actions() == null) : this.actions.equals(that.actions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Runs four rounds of multiplying by 1000003 and then XORing. A null text or list contributes
    // 0, and actions relies on List.hashCode, which combines its elements' hashes in order.
    int h = 1;
    h *= 1000003;
    h ^= isSuccessful ? 1231 : 1237;
    h *= 1000003;
    h ^= (errorMessage == null) ? 0 : errorMessage.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= (actions == null) ? 0 : actions.hashCode();
    return h;
  }

  static final class Builder extends RequestStatusResponse.Builder {
    private Boolean isSuccessful;
    private String errorMessage;
    private String message;
    private List<OrderStatusAction> actions;
    Builder() {
    }
    /**
     * Copies the four properties from source, and the actions list is shared by reference rather
     * than duplicated.
     */
    Builder(RequestStatusResponse source) {
      this.isSuccessful = source.isSuccessful();
      this.errorMessage = source.errorMessage();
      this.message = source.message();
      this.actions = source.actions();
    }
    @Override
    public RequestStatusResponse.Builder isSuccessful(boolean isSuccessful) {
      this.isSuccessful = isSuccessful;
      return this;
    }
    @Override
    public RequestStatusResponse.Builder errorMessage(@Nullable String errorMessage) {
      this.errorMessage = errorMessage;
      return this;
    }
    @Override
    public RequestStatusResponse.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }
    @Override
    public RequestStatusResponse.Builder actions(@Nullable List<OrderStatusAction> actions) {
      this.actions = actions;
      return this;
    }
    @Override
    public RequestStatusResponse build() {
      // Only isSuccessful is mandatory, and without it build() throws "Missing required
      // properties: isSuccessful".
      String missing = "";
      if (this.isSuccessful == null) {
        missing += " isSuccessful";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RequestStatusResponse(
          this.isSuccessful,
          this.errorMessage,
          this.message,
          this.actions);
    }
  }

}
