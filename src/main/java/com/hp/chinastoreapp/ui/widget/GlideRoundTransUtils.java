/*
 * Glide bitmap transformation that clips each image to a rounded rectangle, with the corner radius
 * given in density-independent units. transform hands the source to roundCrop. roundCrop paints it
 * through a clamped shader onto a same-size ARGB_8888 bitmap taken from the pool. getId folds the
 * rounded radius into the cache key, so transforms with different radii are cached apart.
 */
package com.hp.chinastoreapp.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRoundTransUtils extends BitmapTransformation {

    /**
     * Per instance, so each transform rounds and builds its id with the radius given to its own
     * constructor.
     */
    private float radius = 0f;

    public GlideRoundTransUtils(Context context) {
        this(context, 4);
    }

    public GlideRoundTransUtils(Context context, int px) {
        super(context);
        // Scales by screen density: with density 2.0 and the default of 4, the radius is 8 pixels.
        radius = Resources.getSystem().getDisplayMetrics().density * px;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source's own size.
        return roundCrop(pool, toTransform);
    }


    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // When the pool has no bitmap of this size, a new one is created instead.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }
}
