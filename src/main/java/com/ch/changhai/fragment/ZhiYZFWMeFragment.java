/*
 * Shows the signed-in volunteer's avatar and name, and links to their organisation and project
 * screens. initData sends one signed request, and C2BHttpRequest delivers the result to OnResponse
 * with way 1. OnResponse starts from the photo and name saved in preferences and replaces them
 * with the first record of a successful, non-empty response. It then loads the photo with Glide
 * and sets the name. Clicks are wired through ButterKnife to onViewClicked, which picks its action
 * by view id.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ch.changhai.R;
import com.ch.changhai.activity.ZhiYZFWActivity;
import com.ch.changhai.activity.ZhiYZFWMyOrgctivity;
import com.ch.changhai.activity.ZhiYZFWMyProjActivity;
import com.ch.changhai.adapter.ZhiYZFWProjAdapter;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsZhiYZFWEXAM;
import com.ch.changhai.vo.RsZhiYZFWProj;
import com.ch.changhai.widget.photoview.CircleImageView;

import java.util.List;

public class ZhiYZFWMeFragment extends Fragment implements HttpListener {

    Context mContext;
    @BindView(R.id.me_image)
    CircleImageView meImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    ZhiYZFWProjAdapter adapter;
    Unbinder unbinder;
    private View mView;

    private C2BHttpRequest c2BHttpRequest;
    private List<RsZhiYZFWProj.Bean> data;
    public static boolean moreData = true;
    private int page = 1;

    private String COMPANYID = "";//单位
    private int CONDITIONAGE = 0;//年龄
    private int DATEFLAG = 0;//时间
    private String KEYWORD = "";//关键字


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_zhi_yzfw_me, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        // This fragment is the HttpListener, so the response to initData comes back through
        // OnResponse.
        c2BHttpRequest = new C2BHttpRequest(getActivity(), this);
        initData();
        initEvent();
        return mView;
    }

    protected void initData() {
        String USERID = PrefrenceUtils.getStringUser("userId", mContext);
        String timestamp = System.currentTimeMillis() + "";
        // Concatenating with an empty string turns a missing user id into the text "null" rather
        // than a null argument.
        String key = c2BHttpRequest.getKey(USERID + "", timestamp);
        // USERFLAG=1 and NUM=15 are fixed values; the key is signed over the same timestamp that
        // is sent with it.
        c2BHttpRequest.getHttpResponse("http://203.0.113.10:8080/chcloud/appVolunteers/volunteerslistAll.do?" +
                "USERID=" + USERID + "&USERFLAG=1&NUM=15" +
                "&FKEY=" + key + "&TIMESTAMP=" + timestamp, 1);
    }

    protected void initEvent() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.regis_back, R.id.ll_my_org, R.id.ll_my_proj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                ((ZhiYZFWActivity) mContext).finish();
                break;
            case R.id.ll_my_org:
                startActivity(new Intent(mContext, ZhiYZFWMyOrgctivity.class));
                break;
            case R.id.ll_my_proj:
                startActivity(new Intent(mContext, ZhiYZFWMyProjActivity.class));
                break;

        }
    }

    @Override
    public void OnResponse(String result, int way) {
        // Drops the response when the fragment is detached, has lost its activity, or its views
        // have been unbound, since meImage is cleared by unbind.
        if (this.isDetached() || getActivity() == null || meImage == null) return;
        if (way == 1) {
            // These saved values are the fallback shown when the request fails, cannot be parsed
            // or returns no records.
            String photo = PrefrenceUtils.getStringUser("photo", mContext);
            String REALNAME = PrefrenceUtils.getStringUser("REALNAME", mContext);
            if (result != null) {
                RsZhiYZFWEXAM rsZhiYZFWEXAM = DataPaser.json2Bean(result, RsZhiYZFWEXAM.class);
                if (rsZhiYZFWEXAM != null) {
                    // Example: a code "101" response with three records shows the HEAD_IMG and
                    // NAME of the first one; an empty list keeps the saved values.
                    if (rsZhiYZFWEXAM.getCode().equals("101") && rsZhiYZFWEXAM.getData() != null) {
                        if (rsZhiYZFWEXAM.getData().size() > 0) {
                            photo = rsZhiYZFWEXAM.getData().get(0).getHEAD_IMG();
                            REALNAME = rsZhiYZFWEXAM.getData().get(0).getNAME();
                        }
                    }
                }
            }
            // The photo value is appended to the image base path, so a null photo becomes the text
            // "null"; any load failure shows the default head icon instead.
            Glide.with(getActivity()).load("http://203.0.113.10:8080/images/" + photo)
                    .centerCrop().error(R.mipmap.icon_myaccount_head_setting).into(meImage);
            tvName.setText(REALNAME);
        }
    }
}
