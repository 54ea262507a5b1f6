/*
 * Bundles six values (two longs, a boolean, two strings and a nested ClubLandanoPlanGui) into an
 * immutable value. Values arrive either through the constructor, which rejects a null reference,
 * or through the nested Builder. The Builder's boxed fields stay null until set, and its build()
 * names every unset property before handing the values to the AutoValue_ClubLandanoPlan
 * constructor. equals and hashCode read the same six values, so equal instances get the same hash
 * code.
 */
package landano.api.model;

/**
 * Immutable value with a builder. Every property is required and none may be null.
 */
abstract class $AutoValue_ClubLandanoPlan extends ClubLandanoPlan {

  private final long id;
  private final String name;
  private final ClubLandanoPlanGui gui;
  private final String recurrenceText;
  private final boolean isRecurrence;
  private final long clubShop;

  $AutoValue_ClubLandanoPlan(
      long id,
      String name,
      ClubLandanoPlanGui gui,
      String recurrenceText,
      boolean isRecurrence,
      long clubShop) {
    // The primitive id, isRecurrence and clubShop have no null state. The three references are
    // checked in declaration order, so if several are null, only the first of name, gui and
    // recurrenceText is reported.
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (gui == null) {
      throw new NullPointerException("Null gui");
    }
    this.gui = gui;
    if (recurrenceText == null) {
      throw new NullPointerException("Null recurrenceText");
    }
    this.recurrenceText = recurrenceText;
    this.isRecurrence = isRecurrence;
    this.clubShop = clubShop;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public ClubLandanoPlanGui gui() {
    return gui;
  }

  @Override
  public String recurrenceText() {
    return recurrenceText;
  }

  @Override
  public boolean isRecurrence() {
    return isRecurrence;
  }

  @Override
  public long clubShop() {
    return clubShop;
  }

  @Override
  public String toString() {
    return "ClubLandanoPlan{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "gui=" + gui + ", "
        + "recurrenceText=" + recurrenceText + ", "
        + "isRecurrence=" + isRecurrence + ", "
        + "clubShop=" + clubShop
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClubLandanoPlan) {
      ClubLandanoPlan that = (ClubLandanoPlan) o;
      // Reads the other side through its accessors rather than its fields, so this returns true
      // for any ClubLandanoPlan with the same six values. For gui this relies on the nested
      // value's own field-by-field equals.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.gui.equals(that.gui()))
           && (this.recurrenceText.equals(that.recurrenceText()))
           && (this.isRecurrence == that.isRecurrence())
           && (this.clubShop == that.clubShop());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into the int hash: the high half is XORed onto the low half, and the
    // compound assignment keeps only the low 32 bits. For example, id 0x100000002 contributes 1 ^
    // 2 = 3.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= gui.hashCode();
    h *= 1000003;
    h ^= recurrenceText.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag always
    // changes the hash.
    h ^= isRecurrence ? 1231 : 1237;
    h *= 1000003;
    h ^= (clubShop >>> 32) ^ clubShop;
    return h;
  }

  static final class Builder extends ClubLandanoPlan.Builder {
    /**
     * Boxed so that null can mean not yet set; a primitive long would default to 0, and build()
     * could not tell that from a real id.
     */
    private Long id;
    private String name;
    private ClubLandanoPlanGui gui;
    private String recurrenceText;
    private Boolean isRecurrence;
    private Long clubShop;
    Builder() {
    }
    Builder(ClubLandanoPlan source) {
      this.id = source.id();
      this.name = source.name();
      this.gui = source.gui();
      this.recurrenceText = source.recurrenceText();
      this.isRecurrence = source.isRecurrence();
      this.clubShop = source.clubShop();
    }
    @Override
    public ClubLandanoPlan.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public ClubLandanoPlan.Builder name(String name) {
      // Setters store without checking, so calling name(null) after an earlier name(...) makes the
      // property unset again, and build() reports name as missing.
      this.name = name;
      return this;
    }
    @Override
    public ClubLandanoPlan.Builder gui(ClubLandanoPlanGui gui) {
      this.gui = gui;
      return this;
    }
    @Override
    public ClubLandanoPlan.Builder recurrenceText(String recurrenceText) {
      this.recurrenceText = recurrenceText;
      return this;
    }
    @Override
    public ClubLandanoPlan.Builder isRecurrence(boolean isRecurrence) {
      this.isRecurrence = isRecurrence;
      return this;
    }
    @Override
    public ClubLandanoPlan.Builder clubShop(long clubShop) {
      this.clubShop = clubShop;
      return this;
    }
    @Override
    public ClubLandanoPlan build() {
      // Collects every unset property before failing. A builder with only id set throws "Missing
      // required properties: name gui recurrenceText isRecurrence clubShop".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.gui == null) {
        missing += " gui";
      }
      if (this.recurrenceText == null) {
        missing += " recurrenceText";
      }
      if (this.isRecurrence == null) {
        missing += " isRecurrence";
      }
      if (this.clubShop == null) {
        missing += " clubShop";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ClubLandanoPlan(
          this.id,
          this.name,
          this.gui,
          this.recurrenceText,
          this.isRecurrence,
          this.clubShop);
    }
  }

}
