/*
 * A base for fragments that injects dependencies in onCreate, inflates getLayoutResId() in
 * onCreateView and binds its views, then releases those bindings in onDestroyView. Presenters come
 * from the app component through createPresenterFactory.
 */
package com.landano.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landano.LandanoApp;
import com.landano.di.AppComponent;

import landano.mvp.MvpFragment;
import landano.mvp.Presenter;
import landano.mvp.PresenterFactory;

public abstract class BaseFragment<V, P extends Presenter<V>> extends MvpFragment<V, P> {

	private Unbinder unbinder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity() must already be attached here, because the app component is reached
		// through it.
		injectDependencies(LandanoApp.from(getActivity())
				.appComponent());
	}

	@Nullable @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		View root = inflater.inflate(getLayoutResId(), container, false);
		unbinder = ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers the case where onCreateView never ran, so there are no bindings to
		// release.
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override protected PresenterFactory<P> createPresenterFactory() {
		return () -> createPresenter(LandanoApp.from(getContext()).appComponent());
	}

	protected abstract P createPresenter(AppComponent appComponent);

	@LayoutRes
	protected abstract int getLayoutResId();

	protected void injectDependencies(AppComponent appComponent) {}
}
