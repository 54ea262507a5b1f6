/*
 * Shows the campus picker screen: a text field whose edits feed a search list, a loading indicator
 * and an error snackbar, all driven by SelectCampusPresenter through the SelectCampusView methods.
 * Overrides supply BaseFragment with the layout, the dependency injection step and the presenter.
 * Views are bound by annotation, and the adapter and keyboard manager are injected. When the view
 * is created, the list is wired to the injected adapter and the field takes focus with the soft
 * keyboard shown. The closest campus passed to newInstance travels in the arguments bundle and is
 * read back by closestCampus.
 */
package com.landano.ui.select_campus;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.landano.R;
import com.landano.data.utils.AnimUtils;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.Campus;

public class SelectCampusFragment
    extends BaseFragment<SelectCampusView, SelectCampusPresenter>
    implements SelectCampusView {
  public static final String CLOSEST_CAMPUS_EXTRA = "SelectCampusFragment.campus";

  /**
   * Stores the campus in the arguments so closestCampus() can still read it after the fragment is
   * recreated. A null campus makes the presenter fall back to the last known location.
   */
  public static SelectCampusFragment newInstance(Campus closestCampus) {
    SelectCampusFragment fragment = new SelectCampusFragment();
    Bundle args = new Bundle();
    args.putParcelable(CLOSEST_CAMPUS_EXTRA, closestCampus);
    fragment.setArguments(args);

    return fragment;
  }

  @BindView(R.id.coordinator) CoordinatorLayout coordinator;
  @BindView(R.id.campus) EditText campus;
  @BindView(R.id.campus_autocomplete) RecyclerView campusAutocomplete;
  @BindView(R.id.loading) View loading;
  @BindView(R.id.subtitle) TextView subtitle;

  @Inject CampusAutocompleteAdapter adapter;
  @Inject InputMethodManager inputMethodManager;

  @Override
  protected SelectCampusPresenter createPresenter(AppComponent component) {
    return component.signupAddCampusPresenter();
  }

  @Override
  protected void injectDependencies(AppComponent component) {
    component.inject(this);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.select_campus;
  }

  @Override
  public void onResume() {
    super.onResume();

    AnimUtils.animateBackground(getActivity(),
            R.color.select_campus_background,
            R.color.select_campus_background);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    initRecycler();
    // Focus must move to the campus field before showSoftInput, because the keyboard is requested
    // for that view.
    campus.requestFocus();
    inputMethodManager.showSoftInput(campus, InputMethodManager.SHOW_IMPLICIT);
  }

  private void initRecycler() {
    campusAutocomplete.setHasFixedSize(false);
    campusAutocomplete.setNestedScrollingEnabled(false);
    campusAutocomplete.setLayoutManager(new LinearLayoutManager(getContext()));
    campusAutocomplete.setAdapter(adapter);
  }

  @Override
  public CampusAutocompleteAdapter campusAdapter() {
    return adapter;
  }

  @Override
  public Observable<CharSequence> campusTextChanges() {
    return RxTextView.textChanges(campus);
  }

  @Override
  public void toggleProgress(boolean show) {
    loading.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void autoSelectCampus(Campus campus) {
    // Only the hint is set, so the field stays empty and the search keeps running on its current
    // text rather than on the suggested campus name.
    this.campus.setHint(campus.name());
  }

  @Override
  public void setCampuses(List<Campus> campuses) {
    adapter.setCampuses(campuses);
  }

  @Override
  public void showUnexpectedError() {
    Snackbar.make(coordinator, R.string.select_campus_unexpected_error, Snackbar.LENGTH_LONG)
        .show();
  }

  @Override
  public Campus closestCampus() {
    // Returns whatever newInstance stored, which may be null.
    return getArguments().getParcelable(CLOSEST_CAMPUS_EXTRA);
  }

  @Override
  public Context getAppContext() {
    return getActivity().getApplicationContext();
  }

  @Override
  public void hideKeyboard() {
    inputMethodManager.hideSoftInputFromWindow(campus.getWindowToken(),
        InputMethodManager.HIDE_NOT_ALWAYS);
  }
}
