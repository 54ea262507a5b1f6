/*
 * Pairs an action type string with its display text; RequestStatusResponse.actions() holds a list
 * of these, and both fields must be set.
 */
package landano.api.model;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class OrderStatusAction {
  public abstract String actionType();

  public abstract String text();

  public static Builder builder() {
    return new AutoValue_OrderStatusAction.Builder();
  }

  @AutoValue.Builder public abstract static class Builder{
    public abstract Builder actionType(String actionType);

    public abstract Builder text(String text);

    public abstract OrderStatusAction build();
  }
}
