package com.landano.ui.main.deeplink_promo_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class DeepLinkPromoCodeActivity_ViewBinding implements Unbinder {
  private DeepLinkPromoCodeActivity target;

  @UiThread
  public DeepLinkPromoCodeActivity_ViewBinding(DeepLinkPromoCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeepLinkPromoCodeActivity_ViewBinding(DeepLinkPromoCodeActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepLinkPromoCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
