/*
 * Shows recommended hot jobs as rows with a company logo, job title, salary and company short
 * name. It builds on RecyclerBaseAdapter, which calls onCreateViewHolder to inflate and
 * bindDataForView to fill each row. A tap reports the job's id as a string together with a type
 * value, and reuses WorkAdapter's listener interface. The listener and the type are stored
 * together by setOnnWorkClickListener.
 */
package com.meldanex.jobs.view.adapter.work;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.WorkRecommHotEntity;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.RecyclerBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * Use 跳全职页面为推荐热门职位
 */

public class HotWorkAdapter extends RecyclerBaseAdapter<WorkRecommHotEntity.DataBean> {
    /**
     * Read when a tap happens; null means taps do nothing.
     */
    private WorkAdapter.OnWorkClickListener mListener;
    /**
     * Sent back unchanged with every click; it stays 0 until setOnnWorkClickListener is called.
     */
    private int mType;

    public HotWorkAdapter(@NonNull Context context, @NonNull List<WorkRecommHotEntity.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final WorkRecommHotEntity.DataBean workHotEntity, int position) {
        TextView nameView = holder.getView(R.id.hot_work_name_tv);
        TextView moneyView = holder.getView(R.id.hot_work_money_tv);
        ImageView sourceView = holder.getView(R.id.hot_work_source_iv);
        TextView companyNameView = holder.getView(R.id.hot_work_company_name_tv);

        // The logo URL is passed to GlideUtil as is, without the emptiness check or comma
        // splitting used by the service adapters.
        GlideUtil.loadImageView(getContext(), workHotEntity.getLogo(),sourceView);
        nameView.setText(workHotEntity.getName());
        moneyView.setText(workHotEntity.getSalary_range());
        companyNameView.setText(workHotEntity.getShort_name());
        // Set again on each bind so the listener captures the job now shown in this recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The id is turned into text by concatenation, e.g. 42 becomes "42".
                    mListener.onWorkClick(workHotEntity.getId() + "", mType);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_hot_work_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Replaces the listener and the type together, so a later call changes both the receiver and
     * the type value that clicks report.
     */
    public void setOnnWorkClickListener(WorkAdapter.OnWorkClickListener mListener, int type) {
        this.mListener = mListener;
        this.mType = type;
    }
}
