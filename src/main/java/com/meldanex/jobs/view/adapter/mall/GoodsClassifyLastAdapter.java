/*
 * Lists nested category beans as selectable text rows and hands the tapped bean, with its
 * position, to a listener. setData copies the given beans into an owned list and redraws
 * everything. Each bind sets the highlight from the bean's isSelect flag. A change of selection
 * therefore shows only after the beans are updated and the adapter is notified again. The row
 * layout and holder are the same ones GoodsClassifyAdapter uses.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.GoodsClassifyListEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 列表适配器
 */
public class GoodsClassifyLastAdapter extends RecyclerView.Adapter<GoodsClassifyLastAdapter.GridViewHolder> {
    private Context mContext;
    private OnClassifyListener mOnClassifyListener;
    /**
     * Holds the beans of the current level; setData replaces the whole list.
     */
    private List<GoodsClassifyListEntity.DataBean.ChildrenBeanX.ChildrenBean> mData = new ArrayList<>();

    public GoodsClassifyLastAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<GoodsClassifyListEntity.DataBean.ChildrenBeanX.ChildrenBean> data) {
        mData.clear();
        if (!CollectionUtil.isEmpty(data)) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_mall_classify_item, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        // The position is captured at bind time and passed to the listener with the bean.
        final int pos = holder.getAdapterPosition();
        final GoodsClassifyListEntity.DataBean.ChildrenBeanX.ChildrenBean assortmentListBean = mData.get(pos);
        // Selection lives on the bean, not in the adapter, so the highlight follows whatever
        // isSelect returns when the row is bound.
        holder.classifyName.setSelected(assortmentListBean.isSelect());
        // A name rejected by CommonUtil.isNoEmpty shows an empty label, which also clears text
        // left in a reused row.
        holder.classifyName.setText((assortmentListBean == null || !CommonUtil.isNoEmpty(assortmentListBean.getName()))
                ? "" : assortmentListBean.getName());
        holder.classifyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClassifyListener != null) {
                    // Passes the bean itself as well as its position, so the listener gets the
                    // object without indexing its own list again.
                    mOnClassifyListener.onClassifyListener(assortmentListBean, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mData is initialised at declaration and only cleared or refilled, so the count is its
        // size.
        return mData == null ? 0 : mData.size();
    }

    public void setOnClassifyListener(OnClassifyListener onClassifyListener) {
        mOnClassifyListener = onClassifyListener;
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        TextView classifyName;

        public GridViewHolder(View view) {
            super(view);
            classifyName = view.findViewById(R.id.mall_classify_name_tv);
        }
    }

    public interface OnClassifyListener {
        void onClassifyListener(GoodsClassifyListEntity.DataBean.ChildrenBeanX.ChildrenBean bean, int position);
    }
}
