/*
 * Bundles six values into an immutable value: an id, an optional internal order id, a finished
 * flag, an int progress, a required info text and an optional error text. The nested Builder
 * requires four of them, while internalOrderId and error may be left unset and stay null. equals
 * and hashCode handle the two optional values null-safely, so an unset error matches only another
 * unset error.
 */
package landano.api.model;

import android.support.annotation.Nullable;

/**
 * Immutable value with a builder. progressInfo must be non-null; internalOrderId and error may be
 * null.
 */
abstract class $AutoValue_OrderProgress extends OrderProgress {

  private final long id;
  /**
   * A boxed Long so that null can stand for absent. It is compared with Long.equals, not ==, so
   * two distinct boxes holding the same number are equal.
   */
  private final Long internalOrderId;
  private final boolean isFinished;
  private final int progress;
  private final String progressInfo;
  private final String error;

  $AutoValue_OrderProgress(
      long id,
      @Nullable Long internalOrderId,
      boolean isFinished,
      int progress,
      String progressInfo,
      @Nullable String error) {
    this.id = id;
    this.internalOrderId = internalOrderId;
    this.isFinished = isFinished;
    // Stored without a range check, so negative values or values above 100 are kept as given.
    this.progress = progress;
    if (progressInfo == null) {
      throw new NullPointerException("Null progressInfo");
    }
    this.progressInfo = progressInfo;
    this.error = error;
  }

  @Override
  public long id() {
    return id;
  }

  @Nullable
  @Override
  public Long internalOrderId() {
    return internalOrderId;
  }

  @Override
  public boolean isFinished() {
    return isFinished;
  }

  @Override
  public int progress() {
    return progress;
  }

  @Override
  public String progressInfo() {
    return progressInfo;
  }

  @Nullable
  @Override
  public String error() {
    return error;
  }

  @Override
  public String toString() {
    return "OrderProgress{"
        + "id=" + id + ", "
        + "internalOrderId=" + internalOrderId + ", "
        + "isFinished=" + isFinished + ", "
        + "progress=" + progress + ", "
        + "progressInfo=" + progressInfo + ", "
        + "error=" + error
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderProgress) {
      OrderProgress that = (OrderProgress) o;
      // Compares the optional Long and String null-safely, and compares progressInfo with plain
      // equals because the constructor guarantees it is non-null.
      return (this.id == that.id())
           && ((this.internalOrderId == null) ? (that.internalOrderId() == null) : this.internalOrderId.equals(that.internalOrderId()))
           && (this.isFinished == that.isFinished())
           && (this.progress == that.progress())
           && (this.progressInfo.equals(that.progressInfo()))
           && ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= (internalOrderId == null) ? 0 : internalOrderId.hashCode();
    h *= 1000003;
    h ^= isFinished ? 1231 : 1237;
    h *= 1000003;
    // The int progress is XORed in directly with no folding, and a null internalOrderId or error
    // contributes 0.
    h ^= progress;
    h *= 1000003;
    h ^= progressInfo.hashCode();
    h *= 1000003;
    h ^= (error == null) ? 0 : error.hashCode();
    return h;
  }

  static final class Builder extends OrderProgress.Builder {
    private Long id;
    /**
     * Not checked in build(), so leaving it unset is allowed, and the built value then returns
     * null from internalOrderId().
     */
    private Long internalOrderId;
    private Boolean isFinished;
    private Integer progress;
    private String progressInfo;
    private String error;
    Builder() {
    }
    Builder(OrderProgress source) {
      this.id = source.id();
      this.internalOrderId = source.internalOrderId();
      this.isFinished = source.isFinished();
      this.progress = source.progress();
      this.progressInfo = source.progressInfo();
      this.error = source.error();
    }
    @Override
    public OrderProgress.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public OrderProgress.Builder internalOrderId(@Nullable Long internalOrderId) {
      this.internalOrderId = internalOrderId;
      return this;
    }
    @Override
    public OrderProgress.Builder isFinished(boolean isFinished) {
      this.isFinished = isFinished;
      return this;
    }
    @Override
    public OrderProgress.Builder progress(int progress) {
      this.progress = progress;
      return this;
    }
    @Override
    public OrderProgress.Builder progressInfo(String progressInfo) {
      this.progressInfo = progressInfo;
      return this;
    }
    @Override
    public OrderProgress.Builder error(@Nullable String error) {
      this.error = error;
      return this;
    }
    @Override
    public OrderProgress build() {
      // Only id, isFinished, progress and progressInfo are checked. A builder with nothing set
      // fails with "Missing required properties: id isFinished progress progressInfo".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.isFinished == null) {
        missing += " isFinished";
      }
      if (this.progress == null) {
        missing += " progress";
      }
      if (this.progressInfo == null) {
        missing += " progressInfo";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes id, isFinished and progress into the primitive constructor parameters; the
      // missing-property check above ensures none of them is null at this point.
      return new AutoValue_OrderProgress(
          this.id,
          this.internalOrderId,
          this.isFinished,
          this.progress,
          this.progressInfo,
          this.error);
    }
  }

}
