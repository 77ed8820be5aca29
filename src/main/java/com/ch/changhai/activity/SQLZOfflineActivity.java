/*
 * Lists duty records saved offline in a per-user JSON file under the app's external "sqlz"
 * directory, and lets the user edit, add or delete them. A worker thread reads and parses the file
 * and posts the list to MyHandler, which appends it to the adapter's list on the handler's thread.
 * Deletion rewrites the whole file from the in-memory list. A RESULT_OK return from add or edit
 * clears the list and rereads the file. isModify records those returns so that leaving the screen
 * reports RESULT_OK, which SQLZActivity answers by reloading from page 1.
 */
package com.ch.changhai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ch.changhai.R;
import com.ch.changhai.adapter.SQLZAdapter;
import com.ch.changhai.base.BaseActivity;
import com.ch.changhai.util.DataPaser;
import com.ch.changhai.util.PrefrenceUtils;
import com.ch.changhai.util.Util;
import com.ch.changhai.view.CommonHintDialog;
import com.ch.changhai.vo.RsSQLZ;
import com.ch.changhai.widget.cropimage.utils.FileUtils;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SQLZOfflineActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_message)
    ListView lvMessage;
    /**
     * Shared by the adapter, the handler and the delete path; it is only mutated in place.
     */
    private List<RsSQLZ.Bean> data;
    SQLZAdapter adapter;
    MyHandler myHandler;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    /**
     * The file name is the stored mobile number, or the user name when that is empty, plus
     * ".json". The delete path uses the same rule, so both touch the same file. When parsing
     * yields null, nothing is posted and the list stays as it is.
     */
    private Runnable mThreadLoadOfflineSQLZ = new Runnable() {
        @Override
        public void run() {
            String userName = PrefrenceUtils.getStringUser("MOBILE", SQLZOfflineActivity.this);
            if (TextUtils.isEmpty(userName)) {
                userName = PrefrenceUtils.getStringUser("USERNAME", SQLZOfflineActivity.this);
            }

            // getExternalFilesDir returns null when shared storage is unavailable, so it is
            // checked before building a path.
            if (getExternalFilesDir("sqlz") != null) {
                String savedJson = FileUtils.readFromFile(SQLZOfflineActivity.this,
                        getExternalFilesDir("sqlz").getAbsolutePath(),
                        userName + ".json");

                ArrayList<RsSQLZ.Bean> savedRecords =
                        DataPaser.json2Bean(savedJson, new TypeToken<ArrayList<RsSQLZ.Bean>>() {
                        }.getType());
                if (savedRecords != null) {
                    // Hands the list over with what 0, because the list and adapter are changed
                    // through the handler rather than on this worker thread.
                    myHandler.obtainMessage(0, savedRecords).sendToTarget();
                }
            } else {
                // A Toast needs a Looper on the calling thread, which a plain worker thread does
                // not have.
                Looper.prepare();
                Toast.makeText(SQLZOfflineActivity.this, "存储器不可用", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Set only when add or edit returns RESULT_OK; deleting alone leaves it false, so the caller
     * is not told to reload.
     */
    private boolean isModify = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_sqlz_offline;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        data = new ArrayList<>();
        // The loader thread posts to myHandler, so it must exist before that thread starts.
        myHandler = new MyHandler(this);
    }

    @Override
    protected boolean isNeedToolBar() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("离线履职");
        // Reading the file happens off the main thread; the rows arrive later through MyHandler.
        new Thread(mThreadLoadOfflineSQLZ).start();

        //给listview设置适配器
        adapter = new SQLZAdapter(this, data);
        lvMessage.setAdapter(adapter);

        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                RsSQLZ.Bean bean = data.get(position);
                Intent intent = new Intent(SQLZOfflineActivity.this, EditSQLZActivity.class);
                intent.putExtra("data", bean);
                // The list index travels along with the bean so that the edit screen can identify
                // the record; request code 102.
                intent.putExtra("position", position);
                startActivityForResult(intent, 102);
            }
        });

        lvMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final CommonHintDialog commonHintDialog = new CommonHintDialog(SQLZOfflineActivity.this, R.style.dialog, -1);
                commonHintDialog.setTitle("确定删除该条履职吗？");
                commonHintDialog.setOnCheckedChanged(new CommonHintDialog.onCheckedChanged() {
                    @Override
                    public void getChoiceData(int choice) {
                        Util.showLoadDialog(SQLZOfflineActivity.this, "请稍候...");

                        // Removes the item by index in memory, then serializes the whole remaining
                        // list over the user's file, so the file mirrors the list. Example: with 3
                        // records, deleting position 1 writes a file holding 2.
                        data.remove(position);
                        String userName = PrefrenceUtils.getStringUser("MOBILE", SQLZOfflineActivity.this);
                        if (TextUtils.isEmpty(userName)) {
                            userName = PrefrenceUtils.getStringUser("USERNAME", SQLZOfflineActivity.this);
                        }

                        // Without external storage, nothing is written; the toast reports this and
                        // the method stops.
                        if (getExternalFilesDir("sqlz") == null) {
                            Toast.makeText(SQLZOfflineActivity.this, "存储器不可用", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        FileUtils.saveStr2File(SQLZOfflineActivity.this, getExternalFilesDir("sqlz").getAbsolutePath(),
                                userName + ".json", DataPaser.bean2Json(data));

                        Toast.makeText(SQLZOfflineActivity.this, "离线删除成功", Toast.LENGTH_SHORT).show();
                        Util.dismissLoadDialog();
                        adapter.notifyDataSetChanged();
                    }
                });
                commonHintDialog.show();
                return true;
            }
        });
    }

    @OnClick({R.id.regis_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.regis_back:
                onBackPressed();
                break;
            case R.id.tv_add:       //添加
                Intent intent = new Intent(SQLZOfflineActivity.this, AddSQLZActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // Clearing before the reread matters because the handler appends; without it, every
            // record would appear twice.
            this.data.clear();
            adapter.notifyDataSetChanged();
            isModify = true;
            new Thread(mThreadLoadOfflineSQLZ).start();
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            this.data.clear();
            adapter.notifyDataSetChanged();
            isModify = true;
            new Thread(mThreadLoadOfflineSQLZ).start();
        }
    }

    @Override
    public void onBackPressed() {
        // setResult must precede finish so that the caller's onActivityResult sees RESULT_OK.
        if (isModify) setResult(RESULT_OK);
        finish();
    }

    /**
     * Inner class with access to data and adapter; the weak reference only serves to check that
     * the activity still exists before a message is applied.
     */
    private class MyHandler extends Handler {
        private final WeakReference<Activity> mActivty;

        private MyHandler(Activity activty) {
            mActivty = new WeakReference<>(activty);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivty.get();
            if (activity != null) {
                if (msg.what == 0) {
                    // Only what 0 is handled, and the loader posts an ArrayList of beans as its
                    // obj, so this cast matches what is sent.
                    data.addAll((List<RsSQLZ.Bean>) msg.obj);
                    adapter.notifyDataSetChanged();

                }
            }
        }
    }
}
