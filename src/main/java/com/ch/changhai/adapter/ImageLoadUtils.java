package com.ch.changhai.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ch.changhai.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Pictures of the lists through Universal Image Loader: initImageLoad sets the loader up once and
 * answers what loadImage needs (the loader and its display options).
 */
public class ImageLoadUtils {

    public static Object[] initImageLoad(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.first_image)
                .showImageOnFail(R.mipmap.first_image)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        return new Object[]{loader, options};
    }

    public static void loadImage(Object[] imageLoadObj, String url, ImageView imageView) {
        ((ImageLoader) imageLoadObj[0]).displayImage(url, imageView, (DisplayImageOptions) imageLoadObj[1]);
    }
}
