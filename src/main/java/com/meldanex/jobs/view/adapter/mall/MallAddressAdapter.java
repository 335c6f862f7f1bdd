/*
 * Lists shipping addresses through SimpleAdapter, which inflates the layout returned by
 * onRootLayout. Each row shows the consignee, the phone, and the area joined to the street
 * address. Four kinds of tap go to one OnItemEditListener: the default icon, edit, delete, and the
 * row itself. The adapter changes no data itself; any update and refresh is left to the listener.
 */
package com.meldanex.jobs.view.adapter.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.AddressListEntity;
import com.meldanex.jobs.view.adapter.base.SimpleAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class MallAddressAdapter extends SimpleAdapter<AddressListEntity.DataBean> {
    /**
     * May be null. Every handler checks it, so a null listener turns all taps into no-ops.
     */
    private OnItemEditListener listener;

    public MallAddressAdapter(@NonNull Context context, @NonNull List<AddressListEntity.DataBean> list, OnItemEditListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, final AddressListEntity.DataBean data, int position) {
        TextView tvReceiver = holder.itemView.findViewById(R.id.tvReceiver);
        TextView tvPhone = holder.itemView.findViewById(R.id.tvPhone);
        TextView tvAddress = holder.itemView.findViewById(R.id.tvAddress);
        RelativeLayout rlAddress = holder.itemView.findViewById(R.id.rlAddress);
        ImageView ivDefault = holder.itemView.findViewById(R.id.ivDefault);

        TextView tvEdit = holder.itemView.findViewById(R.id.tvEdit);
        TextView tvDelete = holder.itemView.findViewById(R.id.tvDelete);

        // The label resource and the value are joined directly, with no separator beyond what the
        // resource text holds.
        tvReceiver.setText(getContext().getString(R.string.consignee_colon) + data.getContacts());
        tvPhone.setText("" + data.getPhone());
        // Area and street are concatenated with nothing between them, e.g. area "East District"
        // and address "12 Road" give "East District12 Road" after the label.
        tvAddress.setText(getContext().getString(R.string.address_colon) + data.getArea() + data.getAddress());
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(data);
                }
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(data);
                }
            }
        });
        // The default icon reports onDefault; this adapter does not set the icon's appearance.
        ivDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDefault(data);
                }
            }
        });

        // A tap on the row itself reports onSelected, separately from the edit, delete and default
        // controls inside the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(data);
                }
            }
        });
    }

    @Override
    public int onRootLayout() {
        return R.layout.item_mall_address;
    }

    /**
     * Each callback receives the address bean bound to the tapped row.
     */
    public interface OnItemEditListener {

        void onDefault(AddressListEntity.DataBean addressListEntity);

        void onEdit(AddressListEntity.DataBean addressListEntity);

        void onDelete(AddressListEntity.DataBean addressListEntity);

        void onSelected(AddressListEntity.DataBean addressListEntity);
    }
}
