/*
 * Shows one cover image per row for a list of accepted entries and passes the tapped entry to an
 * OnSeeAcceptClickListener. The listener is set after construction through
 * setOnSeeAcceptClickListener. Until then, or if null is passed, taps are ignored.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class AcceptAdapter extends LoadMoreBaseAdapter<SeeAcceptEntity.DataBean> {
    /**
     * Read when a tap happens, not when a row is bound, so a listener set after rows are shown
     * still receives their taps.
     */
    private OnSeeAcceptClickListener mListener;

    public AcceptAdapter(@NonNull Context context, @NonNull List<SeeAcceptEntity.DataBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final SeeAcceptEntity.DataBean seeAcceptEntity, int position) {
        ImageView sdvCover = holder.getView(R.id.sdvCover);

        // Only the entry's icon is bound to the row; no text fields are set.
        GlideUtil.loadImageView(getContext(),seeAcceptEntity.getIcon(),sdvCover);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null) mListener.onSeeAcceptClick(seeAcceptEntity);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_accept, parent, false);
        return new ViewHolder(v);
    }


    public void setOnSeeAcceptClickListener(OnSeeAcceptClickListener vialistener){
        mListener = vialistener;
    }
    /**
     * Callback that receives the data entry behind the tapped row.
     */
    public interface  OnSeeAcceptClickListener{
        void onSeeAcceptClick(SeeAcceptEntity.DataBean dataBean);
    }
}
