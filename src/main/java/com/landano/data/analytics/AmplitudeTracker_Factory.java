/*
 * Builds AmplitudeTracker instances for the Dagger graph, taking the AmplitudeClient from a
 * Provider each time get is called.
 */
package com.landano.data.analytics;

import com.amplitude.api.AmplitudeClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmplitudeTracker_Factory implements Factory<AmplitudeTracker> {
  private final Provider<AmplitudeClient> clientProvider;

  public AmplitudeTracker_Factory(Provider<AmplitudeClient> clientProvider) {  
    this.clientProvider = clientProvider;
  }

  @Override
  public AmplitudeTracker get() {  
    // The client is fetched only when get runs, not when the factory is created.
    return new AmplitudeTracker(clientProvider.get());
  }

  public static AmplitudeTracker_Factory create(Provider<AmplitudeClient> clientProvider) {  
    return new AmplitudeTracker_Factory(clientProvider);
  }
}
