/*
 * Binds city search results into a load-more list, one row per city, and reports taps through an
 * optional listener. The name shown depends on the cached language setting, and the divider is
 * hidden under the last row.
 */
package com.meldanex.jobs.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.CityListBean;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * @describe 城市搜索
 */
public class CitySearchAdapter extends LoadMoreBaseAdapter<CityListBean.DataBean> {

    /**
     * May stay null, and taps are then ignored. It is read at tap time, so it can be set after
     * rows are bound.
     */
    private OnCityClickListener mListener;

    public CitySearchAdapter(@NonNull Context context, @NonNull List<CityListBean.DataBean
            > bannerList) {
        super(context, bannerList);
    }

    @Override
    protected void bindDataForView_(ViewHolder viewHolder, final CityListBean.DataBean
            cityRes, int position) {
        TextView cityNameView = viewHolder.getView(R.id.city_name_tv);
        View lineView = viewHolder.getView(R.id.city_line);

        // The divider is hidden only at getItemCount() - 1 and shown on every other row, which
        // restores it on recycled views.
        if (position == getItemCount() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        String city = "";
        // Only the exact stored value "CN" selects the short name. Any other non-empty value, or
        // no stored value, selects pinyin.
        String language = ACache.get().getAsString("language");
        if (CommonUtil.isNoEmpty(language)) {
            if (language.equals("CN")) {
                city = cityRes.getShortName();
            } else {
                city = cityRes.getPinyin();
            }
        }else {
            city = cityRes.getPinyin();
        }

        // Setting an empty string keeps a recycled row from showing the previous city's name.
        if (CommonUtil.isNoEmpty(city)) {
            cityNameView.setText(city);
        }else
            cityNameView.setText("");


        // Set on each bind so a recycled row reports the city it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onCityClick(cityRes);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_city_search_item, parent, false);
        return new ViewHolder(view);
    }

    public void setmListener(OnCityClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Receives the bean of the tapped city.
     */
    public interface OnCityClickListener {
        void onCityClick(CityListBean.DataBean bean);
    }


}
