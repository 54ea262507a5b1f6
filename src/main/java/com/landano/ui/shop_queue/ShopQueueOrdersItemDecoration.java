/*
 * Sets the spacing around each cell of the queue grid: a larger top gap for the first four adapter
 * positions, a smaller one after that, and side gaps for cells that span one column.
 */
package com.landano.ui.shop_queue;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import javax.inject.Inject;

public class ShopQueueOrdersItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offsets are in pixels and are not scaled for screen density.
     */
    private final int space = 16;

    @Inject
    public ShopQueueOrdersItemDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The cast needs the RecyclerView to use a GridLayoutManager; any other layout manager's
        // params would throw here.
        final GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        final int spanSize = layoutParams.getSpanSize();
        final int spanIndex = layoutParams.getSpanIndex();
        final int childViewAdapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        // Positions 0 to 3 get a top gap of 48 pixels; position 4 onward gets 32.
        if (childViewAdapterPosition < 4) {
            outRect.top = 3 * space;
        } else {
            outRect.top = 2 * space;
        }

        // The top gap is already set, so cells with no valid span details still get vertical
        // spacing.
        if (spanSize < 1 || spanIndex < 0) {
            return;
        }

        if (spanSize == 1) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = 0;
        }
    }
}
