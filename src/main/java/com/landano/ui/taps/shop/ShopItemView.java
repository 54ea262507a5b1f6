/*
 * Renders one shop row. The constructor inflates the row layout into this frame, injects Picasso
 * from the app component and binds the child views, and the setters then fill in the text, queue
 * count, colour, fade, discounts, badge and a circular thumbnail. A recycled row keeps whatever
 * its last bind set, so callers such as TapShopModel set every part on each bind.
 */
package com.landano.ui.taps.shop;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.LandanoApp;
import com.landano.di.AppComponent;
import com.landano.ui.catalog.CatalogViewUtils;
import com.landano.ui.misc.ServiceTypeTheme;
import com.landano.ui.transform.CircleTransformation;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import landano.api.model.Discount;
import landano.api.model.ServiceType;

public class ShopItemView extends FrameLayout {
  @BindView(R.id.name) TextView name;
  @BindView(R.id.info) TextView info;
  @BindView(R.id.thumbnail) ImageView thumbnail;
  @BindView(R.id.people_in_line) TextView peopleInLine;
  @BindView(R.id.people_in_line_icon) ImageView peopleInLineIcon;
  @BindView(R.id.divider) View divider;
  @BindView(R.id.discount) TextView discount;
  @BindView(R.id.loyalty) TextView loyalty;
  @BindView(R.id.delivery_hack_badge) TextView deliveryHackBadge;
  @BindView(R.id.discount_space)Space discountSpace;
  @BindView(R.id.bottom_info)TextView bottomInfo;
  @Inject Picasso picasso;

  /**
   * Both shorter constructors lead into the three-argument one, so inflation, injection and
   * binding run once whichever constructor the framework calls.
   */
  public ShopItemView(@NonNull final Context context) {
    this(context, null);
  }

  public ShopItemView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ShopItemView(@NonNull final Context context, @Nullable final AttributeSet attrs,
                      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Inflation must come before ButterKnife.bind, because the bound ids only exist once the row
    // layout has been added as children of this frame.
    inflate(context, R.layout.shops_list_item, this);

    LandanoApp landanoApp = LandanoApp.from(context);
    AppComponent appComponent = landanoApp.appComponent();
    // This fills the picasso field, which loadThumbnail needs.
    appComponent.inject(this);

    ButterKnife.bind(this);
  }

  public void setTextName(final String text) {
    name.setText(text);
  }

  public void setTextInfo(final String text) {
    info.setText(text);
  }

  public void setPeopleInLine(final int peopleInLine) {
    // A count of zero or less hides the count, its icon and the divider together; for example, 3
    // shows "3" with the three-person icon, and 0 hides all three.
    final boolean hasPeopleInLine = peopleInLine > 0;
    if (hasPeopleInLine) {
      this.peopleInLine.setText(Integer.toString(peopleInLine));
      this.peopleInLine.setVisibility(VISIBLE);
      this.peopleInLineIcon.setVisibility(VISIBLE);
      this.peopleInLineIcon.setImageResource(peopleInLineIconRes(peopleInLine));
      this.divider.setVisibility(VISIBLE);
    } else {
      this.peopleInLine.setVisibility(GONE);
      this.peopleInLineIcon.setVisibility(GONE);
      this.divider.setVisibility(GONE);
    }
  }

  public void setThemeColor(final ServiceType serviceType) {
    int primaryColor = ServiceTypeTheme.primaryColor(getContext(), serviceType);
    peopleInLine.setTextColor(primaryColor);
  }

  /**
   * Faded rows drop the name, info and thumbnail to 24% opacity, while the queue count, discount
   * and other children stay fully opaque.
   */
  public void toggleAlpha(final boolean ineligible) {
    final float alpha = ineligible ? 0.24F : 1F;
    ButterKnife.apply(
        Arrays.asList(name, info, thumbnail), (view, index) -> view.setAlpha(alpha)
    );
    thumbnail.setAlpha(alpha);
  }

  public void bindDiscountsAndLoyalties(Map<Long, Discount> discountMap, List<Long> loyalties,
                                        ServiceType serviceType) {
    // Hands this row's discount and loyalty text views and the discount spacer to the shared
    // catalog helper, which fills them from the map and list.
    CatalogViewUtils.bindDiscountsAndLoyalties(serviceType, loyalties, discountMap, discount,
        loyalty, discountSpace, null);
  }

  public void setTextBottom(String text) {
    bottomInfo.setText(text);
  }

  /**
   * An empty or null URL loads the local placeholder instead, so the row still gets a
   * circle-cropped image fitted to the thumbnail bounds.
   */
  public void loadThumbnail(final String imageUrl) {
    (TextUtils.isEmpty(imageUrl) ? picasso.load(R.drawable.placeholder) : picasso.load(imageUrl))
        .transform(new CircleTransformation())
        .fit()
        .centerCrop()
        .into(thumbnail);
  }

  public void toggleDeliveryBadgeVisibility(boolean visible) {
    deliveryHackBadge.setVisibility(visible ? VISIBLE : GONE);
  }

  /**
   * Picks the queue icon by count: 1, 2 and 3 each have their own drawable, and any other value,
   * such as 4 or 12, gets the fourth icon. setPeopleInLine only calls this for counts above zero.
   */
  @DrawableRes
  private int peopleInLineIconRes(int peopleInLine) {
    int res;
    switch (peopleInLine) {
      case 1:
        res = R.drawable.line_icon_one;
        break;
      case 2:
        res = R.drawable.line_icon_two;
        break;
      case 3:
        res = R.drawable.line_icon_three;
        break;
      default:
        res = R.drawable.line_icon_four;
        break;
    }

    return res;
  }
}
