/*
 * Vertical layout showing a group tap's progress toward its reward. A progress bar shows
 * redemptions against the required minimum, above a short description. A line says how many
 * redemptions remain or that the reward is unlocked, coloured to match. Child views come from
 * inflating a layout resource into this view and are bound by Butter Knife in the constructor.
 */
package com.landano.ui.taps;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.data.api.taps.Tap;

public class TapProgressLayout extends LinearLayout {

    @BindView(R.id.redemptions_progress)
    ProgressBar redemptionsProgress;

    @BindView(R.id.short_description)
    TextView shortDescription;

    @BindView(R.id.progress_description)
    TextView progressDescription;

    @BindColor(R.color.taps_reward_unlocked_text_color)
    int rewardUnlockedTextColor;

    @BindColor(R.color.black)
    int rewardNotUnlockedTextColor;

    public TapProgressLayout(Context context) {
        this(context, null);
    }

    public TapProgressLayout(Context context,
                                    @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TapProgressLayout(Context context,
                                      @Nullable AttributeSet attrs,
                                      int defStyleAtr) {
        super(context, attrs, defStyleAtr);
        setOrientation(LinearLayout.VERTICAL);
        // Inflation must come before ButterKnife.bind, which throws if the bound ids are not yet
        // present.
        View.inflate(context, R.layout.tap_progress_layout, this);
        ButterKnife.bind(this);
    }

    public void bindTap(Tap tap) {
        // Progress is only shown for group taps
        if (!Tap.TYPE_GROUP.equals(tap.type())) {
            // Non-group taps leave the views showing whatever they showed before.
            return;
        }

        shortDescription.setText(tap.ux().shortDescription());
        redemptionsProgress.setMax(tap.capping().minRedemptions());
        redemptionsProgress.setProgress(tap.capping().redemptionsCount());

        String progressDescriptionText;
        int progressDescriptionColor;

        // Example: minRedemptions 5 and redemptionsCount 3 leave 2, so the not-unlocked text is
        // formatted with 2 in the not-unlocked colour. A count of 5 or 7 gives 0 or -2, which
        // selects the unlocked text.
        int remaininginToCompleteCount = tap.capping().minRedemptions() - tap.capping().redemptionsCount();
        boolean isUnlocked = remaininginToCompleteCount <= 0;

        if (isUnlocked) {
            progressDescriptionText = getContext().getString(R.string.tap_progress_description_unlocked);
        } else {
            progressDescriptionText = getContext().getString(R.string.tap_progress_description_not_unlocked,
                    remaininginToCompleteCount);
        }

        progressDescriptionColor = isUnlocked ? rewardUnlockedTextColor : rewardNotUnlockedTextColor;

        progressDescription.setText(progressDescriptionText);
        progressDescription.setTextColor(progressDescriptionColor);
    }
}
