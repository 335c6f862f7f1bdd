/*
 * Renders goods entries of the mall home page as load-more rows with a cover image, name and
 * price. A row tap passes the goods bean to the OnItemClickListener given at construction. The old
 * price and sold count views are hidden on every bind, so only the current price is shown.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.listener.OnItemClickListener;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * Description: 商城首页商品列表
 */
public class HomeGoodsListAdapter extends LoadMoreBaseAdapter<GoodsListEntity.DataBean.ListBean> {

    /**
     * The same context given to the base class, used here to inflate rows.
     */
    private Context mContext;
    private OnItemClickListener<GoodsListEntity.DataBean.ListBean> mListener;

    public HomeGoodsListAdapter(@NonNull Context context, @NonNull List<GoodsListEntity.DataBean.ListBean> data, OnItemClickListener<GoodsListEntity.DataBean.ListBean> listener) {
        super(context, data);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final GoodsListEntity.DataBean.ListBean data, int position) {
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        // setPaintFlags replaces the view's paint flags with strike-through alone; the view is
        // then hidden further down in this method.
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        ImageView ivGoodsCover = holder.getView(R.id.ivGoodsCover);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvSoldCount = holder.getView(R.id.tvSoldCount);
        // Only the first URL of a comma-separated list is used. When the value is empty, "" is
        // passed to GlideUtil instead of skipping the call.
        GlideUtil.loadImageView(getContext(), CommonUtil.isNoEmpty(data.getCarousel_img_url())?data.getCarousel_img_url().split(",")[0]:"", ivGoodsCover);
        tvName.setText(data.getName());

        tvOldPrice.setVisibility(View.GONE);
        // Concatenating with "" converts the price to text, whatever its type.
        tvPrice.setText(""+data.getPrice());
        tvSoldCount.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, row taps have no effect.
                if (mListener != null) {
                    mListener.onClick(data);
                }
            }
        });
    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_child_list, parent, false);
        return new ViewHolder(view);
    }


}
