/*
 * Describes an order-status error as an immutable title, description and stage number, all three
 * required. It supplies value equality, hashing and a string form. The nested Builder is the only
 * way to create one, and it can start from an existing error so a changed copy can be built.
 */
package landano.api.model;

final class AutoValue_OrderStatus_Error extends OrderStatus.Error {

  private final String title;
  private final String description;
  private final int stage;

  private AutoValue_OrderStatus_Error(
      String title,
      String description,
      int stage) {
    this.title = title;
    this.description = description;
    this.stage = stage;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public int stage() {
    return stage;
  }

  @Override
  public String toString() {
    return "Error{"
         + "title=" + title + ", "
         + "description=" + description + ", "
         + "stage=" + stage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderStatus.Error) {
      OrderStatus.Error that = (OrderStatus.Error) o;
      // stage is a primitive int, so it compares with ==. The two strings compare with equals()
      // and are non-null because build() demands both.
      return (this.title.equals(that.title()))
           && (this.description.equals(that.description()))
           && (this.stage == that.stage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    // stage goes in last and unchanged, so two errors that differ only in stage have hashes whose
    // XOR is exactly stage1 XOR stage2; for example, stages 3 and 5 give hashes that differ in the
    // bits of 6.
    h ^= stage;
    return h;
  }

  static final class Builder extends OrderStatus.Error.Builder {
    private String title;
    private String description;
    /**
     * Boxed so that build() can tell an unset stage from stage 0.
     */
    private Integer stage;
    Builder() {
    }
    Builder(OrderStatus.Error source) {
      this.title = source.title();
      this.description = source.description();
      this.stage = source.stage();
    }
    @Override
    public OrderStatus.Error.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public OrderStatus.Error.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public OrderStatus.Error.Builder stage(int stage) {
      this.stage = stage;
      return this;
    }
    @Override
    public OrderStatus.Error build() {
      // With only title set, the message reads "Missing required properties: description stage".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.stage == null) {
        missing += " stage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrderStatus_Error(
          this.title,
          this.description,
          this.stage);
    }
  }

}
