/*
 * Reuses the credit card form from AddCreditCardFragment as a standalone screen, opened through
 * ContainerActivity by its class name. Once the parent has built the view, it hides skip and gives
 * next and submit white text on an opaque background. It also restyles the scan control with
 * primary-colored text, a stroke background and a dark camera icon. A successful add is reported
 * to tracking together with the card expiry.
 */
package com.landano.ui.payment_methods_list.add_payment_method;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.landano.R;
import com.landano.ui.add_credit_card.AddCreditCardFragment;
import com.landano.ui.container.ContainerActivity;

public class StandaloneCreditCardFragment extends AddCreditCardFragment {

    public static final String CLASS_NAME = StandaloneCreditCardFragment.class.getName();
    
    public static void start(Context context) {
        ContainerActivity.start(context, CLASS_NAME);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        skip.setVisibility(View.GONE);
        next.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        next.setBackgroundResource(R.drawable.landano_button_opaque);
        submit.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        submit.setBackgroundResource(R.drawable.landano_button_opaque);
        scanText.setTextColor(ContextCompat.getColor(getContext(), R.color.primary));
        scan.setBackgroundResource(R.drawable.landano_button_stroke);
        cameraImage.setImageResource(R.drawable.camera_dark);
    }

    @Override
    public void onAddedSuccessfully() {
        trackingHelper().addCreditCardInApp(getExpiry());
    }
}
