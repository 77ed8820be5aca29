/*
 * Shows the signed-in user's "me" page. On view creation it requests the user's profile by id and
 * mobile, and when the reply with request code 1 reaches OnResponse it keeps the parsed bean in
 * data and shows its name. The avatar goes into the circular image with a fallback icon, and the
 * verified label depends on the stored TY_STATE preference. Menu rows open other screens. The info
 * label opens the info editor with the current bean; when the editor returns RESULT_OK, the
 * profile is requested again and the label is marked verified.
 */
package com.ch.changhai.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ch.changhai.activity.MyResume;
import com.ch.changhai.activity.TyMeInfoActivity;
import com.ch.changhai.activity.TyMyApplyActivity;
import com.ch.changhai.activity.TyMyApplyJnpxActivity;
import com.ch.changhai.activity.TyMySuggestionActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.vo.RsTyMeInfo;
import com.ch.changhai.widget.photoview.CircleImageView;

public class TyjrMeFragment extends Fragment implements HttpListener {

    Unbinder unbinder;
    @BindView(R.id.me_image)
    CircleImageView meImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_person_info)
    TextView tvPersonInfo;
    private View mView;
    private C2BHttpRequest c2BHttpRequest;
    private Context mContext;
    /**
     * Profile bean from the last parsed reply; it stays null until a reply is parsed, and it is
     * what the info editor receives.
     */
    RsTyMeInfo.Bean data=null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_tyjr_me, container, false);
        mContext = getActivity();
        // Binding must come before initData and initEvent, since initEvent writes to tvName,
        // meImage and tvPersonInfo.
        unbinder = ButterKnife.bind(this, mView);
        // The request helper reports back to this fragment's OnResponse; it must exist before
        // initData, which uses it for both the key and the call.
        c2BHttpRequest=new C2BHttpRequest((Activity) mContext, this);
        initData();
        initEvent();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and click listeners when the fragment's view is torn down.
        unbinder.unbind();
    }

    public void initData(){
        String userId = PrefrenceUtils.getStringUser("userId", mContext);
        String MOBILE = PrefrenceUtils.getStringUser("MOBILE", mContext);
        // One timestamp is used both to build FKEY and as the TIMESTAMP parameter, so the two
        // values sent match.
        String timeStamp = "" + System.currentTimeMillis();
        String fkey = c2BHttpRequest.getKey(userId, timeStamp);
        StringBuilder url = new StringBuilder();
        url.append("http://203.0.113.10:8080/chcloud/appSoldier/getSoldierByMobile.do?");
        url.append("USERID=" +userId );
        url.append("&MOBILE=" +MOBILE );
        url.append("&FKEY=" + fkey);
        url.append("&TIMESTAMP=" + timeStamp);
        // Request code 1 routes the reply to the case 1 branch in OnResponse.
        c2BHttpRequest.getHttpResponse(url.toString(),1);
    }

    public void initEvent(){
        // The name stays blank until the profile reply fills it in.
        tvName.setText("");
        Glide.with(getActivity())
                .load("http://203.0.113.10:8080/images/url")
                .centerCrop()
                .error(R.mipmap.icon_myaccount_head_setting)
                .into(meImage);

        String state = PrefrenceUtils.getStringUser("TY_STATE", mContext);
        // Only the stored value "1" sets the verified text; any other value, or none, leaves the
        // label with its layout text.
        if ("1".equals(state)) {
            tvPersonInfo.setText("已认证");
        }
    }

    @OnClick({R.id.ll_my_suggest, R.id.ll_my_baoming, R.id.ll_my_apply, R.id.ll_my_resume, R.id.tv_person_info})
    public void onViewClicked(View view) {
        Intent intent=new Intent();
        switch (view.getId()) {
            case R.id.ll_my_suggest:
                intent.setClass(mContext, TyMySuggestionActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_my_baoming:
                intent.setClass(mContext, TyMyApplyJnpxActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_my_apply:
                intent.setClass(mContext, TyMyApplyActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.ll_my_resume:
                // A verified user (TY_STATE "1") goes to the resume screen, anyone else to the
                // info screen.
                String state = PrefrenceUtils.getStringUser("TY_STATE", mContext);
                if ("1".equals(state)) {
                    mContext.startActivity(new Intent(mContext, MyResume.class));
                } else {
                    mContext.startActivity(new Intent(mContext, TyMeInfoActivity.class));
                }
                break;
            case R.id.tv_person_info:
                intent.setClass(mContext, TyMeInfoActivity.class);
                // If no profile reply has been parsed yet, this extra carries null.
                intent.putExtra("data",data);
                // Started from the fragment rather than the context, so the result comes back to
                // this fragment's onActivityResult with request code 1001.
                startActivityForResult(intent,1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            case 1001:{
                // Only a successful return refreshes the profile; the label is set to verified
                // directly, without re-reading TY_STATE.
                if(resultCode == Activity.RESULT_OK){
                    initData();
                    tvPersonInfo.setText("已认证");
                }
            }
        }
    }


    @Override
    public void OnResponse(String result, int method) {
        switch (method){
            case 1:{
                if(result!=null){
                    // An unparsable reply yields null and is ignored, leaving the previous data
                    // and name in place.
                    RsTyMeInfo rsTyMeInfo= DataPaser.json2Bean(result,RsTyMeInfo.class);
                    if(rsTyMeInfo==null){
                        break;
                    }
                     // A reply whose map is null still replaces data with null, but the shown name
                     // is kept.
                     data=rsTyMeInfo.getMap();
                    if(data!=null) {
                        tvName.setText(data.getNAME());
                    }
                }
            }
            break;
        }
    }
}
