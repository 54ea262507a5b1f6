/*
 * Shows a list of school affiliations and reports the user's actions to the presenter through the
 * SchoolAffiliationView interface. The list arrives in the fragment arguments, or comes back from
 * the presenter through populateLayout. Taps on the next button and on a list entry are exposed as
 * Rx observables for the presenter to subscribe to. Errors appear as long snackbars on the
 * coordinator layout. The @BindView fields are filled when the view is bound and are cleared on
 * unbind, so they are only usable while the view exists.
 */
package com.landano.ui.school_affiliation;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;
import com.landano.data.utils.AnimUtils;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;
import com.landano.ui.school_affiliation.school_affiliation_layout.SchoolAffiliationLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import landano.api.model.SchoolAffiliation;

public class SchoolAffiliationFragment extends BaseFragment<SchoolAffiliationView, SchoolAffiliationPresenter>
    implements SchoolAffiliationView {

  @BindView(R.id.next) View next;
  @BindView(R.id.affiliations_container) SchoolAffiliationLayout affiliationLayout;
  @BindView(R.id.coordinator) CoordinatorLayout coordinator;
  @BindView(R.id.school_affiliation_loading_screen) FrameLayout loadingScreen;

  /**
   * The list is cast to ArrayList for the Bundle, so a non-null list of any other List type throws
   * ClassCastException here. A null list is stored as null, and that makes the presenter fetch the
   * list from the API instead.
   */
  public static Fragment newInstance(List<SchoolAffiliation> affiliations) {
    SchoolAffiliationFragment fragment = new SchoolAffiliationFragment();

    Bundle args = new Bundle();
    args.putParcelableArrayList("affiliations", (ArrayList<? extends Parcelable>) affiliations);
    fragment.setArguments(args);

    return fragment;
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, so the background and status bar colours are reapplied whenever the
    // user returns to this screen.
    AnimUtils.animateBackground(getActivity(), R.color.onboarding_school_affiliation_background, R.color.onboarding_school_affiliation_status);
  }

  @Override protected int getLayoutResId() {
    return R.layout.school_affiliation;
  }

  @Override protected SchoolAffiliationPresenter createPresenter(AppComponent component) {
    return component.addSchoolAffiliationPresenter();
  }

  @Override public List<SchoolAffiliation> affiliations() {
    // Needs the arguments Bundle that newInstance sets. It returns null when newInstance was given
    // null.
    return getArguments().getParcelableArrayList("affiliations");
  }

  @Override public void showError(String errorMessage) {
    Snackbar.make(coordinator, errorMessage, Snackbar.LENGTH_LONG).show();
  }

  @Override public void showUnexpectedError() {
    Snackbar.make(coordinator, getString(R.string.signup_error_message_unexpected), Snackbar.LENGTH_LONG).show();
  }

  @Override public void showNoAffiliationError() {
    Snackbar.make(coordinator, getString(R.string.no_affiliation_error), Snackbar.LENGTH_LONG).show();
  }

  @Override public Observable<Void> submitClicks() {
    return RxView.clicks(next);
  }

  @Override public void toggleLoading(boolean loading) {
    // GONE rather than INVISIBLE, so the hidden overlay takes no space in the layout.
    loadingScreen.setVisibility(loading ? View.VISIBLE : View.GONE);
  }

  @Override public void populateLayout(List<SchoolAffiliation> affiliations, String selectedAffiliation) {
    // A null list, for example from a fetch that returned nothing, shows the generic error instead
    // of reaching the layout.
    if (affiliations == null) {
      showUnexpectedError();
    } else {
      affiliationLayout.setState(affiliations, selectedAffiliation, true);
    }
  }

  @Override public Observable<SchoolAffiliation> affiliationClick() {
    // Passes the layout's stream through unchanged, so the presenter receives whatever affiliation
    // object the layout emits.
    return affiliationLayout.affiliationClick();
  }
}
