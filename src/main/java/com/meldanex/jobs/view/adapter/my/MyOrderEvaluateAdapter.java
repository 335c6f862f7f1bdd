/*
 * Binds the goods of one order as rows with an editable comment box, keeping each typed comment on
 * its goods bean so the text survives row recycling. A TextWatcher stored in the EditText's tag is
 * swapped on every bind, so edits always land on the bean currently shown. Each row's evaluate tap
 * sends the goods id and current text to the optional listener. getComment gathers every non-empty
 * comment into CommentPushBean objects.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.company.entity.CommentPushBean;
import com.meldanex.jobs.entity.OrderListGoodsEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyOrderEvaluateAdapter extends LoadMoreBaseAdapter<OrderListGoodsEntity.GoodsBean> {
    /**
     * While null, evaluate taps are ignored.
     */
    private OnEvaluateClickClickListener mListener;

    public MyOrderEvaluateAdapter(@NonNull Context context, @NonNull List<OrderListGoodsEntity.GoodsBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final OrderListGoodsEntity.GoodsBean goodsBean, int position) {
        ImageView iconIv = holder.getView(R.id.order_icon_iv);
        TextView nameTv = holder.getView(R.id.order_name_tv);
        TextView gradeTv = holder.getView(R.id.order_grade_tv);
        TextView sizeTv = holder.getView(R.id.order_size_tv);
        TextView countTv = holder.getView(R.id.order_count_tv);
        Button recoverBb = holder.getView(R.id.evaluate_btn);
        Button orderQuitMoneyTV = holder.getView(R.id.order_quit_money_tv);
        final EditText etContent=holder.getView(R.id.etContent);
        // The previous watcher must be removed before setText; otherwise setting this item's text
        // would fire it and write that text into the bean the view showed before.
        Object oldWatcher = etContent.getTag(R.id.etContent);
        if (oldWatcher instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etContent.setText(goodsBean.getEtComment());
        if (CommonUtil.isNoEmpty(goodsBean.getCarouselImgUrl())) {
            GlideUtil.loadImageView(getContext(), goodsBean.getCarouselImgUrl().split(",")[0], iconIv);
        }
        nameTv.setText(CommonUtil.isNoEmpty(goodsBean.getName()) ? goodsBean.getName() : "");
        // Shows the points count, or 0 when empty, then two spaces, a yen sign and the price.
        gradeTv.setText(String.format(getContext().getString(R.string.how_many_integral), CommonUtil.isNoEmpty(goodsBean.getIntegral()) ? goodsBean.getIntegral() + "" : "0") + "  ¥" + (CommonUtil.isNoEmpty(goodsBean.getPrice()) ? goodsBean.getPrice() : ""));
        // Appends a space after each spec attribute, so 'Red' and 'L' give 'Red L '.
        StringBuilder sb = new StringBuilder();
        for (OrderListGoodsEntity.GoodsBean.GoodsSpecAttrListBean item : goodsBean.getGoodsSpecAttrList()) {
            sb.append(item.getAttr() + " ");
        }
        countTv.setText("×" + goodsBean.getQuantity());
        sizeTv.setText(sb.toString());
        recoverBb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The comment is read from the box at tap time, so it includes edits made
                    // since the bind.
                    mListener.onEvaluateClick(goodsBean.getId(), etContent.getText().toString());
                }
            }
        });
        // Copies the whole current text into the bean on every change, so the bean always matches
        // what the box shows.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                goodsBean.setEtComment(etContent.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Added only after setText, and kept in the tag so the next bind of this view can remove
        // it.
        etContent.addTextChangedListener(watcher);
        etContent.setTag(R.id.etContent, watcher);
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_order_evaluate, parent, false);
        return new ViewHolder(view);
    }

    public interface OnEvaluateClickClickListener {
        void onEvaluateClick(String goods_id, String content);
    }

    public void setOnEvaluateClickClickListener(OnEvaluateClickClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Builds a new list on each call from the adapter's data in order, skipping null or empty
     * comments; if no comments were typed, it returns an empty list.
     */
    public List<CommentPushBean> getComment() {
        List<CommentPushBean> list = new ArrayList<>();
        for (OrderListGoodsEntity.GoodsBean goodsBean : getDataList()) {
            if (!TextUtils.isEmpty(goodsBean.getEtComment())) {
                list.add(new CommentPushBean(goodsBean.getEtComment(), goodsBean.getId()));
            }
        }

        return list;
    }
}
