/*
 * Binds score-change records, each row showing a label chosen by the record's numeric type, its
 * creation time and a signed amount. Row clicks are passed to mListener whenever it is non-null at
 * click time.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.ScoreEntity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * 我的 积分
 */

public class MyScoreAdapter extends LoadMoreBaseAdapter<ScoreEntity.DataBean.ListBean> {

    private OnScoreClickListener mListener;

    public MyScoreAdapter(@NonNull Context context, @NonNull List<ScoreEntity.DataBean.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView_(ViewHolder viewHolder, ScoreEntity.DataBean.ListBean scoreRes, int position) {
        TextView add_score_type_tv = viewHolder.getView(R.id.add_score_type_tv);
        TextView add_score_time_tv = viewHolder.getView(R.id.add_score_time_tv);
        TextView add_score_num_tv = viewHolder.getView(R.id.add_score_num_tv);
        TextView add_score_total_tv = viewHolder.getView(R.id.add_score_total_tv);

        // Type codes 1 to 5 each pick a string resource. Any other code leaves str empty, so the
        // label becomes a single space followed by the integral suffix.
        String str = "";
        switch (scoreRes.getType()) {
            case 1:
                str = getContext().getString(R.string.login);
                break;
            case 2:
                str = getContext().getString(R.string.Send_resume_1);
                break;
            case 3:
                str = getContext().getString(R.string.comment_1);
                break;
            case 4:
                str = getContext().getString(R.string.give_like);
                break;
            case 5:
                str = getContext().getString(R.string.buy_goods);
                break;
            default:
                break;
        }


        add_score_type_tv.setText(str + " " + getContext().getString(R.string.integral_0));
        add_score_time_tv.setText(scoreRes.getCreated_time());
        // The amount is a string. A value that already contains a minus sign is shown as it is,
        // and any other value gets a plus prefix, so "10" becomes "+10" while "-5" stays "-5". If
        // getIntegral() returns null, contains throws a NullPointerException.
        add_score_total_tv.setText(scoreRes.getIntegral().contains("-") ? scoreRes.getIntegral() : "+" + scoreRes.getIntegral());
        // Selected is true only for amounts without a minus sign, so the view's selected-state
        // styling can tell gains from deductions.
        add_score_total_tv.setSelected(!scoreRes.getIntegral().contains("-"));

        // A new click handler is set on every bind, so a recycled row always reports the record
        // currently bound to it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onScoreClick(scoreRes);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_score_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * This only delegates, so every row uses the single layout inflated in onCreateViewHolder_,
     * which ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface OnScoreClickListener {
        void onScoreClick(ScoreEntity.DataBean.ListBean scoreRes);
    }
}
