/*
 * Shows a list of entries that each display only an icon, loaded into sdvCover through GlideUtil.
 * Row clicks are forwarded to the listener set by setOnSeeAcceptClickListener, whenever that
 * listener is non-null at click time.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * 简历中谁查看了我的简历
 */

public class SeeAcceptAdapter extends LoadMoreBaseAdapter<SeeAcceptEntity.DataBean> {


    private SeeAcceptAdapter.OnSeeAcceptClickListener mListener;

    public SeeAcceptAdapter(@NonNull Context context, @NonNull List<SeeAcceptEntity.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView_(ViewHolder viewHolder, SeeAcceptEntity.DataBean seeAcceptEntity, int position) {
        ImageView sdvCover = viewHolder.getView(R.id.sdvCover);
        GlideUtil.loadImageView(getContext(), seeAcceptEntity.getIcon(), sdvCover);

        // The handler is rebound on every bind, so a recycled row reports the entry currently
        // shown.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onSeeAcceptClick(seeAcceptEntity);
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup viewGroup, int i) {
        // A single layout serves every row, and the view type i is ignored.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_see_accept, viewGroup, false);
        return new ViewHolder(view);
    }


    /**
     * This replaces any earlier listener. Passing null turns click forwarding off because onClick
     * checks for null.
     */
    public void setOnSeeAcceptClickListener(OnSeeAcceptClickListener listener) {
        mListener = listener;
    }


    public interface OnSeeAcceptClickListener {
        void onSeeAcceptClick(SeeAcceptEntity.DataBean seeAcceptEntity);
    }

}
