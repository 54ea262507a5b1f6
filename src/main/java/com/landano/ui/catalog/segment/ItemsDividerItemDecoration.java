/*
 * Draws a horizontal divider below each RecyclerView child whose adapter view type equals the
 * catalog list item layout id, and reserves exactly the divider's height under those children.
 * getItemOffsets and drawVertical apply the same type check, so space is made only where a divider
 * is drawn. The drawable comes from the resource id passed to the constructor.
 */
package com.landano.ui.catalog.segment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landano.R;

public class ItemsDividerItemDecoration extends RecyclerView.ItemDecoration {

  public static final int ITEM_MODEL_TYPE = R.layout.catalog_list_item;
  /**
   * RecyclerView.NO_POSITION is also -1, so a child without an adapter position is treated as
   * having no type and gets no divider.
   */
  public static final int NO_POSITION_TYPE = -1;
  private final Drawable divider;

  public ItemsDividerItemDecoration(Context context, int resId) {
    divider = ContextCompat.getDrawable(context, resId);
  }

  @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    drawVertical(c, parent);
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int adapterPosition = parent.getChildAdapterPosition(view);
    int viewType = getType(parent, adapterPosition);
    if (viewType == ITEM_MODEL_TYPE) {
      outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, 0, 0);
    }
  }

  private int getType(RecyclerView parent, int adapterPosition) {
    return adapterPosition != NO_POSITION_TYPE ?
        parent.getAdapter().getItemViewType(adapterPosition) : NO_POSITION_TYPE;
  }

  public void drawVertical(Canvas c, RecyclerView parent) {

    final int left = parent.getPaddingLeft();
    // Dividers span the parent's width inside its left and right padding.
    final int right = parent.getWidth() - parent.getPaddingRight();
    final int childCount = parent.getChildCount();

    for (int i = 0; i < childCount; i++) {

      final View child = parent.getChildAt(i);
      int adapterPosition = parent.getChildAdapterPosition(child);
      int viewType = getType(parent, adapterPosition);

      if (viewType == ITEM_MODEL_TYPE) {
        drawDivider(c, child, divider, left, right);
      }
    }
  }

  protected void drawDivider(Canvas c, View child, Drawable divider, int left, int right) {
    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
    // The divider starts right below the child's bottom margin and follows its translationY, so it
    // moves with the view during animations. For example, bottom 200, margin 8 and translation 3.4
    // give top 211, and a 2px divider then ends at 213.
    final int top =
        child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
    final int bottom = top + divider.getIntrinsicHeight();
    divider.setBounds(left, top, right, bottom);
    divider.draw(c);
  }
}
