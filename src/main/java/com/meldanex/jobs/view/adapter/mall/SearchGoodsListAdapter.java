/*
 * Fills rows of a goods search list with an item's cover, name, current price, original price and
 * a sold count. It also reports row taps to the listener given in the constructor. The base
 * adapter inflates each row through onCreateViewHolder_ and fills it through bindDataForView_. If
 * the listener is null, taps do nothing.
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
 * 搜索列表适配器
 */

public class SearchGoodsListAdapter extends LoadMoreBaseAdapter<GoodsListEntity.DataBean.ListBean> {

    /**
     * Used only to inflate rows in onCreateViewHolder_; binding uses the base class getContext()
     * instead.
     */
    private                           Context                                   mContext;
    private                           OnItemClickListener<GoodsListEntity.DataBean.ListBean> mListener;

    public SearchGoodsListAdapter(@NonNull Context context, @NonNull List<GoodsListEntity.DataBean.ListBean> dataList, OnItemClickListener<GoodsListEntity.DataBean.ListBean> listener) {
        super(context, dataList);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final GoodsListEntity.DataBean.ListBean o, int position) {

        ImageView ivGoodsCover = holder.getView(R.id.ivGoodsCover);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
        TextView tvSoldCount = holder.getView(R.id.tvSoldCount);

        // The image field may hold several URLs joined by commas, and only the first is loaded, so
        // "a.jpg,b.jpg" shows a.jpg. When the field is empty the image view is not touched at all.
        if(CommonUtil.isNoEmpty(o.getCarousel_img_url())) GlideUtil.loadImageView(getContext(), o.getCarousel_img_url().split(",")[0], ivGoodsCover);
        // Empty values are replaced by "" so that every text view is set on each bind, even for an
        // item with missing fields.
        tvName.setText(CommonUtil.isNoEmpty(o.getName()) ? o.getName() : "");
        tvPrice.setText(CommonUtil.isNoEmpty(o.getPrice()) ? o.getPrice() : "");
        // The sold count is always formatted into the sold_out string as "0", whatever the item
        // holds.
        tvSoldCount.setText(String.format(getContext().getString(R.string.sold_out), "0"));
        // Right after this, the original price gets the strike-through paint flag so it reads as
        // the crossed-out old price.
        tvOldPrice.setText(CommonUtil.isNoEmpty(o.getOriginal_price()) ? o.getOriginal_price() : "");

        //设置文字中划线
        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured as final at bind time, so a tap reports the item bound to
                // this row.
                if(mListener != null) mListener.onClick(o);
            }
        });
    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_mall_child_list, parent, false);
        return new ViewHolder(v);
    }

}
