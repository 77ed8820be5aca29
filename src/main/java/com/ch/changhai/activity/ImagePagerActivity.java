/*
 * Shows a full-screen pager of images on a black background. It opens at a chosen page and closes
 * on any tap. The static starters pack image addresses, resource ids, the start position and an
 * optional fixed size into an Intent. onCreate reads these back into fields that the inner adapter
 * shares. When the address list has entries, it sets the page count and Glide loads each page; the
 * resource ids are used only when that list is empty.
 */
package com.ch.changhai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查看大图：左右翻看的图片，从点中的那张开始，点一下关闭。图片是地址，或本地图片的资源 id。
 */
public class ImagePagerActivity extends AppCompatActivity {
    /**
     * Extra keys written by the starters and read back in onCreate, so both sides must use these
     * same constants.
     */
    public static final String INTENT_IMGURLS = "imgurls";
    public static final String INTENT_IMGRES = "imgres";
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGESIZE = "imagesize";

    /** 图片显示的宽高（ViewGroup.LayoutParams 的取值）。 */
    public static class ImageSize implements Serializable {
        /**
         * Passed straight into ViewGroup.LayoutParams, so each may be a pixel size or a
         * MATCH_PARENT/WRAP_CONTENT constant; Serializable lets the object ride in an Intent
         * extra.
         */
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Address-only start; a null size later makes every page fill the pager.
     */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position) {
        startImagePagerActivity(context, imgUrls, position, null);
    }

    /**
     * The array is wrapped by Arrays.asList and copied into an ArrayList further down, so the
     * caller's array is not kept.
     */
    public static void startImagePagerActivity(Context context, String[] imgUrls, int position) {
        startImagePagerActivity(context, Arrays.asList(imgUrls), position, null);
    }

    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        // An empty resource list means pages come from imgUrls alone; with imgUrls also empty the
        // pager has no pages.
        startImagePagerActivity(context, imgUrls, new ArrayList<Integer>(), position, imageSize);
    }

    public static void startImagePagerActivity(Context context, List<String> imgUrls, List<Integer> imgRes, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // The extras accept only ArrayList, so whatever List the caller passed is copied into one.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putIntegerArrayListExtra(INTENT_IMGRES, new ArrayList<>(imgRes));
        intent.putExtra(INTENT_POSITION, position);
        // A null size is stored as is and read back as null in onCreate.
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        context.startActivity(intent);
    }

    private List<String> imgUrls;
    private List<Integer> imgRes;
    private ImageSize imageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        imgRes = getIntent().getIntegerArrayListExtra(INTENT_IMGRES);
        imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        // Missing extras become empty lists so getCount and instantiateItem never meet a null
        // list.
        if (imgUrls == null) imgUrls = new ArrayList<>();
        if (imgRes == null) imgRes = new ArrayList<>();
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new ImageAdapter());
        // Set after the adapter so the requested page exists; ViewPager clamps a position outside
        // 0..count-1 to the nearest page.
        pager.setCurrentItem(getIntent().getIntExtra(INTENT_POSITION, 0));
        setContentView(pager);
    }

    class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Example: 3 addresses and 5 ids give 3 pages; 0 addresses and 5 ids give 5 pages.
            return imgUrls.isEmpty() ? imgRes.size() : imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own ImageView, which instantiateItem also returns as the key, so
            // identity is the test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on any page closes the whole viewer, not just the page.
                    finish();
                }
            });
            // Without a size each page fills the pager; FIT_CENTER keeps the image's aspect ratio
            // inside whichever box is chosen.
            ViewGroup.LayoutParams params = imageSize == null
                    ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new ViewGroup.LayoutParams(imageSize.width, imageSize.height);
            container.addView(imageView, params);
            // Same test as getCount, so position always indexes the list that set the page count.
            if (imgUrls.isEmpty()) {
                imageView.setImageResource(imgRes.get(position));
            } else {
                Glide.with(ImagePagerActivity.this).load(imgUrls.get(position)).into(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem, so pages that ViewPager lets go do not
            // pile up in the container.
            container.removeView((View) object);
        }
    }
}
