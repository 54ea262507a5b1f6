/*
 * Binds the three affiliation-row views by id inside the row itself and nulls them on unbind.
 * container is looked up as a plain View with no type check, while the other two are checked
 * against TextView and ImageView.
 */
package com.landano.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class AffiliationView_ViewBinding implements Unbinder {
    private AffiliationView target;

    @UiThread
    public AffiliationView_ViewBinding(AffiliationView target) {
        this(target, target);
    }

    @UiThread
    public AffiliationView_ViewBinding(AffiliationView target, View source) {
        this.target = target;

        target.container = Utils.findRequiredView(source, R.id.school_affiliation_container, "field 'container'");
        target.affiliate = Utils.findRequiredViewAsType(source, R.id.affiliate, "field 'affiliate'", TextView.class);
        target.checkMark = Utils.findRequiredViewAsType(source, R.id.check_sign, "field 'checkMark'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AffiliationView target = this.target;
        // Works only once: the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.affiliate = null;
        target.checkMark = null;
    }
}
