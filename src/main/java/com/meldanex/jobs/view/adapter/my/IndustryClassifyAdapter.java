/*
 * Shows a two-level industry picker. Each row is a first-level industry title, followed, when the
 * industry has children, by a non-scrolling four-column grid of second-level items served by
 * VocationGridListAdapter. Selection state lives in the check flags of the data objects
 * themselves. Clicks flip those flags and call notifyDataSetChanged so every row rebinds from
 * them. Choices are reported through OnVocationClickListener as a parent name, an id and a name,
 * and three empty strings mean the checked title was tapped again.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public class IndustryClassifyAdapter extends LoadMoreBaseAdapter<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX> {
    /**
     * Read when a click happens, so it can be set after rows are bound; while it is null, clicks
     * still update check flags but nothing is reported.
     */
    private OnVocationClickListener mListener;

    public IndustryClassifyAdapter(@NonNull Context context, ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX industryEntity, int position) {
        industryEntity.getId();
        // Made final so both click listeners below can use the first-level name.
        final String oneName = industryEntity.getName();
        TextView industryTitleTv = holder.getView(R.id.industry_title);
        RecyclerView industryRecyclerView = holder.getView(R.id.industry_rv);

        //一级标题
        industryTitleTv.setText(oneName);
        // The title's selected state mirrors the entry's check flag on every bind.
        industryTitleTv.setSelected(industryEntity.isCheck());
        // Title taps only have an effect when the entry has no second-level children.
        industryTitleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 无二级运营目录时，一级运营目录可直接点击，点击后走数据回传
                if (CollectionUtil.isEmpty(industryEntity.getChildren())) {
                    if (mListener != null) {
                        // The listener is called before the flags change, so isCheck still holds
                        // the old state. An unchecked title reports its name, its id as a string
                        // and its name again, while a checked one reports three empty strings.
                        if (!industryEntity.isCheck()) {
                            mListener.onVocationClick(oneName, ""+ industryEntity.getId(), oneName);
                        }else {
                            mListener.onVocationClick("","","");
                        }
                    }

                    // 将其他级的子Item状态重置一下
                    for (WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX classify : getDataList()) {
                        // The tapped entry, matched by id, gets the inverse of its current flag
                        // and every other first-level entry is cleared. For example, tapping an
                        // already checked title leaves no title checked.
                        if (classify.getId() == industryEntity.getId()) {
                            classify.setCheck(!industryEntity.isCheck());
                        } else {
                            classify.setCheck(false);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });

        //设置GridLayoutManager
        GridLayoutManager manager = new GridLayoutManager(getContext(),4,GridLayoutManager.VERTICAL,false) {
            // Four columns, with vertical scrolling turned off so the grid lays out all its items
            // inside the outer row instead of scrolling by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The layout manager is assigned only while the nested list has no tag, although a new
        // manager is built on every bind.
        if (industryRecyclerView.getTag() == null) {
            industryRecyclerView.setLayoutManager(manager);
        }

        // Entries without children hide the grid, so only the title row shows.
        if (CollectionUtil.isEmpty(industryEntity.getChildren())) {
            industryRecyclerView.setVisibility(View.GONE);
        }else{
            industryRecyclerView.setVisibility(View.VISIBLE);
            // A new child adapter is built on every bind, given this entry's children and the
            // first-level name followed by "/".
            VocationGridListAdapter industryAdapter = new VocationGridListAdapter(getContext(),industryEntity.getChildren(),oneName+"/");
            industryAdapter.setInnerListener(new VocationGridListAdapter.OnVocationListener() {
                @Override
                public void onVocationListener(String oneParentName, String twoParentId, String twoName) {
                    // Second-level picks are passed to the outer listener unchanged.
                    if(mListener != null) mListener.onVocationClick(oneParentName,twoParentId,twoName);
                }

                // Toggles the child whose id matches, across the children of every first-level
                // entry, and clears all other children. First-level check flags are left as they
                // are.
                @Override
                public void onClick(int id) {
                    // 将一级所有的子item选中状态都重置一下，然后再将子Item中选中的那个设为选中状态
                    for (WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX classify : getDataList()) {
                        for (WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean children1 : classify.getChildren()) {
                            if (id == children1.getId()) {
                                children1.setCheck(!children1.isCheck());
                            } else {
                                children1.setCheck(false);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });

            industryRecyclerView.setAdapter(industryAdapter);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_search_vocation_item, parent, false);
        return new ViewHolder(v);
    }

    public void setOnVocationClickListener(OnVocationClickListener listener){
        mListener = listener;
    }

    /**
     * Receives the chosen parent name, id and name, or empty strings when a childless title's
     * selection is removed.
     */
    public interface OnVocationClickListener{
        void onVocationClick(String oneParentName, String twoParentId, String twoName);
    }
}
