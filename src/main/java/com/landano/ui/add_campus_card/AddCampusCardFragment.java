/*
 * Shows a campus-card form built from CardFormField descriptions and relays user actions to
 * AddCampusCardPresenter through Rx click streams. takeFormFields stores the fields in the
 * fragment arguments. It then either renders one input view per field or, when the fields carry an
 * SSO URL, shows a single button that launches ShibbolethActivity. The result of that activity is
 * parked in activityResult until the presenter takes it with consumeActivityResult. fieldValues
 * and validateForm read the currently rendered field views back out of formContainer.
 */
package com.landano.ui.add_campus_card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;
import com.landano.data.ActivityResult;
import com.landano.data.analytics.TrackingHelper;
import com.landano.data.model.Shibboleth;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseFragment;
import com.landano.ui.pin_code.CreatePinDialog;
import com.landano.ui.settings.SettingsActivity;
import com.landano.ui.shibboleth.ShibbolethActivity;
import com.landano.ui.widgets.ErrorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.javatuples.Pair;

import rx.Observable;
import rx.functions.Action0;

import landano.api.model.CardFormField;

/**
 * Abstract base for card-adding screens. Subclasses can reach the protected sso, next and skip
 * views and the tracker, and can override extractShibbolethParams.
 */
public abstract class AddCampusCardFragment
        extends BaseFragment<AddCampusCardView, AddCampusCardPresenter>
        implements AddCampusCardView {
    /**
     * Arguments key holding the current field list. takeFormFields writes it and startupFormFields
     * reads it, so a re-created view can rebuild the same form.
     */
    public static final String EXTRA_FORM_FIELDS = "AddCampusCardFragment.formFields";
    /**
     * Request code used when starting ShibbolethActivity. onActivityResult stores every result
     * regardless of this code.
     */
    private static final int WEB_VIEW_ACTIVITY_REQUEST = 10;

    @BindView(R.id.coordinator) CoordinatorLayout coordinator;
    @BindView(R.id.form_container) LinearLayout formContainer;
    @BindView(R.id.sso) protected Button sso;
    @BindView(R.id.next) protected TextView next;
    @BindView(R.id.skip) protected TextView skip;
    @BindView(R.id.progress) View progress;
    @BindView(R.id.error) ErrorView error;

    @BindDimen(R.dimen.add_campus_card_field_spacing) int fieldSpacing;

    /**
     * Holds one pending activity result until consumeActivityResult clears it. It is null when
     * there is none.
     */
    @Nullable private ActivityResult activityResult;

    @Inject TrackingHelper trackingHelper;
    @Inject InputMethodManager inputMethodManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.add_campus_card;
    }

    @Override
    protected void injectDependencies(final AppComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(final View view, @android.support.annotation.Nullable final Bundle savedInstanceState) {
        // Uses fields placed in the arguments at creation or saved by an earlier takeFormFields,
        // so the form reappears without a reload.
        if (startupFormFields() != null) {
            takeFormFields(startupFormFields());
        }
    }

    protected TrackingHelper trackingHelper() {
        return trackingHelper;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Replaces any result not yet consumed, so only the latest one is kept for the presenter.
        activityResult = new ActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressWarnings("AccessStaticViaInstance")
    public void toggleProgress(final boolean visible) {
        progress.setVisibility(visible ? progress.VISIBLE : progress.GONE);
    }

    @Override
    public void showUnexpectedError() {
        Snackbar.make(coordinator, R.string.add_campus_card_error_unexpected, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(final String error) {
        Snackbar.make(coordinator, error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public Observable<Void> submitClicks() {
        return RxView.clicks(next);
    }

    @Override
    @SuppressWarnings("AccessStaticViaInstance")
    public Map<String, String> fieldValues() {
        // Every child of formContainer must be a FormFieldView or the cast fails. If two fields
        // share a key, the later one wins. An SSO form has no children and yields an empty map.
        final int childCount = formContainer.getChildCount();
        final Map<String, String> fieldValues = new ArrayMap<>(childCount);
        for (int i = 0; i < childCount; ++i) {
            final FormFieldView formField = (FormFieldView) formContainer.getChildAt(i);
            final Pair<String, String> keyValuePair = formField.keyValuePair();
            fieldValues.put(keyValuePair.getValue0(), keyValuePair.getValue1());
        }
        return fieldValues;
    }

    @Override
    @SuppressWarnings("AccessStaticViaInstance")
    public void toggleErrorLoadingForm(final boolean visible) {
        error.setVisibility(visible ? error.VISIBLE : error.GONE);
    }

    @Override
    public Observable<Void> errorRefreshes() {
        return error.refreshes();
    }

    @Override
    public List<CardFormField> startupFormFields() {
        return getArguments().getParcelableArrayList(EXTRA_FORM_FIELDS);
    }

    @Override
    public void takeFormFields(final List<CardFormField> formFields) {
        // Copied into an ArrayList because Bundle stores parcelable lists only in that type. This
        // also lets a later onViewCreated restore the form.
        getArguments().putParcelableArrayList(EXTRA_FORM_FIELDS, new ArrayList<>(formFields));

        final Shibboleth shibboleth = extractShibbolethParams(formFields);
        final boolean isSsoForm = shibboleth != null;

        if (isSsoForm) {
            sso.setVisibility(View.VISIBLE);
            next.setVisibility(View.GONE);
        } else {
            sso.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
        }

        // Clearing first keeps repeated calls from stacking fields. In SSO mode the container
        // stays empty.
        formContainer.removeAllViews();

        if (isSsoForm) {
            sso.setOnClickListener(view -> navToShibboleth(shibboleth));
        } else {
            for (int i = 0; i < formFields.size(); i++) {
                final FormFieldView formFieldView = generateFormFieldView(formFields.get(i));
                formContainer.addView(formFieldView);
                // For three fields the top margins come out as 0, fieldSpacing, fieldSpacing. The
                // first field gets focus and the soft keyboard instead of a margin. LayoutParams
                // are copied after addView, because the view only has params once added.
                if (i != 0) {
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(formFieldView.getLayoutParams());
                    params.topMargin = fieldSpacing;

                    formFieldView.setLayoutParams(params);
                } else {
                    formFieldView.requestFocus();
                    inputMethodManager.showSoftInput(formFieldView, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }
    }

    private void navToShibboleth(final Shibboleth shibboleth) {
        startActivityForResult(ShibbolethActivity.intent(getContext(), shibboleth), WEB_VIEW_ACTIVITY_REQUEST);
    }

    @Nullable
    protected Shibboleth extractShibbolethParams(final List<CardFormField> formFields) {
        // Maps each field key to its placeholder. The source is an in-memory list, so the blocking
        // wait returns at once. With duplicate keys, the later field's placeholder stays.
        @SuppressWarnings("AccessStaticViaInstance")
        final Map<String, String> map = Observable.from(formFields)
                .toMap(CardFormField::key, CardFormField::placeHolder)
                .toBlocking()
                .first();

        // shibboleth_url takes precedence over cbord_url. The cbord flag depends only on whether
        // cbord_url is present. If both keys exist, the URL comes from shibboleth_url and
        // useCbordAuthentication is true.
        String baseUrl = null;
        if (map.containsKey("shibboleth_url")) {
            baseUrl = map.get("shibboleth_url");
        } else if (map.containsKey("cbord_url")) {
            baseUrl = map.get("cbord_url");
        }
        // Stays null when no shibboleth_key field exists. The builder receives it as is.
        final String campusKey = map.get("shibboleth_key");
        final boolean useCbordAuthentication = map.containsKey("cbord_url");

        // A missing or empty URL returns null, which takeFormFields treats as a regular field
        // form.
        if (!TextUtils.isEmpty(baseUrl)) {
            return Shibboleth.builder()
                    .url(baseUrl)
                    .key(campusKey)
                    .useCbordAuthentication(useCbordAuthentication)
                    .build();
        }

        return null;
    }

    @Override
    public boolean validateForm() {
        boolean success = true;
        // The &= does not short-circuit, so validate() runs on every field even after one fails.
        // An empty container gives true.
        for (int i = 0; i < formContainer.getChildCount(); i++) {
            final FormFieldView formFieldView = (FormFieldView) formContainer.getChildAt(i);
            success &= formFieldView.validate();
        }

        return success;
    }

    @Override
    public void showCreatePinDialog(final Action0 callback) {
        new CreatePinDialog(getContext(), callback).show();
    }

    @Override
    public Observable<Void> skipClicks() {
        return RxView.clicks(skip);
    }

    private FormFieldView generateFormFieldView(final CardFormField formField) {
        final FormFieldView formFieldView = new FormFieldView(getContext());
        formFieldView.bindFormField(formField);
        return formFieldView;
    }

    @Override
    protected AddCampusCardPresenter createPresenter(final AppComponent component) {
        return component.addCampusCardPresenter();
    }

    @Override
    public ActivityResult consumeActivityResult() {
        // Read-and-clear, so each result is handed out at most once. Later calls return null until
        // a new result arrives.
        final ActivityResult localCopy = activityResult;
        activityResult = null;
        return localCopy;
    }

    @Override
    @SuppressWarnings("AccessStaticViaInstance")
    public void showShibbolethError() {
        Snackbar.make(coordinator, R.string.add_campus_card_sso_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    @SuppressWarnings("AccessStaticViaInstance")
    public void showNoCampusError() {
        Snackbar.make(
                coordinator,
                R.string.payment_method_select_campus_and_try_again,
                Snackbar.LENGTH_LONG
        ).setAction("Select Campus", view -> {
            SettingsActivity.start(getActivity(), true);
            getActivity().finish();
        }).setActionTextColor(ContextCompat.getColor(getActivity(), R.color.primary))
                .show();
    }
}
