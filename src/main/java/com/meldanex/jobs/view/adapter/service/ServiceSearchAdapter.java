/*
 * Shows service search results as cards with an image, a localized title, a view count, and
 * collect and like counts whose selected state reflects the current user's flags.
 * LoadMoreBaseAdapter drives inflation through onCreateViewHolder_ and filling through
 * bindDataForView_. isEnglish, fixed at construction, picks both the image URL field and the title
 * field. A tap on a card passes its entry to the listener held at that moment, if any.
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
import com.meldanex.jobs.entity.ServiceListEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class ServiceSearchAdapter extends LoadMoreBaseAdapter<ServiceListEntity.DataBean.ListBean> {
    /**
     * Read at tap time, so it may be set or replaced after rows are bound; null makes taps do
     * nothing.
     */
    private OnServiceClickListener mListener;
    private boolean isEnglish;

    public ServiceSearchAdapter(boolean isEnglish, @NonNull Context context, @NonNull List<ServiceListEntity.
            DataBean.ListBean> list) {
        super(context, list);
        this.isEnglish = isEnglish;
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final ServiceListEntity.DataBean.ListBean serRes, int position) {
        ImageView bgView = holder.getView(R.id.service_top_bg_iv);
        TextView titleView = holder.getView(R.id.service_title_tv);
        TextView seeNumView = holder.getView(R.id.service_see_num_tv);
        TextView collectView = holder.getView(R.id.service_collect_tv);
        TextView likeView = holder.getView(R.id.service_like_tv);
        // Same language choice as the title below; only the first of any comma-separated URLs is
        // loaded.
        String url = isEnglish ? serRes.getEn_image_url() : serRes.getImage_url();

        if (CommonUtil.isNoEmpty(url)) {
            GlideUtil.loadImageView(getContext(), url.split(",")[0], bgView);
        } else {
            bgView.setImageDrawable(null);
        }
        titleView.setText(isEnglish ? serRes.getEn_title() : serRes.getTitle());
        // The look count is turned into a string and inserted into the have_seen format resource,
        // so the resource must hold exactly one string placeholder.
        seeNumView.setText(String.format(getContext().getString(R.string.have_seen), serRes.getLook() + ""));
        // Counts are turned into text by concatenating with "", since passing an int to setText
        // would be read as a resource id.
        collectView.setText(serRes.getCollection() + "");
        likeView.setText(serRes.getLiked() + "");
        // Selected only when the flag is exactly 1; 0 or any other value leaves the view
        // unselected, and the state is set on every bind so recycled cards are reset.
        collectView.setSelected(serRes.getIs_collection() == 1);
        likeView.setSelected(serRes.getIs_like() == 1);
        // Rebound each time so the listener captures the entry now in this card.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onServiceClick(serRes);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_service_list_item, parent,
                false);
        return new ViewHolder(itemView);
    }

    public void setOnServiceClickListener(OnServiceClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface OnServiceClickListener {
        void onServiceClick(ServiceListEntity.DataBean.ListBean item);
    }
}
