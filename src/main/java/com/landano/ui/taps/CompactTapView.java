/*
 * Shows one tap in compact form: its progress, a short description, and either updating end-time
 * text with a share button or an expired tag with a dimmed body. While the tap is live, bindTap
 * subscribes to TapUtils' end-time stream and calls itself again when that stream completes, so
 * the expiry check runs again. All subscriptions share one CompositeSubscription, which is cleared
 * on detach.
 */
package com.landano.ui.taps;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;
import com.landano.LandanoApp;
import com.landano.data.api.taps.Tap;
import com.landano.di.SchedulerProvider;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import rx.subscriptions.CompositeSubscription;

public class CompactTapView extends FrameLayout {
    /**
     * Alpha that dims an expired tap's body. Live taps are set back to 1f because bindTap can run
     * more than once on the same view.
     */
    private final static float ALPHA_EXPIRED_TAP = 0.38f;

    @BindView(R.id.expired_tag)
    TextView expiredTag;
    @BindView(R.id.tap_body)
    LinearLayout tapBody;
    @BindView(R.id.share_tap)
    TextView shareTap;
    @BindView(R.id.tap_time)
    TextView tapTime;
    @BindView(R.id.tap_progress)
    TapProgressLayout tapProgress;
    @BindView(R.id.tap_description)
    TextView tapDescription;

    @Inject
    SchedulerProvider scheduler;

    private final CompositeSubscription subscription = new CompositeSubscription();

    public CompactTapView(@NonNull Context context) {
        this(context, null);
    }

    public CompactTapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactTapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection is skipped in the layout editor, which leaves scheduler null there.
        if(!isInEditMode()) {
            LandanoApp.from(context).appComponent().inject(this);
        }
        // The layout is inflated into this view before binding, so ButterKnife finds the children
        // just added.
        inflate(context, R.layout.tap_compact, this);
        ButterKnife.bind(this);
    }

    public void bindTap(final Tap tap) {
        tapProgress.bindTap(tap);
        tapDescription.setText(String.format(getContext().getString(R.string.compact_tap_description_format), tap.ux().shortDescription()));

        // Both branches set visibility and alpha, so a rebind overwrites whatever an earlier call
        // left.
        if (!tap.isExpired(ZonedDateTime.now())) {
            expiredTag.setVisibility(View.GONE);
            tapBody.setAlpha(1f);

            shareTap.setOnClickListener(v -> share(tap));

            // onComplete calls bindTap again, and each rebind adds another subscription to the
            // same composite until detach.
            subscription.add(TapUtils.tapEndTimeObservable(getContext(), tap)
                    .compose(scheduler.apply())
                    .subscribe(tapTime::setText, Throwable::printStackTrace, () -> bindTap(tap)));
            return;
        }


        expiredTag.setVisibility(View.VISIBLE);
        tapBody.setAlpha(ALPHA_EXPIRED_TAP);
    }

    private void share(final Tap tap) {
        // Example: minRedemptions 5 and redemptionsCount 3 give 2, which picks the
        // need-more-people text. A value of 0 or less picks the other text.
        final int needMorePeople = tap.capping().minRedemptions() - tap.capping().redemptionsCount();
        final String tapDescription = tap.ux().shortDescription();

        final Context context = getContext();
        final String shareText = needMorePeople > 0 ? context.getString(R.string.tap_share_text_need_more_people_format, needMorePeople, tapDescription)
                : context.getString(R.string.tap_share_text_no_need_more_people_format, tapDescription);

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, shareText);

        share.setType("text/plain");
        context.startActivity(share);
    }

    @Override
    protected void onDetachedFromWindow() {
        // clear unsubscribes everything but keeps the composite usable, so a bindTap after
        // reattach can still add to it.
        subscription.clear();
        super.onDetachedFromWindow();
    }
}
