/*
 * Binds views and dimension values from an inflated layout onto a CatalogSegmentFragment, and
 * clears the views on unbind. The constructor looks up nine views by id, each required and cast to
 * its declared type, and reads two pixel sizes from resources. unbind() nulls the view fields so
 * the fragment no longer holds them, and it can succeed only once per binding.
 */
package com.landano.ui.catalog.segment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;
import com.landano.ui.widgets.ErrorView;

public class CatalogSegmentFragment_ViewBinding implements Unbinder {
  private CatalogSegmentFragment target;

  @UiThread
  public CatalogSegmentFragment_ViewBinding(CatalogSegmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is of another
    // type. The error message names the field.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.contentWrapper = Utils.findRequiredViewAsType(source, R.id.content_wrapper, "field 'contentWrapper'", ViewGroup.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.noError = Utils.findRequiredViewAsType(source, R.id.no_error, "field 'noError'", NestedScrollView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", ErrorView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.calories = Utils.findRequiredViewAsType(source, R.id.catalog_calories, "field 'calories'", TextView.class);
    target.missingLabel = Utils.findRequiredViewAsType(source, R.id.item_missing, "field 'missingLabel'", TextView.class);
    target.coBranding = Utils.findRequiredViewAsType(source, R.id.menu_cobranding, "field 'coBranding'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize turns the dimension into whole pixels. These int fields hold no view,
    // so unbind leaves them as they are.
    target.contentPaddingNormal = res.getDimensionPixelSize(R.dimen.catalog_content_padding_normal);
    target.contentPaddingWithFab = res.getDimensionPixelSize(R.dimen.catalog_content_padding_with_fab);  }

  @CallSuper
  @Override
  public void unbind() {
    CatalogSegmentFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referencing the fragment.
    this.target = null;

    target.root = null;
    target.contentWrapper = null;
    target.recycler = null;
    target.noError = null;
    target.error = null;
    target.progress = null;
    target.calories = null;
    target.missingLabel = null;
    target.coBranding = null;
  }
}
