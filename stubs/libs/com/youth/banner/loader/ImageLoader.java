// Stand-in for youth banner 1.x (com.youth.banner, not served by Maven Central): loads one banner picture
// (a URL, file, resource id...) into the ImageView that createImageView made for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
