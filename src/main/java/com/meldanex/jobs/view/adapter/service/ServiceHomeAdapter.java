/*
 * Shows service entries as rows with a background image and the entry's type as its name, inside a
 * list that loads more pages through LoadMoreBaseAdapter. The base adapter calls
 * onCreateViewHolder_ to inflate a row and bindDataForView_ to fill it. isEnglish is fixed at
 * construction and picks which image URL is read. A row tap passes the bound entry to whatever
 * listener the field holds at that moment.
 */
package com.meldanex.jobs.view.adapter.service;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.ServiceHomeListEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * Use 本页面为服务
 */

public class ServiceHomeAdapter extends LoadMoreBaseAdapter<ServiceHomeListEntity.DataBean.ListBean> {
    /**
     * Read when a tap happens rather than when the row is bound, so a listener set after binding
     * still receives clicks; while it is null, taps do nothing.
     */
    private OnServiceClickListener mListener;
    /**
     * Chooses the English image URL field over the default one for every row; it cannot change
     * after construction.
     */
    private boolean isEnglish;

    public ServiceHomeAdapter(boolean isEnglish, @NonNull Context context, @NonNull List<ServiceHomeListEntity.DataBean.ListBean> list) {
        super(context, list);
        this.isEnglish = isEnglish;
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final ServiceHomeListEntity.DataBean.ListBean serRes, int position) {
        ImageView bgView = holder.getView(R.id.service_bg_sdv);
        TextView nameView = holder.getView(R.id.service_name_tv);
        // The URL field may hold several comma-separated URLs and only the first is loaded, e.g.
        // "a.jpg,b.jpg" loads "a.jpg"; a value with no comma is loaded whole.
        String url = isEnglish ? serRes.getEn_image_url() : serRes.getImage_url();
        if (CommonUtil.isNoEmpty(url)){
            GlideUtil.loadImageView(getContext(), url.split(",")[0], bgView);
        }
        nameView.setText(serRes.getType());

        // Set again on every bind so a recycled row's listener captures the entry now shown, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onServiceClick(serRes);

                }

            }
        });


    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_service_home_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOnServiceClickListener(OnServiceClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface OnServiceClickListener{
        void onServiceClick(ServiceHomeListEntity.DataBean.ListBean item);
    }
}
