/*
 * Stand-in for CountBadge of the badger library (berlin.volders:badger), which no registry here
 * serves at a version that works with support library 28: a drawable that draws a count in a
 * coloured shape.
 */
package berlin.volders.badger;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class CountBadge extends Drawable {

    /** Text height as a part of the shape's height. */
    private static final float TEXT_SIZE_FACTOR = 0.6f;

    private final BadgeShape shape;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;

    CountBadge(BadgeShape shape, int badgeColor, int textColor) {
        this.shape = shape;
        badgePaint.setColor(badgeColor);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public int getCount() {
        return count;
    }

    /** Shows the new count; the drawable redraws only when it changed. */
    public void setCount(int count) {
        if (this.count != count) {
            this.count = count;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        RectF region = shape.draw(canvas, getBounds(), badgePaint);
        textPaint.setTextSize(region.height() * TEXT_SIZE_FACTOR);
        // Centres the digits vertically: the baseline sits half the glyph height below the middle.
        float baseline = region.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(count), region.centerX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        badgePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Makes badges of one shape and colour pair.
     */
    public static class Factory {

        private final BadgeShape shape;
        private final int badgeColor;
        private final int textColor;

        public Factory(BadgeShape shape, int badgeColor, int textColor) {
            this.shape = shape;
            this.badgeColor = badgeColor;
            this.textColor = textColor;
        }

        /** A new badge showing 0. */
        public CountBadge createBadge() {
            return new CountBadge(shape, badgeColor, textColor);
        }
    }
}
