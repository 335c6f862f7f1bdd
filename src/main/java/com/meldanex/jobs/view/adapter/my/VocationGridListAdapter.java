/*
 * Displays a grid of selectable category names whose selection state lives on the entities through
 * isCheck and setCheck. When an outer listener has been set with setInnerListener, a click reports
 * to it and the adapter leaves the check flags untouched. Without a listener, the adapter enforces
 * single selection itself by toggling the clicked entry, clearing all others and redrawing.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.WorkJobClassEntity;

import java.util.ArrayList;
import java.util.List;

public class VocationGridListAdapter extends RecyclerView.Adapter<VocationGridListAdapter.GridViewHolder> {
    /**
     * This holds the list reference passed to the constructor, not a copy. Null is tolerated only
     * by getItemCount, which then reports zero rows.
     */
    private List<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean> mData;
    private Context mContext;
    private VocationGridListAdapter.OnVocationListener mVocationListener;
    private String jobName;

    public VocationGridListAdapter(Context context, ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean> data, String jobName) {
        mContext = context;
        mData = data;
        this.jobName = jobName;
    }

    @Override
    public VocationGridListAdapter.GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_vovation_grid_item, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, int position) {
        int positions = holder.getAdapterPosition();
        // The entity is captured as final so the click handler acts on the item bound at this
        // time.
        final WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean entity = mData.get(positions);
        holder.name.setText(entity.getName());
        holder.name.setSelected(entity.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mVocationListener != null) {
                    // For an unchecked item the listener gets its name, its id as text, and
                    // jobName joined to the name with no separator, so "Sales" and "Manager" give
                    // "SalesManager". An already checked item reports three empty strings instead.
                    if (!entity.isCheck()){
                        mVocationListener.onVocationListener(holder.name.getText().toString(),""+entity.getId(),jobName + holder.name.getText().toString());
                    }else {
                        mVocationListener.onVocationListener("","","");
                    }
                    mVocationListener.onClick(entity.getId());
                } else {
                    // Entries are matched by id. With B checked, clicking A checks A and unchecks
                    // B, and clicking A again unchecks it, leaving nothing selected. Entries that
                    // share the clicked id all toggle together.
                    for (WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean c: mData) {
                        if (entity.getId() == c.getId()) {
                            c.setCheck(!c.isCheck());
                        } else {
                            c.setCheck(false);
                        }
                    }
                    // The whole list is refreshed because the selected state of any row may have
                    // changed.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class GridViewHolder extends RecyclerView.ViewHolder {
        //职位名称
        TextView name;

        public GridViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.vocation_name_tv);
        }
    }

    public void setInnerListener(OnVocationListener vocationListener) {
        this.mVocationListener = vocationListener;
    }

    /**
     * onVocationListener is called before onClick on every click that reaches a listener.
     */
    public interface OnVocationListener {
        void onVocationListener(String vocationName, String vocationText, String type);
        void onClick(int id);
    }
}
