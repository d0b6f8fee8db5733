/*
 * Banner image loader that crops each image to fill its ImageView and lets Glide load the path,
 * whatever type Glide accepts.
 */
package com.hp.chinastoreapp.ui.order.loader;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.Glide;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The application context ties the request to the app rather than to the calling screen.
        Glide.with(context.getApplicationContext())
                .load(path)
                .into(imageView);
    }
}
