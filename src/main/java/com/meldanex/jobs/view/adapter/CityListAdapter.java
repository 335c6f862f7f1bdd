/*
 * Shows cities grouped under fixed index headings, with one row per heading. Each row holds a
 * non-scrolling three-column grid of that group's cities. Rows come from the fixed index array,
 * not from the map's keys, so the map is only read by heading. updateData swaps the whole map and
 * updateHotData replaces just the hot group, and both redraw every row. The click listener is
 * handed to every grid adapter created on bind.
 */
package com.meldanex.jobs.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.CityListBean;
import com.meldanex.jobs.port.InnerListener;

import java.util.List;
import java.util.Map;

/**
 * @describe 城市列表
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.DefaultViewHolder> {

    /**
     * Sets row order and the map keys to look up. Position 0 is the hot group, then 22 letters
     * follow, 23 rows in all. Map entries under any other key get no row.
     */
    private final String[] DEFAULT_INDEX_ITEMS = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L", "M",
            "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
    /**
     * Keyed by the same strings as DEFAULT_INDEX_ITEMS and held by reference, so updateHotData
     * writes into the map the caller passed.
     */
    private Map<String, List<CityListBean.DataBean>> mData;
    private Context mContext;
    private InnerListener mInnerListener;

    public CityListAdapter(Context context, Map<String, List<CityListBean.DataBean>> data, InnerListener innerListener) {
        this.mData = data;
        this.mContext = context;
        this.mInnerListener = innerListener;
    }

    /**
     * Passing null empties the list, because getItemCount then returns 0.
     */
    public void updateData(Map<String, List<CityListBean.DataBean>> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Replaces only the hot group's list. While no map is set, nothing changes and no redraw
     * happens.
     */
    public void updateHotData(List<CityListBean.DataBean> dataBeans) {
        if (mData != null) {
            mData.remove("热门");
            mData.put("热门", dataBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public CityListAdapter.DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_city_hot_item, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityListAdapter.DefaultViewHolder holder, int position) {
        // Position maps straight to a heading: position 1 is "A", so its cities are read with
        // mData.get("A").
        String index = DEFAULT_INDEX_ITEMS[position];
        if ("热门".equals(index)) {
            // The hot row shows the icon and a localized label instead of its raw key.
            holder.mCityHotIv.setVisibility(View.VISIBLE);
            holder.mCityIndexTv.setText(mContext.getString(R.string.Hot_City));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            holder.mCityHotIv.setVisibility(View.INVISIBLE);
            holder.mCityIndexTv.setText(index);
        }

        //获取每一个分类集合
        List<CityListBean.DataBean> dataBeans = mData.get(index);
        // A new grid adapter is built on every bind. A heading missing from the map hands it a
        // null list.
        GridListAdapter adapter = new GridListAdapter(mContext, dataBeans);
        adapter.setInnerListener(mInnerListener);
        holder.mCityListRv.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // A null map gives an empty list; otherwise one row for each index entry.
        return mData == null ? 0 : DEFAULT_INDEX_ITEMS.length;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // row, never across rows.
        return position;
    }

    public static class DefaultViewHolder extends RecyclerView.ViewHolder {

        private ImageView mCityHotIv;
        private TextView mCityIndexTv;
        private RecyclerView mCityListRv;


        DefaultViewHolder(View view) {
            super(view);
            mCityHotIv = view.findViewById(R.id.city_hot_iv);
            mCityIndexTv = view.findViewById(R.id.city_index_tv);
            mCityListRv = view.findViewById(R.id.city_list_rv);

            // Tells the grid that its size does not change with its adapter's contents.
            mCityListRv.setHasFixedSize(true);

            //设置不能滑动
            mCityListRv.setLayoutManager(new GridLayoutManager(view.getContext(),3,GridLayoutManager
                    .VERTICAL,false){
                // Refusing vertical scrolling leaves vertical drags to the outer city list.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

        }
    }
}
