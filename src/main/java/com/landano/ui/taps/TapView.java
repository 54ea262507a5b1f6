/*
 * Renders one Tap into a card layout that holds two alternative frames, one for taps with an image
 * and one for taps without. bindTap picks the frame and points the shared time, quantityLeft and
 * tags fields at that frame's widgets, then runs the bind helpers that read those fields, so the
 * frame choice must come first. Time-dependent content is refreshed by Rx subscriptions kept in
 * one CompositeSubscription: a countdown for ongoing taps and a one-shot delay until an upcoming
 * tap starts, and both end by rebinding the whole view. reset clears those subscriptions, the
 * displayed content and the frame pointers.
 */
package com.landano.ui.taps;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.api.taps.Tap;
import com.landano.data.api.taps.TapPrimaryShop;
import com.landano.data.api.taps.TapUX;
import com.landano.di.SchedulerProvider;
import com.landano.ui.transform.CircleTransformation;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public class TapView extends FrameLayout {
    /**
     * Opacity applied to tapBody when the tap is expired, so the card shows at 38% of full
     * opacity; 1.0f restores it.
     */
    private static final float ALPHA_EXPIRED_TAP = 0.38f;

    /**
     * Used for both the tap image and the shop logo; filled through the app component in the
     * constructor, so it stays null in the layout editor.
     */
    @Inject
    Picasso picasso;

    @Inject
    SchedulerProvider scheduler;

    @Inject
    PrettyTapPeriodMaker prettyTapPeriodMaker;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.shop_logo)
    ImageView shopLogo;

    @BindView(R.id.title)
    TextView shopName;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.expired_tag)
    TextView expiredTag;

    @BindView(R.id.tags_no_image)
    TapTagsView tagsNoImage;

    @BindView(R.id.time_no_image)
    TextView timeNoImage;

    @BindView(R.id.quantity_left_no_image)
    TextView quantityLeftNoImage;

    @BindView(R.id.tags_has_image)
    TapTagsView tagsHasImage;

    @BindView(R.id.time_has_image)
    TextView timeHasImage;

    @BindView(R.id.quantity_left_has_image)
    TextView quantityLeftHasImage;

    @BindView(R.id.tap_progress)
    TapProgressLayout tapProgressLayout;

    @BindView(R.id.primary_shop_layout)
    LinearLayout primaryShopLayout;

    @BindView(R.id.has_image_frame)
    FrameLayout hasImageFrame;

    @BindView(R.id.no_image_frame)
    FrameLayout noImageFrame;

    @BindView(R.id.tap_body)
    LinearLayout tapBody;

    /**
     * Point at either the has-image or the no-image widgets, chosen in bindTap and nulled by
     * reset; bindTags, bindStartEndTime, bindQuantityLeft and reset dereference them, so they need
     * a preceding bindTap.
     */
    private TextView time;
    private TextView quantityLeft;
    private TapTagsView tags;

    /**
     * Holds the countdown and start-delay subscriptions; clearing it at the start of bindTap and
     * in reset stops an old timer from writing text into, or rebinding, this view with a previous
     * tap.
     */
    final CompositeSubscription subscription = new CompositeSubscription();

    public TapView(@NonNull Context context) {
        this(context, null);
    }

    public TapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TapView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection is skipped in the layout editor, where no app component is available, leaving
        // the injected fields null.
        if (!isInEditMode()) {
            LandanoApp.from(context).appComponent().inject(this);
        }

        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up child ids that exist only after inflation.
        inflate(context, R.layout.tap, this);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TapView);
        // Index 0 is the first attribute of the TapView styleable and -1 marks it as unset; an
        // explicit opaque white (0xFFFFFFFF, which is -1 as an int) is therefore also treated as
        // unset and leaves the background unchanged.
        int bgColor = a.getColor(0, -1);
        if (bgColor != -1) {
            description.setBackgroundColor(bgColor);
        }
        // The TypedArray is recycled only after the color has been read from it.
        a.recycle();
    }

    public void bindTap(Tap tap) {
        // Cancels timers from any earlier bind before new ones are added below.
        subscription.clear();

        TapUX ux = tap.ux();
        if (tap.hasImage()) {
            noImageFrame.setVisibility(GONE);
            // bindTags later sets the visibility of the chosen tags widget only, so the no-image
            // tags widget is hidden explicitly here.
            tagsNoImage.setVisibility(GONE);
            hasImageFrame.setVisibility(VISIBLE);
            tags = tagsHasImage;
            time = timeHasImage;
            quantityLeft = quantityLeftHasImage;
            bindTapImage(ux.imageUrl());
        }
        else {
            noImageFrame.setVisibility(VISIBLE);
            tagsNoImage.setVisibility(VISIBLE);
            hasImageFrame.setVisibility(GONE);
            tags = tagsNoImage;
            time = timeNoImage;
            quantityLeft = quantityLeftNoImage;
        }

        // These helpers read tags, time and quantityLeft, which the branch above has just
        // assigned.
        bindTags(tap);
        bindPrimaryShop(tap);
        bindStartEndTime(tap);
        bindQuantityLeft(tap);
        bindGroupTap(tap);

        description.setText(ux.displayDescription(getContext()));
    }

    private void bindGroupTap(Tap tap) {
        if (Tap.TYPE_GROUP.equals(tap.type())) {
            tapProgressLayout.setVisibility(VISIBLE);
            tapProgressLayout.bindTap(tap);
        }
        else {
            tapProgressLayout.setVisibility(GONE);
        }
    }

    /**
     * The count shows only when all four hold: discount type, showCapUsage, a limited cap and not
     * expired; an upcoming tap uses the available wording and a started one the left wording, both
     * formatting availableTaps().
     */
    private void bindQuantityLeft(Tap tap) {
        if (Tap.TYPE_DISCOUNT.equals(tap.type()) &&
                tap.ux().showCapUsage() && tap.capping().isLimited() &&
                !tap.isExpired(ZonedDateTime.now())) {
            quantityLeft.setVisibility(VISIBLE);
            final String quantityLeftText;
            if(tap.isUpcoming(ZonedDateTime.now())){
                quantityLeftText = getContext().getString(R.string.taps_quantity_available_format,
                        tap.capping().availableTaps());
            } else {
                quantityLeftText = getContext().getString(R.string.taps_quantity_left_format,
                        tap.capping().availableTaps());
            }
            quantityLeft.setText(quantityLeftText);
        }
        else {
            quantityLeft.setVisibility(GONE);
        }
    }

    /**
     * Called by bindStartEndTime on every bind, and public so callers can toggle the expired look
     * directly.
     */
    public void applyExpiredView(boolean expired) {
        if (expired) {
            expiredTag.setVisibility(VISIBLE);
            tapBody.setAlpha(ALPHA_EXPIRED_TAP);
        }
        else {
            expiredTag.setVisibility(GONE);
            tapBody.setAlpha(1.0f);
        }
    }

    /**
     * An empty tag list hides the widget instead of showing an empty row.
     */
    private void bindTags(Tap tap) {
        TapUX ux = tap.ux();
        if (!ux.tags().isEmpty()) {
            tags.setVisibility(VISIBLE);
            tags.applyTags(ux.tags());
        }
        else {
            tags.setVisibility(GONE);
        }
    }

    /**
     * The same placeholder drawable shows while loading and on failure; fit() waits until the
     * ImageView has a measured size before loading.
     */
    private void bindTapImage(String imageUrl) {
        picasso.load(imageUrl)
                .placeholder(R.drawable.taps_placeholder)
                .error(R.drawable.taps_placeholder)
                .fit()
                .centerCrop()
                .into(image);
    }

    private void bindPrimaryShop(Tap tap) {
        TapPrimaryShop primaryShop = tap.primaryShop();
        // The shop row needs both a primary shop and the showShopNames flag; either missing hides
        // the whole row.
        if (primaryShop != null && tap.ux().showShopNames()) {
            primaryShopLayout.setVisibility(VISIBLE);
            shopName.setText(primaryShop.name());
            loadShopLogo(primaryShop.imageUrl());
        }
        else {
            primaryShopLayout.setVisibility(GONE);
        }
    }

    private void loadShopLogo(String imageUrl) {
        // TextUtils.isEmpty is true for null as well as "", so both fall back to the local
        // placeholder, loaded without the circle crop.
        if (!TextUtils.isEmpty(imageUrl)) {
            picasso.load(imageUrl)
                    .transform(new CircleTransformation())
                    .fit()
                    .centerInside()
                    .into(shopLogo);
        }
        else {
            picasso.load(R.drawable.placeholder)
                    .into(shopLogo);
        }
    }

    /**
     * Overwritten by the next bindTap that shows a primary shop, and cleared by reset.
     */
    public void shopName(String name) {
        shopName.setText(name);
    }

    private void bindStartEndTime(Tap tap) {
        // Expired styling is applied on every bind, even when showTimeLimit is false.
        applyExpiredView(tap.isExpired(ZonedDateTime.now()));

        if (!tap.isExpired(ZonedDateTime.now())
                && tap.ux().showTimeLimit()) {
            // The countdown writes each emitted string into time; on completion the tap is
            // rebound, which moves the card to its expired state. Errors are only printed.
            if (isOngoingTap(tap)) {
                subscription.add(TapUtils.tapEndTimeObservable(getContext(), tap)
                        .compose(scheduler.apply())
                        .subscribe(time::setText, Throwable::printStackTrace, () -> bindTap(tap)));
            }
            else if (tap.isUpcoming(ZonedDateTime.now())) {
                // An upcoming tap first gets a static formatted duration, then a single rebind
                // once it starts; for a start 90 seconds away the delay is 90 s, after which
                // isOngoingTap takes over with the countdown.
                time.setText(prettyTapPeriodMaker.formattedDuration(ZonedDateTime.now(), tap.startTime(), tap.endTime()));

                subscription.add(Observable.just(tap)
                        .delay(ZonedDateTime.now().until(tap.startTime(), ChronoUnit.SECONDS), TimeUnit.SECONDS)
                        .compose(scheduler.apply())
                        .subscribe(this::bindTap));
            }
        }
        else {
            // Expired taps, or taps whose time limit is hidden, get empty time text.
            time.setText(null);
        }
    }

    /**
     * Needs a prior bindTap, since time and quantityLeft are dereferenced here before being set to
     * null.
     */
    public void reset() {
        subscription.clear();
        // Drops any hardware or software layer set on this view.
        setLayerType(View.LAYER_TYPE_NONE, null);
        image.setImageDrawable(null);
        shopLogo.setImageDrawable(null);
        shopName.setText(null);
        time.setText(null);
        quantityLeft.setText(null);
        description.setText(null);
        tags = null;
        time = null;
        quantityLeft = null;
    }

    /**
     * Both bounds are strict: a now equal to the start or end time is not ongoing.
     */
    private boolean isOngoingTap(Tap tap) {
        ZonedDateTime now = ZonedDateTime.now();
        return now.isAfter(tap.startTime()) && now.isBefore(tap.endTime());
    }
}
