/*
 * Draws a vertical timeline of logistics entries, where each row has a dot, a connecting line and
 * a divider that are styled only by the row's position in the list. The row at position 0 gets a
 * red dot and every other row gets a gray one. The last row hides its line and divider so the
 * timeline stops there.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.OrderrLogistiEntity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * 物流信息列表
 */

public class MyOrderLogistiAdapter extends LoadMoreBaseAdapter<OrderrLogistiEntity> {


    private OnOrderrLogistiListener mListener;

    public MyOrderLogistiAdapter(@NonNull Context context, @NonNull List<OrderrLogistiEntity> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView_(ViewHolder viewHolder, OrderrLogistiEntity orderLogistiEntity, int position) {
        ImageView dot_iv = viewHolder.getView(R.id.dot_iv);
        View time_line_view = viewHolder.getView(R.id.time_line_view);
        View divider_line_view = viewHolder.getView(R.id.divider_line_view);

        // Only position 0 is marked red. In a list of four rows, rows 1 to 3 get the gray
        // drawable.
        if (position == 0) {
            dot_iv.setBackgroundResource(R.drawable.logistics_icon_red);
        } else {
            dot_iv.setBackgroundResource(R.drawable.logistics_icon_gray);

        }

        // This is checked against the list size at bind time. Both branches set visibility because
        // a recycled holder keeps the previous row's state. INVISIBLE rather than GONE keeps the
        // row's spacing intact.
        if (position == getDataList().size() - 1) {
            time_line_view.setVisibility(View.INVISIBLE);
            divider_line_view.setVisibility(View.INVISIBLE);
        } else {
            time_line_view.setVisibility(View.VISIBLE);
            divider_line_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot applies the parent's layout params and leaves attaching
        // the view to RecyclerView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_order_logistics_item, viewGroup, false);
        return new ViewHolder(view);
    }


    public void setOnOrderrLogistiListener(OnOrderrLogistiListener listener) {
        mListener = listener;

    }


    public interface OnOrderrLogistiListener {
        void onOrderrLogistiClick(OrderrLogistiEntity orderrLogistiEntity);
    }
}
