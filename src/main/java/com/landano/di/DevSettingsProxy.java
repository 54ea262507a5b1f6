/*
 * Declares a single hook that receives the Application so an implementation can set itself up.
 */
package com.landano.di;

import android.app.Application;

public interface DevSettingsProxy {
  void init(Application application);
}
