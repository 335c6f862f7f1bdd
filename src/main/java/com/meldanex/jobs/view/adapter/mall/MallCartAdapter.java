/*
 * Displays shopping cart lines in a load-more list, with a check toggle, quantity buttons and a
 * tap on the whole row. The check state is kept on each cart bean. The toggle writes it directly
 * before passing the position to the listener. Add and subtract only report the position and leave
 * the quantity change and refresh to the listener. getSelectorId and getAffirmOrder later walk the
 * same list and turn the checked beans into request strings.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.mall.MallCartEntity;
import com.meldanex.jobs.listener.OnMallCartItemListener;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class MallCartAdapter extends LoadMoreBaseAdapter<MallCartEntity.DataBean> {
    private Context mContext;
    private OnMallCartItemListener mListener;

    public MallCartAdapter(@NonNull Context context, @NonNull List<MallCartEntity.DataBean> data, OnMallCartItemListener listener) {
        super(context, data);
        mContext = context;
        mListener = listener;
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final MallCartEntity.DataBean mallCartEntity, final int position) {
        // Declared final so the click handler can use it.
        final ImageView ivChoose = holder.itemView.findViewById(R.id.ivChoose);
        ImageView ivCover = holder.itemView.findViewById(R.id.ivCover);
        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        TextView tvGoodsIntegral = holder.itemView.findViewById(R.id.tvGoodsIntegral);
        TextView tvPrice = holder.itemView.findViewById(R.id.tvPrice);
        final TextView tvSub = holder.itemView.findViewById(R.id.tvSub);
        TextView tvAdd = holder.itemView.findViewById(R.id.tvAdd);
        TextView tvSpec = holder.itemView.findViewById(R.id.tvSpec);
        LinearLayout cvChoose = holder.itemView.findViewById(R.id.cvChoose);
        final EditText etCount = holder.itemView.findViewById(R.id.etCount);

        // Only the first URL of a comma-separated list is loaded, and no load is started when the
        // value is rejected.
        if (CommonUtil.isNoEmpty(mallCartEntity.getCarousel_img_url())) {
            GlideUtil.loadImageView(getContext(), mallCartEntity.getCarousel_img_url().split(",")[0], ivCover);
        }

        List<MallCartEntity.DataBean.AttrListBean> attrList = mallCartEntity.getAttrList();
        if (!CollectionUtil.isEmpty(attrList)) {
            // Each spec adds its name, its value and a trailing space, e.g. Color Red and Size L
            // give "Color Red Size L ".
            StringBuilder sb = new StringBuilder();
            for (MallCartEntity.DataBean.AttrListBean attrListBean : attrList) {
                sb.append(attrListBean.getGoods_spec_name() + " " + attrListBean.getGoods_spec_attr_name() + " ");
            }
            tvSpec.setText(sb.toString());

        } else {
            // Cleared explicitly so a reused row does not keep another item's specs.
            tvSpec.setText("");
        }

        tvName.setText(CommonUtil.isNoEmpty(mallCartEntity.getName()) ? mallCartEntity.getName() : "");
        // The currency sign is always shown, even when the price is empty.
        tvPrice.setText("¥" + (CommonUtil.isNoEmpty(mallCartEntity.getPrice()) ? mallCartEntity.getPrice() : ""));
        // The EditText only displays the bean's quantity; this adapter never reads typed text
        // back.
        etCount.setText("" + mallCartEntity.getQuantity());
        // how_many_integral is a format string that is filled with the integral value.
        tvGoodsIntegral.setText(String.format(getContext().getString(R.string.how_many_integral), "" + mallCartEntity.getIntegral()));
        ivChoose.setSelected(mallCartEntity.isCheck());

        cvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean's flag and the icon are both flipped before onCheckChange, so the
                // listener reads the new state and no rebind is needed to show it.
                if (mallCartEntity.isCheck()) {
                    mallCartEntity.setCheck(false);
                    ivChoose.setSelected(false);
                } else {
                    mallCartEntity.setCheck(true);
                    ivChoose.setSelected(true);
                }
                mListener.onCheckChange(position);
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity is not changed here; onAdd receives the position from bind time.
                mListener.onAdd(position);
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only quantities above 1 are reported, so at 1 this tap does nothing and the
                // button never asks for a count below 1.
                if (mallCartEntity.getQuantity() > 1) {
                    mListener.onSub(position);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, the row tap does nothing.
                if (mListener != null) {
                    mListener.onClick(mallCartEntity);
                }
            }
        });
    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mall_cart, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Joins the ids of the checked beans with commas, e.g. checked ids 5 and 9 give "5,9". An
     * empty list, or a list with nothing checked, gives "".
     */
    public String getSelectorId() {
        List<MallCartEntity.DataBean> dataBeans = getDataList();
        if (CollectionUtil.isEmpty(dataBeans)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isCheck()) {
                // The separator is added only once sb already holds text, so the result has no
                // leading comma.
                if (CommonUtil.isNoEmpty(sb.toString())) {
                    sb.append("," + dataBeans.get(i).getId());
                } else {
                    sb.append("" + dataBeans.get(i).getId());
                }
            }
        }
        return sb.toString();
    }

    /**
     * Joins goods_id:quantity pairs of the checked beans with semicolons, e.g. goods 12 with
     * quantity 2 and goods 30 with quantity 1 give "12:2;30:1". It returns "" when nothing is
     * checked.
     */
    public String getAffirmOrder() {
        List<MallCartEntity.DataBean> dataBeans = getDataList();
        if (CollectionUtil.isEmpty(dataBeans)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isCheck()) {
                // The semicolon is prefixed only after the first pair, so the result has no
                // leading separator.
                if (CommonUtil.isNoEmpty(sb.toString())) {
                    sb.append(";" + dataBeans.get(i).getGoods_id() + ":" + dataBeans.get(i).getQuantity());
                } else {
                    sb.append(dataBeans.get(i).getGoods_id() + ":" + dataBeans.get(i).getQuantity());
                }
            }
        }
        return sb.toString();
    }

}
