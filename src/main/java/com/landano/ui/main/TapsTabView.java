/*
 * Custom view for the taps tab: a title with a circular red count badge that is shown only while
 * the count is positive. While attached to a window, it listens on the event bus for badge count
 * updates and for taps tab selection changes. Count updates are dropped while the tab is selected,
 * and selecting the tab hides the badge. Subscriptions are cleared on detach and rebuilt on the
 * next attach.
 */
package com.landano.ui.main;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import berlin.volders.badger.BadgeShape;
import berlin.volders.badger.CountBadge;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.RxBus;
import com.landano.data.events.TapsBadgeUpdateEvent;
import com.landano.data.events.TapsTabSelectionEvent;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class TapsTabView extends LinearLayout {

    @BindView(android.R.id.text1) TextView text;
    @BindView(R.id.taps_tab_badge) ImageView badgeImage;
    @BindColor(R.color.taps_badge_background_red) int badgeColor;
    @BindColor(R.color.white) int badgeTextColor;

    @Inject RxBus bus;
    @Inject SchedulerProvider schedulerProvider;

    private CountBadge badge;
    /**
     * Written by the selection stream and read by the badge stream's filter. This shared flag is
     * what stops updates from showing a badge while the tab is open.
     */
    private boolean tabSelected;

    /**
     * Uses clear() rather than unsubscribe() on detach. An unsubscribed CompositeSubscription
     * would immediately cancel anything added on a later attach.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();

    public TapsTabView(Context context) {
        super(context);
        // Injection happens in the constructor, so bus and schedulerProvider are set before
        // onAttachedToWindow can use them.
        LandanoApp.from(context).appComponent().inject(this);
        init(context);
    }

    private void init(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Animates the badge appearing and disappearing when its visibility changes.
        setLayoutTransition(new LayoutTransition());
        View.inflate(context, R.layout.taps_tab_layout, this);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, because the badge colors come from the bound color fields.
        final CountBadge.Factory factory = new CountBadge.Factory(BadgeShape.circle(1.0F, Gravity.CENTER),
                badgeColor, badgeTextColor);
        badge = factory.createBadge();

        badgeImage.setImageDrawable(badge);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Count updates are delivered through the schedulers from schedulerProvider before
        // updateBadge touches the views.
        subscription.add(bus.forEvent(TapsBadgeUpdateEvent.class, TapsBadgeUpdateEvent.TYPE)
                .filter(tapsBadgeUpdateEvent -> !tabSelected)
                .map(TapsBadgeUpdateEvent::tapsCount)
                .compose(schedulerProvider.apply())
                .subscribe(this::updateBadge));

        subscription.add(bus.forEvent(TapsTabSelectionEvent.class, TapsTabSelectionEvent.TYPE)
                .doOnNext(event -> tabSelected = event.isSelected())
                .filter(TapsTabSelectionEvent::isSelected)
                .compose(schedulerProvider.apply())
                .subscribe(tabSelectionEvent -> updateBadge(0)));
    }

    @Override
    protected void onDetachedFromWindow() {
        // The subscriptions are cleared before the superclass detach runs, so no bus event reaches
        // the view after it leaves the window.
        subscription.clear();
        super.onDetachedFromWindow();
    }

    private void updateBadge(int count) {
        // Zero or negative counts hide the badge. For example, 0 gives GONE, while 3 makes it
        // visible showing 3.
        if (count <= 0) {
            badgeImage.setVisibility(View.GONE);
            return;
        }
        badgeImage.setVisibility(View.VISIBLE);
        badge.setCount(count);
    }
}
