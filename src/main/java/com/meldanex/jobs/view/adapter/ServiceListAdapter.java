/*
 * Binds service items into a load-more list. Each row shows a cover image, a title, a view count,
 * and collection and like counts with their selected states. Taps go to an optional listener. A
 * language flag fixed at construction picks the English or the default image and title fields for
 * every row.
 */
package com.meldanex.jobs.view.adapter;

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

/**
 * @describe 服务列表
 */
public class ServiceListAdapter extends LoadMoreBaseAdapter<ServiceListEntity.DataBean.ListBean> {

    private OnServiceClickListener mListener;
    /**
     * Set only in the constructor, so switching language needs a new adapter.
     */
    private boolean isEnglish;

    public ServiceListAdapter(boolean isEnglish,@NonNull Context context, @NonNull List<ServiceListEntity.DataBean.ListBean> bannerList) {
        super(context, bannerList);
        this.isEnglish = isEnglish;
    }

    @Override
    protected void bindDataForView_(ViewHolder viewHolder, final ServiceListEntity.DataBean.ListBean serviceBean, int position) {
        ImageView serviceIconIv = viewHolder.getView(R.id.service_top_bg_iv);
        TextView serviceTitleTv = viewHolder.getView(R.id.service_title_tv);
        TextView serviceSeeNumTv = viewHolder.getView(R.id.service_see_num_tv);
        TextView serviceCollectTv = viewHolder.getView(R.id.service_collect_tv);
        TextView serviceLikeTv = viewHolder.getView(R.id.service_like_tv);

        String images;

        if (isEnglish) {
            images = serviceBean.getEn_image_url();
        } else {
            images = serviceBean.getImage_url();
        }


        // An image field may hold several comma-separated URLs and only the first is loaded:
        // "a.jpg,b.jpg" loads "a.jpg".
        if (CommonUtil.isNoEmpty(images)) {
            GlideUtil.loadImageView(getContext(), images.split(",")[0], serviceIconIv);
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous item's image.
            serviceIconIv.setImageDrawable(null);
        }

        serviceTitleTv.setText(isEnglish ? serviceBean.getEn_title() : serviceBean.getTitle());
        // The view count is turned into a string and filled into the have_seen format resource.
        serviceSeeNumTv.setText(String.format(getContext().getString(R.string.have_seen), serviceBean
                .getLook() + ""));
        serviceCollectTv.setText(serviceBean.getCollection() + "");
        serviceLikeTv.setText(serviceBean.getLiked() + "");
        // Selected only when the flag is exactly 1. Any other value shows the unselected state.
        serviceCollectTv.setSelected(serviceBean.getIs_collection() == 1);
        serviceLikeTv.setSelected(serviceBean.getIs_like() == 1);

        // Bound per row so the captured bean matches the item shown. With a null listener, taps do
        // nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onServiceClick(serviceBean);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_service_list_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnServiceClickListener(OnServiceClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface OnServiceClickListener {
        void onServiceClick(ServiceListEntity.DataBean.ListBean bean);
    }

}
