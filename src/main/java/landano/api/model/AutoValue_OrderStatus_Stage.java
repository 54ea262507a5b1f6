/*
 * Models one step of an order's progress: a required title and description plus three nullable
 * values, executionTime, progress and remainingMinutes. Instances are immutable once built.
 * Equality treats a nullable value as matching only when both sides are null or both are equal.
 * The nested Builder accepts a build with just the two strings set and leaves the other three
 * null.
 */
package landano.api.model;

import android.support.annotation.Nullable;

final class AutoValue_OrderStatus_Stage extends OrderStatus.Stage {

  private final String title;
  private final String description;
  private final Long executionTime;
  private final Float progress;
  /**
   * An Integer here, while OrderStatus keeps a String under the same name; the two are separate
   * values.
   */
  private final Integer remainingMinutes;

  /**
   * Private and reached only from Builder.build(), which has checked title and description but
   * passes the three nullable values through as they were set, or null.
   */
  private AutoValue_OrderStatus_Stage(
      String title,
      String description,
      @Nullable Long executionTime,
      @Nullable Float progress,
      @Nullable Integer remainingMinutes) {
    this.title = title;
    this.description = description;
    this.executionTime = executionTime;
    this.progress = progress;
    this.remainingMinutes = remainingMinutes;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public Long executionTime() {
    return executionTime;
  }

  @Nullable
  @Override
  public Float progress() {
    return progress;
  }

  @Nullable
  @Override
  public Integer remainingMinutes() {
    return remainingMinutes;
  }

  @Override
  public String toString() {
    return "Stage{"
         + "title=" + title + ", "
         + "description=" + description + ", "
         + "executionTime=" + executionTime + ", "
         + "progress=" + progress + ", "
         + "remainingMinutes=" + remainingMinutes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderStatus.Stage) {
      OrderStatus.Stage that = (OrderStatus.Stage) o;
      // title and description are dereferenced directly because build() guarantees both. The
      // nullable fields use the null-aware pattern, and progress uses Float.equals, so NaN equals
      // NaN while 0.0f and -0.0f do not match.
      return (this.title.equals(that.title()))
           && (this.description.equals(that.description()))
           && ((this.executionTime == null) ? (that.executionTime() == null) : this.executionTime.equals(that.executionTime()))
           && ((this.progress == null) ? (that.progress() == null) : this.progress.equals(that.progress()))
           && ((this.remainingMinutes == null) ? (that.remainingMinutes() == null) : this.remainingMinutes.equals(that.remainingMinutes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null field contributes 0, so executionTime null and executionTime 0L add the same term and
    // can collide in hashing, while equals() still tells them apart.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= (executionTime == null) ? 0 : executionTime.hashCode();
    h *= 1000003;
    h ^= (progress == null) ? 0 : progress.hashCode();
    h *= 1000003;
    h ^= (remainingMinutes == null) ? 0 : remainingMinutes.hashCode();
    return h;
  }

  /**
   * Requires only title and description. The three nullable setters may be skipped or given null,
   * and the last call to any setter wins.
   */
  static final class Builder extends OrderStatus.Stage.Builder {
    private String title;
    private String description;
    private Long executionTime;
    private Float progress;
    private Integer remainingMinutes;
    Builder() {
    }
    /**
     * Copies all five values from source, so building straight away gives a Stage equal to source
     * under equals().
     */
    Builder(OrderStatus.Stage source) {
      this.title = source.title();
      this.description = source.description();
      this.executionTime = source.executionTime();
      this.progress = source.progress();
      this.remainingMinutes = source.remainingMinutes();
    }
    @Override
    public OrderStatus.Stage.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public OrderStatus.Stage.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public OrderStatus.Stage.Builder executionTime(@Nullable Long executionTime) {
      this.executionTime = executionTime;
      return this;
    }
    @Override
    public OrderStatus.Stage.Builder progress(@Nullable Float progress) {
      this.progress = progress;
      return this;
    }
    @Override
    public OrderStatus.Stage.Builder remainingMinutes(@Nullable Integer remainingMinutes) {
      this.remainingMinutes = remainingMinutes;
      return this;
    }
    @Override
    public OrderStatus.Stage build() {
      // With neither string set the message reads "Missing required properties: title
      // description"; with only title set it reads "Missing required properties: description".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrderStatus_Stage(
          this.title,
          this.description,
          this.executionTime,
          this.progress,
          this.remainingMinutes);
    }
  }

}
