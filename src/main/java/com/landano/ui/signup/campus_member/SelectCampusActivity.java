package com.landano.ui.signup.campus_member;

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
import com.landano.data.events.SelectCampusEvent;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.select_campus.SelectCampusFragment;
import com.landano.ui.signup.on_boarding.OnBoardingActivity;

import java.util.ArrayList;
import java.util.List;

import landano.api.model.Campus;
import landano.api.model.CardFormField;

/**
 * Signup step that settles the user's campus. It opens on the campus question, switches to the
 * campus search when the user wants another campus, and then goes on to onboarding with the card
 * form fields of the chosen campus.
 */
public class SelectCampusActivity extends BaseActivity<SelectCampusActivityView, SelectCampusActivityPresenter>
        implements SelectCampusActivityView {

    private static final String EXTRA_NAVIGATION_URI = "SelectCampusActivity.navigationUri";
    private static final String FORM_FIELDS_EXTRA = "SelectCampusActivity.formFields";

    @BindView(R.id.loading) FrameLayout loading;

    /**
     * Null until a campus with form fields is known; onboarding then skips the campus card step.
     */
    private ArrayList<CardFormField> formFields;

    public static void start(Context context, @Nullable Uri navigationUri) {
        Intent intent = new Intent(context, SelectCampusActivity.class);
        intent.putExtra(EXTRA_NAVIGATION_URI, navigationUri);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The first step has no campus, so it looks for the one closest to the device.
            showFragment(IsCampusMemberFragment.newInstance(null), false);
        } else {
            formFields = savedInstanceState.getParcelableArrayList(FORM_FIELDS_EXTRA);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(FORM_FIELDS_EXTRA, formFields);
    }

    @Override
    protected SelectCampusActivityPresenter createPresenter(AppComponent appComponent) {
        return appComponent.selectCampusActivityPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.select_campus_activity;
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.on_boarding_fragment_enter,
                        R.anim.on_boarding_fragment_exit,
                        R.anim.on_boarding_fragment_pop_enter,
                        R.anim.on_boarding_fragment_pop_exit)
                .replace(R.id.container, fragment);

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }

    @Override
    public void showCampusMemberFragment(SelectCampusEvent selectCampusEvent) {
        showFragment(IsCampusMemberFragment.newInstance(selectCampusEvent.campus()), true);
    }

    /**
     * Without a campus there is no question to go back to, so the search then replaces it instead
     * of being stacked on top.
     */
    @Override
    public void showSelectCampus(@Nullable Campus campus) {
        showFragment(SelectCampusFragment.newInstance(campus), campus != null);
    }

    @Override
    public void setFormFields(List<CardFormField> formFields) {
        this.formFields = formFields == null ? null : new ArrayList<>(formFields);
    }

    @Override
    public void toggleLoading(Boolean isLoading) {
        loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navToOnBoarding() {
        Uri navigationUri = getIntent().getParcelableExtra(EXTRA_NAVIGATION_URI);
        if (formFields == null) {
            OnBoardingActivity.start(this, navigationUri);
        } else {
            OnBoardingActivity.start(this, navigationUri, formFields);
        }
        finish();
    }
}
