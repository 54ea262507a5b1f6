/*
 * A shared base for the app's screens that ties each one to its presenter and to the app-wide
 * event bus. onCreate injects dependencies from the app component, then sets the content view from
 * getLayoutResId() and binds views. Between onStart and onStop it watches for two token-refresh
 * failure events and acts on the first of each type. Between onResume and onPause it shows each
 * notification event in a dialog. Pending handler work is dropped in onDestroy.
 */
package com.landano.ui.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.landano.LandanoApp;
import com.landano.data.RxBus;
import com.landano.data.events.BaseEvent;
import com.landano.data.events.NotificationEvent;
import com.landano.data.events.RefreshToken401Event;
import com.landano.data.events.RefreshTokenErrorEvent;
import com.landano.di.AppComponent;
import com.landano.ui.landing.LandingActivity;
import com.landano.ui.main.MainActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import landano.api.model.Notification;
import landano.mvp.MvpActivity;
import landano.mvp.Presenter;
import landano.mvp.PresenterFactory;

public abstract class BaseActivity<V, P extends Presenter<V>> extends MvpActivity<V, P> {

	/**
	 * Intent extra key under which a navigation Uri is passed; CampusListActivity reads it and
	 * forwards the Uri to SignUpActivity.
	 */
	public static final String EXTRA_NAVIGATION_URI = "SignUpActivity.navigationUri";

	/**
	 * Shared by subclasses for posted work; all of its callbacks are removed in onDestroy, so
	 * nothing posted runs after the screen is gone.
	 */
	protected final Handler handler = new Handler();

	/**
	 * Subclasses that set this to true skip the portrait lock; it must be set before
	 * super.onCreate runs, for example in a field initializer.
	 */
	protected boolean transparentActivity = false;
	private RxBus bus;
	private Subscription notificationsSubscription;

	private CompositeSubscription refreshTokenErrorSubscriptions;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!transparentActivity) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		AppComponent appComponent = LandanoApp.from(this)
				.appComponent();
		// Injection runs before setContentView, so injected fields such as adapters already exist
		// when a subclass builds its views after super.onCreate.
		injectDependencies(appComponent);
		bus = appComponent.rxBus();

		setContentView(getLayoutResId());
		// Binding needs the inflated content, so it must come after setContentView.
		ButterKnife.bind(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A new CompositeSubscription is created on each start because onStop clears it and sets
		// it to null.
		refreshTokenErrorSubscriptions = new CompositeSubscription();
		refreshTokenErrorSubscriptions.add(subscribeToRefreshErrorEvent(bus.forEvent(RefreshToken401Event.class, RefreshToken401Event.TYPE), this::navToLandingActivity));
		refreshTokenErrorSubscriptions.add(subscribeToRefreshErrorEvent(bus.forEvent(RefreshTokenErrorEvent.class, RefreshTokenErrorEvent.TYPE), this::navToMainAndShowSessionError));
	}

	/**
	 * take(1) means only the first event of a given type is handled per start; the subscription
	 * then completes until the next onStart makes a new one.
	 */
	private <T extends BaseEvent> Subscription subscribeToRefreshErrorEvent(Observable<T> observable, Action1<? super BaseEvent> action) {
		return observable
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(AndroidSchedulers.mainThread())
				.take(1).subscribe(action::call);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Notifications are delivered only while the screen is resumed, and onPause unsubscribes
		// before the super call.
		notificationsSubscription = bus.forEvent(NotificationEvent.class, NotificationEvent.TYPE)
				.map(NotificationEvent::notification)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(this::displayNotification);
	}

	@Override
	protected void onPause() {
		if (notificationsSubscription != null) {
			notificationsSubscription.unsubscribe();
			notificationsSubscription = null;
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (refreshTokenErrorSubscriptions != null) {
			refreshTokenErrorSubscriptions.clear();
			refreshTokenErrorSubscriptions = null;
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void navToLandingActivity(BaseEvent event) {
		LandingActivity.start(this);
	}

	private void navToMainAndShowSessionError(BaseEvent event) {
		startActivity(MainActivity.starter(this, null, true));
	}

	protected void displayNotification(Notification notification) {
		new AlertDialog.Builder(this)
				.setTitle(notification.title())
				.setMessage(notification.description())
				.setPositiveButton(notification.cancelButton(), null)
				.create()
				.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up arrow closes this screen rather than navigating to a parent activity.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override protected PresenterFactory<P> createPresenterFactory() {
		// The component is looked up each time the factory is invoked, not when the factory is
		// created.
		return () -> createPresenter(LandanoApp.from(getContext()).appComponent());
	}

	protected Context getContext() {
		return this;
	}

	protected abstract P createPresenter(AppComponent appComponent);

	protected void injectDependencies(AppComponent appComponent) {}

	@LayoutRes
	protected abstract int getLayoutResId();
}
