/*
 * Shows search-type strings as one text row each, and reports the tapped row's text and position
 * to a registered OnSearchTypeClickListener.
 */
package com.meldanex.jobs.view.adapter.work;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class SearchTypeAdapter extends LoadMoreBaseAdapter<String> {

    private OnSearchTypeClickListener mListener;

    public SearchTypeAdapter (@NonNull Context context,@NonNull List<String> list){
        super(context, list);
    }
    @Override
    protected void bindDataForView_(ViewHolder holder, final String s, final int i) {
        TextView typeTv = holder.getView(R.id.work_search_type_name_tv);
        typeTv.setText(s);
        // The string and index are captured at bind time. Without a listener the tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.onSearchTypeClick(s,i);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_work_search_type_rv_item,viewGroup,false);
        return new ViewHolder(view);
    }

    /**
     * Can be set at any time, since the click handler reads the field when the tap happens.
     */
    public void setSearchTypeClickListener(OnSearchTypeClickListener listener){
        this.mListener = listener;
    }
    public interface OnSearchTypeClickListener{
        void onSearchTypeClick(String typeName,int position);
    }
}
