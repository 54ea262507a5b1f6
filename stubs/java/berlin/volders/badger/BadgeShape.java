/*
 * Stand-in for BadgeShape of the badger library (berlin.volders:badger), which no registry here
 * serves at a version that works with support library 28. Only the circle the app asks for.
 */
package berlin.volders.badger;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

/**
 * The outline a badge is drawn in, placed inside the drawable's bounds.
 */
public abstract class BadgeShape {

    private final float scale;
    private final int gravity;

    protected BadgeShape(float scale, int gravity) {
        this.scale = scale;
        this.gravity = gravity;
    }

    /**
     * A circle whose diameter is scale times the shorter side of the bounds, placed by gravity
     * (a {@link Gravity} value).
     */
    public static BadgeShape circle(float scale, int gravity) {
        return new BadgeShape(scale, gravity) {
            @Override
            protected void onDraw(Canvas canvas, RectF region, Paint paint) {
                canvas.drawOval(region, paint);
            }
        };
    }

    /** Fills the shape's region of bounds with paint and returns that region. */
    RectF draw(Canvas canvas, Rect bounds, Paint paint) {
        int size = (int) (Math.min(bounds.width(), bounds.height()) * scale);
        Rect region = new Rect();
        Gravity.apply(gravity, size, size, bounds, region);
        RectF shape = new RectF(region);
        onDraw(canvas, shape, paint);
        return shape;
    }

    protected abstract void onDraw(Canvas canvas, RectF region, Paint paint);
}
