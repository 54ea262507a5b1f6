/*
 * A custom view that shows notification cards for one named screen in a ViewPager and carries out
 * the navigation and dialog requests a presenter makes through NotificationsView. The screen name
 * comes either from the two-argument constructor or from the first attribute of the
 * NotificationsLayout styleable, and screenName() hands it out. The adapter is taken from the app
 * component in injectDependencies and attached to the pager in init, so it must be set before init
 * runs. The pager stays hidden until a card is added and is hidden again when the last card is
 * removed.
 */
package com.landano.ui.notifications;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseLayout;
import com.landano.ui.club_landano.ClubLandanoActivity;
import com.landano.ui.main.MainActivity;
import com.landano.ui.shop_detail.preload.ShopDetailsPreloadActivity;
import com.landano.ui.widgets.CardNotificationView;

import rx.functions.Action0;

import landano.api.model.ClubLandanoPlan;
import landano.api.model.Notification;
import landano.api.model.ServiceType;

public class NotificationsLayout extends BaseLayout<NotificationsView, NotificationsPresenter> implements NotificationsView {

    @BindView(R.id.cards_pager)
    ViewPager pager;

    private String screenName;
    private CardNotificationsAdapter adapter;

    public NotificationsLayout(Context context, String screenName) {
        super(context);
        setScreenName(screenName);
    }

    public NotificationsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public NotificationsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        adapter = appComponent.cardNotificationsAdapter();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The value at index 0 is the first attribute of the NotificationsLayout styleable, the
        // one the error message calls "screen".
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NotificationsLayout);

        try {
            String screenName = typedArray.getString(0);

            // A missing or empty screen name throws, and the finally block still recycles the
            // typed array.
            if (TextUtils.isEmpty(screenName)) {
                throwNoScreenNameException();
            }

            setScreenName(screenName);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The pager stays hidden until addNotification adds the first card.
        pager.setVisibility(GONE);
        pager.setAdapter(adapter);
    }

    private void throwNoScreenNameException() {
        throw new UnsupportedOperationException("You have to provide screen name through constructor or \"screen\" XML Attribute");
    }

    @Override
    public void navToInvite() {
    }

    @Override
    public void navToClub(ClubLandanoPlan plan) {
        ClubLandanoActivity.start(getContext(), plan);
    }

    @Override
    public void navToUrl(String url) {
        // Opens the URL through an ACTION_VIEW intent, leaving the choice of handling app to the
        // system.
        getContext().startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
    }

    @Override
    public String screenName() {
        return screenName;
    }

    @Override
    public void navToCatalog(long shopId, ServiceType type) {
        ShopDetailsPreloadActivity.start(getContext(), shopId, type, null);
    }

    @Override
    public void navToShops(ServiceType type) {
        MainActivity.start(getContext(), type);
    }

    @Override
    public void showActionDialog(String title, String msg, String positive, String negative, Action0 positiveListener) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positive, (dialog, which) -> positiveListener.call())
                .setNegativeButton(negative, null)
                .show();
    }

    @Override
    public void showMessageDialog(String title, String msg, String confirmString) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(confirmString, null)
                .show();
    }

    @Override
    public void addCardNotification(Notification notification, Action0 onClick) {
        // An equal notification already on a card is ignored, so the same notification never gets
        // a second card.
        if(adapter.hasNotification(notification)) {
            return;
        }

        addNotification(createCardNotificationView(notification, onClick));
    }

    private CardNotificationView createCardNotificationView(Notification notification, @Nullable Action0 onClick) {
        CardNotificationView notificationView = new CardNotificationView(getContext());
        // The callback given to the card captures the notification rather than the card, so
        // removal looks the card up again and does nothing if it is already gone.
        notificationView.bindNotification(notification, () -> removeNotification(notification));
        // With a null onClick the card gets no click listener.
        if (onClick != null) {
            notificationView.setOnClickListener(view -> onClick.call());
        }

        return notificationView;
    }

    private void addNotification(CardNotificationView view) {
        adapter.addCard(view);
        // Shown on every add, which makes it visible again after all cards were removed.
        pager.setVisibility(VISIBLE);
    }


    private void removeNotification(Notification notification) {
        CardNotificationView card = adapter.findCardWithNotification(notification);
        if (card == null) {
            return;
        }

        // removeCard also moves the pager's selection to a neighbouring card.
        adapter.removeCard(pager, card);

        // Hides the empty pager so no blank space remains after the last card is dismissed.
        if (adapter.getCount() == 0) {
            pager.setVisibility(GONE);
        }
    }

    @Override
    protected NotificationsPresenter createPresenter(AppComponent appComponent) {
        return appComponent.notificationsPresenter();
    }

    private void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.card_notification;
    }
}
