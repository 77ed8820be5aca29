/*
 * Binds a list of company choices into rows that show the company name and one rating bar. Each
 * bind restores the stored score without triggering listeners. It then attaches a listener that
 * writes the user's rating back into that row's bean, so the list holds the scores entered.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ch.changhai.R;
import com.ch.changhai.ratingbar.BaseRatingBar;
import com.ch.changhai.vo.RsJZFWChooseWorker;

import java.util.List;

public class JZFWEvaluationCompanyAdapter extends BaseAdapter {
    private Context context;
    private List<RsJZFWChooseWorker.ChooseWorker> list;

    public JZFWEvaluationCompanyAdapter(Context context, List<RsJZFWChooseWorker.ChooseWorker> list) {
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
        // Captured as final so the listener writes into this row's bean.
        final RsJZFWChooseWorker.ChooseWorker item = list.get(position);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.jzfw_evaluation_company_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder finalViewHolder = viewHolder;
        finalViewHolder.tvCompanyName.setText(item.getCOMPANYNAME());

        // Show this row's own score on the (possibly recycled) rating bar.
        finalViewHolder.rbZHServer.setOnRatingChangeListener(null);
        // The listener was cleared just above because setRating would otherwise run the recycled
        // bar's old listener and overwrite the previous row's bean. Null, empty or non-numeric
        // text leaves the score at zero.
        float score = 0f;
        String scoreText = item.getCOMPANYSCORE();
        if (scoreText != null && scoreText.length() > 0) {
            try {
                score = Float.parseFloat(scoreText);
            } catch (NumberFormatException e) {
                score = 0f;
            }
        }
        // A zero score allows an empty bar. Any positive score keeps the minimum at one star.
        finalViewHolder.rbZHServer.setMinimumStars(score > 0f ? 1f : 0f);
        finalViewHolder.rbZHServer.setRating(score);

        // After the first change the minimum rises to one star, so the rating cannot be cleared.
        // The whole-star count is stored as text with the fraction cut off: 3.5 is saved as "3".
        finalViewHolder.rbZHServer.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float RatingCount, boolean fromUser) {
                finalViewHolder.rbZHServer.setMinimumStars(1f);
                item.setCOMPANYSCORE(String.valueOf((int) (RatingCount / 1f)));
            }
        });

        return convertView;
    }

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
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.rb_zh_server)
        BaseRatingBar rbZHServer;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
