/*
 * Shows one live order in a list row. The row has a circular shop logo, a title with the order
 * number and a subtitle. While the order is unfinished it also shows a progress bar and
 * remaining-time text, tinted for pickup or delivery. Once the logo loads, its palette colours a
 * ripple animation, and recycle clears the row for reuse.
 */
package com.landano.ui.shop_list;

import android.support.annotation.ColorInt;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.api.live_orders.LiveOrder;
import com.landano.ui.transform.CircleTransformation;
import com.landano.ui.transform.PaletteTransformation;
import com.landano.ui.widgets.ProgressLayout;
import com.landano.ui.widgets.RippleBackground;

import javax.inject.Inject;

import landano.api.model.ServiceType;

public class LiveOrderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Opaque dark grey, used when the logo palette has no vibrant colour.
     */
    public static final int DEFAULT_RIPPLE_COLOR = 0xFF444444;

    public static final float RIPPLE_ALPHA = 0.7f;

    @BindView(R.id.logo)
    ImageView logo;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.progress)
    ProgressLayout progress;

    @BindView(R.id.eta_text)
    TextView etaText;

    @BindView(R.id.ripple)
    RippleBackground ripple;

    @Inject
    Picasso picasso;

    @BindColor(R.color.order_status_pickup)
    int colorPickup;

    @BindColor(R.color.order_status_delivery)
    int colorDelivery;

    public LiveOrderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_order_item, parent, false));
        LandanoApp.from(parent.getContext()).appComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    public void bind(LiveOrder order) {
        final String title = itemView.getContext().getString(R.string.live_order_title_format, order.displayOrderId());
        loadThumbnail(order.shopLogoUrl());
        this.title.setText(title);
        this.subtitle.setText(order.subtitle());

        if (!order.finished()) {
            // A missing progress value is drawn as 0, and the bar takes the pickup colour only for
            // PICKUP, otherwise the delivery colour.
            this.progress.moveTo(order.progress() == null ? 0f : order.progress().floatValue());
            this.progress.setProgressColor(ServiceType.PICKUP.equals(order.serviceType()) ? colorPickup : colorDelivery);
            this.etaText.setText(order.remainingMinutes());
            toggleProgressVisibility(true);
        } else {
            toggleProgressVisibility(false);
        }
    }

    public void recycle() {
        logo.setImageDrawable(null);
        title.setText(null);
        subtitle.setText(null);
        toggleProgressVisibility(false);
    }

    private void loadThumbnail(String url) {
        // An empty or null url falls back to the placeholder drawable. Both paths get the circle
        // crop and palette transformations, and a failed load shows the error drawable without
        // touching the ripple.
        RequestCreator request = TextUtils.isEmpty(url) ? picasso.load(R.drawable.placeholder) :
                                                picasso.load(url);
        request
                .transform(new CircleTransformation())
                .transform(PaletteTransformation.instance())
                .fit()
                .centerCrop()
                .error(R.drawable.error)
                .into(logo, new PaletteTransformation.PaletteCallback(logo) {
                    @Override
                    protected void onSuccess(Palette palette) {
                        applyRipple(palette);
                    }

                    @Override
                    public void onError() {}
                });
    }

    private void applyRipple(Palette palette) {
        if (palette == null) {
            return;
        }

        @ColorInt int rippleColor = applyAlpha(palette.getVibrantColor(DEFAULT_RIPPLE_COLOR), RIPPLE_ALPHA);
        ripple.setRippleColor(rippleColor);
        ripple.startRippleAnimation();
    }

    /**
     * Fades rather than hides, so progress views at zero alpha still keep their layout space.
     */
    private void toggleProgressVisibility(boolean visible) {
        this.progress.animate().alpha(visible ? 1.0f : 0.0f).start();
        this.etaText.animate().alpha(visible ? 1.0f : 0.0f).start();
    }

    @ColorInt
    private int applyAlpha(@ColorInt int source, float alpha) {
        // Keeps the RGB bits and replaces the alpha byte with alpha times 255, truncated. For 0.7
        // that is 178 (0xB2), so 0xFF444444 becomes 0xB2444444.
        return (source & 0x00FFFFFF) | ((int) (alpha * 255.0f)) << 24;
    }
}
