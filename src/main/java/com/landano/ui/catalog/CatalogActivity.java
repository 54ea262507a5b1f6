/*
 * Hosts the catalog as a ViewPager with a TabLayout and a floating button. Through CatalogView the
 * presenter applies the service type's theme, fills the pager adapter this activity owns, shows or
 * hides the button and listens to its clicks, selects the starting tab, and navigates to checkout
 * or to the main screen. The starting category index travels in the intent that start builds.
 */
package com.landano.ui.catalog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;
import com.landano.components.order.OrderSession;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.checkout.CheckoutActivity;
import com.landano.ui.main.MainActivity;
import com.landano.ui.misc.ServiceTypeTheme;

import rx.Observable;

import landano.api.model.ServiceType;

/**
 * The session's catalog with one tab per top-level category, each page a CatalogSegmentFragment.
 * It opens on the category it was started with.
 */
public class CatalogActivity extends BaseActivity<CatalogView, CatalogPresenter> implements CatalogView {

    /**
     * start writes this int extra and categoryIndex reads it.
     */
    private static final String EXTRA_CATEGORY_INDEX = "CatalogActivity.categoryIndex";

    @BindView(R.id.appbar) AppBarLayout appBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.fab) FloatingActionButton fab;
    @BindView(R.id.viewpager) ViewPager viewPager;

    private CategoriesPagerAdapter adapter;

    /**
     * categoryIndex is the position of the category among the catalog's top-level nodes.
     */
    public static void start(Context context, int categoryIndex) {
        context.startActivity(new Intent(context, CatalogActivity.class)
                .putExtra(EXTRA_CATEGORY_INDEX, categoryIndex));
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected CatalogPresenter createPresenter(AppComponent appComponent) {
        return appComponent.catalogPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.catalog;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One adapter for the activity's life: the presenter only fills it while it is empty.
        adapter = new CategoriesPagerAdapter(getSupportFragmentManager());
        initToolbar();
        viewPager.setAdapter(adapter);
        // Called after setAdapter, so the tabs are built from the adapter's page titles and are
        // rebuilt when the presenter fills the adapter later.
        tabs.setupWithViewPager(viewPager);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order is
        // required.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void applyTheme(ServiceType serviceType) {
        // Recolours the button, window, app bar, toolbar and tabs together for the given service
        // type.
        ServiceTypeTheme.apply(this, serviceType, fab, getWindow(), appBar, toolbar, tabs);
    }

    @Override
    public CategoriesPagerAdapter adapter() {
        return adapter;
    }

    @Override
    public void toggleFab(boolean show) {
        if (show) {
            // show and hide animate the button rather than toggling its visibility at once.
            fab.show();
        } else {
            fab.hide();
        }
    }

    @Override
    public Observable<Void> fabClicks() {
        // Each subscription sets the button's click listener and removes it again on unsubscribe.
        return RxView.clicks(fab);
    }

    @Override
    public void navToCheckout(OrderSession orderSession) {
        CheckoutActivity.startCheckoutPromptsOrAffiliations(this, orderSession);
    }

    @Override
    public void navToMain() {
        MainActivity.start(this);
    }

    @Override
    public void selectTabAtIndex(int index) {
        // false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public int categoryIndex() {
        // A missing extra falls back to 0, the first tab.
        return getIntent().getIntExtra(EXTRA_CATEGORY_INDEX, 0);
    }
}
