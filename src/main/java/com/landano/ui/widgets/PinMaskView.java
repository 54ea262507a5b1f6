/*
 * Shows one dot image that starts fully transparent and fades in or out on request.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

public class PinMaskView extends FrameLayout {

    @BindView(R.id.dot)
    ImageView dot;

    public PinMaskView (Context context) {
        this(context, null);
    }

    public PinMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.pin_mask_view, this);
        ButterKnife.bind(this);
        // Set after binding, so the dot stays hidden until toggleDot(true).
        dot.setAlpha(0f);
    }

    public void toggleDot(boolean on) {
        final float target = on ? 1f : 0f;
        // ViewPropertyAnimator animates from the current alpha, so a call made mid-fade continues
        // from wherever the dot is.
        dot.animate().alpha(target).start();
    }
}
