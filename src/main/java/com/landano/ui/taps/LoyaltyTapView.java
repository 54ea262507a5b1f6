/*
 * Shows one loyalty tap as a card: a shop or multi-shop thumbnail, the description, and either a
 * redeem state or progress toward the goal. The constructor injects picasso and loyaltyHelper,
 * inflates the layout and binds its child views, so bindTap only works after construction outside
 * edit mode. bindTap fills the shop area first and then picks one of three states. Each state sets
 * the visibility of the views it uses. reset clears text, images and the optional views so the
 * card can be bound to another tap.
 */
package com.landano.ui.taps;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.api.taps.Tap;
import com.landano.ui.loyalty.LoyaltyHelper;
import com.landano.ui.transform.CircleTransformation;
import com.landano.ui.widgets.StepProgressBar;

import javax.inject.Inject;

import landano.api.model.Shop;

public class LoyaltyTapView extends FrameLayout {

    /**
     * Goals above this many items show a plain progress bar with a count instead of one step per
     * item. A goal of exactly 20 still uses the step bar, and 21 does not.
     */
    private static final int MAX_STEPS = 20;
    @BindView(R.id.loyalty_left_amount)
    TextView loyaltyAmountLeft;
    @BindView(R.id.loyalty_max_value)
    TextView loyaltyMaxValue;
    @BindView(R.id.thumbnail)
    ImageView thumbnail;
    @BindView(R.id.loyalty_tap_description)
    TextView description;
    @BindView(R.id.loyalty_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.loyalty_icon)
    ImageView loyaltyIcon;
    @BindView(R.id.loyalty_redeem_reward)
    TextView loyaltyRedeem;
    @BindView(R.id.loyalty_tap_shop_name)
    TextView shopName;
    @BindView(R.id.loyalty_items_progress_bar)
    StepProgressBar loyaltyItemsProgress;
    @BindView(R.id.loyalty_view_shops)
    public TextView viewParticipatingShops;
    /**
     * Both injected fields stay null when the view is built in edit mode, where injection is
     * skipped, so bindTap and the thumbnail loaders can't run there.
     */
    @Inject
    LoyaltyHelper loyaltyHelper;
    @Inject
    Picasso picasso;

    public LoyaltyTapView(@NonNull final Context context) {
        this(context, null);
    }

    public LoyaltyTapView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoyaltyTapView(@NonNull final Context context, @Nullable final AttributeSet attrs,
                          @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The edit-mode check lets layout previews build the view without the app component.
        if (!isInEditMode()) {
            LandanoApp.from(context).appComponent().inject(this);
        }

        // Inflation must come first because bind looks up children of the inflated layout, and
        // every bound view is required.
        inflate(context, R.layout.tap_loyalty, this);
        ButterKnife.bind(this);
    }

    public void bindTap(final Tap tap) {
        // type is read only when the tap is not eligible for a reward, and it must then be
        // non-null for the equals call.
        final String type = tap.loyalty().type();
        description.setText(tap.ux().displayDescription(description.getContext()));

        // With more than one shop, the multi-shop icon replaces the shop name and the
        // participating-shops link is shown. Otherwise the first shop supplies the name and
        // thumbnail, so tap.shops() needs at least one entry here.
        if (loyaltyHelper.moreThenOneShop(tap)) {
            shopName.setVisibility(View.GONE);
            loadMultiShopsThumbnail();
            viewParticipatingShops.setVisibility(View.VISIBLE);
        } else {
            final Shop shop = tap.shops().get(0);
            shopName.setVisibility(View.VISIBLE);
            shopName.setText(shop.name());
            loadThumbnail(shop);
            viewParticipatingShops.setVisibility(View.GONE);
        }

        // Eligibility wins over the loyalty type, so an eligible tap shows only the redeem state
        // whatever its type. Any type other than redemptions is shown as a money goal.
        if (tap.loyalty().eligibleForReward()) {
            bindRedeemReward();
        } else if (type.equals("redemptions")) {
            bindItemsProgress(tap, loyaltyHelper);
            bindItemsText(tap);
        } else {
            bindMoneyProgress(tap, loyaltyHelper);
            bindMoneyText(tap);
        }
    }

    private void bindMoneyText(Tap tap) {
        // Progress is kept in hundredths of the goal amount, so the goal is scaled by 100 before
        // subtracting and the difference is scaled back. A goal of 12.5 with progress 300 gives
        // 1250 - 300 = 950, shown as 9.5 followed by the more-to-go string.
        final float amountLeft = ((tap.loyalty().loyaltyGoalAmount() * 100) - loyaltyHelper
                .calcAmountProgress(tap)) / 100;
        loyaltyAmountLeft.setText(amountLeft + " " + loyaltyAmountLeft
                .getContext().getString(R.string.more_to_go));
    }

