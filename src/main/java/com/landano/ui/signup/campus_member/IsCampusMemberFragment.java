/*
 * A signup screen that shows one campus and turns its continue and change buttons into click
 * streams for IsCampusMemberPresenter, which decides what happens next. The campus given to
 * newInstance travels in the fragment arguments, and campus() reads it back for the presenter. The
 * screen also shows a loading overlay and a snackbar for unexpected errors.
 */
package com.landano.ui.signup.campus_member;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.squareup.picasso.Picasso;
import com.landano.R;
import com.landano.data.utils.AnimUtils;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;

import javax.inject.Inject;

import rx.Observable;

import landano.api.model.Campus;

/**
 * Shows a campus with its logo and asks the user to continue with it or to pick another one.
 */
public class IsCampusMemberFragment extends BaseFragment<IsCampusMemberView, IsCampusMemberPresenter>
        implements IsCampusMemberView {

    /**
     * The class-name prefix keeps this key apart from other keys in the same argument Bundle.
     */
    private static final String EXTRA_CAMPUS = "IsCampusMemberFragment.campus";

    @Inject Picasso picasso;

    @BindView(R.id.coordinator) CoordinatorLayout coordinator;
    @BindView(R.id.campus_logo) ImageView logo;
    @BindView(R.id.campus_name) TextView name;
    @BindView(R.id.next) View next;
    @BindView(R.id.change_campus) View changeCampus;
    @BindView(R.id.loading) View loading;

    /**
     * campus may be null, and the presenter then looks for the campus closest to the device.
     */
    public static IsCampusMemberFragment newInstance(@Nullable Campus campus) {
        IsCampusMemberFragment fragment = new IsCampusMemberFragment();
        Bundle args = new Bundle();
        // A null campus leaves campus() returning null, which the presenter takes as the cue to
        // search by device location.
        args.putParcelable(EXTRA_CAMPUS, campus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IsCampusMemberPresenter createPresenter(AppComponent appComponent) {
        return appComponent.isCampusMemberPresenter();
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Fills picasso, which renderCampus needs before it can load a logo.
        appComponent.inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.is_campus_member;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnimUtils.animateBackground(getActivity(),
                R.color.select_campus_background,
                R.color.select_campus_background);
    }

    @Nullable
    @Override
    public Campus campus() {
        // Reads the argument on every call. getArguments() is non-null for instances built by
        // newInstance.
        return getArguments().getParcelable(EXTRA_CAMPUS);
    }

    @Override
    public void renderCampus(Campus campus) {
        name.setText(campus.name());
        // Picasso rejects an empty path, so a campus without a logo just hides the image.
        if (TextUtils.isEmpty(campus.logoPhotoUrl())) {
            logo.setVisibility(View.GONE);
        } else {
            logo.setVisibility(View.VISIBLE);
            // Picasso loads the image asynchronously, while the visibility change takes effect at
            // once.
            picasso.load(campus.logoPhotoUrl()).into(logo);
        }
    }

    @Override
    public Observable<Void> continueClicks() {
        // RxView.clicks sets the view's click listener, so only the latest subscriber gets the
        // clicks.
        return RxView.clicks(next);
    }

    @Override
    public Observable<Void> changeClicks() {
        return RxView.clicks(changeCampus);
    }

    @Override
    public void toggleLoading(boolean show) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no space in the layout.
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showUnexpectedError() {
        Snackbar.make(coordinator, R.string.select_campus_unexpected_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public Context getAppContext() {
        // Returns the application context, so a holder of it does not keep the activity alive.
        // getActivity() is null while the fragment is detached.
        return getActivity().getApplicationContext();
    }
}
