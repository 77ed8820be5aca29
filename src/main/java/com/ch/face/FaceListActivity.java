package com.ch.face;

import android.os.Bundle;
import android.widget.TextView;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.PrefrenceUtils;

/**
 * 人脸录入: the faces that open the house's doors. Recording a face needs the door's camera
 * device, which this build has not; the screen shows the house it would record for.
 */
public class FaceListActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.start_face_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("人脸录入");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        TextView house = (TextView) findViewById(R.id.tv_house);
        house.setText(PrefrenceUtils.getStringUser("HOUSING", this));
    }

    @Override
    protected void initEvent() {

    }
}
