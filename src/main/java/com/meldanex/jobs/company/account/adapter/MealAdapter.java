/*
 * Shows the company's meal packages with each package's name and remaining count. When a row's
 * confirm button is tapped, that row's bean goes to the listener.
 */
package com.meldanex.jobs.company.account.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.company.entity.BuyMealEntity;
import com.meldanex.jobs.listener.OnItemClickListener;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.adapter.base.SimpleAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class MealAdapter extends SimpleAdapter<BuyMealEntity.DataBean> {
    private OnItemClickListener<BuyMealEntity.DataBean> listener;

    public MealAdapter(@NonNull Context context, @NonNull List<BuyMealEntity.DataBean> datas, OnItemClickListener<BuyMealEntity.DataBean> listener) {
        super(context, datas);
        this.listener = listener;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final BuyMealEntity.DataBean companyBean, int position) {
        TextView tvMealName = holder.getView(R.id.tvMealName);
        TextView tvCount = holder.getView(R.id.tvCount);
        TextView tvLeftCount = holder.getView(R.id.tvLeftCount);
        // Sets an empty string when CommonUtil.isNoEmpty rejects the name.
        tvMealName.setText(CommonUtil.isNoEmpty(companyBean.getName())?companyBean.getName():"");
        tvCount.setText(String.format(getContext().getString(R.string.residue), CommonUtil.isNoEmpty(companyBean.getNumber() + "")?companyBean.getNumber():""));
        // This list hides the left-count field from the row layout.
        tvLeftCount.setVisibility(View.GONE);
        TextView tvConfirm = holder.getView(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the captured bean itself, so the listener gets the row's data and not its
                // position; a null listener throws here on tap.
                listener.onClick(companyBean);
            }
        });
    }

    @Override
    public int onRootLayout() {
        return R.layout.item_com_meal;
    }
}
