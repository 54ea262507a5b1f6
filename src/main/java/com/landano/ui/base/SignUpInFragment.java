package com.landano.ui.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landano.LandanoApp;
import com.landano.data.RxBus;
import com.landano.data.utils.AnimUtils;
import com.landano.di.AppComponent;

/**
 * One step of the login or signup wizard. The host activity hands every step the same wizard data
 * through bindWizardData, and a step posts navigation events on the bus once its input is valid.
 */
public abstract class SignUpInFragment<T> extends Fragment {

	protected T wizardData;
	protected RxBus bus;
	protected InputMethodManager inputMethodManager;

	private Unbinder unbinder;

	/**
	 * Called by the host from onAttachFragment, so the data is in place before any lifecycle
	 * method of the step reads it.
	 */
	public void bindWizardData(T wizardData) {
		this.wizardData = wizardData;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppComponent appComponent = LandanoApp.from(getActivity()).appComponent();
		bus = appComponent.rxBus();
		inputMethodManager = appComponent.inputMethodManager();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The fragment manager adds the view to the container itself.
		View root = inflater.inflate(getLayoutResId(), container, false);
		unbinder = ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each step brings its own colours, so the window changes colour as the wizard advances
		// and again when the user goes back.
		AnimUtils.animateBackground(getActivity(), bgColor(), statusColor());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	@LayoutRes
	protected abstract int getLayoutResId();

	@ColorRes
	public abstract int statusColor();

	@ColorRes
	public abstract int bgColor();
}
