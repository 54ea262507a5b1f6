/*
 * Draws a circular progress indicator with a stroked track ring, an arc starting at the top, and a
 * filled disc in place of the track once marked completed. moveTo animates the progress fraction
 * from its current value to a target, redrawing on each frame, and setCompletedProgress switches
 * to the disc until the next moveTo. onMeasure forces a square, and onSizeChanged derives the
 * radius and arc rectangle that onDraw then uses. Any running animation is cancelled before a new
 * one starts and when the view leaves its window.
 */
package com.landano.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.landano.R;

/**
 * Square view that draws a progress ring. Built from code, without attributes, it takes the
 * default colors and no stroke width.
 */
public class ProgressLayout extends View {

  private static final int ANIM_DURATION_MS = 400;

  private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint completeProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * At most one animator is kept; moveTo replaces it and cancelAnimator nulls it.
   */
  private ValueAnimator animator;

  /**
   * Fraction of a full turn, not clamped here: the arc sweeps 360 * progress degrees, so 0.25
   * draws a quarter ring and 1.0 a full one.
   */
  private float progress;
  private boolean completed;
  private int size;
  private RectF progressRect;
  private int strokeWidth;
  private int radius;

  public ProgressLayout(Context context) {
    super(context);
    init(context, null);
  }

  public ProgressLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    // All three constructors pass through here; a null AttributeSet reads every default.
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressLayout);

    int progressBackground, progressColor;

    try {
      // Styleable indices: 0 background color, 1 progress color, 2 stroke width
      strokeWidth = array.getDimensionPixelSize(2, 0);
      progressBackground = array.getColor(0, ContextCompat.getColor(context, android.R.color.black));
      progressColor = array.getColor(1, ContextCompat.getColor(context, android.R.color.white));
    } finally {
      array.recycle();
    }

    initBackgroundPaint(progressBackground);
    initProgressPaint(progressColor);
    initCompleteProgressPaint(progressColor);

    setLayerType(LAYER_TYPE_HARDWARE, null);
  }

  private void initProgressPaint(int color) {
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setColor(color);
    progressPaint.setStrokeWidth(strokeWidth);
  }

  private void initCompleteProgressPaint(int color) {
    completeProgressPaint.setStyle(Paint.Style.FILL);
    completeProgressPaint.setColor(color);
  }

  private void initBackgroundPaint(int color) {
    backgroundPaint.setStyle(Paint.Style.STROKE);
    backgroundPaint.setColor(color);
    backgroundPaint.setStrokeWidth(strokeWidth);
  }

  public void moveTo(final float targetProgress) {
    // Cancelling first leaves progress at its mid-animation value, so the new animation starts
    // from what is on screen rather than jumping.
    completed = false;
    cancelAnimator();
    if (progress == targetProgress) {
      return;
    }

    // For example, moving from 0.25 to 0.75 grows the sweep from 90 to 270 degrees over 400 ms.
    animator = ValueAnimator.ofFloat(progress, targetProgress);
    animator.addUpdateListener((valueAnimator) -> {
      progress = (Float) valueAnimator.getAnimatedValue();
      invalidate();
    });
    animator.setDuration(ANIM_DURATION_MS);
    animator.start();
  }

  public void setProgressColor(int color) {
    progressPaint.setColor(color);
    completeProgressPaint.setColor(color);
    invalidate();
  }

  public void setCompletedProgress() {
    completed = true;
    invalidate();
  }

  /**
   * Overrides View.setBackgroundColor without calling super, so it recolors the track ring and
   * leaves the view's own background untouched.
   */
  @Override public void setBackgroundColor(int color) {
    backgroundPaint.setColor(color);
    invalidate();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Takes the larger of the two default sizes, so width 200 and height 150 measure as 200 by
    // 200.
    int size = Math.max(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    setMeasuredDimension(size, size);
  }

  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Only the width is used, relying on onMeasure having made the view square.
    size = w;
    radius = size / 2;

    // strokeWidth / 2 is integer division before conversion, so a 9 px stroke gives a 4 px inset;
    // a 100 px view with a 10 px stroke gets the rect 5 to 95, keeping the stroke inside the
    // bounds.
    float pad = strokeWidth / 2;
    progressRect = new RectF(pad, pad, size - pad, size - pad);
  }

  @Override protected void onDraw(Canvas canvas) {
    if (completed) {
      // When completed, the disc fills the whole view in the progress color, and the arc is still
      // drawn over it.
      canvas.drawCircle(radius, radius, radius, completeProgressPaint);
    } else {
      // Shrinking the radius by half the stroke keeps the track on the same circle as the progress
      // arc.
      canvas.drawCircle(radius, radius, radius - strokeWidth / 2, backgroundPaint);
    }
    // Canvas angles start at three o'clock and run clockwise, so 270 starts the arc at twelve
    // o'clock.
    canvas.drawArc(progressRect, 270, 360 * progress, false, progressPaint);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the update listener from invalidating a view that is no longer attached.
    cancelAnimator();
  }

  private void cancelAnimator() {
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
  }
}
