/*
 * Loads the shops of the view's tap when a view attaches, and again on each retry from the error
 * view. Each request is added to the presenter's subscriptions, so its lifetime follows theirs.
 */
package com.landano.ui.taps.shop;

import android.support.annotation.NonNull;

import com.landano.data.api.ApiHelper;
import com.landano.data.api.taps.Tap;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.Shop;
import landano.mvp.Presenter;

import timber.log.Timber;

public class TapShopListPresenter extends Presenter<TapShopListView> {
  public static final String TAG = "TapShopListPresenter";

  private final ApiHelper apiHelper;
  private final SchedulerProvider scheduler;
  private final Timber.Tree timber;

  @Inject
  public TapShopListPresenter(@NonNull final ApiHelper apiHelper,
                              @NonNull final SchedulerProvider scheduler,
                              @NonNull final Timber.Tree timber) {
    this.apiHelper = apiHelper;
    this.scheduler = scheduler;
    this.timber = timber;
  }

  @Override
  protected void onTakeView(@NonNull final TapShopListView view) {
    super.onTakeView(view);
    // The retry stream is subscribed before the first fetch, so a retry is handled even while the
    // first request is still pending.
    addSubscription(
        view.errorRefreshes().subscribe(nil -> fetchShops())
    );
    fetchShops();
  }

  private void fetchShops() {
    final Tap tap = view.tap();
    // The error view is hidden at the start of each attempt and shown again only if that attempt
    // fails.
    view.toggleError(false);
    final Observable<List<Shop>> shops = apiHelper
        .shopsByListIds(tap.shopIds())
        .compose(scheduler.apply());
    addSubscription(shops
        .compose(
            LoadingTransformer.apply(view::toggleLoading)
        )
        .subscribe(
            view::takeShops,
            error -> {
              // A failure is logged with the tap id and shows the error view, whose refreshes call
              // fetchShops again.
              timber.e(error, "Error loading shops for tap with id %s", tap.id());
              view.toggleError(true);
            }
        ));
  }

  @Override
  public String tag() {
    return TAG;
  }
}
