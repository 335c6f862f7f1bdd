/*
 * Binds each item of a confirm-order list to a row showing its cover, name, total points, total
 * price and quantity, plus an editable buyer note. As the user types, the note is copied back into
 * the bound item. The aggregate getters walk the same data list to sum quantity, points and money,
 * join the cart ids with commas, and pair each cart id with its note. Their results therefore
 * reflect whatever the items hold at the moment they are called, including notes typed so far.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.BuyerMessageBean;
import com.meldanex.jobs.entity.mall.MallConfirmOrderEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品确认订单适配器
 */
public class MallConfirmOrderAdapter extends LoadMoreBaseAdapter<MallConfirmOrderEntity.ListBean> {
    public MallConfirmOrderAdapter(@NonNull Context context, @NonNull List<MallConfirmOrderEntity.ListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder,final MallConfirmOrderEntity.ListBean mallCartEntity, int position) {
        ImageView ivCover = holder.getView(R.id.ivGoodsCover);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvCount = holder.getView(R.id.tvCount);
        EditText edMessage = holder.getView(R.id.edMessage);
        TextView tvPriceMoney = holder.getView(R.id.tvPrice_money);

        // Only the first comma-separated image URL is loaded. When there is no image no load
        // starts, so the view keeps whatever it showed before.
        if (CommonUtil.isNoEmpty(mallCartEntity.getImg())) {
            GlideUtil.loadImageView(getContext(), mallCartEntity.getImg().split(",")[0], ivCover);
        }

        tvName.setText(CommonUtil.isNoEmpty(mallCartEntity.getName()) ? mallCartEntity.getName() : "");
        // Shows the line total rather than the unit value: a count of 3 at 20 points each shows 60
        // followed by the points label.
        tvPrice.setText(mallCartEntity.getCount() * mallCartEntity.getIntegral() + getContext().getString(R.string.integral));
        // The money total is found the same way, so 2 units at a price of 5 show 10.
        tvPriceMoney.setText(""+mallCartEntity.getCount() * mallCartEntity.getPrice());
        tvCount.setText("x" + mallCartEntity.getCount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        edMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text is copied on every change, so the item always holds the
                // latest full note for getbuyerMessage to read.
                mallCartEntity.setContent(edMessage.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mall_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 获得购买数量
     *
     */
    public int getBuyCount() {
        // Adds up the item counts, so counts of 2 and 3 give 5; an empty list gives 0.
        List<MallConfirmOrderEntity.ListBean> dataList = getDataList();
        int count = 0;
        if (!CollectionUtil.isEmpty(dataList)) {
            for (MallConfirmOrderEntity.ListBean bean : dataList) {
                count = count + bean.getCount();
            }
        }
        return count;
    }


    /**
     * CartId
     *
     */
    public String getCartId() {
        // Joins the cart ids with commas, so ids 7 and 9 give "7,9"; an empty list gives an empty
        // string.
        StringBuilder builder=new StringBuilder();
        List<MallConfirmOrderEntity.ListBean> dataList = getDataList();
        if (!CollectionUtil.isEmpty(dataList)) {
            for (MallConfirmOrderEntity.ListBean bean : dataList) {
                // An empty builder means this is the first id, so it is appended without a leading
                // comma.
                if(TextUtils.isEmpty(builder)){
                    builder.append(bean.getCartId());
                }else {
                    builder.append(","+bean.getCartId());
                }
            }
        }
        return builder.toString();
    }

    /**
     * 获得购买积分
     *
     */
    public double getBuyIntegral() {
        // Sums the points of each unit times its count, so 20 points × 3 plus 5 points × 2 gives
        // 70.
        List<MallConfirmOrderEntity.ListBean> dataList = getDataList();
        double integral = 0;
        if (!CollectionUtil.isEmpty(dataList)) {
            for (MallConfirmOrderEntity.ListBean bean : dataList) {
                integral = integral + bean.getIntegral() * bean.getCount();
            }
        }
        return integral;
    }


    /**
     * 获得购买金额
     *
     */
    public double getBuyMoney() {
        // Sums price times count per item in the same way as the points total.
        List<MallConfirmOrderEntity.ListBean> dataList = getDataList();
        double money = 0;
        if (!CollectionUtil.isEmpty(dataList)) {
            for (MallConfirmOrderEntity.ListBean bean : dataList) {
                money = money + bean.getPrice()* bean.getCount();
            }
        }
        return money;
    }

    /**
     * 获得购买备注
     *
     */
   public List<BuyerMessageBean> getbuyerMessage() {
        // Adds one entry per item in list order, turning the cart id into a string and using an
        // empty string when no note was entered.
        List<BuyerMessageBean> listEntities = new ArrayList<>();
        for(MallConfirmOrderEntity.ListBean bean:getDataList()) {
            listEntities.add(new BuyerMessageBean(bean.getCartId()+"",CommonUtil.isNoEmpty(bean.getContent())?bean.getContent():""));
        }
        return listEntities;
    }
}
