/*
 * Lists the shops of one tap. start puts the tap into the intent and launches with a
 * shared-element transition, onCreate sets up the list, the toolbar and the tap header, and the
 * presenter drives loading through the TapShopListView callbacks. The tap is always read back from
 * the intent, so dependency setup, the header and the presenter all work from the same parcelled
 * tap.
 */
package com.landano.ui.taps.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.data.api.taps.Tap;
import com.landano.data.utils.TransitionUtils;
import com.landano.di.ActivityModule;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.taps.TapView;
import com.landano.ui.widgets.ErrorView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.Shop;

public class TapShopListActivity extends BaseActivity<TapShopListView, TapShopListPresenter>
    implements TapShopListView {
  /**
   * Intent key for the parcelled tap; start writes it and tap() reads it.
   */
  private static final String EXTRA_TAP = "TapShopListActivity.tap";

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tap_view) TapView tapView;
  @BindView(R.id.refresh) SwipeRefreshLayout refresh;
  @BindView(R.id.recycler) RecyclerView recycler;
  @BindView(R.id.error) ErrorView error;
  @Inject Picasso picasso;
  @Inject TapShopsAdapter adapter;

  public static void start(@NonNull final Activity activity, @NonNull final Tap tap,
                           @NonNull final TapView tapView,
                           @NonNull final View floatingMenuRoot) {
    final Intent intent = new Intent(activity, TapShopListActivity.class);

    // The floating menu only takes part in the transition while it is shown
    final ActivityOptionsCompat activityOptions =
        ActivityOptionsCompat.makeSceneTransitionAnimation(
            activity,
            floatingMenuRoot.getVisibility() == View.VISIBLE
                ? TransitionUtils.viewsForTransition(activity, tapView, floatingMenuRoot)
                : TransitionUtils.viewsForTransition(activity, tapView)
        );

    intent.putExtra(EXTRA_TAP, tap);
    ActivityCompat.startActivity(
        activity,
        intent,
        activityOptions.toBundle()
    );
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // These helpers use the bound view fields and the injected adapter, so both must already be
    // set when they run.
    initRecycler();
    initToolbar();
    populateTapData();
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  private void initRecycler() {
    // A fixed size lets the recycler skip re-measuring itself when adapter contents change, so its
    // bounds come from the layout and not from the number of shops.
    recycler.setHasFixedSize(true);
    recycler.setLayoutManager(new LinearLayoutManager(this));
    recycler.setAdapter(adapter);
    recycler.setItemAnimator(new DefaultItemAnimator());
  }

  private void populateTapData() {
    final Tap tap = tap();
    tapView.bindTap(tap);
  }

  @Override
  protected void injectDependencies(final AppComponent appComponent) {
    // The shop-list module is built with the tap from the intent, so the extra must be present
    // before dependencies are injected.
    appComponent
        .plus(new ActivityModule(this))
        .plus(new TapsShopListComponent.TapsShopListModule(tap()))
        .inject(this);
  }

  @NonNull
  @Override
  protected TapShopListPresenter createPresenter(final AppComponent appComponent) {
    return appComponent.tapShopListPresenter();
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.tap_shop_list;
  }

  @Override
  public Tap tap() {
    // Returns null when the intent lacks the extra; start always sets it.
    return getIntent().getParcelableExtra(EXTRA_TAP);
  }

  @Override
  public void toggleLoading(boolean loading) {
    // Posting runs the change through the refresh view's queue on the UI thread. Disabling it when
    // not loading also blocks manual pull-to-refresh, which leaves the error view as the way to
    // retry.
    refresh.post(() -> {
      refresh.setEnabled(loading);
      refresh.setRefreshing(loading);
    });
  }

  @Override
  public void toggleError(boolean shouldDisplay) {
    error.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
  }

  @Override
  public Observable<Void> errorRefreshes() {
    return error.refreshes();
  }

  @Override
  public void takeShops(List<Shop> shops) {
    // Called after each successful load; the adapter receives the full list every time.
    adapter.publishShops(shops);
  }
}
