/*
 * Draws a horizontal divider under each visible row of the shop list and reserves that divider's
 * height as the row's bottom offset. The row whose adapter position equals the adapter's
 * live-order count minus one gets the live-orders divider, drawn from the list's left padding.
 * Every other row gets the shops divider, indented by paddingStart. getItemOffsets and
 * drawVertical choose the divider with the same position test, so the space reserved matches what
 * is drawn.
 */
package com.landano.ui.shop_list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landano.R;

public class ShopsDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable shopsDivider;
    private final Drawable liveOrdersDivider;
    private final ShopListAdapter adapter;
    /**
     * Extra left inset, in pixels, applied only to shop dividers.
     */
    private final int paddingStart;

    public ShopsDividerItemDecoration(Context context, ShopListAdapter adapter, int paddingStart) {
        shopsDivider = ContextCompat.getDrawable(context, R.drawable.divider);
        liveOrdersDivider = ContextCompat.getDrawable(context, R.drawable.shops_live_orders_divider);
        this.adapter = adapter;
        this.paddingStart = paddingStart;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawVertical(c, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final Drawable divider;
        if (parent.getChildAdapterPosition(view) == (adapter.getLiveOrdersCount() - 1)) {
            divider = liveOrdersDivider;
        } else {
            divider = shopsDivider;
        }

        // Only a bottom offset is reserved, equal to the chosen divider's intrinsic height.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int startForShopsDivider = parent.getPaddingLeft() + paddingStart;
        final int startForOrdersDivider = parent.getPaddingLeft();
        // Both divider kinds end at the list's right padding.
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == (adapter.getLiveOrdersCount() - 1)) {
                drawDivider(c, child, liveOrdersDivider, startForOrdersDivider, right);
            } else {
                drawDivider(c, child, shopsDivider, startForShopsDivider, right);
            }
        }
    }

    protected void drawDivider(Canvas canvas, View child, Drawable divider, int left, int right) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The divider sits under the child's bottom margin and follows its vertical translation,
        // so it moves with animating rows. For example, a bottom of 200, a margin of 0 and a
        // translation of 10.4 give a top of 210, and a 2-pixel divider then ends at 212.
        final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
        final int bottom = top + divider.getIntrinsicHeight();
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }
}
