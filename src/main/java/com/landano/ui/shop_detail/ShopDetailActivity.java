/*
 * Shop detail screen, implementing ShopDetailView for a ShopDetailPresenter taken from the app
 * component. onCreate builds a two-page tabbed ViewPager of recommendations and menu, installs the
 * toolbar as action bar, clears search focus and ties the search field's visibility to the
 * selected page. The remaining methods give the presenter the intent extras, Observables for FAB,
 * toolbar-item and search input, and switches for the FAB, loading overlay, ETA banners, shop info
 * dialog and navigation.
 */
package com.landano.ui.shop_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.view.RxViewPager;
import com.jakewharton.rxbinding.support.v7.widget.RxSearchView;
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;
import com.landano.components.order.OrderSession;
import com.landano.data.api.taps.Tap;
import com.landano.data.events.CatalogRecyclerScrollEvent;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.checkout.CheckoutActivity;
import com.landano.ui.misc.ServiceTypeTheme;
import com.landano.ui.shop_info.ShopInfoDialogFragment;
import com.landano.ui.unavailable_shop.UnavailableShopActivity;

import rx.Observable;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public class ShopDetailActivity
    extends BaseActivity<ShopDetailView, ShopDetailPresenter> implements ShopDetailView {

  /**
   * Opens this screen only when the shop is available for the service type, otherwise
   * UnavailableShopActivity; the tap extra goes only to this screen, while the shop and the
   * service type's remote name string are added for either target.
   */
  public static void start(Context context, Shop shop, ServiceType serviceType, @Nullable Tap tap) {
    Intent intent;

    if (shop.isAvailable(serviceType)) {
      intent = new Intent(context, ShopDetailActivity.class);
      intent.putExtra(EXTRA_TAP, tap);
    } else {
      intent = new Intent(context, UnavailableShopActivity.class);
    }

    intent.putExtra(EXTRA_SHOP, shop);
    intent.putExtra(EXTRA_SERVICE_TYPE, serviceType.remoteName());
    context.startActivity(intent);
  }

  /**
   * These views are filled by ShopDetailActivity_ViewBinding, so they stay non-private and are
   * null after unbind.
   */
  @BindView(R.id.main_content) CoordinatorLayout coordinator;
  @BindView(R.id.appbar) AppBarLayout appBar;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tabs) TabLayout tabs;
  @BindView(R.id.viewpager) ViewPager viewPager;
  @BindView(R.id.fab) FloatingActionButton fab;
  @BindView(R.id.loading) ViewGroup loading;
  @BindView(R.id.search_view) SearchView search;
  @BindView(R.id.long_eta_banner) LinearLayout longEtaBanner;
  @BindView(R.id.long_eta_divider) View longEtaDivider;
  @BindView(R.id.eta_banner) TextView etaBanner;
  private ShopDetailAdapter adapter;

  @Override protected ShopDetailPresenter createPresenter(AppComponent appComponent) {
    return appComponent.shopDetailPresenter();
  }

  @Override protected int getLayoutResId() {
    return R.layout.shop_detail;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The init steps below use the bound views, so they follow super.onCreate; the adapter is
    // built first since initTabs attaches it to the pager.
    adapter = new ShopDetailAdapter(this, getSupportFragmentManager());
    initToolbar();
    initTabs();
    // Moves focus to the coordinator so the search field does not start focused; the event
    // argument is not read, so null is accepted.
    clearSearchView(null);
    itemQueryChanges();

    bindPageChanges();
  }

  private void bindPageChanges() {
    // RxBinding emits the current page on subscribe, so the search field's visibility is right
    // from the start, not only after the first swipe.
    RxViewPager.pageSelections(viewPager)
        .subscribe(integer -> {
          // Search is hidden on the recommendations page at index 0 and shown on every other page,
          // that is the menu at index 1.
          if (integer == ShopDetailAdapter.INDEX_RECOS) {
            search.setVisibility(View.GONE);
          } else {
            search.setVisibility(View.VISIBLE);
          }
        });
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_shop_detail, menu);
    return true;
  }

  @Override public void applyTheme(ServiceType serviceType) {
    ServiceTypeTheme.apply(this, serviceType, fab, getWindow(), appBar, toolbar, tabs);
  }

  @Override public void toggleFab(boolean visible) {
    if (visible) {
      fab.show();
    } else {
      fab.hide();
    }
  }

  @Override public ShopDetailAdapter adapter() {
    return adapter;
  }

  @Override public void navToCheckout(OrderSession orderSession) {
    CheckoutActivity.startCheckoutPromptsOrAffiliations(this, orderSession);
  }

  @Override public Observable<Void> fabClicks() {
    return RxView.clicks(fab);
  }

  @Override public void setActionbarTitle(String title) {
    // Non-null here because initToolbar installed the toolbar as the action bar during onCreate.
    getSupportActionBar().setTitle(title);
  }

  @Override public Bundle extras() {
    return getIntent().getExtras();
  }

  @Override public Observable<MenuItem> toolbarItemClicks() {
    return RxToolbar.itemClicks(toolbar);
  }

  @Override public void moveToMenuPage() {
    viewPager.setCurrentItem(ShopDetailAdapter.INDEX_MENU);
  }

  @Override public void showShopInfo(Shop shop, boolean time, boolean itemCount) {
    // Shown under a fixed tag so isShowingShopInfo can find it.
    ShopInfoDialogFragment.newInstance(shop, time, itemCount)
        .show(getSupportFragmentManager(), ShopInfoDialogFragment.TAG);
  }

  @Override public boolean isShowingShopInfo() {
    // DialogFragment.show commits its transaction asynchronously, so right after showShopInfo this
    // may still return false until the transaction runs.
    return getSupportFragmentManager().findFragmentByTag(ShopInfoDialogFragment.TAG) != null;
  }

  @Override public void toggleLoading(boolean loading) {
    this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  @Override public void performFinish() {
    finish();
  }

  @Override public void toggleLongEtaBanner(boolean isVisible) {
    longEtaBanner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    // Banner and divider are toggled together so the divider never shows without the banner.
    longEtaDivider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  @Override public void setBannerEta(String eta) {
    // The banner_eta string is the format pattern and eta its first argument.
    etaBanner.setText(String.format(getString(R.string.banner_eta), eta));
  }

  private void initToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override public Observable<CharSequence> itemQueryChanges() {
    return RxSearchView.queryTextChanges(search);
  }

  @Override public void clearSearchView(CatalogRecyclerScrollEvent catalogRecyclerScrollEvent) {
    coordinator.requestFocus();
    search.clearFocus();
  }

  private void initTabs() {
    viewPager.setAdapter(adapter);
    // The tabs take their labels from the adapter's page titles, so the adapter is set on the
    // pager first.
    tabs.setupWithViewPager(viewPager);
  }
}
