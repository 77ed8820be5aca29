/*
 * Shows a product's REMARKS text as HTML in a vertical web view; it is the lower half of a product
 * detail screen. newInstance stores the item in the arguments, and onCreateView reads it back. It
 * then lets the host activity configure the web view, hides the progress bar and loads the
 * content. goTop forwards to the web view, and onDestroyView releases the bindings and destroys
 * the web view.
 */
package com.ch.changhai.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.base.HtmlFormat;
import com.ch.changhai.verticalSlide.VerticalScrollView;
import com.ch.changhai.verticalSlide.VerticalWebView;
import com.ch.changhai.vo.GoodListItem;

public class HJSCDetailBottomFragment extends Fragment{
    Context mContext;
    private View mView;
    @BindView(R.id.webView)
    VerticalWebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    Unbinder unbinder;
    private VerticalScrollView scrollView;
    GoodListItem data;
    private boolean hasInited = false;

    /**
     * Use this rather than the constructor. The item goes into the arguments Bundle, which
     * onCreateView and initEvent read under the key "data". The item must be Serializable.
     */
    public static HJSCDetailBottomFragment newInstance(GoodListItem data){
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        HJSCDetailBottomFragment fragment = new HJSCDetailBottomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_hjsc_detail_bottom, container, false);
        unbinder = ButterKnife.bind(this, mView);
        mContext = getActivity();
        // getArguments() must be non-null here, so the fragment has to come from newInstance.
        data = (GoodListItem) getArguments().get("data");
        initData();
        initEvent();

        // A null base URL with HTML passed through HtmlFormat.getNewContent. This runs after
        // initEvent, so the web view is already configured by the host activity when content
        // loads.
        webView.loadDataWithBaseURL(null,HtmlFormat.getNewContent(data.getREMARKS()),"text/html", "utf-8",null);
        return mView;
    }

    /**
     * Hides the progress bar only when the web view has been bound.
     */
    public void initView() {
        if(webView != null){
            hasInited = true;
            progressBar.setVisibility(View.GONE);
        }
    }

    public void initData(){

    }

    private void initEvent(){
        data = (GoodListItem) getArguments().getSerializable("data");

        ((BaseActivity)getActivity()).initWebView(getActivity(), webView);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (webView != null){
            webView.destroy();
        }
    }

    public void goTop(){
        webView.goTop();
    }

}
