/*
 * Gson target for the token refresh response, exposing the access and refresh tokens nested under
 * "auth".
 */
package landano.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefreshResult {
  /**
   * Throws NullPointerException when the response had no "auth" object.
   */
  public String access() {
    return auth.getAccess();
  }

  public String refresh() {
    return auth.getRefresh();
  }

  @SerializedName("auth") Auth auth;

  private class Auth {
    @Expose
    @SerializedName("access")
    private String access;
    @Expose
    @SerializedName("refresh")
    private String refresh;

    public String getAccess() {
      return access;
    }

    public String getRefresh() {
      return refresh;
    }
  }
}
