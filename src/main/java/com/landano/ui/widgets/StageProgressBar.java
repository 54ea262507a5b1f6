/*
 * Shows a three-stage progress indicator: an inner ProgressBar, a first-stage icon, a second-stage
 * icon that turns active at half of maxProgress, and a checkmark that turns active at maxProgress.
 * Callers drive it through moveTo, setCompletedProgress, setCancelledProgress and setMaxProgress.
 * Each constructor inflates the stage_progress_bar layout into this view and binds the four child
 * views that every update touches. setProgress picks one of three update paths by API level, and
 * each path writes the progress field that moveTo compares against. Thresholds read maxProgress at
 * call time, so setMaxProgress should come before moving.
 */
package com.landano.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

public class StageProgressBar extends FrameLayout {

    private static final int ANIM_DURATION_MS = 300;
    private static final int DEFAULT_MAX_PROGRESS = 100;
    private int maxProgress = DEFAULT_MAX_PROGRESS;
    /**
     * Last value shown; on the animator path it tracks the animated value frame by frame, not the
     * target.
     */
    private int progress;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.first_stage)
    ImageView firstStage;

    @BindView(R.id.second_stage)
    ImageView secondStage;

    @BindView(R.id.check_mark)
    ImageView checkmark;

    private InputMethodManager inputMethodManager;

    /**
     * Replaced by a new animator on each animated update on API levels from Honeycomb up to, but
     * not including, N.
     */
    private ValueAnimator animator;


    public StageProgressBar(@NonNull Context context) {
        super(context);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.stage_progress_bar, this, true);
        ButterKnife.bind(this);
    }

    public StageProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.stage_progress_bar, this, true);
        ButterKnife.bind(this);
    }

    public StageProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.stage_progress_bar, this, true);
        ButterKnife.bind(this);
    }


    /**
     * A repeat of the current value is ignored, and anything at or above maxProgress is clamped to
     * maxProgress. With the default 100, moveTo(150) ends as setProgress(100) and lights the
     * checkmark.
     */
    public void moveTo(int newProgress) {
        if (progress == newProgress) {
            return;
        }

        if (newProgress >= maxProgress) {
            setCompletedProgress();
        } else {
            setProgress(newProgress);
        }
    }

    private void setProgress(int newProgress) {
        // The first stage is shown as active for every value that reaches here, including 0.
        firstStage.setImageResource(R.drawable.status_active_stage);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            animateAutomatically(newProgress);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            animateWithValueAnimator(newProgress);
        } else {
            noAnimationUpdateProgress(newProgress);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void animateAutomatically(int progress) {
        // Thresholds use integer division: with maxProgress 7, the second stage lights from 3
        // upward.
        if (progress >= maxProgress) {
            secondStage.setImageResource(R.drawable.status_active_stage);
            progressBar.setProgress(progress, true);
            checkmark.setImageResource(R.drawable.check_active);
        } else if (progress >= maxProgress / 2) {
            secondStage.setImageResource(R.drawable.status_active_stage);
            progressBar.setProgress(progress, true);
        } else {
            progressBar.setProgress(progress, true);
        }

        this.progress = progress;
    }

    private void animateWithValueAnimator(int targetProgress) {
        // Starts from the field's current value, so a move during a running animation begins where
        // the bar is drawn; each frame writes the value back into progress.
        animator = ValueAnimator.ofInt(progress, targetProgress);
        animator.setDuration(ANIM_DURATION_MS);

        animator.addUpdateListener((animation -> {
            progress = (int) animation.getAnimatedValue();

            // Icons follow the target, not the frame value, so moving from 10 to 80 lights the
            // second stage on the first frame.
            showSecondStageAsActiveIfNeeded(targetProgress);
            showCompletedIfNeeded(targetProgress);

            progressBar.setProgress(progress);
        }));

        animator.start();
    }

    private void noAnimationUpdateProgress(int progress) {
        if (progress >= maxProgress) {
            progressBar.setProgress(progress);
            secondStage.setImageResource(R.drawable.status_active_stage);
            checkmark.setImageResource(R.drawable.check_active);
        } else if (progress >= maxProgress / 2) {
            progressBar.setProgress(progress);
            secondStage.setImageResource(R.drawable.status_active_stage);
        } else {
            progressBar.setProgress(progress);
        }

        this.progress = progress;
    }


    private void showCompletedIfNeeded(int targetProgress) {
        if (targetProgress >= maxProgress) {
            checkmark.setImageResource(R.drawable.check_active);
        }
    }

    private void showSecondStageAsActiveIfNeeded(int targetProgress) {
        if (targetProgress >= maxProgress / 2) {
            secondStage.setImageResource(R.drawable.status_active_stage);
        }
    }

    public void setCompletedProgress() {
        setProgress(maxProgress);
    }

    /**
     * Moves the bar to 0, then sets all three icons to their inactive images; this runs after
     * setProgress so it replaces the first-stage icon that setProgress just made active.
     */
    public void setCancelledProgress() {
        setProgress(0);
        firstStage.setImageResource(R.drawable.status_inctive_stage);
        secondStage.setImageResource(R.drawable.status_inctive_stage);
        checkmark.setImageResource(R.drawable.check_inactive);
    }

    /**
     * Changes the thresholds for later calls and the inner bar's max; the stage icons are not
     * redrawn here.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        progressBar.setMax(maxProgress);
    }
}
