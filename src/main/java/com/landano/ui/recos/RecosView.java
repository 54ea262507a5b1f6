/*
 * Defines the calls RecosPresenter uses to drive the recommendations screen: adding cards,
 * toggling the empty and loading views, showing feedback, counting cards, and exposing a stream of
 * card clicks.
 */
package com.landano.ui.recos;

import rx.Observable;

import landano.api.model.catalog.Reco;

public interface RecosView {

  void attachReco(Reco item, String currency);

  void showOOSDialog();

  void toggleNoRecommendations(boolean isListEmpty);

  void showRecoAddedToCart();

  int itemsCount();

  void toggleLoading(boolean load);

  Observable<Reco> itemClicks();
}
