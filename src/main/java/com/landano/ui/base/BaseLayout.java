/*
 * A base for custom views with a presenter. Each constructor calls init, which injects
 * dependencies, inflates getLayoutResId() into this view and binds child views. The handler's
 * pending work is dropped when the view leaves the window.
 */
package com.landano.ui.base;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.landano.LandanoApp;
import com.landano.di.AppComponent;

import landano.mvp.MvpLayout;
import landano.mvp.Presenter;
import landano.mvp.PresenterFactory;

public abstract class BaseLayout<V, P extends Presenter<V>> extends MvpLayout<V, P> {

	protected final Handler handler = new Handler();

	public BaseLayout(Context context) {
		super(context);
		init(context);
	}

	public BaseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	@CallSuper
	protected void init(Context context) {
		// Injection is skipped when the view is rendered in a layout editor, but inflation and
		// binding still run.
		if (!isInEditMode()) {
			injectDependencies(LandanoApp.from(getContext())
					.appComponent());
		}
		// Passing this as the root attaches the inflated children directly to this layout.
		View.inflate(context, getLayoutResId(), this);
		ButterKnife.bind(BaseLayout.this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		handler.removeCallbacksAndMessages(null);
	}

	@Override protected PresenterFactory<P> createPresenterFactory() {
		return () -> createPresenter(LandanoApp.from(getContext())
				.appComponent());
	}

	protected abstract P createPresenter(AppComponent appComponent);

	protected void injectDependencies(AppComponent appComponent) {}

	@LayoutRes
	protected abstract int getLayoutResId();
}
