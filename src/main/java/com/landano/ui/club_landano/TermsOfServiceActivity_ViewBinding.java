/*
 * Butter Knife binding for TermsOfServiceActivity that looks up its WebView and reads the terms of
 * service URL resource into the activity's fields. unbind clears the view reference, and a second
 * unbind call throws an exception.
 */
package com.landano.ui.club_landano;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landano.R;

public class TermsOfServiceActivity_ViewBinding implements Unbinder {
    private TermsOfServiceActivity target;

    @UiThread
    @SuppressWarnings("unused")
    public TermsOfServiceActivity_ViewBinding(TermsOfServiceActivity target) {
        // With no explicit source view, the lookup uses the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TermsOfServiceActivity_ViewBinding(TermsOfServiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id, so a missing
        // webView fails at bind time.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.termOfServiceUrl = source.getContext().getResources().getString(R.string.terms_of_service_url);
    }

    @Override
    @CallSuper
    public void unbind() {
        TermsOfServiceActivity target = this.target;
        // Nulling target makes a second unbind call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view reference is released; the URL string keeps its value.
        target.webView = null;
    }
}
