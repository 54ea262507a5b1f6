/*
 * Stand-in for Blurry (jp.wasabeef:blurry), which no registry here serves at a version that works
 * with support library 28. It draws a view group, blurs that drawing and lays it over the group in
 * an ImageView; delete() takes the overlay away again.
 */
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Blurry {

    /** Marks the overlay view, so delete() finds it among the group's children. */
    private static final String TAG = Blurry.class.getSimpleName();

    private static final Executor BLUR_EXECUTOR = Executors.newSingleThreadExecutor();

    private Blurry() {
    }

    public static Composer with(Context context) {
        return new Composer(context);
    }

    /** Removes the overlay that onto() added to target, if there is one. */
    public static void delete(ViewGroup target) {
        View overlay = target.findViewWithTag(TAG);
        if (overlay != null) {
            target.removeView(overlay);
        }
    }

    /**
     * Collects the blur settings; onto() applies them.
     */
    public static final class Composer {
        private final Context context;
        private int radius = 25;
        private int sampling = 1;
        private int color;
        private boolean async;
        private int animateDuration;

        private Composer(Context context) {
            this.context = context;
        }

        /** Blur radius in pixels of the down-sampled drawing. */
        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        /** The drawing is shrunk by this factor before it is blurred. */
        public Composer sampling(int sampling) {
            this.sampling = Math.max(1, sampling);
            return this;
        }

        /** A tint laid over the blurred pixels (ARGB; 0 leaves them as they are). */
        public Composer color(int color) {
            this.color = color;
            return this;
        }

        /** Blurs on a worker thread; the overlay is added on the target's thread afterwards. */
        public Composer async() {
            this.async = true;
            return this;
        }

        /** Fades the overlay in over this many milliseconds. */
        public Composer animate(int duration) {
            this.animateDuration = duration;
            return this;
        }

        /**
         * Draws target now and covers it with the blurred drawing. A target that has not been laid
         * out yet has nothing to draw and is left alone.
         */
        public void onto(final ViewGroup target) {
            final int width = target.getWidth() / sampling;
            final int height = target.getHeight() / sampling;
            if (width <= 0 || height <= 0) {
                return;
            }
            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(1f / sampling, 1f / sampling);
            target.draw(canvas);

            if (async) {
                BLUR_EXECUTOR.execute(() -> {
                    blur(bitmap);
                    target.post(() -> addOverlay(target, bitmap));
                });
            } else {
                blur(bitmap);
                addOverlay(target, bitmap);
            }
        }

        private void blur(Bitmap bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Three box blurs in a row come close to a gaussian blur.
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, width, height, radius, true);
                boxBlur(pixels, width, height, radius, false);
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (color != 0) {
                new Canvas(bitmap).drawColor(color, PorterDuff.Mode.SRC_ATOP);
            }
        }

        private void addOverlay(ViewGroup target, Bitmap bitmap) {
            delete(target);
            ImageView overlay = new ImageView(context);
            overlay.setTag(TAG);
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
            target.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (animateDuration > 0) {
                overlay.setAlpha(0f);
                overlay.animate().alpha(1f).setDuration(animateDuration).start();
            }
        }
    }

    /**
     * Averages every pixel with its neighbours up to radius away along rows (horizontal) or
     * columns, channel by channel, with a running sum. Edge pixels are repeated past the border.
     */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        if (radius <= 0) {
            return;
        }
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int[] line = new int[length];
        int window = radius * 2 + 1;
        for (int l = 0; l < lines; l++) {
            int start = horizontal ? l * width : l;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[start + i * step];
            }
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = line[clamp(i, length)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                pixels[start + i * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int out = line[clamp(i - radius, length)];
                int in = line[clamp(i + radius + 1, length)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : index >= length ? length - 1 : index;
    }
}
