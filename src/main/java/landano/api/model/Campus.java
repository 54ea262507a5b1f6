/*
 * Describes a campus as an abstract AutoValue type that is also declared Parcelable. Callers read
 * it through the abstract accessors and create it with builder(), which returns the nested Builder
 * of $AutoValue_Campus. Primitive properties such as id, gateway, the photo ids and the two flags
 * have no null state. The strings, the location and the card-field list are marked nullable, so
 * callers must handle null for each of them.
 */
package landano.api.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue public abstract class Campus implements Parcelable {
  public abstract long id();

  @Nullable public abstract String name();

  public abstract long gateway();

  @Nullable public abstract Location location();

  public abstract boolean isPinRequired();

  public abstract boolean androidSignupDisabled();

  public abstract long logoPhotoId();

  @Nullable public abstract String logoPhotoUrl();

  public abstract long backgroundPhotoId();

  @Nullable public abstract String backgroundPhotoUrl();

  @Nullable public abstract String ghLink();

  @Nullable public abstract String cardName();

  /**
   * Each entry describes one input field of a card form and carries its own campusId. The list may
   * be null rather than empty.
   */
  @Nullable public abstract List<CardFormField> cardFormFields();

  /**
   * The returned Builder starts with nothing set. Its build() is declared here, but what it
   * enforces is not in this class.
   */
  public static Builder builder() { return new $AutoValue_Campus.Builder(); }

  /**
   * There is one setter for each accessor above, plus build(). The setters for nullable properties
   * take plain references, so null can be passed to them.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder id(long value);
    public abstract Builder name(String value);
    public abstract Builder gateway(long value);
    public abstract Builder location(Location value);
    public abstract Builder isPinRequired(boolean value);
    public abstract Builder androidSignupDisabled(boolean value);
    public abstract Builder logoPhotoId(long logoPhotoId);
    public abstract Builder logoPhotoUrl(String logoPhotoUrl);
    public abstract Builder backgroundPhotoId(long backgroundPhotoId);
    public abstract Builder backgroundPhotoUrl(String backgroundPhotoUrl);
    public abstract Builder ghLink(String ghLink);
    public abstract Builder cardName(String value);
    public abstract Builder cardFormFields(List<CardFormField> value);
    public abstract Campus build();
  }
}
