/*
 * Gives out one shared factory from create(), while every get() builds a new, empty results
 * adapter.
 */
package com.landano.ui.explore;

import dagger.internal.Factory;

public final class ExploreResultsAdapter_Factory implements Factory<ExploreResultsAdapter> {
  private static final ExploreResultsAdapter_Factory INSTANCE =
      new ExploreResultsAdapter_Factory();

  @Override
  public ExploreResultsAdapter get() {
    return new ExploreResultsAdapter();
  }

  public static ExploreResultsAdapter_Factory create() {
    return INSTANCE;
  }
}
