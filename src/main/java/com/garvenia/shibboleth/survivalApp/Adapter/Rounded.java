/*
 * A Picasso transformation that paints the source through a clamped BitmapShader into a new
 * ARGB_8888 bitmap of the same size, clipped to a rounded rectangle. The source is recycled, as
 * Picasso expects when a new bitmap is returned. The key includes the radius and the corners so
 * that Picasso caches each setting separately.
 */
package com.garvenia.shibboleth.survivalApp.Adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * A Picasso transformation that rounds the corners of an image by the given radius.
 */
public class Rounded implements Transformation {

    public enum Corners {
        ALL
    }

    private final int radius;
    private final Corners corners;

    public Rounded(int radius, Corners corners) {
        this.radius = radius;
        this.corners = corners;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // For example, a radius of 12 with ALL gives the key rounded(12,ALL).
        return "rounded(" + radius + "," + corners + ")";
    }
}
