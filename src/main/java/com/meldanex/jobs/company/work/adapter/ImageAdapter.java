/*
 * Shows a list of image addresses, one per row, each loaded by GlideUtil into the cover view of
 * the adapter_img layout; the rows have no click handling.
 */
package com.meldanex.jobs.company.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.company.entity.ApplicantListEntity;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * @description 图片展示适配器
 */
public class ImageAdapter extends LoadMoreBaseAdapter<String> {

    public ImageAdapter(@NonNull Context context, @NonNull List<String> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final String imgUrl, int position) {
        ImageView sdvCover = holder.getView(R.id.sdvCover);
        GlideUtil.loadImageView(getContext(), imgUrl, sdvCover);  //图片加载工具类

    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        // Every position uses this single layout, whatever viewType the base class passes in.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_img, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onClick(ApplicantListEntity.DataBean.ListBean entity);

        void onPass(ApplicantListEntity.DataBean.ListBean entity);

        void onExport(ApplicantListEntity.DataBean.ListBean entity);
    }
}
