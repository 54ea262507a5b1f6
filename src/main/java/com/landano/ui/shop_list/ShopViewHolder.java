/*
 * Renders one shop row in a RecyclerView. The constructor inflates the row layout, injects Picasso
 * through the app component and binds the view fields. bind fills in the name, description,
 * circular thumbnail, either the queue and ETA or an unavailability message, the discounts, a
 * pickup badge and the loyalty area. recycle resets the row before it is reused. bind relies on
 * recycle having run between uses, because several of its branches only ever make views visible.
 * The serviceType field is set at the start of bind and read by the queue and discount helpers.
 */
package com.landano.ui.shop_list;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.api.taps.Tap;
import com.landano.ui.catalog.CatalogViewUtils;
import com.landano.ui.loyalty.LoyaltyHelper;
import com.landano.ui.transform.CircleTransformation;
import com.landano.ui.widgets.StepProgressBar;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import landano.api.model.Discount;
import landano.api.model.ServiceType;
import landano.api.model.Shop;

public final class ShopViewHolder extends RecyclerView.ViewHolder {

    /**
     * Largest loyalty goal that is drawn as a step bar. A goal of 15 still uses steps, while 16 or
     * more switches to the plain progress bar with a count/max label.
     */
    private static final int MAX_STEPS = 15;

