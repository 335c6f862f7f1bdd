package com.meldanex.jobs.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.SystemEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * @describe 系统消息
 */
public class SystemMessAdapter extends LoadMoreBaseAdapter<SystemEntity.DataBean.ListBean> {

    private OnSystemMessListener mListener;

    public SystemMessAdapter(@NonNull Context context, @NonNull List<SystemEntity.DataBean.ListBean> messList) {
        super(context, messList);
    }

    @Override
    protected void bindDataForView_(ViewHolder viewHolder, final SystemEntity.DataBean.ListBean systemBean, final int position) {
        ImageView ivUnread = viewHolder.getView(R.id.ivUnread);
        TextView tvContent = viewHolder.getView(R.id.tvContent);
        TextView tvTime = viewHolder.getView(R.id.tvTime);

        // The unread marker shows only when is_read is 0.
        ivUnread.setVisibility(systemBean.getIs_read() == 0 ? View.VISIBLE : View.GONE);
        // Content is rendered as HTML. Null or empty content gives an empty text.
        tvContent.setText(CommonUtil.isNoEmpty(systemBean.getContent()) ? Html.fromHtml(systemBean.getContent()) : "");
        tvTime.setText(systemBean.getCreated_time());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is the one captured at bind time.
                    mListener.onClick(systemBean, false, position);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onClick(systemBean, true, position);
                }
                // Returning false leaves the long press unconsumed, so the plain click callback
                // can also fire after it.
                return false;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_system_mess_item, parent, false);
        return new ViewHolder(view);
    }

    public void setOnSystemMessListener(OnSystemMessListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public interface OnSystemMessListener {
        /**
         * isLongClick tells the two gestures apart, since both arrive through this one method.
         */
        void onClick(SystemEntity.DataBean.ListBean systemBean, boolean isLongClick, int position);
    }
}
