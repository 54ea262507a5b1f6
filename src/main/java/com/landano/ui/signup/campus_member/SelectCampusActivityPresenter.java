/*
 * Runs the campus-selection screen by listening on the shared event bus for four event types and
 * passing each one to the view. Selecting a campus shows the member fragment and its form fields.
 * Changing the campus goes back to the picker. Newly published form fields replace the view's
 * fields. Continuing with a campus saves it through the API and then moves on to onboarding. All
 * bus and API subscriptions are handed to addSubscription, so the base presenter holds them
 * together.
 */
package com.landano.ui.signup.campus_member;

import com.landano.data.RxBus;
import com.landano.data.api.ApiHelper;
import com.landano.data.events.ChangeCampusEvent;
import com.landano.data.events.ContinueWithCampusEvent;
import com.landano.data.events.FormFieldsPublishEvent;
import com.landano.data.events.SelectCampusEvent;
import com.landano.di.LoadingTransformer;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import landano.mvp.Presenter;

import timber.log.Timber;

public class SelectCampusActivityPresenter extends Presenter<SelectCampusActivityView> {

    public static final String TAG = SelectCampusActivityPresenter.class.getSimpleName();

    private final RxBus bus;
    private final ApiHelper apiHelper;
    private final SchedulerProvider scheduler;
    private final Timber.Tree timber;

    @Inject
    public SelectCampusActivityPresenter(
            RxBus bus,
            ApiHelper apiHelper,
            SchedulerProvider scheduler,
            Timber.Tree timber
    ) {
        this.bus = bus;
        this.apiHelper = apiHelper;
        this.scheduler = scheduler;
        this.timber = timber;
    }

    @Override
    protected void onTakeView(SelectCampusActivityView view) {
        // These subscriptions are created each time a view is attached, so every handler below can
        // call view().
        addSubscription(bus.forEvent(ChangeCampusEvent.class, ChangeCampusEvent.TYPE)
                .subscribe(this::onChangeCampusEvent));
        addSubscription(bus.forEvent(ContinueWithCampusEvent.class, ContinueWithCampusEvent.TYPE)
                .subscribe(this::navToOnBoardingAndSetCampus));
        addSubscription(bus.forEvent(SelectCampusEvent.class, SelectCampusEvent.TYPE)
                .subscribe(this::onSelectCampusEvent));
        addSubscription(bus.forEvent(FormFieldsPublishEvent.class, FormFieldsPublishEvent.TYPE)
                .subscribe(this::onFormFieldsArrive));
    }

    private void onSelectCampusEvent(SelectCampusEvent campusEvent) {
        // The fragment is shown first, then the view gets the event's form fields. After that, a
        // FormFieldsPublishEvent can replace those fields.
        view().showCampusMemberFragment(campusEvent);
        view().setFormFields(campusEvent.formFields());
    }

    private void onChangeCampusEvent(ChangeCampusEvent changeCampusEvent) {
        view().showSelectCampus(changeCampusEvent.campus());
    }

    private void onFormFieldsArrive(FormFieldsPublishEvent formFieldsPublishEvent) {
        view().setFormFields(formFieldsPublishEvent.formFields());
    }

    private void navToOnBoardingAndSetCampus(ContinueWithCampusEvent continueWithCampusEvent) {
        // The API call is also registered through addSubscription, from inside the bus handler.
        // The loading overlay is toggled around the request. Onboarding opens whether the update
        // succeeds or fails. A failure is only logged at debug level with the throwable.
        addSubscription(apiHelper.updateCampus(continueWithCampusEvent.campus())
                .compose(scheduler.apply())
                .compose(LoadingTransformer.apply(view()::toggleLoading))
                .subscribe(response -> view().navToOnBoarding(), throwable -> {
                    view().navToOnBoarding();
                    timber.d(throwable, "failed to update campus - " +
                            "isCampusMemberPresenter");
                }));
    }

    @Override
    public String tag() {
        // The simple class name, which is the same value as TAG.
        return TAG;
    }
}
