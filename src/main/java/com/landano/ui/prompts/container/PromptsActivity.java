/*
 * Hosts a sequence of prompt screens for an order, showing one SinglePromptFragment at a time in
 * the container. FAB clicks and back presses are passed to PromptsPresenter as Rx streams. The
 * presenter owns the current position and decides where to go next. The activity only carries that
 * out: it replaces fragments, pops the back stack, opens checkout or main, or finishes. The
 * fragment on screen is found by its tag to read the user's choices, so each prompt must be shown
 * through displayPrompt to be reachable.
 */
package com.landano.ui.prompts.container;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.landano.R;
import com.landano.components.order.OrderSession;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.checkout.CheckoutActivity;
import com.landano.ui.main.MainActivity;
import com.landano.ui.misc.ServiceTypeTheme;
import com.landano.ui.prompts.singleprompt.SinglePromptFragment;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.ServiceType;
import landano.api.model.prompt.Prompt;
import landano.api.model.prompt.SelectedPromptChoice;

/**
 * Activity that handles a list of {@link Prompt}.
 */
public class PromptsActivity extends BaseActivity<PromptsView, PromptsPresenter> implements PromptsView {

    /**
     * Injected through injectDependencies and handed to CheckoutActivity when the last prompt is
     * answered.
     */
    @Inject
    OrderSession orderSession;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    /**
     * Carries back-key events to the presenter; a PublishSubject delivers only to subscribers
     * present when onNext is called, so presses made before the presenter subscribes are dropped.
     */
    private final PublishSubject<Void> backPresses = PublishSubject.create();


    public static void start(Context context) {
        context.startActivity(intent(context));
    }

    public static Intent intent(Context context) {
        return new Intent(context, PromptsActivity.class);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();
    }

    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // The action bar exists here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void displayPrompt(Prompt prompt, boolean withBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The same tag is used for every prompt, so selectedChoices can find whichever fragment is
        // in the container right now.
        transaction.replace(R.id.container, SinglePromptFragment.newInstance(prompt), SinglePromptFragment.TAG);
        // The first prompt is shown without a back-stack entry, so popping from later prompts
        // stops at it; on the first prompt the presenter finishes instead.
        if (withBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void navToCheckout() {
        CheckoutActivity.start(getContext(), orderSession);
        // Finishing removes the prompts from the task, so leaving checkout does not return here.
        finish();
    }

    @Override
    public Observable<Void> fabClicks() {
        return RxView.clicks(fab);
    }

    @Override
    public Observable<Void> backPresses() {
        return backPresses.asObservable();
    }

    @Override
    public void onBackPressed() {
        // Super is not called: the default back handling is replaced by the presenter's
        // navigateBack, which chooses between previous and performFinish.
        backPresses.onNext(null);
    }

    @Override
    public void previous() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public List<SelectedPromptChoice> selectedChoices() {
        // Casts the fragment found by tag and reads the checked choices of the prompt currently on
        // screen.
        return ((SinglePromptFragment) getSupportFragmentManager()
                .findFragmentByTag(SinglePromptFragment.TAG)).selectedChoices();
    }

    @Override
    public void showErrorMandatory() {
        Snackbar.make(coordinator, R.string.prompts_error_mandatory, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void applyTheme(ServiceType serviceType) {
        ServiceTypeTheme.apply(this, serviceType, fab, getWindow(), toolbar);
    }

    @Override
    public void performFinish() {
        finish();
    }

    @Override
    public void navToMain() {
        MainActivity.start(this);
    }

    @Override
    protected PromptsPresenter createPresenter(AppComponent component) {
        return component.promptsPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.prompts;
    }
}
