package com.ch.changhai.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/** Loads banner pictures with Fresco, into SimpleDraweeViews. */
public class FrescoImageLoad extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path leaves the view untouched.
        if (path == null) {
            return;
        }
        Uri uri = path instanceof Uri ? (Uri) path
                : path instanceof Integer ? Uri.parse("res://" + context.getPackageName() + "/" + path)
                : Uri.parse(path.toString());
        if (imageView instanceof SimpleDraweeView) {
            ((SimpleDraweeView) imageView).setImageURI(uri);
        } else {
            imageView.setImageURI(uri);
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
