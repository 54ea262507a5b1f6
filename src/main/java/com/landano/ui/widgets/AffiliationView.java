/*
 * Tappable affiliation row with a label, a check mark and a background container. check and
 * uncheck record the state, then set the check mark's alpha and the container's background color,
 * either at once or animated. Each constructor inflates the layout into this frame and binds the
 * views. Click listeners are attached to the inner container, not to the frame.
 */
package com.landano.ui.widgets;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

public class AffiliationView extends FrameLayout {
    @BindView(R.id.affiliate)
    TextView affiliate;
    @BindView(R.id.check_sign)
    ImageView checkMark;
    @BindView(R.id.school_affiliation_container)
    View container;
    /**
     * Holds only the logical state. It is set before the visuals change, so isChecked reflects the
     * latest call even while an animation is still running.
     */
    private boolean isChecked = false;

    public AffiliationView(@NonNull Context context) {
        super(context);

        inflate(context);
    }

    public AffiliationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context);
    }

    public AffiliationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context);
    }

    private void inflate(Context context) {
        // Attaching to root makes the layout a child of this FrameLayout, which is what lets
        // ButterKnife.bind(this) find its ids.
        LayoutInflater.from(context).inflate(R.layout.school_affiliation_view, this, true);
        ButterKnife.bind(this);
    }

    public void unCheck(boolean animated) {
        isChecked = false;
        // Unchecked means the mark is fully transparent and the background goes from the toggled
        // color to white.
        toggleCheckMark(animated, 0f,
                ContextCompat.getColor(getContext(), R.color.toggeled_background),
                ContextCompat.getColor(getContext(), R.color.white));
    }

    public void check(boolean animated) {
        isChecked = true;
        toggleCheckMark(animated, 1f,
                ContextCompat.getColor(getContext(), R.color.white),
                ContextCompat.getColor(getContext(), R.color.toggeled_background));
    }

    /**
     * colorFrom is used only on the animated path; the immediate path just applies colorTo.
     */
    public void toggleCheckMark(boolean animated, float checkMarkAlpha, int colorFrom, int colorTo) {
        if (animated) {
            checkMark.animate().alpha(checkMarkAlpha).start();

            // The property name "backgroundColor" makes the animator call setBackgroundColor on
            // the container over 300 ms. ArgbEvaluator blends each color channel separately,
            // instead of interpolating the packed int as one number.
            ObjectAnimator colorAnimation = ObjectAnimator.ofInt(container, "backgroundColor", colorFrom, colorTo).setDuration(300);
            colorAnimation.setEvaluator(new ArgbEvaluator());
            colorAnimation.start();
        } else {
            checkMark.setAlpha(checkMarkAlpha);
            container.setBackgroundColor(colorTo);
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAffiliationText(String text) {
        affiliate.setText(text);
    }

    /**
     * The listener goes to the container view, and the frame itself gets none.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        container.setOnClickListener(onClickListener);
    }

}