    /**
     * Filled by the constructor's inject call, which must happen before loadThumbnail uses it.
     */
    @Inject
    Picasso picasso;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.people_in_line)
    TextView peopleInLine;

    @BindView(R.id.people_in_line_icon)
    ImageView peopleInLineIcon;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.discount)
    TextView discount;

    @BindView(R.id.loyalty)
    TextView loyalty;

    @BindView(R.id.delivery_hack_badge)
    TextView deliveryHackBadge;
    @BindView(R.id.discount_space)
    Space discountSpace;
    @BindView(R.id.bottom_info)
    TextView bottomInfo;
    @BindView(R.id.loyalty_icon)
    ImageView loyaltyIcon;
    @BindView(R.id.loyalty_progress_bar)
    ProgressBar loyaltyProgress;
    @BindView(R.id.loyalty_items_progress_bar)
    StepProgressBar loyaltyItemsProgress;
    @BindView(R.id.loyalty_redeem_reward)
    TextView loyaltyRedeem;
    @BindView(R.id.loyalty_max_value)
    TextView loyaltyMaxValue;

    /**
     * Holds the service type of the current bind call so helpers can read it without a parameter.
     * recycle sets it back to null.
     */
    private ServiceType serviceType;

    public ShopViewHolder(final ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.shops_list_item, parent, false));
        LandanoApp.from(parent.getContext()).appComponent().inject(this);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Shop shop, Map<Long, Discount> discounts, ServiceType serviceType, Tap tap, LoyaltyHelper loyaltyHelper) {
        this.serviceType = serviceType;
        final Shop.ServiceInfo serviceInfo = shop.serviceInfo().get(serviceType);
        name.setText(shop.name());
        // The first description line is shown only when service info exists for this type and its
        // text is non-empty. With neither a description nor discount ids, the info view is hidden.
        // With discount ids but no description, the view stays visible and keeps the text that
        // recycle cleared.
        if ((serviceInfo != null) && !TextUtils.isEmpty(shop.serviceInfo().get(serviceType).descriptionLineOne())) {
            info.setText(shop.serviceInfo().get(serviceType).descriptionLineOne());
        } else if (shop.discountIds().isEmpty()) {//set no info text if there is no discount and no description
            info.setVisibility(View.GONE);
        }
        loadThumbnail(shop);
        // Available shops get queue, ETA and discounts. Unavailable rows are dimmed to 24% opacity
        // and show a gray reason text instead.
        if (shop.isAvailable(serviceType)) {
            bindPeopleInLineAndEta(shop, serviceInfo);
            bindDiscountsAndLoyalties(discounts, shop.discountIds());
        } else {
            toggleAlpha(0.24f);//opacity
            bottomInfo.setTextColor(ContextCompat.getColor(bottomInfo.getContext(), R.color.long_eta_gray));
            bottomInfo.setText(availabilityText(bottomInfo.getContext(), shop, serviceType));
        }

        // The badge is only ever turned on here; recycle hides it again for the next shop.
        if (shop.deliveryHack() && ServiceType.PICKUP.equals(serviceType)) {
            deliveryHackBadge.setVisibility(View.VISIBLE);
        }

        // Every loyalty branch sets the visibility of all five loyalty views, so recycle does not
        // need to reset them.
        bindLoyaltyViews(tap, loyaltyHelper);
    }

    private void bindLoyaltyViews(Tap tap, LoyaltyHelper loyaltyHelper) {
        if (loyaltyHelper.shouldShowLoyalty(tap)) {
            bind(tap, loyaltyHelper);
        } else {
            hideLoyaltyViews();
        }
    }

    /**
     * A reward the user is eligible for takes priority over any type. Otherwise only the
     * "redemptions" type shows item progress, and every other type hides the loyalty area.
     */
    private void bind(Tap tap, LoyaltyHelper loyaltyHelper) {
        final String loyaltyType = tap.loyalty().type();
        if (tap.loyalty().eligibleForReward()) {
            bindRedeemReward();
        } else if (loyaltyType.equals("redemptions")) {
            bindItemsProgress(tap, loyaltyHelper);
        } else {
            hideLoyaltyViews();
        }
    }

    private void bindMoneyProgress(Tap tap, LoyaltyHelper loyaltyHelper) {
        showIconAndHideRedeem();
        loyaltyMaxValue.setVisibility(View.VISIBLE);
        loyaltyMaxValue.setText("$" + tap.loyalty().loyaltyGoalAmount());
        loyaltyItemsProgress.setVisibility(View.GONE);
        loyaltyProgress.setVisibility(View.VISIBLE);
        loyaltyProgress.setMax((int) (tap.loyalty().loyaltyGoalAmount() * 100f));
        loyaltyProgress.setProgress(loyaltyHelper.calcAmountProgress(tap));
    }


    private void bindItemsProgress(Tap tap, LoyaltyHelper loyaltyHelper) {
        showIconAndHideRedeem();
        // For example, a goal of 10 draws a 10-step bar, while a goal of 20 uses the plain bar
        // with a label such as "7/20".
        final boolean useRegularProgressBar = tap.loyalty().loyaltyGoal() > MAX_STEPS;
        if (useRegularProgressBar) {
            bindRegularProgress(tap, loyaltyHelper);
        } else {
            bindStepsProgress(tap, loyaltyHelper);
        }
    }

    private void bindStepsProgress(Tap tap, LoyaltyHelper loyaltyHelper) {
        loyaltyProgress.setVisibility(View.GONE);
        loyaltyMaxValue.setVisibility(View.GONE);
        loyaltyItemsProgress.setVisibility(View.VISIBLE);
        loyaltyItemsProgress.setMaxSteps(tap.loyalty().loyaltyGoal());
        loyaltyItemsProgress.setProgress(loyaltyHelper.calcItemsProgress(tap));
    }

    /**
     * The label shows count over goal, so 7 items toward a goal of 20 reads "7/20".
     */
    private void bindRegularProgress(Tap tap, LoyaltyHelper loyaltyHelper) {
        final int max = tap.loyalty().loyaltyGoal();
        final int count = loyaltyHelper.calcItemsProgress(tap);
        loyaltyItemsProgress.setVisibility(View.GONE);
        loyaltyProgress.setVisibility(View.VISIBLE);
        loyaltyProgress.setMax(max);
        loyaltyProgress.setProgress(count);
        loyaltyMaxValue.setVisibility(View.VISIBLE);
        loyaltyMaxValue.setText(count + "/" + max);
    }

    /**
     * The grey gift icon marks progress still underway; bindRedeemReward uses the green one when a
     * reward is ready.
     */
    private void showIconAndHideRedeem() {
        loyaltyIcon.setImageResource(R.drawable.gift_grey_13);
        loyaltyIcon.setVisibility(View.VISIBLE);
        loyaltyRedeem.setVisibility(View.GONE);
    }

    private void bindRedeemReward() {
        loyaltyIcon.setVisibility(View.VISIBLE);
        loyaltyIcon.setImageResource(R.drawable.gift_green_13);
        loyaltyRedeem.setVisibility(View.VISIBLE);
        loyaltyMaxValue.setVisibility(View.GONE);
        loyaltyItemsProgress.setVisibility(View.GONE);
        loyaltyProgress.setVisibility(View.GONE);
    }

    private void hideLoyaltyViews() {
        loyaltyIcon.setVisibility(View.GONE);
        loyaltyRedeem.setVisibility(View.GONE);
        loyaltyItemsProgress.setVisibility(View.GONE);
        loyaltyProgress.setVisibility(View.GONE);
        loyaltyMaxValue.setVisibility(View.GONE);
    }

    private void loadThumbnail(Shop shop) {
        // A null or empty URL loads the placeholder drawable instead. Both images are cropped to a
        // circle and fitted to the thumbnail.
        boolean imageUrlIsEmpty = TextUtils.isEmpty(shop.imageUrl());
        ((imageUrlIsEmpty) ? picasso.load(R.drawable.placeholder) : picasso.load(shop.imageUrl()))
                .transform(new CircleTransformation())
                .fit()
                .centerCrop()
                .into(thumbnail);
    }

    private void bindPeopleInLineAndEta(Shop shop, @Nullable Shop.ServiceInfo serviceInfo) {
        final Context context = itemView.getContext();
        // The queue count is shown only for pickup and only when at least one person is waiting.
        boolean peopleInLineVisible = shop.peopleInLine() > 0 && serviceType == ServiceType.PICKUP;
        boolean isLongEta = serviceInfo != null && serviceInfo.isLongEta() && shop.isAvailable(serviceType);
        int redColor = ContextCompat.getColor(context, R.color.long_eta_red);
        int grayColor = ContextCompat.getColor(context, R.color.long_eta_gray);
        if (peopleInLineVisible) {
            peopleInLine.setText(Integer.toString(shop.peopleInLine()));
            peopleInLine.setVisibility(View.VISIBLE);
            peopleInLine.setTextColor(isLongEta ?
                    redColor :
                    grayColor);

            peopleInLineIcon.setVisibility(View.VISIBLE);
            // The icon depends on queue length, and a long ETA overrides it; see
            // peopleInLineIconRes.
            peopleInLineIcon.setImageResource(peopleInLineIconRes(shop.peopleInLine(), isLongEta));

            divider.setVisibility(View.VISIBLE);
        }

        // The ETA text and color are set whether or not the queue is shown, and missing service
        // info clears the text.
        bottomInfo.setTextColor(isLongEta ?
                redColor :
                grayColor);
        bottomInfo.setText(serviceInfo != null ? serviceInfo.eta() : null);
    }

    /**
     * Undoes everything bind can switch on or change: texts, the badge, discount views, queue
     * views, the divider, the click listener and the dimmed opacity. This keeps a reused row from
     * showing the previous shop's state.
     */
    public void recycle() {
        this.serviceType = null;
        name.setText(null);
        info.setText(null);
        thumbnail.setImageDrawable(null);
        bottomInfo.setText(null);

        info.setVisibility(View.VISIBLE);
        deliveryHackBadge.setVisibility(View.GONE);
        discount.setVisibility(View.GONE);
        loyalty.setVisibility(View.GONE);
        discountSpace.setVisibility(View.GONE);
        peopleInLine.setVisibility(View.GONE);
        peopleInLineIcon.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        itemView.setOnClickListener(null);
        toggleAlpha(1f);
    }

    private void toggleAlpha(float alpha) {
        // ButterKnife.apply runs the alpha action on each listed view in turn.
        ButterKnife.apply(Arrays.asList(name, info, thumbnail, loyaltyIcon, loyaltyMaxValue, loyaltyProgress, loyaltyItemsProgress, loyaltyRedeem), (view, index) -> view.setAlpha(alpha));
        thumbnail.setAlpha(alpha);
    }

    /**
     * Delegates to the shared catalog helper with the stored service type plus this row's discount
     * text, loyalty text and spacer. The last argument is passed as null.
     */
    private void bindDiscountsAndLoyalties(Map<Long, Discount> discounts, List<Long> discountIds) {
        CatalogViewUtils.bindDiscountsAndLoyalties(
                serviceType,
                discountIds,
                discounts,
                discount,
                loyalty, discountSpace, null);
    }

    /**
     * The checks run in order: coming soon beats closed, and closed beats maintenance. Each check
     * is limited to the matching service type. When none applies, the result is an empty string
     * and the reason text is blank.
     */
    private String availabilityText(Context context, Shop shop, ServiceType serviceType) {
        if (shop.isComingSoon()) {
            return context.getString(R.string.shop_item_coming_soon);
        }
        else if ((serviceType == ServiceType.PICKUP && !shop.isOpen()) ||
                (serviceType == ServiceType.DELIVERY && !shop.isOpenForDelivery())) {
            return context.getString(R.string.shop_item_closed);
        }
        else if (serviceType == ServiceType.PICKUP && shop.isUnderMaintenance()) {
            return context.getString(R.string.shop_item_under_maintenance);
        }
        else if (serviceType == ServiceType.DELIVERY && shop.isUnderDeliveryMaintenance()) {
            return context.getString(R.string.shop_item_under_delivery_maintenance);
        }
        return "";
    }

    /**
     * A long ETA always gives icon_eta_04. Otherwise 1, 2 and 3 people map to their own icons, and
     * larger counts share icon_eta_04_a; for example, 2 people without a long ETA gives
     * icon_eta_02.
     */
    @DrawableRes
    private int peopleInLineIconRes(int peopleInLine, boolean isLongEta) {
        if (isLongEta) {
            return R.drawable.icon_eta_04;
        }

        switch (peopleInLine) {
            case 1:
                return R.drawable.icon_eta_01;
            case 2:
                return R.drawable.icon_eta_02;
            case 3:
                return R.drawable.icon_eta_03;
            default:
                return R.drawable.icon_eta_04_a;
        }
    }
}
