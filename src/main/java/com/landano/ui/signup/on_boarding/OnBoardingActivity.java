/*
 * Hosts the onboarding flow. It reads optional card form fields and an optional navigation URI
 * from its starting intent and keeps the fields across recreation. It swaps fragments into one
 * container as OnBoardingPresenter directs. The presenter calls formFields to choose between the
 * campus-card and credit-card steps. navToMain reads the URI again at the end to pick the next
 * screen.
 */
package com.landano.ui.signup.on_boarding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.configuration.ConfigurationActivity;
import com.landano.ui.main.MainActivity;
import com.landano.ui.school_affiliation.SchoolAffiliationFragment;

import java.util.ArrayList;
import java.util.List;

import landano.api.model.CardFormField;
import landano.api.model.SchoolAffiliation;

public class OnBoardingActivity
        extends BaseActivity<OnBoardingView, OnBoardingPresenter>
        implements OnBoardingView {

    private static final String FORM_FIELDS_EXTRA = "OnBoardingActivity.form_fields";
    private static final String EXTRA_NAVIGATION_URI = "OnBoardingActivity.navigationUri";

    @BindView(R.id.loading) FrameLayout loading;

    private List<CardFormField> formFields;

    /**
     * Starts without form fields, so formFields stays null and the presenter later skips the
     * campus-card step.
     */
    public static void start(Context context, @Nullable Uri navigationUri) {
        context.startActivity(starter(context, navigationUri));
    }

    public static void start(Context context, @Nullable Uri navigationUri,
                             List<CardFormField> formFields) {
        context.startActivity(starter(context, navigationUri, formFields));
    }

    private static Intent starter(Context context, Uri navigationUri,
                                  List<CardFormField> formFields) {
        Intent intent = starter(context, navigationUri);
        // The list must be an ArrayList of Parcelable elements at runtime, because it is cast
        // before being stored.
        intent.putParcelableArrayListExtra(FORM_FIELDS_EXTRA, (ArrayList<? extends Parcelable>) formFields);
        return intent;
    }

    public static Intent starter(Context context, @Nullable Uri navigationUri) {
        Intent intent = new Intent(context, OnBoardingActivity.class);
        intent.putExtra(EXTRA_NAVIGATION_URI, navigationUri);
        // NEW_TASK together with CLEAR_TASK clears the current task, so this activity becomes its
        // root and Back does not return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the intent, so the fields survive recreation. If
        // neither source holds the key, formFields is null.
        if (savedInstanceState != null) {
            formFields = savedInstanceState
                    .getParcelableArrayList(FORM_FIELDS_EXTRA);
        } else {
            formFields = getIntent().getParcelableArrayListExtra(FORM_FIELDS_EXTRA);
        }
    }

    /**
     * Replaces the container's current fragment, using the onboarding animations for both forward
     * and pop transitions. With addToBack true, Back undoes this replacement.
     */
    private void showScreen(Fragment screen, boolean addToBack) {
        @SuppressLint("CommitTransaction")
        FragmentTransaction tx = getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.on_boarding_fragment_enter,
                        R.anim.on_boarding_fragment_exit,
                        R.anim.on_boarding_fragment_pop_enter,
                        R.anim.on_boarding_fragment_pop_exit)
                .replace(R.id.container, screen);

        if (addToBack) {
            tx.addToBackStack(null);
        }

        tx.commit();
    }

    @Override
    public List<CardFormField> formFields() {
        return formFields;
    }

    @Override
    public void showAddCreditCard() {
        showScreen(OnBoardingCreditCardFragment.newInstance(), true);
    }

    @Override
    public void showSelectSchoolAffiliation(List<SchoolAffiliation> schoolAffiliations) {
        showScreen(SchoolAffiliationFragment.newInstance(schoolAffiliations), true);
    }

    @Override
    public void showAddCampusCard() {
        // formFields must be non-null here because newInstance copies it into a new ArrayList. The
        // presenter only calls this when formFields() is non-null.
        showScreen(
                OnBoardingCampusCardFragment.newInstance(formFields),
                true
        );
    }

    @Override
    public void navToMain() {
        // A null URI leads to the main screen. Otherwise ConfigurationActivity is started with
        // that URI.
        final Uri navigationUri = getIntent().getParcelableExtra(EXTRA_NAVIGATION_URI);
        if (navigationUri == null) {
            MainActivity.start(this);
        } else {
            ConfigurationActivity.start(this, navigationUri);
        }
    }

    @Override
    public void toggleLoading(Boolean b) {
        // True shows the overlay. False uses GONE, which also removes it from layout.
        loading.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.on_boarding;
    }

    @Override
    protected OnBoardingPresenter createPresenter(AppComponent appComponent) {
        return appComponent.onBoardingPresenter();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same key as the intent extra is used, so onCreate reads either source with one key.
        // The same ArrayList requirement applies here.
        outState.putParcelableArrayList(FORM_FIELDS_EXTRA, (ArrayList<? extends Parcelable>) formFields);
    }
}
