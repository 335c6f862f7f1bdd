/*
 * Binds each goods line of an order to a row showing its cover, name, points, price, spec
 * attributes and quantity. Rows are created from item_order_goods_item and filled in
 * bindDataForView_. The status is stored when the adapter is built.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.OrderListGoodsEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * 商品订单详情商品布局适配器
 */
public class OrderGoodsItemAdapter extends LoadMoreBaseAdapter<OrderListGoodsEntity.GoodsBean> {
    private int status;

    public OrderGoodsItemAdapter(@NonNull Context context, @NonNull List<OrderListGoodsEntity.GoodsBean> dataList, int status) {
        super(context, dataList);
        this.status = status;
    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_order_goods_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final OrderListGoodsEntity.GoodsBean bean, int position) {
        ImageView order_icon_iv = holder.getView(R.id.order_icon_iv);
        TextView order_name_tv = holder.getView(R.id.order_name_tv);
        TextView order_grade_tv = holder.getView(R.id.order_grade_tv);
        TextView order_size_tv = holder.getView(R.id.order_size_tv);
        TextView order_count_tv = holder.getView(R.id.order_count_tv);
        TextView order_price_tv = holder.getView(R.id.order_price_tv);
        Button order_quit_money_tv = holder.getView(R.id.order_quit_money_tv);

        // Only the first comma-separated image URL is loaded; with no URL no load starts.
        if (CommonUtil.isNoEmpty(bean.getCarouselImgUrl())) {
            GlideUtil.loadImageView(getContext(), bean.getCarouselImgUrl().split(",")[0], order_icon_iv);
        }

        order_name_tv.setText(CommonUtil.isNoEmpty(bean.getName()) ? bean.getName() : "");
        // A missing points value is shown as "0" in the formatted text.
        order_grade_tv.setText(String.format(getContext().getString(R.string.how_many_integral)
                , CommonUtil.isNoEmpty(bean.getIntegral()) ? bean.getIntegral() + "" : "0"));
        // The currency sign is always shown, followed by an empty string when there is no price.
        order_price_tv.setText("¥" + (CommonUtil.isNoEmpty(bean.getPrice()) ? bean.getPrice() : ""));
        // Each spec attribute is followed by a space, so "Red" and "XL" give "Red XL ".
        StringBuilder builder = new StringBuilder();
        for (OrderListGoodsEntity.GoodsBean.GoodsSpecAttrListBean list : bean.getGoodsSpecAttrList()) {
            builder.append(list.getAttr() + " ");
        }
        // Shows the raw quantity after a multiplication sign, for example "×2".
        order_count_tv.setText("×" + bean.getQuantity());
        order_size_tv.setText("" + builder.toString());
    }
}
