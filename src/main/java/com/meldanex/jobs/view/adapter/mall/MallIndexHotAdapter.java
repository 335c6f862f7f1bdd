/*
 * Shows a hot-goods list in which the first item uses a large layout and every other item uses a
 * smaller one. View types are assigned by position, and onAttachedToRecyclerView uses those same
 * types so the first item fills the whole row of a grid. replaceData swaps the list and redraws,
 * and clicks pass the item at the bound position to the listener.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * 商城首页-热销单品集合适配器
 */
public class MallIndexHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for position 0; TYPE_OTHERS_ITEM covers every other position.
     */
    private final int TYPE_FIRST_ITEM = 1;
    private final int TYPE_OTHERS_ITEM = 2;
    private Context mContext;
    private OnItemClickListener<GoodsListEntity.DataBean.ListBean> mListener;
    /**
     * Held by reference and replaced by replaceData, so getItemCount and the bindings always read
     * the current list.
     */
    private List<GoodsListEntity.DataBean.ListBean> mDataList;

    public MallIndexHotAdapter(Context context, @NonNull List<GoodsListEntity.DataBean.ListBean> dataList,
                               OnItemClickListener<GoodsListEntity.DataBean.ListBean> listener) {
        mContext = context;
        mListener = listener;
        mDataList = dataList;
    }

    /**
     * 替换数据
     * @param dataList
     */
    public void replaceData(List<GoodsListEntity.DataBean.ListBean> dataList) {
        // The list is swapped wholesale and every row is redrawn, since no finer change notice is
        // sent.
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, so whichever item sits first gets the large layout.
        return position == 0 ? TYPE_FIRST_ITEM : TYPE_OTHERS_ITEM;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Each view type inflates its own layout; both layouts must contain ivGoodsCover, tvName
        // and tvPrice for the binding below to work.
        if (viewType == TYPE_FIRST_ITEM) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_hot_1, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_hot_2, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final GoodsListEntity.DataBean.ListBean bean = mDataList.get(position);
        ImageView ivCover = holder.itemView.findViewById(R.id.ivGoodsCover);
        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        TextView tvPrice = holder.itemView.findViewById(R.id.tvPrice);

        GlideUtil.loadImageView(mContext,
                CommonUtil.isNoEmpty(bean.getCarousel_img_url())
                        ? bean.getCarousel_img_url().split(",")[0] : ""
                , ivCover);
        tvName.setText(bean.getName());
        tvPrice.setText(bean.getPrice() + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The item is looked up again at click time from the current list, using the
                    // position captured when the row was bound.
                    mListener.onClick(mDataList.get(position));
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span lookup is set only when the RecyclerView already has a GridLayoutManager at
        // attach time.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The first item spans the full width and every other item takes one cell.
                    // With a span count of 2, item 0 fills a row and the rest appear two per row.
                    return getItemViewType(position) == TYPE_FIRST_ITEM ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
