/*
 * Placeholder screen shown while a shop is fetched by id before the shop detail screen opens. The
 * static helpers pack the shop id, the service type's remote name and an optional tap into the
 * intent. The presenter reads these back through shopId, serviceType and tap. It may ask to
 * confirm clearing the cart, toggles a progress dialog while loading, and finally calls resolve or
 * showErrorFetchingShop. The screen inflates the shop_detail layout and themes its app bar,
 * toolbar and tabs for the service type.
 */
package com.landano.ui.shop_detail.preload;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.landano.R;
import com.landano.components.order.OrderSessionUtils;
import com.landano.data.api.taps.Tap;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.misc.ServiceTypeTheme;
import com.landano.ui.shop_detail.ShopDetailActivity;

import rx.functions.Action0;

import landano.api.model.ServiceType;
import landano.api.model.Shop;

public class ShopDetailsPreloadActivity extends
    BaseActivity<ShopDetailsPreloadView, ShopDetailsPreloadPresenter>
    implements ShopDetailsPreloadView {

  @BindView(R.id.appbar) AppBarLayout appBar;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.tabs) TabLayout tabs;


  public static void start(Context context, long id, ServiceType service, @Nullable Tap tap) {
    context.startActivity(intent(context, id, service, tap));
  }

  /**
   * The service is stored as its remote name string. The tap may be null, in which case the extra
   * holds null and tap() returns null.
   */
  public static Intent intent(Context context, long id, ServiceType service,  @Nullable Tap tap) {
    Intent intent = new Intent(context, ShopDetailsPreloadActivity.class);
    intent.putExtra(ShopDetailsPreloadView.EXTRA_SHOP_ID, id);
    intent.putExtra(ShopDetailsPreloadView.EXTRA_SERVICE_TYPE, service.remoteName());
    intent.putExtra(ShopDetailsPreloadView.EXTRA_TAP, tap);
    return intent;
  }

  /**
   * Kept so the dialog shown when loading starts can be dismissed when loading ends; it is null
   * while none is showing.
   */
  private ProgressDialog shopLoadingDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbar();
    initTabs();
  }

  @Override
  protected ShopDetailsPreloadPresenter createPresenter(AppComponent component) {
    return component.shopDetailsPreloadPresenter();
  }

  @Override protected int getLayoutResId() {
    return R.layout.shop_detail;
  }

  @Override
  public void showLoadingShopData(boolean loading) {
    if (loading) {
      shopLoadingDialog = ProgressDialog.show(this, getString(R.string.shop_details_loading_shop_title),
              getString(R.string.shop_details_error_loading_shop_message));
    } else {
      if (shopLoadingDialog != null) {
        shopLoadingDialog.dismiss();
      }
      shopLoadingDialog = null;
    }
  }

  @Override
  public void showErrorFetchingShop() {
    new AlertDialog.Builder(ShopDetailsPreloadActivity.this)
            .setTitle(R.string.shop_details_error_cant_fetch_shop_title)
            .setMessage(R.string.shop_details_error_cant_fetch_shop_message)
            .setPositiveButton(R.string.shop_details_error_cant_fetch_shop_button_positive, (DialogInterface dialog, int which) -> {
              // Confirming the error closes the preload screen.
              ShopDetailsPreloadActivity.this.finish();
            })
            .create().show();

  }

  @Override
  public long shopId() {
    // Returns -1 when the intent carries no shop id extra.
    return getIntent().getLongExtra(ShopDetailsPreloadView.EXTRA_SHOP_ID, -1);
  }

  @Override
  public String serviceType() {
    // Returns null when the extra is absent; the presenter parses the value with
    // ServiceType.fromString.
    return getIntent().getStringExtra(ShopDetailsPreloadView.EXTRA_SERVICE_TYPE);
  }

  @Nullable
  @Override
  public Tap tap() {
    return getIntent().getParcelableExtra(ShopDetailsPreloadView.EXTRA_TAP);
  }

  @Override
  public void resolve(Shop shop, ServiceType serviceType, @Nullable Tap tap) {
    ShopDetailActivity.start(this, shop, serviceType, tap);
    // The preload screen is replaced by the matching detail layout: it finishes, and the
    // transition animation is turned off so there is no visible change.
    finish();
    overridePendingTransition(0,0);
  }

  @Override
  public void applyTheme(ServiceType serviceType) {
    ServiceTypeTheme.apply(this, serviceType, null, getWindow(), appBar, toolbar, tabs);
  }

  @Override
  public void showClearCartDialog(Action0 confirmAction, Action0 cancelAction) {
    OrderSessionUtils.showClearCartConfirmation(this, confirmAction, cancelAction);
  }

  @Override
  public void navigateBack() {
    finish();
  }

  private void initToolbar() {
    // Sets the toolbar as the action bar first, so getSupportActionBar below refers to it.
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  private void initTabs() {
    // The recos tab comes first and the menu tab second; fixed mode spreads both across the bar's
    // width.
    tabs.addTab(tabs.newTab().setText(R.string.shop_detail_tab_recos));
    tabs.addTab(tabs.newTab().setText(R.string.shop_detail_tab_menu));
    tabs.setTabMode(TabLayout.MODE_FIXED);
  }

}
