package com.landano.ui.transform;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Transformation;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A Picasso transformation that leaves the image as it is and computes its Palette on Picasso's
 * worker thread. Put it last in the chain so the palette describes the image that is shown, and
 * read the palette back in a {@link PaletteCallback}.
 */
public final class PaletteTransformation implements Transformation {

    private static final String KEY = "palette";

    private static final PaletteTransformation INSTANCE = new PaletteTransformation();

    /**
     * Palettes by the bitmap they were made from. Weak keys, so an entry goes away with its bitmap,
     * and an image served from Picasso's memory cache still finds its palette.
     */
    private static final Map<Bitmap, Palette> PALETTES = new WeakHashMap<>();

    public static PaletteTransformation instance() {
        return INSTANCE;
    }

    private PaletteTransformation() {
    }

    /**
     * The palette of a bitmap this transformation has handled, made now when it has not.
     */
    static Palette getPalette(Bitmap bitmap) {
        synchronized (PALETTES) {
            Palette palette = PALETTES.get(bitmap);
            if (palette == null) {
                palette = Palette.from(bitmap).generate();
                PALETTES.put(bitmap, palette);
            }
            return palette;
        }
    }

    @Override
    public Bitmap transform(Bitmap source) {
        final Palette palette = Palette.from(source).generate();
        synchronized (PALETTES) {
            PALETTES.put(source, palette);
        }
        // The same bitmap is returned, so Picasso must not recycle it.
        return source;
    }

    @Override
    public String key() {
        return KEY;
    }

    /**
     * A Picasso callback for a request that used {@link PaletteTransformation}. When the image is
     * set, it hands the image's palette to {@link #onSuccess(Palette)}; a drawable that holds no
     * bitmap gives null.
     */
    public abstract static class PaletteCallback implements Callback {

        private final ImageView imageView;

        public PaletteCallback(ImageView imageView) {
            this.imageView = imageView;
        }

        protected abstract void onSuccess(Palette palette);

        @Override
        public final void onSuccess() {
            onSuccess(paletteOf(imageView.getDrawable()));
        }

        private static Palette paletteOf(Drawable drawable) {
            if (!(drawable instanceof BitmapDrawable)) {
                return null;
            }
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return bitmap == null ? null : getPalette(bitmap);
        }
    }
}
