/*
 * Shows category names as single text rows and reports taps by position. setData replaces the
 * contents of an internal list and redraws the whole view. The listener set through
 * setOnClassifyListener receives the position each row had when it was last bound, so the caller
 * maps that index back into its own copy of the names.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 列表适配器
 */
public class GoodsClassifyAdapter extends RecyclerView.Adapter<GoodsClassifyAdapter.GridViewHolder> {
    private Context mContext;
    private OnClassifyListener mOnClassifyListener;
    /**
     * setData clears and refills this list rather than keeping the caller's list. Later changes to
     * the caller's list show only after setData is called again.
     */
    private List<String> mData = new ArrayList<>();

    public GoodsClassifyAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<String> data) {
        mData.clear();
        // Null or empty input leaves the list empty, and notifyDataSetChanged still redraws.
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
        // The position is read from the holder and captured in the click handler, so a tap reports
        // where the row was at bind time.
        final int pos = holder.getAdapterPosition();
        String string = mData.get(pos);
        holder.classifyName.setText(string);
        holder.classifyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClassifyListener != null) {
                    mOnClassifyListener.onClassifyListener(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mData is initialised at declaration and never reassigned in this class.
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
        void onClassifyListener(int position);
    }
}
