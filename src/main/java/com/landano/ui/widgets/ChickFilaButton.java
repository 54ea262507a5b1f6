/*
 * Button card that switches between a progress spinner and a text label by fading their alpha.
 * Each of the four state methods fades one child in and the other out, and every state except
 * progress also sets the label text. Both children stay VISIBLE, so alpha alone decides what
 * shows. Clicks are routed to the inner card.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

public class ChickFilaButton extends FrameLayout {

    @BindView(R.id.cfa_cardview)
    CardView cardView;
    @BindView(R.id.cfa_text)
    TextView text;
    @BindView(R.id.cfa_progress)
    ProgressBar progress;

    public ChickFilaButton(Context context) {
        // The shorter constructors chain down to the three-argument one with null attributes and a
        // default style of 0.
        this(context, null);
    }

    public ChickFilaButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChickFilaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.cfa_button, this);
        ButterKnife.bind(this);
        // Starts with the label shown and the spinner transparent, like stateNormal, but keeps
        // whatever label text the layout defines.
        progress.setAlpha(0f);
        text.setAlpha(1f);
        progress.setVisibility(VISIBLE);
        text.setVisibility(VISIBLE);
    }

    public void stateProgress() {
        // The label is faded rather than hidden, so it keeps its space and the card does not
        // change size.
        progress.animate().alpha(1f).start();
        text.animate().alpha(0f).start();
    }

    public void stateNormal() {
        progress.animate().alpha(0f).start();
        text.animate().alpha(1f).start();
        text.setText(R.string.order_status_cfa_button);
    }

    public void stateSuccess() {
        progress.animate().alpha(0f).start();
        text.animate().alpha(1f).start();
        text.setText(R.string.order_status_cfa_button_success);
    }

    public void stateError() {
        progress.animate().alpha(0f).start();
        text.animate().alpha(1f).start();
        text.setText(R.string.order_status_cfa_button_error);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // The listener is attached to the inner CardView instead of this frame.
        cardView.setOnClickListener(onClickListener);
    }
}
