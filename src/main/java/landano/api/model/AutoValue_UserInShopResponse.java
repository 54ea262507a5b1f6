/*
 * Holds the result of a user-in-shop request as an immutable value: an optional message and a
 * required success flag, with equality, hashing and a text form based on both. Values are made
 * only through the nested Builder, whose build() throws if success was never set.
 */
package landano.api.model;

import android.support.annotation.Nullable;

final class AutoValue_UserInShopResponse extends UserInShopResponse {

  @Nullable
  private final String message;

  private final boolean success;

  private AutoValue_UserInShopResponse(
      @Nullable String message,
      boolean success) {
    this.message = message;
    this.success = success;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public boolean success() {
    return success;
  }

  @Override
  public String toString() {
    return "UserInShopResponse{"
         + "message=" + message + ", "
         + "success=" + success
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UserInShopResponse with the same values is equal, whatever its concrete class. A null
    // message matches only a null message.
    if (o instanceof UserInShopResponse) {
      UserInShopResponse that = (UserInShopResponse) o;
      return (this.message == null ? that.message() == null : this.message.equals(that.message()))
           && (this.success == that.success());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs. With a null message
    // and success=true this gives ((1*1000003)^0)*1000003 ^ 1231.
    int h = 1;
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    h *= 1000003;
    h ^= success ? 1231 : 1237;
    return h;
  }

  /**
   * success is kept as a Boolean so that "not set" (null) stays separate from false until build()
   * checks it.
   */
  static final class Builder extends UserInShopResponse.Builder {
    private String message;
    private Boolean success;
    Builder() {
    }
    Builder(UserInShopResponse source) {
      this.message = source.message();
      this.success = source.success();
    }
    @Override
    public UserInShopResponse.Builder message(@Nullable String message) {
      this.message = message;
      return this;
    }
    @Override
    public UserInShopResponse.Builder success(boolean success) {
      this.success = success;
      return this;
    }
    /**
     * message is optional and may stay null. Only success is required.
     */
    @Override
    public UserInShopResponse build() {
      String missing = "";
      if (this.success == null) {
        missing += " success";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserInShopResponse(
          this.message,
          this.success);
    }
  }

}
