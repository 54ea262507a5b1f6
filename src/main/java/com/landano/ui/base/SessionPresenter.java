package com.landano.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.landano.components.order.OrderSession;

import landano.mvp.Presenter;

/**
 * Presenter for screens that need an active order session. Without a session it terminates and
 * lets the subclass react once a view arrives.
 */
public abstract class SessionPresenter<V> extends Presenter<V> {

	protected final OrderSession orderSession;

	public SessionPresenter(OrderSession orderSession) {
		this.orderSession = orderSession;

	}

	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		// No view exists yet at this point, so the failure is handled later in takeView.
		if (!orderSession.isInSession()) {
			terminate();
		}
	}

	@Override
	public void takeView(V view) {
		if (isTerminating) {
			//Is being terminated from onCreate method
			//but we must have a reference to provided view.
			this.view = view;
			handleSessionFailure();
		} else {
			super.takeView(view);
		}
	}

	protected abstract void handleSessionFailure();
}
