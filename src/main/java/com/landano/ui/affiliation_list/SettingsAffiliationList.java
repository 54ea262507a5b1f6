/*
 * Shows the school affiliation list as an overlay activity and returns the tapped affiliation to
 * its caller. The caller builds the start Intent with intent(), which carries the current
 * affiliation string, and reads the pick back with extractResult. The presenter loads the list,
 * toggles the loading screen and calls populateLayout, then calls resolve on a click. Tapping
 * outside the card, pressing the error dialog's button and calling resolve all end through finish,
 * which applies the fade transition.
 */
package com.landano.ui.affiliation_list;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.school_affiliation.school_affiliation_layout.SchoolAffiliationLayout;

import java.util.List;

import rx.Observable;

import landano.api.model.SchoolAffiliation;

public class SettingsAffiliationList extends BaseActivity<SettingsAffiliationListView, SettingsAffiliationListPresenter> implements SettingsAffiliationListView {

    public static final String AFFILIATION_EXTRA = "affiliation";
    /**
     * Same key as AFFILIATION_EXTRA, so the parcelable that resolve stores under AFFILIATION_EXTRA
     * is the one extractResult reads.
     */
    public static final String AFFILIATION_RESULT = "affiliation";

    @BindView(R.id.affiliation_list_container) CardView container;
    @BindView(R.id.affiliations_container) SchoolAffiliationLayout affiliationLayout;
    @BindView(R.id.affiliation_list_activity_root) FrameLayout affiliationRoot;
    @BindView(R.id.affiliation_list_loading_screen) FrameLayout loadingScreen;

    public static Intent intent(Context context, String affiliation) {
        Intent intent = new Intent(context, SettingsAffiliationList.class);
        intent.putExtra(AFFILIATION_EXTRA, affiliation);
        return intent;
    }

    public static SchoolAffiliation extractResult(Intent resultData) {
        return resultData.getParcelableExtra(AFFILIATION_RESULT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(android.R.anim.fade_in, 0);
        // Assigned before super.onCreate runs, so it already holds true during the base activity's
        // setup.
        transparentActivity = true;
        super.onCreate(savedInstanceState);
        // Any tap on the root backdrop closes the screen; this needs affiliationRoot to be bound
        // once super.onCreate returns.
        affiliationRoot.setOnClickListener((View v) -> finish());
    }

    @Override
    public void showUnexpectedError() {
        new AlertDialog.Builder(getContext())
                .setTitle("Error")
                .setMessage(getString(R.string.signup_error_message_unexpected))
                .setPositiveButton("Ok", (DialogInterface dialog, int which) -> {
                    finish();
                })
                .show();
    }

    @Override
    public void toggleLoading(boolean loading) {
        loadingScreen.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public Observable<SchoolAffiliation> affiliationClick() {
        return affiliationLayout.affiliationClick();
    }

    @Override
    public void populateLayout(List<SchoolAffiliation> affiliations) {
        // The card is made visible before the null check, so it also shows behind the error
        // dialog.
        container.setVisibility(View.VISIBLE);
        if (affiliations == null)
            showUnexpectedError();
        else {
            // The affiliation string passed into intent() is handed on to the layout together with
            // the list.
            affiliationLayout.setState(affiliations, getIntent().getStringExtra(AFFILIATION_EXTRA), false);
        }
    }

    @Override
    public void resolve(SchoolAffiliation affiliation) {
        Intent data = new Intent();
        data.putExtra(AFFILIATION_EXTRA, affiliation);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish, so every way of closing, including the backdrop tap and the
        // dialog button, fades out.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected SettingsAffiliationListPresenter createPresenter(AppComponent appComponent) {
        return appComponent.affiliationListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.affiliation_list;
    }
}
