/*
 * Draws a card mock-up whose front and back faces come from an inflated layout, with each text
 * field sized and placed as a fixed fraction of the card. Each measure pass first clamps the view
 * to a fixed width-to-height ratio and measures both faces to exactly that size. It then gives the
 * number, name, expiry and CVV views margins and pixel text sizes scaled from the clamped size.
 * Setters push strings into the bound text views, and the card number is split across four segment
 * views. Two flip methods swap the faces with a pair of reusable animators, while a flag tracks
 * which face is showing.
 */
package com.landano.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landano.R;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.UNSPECIFIED;
import static android.view.View.MeasureSpec.makeMeasureSpec;

public class CreditCardView extends FrameLayout {

    public static final String TAG = "CreditCardView";

    /**
     * The four segment views are copied into cardNumberSegments in the constructor in this order,
     * so segment index 0 is seg1.
     */
    @BindView(R.id.seg1) TextView segOne;
    @BindView(R.id.seg2) TextView segTwo;
    @BindView(R.id.seg3) TextView segThr;
    @BindView(R.id.seg4) TextView segFou;

    @BindView(R.id.credit_card_front) View front;
    @BindView(R.id.credit_card_number_layout)
    LinearLayout cardNumberLayout;
    @BindView(R.id.credit_card_expiry) TextView expiry;
    @BindView(R.id.credit_card_holders_name) TextView holdersName;
    @BindView(R.id.credit_card_back) View back;
    @BindView(R.id.credit_card_cvv) TextView cvv;

    /**
     * Target width divided by height; normalizeMeasuredDimensions shrinks whichever side is too
     * long to meet it.
     */
    private static final float WIDTH_HEIGHT_RATIO = 1.5836431f;

    /**
     * Fractions whose names end in SIDES, LEFT or WIDTH multiply the normalized card width, and
     * those ending in HEIGHT or TOP multiply its height. The HEIGHT values also become text sizes
     * in pixels.
     */
    private static final float FRACTION_CARD_NUMBER_SIDES = 0.09232955f;
    private static final float FRACTION_CARD_NUMBER_HEIGHT = 0.1051051f;
    private static final float FRACTION_CARD_NUMBER_TOP = 0.536036f;

    private static final float FRACTION_CVV_HEIGHT = 0.07434944f;
    private static final float FRACTION_EXPIRY_LEFT = 0.7214554f;
    private static final float FRACTION_NAME_LEFT = 0.09232955f;
    private static final float FRACTION_CVV_LEFT = 0.814554f;

    private static final float FRACTION_NAME_EXPIRY_HEIGHT = 0.078066915f;
    private static final float FRACTION_NAME_WIDTH = 0.6f;

    private static final float FRACTION_NAME_EXPIRY_TOP = 0.7724907f;
    private static final float FRACTION_CVV_TOP = 0.43866172f;

    /**
     * Filled in the constructor after binding; the measure code, setTypeface and
     * setCreditCardNumber walk it in index order.
     */
    private final TextView[] cardNumberSegments = new TextView[4];

    /**
     * Loaded once and shared by both flip directions, which set each animator's target before
     * every start.
     */
    private final Animator cardFlipInAnimator;
    private final Animator cardFlipOutAnimator;

    /**
     * False while the front face is shown. Each flip method checks this and then toggles it, so a
     * second call in the same direction does nothing.
     */
    private boolean cardFlipped = false;

    public CreditCardView(Context context) {
        this(context, null);
    }

