/*
 * Draws a shipment's tracking steps as a timeline in a load-more list. The row at position 0 gets
 * no connecting line above it and a red dot. Every later row gets a visible line and a gray dot,
 * so the first entry of the list is marked as the head of the timeline.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.ExpressResultSuccessBean;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * Description: 物流轨迹adapter
 */
public class LogisticsAdapter extends LoadMoreBaseAdapter<ExpressResultSuccessBean.TracesBean> {

    private Context mContext;

    public LogisticsAdapter(@NonNull Context context, @NonNull List<ExpressResultSuccessBean.TracesBean> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, ExpressResultSuccessBean.TracesBean data, int position) {
        View viewTopLine = holder.getView(R.id.view_top_line);
        View ivIcon = holder.getView(R.id.ivIcon);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvTime = holder.getView(R.id.tvTime);
        // Both branches set the visibility and the background, so a reused holder never keeps the
        // look of the first row.
        if(position == 0){
            viewTopLine.setVisibility(View.INVISIBLE);
            ivIcon.setBackgroundResource(R.drawable.shape_red);
        }else {
            viewTopLine.setVisibility(View.VISIBLE);
            ivIcon.setBackgroundResource(R.drawable.shape_gray);
        }

        // The accept time goes into tvTitle and the station description into tvTime.
        tvTitle.setText(data.getAcceptTime());
        tvTime.setText(data.getAcceptStation());
    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_logistics, parent, false);
        return new ViewHolder(itemView);
    }

}
