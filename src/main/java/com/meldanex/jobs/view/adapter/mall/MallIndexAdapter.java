/*
 * Binds home-page goods to rows showing a cover, name and price, and passes clicks on a row to the
 * listener given at construction. The Type set at construction decides whether a payment-count
 * label is shown on every row: it is visible for NEW and hidden otherwise.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.listener.OnItemClickListener;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.SimpleAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * 商城首页商品适配器
 */
public class MallIndexAdapter extends SimpleAdapter<GoodsListEntity.DataBean.ListBean> {
    private OnItemClickListener<GoodsListEntity.DataBean.ListBean> mListener;
    /**
     * Fixed for the adapter's lifetime; decides whether the payment-count label is shown.
     */
    private Type type;

    public MallIndexAdapter(@NonNull Context context, @NonNull List<GoodsListEntity.DataBean.ListBean> dataList,
                            OnItemClickListener<GoodsListEntity.DataBean.ListBean> listener, Type type) {
        super(context, dataList);
        mListener = listener;
        this.type = type;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final GoodsListEntity.DataBean.ListBean goods, int position) {
        ImageView goods_cover_sdv =  holder.itemView.findViewById(R.id.goods_cover_sdv);
        TextView goods_name_tv = holder.itemView.findViewById(R.id.goods_name_tv);
        TextView goods_money_tv = holder.itemView.findViewById(R.id.goods_money_tv);
        TextView tvPayCount = holder.itemView.findViewById(R.id.tvPayCount);

        // Loads the first comma-separated carousel URL, or an empty string when there is none.
        GlideUtil.loadImageView(getContext(),
                CommonUtil.isNoEmpty(goods.getCarousel_img_url())
                        ? goods.getCarousel_img_url().split(",")[0] : ""
                ,goods_cover_sdv);
        goods_name_tv.setText(CommonUtil.isNoEmpty(goods.getName()) ? goods.getName() : "");
        goods_money_tv.setText(goods.getPrice());

        // Visibility is set in both branches, so a recycled row never keeps the state from its
        // previous binding.
        if (type == Type.NEW) {
            tvPayCount.setVisibility(View.VISIBLE);
            // The count shown is always the literal "0" followed by the label text.
            tvPayCount.setText("0" + getContext().getString(R.string.personal_payment));
        } else {
            tvPayCount.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; in that case taps do nothing.
                if (mListener != null) {
                    mListener.onClick(goods);
                }
            }
        });
    }

    /**
     * Chooses between the two home-page sections that this adapter can display.
     */
    public enum Type {
        NEW, ADVICE//新品上架，推荐威友
    }

    @Override
    public int onRootLayout() {
        // Gives the layout that holds the views looked up in bindDataForView.
        return R.layout.item_goods;
    }
}
