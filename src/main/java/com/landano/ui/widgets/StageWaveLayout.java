/*
 * Draws one stroked circle that grows from a minimum radius to half the view's width while fading
 * out, then restarts, as a looping pulse. init reads the minimum size and stroke color from XML
 * attributes, and onSizeChanged sets the outer radius. onDraw advances a shared factor on each
 * frame and schedules the next redraw itself.
 */
package com.landano.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.landano.R;

public class StageWaveLayout extends View {
    private static final float STEP_SIZE = 0.016f;
    private static final long FRAME_RATE = 16L;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float factor;
    private float minRadius;
    private float maxRadius;

    public StageWaveLayout(Context context) {
        super(context);
        this.init(context, null);
    }

    public StageWaveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public StageWaveLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are required; the context-only constructor passes null and so throws here.
        if (attrs == null) {
            throw new IllegalStateException("Attribute set missing.");
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StageWaveLayout);

            int minSize;
            int strokeColor;
            try {
                minSize = typedArray.getDimensionPixelSize(1, 0);
                strokeColor = typedArray.getColor(0, ContextCompat.getColor(context, android.R.color.black));
            } finally {
                typedArray.recycle();
            }

            // Integer division happens before the cast: a 25 px minimum size gives a radius of 12.
            this.minRadius = (float) (minSize / 2);
            this.paint.setColor(strokeColor);
            this.paint.setStyle(Paint.Style.STROKE);
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures a square of the larger side, so width/2 serves as both the center and the outer
        // radius.
        int dimen = Math.max(this.getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec), this.getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec));
        this.setMeasuredDimension(dimen, dimen);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.maxRadius = (float) (w / 2);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // factor runs from 0 to 1 in steps of 0.016, about 63 frames or roughly one second at 16
        // ms per frame. With radii 10 and 50 and factor 0.5, the radius is 30 and alpha is 127.
        float range = this.maxRadius - this.minRadius;
        float radius = this.minRadius + range * this.factor;
        int alpha = (int) ((1.0F - this.factor) * 255.0F);
        this.paint.setAlpha(alpha);
        canvas.drawCircle(this.maxRadius, this.maxRadius, radius, this.paint);
        this.factor += STEP_SIZE;
        if (this.factor > 1.0F) {
            this.factor = 0.0F;
        }

        // Each draw posts the next one, which keeps the loop running without any outside timer.
        this.postInvalidateDelayed(FRAME_RATE);
    }

}
