/*
 * Shows each string of imageList as a picture in a photo_item cell, loading it with Glide and
 * centre-cropping it into iv_img.
 */
package com.ch.changhai.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;

import java.util.List;

/**
 * 图片网格：每格一张完整地址的图片
 */
public class Image_Adapter2 extends BaseAdapter {
    private List<String> imageList;
    private Context context;
    /**
     * Passed to Glide.with, so loads follow this activity's lifecycle and stop when it is
     * destroyed; context is used only for inflating.
     */
    private Activity activity;

    public Image_Adapter2(List<String> imageList, Context context, Activity activity) {
        this.imageList = imageList;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent. Recycled cells are reused, and iv_img is looked up again
            // on each bind because no holder is kept.
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_item, null);
        }
        ImageView ivImg = (ImageView) convertView.findViewById(R.id.iv_img);
        Glide.with(activity).load(imageList.get(position)).centerCrop().into(ivImg);
        return convertView;
    }
}