    public CreditCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: inflate adds the layout as children, then bind fills the annotated
     * fields. Only after that can setChildrenLayoutParams and the segment array read those fields,
     * which are null before binding.
     */
    public CreditCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.credit_card, this);
        ButterKnife.bind(this, this);
        setChildrenLayoutParams();

        cardFlipInAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_to_cvv);
        cardFlipOutAnimator = AnimatorInflater.loadAnimator(getContext(), R.animator.card_flip_from);

        cardNumberSegments[0] = segOne;
        cardNumberSegments[1] = segTwo;
        cardNumberSegments[2] = segThr;
        cardNumberSegments[3] = segFou;
    }

    /**
     * Centers both faces inside this frame; the casts require their layout params to be
     * FrameLayout.LayoutParams.
     */
    private void setChildrenLayoutParams() {
        ((FrameLayout.LayoutParams) front.getLayoutParams()).gravity = Gravity.CENTER;
        ((FrameLayout.LayoutParams) back.getLayoutParams()).gravity = Gravity.CENTER;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call yields the frame's own size, which normalizeMeasuredDimensions then
        // overrides, and the measure calls below replace what super measured for the children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        normalizeMeasuredDimensions(getMeasuredWidth(), getMeasuredHeight());

        // Read back after normalization, so every fraction below scales against the
        // ratio-corrected size rather than the size the parent offered.
        int CC_WIDTH = getMeasuredWidth();
        int CC_HEIGHT = getMeasuredHeight();

        measureCardNumberSize(CC_WIDTH, CC_HEIGHT);
        measureNameSize(CC_WIDTH, CC_HEIGHT);
        measureExpirySize(CC_WIDTH, CC_HEIGHT);
        measureCvvSize(CC_WIDTH, CC_HEIGHT);
    }

    private void normalizeMeasuredDimensions(int measuredWidth, int measuredHeight) {

        // Example: 800x400 gives a ratio of 2.0, above the target, so width becomes (int)(400 ×
        // 1.5836431) = 633 and height stays 400. For 300x600 the ratio is 0.5, so height becomes
        // (int)(300 / 1.5836431) = 189. A zero height gives an infinite or NaN ratio, and either
        // branch then yields a zero-size card.
        float currRatio = (float) measuredWidth / (float) measuredHeight;
        if (currRatio > WIDTH_HEIGHT_RATIO) {
            measuredWidth = (int) (measuredHeight * WIDTH_HEIGHT_RATIO);
        } else {
            measuredHeight = (int) (measuredWidth / WIDTH_HEIGHT_RATIO);
        }

        setMeasuredDimension(measuredWidth, measuredHeight);

        // Both faces are measured to exactly the normalized size, so each matches the card and the
        // other face.
        front.measure(
                makeMeasureSpec(measuredWidth, EXACTLY),
                makeMeasureSpec(measuredHeight, EXACTLY)
        );
        back.measure(
                makeMeasureSpec(measuredWidth, EXACTLY),
                makeMeasureSpec(measuredHeight, EXACTLY)
        );
    }

    private void measureCardNumberSize(int CC_WIDTH, int CC_HEIGHT) {
        // Continuing the 633x400 example: side margin (int)(633 × 0.09232955) = 58, text size 400
        // × 0.1051051 ≈ 42.04 px and top margin (int)(400 × 0.536036) = 214. The row is measured
        // at 633 − 116 = 517 wide and 42 high.
        LayoutParams layoutParams = (LayoutParams) cardNumberLayout.getLayoutParams();
        final int CC_NUMBER_SIDES_MARGIN = (int)(CC_WIDTH * FRACTION_CARD_NUMBER_SIDES);
        float CC_NUMBER_TEXT_HEIGHT = (CC_HEIGHT * FRACTION_CARD_NUMBER_HEIGHT);

        // Margins are changed here without requestLayout, so they take effect through the layout
        // pass that follows this measure.
        layoutParams.topMargin = (int)(CC_HEIGHT * FRACTION_CARD_NUMBER_TOP);
        layoutParams.leftMargin = CC_NUMBER_SIDES_MARGIN;

        for (TextView textView : cardNumberSegments) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CC_NUMBER_TEXT_HEIGHT);
        }

        // The row's width is the card width less one margin on each side, so it is inset
        // symmetrically even though only the left margin is stored.
        cardNumberLayout.measure(
                makeMeasureSpec(CC_WIDTH - (CC_NUMBER_SIDES_MARGIN * 2), EXACTLY),
                makeMeasureSpec((int) CC_NUMBER_TEXT_HEIGHT, EXACTLY)
        );
    }

    private void measureNameSize(int CC_WIDTH, int CC_HEIGHT) {
        LayoutParams layoutParams = (LayoutParams) holdersName.getLayoutParams();
        // Name and expiry share this text height and the same top margin, so they sit on one line.
        float CC_NAME_EXPIRY_HEIGHT = CC_HEIGHT * FRACTION_NAME_EXPIRY_HEIGHT;

        layoutParams.topMargin = (int)(CC_HEIGHT * FRACTION_NAME_EXPIRY_TOP);
        layoutParams.leftMargin = (int)(CC_WIDTH * FRACTION_NAME_LEFT);
        holdersName.setTextSize(TypedValue.COMPLEX_UNIT_PX, CC_NAME_EXPIRY_HEIGHT);

        // The name is held to a fixed share of the card width, while expiry is measured with an
        // unspecified width and takes whatever its text needs.
        holdersName.measure(
                makeMeasureSpec((int)(CC_WIDTH * FRACTION_NAME_WIDTH), EXACTLY),
                makeMeasureSpec((int)CC_NAME_EXPIRY_HEIGHT, EXACTLY)
        );
    }

    private void measureExpirySize(int CC_WIDTH, int CC_HEIGHT) {
        LayoutParams layoutParams = (LayoutParams) expiry.getLayoutParams();
        float CC_NAME_EXPIRY_HEIGHT = CC_HEIGHT * FRACTION_NAME_EXPIRY_HEIGHT;

        layoutParams.topMargin = (int) (CC_HEIGHT * FRACTION_NAME_EXPIRY_TOP);
        layoutParams.leftMargin = (int)(CC_WIDTH * FRACTION_EXPIRY_LEFT);
        expiry.setTextSize(TypedValue.COMPLEX_UNIT_PX, CC_NAME_EXPIRY_HEIGHT);

        expiry.measure(
                makeMeasureSpec(0, UNSPECIFIED),
                makeMeasureSpec((int)CC_NAME_EXPIRY_HEIGHT, EXACTLY)
        );
    }

    private void measureCvvSize(int CC_WIDTH, int CC_HEIGHT) {
        LayoutParams layoutParams = (LayoutParams) cvv.getLayoutParams();
        layoutParams.topMargin = (int)(CC_HEIGHT * FRACTION_CVV_TOP);
        layoutParams.leftMargin = (int)(CC_WIDTH * FRACTION_CVV_LEFT);

        // Unlike the other fields, the CVV text size is truncated to a whole pixel, and the view
        // is measured unconstrained in both directions.
        cvv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(CC_HEIGHT * FRACTION_CVV_HEIGHT));

        cvv.measure(
                makeMeasureSpec(0, UNSPECIFIED),
                makeMeasureSpec(0, UNSPECIFIED)
        );
    }

    /**
     * The CVV view is not included, so it keeps the typeface from its layout.
     */
    public void setTypeface(Typeface typeface) {
        holdersName.setTypeface(typeface);
        expiry.setTypeface(typeface);
        for (TextView textView : cardNumberSegments) {
            textView.setTypeface(typeface);
        }
    }

    public void setExpiry(String expiry) {
        this.expiry.setText(expiry);
    }

    public void setName(String name) {
        this.holdersName.setText(name);
    }

    public void setCvv(String cvv) {
        this.cvv.setText(cvv);
    }

    // Spreads the digits over the four-digit segments, clearing every segment after the last one written
    public void setCreditCardNumber(String creditCardNumber) {
        // Spaces are stripped, so '4111 1111 11' is handled as the ten characters '4111111111'; a
        // null argument throws NullPointerException here.
        final String ccNum = creditCardNumber.replace(" ", "");
        final int ccLength = ccNum.length();

        // Input with no characters left clears the first segment and returns.
        if (ccLength == 0) {
            cardNumberSegments[0].setText(null);
            return;
        }

        // Tracing '4111111111': indices 0–3 fill segment 0, 4–7 segment 1 and 8–9 segment 2, and
        // at index 9 the last-character check clears segment 3.
        for (int i = 0; i < ccNum.length(); i++) {
            int currSegment = i / 4;
            // Characters past the sixteenth would map to a fifth segment, so the method returns
            // there and ignores them.
            if (currSegment >= cardNumberSegments.length) return;

            TextView toInsert = cardNumberSegments[currSegment];
            // Each segment is emptied when its first character arrives, so append rebuilds it
            // instead of adding to old text.
            if (i % 4 == 0) toInsert.setText(null);

            toInsert.append("" + ccNum.charAt(i));

            boolean isLastSegment = (i == ccNum.length() - 1);
            boolean isLastTextView = (currSegment == 3);
            if (isLastSegment && !isLastTextView)
                for (int j = currSegment + 1; j < cardNumberSegments.length; j++)
                    cardNumberSegments[j].setText(null);
        }


    }

    /**
     * Runs only while the back is showing: the in-animator targets the front and the out-animator
     * the back. The flag changes as soon as the animations start, not when they end.
     */
    public void flipCardFront() {
        if (!cardFlipped) return;

        cardFlipInAnimator.setTarget(front);
        cardFlipOutAnimator.setTarget(back);

        cardFlipInAnimator.start();
        cardFlipOutAnimator.start();

        cardFlipped = false;
    }

    /**
     * Runs only while the front is showing and is the mirror of flipCardFront: the in-animator
     * targets the back and the out-animator the front.
     */
    public void flipCardBack() {
        if (cardFlipped) return;

        cardFlipInAnimator.setTarget(back);
        cardFlipOutAnimator.setTarget(front);

        cardFlipInAnimator.start();
        cardFlipOutAnimator.start();

        cardFlipped = true;
    }
}
