/*
 * Fills a list of rows that each show a name and a picture, with no click handling.
 * LoadMoreBaseAdapter inflates each row through onCreateViewHolder_ and fills it through
 * bindDataForView_.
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
import com.meldanex.jobs.entity.AcceptListEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class AcceptListAdapter extends LoadMoreBaseAdapter<AcceptListEntity> {

    public AcceptListAdapter(@NonNull Context context, @NonNull List<AcceptListEntity> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, AcceptListEntity entity, int position) {
        TextView nameView = holder.getView(R.id.accept_name_tv);
        ImageView picView = holder.getView(R.id.accept_pic_iv);
        // When CommonUtil.isNoEmpty rejects the name, an empty string is written, so a recycled
        // row never keeps the previous entry's name.
        nameView.setText(CommonUtil.isNoEmpty(entity.getName()) ? entity.getName() : "");
        // The image URL is passed to GlideUtil as is, with no emptiness check or comma splitting.
        GlideUtil.loadImageView(getContext(), entity.getImg(), picView);
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_accept_img_detail_item, parent, false);
        return new ViewHolder(itemView);
    }
}
