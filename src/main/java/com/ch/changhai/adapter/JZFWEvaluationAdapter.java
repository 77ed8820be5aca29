/*
 * Binds a list of worker beans into editable evaluation rows, each with three star ratings, a
 * comment box capped at 200 characters and a grid of picked images. getView reuses recycled rows
 * through their holder. On every bind it writes the bean's values into the views and attaches
 * fresh listeners that write user input back into that same bean, so the list itself holds the
 * form's state. Image path lists live in an identity map keyed by bean, so they survive rebinding.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.ratingbar.BaseRatingBar;
import com.ch.changhai.vo.RsJZFWChooseWorker;
import com.ch.changhai.widget.cropimage.ImageConfig;
import com.ch.changhai.widget.cropimage.container.SimpleImageAdapter;
import com.ch.changhai.widget.cropimage.utils.GlideLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class JZFWEvaluationAdapter extends BaseAdapter {
    private Context context;
    /**
     * The beans are displayed and also changed in place: the ratings, comment text and image paths
     * the user enters are stored back on them.
     */
    private List<RsJZFWChooseWorker.WorkerBean> list;
    /**
     * Keyed by object identity rather than equals, so each bean instance keeps its own path list.
     * Entries are only ever added, so a bean replaced by a new instance starts with an empty list.
     */
    private Map<RsJZFWChooseWorker.WorkerBean, ArrayList<String>> pathMap = new IdentityHashMap<>();

    public JZFWEvaluationAdapter(Context context, List<RsJZFWChooseWorker.WorkerBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Captured as final so the listeners below write into this row's bean, not into the bean a
        // recycled view showed before.
        final RsJZFWChooseWorker.WorkerBean item = list.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jzfw_evaluation_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder finalViewHolder = viewHolder;
        finalViewHolder.ivImg.setImageURI("http://203.0.113.10:8080/images/" + item.getHEADIMG());
        finalViewHolder.tvWorkerName.setText(item.getWORKERNAME());
        finalViewHolder.tvWorkerAge.setText(item.getAGE() + "岁");
        // The sex text opens a parenthesis that the skill text closes, so the two neighbouring
        // views read as one group.
        finalViewHolder.tvSex.setText("(" + item.getSEX());

        // Each category name is followed by the separator. For names A and B the builder holds
        // "A、B、", the last character is cut and ")" is added, giving "A、B)". With no categories,
        // or a null list, the text is just ")".
        StringBuilder skillSB = new StringBuilder();
        if (item.getCATEGORYLIST() != null) {
            for (int i = 0; i < item.getCATEGORYLIST().size(); i++) {
                skillSB.append(item.getCATEGORYLIST().get(i).getCATEGORYNAME());
                skillSB.append("\u3001");
            }
        }
        finalViewHolder.tvSkill.setText(skillSB.toString().length() > 0 ? skillSB.toString().substring(0, skillSB.length() - 1) + ")" : ")");
        // Show this row's own scores on the (possibly recycled) rating bars.
        showScore(finalViewHolder.rbServerAttitudue, finalViewHolder.tvServerAttitudueDes, item.getTAIDUSCORE());
        showScore(finalViewHolder.rbServerQuality, finalViewHolder.tvServerQualityDes, item.getZHILIANGSCORE());
        showScore(finalViewHolder.rbSuccess, finalViewHolder.tvSuccessDes, item.getMANYIDUSCORE());
        // Set after showScore, so restoring the score cannot fire it. On a change it updates the
        // label and raises the minimum to one star, so a rating cannot be cleared back to zero. It
        // then stores the truncated whole-star count as text: 4.5 becomes "4".
        finalViewHolder.rbServerAttitudue.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float RatingCount, boolean fromUser) {
                finalViewHolder.tvServerAttitudueDes.setText(getStarDes(RatingCount));
                finalViewHolder.rbServerAttitudue.setMinimumStars(1f);
                item.setTAIDUSCORE(String.valueOf((int) (RatingCount / 1f)));
            }
        });

        finalViewHolder.rbServerQuality.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float RatingCount, boolean fromUser) {
                finalViewHolder.tvServerQualityDes.setText(getStarDes(RatingCount));
                finalViewHolder.rbServerQuality.setMinimumStars(1f);
                item.setZHILIANGSCORE(String.valueOf((int) (RatingCount / 1f)));
            }
        });

        finalViewHolder.rbSuccess.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float RatingCount, boolean fromUser) {
                finalViewHolder.tvSuccessDes.setText(getStarDes(RatingCount));
                finalViewHolder.rbSuccess.setMinimumStars(1f);
                item.setMANYIDUSCORE(String.valueOf((int) (RatingCount / 1f)));
            }
        });

        // The tag must be set before the text is restored below, because the watcher finds the
        // current bean through this tag.
        finalViewHolder.etContent.setTag(item);
        finalViewHolder.etContent.clearFocus();
        // Without this removal, every earlier bind's watcher would stay attached to the recycled
        // box and run on each keystroke.
        if (finalViewHolder.textWatcher != null) {
            finalViewHolder.etContent.removeTextChangedListener(finalViewHolder.textWatcher);
        }
        finalViewHolder.textWatcher = new MaxInputTextWatcher(context, finalViewHolder.etContent,
                finalViewHolder.tvNumber, 200, item);
        finalViewHolder.etContent.addTextChangedListener(finalViewHolder.textWatcher);

        // Setting the text, even to an empty string, fires the new watcher. The watcher refreshes
        // the counter and writes the text back into this bean's content.
        if (!TextUtils.isEmpty(item.getCONTENT())){
            finalViewHolder.etContent.setText(item.getCONTENT());
        }else{
            finalViewHolder.etContent.setText("");
        }

        // The worker's path list, kept across binds and shared by the image adapter and the picker
        // config below.
        ArrayList<String> rowPath = pathMap.get(item);
        // The first bind of a bean creates its list. Later binds reuse it, so picked images
        // survive scrolling.
        if (rowPath == null) {
            rowPath = new ArrayList<>();
            pathMap.put(item, rowPath);
        }
        final ArrayList<String> path = rowPath;
        final SimpleImageAdapter simpleImageAdapter = new SimpleImageAdapter(context,path,true);
        simpleImageAdapter.setOnDeleteListener(new SimpleImageAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                // Rebuilds the bean's image field from the remaining paths. Paths a and b build
                // ",a,b", and the leading comma is dropped to give "a,b". With no paths left, the
                // field becomes empty.
                String pathStr = "";
                for (String string : path) {
                    pathStr = pathStr + "," + string;
                }
                if (TextUtils.isEmpty(pathStr)) {
                    item.setIMAGE(pathStr);
                } else {
                    item.setIMAGE(pathStr.substring(1));
                }
            }
        });

        // Picker settings for this row: up to nine images, camera on, and the row position as the
        // request code. The row's path list and image adapter are passed in, so both work on the
        // same list instance.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
                .steepToolBarColor(context.getResources().getColor(R.color.colorPrimary))
                .titleBgColor(context.getResources().getColor(R.color.colorPrimary))
                .titleSubmitTextColor(context.getResources().getColor(R.color.white))
                .titleTextColor(context.getResources().getColor(R.color.white))
                .mutiSelect()
                // 多选图片的最大数量
                .mutiSelectMaxSize(9)
                .setAdapter(simpleImageAdapter)
                //是否记录选择数据
                .pathList(path)
                // 保存文件的路径
                .filePath("/temp")
                // 开启拍照功能
                .showCamera()
                .requestCode(position)
                .build();
        simpleImageAdapter.setImageConfig(imageConfig);

        finalViewHolder.gdAddImg.setAdapter(simpleImageAdapter);

        return convertView;
    }

    /**
     * Shows and caps the comment length. On each change it displays the current length, trims text
     * beyond maxLength, and copies the box's text into the bean held in the box's tag.
     */
    public class MaxInputTextWatcher implements TextWatcher {

        private int maxLength = 0;
        private EditText editText = null;
        private TextView tvNumber;
        private Context context;
        private RsJZFWChooseWorker.WorkerBean item;

        public MaxInputTextWatcher(Context context, EditText editText, TextView tvNumber, int maxLength,
                                   RsJZFWChooseWorker.WorkerBean item) {
            this.context = context;
            this.editText = editText;
            this.maxLength = maxLength;
            this.tvNumber = tvNumber;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter first shows the untrimmed length, for example 205 after a paste. The
            // trimming setText then calls this method again, which shows 200.
            tvNumber.setText(String.valueOf(s.length()));
            Editable editable = editText.getText();
            int len = editable.length();

            // Take a 205-character paste with the cursor at 205. The text is cut to its first 200
            // characters, and the cursor, now past the end, moves to 200 while a toast states the
            // limit. A cursor inside the kept text stays where it was, and no toast is shown.
            if (len > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                String newStr = str.substring(0, maxLength);
                editText.setText(newStr);
                editable = editText.getText();
                int newLen = editable.length();
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                    Toast.makeText(context, "最多只能输入" + selEndIndex + "个字哦", Toast.LENGTH_SHORT).show();
                }
                Selection.setSelection(editable, selEndIndex);
            }

            // the EditText may be recycled, so the current item is taken from its tag
            ((RsJZFWChooseWorker.WorkerBean) editText.getTag()).setCONTENT(editText.getText().toString());

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Restores a stored score onto a bar that may be recycled. The old listener is removed first,
     * because setRating would otherwise run the previous row's listener and overwrite that bean's
     * score. Null or non-numeric text counts as zero. A zero score allows an empty bar and a blank
     * label, while a positive score keeps at least one star.
     */
    private void showScore(BaseRatingBar ratingBar, TextView tvDes, String scoreText) {
        ratingBar.setOnRatingChangeListener(null);
        float score = 0f;
        try {
            score = Float.parseFloat(scoreText);
        } catch (NullPointerException | NumberFormatException e) {
            score = 0f;
        }
        ratingBar.setMinimumStars(score > 0f ? 1f : 0f);
        ratingBar.setRating(score);
        tvDes.setText(score > 0f ? getStarDes(score) : "");
    }

    /**
     * Truncates to whole stars, so 3.7 gives the label for 3. Counts 1 to 5 each have their own
     * label. Any other count, including 0, keeps the default, which matches 5.
     */
    private String getStarDes(float RatingCount) {
        String mStarDes = "非常好";
        switch ((int) (RatingCount / 1f)) {
            case 1:
                mStarDes = "非常差";
                break;
            case 2:
                mStarDes = "差";
                break;
            case 3:
                mStarDes = "一般";
                break;
            case 4:
                mStarDes = "好";
                break;
            case 5:
                mStarDes = "非常好";
                break;
            default:
                break;
        }
        return mStarDes;
    }

    public class ViewHolder {
        @BindView(R.id.iv_img)
        SimpleDraweeView ivImg;
        @BindView(R.id.tv_worker_name)
        TextView tvWorkerName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_worker_age)
        TextView tvWorkerAge;
        @BindView(R.id.tv_skill)
        TextView tvSkill;
        @BindView(R.id.rb_server_attitude)
        BaseRatingBar rbServerAttitudue;
        @BindView(R.id.tv_server_attitude_des)
        TextView tvServerAttitudueDes;
        @BindView(R.id.rb_server_quality)
        BaseRatingBar rbServerQuality;
        @BindView(R.id.tv_server_quality_des)
        TextView tvServerQualityDes;
        @BindView(R.id.rb_success)
        BaseRatingBar rbSuccess;
        @BindView(R.id.tv_success_des)
        TextView tvSuccessDes;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.gd_add_img)
        GridView gdAddImg;
        /**
         * The watcher currently attached to etContent, kept so the next bind can remove it.
         */
        MaxInputTextWatcher textWatcher;

        public ViewHolder(View view) {
            ButterKnife.bind(this ,view);
        }
    }
}
