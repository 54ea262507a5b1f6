/*
 * Payment options for one shop: its id, the available payment types and the tenders.
 */
package landano.api.model;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class PaymentMethods {

  public abstract long shopId();

  /**
   * Both lists are required and kept as given; an empty list still passes build().
   */
  public abstract List<PaymentType> paymentTypes();

  public abstract List<Tender> tenders();

  public static Builder builder() {
    return new AutoValue_PaymentMethods.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder shopId(long shopId);

    public abstract Builder paymentTypes(List<PaymentType> gateways);

    public abstract Builder tenders(List<Tender> tenders);

    public abstract PaymentMethods build();
  }
}
