/*
 * Immutable checkout outcome: the delivery estimate as text, flags for alcohol, delivery zone and
 * a high-estimate warning, the tenders the user may pay with, and a list of order summaries.
 * Instances come from builder(), and build() fails if any property is left unset because none of
 * them is nullable.
 */
package landano.api.model;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue public abstract class CheckoutResult {

  public abstract String eta();

  public abstract boolean containsAlcohol();

  public abstract boolean isAddressInZone();

  public abstract boolean warnUserHighEta();

  public abstract List<Tender> allowedTenders();

  public abstract List<OrderSummary> orderSummaryList();

  public static Builder builder() {
    return new AutoValue_CheckoutResult.Builder();
  }

  @AutoValue.Builder public abstract static class Builder {

    public abstract Builder eta(String eta);

    public abstract Builder containsAlcohol(boolean containsAlcohol);

    public abstract Builder isAddressInZone(boolean isAddressInZone);

    public abstract Builder warnUserHighEta(boolean isHighEta);

    public abstract Builder allowedTenders(List<Tender> tenders);

    public abstract Builder orderSummaryList(List<OrderSummary> orderSummaryList);

    public abstract CheckoutResult build();
  }
}
