/*
 * Texts for asking the user to approve an order: the order id, a title, a description, labels for
 * the confirm and cancel buttons, and an optional message.
 */
package landano.api.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class OrderApproval {

  public abstract long orderId();

  public abstract String title();

  public abstract String description();

  public abstract String orderButton();

  public abstract String cancelButton();

  /**
   * This is the only optional property; the other five must be set or build() fails.
   */
  @Nullable public abstract String message();

  public static Builder builder() {
    return new AutoValue_OrderApproval.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder orderId(long orderId);

    public abstract Builder title(String title);

    public abstract Builder description(String description);

    public abstract Builder orderButton(String okButton);

    public abstract Builder cancelButton(String cancelButton);

    public abstract Builder message(String message);

    public abstract OrderApproval build();
  }
}
