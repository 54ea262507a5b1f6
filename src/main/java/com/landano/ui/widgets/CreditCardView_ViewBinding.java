/*
 * Binds CreditCardView's annotated fields to views looked up by id from a source view and sets
 * them back to null on unbind. The one-argument constructor uses the card view itself as the
 * source, the same as ButterKnife.bind(this, this) in the card's constructor. Each required lookup
 * throws if the id is missing, and the typed lookups also throw if the view has another class. A
 * layout change that drops or retypes one of these ids therefore breaks construction of the card.
 */
package com.landano.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class CreditCardView_ViewBinding implements Unbinder {
  private CreditCardView target;

  @UiThread
  public CreditCardView_ViewBinding(CreditCardView target) {
    this(target, target);
  }

  @UiThread
  public CreditCardView_ViewBinding(CreditCardView target, View source) {
    this.target = target;

    target.segOne = Utils.findRequiredViewAsType(source, R.id.seg1, "field 'segOne'", TextView.class);
    target.segTwo = Utils.findRequiredViewAsType(source, R.id.seg2, "field 'segTwo'", TextView.class);
    target.segThr = Utils.findRequiredViewAsType(source, R.id.seg3, "field 'segThr'", TextView.class);
    target.segFou = Utils.findRequiredViewAsType(source, R.id.seg4, "field 'segFou'", TextView.class);
    // front and back are looked up without a type check, since their fields are plain View.
    target.front = Utils.findRequiredView(source, R.id.credit_card_front, "field 'front'");
    target.cardNumberLayout = Utils.findRequiredViewAsType(source, R.id.credit_card_number_layout, "field 'cardNumberLayout'", LinearLayout.class);
    target.expiry = Utils.findRequiredViewAsType(source, R.id.credit_card_expiry, "field 'expiry'", TextView.class);
    target.holdersName = Utils.findRequiredViewAsType(source, R.id.credit_card_holders_name, "field 'holdersName'", TextView.class);
    target.back = Utils.findRequiredView(source, R.id.credit_card_back, "field 'back'");
    target.cvv = Utils.findRequiredViewAsType(source, R.id.credit_card_cvv, "field 'cvv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCardView target = this.target;
    // A second unbind throws. After unbind the card's view fields are null, so its setters and
    // measure code would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segOne = null;
    target.segTwo = null;
    target.segThr = null;
    target.segFou = null;
    target.front = null;
    target.cardNumberLayout = null;
    target.expiry = null;
    target.holdersName = null;
    target.back = null;
    target.cvv = null;
  }
}
