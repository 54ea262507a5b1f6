/*
 * Hosts the recommendations screen for RecosPresenter. Each attachReco call builds and binds a
 * RecoItemLayout, appends it to the items container and routes its clicks into a subject that the
 * presenter reads through itemClicks. The other methods let the presenter toggle the empty and
 * loading views, show the out-of-stock dialog or the added-to-cart snack bar, and count the cards
 * already shown.
 */
package com.landano.ui.recos;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;
import com.landano.ui.catalog.CatalogViewUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.catalog.Reco;

public class RecosFragment
extends BaseFragment<RecosView, RecosPresenter>
implements RecosView {

  @BindView(R.id.root) ViewGroup root;
  @BindView(R.id.items) ViewGroup items;
  @BindView(R.id.recos_empty) View empty;
  @BindView(R.id.loading) ProgressBar loading;

  /**
   * A PublishSubject only delivers to observers subscribed at that moment, so a click made before
   * the presenter subscribes is dropped.
   */
  private final PublishSubject<Reco> itemClicks = PublishSubject.create();

  public static RecosFragment newInstance() {
    return new RecosFragment();
  }

  @Override
  protected RecosPresenter createPresenter(AppComponent appComponent) {
    return appComponent.recosPresenter();
  }

  @Override
  public void attachReco(final Reco reco, final String currency) {
    final RecoItemLayout item = new RecoItemLayout(getContext());
    item.bind(reco, currency);
    // The captured reco is emitted, so out-of-stock copies reach the presenter with their flag
    // set.
    item.setOnClickListener(view -> itemClicks.onNext(reco));
    items.addView(item);
  }

  @Override public void showOOSDialog(){
    new AlertDialog.Builder(getActivity())
        .setMessage(R.string.item_out_of_stock)
        .setPositiveButton(R.string.ok, null).show();
  }

  @Override
  public void toggleNoRecommendations(final boolean show){
    empty.setVisibility(show? View.VISIBLE : View.GONE);
  }

  @Override public void showRecoAddedToCart(){
    // The snack bar is anchored to root's parent, not to root.
    CatalogViewUtils.showRecoAddedSnack((View) root.getParent());
  }

  @Override
  public int itemsCount() {
    return items.getChildCount();
  }

  @Override
  public void toggleLoading(final boolean show) {
    loading.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public Observable<Reco> itemClicks() {
    // asObservable hides the subject, so callers can observe clicks but cannot push their own
    // events.
    return itemClicks.asObservable();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.recos;
  }
}
