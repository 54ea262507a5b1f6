/*
 * Hosts the two-step login wizard, email then password, and serves as the view for LoginPresenter.
 * It keeps one LoginData that each attached fragment is bound to, and tracks the shown step in
 * displayedPosition, which indexes an ordered list of step factories. The presenter calls
 * hasNextFragment and showNextFragment to advance, and navToNextScreen after a successful login,
 * which routes by the navigation URI given at start. One route waits for a result from the main
 * screen and hands it back to this activity's own caller.
 */
package com.landano.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;
import com.landano.ui.base.SignUpInFragment;
import com.landano.ui.configuration.ConfigurationActivity;
import com.landano.ui.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import rx.functions.Func0;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {
    @BindView(R.id.loading)
    View loadingView;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.container)
    ViewGroup container;
    /**
     * Single instance bound to each fragment in onAttachFragment, so both steps read and write the
     * same email and password.
     */
    private final LoginData loginData = new LoginData();
    /**
     * The order defines the wizard: index 0 is the email step, index 1 the password step.
     */
    private final List<Func0<? extends SignUpInFragment<LoginData>>> fragmentInstantiators = Arrays.asList(
            EmailFragment::newInstance,
            PasswordFragment::newInstance);
    private int displayedPosition;
    private Intent data;

    public static void start(Context context, @Nullable Uri uri) {
        context.startActivity(starter(context, uri));
    }

    public static Intent starter(Context context, @Nullable Uri uri) {
        Intent intent = new Intent(context, LoginActivity.class);

        intent.putExtra(EXTRA_NAVIGATION_URI, uri);

        return intent;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the fragments itself and onAttachFragment
        // rebinds them, so only the position and email are read back; committing a first step here
        // would replace the restored one.
        if (savedInstanceState != null) {
            this.displayedPosition = savedInstanceState.getInt("LoginActivity.displayedPosition", 0);
            loginData.setEmail(savedInstanceState.getString("LoginActivity.email"));
            return;
        }

        // On first launch the email step is not added to the back stack, so popping never removes
        // it.
        this.displayedPosition = 0;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragmentInstantiators.get(displayedPosition).call())
                .commit();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("LoginActivity.displayedPosition", displayedPosition);
        outState.putString("LoginActivity.email", loginData.getEmail());
    }

    @Override
    public void onBackPressed() {
        // Predecrement: from position 1 it becomes 0 and the password step is popped back to the
        // email step; from position 0 it becomes -1 and the activity finishes.
        if (--displayedPosition >= 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected LoginPresenter createPresenter(AppComponent appComponent) {
        return appComponent.loginPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.login;
    }

    @Override
    protected void onDestroy() {
        // If no result came back from the main screen, callers of this activity receive a
        // cancelled result.
        if (data == null) {
            setResult(RESULT_CANCELED, null);
        }
        super.onDestroy();
    }

    @Override
    public void showNextFragment() {
        // Increments before indexing, so from position 0 this creates the password step; callers
        // check hasNextFragment first, as the presenter does, since get() past the last step
        // throws IndexOutOfBoundsException.
        SignUpInFragment<LoginData> fragment = fragmentInstantiators.get(++displayedPosition).call();

        // Added to the back stack so onBackPressed can pop to the previous step; the four
        // animations cover forward enter and exit and their reverse on pop.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.on_boarding_fragment_enter, R.anim.on_boarding_fragment_exit,
                        R.anim.on_boarding_fragment_pop_enter, R.anim.on_boarding_fragment_pop_exit)
                .addToBackStack(null)
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public boolean hasNextFragment() {
        // With two steps, position 0 gives 1 < 2, true; position 1 gives 2 < 2, false, so the
        // presenter submits instead.
        return displayedPosition + 1 < fragmentInstantiators.size();
    }

    /**
     * Every fragment attached here is cast and bound to the shared data, including those restored
     * after recreation; the cast assumes only wizard steps are attached.
     */
    @Override
    public void onAttachFragment(final Fragment fragment) {
        //noinspection unchecked
        ((SignUpInFragment<LoginData>) fragment).bindWizardData(loginData);
    }

    @Override
    public void navToNextScreen() {
        // The URI passed to start or starter picks the route: none opens the main screen, one
        // specific host opens the main screen for a result with request code 112, and any other
        // URI goes to configuration.
        Uri uri = getIntent().getParcelableExtra(EXTRA_NAVIGATION_URI);

        if (uri == null) {
            MainActivity.start(this);
        } else {
            String host = uri.getHost();

            if (host != null && host.equals("grubhub-migration")) {
                startActivityForResult(MainActivity.starter(this, true, null), 112);
            } else {
                ConfigurationActivity.start(this, uri);
            }
        }
    }

    @Override
    public LoginData loginData() {
        return loginData;
    }

    @Override
    public void toggleLoading(boolean active) {
        this.loadingView.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPasswordReminderSent() {
        Snackbar.make(coordinator, R.string.forgot_password_success_dialog_message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showServerError(String message) {
        Snackbar.make(coordinator, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public String getStringResource(int errorText) {
        return getString(errorText);
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 112 is handled: a successful result is stored, which stops onDestroy from
        // cancelling, and passed on; the activity finishes either way.
        if (requestCode == 112) {
            if (resultCode == RESULT_OK) {
                this.data = data;
                setResult(RESULT_OK, data);
            }

            finish();
        }
    }
}
