package com.ch.changhai.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** Loads banner pictures with Glide, shown with the given scale type (cropped to fill by default). */
public class GlideBannerLoader extends ImageLoader {

    private final ImageView.ScaleType scaleType;

    public GlideBannerLoader() {
        this(ImageView.ScaleType.CENTER_CROP);
    }

    public GlideBannerLoader(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(scaleType);
        Glide.with(context).load(path).into(imageView);
    }
}
