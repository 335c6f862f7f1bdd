/*
 * Builds each cell in code as a padded FrameLayout around one centered, single-line TextView, with
 * no layout resource. Each cell shows a city name chosen by the cached "language" setting. The
 * listener is optional and set after construction, and taps are ignored until one is set. The
 * adapter keeps the list it was given, so caller changes to that list show only after the caller
 * notifies the adapter.
 */
package com.meldanex.jobs.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldanex.jobs.entity.CityListBean;
import com.meldanex.jobs.port.InnerListener;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;

import java.util.List;

/**
 * Grid cells of one section of the city list, each showing a city's name. A tap reports
 * the city and its position through the {@link InnerListener}.
 */
public class GridListAdapter extends RecyclerView.Adapter<GridListAdapter.GridViewHolder> {

    private final Context mContext;
    private final List<CityListBean.DataBean> mData;
    private InnerListener mInnerListener;

    public GridListAdapter(Context context, List<CityListBean.DataBean> data) {
        mContext = context;
        mData = data;
    }

    public void setInnerListener(InnerListener listener) {
        mInnerListener = listener;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(mContext);
        // Padding of 4dp (8 pixels at density 2.0) is used around the cell and at the sides of the
        // text.
        int padding = dp(4);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView name = new TextView(mContext);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine(true);
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        name.setBackgroundColor(Color.parseColor("#F5F5F5"));
        name.setPadding(padding, 0, padding, 0);
        // The text is 36dp high and fills the width of its grid column.
        cell.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(36)));
        return new GridViewHolder(cell, name);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        final CityListBean.DataBean bean = mData.get(position);
        // The same naming rule as the city search list: the short name for "CN", else pinyin.
        String language = ACache.get().getAsString("language");
        // Any value other than "CN", including nothing stored, shows the pinyin.
        String name = "CN".equals(language) ? bean.getShortName() : bean.getPinyin();
        holder.name.setText(CommonUtil.isNoEmpty(name) ? name : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInnerListener != null) {
                    // getAdapterPosition gives the row's position at tap time, which can differ
                    // from the bound position after items move. It is NO_POSITION (-1) while the
                    // adapter is updating.
                    mInnerListener.dismiss(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

    private int dp(int value) {
        // Rounds dp to whole pixels; for example, 36dp at density 1.5 is 54 pixels.
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        GridViewHolder(View itemView, TextView name) {
            super(itemView);
            this.name = name;
        }
    }
}
