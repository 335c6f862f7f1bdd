/*
 * Lists meal packages with a tick mark on each row. Taps toggle any number of rows, and after each
 * tap the comma-joined ids of all ticked rows go to the listener. Selection is kept in each bean's
 * check flag, so it survives row recycling, and selectorId and getBean read it back.
 */
package com.meldanex.jobs.company.account.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.company.entity.BuyMealEntity;
import com.meldanex.jobs.listener.OnItemClickListener;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.adapter.base.SimpleAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * Function:所有套餐
 */
public class AllMealAdapter extends SimpleAdapter<BuyMealEntity.DataBean> {
    private OnItemClickListener<String> listener;

    public AllMealAdapter(@NonNull Context context, @NonNull List<BuyMealEntity.DataBean> datas, OnItemClickListener<String> listener) {
        super(context, datas);
        this.listener = listener;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final BuyMealEntity.DataBean bean, int position) {
        TextView tvMealName = holder.getView(R.id.tvMealName);
        TextView tvMealCount = holder.getView(R.id.tvCount);
        TextView tvMealMoney = holder.getView(R.id.tvMoney);
        ImageView ivChoose = holder.getView(R.id.ivChoose);
        // The mark follows the bean's flag, so a recycled row shows its own bean's state.
        ivChoose.setSelected(bean.isCheck());

        tvMealName.setText(bean.getName());
        tvMealMoney.setText(bean.getPrice() + "");
        tvMealCount.setText(String.format(getContext().getString(R.string.Number_communication), bean.getNumber() + ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setCheck(!bean.isCheck());
                // Redraws every row so the toggled mark shows, then builds the id string from the
                // updated flags; a null listener makes the next line throw.
                notifyDataSetChanged();
                listener.onClick(selectorId());
            }
        });
    }

    @Override
    public int onRootLayout() {
        return R.layout.item_com_all_meal;
    }

    public String selectorId() {
        StringBuffer sb = new StringBuffer();
        List<BuyMealEntity.DataBean> datas = getDataList();
        if (CollectionUtil.isEmpty(datas))
            return "";
        for (BuyMealEntity.DataBean bean : datas) {
            if (bean.isCheck()) {
                // Commas go only between ids: if rows with ids 3 and 7 are ticked, sb becomes "3"
                // and then "3,7"; with nothing ticked the result is an empty string.
                if (CommonUtil.isNoEmpty(sb.toString())) {
                    sb.append("," + bean.getId());
                } else {
                    sb.append(bean.getId());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Returns the first ticked bean in list order, or null when none is ticked; if several are
     * ticked, the later ones are ignored.
     */
    public BuyMealEntity.DataBean getBean() {
        for (BuyMealEntity.DataBean bean : getDataList()) {
            if (bean.isCheck()) {
                return bean;
            }
        }
        return null;
    }
}
