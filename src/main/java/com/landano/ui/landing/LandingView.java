/*
 * Calls the landing presenter makes on its screen, plus the auto-login flag it reads.
 */
package com.landano.ui.landing;

public interface LandingView {
  void switchMode(int mode);

  void navToMain();

  boolean autoLogin();
}
