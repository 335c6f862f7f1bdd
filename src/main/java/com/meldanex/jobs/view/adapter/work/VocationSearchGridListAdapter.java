/*
 * Grid adapter that keeps only a context, a job id string and an optional listener. It reports
 * zero items, so a RecyclerView using it creates and binds no rows.
 */
package com.meldanex.jobs.view.adapter.work;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;

import java.util.List;

public class VocationSearchGridListAdapter extends RecyclerView.Adapter<VocationSearchGridListAdapter.GridViewHolder>{
    private Context mContext;
    private OnVocationListener mVocationListener;
    private String mJobId;


    /**
     * The list argument is not stored; only the context and job id are kept.
     */
    public VocationSearchGridListAdapter(Context context, List<String> dataBeanList, String jobId){
        mContext = context;
        this.mJobId = jobId;
    }

    /**
     * Replaces the job id and asks the RecyclerView to rebind.
     */
    public void setData(List<String> dataBeanList, String jobId){
        this.mJobId = jobId;
        this.notifyDataSetChanged();
    }



    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_search_vovation_grid_item,viewGroup,false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder gridViewHolder, final int i) {
        gridViewHolder.getAdapterPosition();
    }


    /**
     * Only triggers a full rebind; the position argument is not read.
     */
    public void cancelOtherCheck(int position){
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Stores the listener that OnVocationListener callbacks would go to.
     */
    public void setInnerListener(OnVocationListener listener){
        this.mVocationListener = listener;
    }

    public interface OnVocationListener{
        void onVocationListener(String place, String vocationId, String homePlace);
    }


    /**
     * Looks up the vocation name TextView once, when the holder is created.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        public GridViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.vocation_name_tv);
        }
    }
}
