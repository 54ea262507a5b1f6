/*
 * Shows where one order stands in a shop's queue: the user's order number, how many orders are
 * ahead, the queue size, and a grid of all orders. The order and shop ids travel in the launching
 * intent. The presenter reads them through shopId and orderId and pushes data back through
 * displayUserData, displayOrders and toggleOrderReadyView. onCreate sets up the toolbar and grid,
 * then plays an entry transition, after which an overlay view fades out to reveal the content.
 */
package com.landano.ui.shop_queue;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.landano.R;
import com.landano.data.api.shop_queue_orders.ShopInfo;
import com.landano.data.api.shop_queue_orders.ShopQueueOrder;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.transition.FabTransform;
import com.landano.ui.transition.MorphTransform;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopQueueActivity extends BaseActivity<ShopQueueView, ShopQueuePresenter> implements ShopQueueView {

    /**
     * Grid width in columns. It is also passed to the controller so its span lookup agrees with
     * the layout manager.
     */
    static final int SPAN_COUNT = 4;

    private static final String EXTRA_SHOP_ID = "ShopQueueActivity.shopId";
    private static final String EXTRA_ORDER_ID = "ShopQueueActivity.orderId";


    public static void start(Context context, long orderId, long shopId) {
        context.startActivity(ShopQueueActivity.starter(context, orderId, shopId));
    }

    /**
     * Both ids are stored as long extras, and a missing extra reads back as 0 in shopId and
     * orderId.
     */
    public static Intent starter(Context context, long orderId, long shopId) {
        Intent starter = new Intent(context, ShopQueueActivity.class);

        starter.putExtra(EXTRA_ORDER_ID, orderId);
        starter.putExtra(EXTRA_SHOP_ID, shopId);

        return starter;
    }

    @Inject ShopQueueOrdersController controller;
    @Inject ShopQueueOrdersItemDecoration itemDecoration;

    @BindView(R.id.root) ConstraintLayout rootLayout;
    @BindView(R.id.your_order_num) TextView orderNumber;
    @BindView(R.id.orders_ahead_num) TextView ordersAheadNumber;
    @BindView(R.id.total_in_queue_num) TextView totalOrdersNumber;
    @BindView(R.id.recycler) RecyclerView recycler;
    @BindView(R.id.order_ready_message) TextView orderReadyMessage;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.loading) ProgressBar loading;
    @BindView(R.id.cross_fade_view) View crossFadeView;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already set while the base activity
        // creates itself.
        transparentActivity = true;
        super.onCreate(savedInstanceState);

        // These steps use the bound views and injected fields, so they run after super.onCreate.
        initToolbar();
        initRecycler();
        setEnterAnimation();
    }

    private void setEnterAnimation() {
        // Transition APIs exist only from Lollipop on. Older devices simply hide the overlay with
        // no fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Transition.TransitionListener transitionListener = new Transition.TransitionListener() {

                @Override public void onTransitionStart(Transition transition) {}
                @Override public void onTransitionResume(Transition transition) {}
                @Override public void onTransitionPause(Transition transition) {}
                @Override public void onTransitionCancel(Transition transition) {}

                @Override public void onTransitionEnd(Transition transition) {
                    revealViews();
                }
            };

            // Only the FAB path gets the listener, so revealViews runs when that transition ends;
            // the morph fallback reveals the views at once.
            boolean setupFab = FabTransform.setup(this, rootLayout, transitionListener);

            // A false result means no FAB transition was set up, so the morph transition is used
            // instead.
            if (!setupFab) {
                MorphTransform.setup(this, rootLayout,
                        ContextCompat.getColor(this, R.color.shop_queue_orange),
                        getResources().getDimensionPixelSize(R.dimen.fab_animation));
                revealViews();
            }

        } else {
            crossFadeView.setVisibility(View.GONE);
        }
    }

    private void revealViews() {
        // Fades the overlay from opaque to clear over 500 ms. fillAfter holds it at alpha 0 until
        // onAnimationEnd removes it from layout with GONE.
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setFillAfter(true);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }

            @Override public void onAnimationEnd(Animation animation) {
                crossFadeView.setVisibility(View.GONE);
            }
        });

        crossFadeView.startAnimation(animation);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(R.string.shop_queue);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void initRecycler() {
        recycler.setHasFixedSize(false);

        // Each item's span comes from the controller's lookup, which uses the same count set on
        // the next line. For example, an item spanning 4 fills a whole row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);

        controller.setSpanCount(SPAN_COUNT);
        gridLayoutManager.setSpanSizeLookup(controller.getSpanSizeLookup());
        recycler.setLayoutManager(gridLayoutManager);

        recycler.setAdapter(controller.getAdapter());
        recycler.setNestedScrollingEnabled(false);

        // Adds the injected decoration, which draws or offsets the grid cells.
        recycler.addItemDecoration(itemDecoration);
    }

    @Override protected ShopQueuePresenter createPresenter(AppComponent appComponent) {
        return appComponent.shopQueuePresenter();
    }

    @Override protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override protected int getLayoutResId() {
        return R.layout.shop_queue;
    }

    @Override public long shopId() {
        return getIntent().getLongExtra(EXTRA_SHOP_ID, 0);
    }

    /**
     * Read from the intent on each call, so every display method shows the same id.
     */
    @Override public long orderId() {
        return getIntent().getLongExtra(EXTRA_ORDER_ID, 0);
    }

    @Override
    public void showTvCurrentlyUnavailable() {
        // Pressing OK or dismissing the dialog in any way finishes the activity, so the screen
        // does not stay open behind it.
        new AlertDialog.Builder(this)
                .setMessage(R.string.realtime_tracking_not_available)
                .setNegativeButton(R.string.ok, (dialog, which) -> finish())
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    @Override
    public void displayUserData(ShopInfo shopInfo, int numOrdersAhead, int totalForShop) {
        // Uses the id from the intent rather than shopInfo. For example, order 42 shows as "#42".
        orderNumber.setText(String.format("#%d", orderId()));
        ordersAheadNumber.setText(String.valueOf(numOrdersAhead));
        totalOrdersNumber.setText(String.valueOf(totalForShop));
    }

    /**
     * A null list still resets the grid to empty but leaves the loading indicator as it was. Only
     * a real list hides it.
     */
    @Override public void displayOrders(List<ShopQueueOrder> orders) {
        if (orders == null) {
            ArrayList<ShopQueueOrder> emptyList = new ArrayList<>();
            controller.setData(emptyList, orderId());
        } else {
            controller.setData(orders, orderId());
            loading.setVisibility(View.GONE);
        }

    }

    @Override
    public void toggleOrderReadyView(boolean ready) {
        orderReadyMessage.setVisibility(ready ? View.VISIBLE : View.GONE);
        // The string resource is a format pattern filled with the order id, and it is refreshed
        // even while the message is hidden.
        orderReadyMessage.setText(String.format(getString(R.string.order_ready_for_pickup), orderId()));
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than going through the base class's back handling.
        finish();
    }
}
