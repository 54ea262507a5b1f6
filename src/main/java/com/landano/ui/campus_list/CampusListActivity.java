/*
 * A screen that lists campuses with a search field and returns the one the user picks.
 * CampusListPresenter drives it through the CampusListView methods: it pushes lists, toggles the
 * loading view and listens to text, selection and retry streams. On a pick, resolve either sets a
 * result for the caller or, when the screen was opened for sign-up, continues to SignUpActivity.
 */
package com.landano.ui.campus_list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.misc.DividerItemDecoration;
import com.landano.ui.signup.SignUpActivity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.Campus;

public class CampusListActivity extends BaseActivity<CampusListView, CampusListPresenter>
		implements CampusListView {

	/**
	 * Result extra holding the selected Campus; extractResult reads it back.
	 */
	public static final String EXTRA_CAMPUS = "CampusListActivity.campus";
	/**
	 * When true, resolve opens SignUpActivity after a pick.
	 */
	public static final String EXTRA_LAUNCHED_FOR_SIGNUP = "CampusListActivity.launchedForSignup";

	/**
	 * Filled by injectDependencies, which BaseActivity calls before setContentView, so it is ready
	 * for initRecycler.
	 */
	@Inject CampustListAdapter adapter;

	@BindView(R.id.coordinator) CoordinatorLayout coordinator;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.loading) ViewGroup loading;
	@BindView(R.id.search) EditText search;
	@BindView(R.id.recycler) RecyclerView recycler;

	/**
	 * Fed by the Retry button in showError. It is a PublishSubject, so clicks made while the
	 * presenter is not subscribed are lost.
	 */
	final PublishSubject<Void> retryClicks = PublishSubject.create();

	public static Intent intent(Context context) {
		return new Intent(context, CampusListActivity.class);
	}

	/**
	 * Starts without asking for a result, so this path relies on the flag to reach sign-up rather
	 * than on setResult.
	 */
	public static void startForSignup(Context context) {
		Intent intent = intent(context);
		intent.putExtra(EXTRA_LAUNCHED_FOR_SIGNUP, true);
		context.startActivity(intent);
	}

	/**
	 * Meant for the caller's result intent; it returns null if no campus extra is present.
	 */
	public static Campus extractResult(Intent data) {
		return data.getParcelableExtra(EXTRA_CAMPUS);
	}

	@Override protected CampusListPresenter createPresenter(AppComponent appComponent) {
		return appComponent.campusListPresenter();
	}

	@Override protected void injectDependencies(AppComponent appComponent) {
		appComponent.inject(this);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// super.onCreate inflates and binds the views that initToolbar and initRecycler use, so it
		// must come first.
		super.onCreate(savedInstanceState);
		initToolbar();
		initRecycler();
	}

	@Override public void toggleLoading(boolean active) {
		loading.setVisibility(active ? View.VISIBLE : View.GONE);
	}

	@Override public void takeCampusList(List<Campus> campusList) {
		adapter.setItems(campusList);
	}

	/**
	 * The presenter reads itemsCount and getSearchQuery to decide whether to load on attach.
	 */
	@Override public int itemsCount() {
		return adapter.getItemCount();
	}

	@Override public CharSequence getSearchQuery() {
		return search.getText();
	}

	/**
	 * RxBinding emits the field's current text on subscribe, which gives the presenter's
	 * combineLatest its first text value at once.
	 */
	@Override public Observable<CharSequence> campusTextChanges() {
		return RxTextView.textChanges(search);
	}

	@Override public Observable<Campus> campusSelects() {
		return adapter.campusSelects();
	}

	@Override
	public void resolve(Campus campus) {
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_CAMPUS, campus));
		if (getIntent().getBooleanExtra(EXTRA_LAUNCHED_FOR_SIGNUP, false)) {
			// The Uri is taken from this screen's own launch intent and may be null if none was
			// passed.
			SignUpActivity.start(this, (Uri) getIntent().getParcelableExtra(BaseActivity.EXTRA_NAVIGATION_URI));
		}
		// setResult comes before finish so the result reaches the caller.
		finish();
	}

	@Override public void showMigrateToGHDialog(Campus campus) {
		// The button opens the campus link in whatever app handles ACTION_VIEW for that Uri.
		MigrateToGhDialog.show(this, campus.name(),
				v -> startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(campus.ghLink()))));
	}

	@Override
	public void showError() {
		new AlertDialog.Builder(this)
				.setTitle("Error")
				.setMessage("Oops! Something went wrong...")
				.setPositiveButton("Retry", (dialog, which) -> retryClicks.onNext(null))
				.setNegativeButton(R.string.cancel, (dialog, which) -> finish())
				.show();
	}

	@Override public Observable<Void> retryClicks() {
		return retryClicks.asObservable();
	}

	private void initToolbar() {
		setSupportActionBar(toolbar);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.campus_list_title);
		// The up arrow is handled by BaseActivity.onOptionsItemSelected, which finishes the
		// screen.
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	private void initRecycler() {
		recycler.setLayoutManager(new LinearLayoutManager(this));
		recycler.setHasFixedSize(true);
		recycler.setAdapter(adapter);
		recycler.addItemDecoration(new DividerItemDecoration(this));
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.campus_list;
	}
}
