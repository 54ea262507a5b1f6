/*
 * Builds and shows a one-off alert dialog from a custom layout, filling its title and body with
 * the campus name and wiring its button to the caller's listener.
 */
package com.landano.ui.campus_list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

public class MigrateToGhDialog {

    public static void show(Context context, String campusName, @Nullable View.OnClickListener clickListener) {
        // Inflated with no parent because the dialog supplies the container through setView below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.gh_opt_in_dialog, null);
        MigrateToGhDialogModel model = new MigrateToGhDialogModel();
        // Binding must come before the setText calls, whose fields are null until then.
        ButterKnife.bind(model, contentView);

        model.title.setText(context.getString(R.string.migrate_to_grubhub_title, campusName));
        model.text.setText(context.getString(R.string.migrate_to_grubhub_text, campusName));
        // A null listener leaves the button with no click action.
        model.button.setOnClickListener(clickListener);

        new AlertDialog.Builder(context)
                .setView(contentView)
                .show();
    }

    /**
     * Plain holder whose package-private fields are filled by the generated binding class.
     */
    static class MigrateToGhDialogModel {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.button)
        Button button;
    }

}
