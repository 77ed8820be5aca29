package com.ch.changhai.widget.cropimage.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;

/**
 * Loads the image selector's pictures (a local path or a server address) into image views,
 * through Glide and its cache.
 */
public class GlideLoader {

    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.views_image_placeholder)
                .error(R.drawable.views_image_placeholder)
                .centerCrop()
                .into(imageView);
    }
}
