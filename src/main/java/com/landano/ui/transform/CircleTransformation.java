package com.landano.ui.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Crops a Picasso image to a circle: the largest centered square of the source, with everything
 * outside its inscribed circle transparent. A 300x200 source gives a 200x200 bitmap.
 */
public class CircleTransformation implements Transformation {

    private static final String KEY = "circle";

    @Override
    public Bitmap transform(Bitmap source) {
        final int size = Math.min(source.getWidth(), source.getHeight());
        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;

        final Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may hand back the source itself when it already is square. Picasso requires
        // the source to be recycled only when a new bitmap is returned.
        if (squared != source) {
            source.recycle();
        }

        final Bitmap.Config config = squared.getConfig() != null
                ? squared.getConfig()
                : Bitmap.Config.ARGB_8888;
        final Bitmap result = Bitmap.createBitmap(size, size, config);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        final float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);

        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        return KEY;
    }
}
