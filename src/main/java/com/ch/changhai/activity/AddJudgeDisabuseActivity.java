/*
 * Publishes a post with a title, a content body capped at 2000 characters, up to nine images and a
 * target community. On start it requests the community list through C2BHttpRequest. The reply
 * arrives in OnResponse under request code 1 and fills the spinner, whose last entry means every
 * community. Picked images come back through onActivityResult into the path list, which the grid
 * adapter also displays. Tapping publish checks that title and content are non-empty, then posts
 * everything as one OkHttp multipart form and finishes with RESULT_OK when the server answers code
 * 101.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.callback.HttpListener;
import com.ch.changhai.dialog.ToastUtil;
import com.ch.changhai.network.C2BHttpRequest;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.MaterialSpinner;
import com.ch.changhai.vo.BaseModel;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.GridViewForScrollView;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddJudgeDisabuseActivity extends BaseActivity implements HttpListener {

    /**
     * Created in init with this activity as the listener. Both initData and addRequest use it, so
     * init has to run before them.
     */
    private C2BHttpRequest c2BHttpRequest;
    @BindView(R.id.spinner_community)
    MaterialSpinner spinnerCommunity;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.gd_add_img)
    GridViewForScrollView gdAddImg;

    /**
     * Holds the selected image paths. The adapter and imageConfig receive this same list object,
     * so it is refilled in place rather than replaced.
     */
    private ArrayList<String> path = new ArrayList<>();
    private ImageConfig imageConfig;
    /**
     * Lists the communities in spinner order, so spinner index i maps to element i. The extra last
     * spinner entry has no element here.
     */
    private List<RsServiceCommunity.CommunityBean> communityBeanList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_add_judge_disabuse;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding must happen first, because every @BindView field used below is null until then.
        ButterKnife.bind(this);
        setTitle("新增法官解惑");
        setTopLeftButton(new OnClickListener() {
            @Override
            public void onClick() {
                AddJudgeDisabuseActivity.this.finish();
            }
        });
        c2BHttpRequest = new C2BHttpRequest(this, this);

    }

    @Override
    protected void initData() {
        //获取服务社区列表
        String USERID = PrefrenceUtils.getStringUser("userId", this);
        String TIMESTAMP = "" + System.currentTimeMillis();
        // The same TIMESTAMP string goes into both the key and the query, so the two stay paired.
        String FKEY = c2BHttpRequest.getKey(USERID, TIMESTAMP);
        String url = "http://203.0.113.13:8080/chcloud/appGovernment/getJudgeServicelist.do?USERID=" + USERID + "&FKEY=" + FKEY + "&TIMESTAMP=" + TIMESTAMP;
        // Request code 1 routes the reply to the community-list branch of OnResponse.
        c2BHttpRequest.getHttpResponse(url, 1);
    }

    @Override
    protected void initEvent() {
        //限定内容字数
        etContent.addTextChangedListener(new MaxInputTextWatcher(AddJudgeDisabuseActivity.this, etContent, 2000));

        //上传图片组件
        SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(this, path, true);
        // requestCode(1) must match the check in onActivityResult, which copies the picked paths
        // back into path. The picker allows at most nine images.
        imageConfig = new ImageConfig.Builder(
                new GlideLoader())
                // 沉浸式状态栏的颜色
                .steepToolBarColor(getResources().getColor(R.color.colorPrimary))
                // 标题的背景颜色
                .titleBgColor(getResources().getColor(R.color.colorPrimary))
                // 提交按钮字体的颜色
                .titleSubmitTextColor(getResources().getColor(R.color.white))
                // 标题的颜色
                .titleTextColor(getResources().getColor(R.color.white))
                // 开启多选
                .mutiSelect()
                // 多选时的最大数量
                .mutiSelectMaxSize(9)
                .setAdapter(simpleImageAdapter)
                // 已经选择过或者拍照的图片路径
                .pathList(path)
                // 拍照后存放的图片路径
                .filePath("/temp")
                .showCamera()
                .requestCode(1)
                .build();

        // The adapter needs the config to open the picker, while the grid displays the shared path
        // list.
        simpleImageAdapter.setImageConfig(imageConfig);
        gdAddImg.setAdapter(simpleImageAdapter);
    }

    @OnClick(R.id.tv_publish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish:
                //发布
                String title = etTitle.getText().toString();
                String content = etContent.getText().toString();
                // Only empty strings are rejected, so whitespace-only input is still sent.
                if (title.equals("") || content.equals("")) {
                    ToastUtil.showMessage(this, "请输入完整信息");
                } else {
                    addRequest(title, content);
                }
                break;
            default:
                break;
        }
    }

    private void addRequest(final String title, final String content) {
        // The dialog is dismissed inside both OkHttp callbacks, on the UI thread.
        Util.showLoadDialog(this, "请求中, 请稍后...");
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Each publish builds a new client with a 15 second connect timeout and 20 second
                // read and write timeouts.
                OkHttpClient httpClient = new OkHttpClient.Builder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();

                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // Every path becomes its own part named file, typed image/jpg whatever its actual
                // format. With no images, the form carries only the text fields.
                for (int i = 0; i < path.size(); i++) {
                    File file = new File(path.get(i));
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                    builder.addFormDataPart("file", file.getName(), body);
                }

                String USERID = PrefrenceUtils.getStringUser("userId", AddJudgeDisabuseActivity.this);
                String TIMESTAMP = "" + System.currentTimeMillis();
                // The key is built from the same USERID and TIMESTAMP that are sent as form fields
                // below.
                String FKEY = c2BHttpRequest.getKey("" + USERID, TIMESTAMP);
                builder.addFormDataPart("FKEY", FKEY);
                builder.addFormDataPart("TIMESTAMP", TIMESTAMP);
                builder.addFormDataPart("USERID", USERID);
                builder.addFormDataPart("TITLE", title);
                builder.addFormDataPart("CONTENT", content);

                // 最后一项表示所有社区均可见
                if (spinnerCommunity.getSelectedIndex() == spinnerCommunity.getItems().size() - 1) {
                    builder.addFormDataPart("COMPANYID", "");
                } else {
                    builder.addFormDataPart("COMPANYID", "" + communityBeanList.get(spinnerCommunity.getSelectedIndex()).getCOMPANYID());
                }

                MultipartBody requestBody = builder.build();
                final Request request = new Request.Builder()
                        .url("http://203.0.113.13:8080/chcloud/appGovernment/addUfrienddatas.do?")
                        .post(requestBody)
                        .build();

                // enqueue runs the call on OkHttp's threads and calls back there. Both callbacks
                // therefore switch to the UI thread before touching the dialog or showing toasts.
                httpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                // A ConnectException gets a fixed unreachable-server message, and
                                // any other IO error shows its own text.
                                if (e instanceof ConnectException) {
                                    Toast.makeText(AddJudgeDisabuseActivity.this, "无法连接到服务器！", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AddJudgeDisabuseActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read here, off the UI thread, because string() does blocking
                        // IO and the body can be consumed only once.
                        final String bodyStr = response.body().string();
                        // isSuccessful is true only for an HTTP status in the 2xx range. For any
                        // other status, the raw body is shown instead of being parsed.
                        final boolean isSuccess = response.isSuccessful();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.dismissLoadDialog();
                                if (isSuccess) {
                                    // 服务器状态正常
                                    BaseModel baseModel = DataPaser.json2Bean(bodyStr, BaseModel.class);
                                    if (baseModel != null) {
                                        // Code "101" means success. Any other code, or an unparsable
                                        // body, shows a failure and keeps the screen open.
                                        if ("101".equals(baseModel.getCode())) {
                                            Toast.makeText(AddJudgeDisabuseActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                                            // RESULT_OK tells the calling screen that a post was
                                            // added.
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        } else {
                                            Toast.makeText(AddJudgeDisabuseActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(AddJudgeDisabuseActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(AddJudgeDisabuseActivity.this, "server error : " + bodyStr, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                });
            }
        };
        thread.start();
    }

    @Override
    public void OnResponse(String res, int requestCode) {
        // A null res is ignored, so a failed list request leaves the spinner unfilled.
        if (res != null) {
            switch (requestCode) {
                case 1:
                    //获取服务社区列表
                    RsServiceCommunity rsServiceCommunity = DataPaser.json2Bean(res, RsServiceCommunity.class);
                    if (rsServiceCommunity != null) {
                        // Only code 101 rebuilds the list. The list is cleared before data is
                        // checked, so a 101 reply with null data leaves it empty and the spinner
                        // is not rebuilt.
                        if (rsServiceCommunity.getCode().equals("101")) {
                            communityBeanList.clear();
                            if (rsServiceCommunity.getData() != null) {
                                communityBeanList.addAll(rsServiceCommunity.getData());
                                initSpinner();
                            }
                        }
                    }
                    break;
                // Handles a publish reply delivered through c2BHttpRequest under code 2. It closes
                // the screen on 101 like the multipart path does, but sets no result.
                case 2:
                    //发布
                    BaseModel baseModel = DataPaser.json2Bean(res, BaseModel.class);
                    if (baseModel != null) {
                        if (baseModel.getCode().equals("101")) {
                            ToastUtil.showMessage(this, "发布成功");
                            finish();
                        } else {
                            ToastUtil.showMessage(this, "发布失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the labels from communityBeanList in order, then appends the all-communities entry.
     * That entry is selected by default, so a post targets every community unless the user picks
     * one.
     */
    private void initSpinner() {
        final List<String> nameList = new ArrayList<>();
        for (RsServiceCommunity.CommunityBean communityBean : communityBeanList) {
            nameList.add(communityBean.getCOMPANYNAME());
        }
        nameList.add("以上社区均可见");
        spinnerCommunity.setItems(nameList);
        spinnerCommunity.setSelectedIndex(nameList.size() - 1);
        spinnerCommunity.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // nameList is captured as final, so each position matches the items set above.
                spinnerCommunity.setText(nameList.get(position));
            }
        });
        // After the default selection, the displayed text is replaced with 全部, while the selected
        // index stays on the last entry.
        spinnerCommunity.setText("全部");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one given to imageConfig. Only a confirmed pick replaces path, and
        // the list is changed in place because the adapter holds it.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> select = data.getStringArrayListExtra("select_result");
            path.clear();
            path.addAll(select);
        }
    }

    /**
     * Models the community-list reply as BaseModel fields plus a data list, parsed by
     * DataPaser.json2Bean. Its field names have to match the reply's keys.
     */
    public class RsServiceCommunity extends BaseModel {
        private List<CommunityBean> data;

        public class CommunityBean implements Serializable {
            private String COMPANYNAME;
            /**
             * This id is sent back as COMPANYID when a specific community is chosen.
             */
            private int COMPANYID;

            public String getCOMPANYNAME() {
                return COMPANYNAME;
            }

            public void setCOMPANYNAME(String COMPANYNAME) {
                this.COMPANYNAME = COMPANYNAME;
            }

            public int getCOMPANYID() {
                return COMPANYID;
            }

            public void setCOMPANYID(int COMPANYID) {
                this.COMPANYID = COMPANYID;
            }

        }

        public List<CommunityBean> getData() {
            return data;
        }

        public void setData(List<CommunityBean> data) {
            this.data = data;
        }
    }

    /**
     * Caps the text of the given EditText at maxLength and writes the current length to tvNumber.
     * Here it is attached to etContent with a limit of 2000.
     */
    public class MaxInputTextWatcher implements TextWatcher {
        private int maxLength = 0;
        private EditText editText = null;
        private Context context;

        public MaxInputTextWatcher(Context context, EditText editText, int maxLength) {
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The count is written before truncation. The setText below fires this watcher again
            // with the shortened text, so the counter ends at the capped length, and that nested
            // call finds len within the limit and stops.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();
            // Example with maxLength 2000: a paste at the end that reaches 2010 characters is cut
            // to the first 2000, the cursor moves from 2010 to 2000 and a toast reports 2000. A
            // paste at position 5 also loses the last 10 characters, but the cursor stays at 5 and
            // no toast appears.
            if (len > maxLength) {
                // The cursor end is saved first because setText resets the selection.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, maxLength);
                editText.setText(newStr);
                editable = editText.getText();

                //新字符串的长度
                int newLen = editable.length();
                //旧光标位置超过字符串长度
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    // The toast reports the new length, which equals maxLength.
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);

            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
