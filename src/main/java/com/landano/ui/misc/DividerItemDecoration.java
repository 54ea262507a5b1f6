/*
 * Draws a drawable divider under each visible RecyclerView child and reserves room for it.
 * getItemOffsets adds the divider's intrinsic height below every item, and onDraw paints the
 * divider into that gap. Each line spans from the parent's left padding plus an extra start inset
 * to the parent's right padding edge. Subclasses can change how a single divider is placed by
 * overriding drawDivider.
 */
package com.landano.ui.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landano.R;

/**
 * Divider item decoration that can be used with RecyclerView.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int paddingStart;

    public DividerItemDecoration(final Context context) {
        // No start inset, and the default divider drawable.
        this(context, 0);
    }

    public DividerItemDecoration(final Context context, final int paddingStartPixels) {
        this(context, paddingStartPixels, R.drawable.divider);
    }

    public DividerItemDecoration(final Context context, final int paddingStartPixels,
            @DrawableRes final int dividerDrawable) {
        // Loaded once and shared by every row; only its bounds change before each draw.
        divider = ContextCompat.getDrawable(context, dividerDrawable);
        paddingStart = paddingStartPixels;
    }

    @Override
    public void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        drawVertical(canvas, parent);
    }

    @Override public void getItemOffsets(final Rect outRect, final View view,
            final RecyclerView parent, final RecyclerView.State state) {
        // Every item, including the last, gets bottom space equal to the divider height.
        int bottom = divider.getIntrinsicHeight();
        outRect.set(0, 0, 0, bottom);
    }

    public void drawVertical(final Canvas canvas, final RecyclerView parent) {
        // Only the left edge is inset. For example, left padding 16 and paddingStart 72 start the
        // line at x=88, and right padding 16 on a 400-pixel-wide parent ends it at x=384.
        final int start = parent.getPaddingLeft() + paddingStart;
        final int end = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        // Only children currently attached to the parent are visited, so rows off screen get no
        // divider drawn.
        for (int i = 0; i < childCount; i++) {
            drawDivider(canvas, parent.getChildAt(i), divider, start, end);
        }
    }

    protected void drawDivider(final Canvas canvas,
            final View view,
            final Drawable divider,
            final int start,
            final int end) {
            final RecyclerView.LayoutParams params =
            (RecyclerView.LayoutParams) view.getLayoutParams();
            // Sits just below the child's bottom margin. It is shifted by the child's rounded
            // translationY so the divider moves with items during animations.
            final int top = view.getBottom() + params.bottomMargin +
                    Math.round(ViewCompat.getTranslationY(view));
            final int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(start, top, end, bottom);
            divider.draw(canvas);
    }
}
