/*
 * Hosts the school affiliation step of checkout. On creation it shows a SchoolAffiliationFragment
 * built from the order session's affiliations. The presenter calls back through
 * CheckoutSchoolAffiliationView once a selection event arrives. The boolean extra set by start
 * then chooses PromptsActivity or CheckoutActivity as the next screen, and this activity finishes.
 * onCreate reads orderSession right after super.onCreate returns, so the field has to be injected
 * by then.
 */
package com.landano.ui.school_affiliation.school_affiliation_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.landano.R;
import com.landano.components.order.OrderSession;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.checkout.CheckoutActivity;
import com.landano.ui.prompts.container.PromptsActivity;
import com.landano.ui.school_affiliation.SchoolAffiliationFragment;

import javax.inject.Inject;

public class CheckoutSchoolAffiliation
        extends BaseActivity<CheckoutSchoolAffiliationView, CheckoutSchoolAffiliationPresenter>
        implements CheckoutSchoolAffiliationView {

    /**
     * Intent extra key for the boolean that picks the next screen; starter writes it and
     * startPromptsOrCheckout reads it.
     */
    public static final String START_PROMPT_ACTIVITY_FLAG = "start prompts flag";

    @Inject
    OrderSession orderSession;

    @BindView(R.id.affiliation_loading_screen)
    FrameLayout loadingScreen;

    /**
     * Example: start(ctx, true) leads to PromptsActivity once a selection is made, and start(ctx,
     * false) leads to CheckoutActivity.
     */
    public static void start(Context context, boolean shouldStartPromptsActivity) {
        context.startActivity(starter(context, shouldStartPromptsActivity));
    }

    private static Intent starter(final Context context, boolean shouldStartPromptsActivity) {
        Intent starter = new Intent(context, CheckoutSchoolAffiliation.class);
        starter.putExtra(START_PROMPT_ACTIVITY_FLAG, shouldStartPromptsActivity);
        return starter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showScreen(SchoolAffiliationFragment.newInstance(orderSession.affiliations()));
    }

    @Override protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Uses replace rather than add, so the container holds only the given fragment even if
     * onCreate runs again.
     */
    private void showScreen(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override public void toggleLoading(boolean loading) {
        loadingScreen.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override public void startPromptsOrCheckout(OrderSession orderSession) {
        // A missing extra defaults to false, so checkout is the fallback.
        if(getIntent().getBooleanExtra(START_PROMPT_ACTIVITY_FLAG, false)) {
            startActivity(PromptsActivity.intent(this));
        } else {
            CheckoutActivity.start(this, orderSession);
        }
        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override protected CheckoutSchoolAffiliationPresenter createPresenter(AppComponent appComponent) {
        return appComponent.addSchoolAffiliationActivityPresenter();
    }

    @Override protected int getLayoutResId() {
        return R.layout.school_affiliation_activity;
    }


}
