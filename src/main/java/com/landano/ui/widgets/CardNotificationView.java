/*
 * Card that shows one notification: its text, an optional remote image loaded by Picasso as either
 * a full background or an icon, and a dismiss control that runs a caller-supplied action. The last
 * bound notification is kept so callers can read it back through boundNotification(). init
 * inflates and binds the layout, then takes the shared Picasso instance from the app component.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.LandanoApp;

import rx.functions.Action0;

import landano.api.model.Notification;

public class CardNotificationView extends FrameLayout {

    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.dismiss)
    View dismiss;
    private Picasso picasso;
    private Notification boundNotification = null;

    public CardNotificationView(Context context) {
        super(context);
        init(context);
    }

    public CardNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardNotificationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.notification, this);
        ButterKnife.bind(this);
        picasso = LandanoApp.from(context).appComponent().picasso();
    }

    /**
     * If the image URL is null or empty, neither image view is touched, so the visibility left by
     * an earlier binding stays. Any imageType other than IMAGE_TYPE_BACKGROUND, including null, is
     * loaded as an icon. Calling equals on the constant keeps a null imageType from throwing.
     */
    public void bindNotification(Notification notification, Action0 onDismissClick) {
        this.boundNotification = notification;
        title(notification.description());
        if (!TextUtils.isEmpty(notification.imageUrl())) {
            if (Notification.IMAGE_TYPE_BACKGROUND.equals(notification.imageType())) {
                loadBackground(notification.imageUrl());
            } else {
                loadIcon(notification.imageUrl());
            }
        }
        // Replaces any earlier listener, so only the latest onDismissClick runs.
        dismiss.setOnClickListener(view -> onDismissClick.call());
    }

    private void title(CharSequence message) {
        text.setText(message);
    }

    private void loadIcon(String icon) {
        hideBackground();

        this.icon.setVisibility(VISIBLE);
        // Clearing the drawable first stops a reused card from showing its old image while the new
        // one loads. fit() waits for the view's measured size, and centerInside keeps the whole
        // icon visible.
        this.icon.setImageDrawable(null);
        picasso.load(icon)
                .centerInside()
                .fit()
                .into(this.icon);
    }

    private void loadBackground(String background) {
        hideIcon();

        this.background.setVisibility(VISIBLE);
        // centerCrop fills the background and crops the overflow, unlike the icon's centerInside.
        this.background.setImageDrawable(null);
        picasso.load(background)
                .centerCrop()
                .fit()
                .into(this.background);
    }

    private void hideBackground() {
        background.setVisibility(GONE);
    }

    private void hideIcon() {
        icon.setVisibility(GONE);
    }

    public Notification boundNotification() {
        return boundNotification;
    }
}
