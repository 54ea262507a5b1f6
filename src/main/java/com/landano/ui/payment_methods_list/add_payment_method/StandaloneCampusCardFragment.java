/*
 * Reuses the campus card form from AddCampusCardFragment as a standalone screen, opened through
 * ContainerActivity by class name. Once the parent has built the view, it hides the skip control
 * and gives the next and sso buttons an opaque background with white text. A successful add is
 * reported to tracking as an in-app campus card add.
 */
package com.landano.ui.payment_methods_list.add_payment_method;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landano.R;
import com.landano.ui.add_campus_card.AddCampusCardFragment;
import com.landano.ui.container.ContainerActivity;

import java.util.Arrays;

public class StandaloneCampusCardFragment extends AddCampusCardFragment {

    public static final String CLASS_NAME = StandaloneCampusCardFragment.class.getName();

    public static void start(Context context) {
        ContainerActivity.start(context, CLASS_NAME);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        skip.setVisibility(View.GONE);
        // The color is resolved once and shared by both buttons inside the lambda.
        int color = ContextCompat.getColor(getContext(), R.color.white);
        ButterKnife.apply(Arrays.asList(new TextView[]{next, sso}), (view1, i) -> {
            view1.setBackgroundResource(R.drawable.landano_button_opaque);
            view1.setTextColor(color);
        });
    }

    @Override
    public void onAddedSuccessfully() {
        trackingHelper().addCampusCardInApp();
    }
}
