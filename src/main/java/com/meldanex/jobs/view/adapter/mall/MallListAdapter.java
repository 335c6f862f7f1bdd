/*
 * Binds paged goods in a mall list to rows showing a cover, name and price, and passes a tapped
 * row's item to the listener given at construction. Rows are created from the item_goods layout
 * and filled in bindDataForView_.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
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
 * 商城内部商品列表适配器
 */
public class MallListAdapter extends LoadMoreBaseAdapter<GoodsListEntity.DataBean.ListBean> {
    /**
     * May be null; in that case rows ignore taps.
     */
    private OnItemClickListener<GoodsListEntity.DataBean.ListBean> mListener;

    public MallListAdapter(@NonNull Context context, @NonNull List<GoodsListEntity.DataBean.ListBean> dataList,
                           OnItemClickListener<GoodsListEntity.DataBean.ListBean> listener) {
        super(context, dataList);
        mListener = listener;
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final GoodsListEntity.DataBean.ListBean goodsListBean, int position) {
        ImageView goods_cover_sdv = holder.getView(R.id.goods_cover_sdv);
        TextView goods_name_tv = holder.getView(R.id.goods_name_tv);
        TextView goods_money_tv = holder.getView(R.id.goods_money_tv);

        // Loads the first comma-separated carousel URL, or an empty string when there is none.
        GlideUtil.loadImageView(getContext(),
                CommonUtil.isNoEmpty(goodsListBean.getCarousel_img_url())
                        ? goodsListBean.getCarousel_img_url().split(",")[0] : ""
                , goods_cover_sdv);
        // A missing name shows as empty text rather than being left over from a recycled row.
        goods_name_tv.setText(CommonUtil.isNoEmpty(goodsListBean.getName()) ? goodsListBean.getName() : "");
        goods_money_tv.setText(goodsListBean.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the item that was captured at bind time, not the current contents of
                    // the list at that position.
                    mListener.onClick(goodsListBean);
                }
            }
        });
    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        // Returns a plain ViewHolder; bindDataForView_ looks up its child views by id.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_goods, parent, false);
        return new ViewHolder(view);
    }
}
