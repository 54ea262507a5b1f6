/*
 * Contract for startup work that runs with the Application instance through onCreate.
 */
package com.landano.di;

import android.app.Application;

public interface AppInitializer {
    void onCreate(Application application);
}
