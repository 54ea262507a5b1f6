/*
 * Shows help center FAQ articles, grouped under section headers, and opens the tapped article on
 * another screen. FaqPresenter loads the articles and pushes them in through takeArticleList. This
 * activity passes article taps from the adapter back to the presenter and reads the order, shop,
 * service type and GH-only flag from its launch Intent. showFaqArticle carries those extras
 * forward to the article screen, so the start arguments reach both screens. Layout, injection and
 * presenter creation are supplied through the BaseActivity hooks.
 */
package com.landano.ui.support.faq_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.misc.DividerItemDecoration;
import com.landano.ui.support.FaqArticle;
import com.zendesk.sdk.model.helpcenter.FlatArticle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.Shop;

public class FaqActivity extends BaseActivity<FaqView, FaqPresenter> implements FaqView {
    /**
     * Keys for the launch extras: starter writes them, and orderId, showGHFaqOnly and
     * showFaqArticle read them back.
     */
    public static final String ORDER_ID_EXTRA = "FaqActivity.order_id";
    public static final String SHOP_EXTRA = "FaqActivity.shop";
    public static final String SERVICE_TYPE_EXTRA = "FaqActivity.service type";
    public static final String SHOW_GH_FAQ_ONLY = "FaqActivity.show gh faq only";

    /**
     * articlesCount reads this adapter's size, so whether the presenter loads anything depends on
     * what the adapter already holds.
     */
    @Inject
    ArticleListAdapter adapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading)
    ViewGroup loading;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @Override
    protected int getLayoutResId() {
        return R.layout.faq_support;
    }

    /**
     * Builds the Intent in starter and launches the screen from the given Context.
     */
    public static void start(Context context, String orderId, Shop shop, String serviceType, boolean showGHFaqOnly) {
        context.startActivity(starter(context, orderId, shop, serviceType, showGHFaqOnly));
    }

    private static Intent starter(Context context, String orderId, Shop shop, String serviceType, boolean showGHFaqOnly) {
        Intent intent = new Intent(context, FaqActivity.class);
        intent.putExtra(ORDER_ID_EXTRA, orderId);
        intent.putExtra(SHOP_EXTRA, shop);
        intent.putExtra(SERVICE_TYPE_EXTRA, serviceType);
        intent.putExtra(SHOW_GH_FAQ_ONLY, showGHFaqOnly);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initToolBar and initRecycler use the toolbar, recycler and adapter fields, so those
        // fields must be set by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        initToolBar();
        initRecycler();
    }

    @Override
    protected FaqPresenter createPresenter(AppComponent component) {
        return component.supportFaqPresenter();
    }

    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void toggleLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The presenter fetches articles only when this returns zero, so an adapter that already holds
     * items skips the load.
     */
    @Override
    public int articlesCount() {
        return adapter.getItemCount();
    }

    @Override
    public Observable<FlatArticle> articleSelects() {
        return adapter.articlesSelects();
    }

    @Override
    public ArrayList<FlatArticle> articles() {
        // Reads the list stored as "articles" inside the Bundle extra "extra" and casts it to
        // ArrayList.
        return (ArrayList<FlatArticle>) getIntent().getBundleExtra("extra").getSerializable("articles");
    }

    @Override
    public void takeArticleList(List<FlatArticle> articles) {
        // Hides the loading view before handing the list, section header entries included, to the
        // adapter.
        toggleLoading(false);
        adapter.setItems(articles);
    }

    @Override
    public void showError() {
        // A long Snackbar on the coordinator with the generic unexpected-error string.
        Snackbar.make(coordinator, R.string.login_error_message_unexpected, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showFaqArticle(String title, String body, String orderId) {
        // The shop, service type and GH-only flag come from this screen's own Intent. Finishing
        // afterwards removes the list from the back stack, so going back from the article skips
        // it.
        FaqArticle.start(this, title, body, orderId,
                (Shop) getIntent().getParcelableExtra(SHOP_EXTRA),
                getIntent().getStringExtra(SERVICE_TYPE_EXTRA),
                getIntent().getBooleanExtra(SHOW_GH_FAQ_ONLY, false));
        finish();
    }

    @Override
    public String orderId() {
        return getIntent().getStringExtra(ORDER_ID_EXTRA);
    }

    @Override
    public boolean showGHFaqOnly() {
        return getIntent().getBooleanExtra(SHOW_GH_FAQ_ONLY, false);
    }

    private void initToolBar() {
        // getSupportActionBar is non-null below because the toolbar was just installed as the
        // action bar.
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.get_help_with);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Declares that adapter changes do not alter the RecyclerView's own size, so it need not
        // be measured again on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
    }
}
