/*
 * Connects CheckoutActivity to its layout. The constructor looks up each view by id under a root
 * view and stores it in the matching activity field, and unbind sets all those fields back to
 * null. The activity must have its content view in place before binding and may be unbound only
 * once. After that its view fields are null and must not be used until a new binding is made.
 */
package com.landano.ui.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the views of CheckoutActivity to its fields, and clears them again in unbind.
 */
public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; being null is how a second unbind is detected.
   */
  private CheckoutActivity target;

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // Searches the window's decor view, which holds the content set by setContentView, so the
    // layout must be in place before this runs or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    // Kept so that unbind can later clear the same activity.
    this.target = target;

    // Every field is required. A missing id or a view of another type throws here, naming the
    // field.
    target.cartWrapper = Utils.findRequiredViewAsType(source, R.id.cart_wrapper, "field 'cartWrapper'", ViewGroup.class);
    // edit is an ImageButton, as is close further down; a plain ImageView with either id fails the
    // type check.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageButton.class);
    target.shopWrapper = Utils.findRequiredViewAsType(source, R.id.shop_wrapper, "field 'shopWrapper'", ViewGroup.class);
    target.shopThumbnail = Utils.findRequiredViewAsType(source, R.id.shop_thumbnail, "field 'shopThumbnail'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tenderError = Utils.findRequiredViewAsType(source, R.id.tender_error, "field 'tenderError'", TextView.class);
    target.tenderThumb = Utils.findRequiredViewAsType(source, R.id.tender_thumbnail, "field 'tenderThumb'", ImageView.class);
    target.tenderName = Utils.findRequiredViewAsType(source, R.id.tender_name, "field 'tenderName'", TextView.class);
    target.tenderWrapper = Utils.findRequiredViewAsType(source, R.id.tender_wrapper, "field 'tenderWrapper'", ViewGroup.class);
    target.addressError = Utils.findRequiredViewAsType(source, R.id.address_error, "field 'addressError'", TextView.class);
    target.creditCardRequiredError = Utils.findRequiredViewAsType(source, R.id.credit_card_required_error, "field 'creditCardRequiredError'", TextView.class);
    target.addressTitle = Utils.findRequiredViewAsType(source, R.id.address_title, "field 'addressTitle'", TextView.class);
    target.addressWrapper = Utils.findRequiredViewAsType(source, R.id.address_wrapper, "field 'addressWrapper'", ViewGroup.class);
    // headerBg must be a GifImageView from the android-gif-drawable library; a plain ImageView
    // with this id fails the type check.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", GifImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.coBranding = Utils.findRequiredViewAsType(source, R.id.checkout_cobranding, "field 'coBranding'", ImageView.class);
    target.clubTitle = Utils.findRequiredViewAsType(source, R.id.club_title, "field 'clubTitle'", TextView.class);
    target.clubValue = Utils.findRequiredViewAsType(source, R.id.club_value, "field 'clubValue'", Button.class);
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'promoCode'", TextView.class);
    target.club = Utils.findRequiredViewAsType(source, R.id.club, "field 'club'", ViewGroup.class);
    target.subTotalsWrapper = Utils.findRequiredViewAsType(source, R.id.subtotals_wrapper, "field 'subTotalsWrapper'", ViewGroup.class);
    target.totalTitle = Utils.findRequiredViewAsType(source, R.id.total_title, "field 'totalTitle'", TextView.class);
    target.totalValue = Utils.findRequiredViewAsType(source, R.id.total_value, "field 'totalValue'", TextView.class);
    target.tipLabel = Utils.findRequiredViewAsType(source, R.id.tip_label, "field 'tipLabel'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.tipButton = Utils.findRequiredViewAsType(source, R.id.tip_button, "field 'tipButton'", Button.class);
    target.tipWrapper = Utils.findRequiredViewAsType(source, R.id.tip_wrapper, "field 'tipWrapper'", ViewGroup.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    // loading and content are plain Views, so any widget with these ids is accepted without a type
    // check.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageButton.class);
    // coordinator must be a support-library CoordinatorLayout; another layout class with this id
    // fails the check.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.wrapper = Utils.findRequiredViewAsType(source, R.id.wrapper, "field 'wrapper'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first means a second unbind throws instead of clearing the
    // activity twice.
    CheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from keeping its views reachable. Each
    // field bound in the constructor is cleared here, so a newly bound field needs a line in both
    // places.
    target.cartWrapper = null;
    target.edit = null;
    target.shopWrapper = null;
    target.shopThumbnail = null;
    target.shopName = null;
    target.tenderError = null;
    target.tenderThumb = null;
    target.tenderName = null;
    target.tenderWrapper = null;
    target.addressError = null;
    target.creditCardRequiredError = null;
    target.addressTitle = null;
    target.addressWrapper = null;
    target.headerBg = null;
    target.headerTitle = null;
    target.coBranding = null;
    target.clubTitle = null;
    target.clubValue = null;
    target.promoCode = null;
    target.club = null;
    target.subTotalsWrapper = null;
    target.totalTitle = null;
    target.totalValue = null;
    target.tipLabel = null;
    target.comment = null;
    target.tipButton = null;
    target.tipWrapper = null;
    target.submit = null;
    target.loading = null;
    target.content = null;
    target.close = null;
    target.coordinator = null;
    target.wrapper = null;
  }
}
