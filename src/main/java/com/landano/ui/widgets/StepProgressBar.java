/*
 * Shows progress as a row of ProgressStep views held in an inflated container. setMaxSteps
 * rebuilds that row with at most 20 steps, and setProgress then switches steps on or off, so
 * setMaxSteps must be called first for any step to show.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

public class StepProgressBar extends LinearLayout {
    @BindView(R.id.progress_linear_layout)
    LinearLayout progressContainer;
    private final int maxSteps = 20;

    public StepProgressBar(Context context) {
        this(context, null);
    }

    public StepProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.progress_linear_layout, this, true);
        ButterKnife.bind(this);
    }

    public StepProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.progress_linear_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setMaxSteps(int steps) {
        // Capped at 20: setMaxSteps(25) builds 20 steps, and zero or a negative value builds none.
        int stepCount = Math.min(steps, maxSteps);
        Context context = progressContainer.getContext();

        progressContainer.removeAllViews();
        for (int i = 0; i < stepCount; i++) {
            progressContainer.addView(new ProgressStep(context));
        }


    }

    public void setProgress(int step) {
        if (step > maxSteps) {
            step = maxSteps;
        }

        // Turns on the first step children and turns off the rest: with 5 steps and step 3,
        // indexes 0–2 are on and 3–4 are off. Each child is cast to ProgressStep.
        for (int i = 0; i < progressContainer.getChildCount(); i++) {
            if (i < step) {
                ((ProgressStep) progressContainer.getChildAt(i)).turnOn();
            } else {
                ((ProgressStep) progressContainer.getChildAt(i)).turnOff();
            }
        }
    }

}
