/*
 * Connects the fragment's @BindView fields to views looked up by id under a given root view, then
 * releases them. Construction assigns every field at once. unbind() nulls the same fields and can
 * run only once per binding object.
 */
package com.landano.ui.add_credit_card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.CreditCardView;

public class AddCreditCardFragment_ViewBinding implements Unbinder {

    private AddCreditCardFragment target;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type; the string names the
     * field in that error. skip and progress use the untyped lookup because they are declared as
     * plain View.
     */
    @UiThread
    public AddCreditCardFragment_ViewBinding(AddCreditCardFragment target, View source) {
        this.target = target;

        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextInputLayout.class);
        target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'expiryDate'", TextInputLayout.class);
        target.cvv = Utils.findRequiredViewAsType(source, R.id.cvv, "field 'cvv'", TextInputLayout.class);
        target.holdersName = Utils.findRequiredViewAsType(source, R.id.holders_name, "field 'holdersName'", TextInputLayout.class);
        target.zipCode = Utils.findRequiredViewAsType(source, R.id.zip_code, "field 'zipCode'", TextInputLayout.class);
        target.creditCard = Utils.findRequiredViewAsType(source, R.id.credit_card, "field 'creditCard'", CreditCardView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.cameraImage = Utils.findRequiredViewAsType(source, R.id.camera_image, "field 'cameraImage'", ImageView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
        target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", LinearLayout.class);
        target.scanText = Utils.findRequiredViewAsType(source, R.id.scan_text, "field 'scanText'", TextView.class);
        target.skip = Utils.findRequiredView(source, R.id.skip, "field 'skip'");
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes and clears target first, so a second call finds null and throws instead of
        // clearing the fields again. Nulling each field drops the fragment's references to the old
        // views. @CallSuper requires overriding subclasses to call this.
        AddCreditCardFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cardNumber = null;
        target.expiryDate = null;
        target.cvv = null;
        target.holdersName = null;
        target.zipCode = null;
        target.creditCard = null;
        target.submit = null;
        target.cameraImage = null;
        target.next = null;
        target.scan = null;
        target.scanText = null;
        target.skip = null;
        target.progress = null;
        target.coordinator = null;
        target.scroll = null;
    }
}
