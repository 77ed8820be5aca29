package com.ch.changhai.widget.cropimage;

import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;

import java.util.List;

/**
 * How the image selector is opened: one picture or several (up to mutiSelectMaxSize), the
 * pictures already chosen (pathList, kept up to date with the selection), the adapter showing them,
 * whether the camera is offered, the crop of a single picture (aspect and output size), the folder
 * (under the app's files) the picked pictures are copied to and the request code of the answer.
 * The pictures are picked with the phone's own picker, which draws its own title bar: the colour
 * settings leave it as it is.
 */
public class ImageConfig {

    private final GlideLoader loader;
    private final boolean mutiSelect;
    private final int maxSize;
    private final boolean showCamera;
    private final boolean crop;
    private final int aspectX;
    private final int aspectY;
    private final int outputX;
    private final int outputY;
    private final List<String> pathList;
    private final SimpleImageAdapter adapter;
    private final String filePath;
    private final int requestCode;

    private ImageConfig(Builder builder) {
        loader = builder.loader;
        mutiSelect = builder.mutiSelect;
        maxSize = builder.maxSize;
        showCamera = builder.showCamera;
        crop = builder.crop;
        aspectX = builder.aspectX;
        aspectY = builder.aspectY;
        outputX = builder.outputX;
        outputY = builder.outputY;
        pathList = builder.pathList;
        adapter = builder.adapter;
        filePath = builder.filePath;
        requestCode = builder.requestCode;
    }

    public GlideLoader getLoader() {
        return loader;
    }

    public boolean isMutiSelect() {
        return mutiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public SimpleImageAdapter getAdapter() {
        return adapter;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public static class Builder {

        private final GlideLoader loader;
        private boolean mutiSelect = true;
        private int maxSize = 9;
        private boolean showCamera;
        private boolean crop;
        private int aspectX = 1;
        private int aspectY = 1;
        private int outputX = 500;
        private int outputY = 500;
        private List<String> pathList;
        private SimpleImageAdapter adapter;
        private String filePath = "/temp";
        private int requestCode;

        public Builder(GlideLoader loader) {
            this.loader = loader;
        }

        public Builder mutiSelect() {
            mutiSelect = true;
            return this;
        }

        public Builder singleSelect() {
            mutiSelect = false;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        /** Crops the picture (single selection only) to aspectX:aspectY, outputX by outputY pixels. */
        public Builder crop(int aspectX, int aspectY, int outputX, int outputY) {
            crop = true;
            this.aspectX = aspectX;
            this.aspectY = aspectY;
            this.outputX = outputX;
            this.outputY = outputY;
            return this;
        }

        public Builder pathList(List<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public Builder setAdapter(SimpleImageAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
