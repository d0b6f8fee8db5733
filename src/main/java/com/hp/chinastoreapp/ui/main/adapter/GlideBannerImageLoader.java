/*
 * Loads each banner image through Glide as a bitmap and sets it on the banner's ImageView,
 * center-cropped to fill the slot.
 */
package com.hp.chinastoreapp.ui.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.animation.GlideAnimation;

import com.bumptech.glide.request.target.SimpleTarget;

public class GlideBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The application context ties the request to the application rather than to a single
        // activity or fragment lifecycle.
        Glide.with(context.getApplicationContext())
                .load(path)
                .asBitmap()  //设置加载方式，这里设置强制为Bitmap
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.getLayoutParams();
                        imageView.setImageBitmap(resource);
                    }
                });
    }
}
