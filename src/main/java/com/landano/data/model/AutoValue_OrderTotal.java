/*
 * Holds an order total's title and value strings as an immutable value, built only through the
 * nested Builder since the constructor is private. The Builder's setters reject null and build()
 * rejects unset fields, so the constructor, equals and hashCode rely on both strings being
 * non-null without checking again.
 */
package com.landano.data.model;

/**
 * Immutable OrderTotal; title and value must both be non-null.
 */
final class AutoValue_OrderTotal extends OrderTotal {

  private final String title;
  private final String value;

  private AutoValue_OrderTotal(
      String title,
      String value) {
    this.title = title;
    this.value = value;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String value() {
    return value;
  }

  @Override
  public String toString() {
    return "OrderTotal{"
        + "title=" + title + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderTotal) {
      OrderTotal that = (OrderTotal) o;
      // Compares both strings through the other object's accessors, so any OrderTotal with equal
      // title and value is equal.
      return (this.title.equals(that.title()))
           && (this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= value.hashCode();
    return h;
  }

  static final class Builder extends OrderTotal.Builder {
    private String title;
    private String value;
    Builder() {
    }
    @Override
    public OrderTotal.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public OrderTotal.Builder value(String value) {
      if (value == null) {
        throw new NullPointerException("Null value");
      }
      this.value = value;
      return this;
    }
    @Override
    public OrderTotal build() {
      // Collects each unset field; a builder given neither fails with "Missing required
      // properties: title value".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.value == null) {
        missing += " value";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrderTotal(
          this.title,
          this.value);
    }
  }

}
