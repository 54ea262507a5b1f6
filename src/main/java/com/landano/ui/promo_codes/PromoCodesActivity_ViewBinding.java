/*
 * Binds PromoCodesActivity's views and click handlers to a layout and clears them again. The
 * constructor looks up each required view by id, stores it in the activity's fields, and attaches
 * listeners to the three social buttons; unbind reverses that and may run only once per binding.
 */
package com.landano.ui.promo_codes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landano.R;

public class PromoCodesActivity_ViewBinding implements Unbinder {
  private PromoCodesActivity target;

  private View view2131297223;

  private View view2131296691;

  private View view2131296781;

  @UiThread
  public PromoCodesActivity_ViewBinding(PromoCodesActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoCodesActivity_ViewBinding(final PromoCodesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is of another type, so the layout and
    // these fields must stay in step.
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.promo_code_loading_screen, "field 'loading'", FrameLayout.class);
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promo_code, "field 'promoCode'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
    // The button is kept in a field so unbind can detach its listener later; all three buttons
    // route to onClickSocial, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.twitter, "method 'onClickSocial'");
    view2131297223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSocial(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "method 'onClickSocial'");
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSocial(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram, "method 'onClickSocial'");
    view2131296781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSocial(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoCodesActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.toolbar = null;
    target.loading = null;
    target.promoCode = null;
    target.submit = null;

    // Detaching listeners drops the anonymous classes that reference the activity.
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
  }
}