    private void bindItemsText(Tap tap) {
        // Items left is the goal minus the items counted; a goal of 10 with 4 counted shows 6 and
        // the more-to-go string.
        final int itemsLeft = tap.loyalty().loyaltyGoal() - loyaltyHelper
                .calcItemsProgress(tap);
        loyaltyAmountLeft.setText(itemsLeft + " " + loyaltyAmountLeft
                .getContext().getString(R.string.more_to_go));
    }

    private void loadThumbnail(final Shop shop) {
        final RequestCreator requestCreator;
        // TextUtils.isEmpty treats null and empty URLs alike, so both load the placeholder
        // drawable.
        if (TextUtils.isEmpty(shop.imageUrl())) {
            requestCreator = picasso.load(R.drawable.placeholder);
        } else {
            requestCreator = picasso.load(shop.imageUrl());
        }
        // fit waits until the thumbnail has a size before resizing, and the circle crop applies to
        // placeholder and remote images alike.
        requestCreator.transform(new CircleTransformation()).fit().centerCrop()
                .into(thumbnail);
    }

    private void loadMultiShopsThumbnail() {
        // The multi-shop icon gets the same circle crop and fitting as a single shop's image.
        final RequestCreator load = picasso.load(R.drawable.multishop_icon);
        load.transform(new CircleTransformation()).fit().centerCrop()
                .into(thumbnail);
    }

    private void bindMoneyProgress(final Tap tap, final LoyaltyHelper loyaltyHelper) {
        showIconAndHideRedeem();

        loyaltyMaxValue.setVisibility(VISIBLE);
        // The max label shows the goal amount itself after a dollar sign, without the hundredths
        // scaling the bar uses.
        loyaltyMaxValue.setText("$" + tap.loyalty().loyaltyGoalAmount());

        loyaltyItemsProgress.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        // The bar works in hundredths to match the progress value from calcAmountProgress; the int
        // cast drops anything below one hundredth.
        progressBar.setMax((int) (tap.loyalty().loyaltyGoalAmount() * 100));
        progressBar.setProgress(loyaltyHelper.calcAmountProgress(tap));
    }

    private void bindItemsProgress(final Tap tap, final LoyaltyHelper loyaltyHelper) {
        showIconAndHideRedeem();

        // A goal of 25 takes the plain bar, while a goal of 12 gets a twelve-step bar.
        final boolean isRegularProgressBar = tap.loyalty().loyaltyGoal() > MAX_STEPS;
        if (isRegularProgressBar) {
            bindStepsAsRegularProgressBar(tap, loyaltyHelper);
        } else {
            bindItemsProgressBar(tap, loyaltyHelper);
        }
    }

    private void bindItemsProgressBar(final Tap tap,
                                      final LoyaltyHelper loyaltyHelper) {
        progressBar.setVisibility(GONE);
        loyaltyMaxValue.setVisibility(GONE);
        loyaltyItemsProgress.setVisibility(VISIBLE);
        loyaltyItemsProgress.setMaxSteps(tap.loyalty().loyaltyGoal());
        loyaltyItemsProgress.setProgress(loyaltyHelper.calcItemsProgress(tap));
    }

    private void bindStepsAsRegularProgressBar(final Tap tap,
                                               final LoyaltyHelper loyaltyHelper) {

        // The plain bar counts whole items, and the label reads progress over goal, for example
        // 7/25.
        final int max = tap.loyalty().loyaltyGoal();
        final int progress = loyaltyHelper.calcItemsProgress(tap);
        loyaltyItemsProgress.setVisibility(GONE);
        progressBar.setVisibility(VISIBLE);
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        loyaltyMaxValue.setVisibility(VISIBLE);
        loyaltyMaxValue.setText(progress + "/" + max);
    }

    /**
     * Shared by both progress states: it sets the gift_black icon, shows the amount-left text and
     * hides the redeem label.
     */
    private void showIconAndHideRedeem() {
        loyaltyIcon.setImageResource(R.drawable.gift_black);
        loyaltyIcon.setVisibility(VISIBLE);
        loyaltyRedeem.setVisibility(GONE);
        loyaltyAmountLeft.setVisibility(VISIBLE);
    }

    /**
     * Hides every progress view and both labels, so only the gift_green icon and the redeem text
     * remain.
     */
    private void bindRedeemReward() {
        loyaltyIcon.setVisibility(VISIBLE);
        loyaltyIcon.setImageResource(R.drawable.gift_green);
        loyaltyRedeem.setVisibility(VISIBLE);
        loyaltyMaxValue.setVisibility(GONE);
        loyaltyAmountLeft.setVisibility(GONE);
        loyaltyItemsProgress.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    /**
     * loyaltyMaxValue and loyaltyAmountLeft keep their visibility here. Each branch of the next
     * bindTap sets both again.
     */
    public void reset() {
        thumbnail.setImageDrawable(null);
        shopName.setText(null);
        description.setText(null);
        viewParticipatingShops.setVisibility(GONE);
        loyaltyIcon.setImageDrawable(null);
        loyaltyRedeem.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        loyaltyItemsProgress.setVisibility(GONE);
        loyaltyAmountLeft.setText(null);
        loyaltyMaxValue.setText(null);
    }
}
