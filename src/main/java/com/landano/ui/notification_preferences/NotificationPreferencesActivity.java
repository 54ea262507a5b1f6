/*
 * Shows the user's notification preferences as a list of switches inside a card on a transparent
 * screen. Each toggle is reported to the presenter as a new NotificationPreference carrying the
 * switch's new enabled value. The presenter fills the list through populatePreferences and, when
 * an update fails, calls toggleSwitchCompat to put the switch back, finding it by a tag holding
 * the preference id. A click on the coordinator, or on OK in an error dialog, closes the screen
 * with a fade.
 */
package com.landano.ui.notification_preferences;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.landano.R;
import com.landano.di.AppComponent;
import com.landano.ui.base.BaseActivity;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

import landano.api.model.NotificationPreference;

public class NotificationPreferencesActivity extends BaseActivity<NotificationPreferencesView, NotificationPreferencesPresenter>
        implements NotificationPreferencesView {

    @BindView(R.id.loading) View loading;
    @BindView(R.id.coordinator) CoordinatorLayout coordinator;
    @BindView(R.id.preferences_liner_layout) LinearLayout container;
    @BindView(R.id.preferences_list_container) CardView cardContainer;

    /**
     * Carries toggles from the switch listeners to the presenter. Each emission is a newly built
     * preference, not the object the switch was created from.
     */
    private PublishSubject<NotificationPreference> notificationSelects = PublishSubject.create();

    public static void start(final Context context) {
        final Intent intent = intent(context);
        context.startActivity(intent);
    }

    public static Intent intent(final Context context) {
        return new Intent(context, NotificationPreferencesActivity.class);
    }

    @Override protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Called before super.onCreate so the fade-in entry replaces the default animation.
        overridePendingTransition(android.R.anim.fade_in, 0);
        // Assigned before super.onCreate, so the base class's creation runs with the flag already
        // set.
        transparentActivity = true;
        super.onCreate(savedInstanceState);

        coordinator.setOnClickListener(v -> {
            finish();
        });
    }

    @Override protected int getLayoutResId() {
        return R.layout.notification_preferences;
    }

    @Override protected NotificationPreferencesPresenter createPresenter(final AppComponent appComponent) {
        return appComponent.notificationPreferencesActivity();
    }

    @Override public void toggleLoading(final boolean enabled) {
        loading.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override public void showServerError(final String message) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                .show();
    }

    @Override public void showUnexpectedError() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.error)
                .setMessage(getString(R.string.signup_error_message_unexpected))
                .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                .show();
    }

    @Override public Observable<NotificationPreference> preferenceSelected() {
        return notificationSelects.asObservable();
    }

    @Override public void toggleSwitchCompat(final NotificationPreference preference) {
        // Found through the preference id that setSwitchAttr stored as the switch's tag.
        final Switch view = (Switch) container.findViewWithTag(preference.preferenceId());
        // Revert the switch without emitting a new selection, then listen again
        view.setOnCheckedChangeListener(null);
        // The preference passed in holds the value that was requested, so its negation is the
        // state before the tap. For example, a rejected switch-on (enabled true) is set back to
        // off.
        view.setChecked(!preference.enabled());
        // The restored listener builds each emission from this preference's id and name and the
        // switch's new state, so later toggles report the same row correctly.
        view.setOnCheckedChangeListener((buttonView, isChecked) -> notificationSelects
                .onNext(genPreference(isChecked, preference)));
    }

    @Override public void populatePreferences(final List<NotificationPreference> preferences) {
        // The card becomes visible only once the list arrives.
        cardContainer.setVisibility(View.VISIBLE);

        // Clearing first keeps a repeated populate from leaving duplicate switches.
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        for (final NotificationPreference preference : preferences) {
            // Inflated without a parent, so addView gives the switch the container's default
            // layout params.
            final Switch view = (Switch) LayoutInflater.from(this).inflate(R.layout.compat_switch, null);

            // The checked state is applied before the listener is attached, so this initial
            // setChecked emits no selection.
            setSwitchAttr(view, preference);

            view.setOnCheckedChangeListener((buttonView, isChecked) -> notificationSelects
                    .onNext(genPreference(isChecked, preference)));

            container.addView(view);
        }
    }

    private void setSwitchAttr(final Switch view, final NotificationPreference preference) {
        view.setChecked(preference.enabled());
        view.setText(preference.displayName());
        // The id tag is how toggleSwitchCompat finds this switch again. findViewWithTag returns
        // the first match, so ids need to be unique for it to reach the right row.
        view.setTag(preference.preferenceId());
    }

    /**
     * Builds a new preference from the source's display name and id, with enabled set to the
     * switch's current state.
     */
    private NotificationPreference genPreference(final boolean isChecked, final NotificationPreference preference) {
        return NotificationPreference.builder()
                .displayName(preference.displayName())
                .preferenceId(preference.preferenceId())
                .enabled(isChecked)
                .build();

    }

    @Override public void finish() {
        // Every finish, whether from a dialog or a click on the coordinator, plays the fade
        // transition.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
