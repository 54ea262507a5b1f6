/*
 * Places exactly two child views as a key/value pair. The first child sits at the top-left. The
 * second sits flush right on the same row when both fit, or on the next row below the first when
 * they don't. onMeasure measures both children and stores their sizes in fields, and onLayout
 * positions the children from those stored sizes, so it relies on a measure pass having run first.
 */
package com.microblink.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class KeyValueLayout extends ViewGroup {

    public KeyValueLayout(Context context) {
        super(context);
    }

    public KeyValueLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Child sizes saved by onMeasure so that onLayout can position the children without measuring
     * again.
     */
    private int firstChildWidth;
    private int firstChildHeight;
    private int secondChildWidth;
    private int secondChildHeight;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(getChildCount() != 2) {
            throw new IllegalStateException("KeyValueLayout accepts exactly 2 child views.");
        }
        // Both children are placed inside the padding: the left edge is paddingLeft and the right
        // edge is the measured width minus paddingRight.
        int currentR = getMeasuredWidth() - getPaddingRight();
        int nextL = getPaddingLeft();
        int currentT = getPaddingTop();

        View child = getChildAt(0);
        child.layout(nextL, currentT, nextL + firstChildWidth, currentT + firstChildHeight);

        nextL += firstChildWidth;

        child = getChildAt(1);
        // This is the same overflow test as in onMeasure, offset by the left padding. For example,
        // with 300px of content width, a 120px key and a 200px value need 320px, so the value
        // drops below the key.
        if(nextL + secondChildWidth > currentR) {
            currentT += firstChildHeight;
        }
        // The value's right edge is always the padded right edge, whichever row it lands on.
        child.layout(currentR - secondChildWidth, currentT, currentR, currentT + secondChildHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(getChildCount() != 2) {
            throw new IllegalStateException("KeyValueLayout accepts exactly 2 child views.");
        }

        // Uses the width just resolved by super.onMeasure to decide whether the two children fit
        // on one row.
        int availableWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();

        // measure first child
        View child = getChildAt(0);
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        firstChildWidth = child.getMeasuredWidth();
        firstChildHeight = child.getMeasuredHeight();

        // measure second child
        child = getChildAt(1);
        measureChild(child, widthMeasureSpec, heightMeasureSpec);
        secondChildWidth = child.getMeasuredWidth();
        secondChildHeight = child.getMeasuredHeight();

        int height = Math.max(firstChildHeight, secondChildHeight);
        // Children that don't fit side by side stack vertically, so the needed height is the sum
        // of both heights instead of the larger one.
        if(firstChildWidth + secondChildWidth > availableWidth) {
            height = firstChildHeight + secondChildHeight;
        }
        // The desired width is always both children side by side, even when they wrap, and
        // resolveSize clamps it to the parent's spec.
        int resolvedWidth = resolveSize(firstChildWidth + secondChildWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int resolvedHeight = resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(resolvedWidth, resolvedHeight);
    }
}
