/*
 * Dagger factory that returns a new TipSelectionPresenter on each get. create always returns the
 * same shared factory instance.
 */
package com.landano.ui.checkout.tip_selection;

import dagger.internal.Factory;

public final class TipSelectionPresenter_Factory implements Factory<TipSelectionPresenter> {
  private static final TipSelectionPresenter_Factory INSTANCE = new TipSelectionPresenter_Factory();

  @Override
  public TipSelectionPresenter get() {
    return new TipSelectionPresenter();
  }

  public static TipSelectionPresenter_Factory create() {
    return INSTANCE;
  }
}
