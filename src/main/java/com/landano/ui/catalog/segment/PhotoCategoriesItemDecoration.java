/*
 * Adds pixel spacing around cells of a grid that a GridLayoutManager lays out. Single-span cells
 * get 16 top and bottom. Column 0 gets 16 on its left and column 1 gets 16 on its right. Any side
 * left at zero gets 4. Cells spanning several columns keep the zero offsets from the base class.
 * The injectable constructor lets Dagger supply it.
 */
package com.landano.ui.catalog.segment;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import javax.inject.Inject;

public class PhotoCategoriesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Raw pixels, not density-independent units.
     */
    private final int space = 16;

    @Inject
    public PhotoCategoriesItemDecoration() {
        super();
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The cast needs a GridLayoutManager; any other layout manager's params throw
        // ClassCastException.
        final GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) layoutParams;

        final int spanSize = params.getSpanSize();
        final int spanIndex = params.getSpanIndex();

        // Unresolved span data leaves the zeroed base-class offsets in place.
        if (spanSize < 1 || spanIndex < 0) {
            return;
        }
        if (spanSize == 1) {
            if (spanIndex == 0) {
                outRect.left = space;
            }
            if (spanIndex == 1) {
                outRect.right = space;
            }

            // Relies on super having zeroed outRect. Column 0 ends as left 16, right 4; column 1
            // as left 4, right 16; column 2 of a wider grid as 4 on both sides.
            if (outRect.left == 0) {
                outRect.left = space / 4;
            }

            if (outRect.right == 0) {
                outRect.right = space / 4;
            }

            outRect.top = space;
            outRect.bottom = space;
        }
    }

}
