/*
 * Binds each industry in a search list as a title above a nested four-column grid of its
 * sub-vocations. Picks from the grid, and taps on titles of childless industries, are reported
 * through one OnVocationClickListener. Check state lives on the child beans of this adapter's
 * shared data list. A grid click therefore rewrites flags across every industry and then rebinds
 * the whole outer list, which rebuilds each nested grid from those flags.
 */
package com.meldanex.jobs.view.adapter.work;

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
import com.meldanex.jobs.view.adapter.my.VocationGridListAdapter;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;

public class IndustrySearchClassifyAdapter  extends LoadMoreBaseAdapter<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX> {

    /**
     * Receives both title picks and grid picks; while null, clicks are ignored.
     */
    private OnVocationClickListener mListener;

    public IndustrySearchClassifyAdapter(@NonNull Context context, ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX> list){
        super(context, list);
    }
    @Override
    protected void bindDataForView_(ViewHolder holder, final WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX bean, int i) {
        bean.getId();
        final String oneName = bean.getName();
        TextView title = holder.getView(R.id.industry_title);
        RecyclerView rv = holder.getView(R.id.industry_rv);
        title.setText(oneName);
        VocationGridListAdapter adapter;
        // Four columns; returning false from canScrollVertically keeps the nested grid from taking
        // vertical scrolls of its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4,GridLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // A title without sub-vocations is itself selectable
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CollectionUtil.isEmpty(bean.getChildren())){
                    if(mListener != null){
                        // The industry name is passed as both the place and the home name, and the
                        // numeric id becomes a string through concatenation with "".
                        mListener.onVocationClick( oneName,bean.getId() + "",oneName);
                    }
                }
            }
        });
        // The layout manager is only attached while the RecyclerView carries no tag, though a new
        // GridLayoutManager is built on every bind.
        if(rv.getTag() == null){
            rv.setLayoutManager(gridLayoutManager);
        }
        // Industries with no children hide the grid, so only their title row shows.
        if(CollectionUtil.isEmpty(bean.getChildren())){
            rv.setVisibility(View.GONE);
        }else {
            rv.setVisibility(View.VISIBLE);
            // A fresh grid adapter is made on every bind, with the industry name plus "/" as its
            // prefix argument.
            adapter = new VocationGridListAdapter(getContext(),bean.getChildren(),oneName+"/");
            adapter.setInnerListener(new VocationGridListAdapter.OnVocationListener() {
                @Override
                public void onVocationListener(String place, String vocation, String vocationName) {
                    if(mListener != null){
                        // Grid selections are forwarded unchanged to the outer listener.
                        mListener.onVocationClick(place,vocation,vocationName);
                    }
                }

                @Override
                public void onClick(int position) {
                    // Toggle the clicked child and clear every other child across all industries
                    if(!CollectionUtil.isEmpty(getDataList())){
                        for (WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX childrenBeanX : getDataList()) {
                            for (WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean childrenBean : childrenBeanX.getChildren()) {
                                // The clicked value is matched against child ids. With child ids 5
                                // and 7 both unchecked, a value of 5 checks 5 and clears 7 and all
                                // others; 5 again unchecks it, so at most one child stays checked.
                                if(position == childrenBean.getId()){
                                    childrenBean.setCheck(!childrenBean.isCheck());
                                }else{
                                    childrenBean.setCheck(false);
                                }
                           }
                        }
                    }
                    // Rebinding the outer list makes every nested grid pick up the new flags.
                    notifyDataSetChanged();
                }
            });
            rv.setAdapter(adapter);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_work_search_vocation_item,viewGroup,false);
        return new ViewHolder(view);
    }

    public void setOnVocationClickListener(OnVocationClickListener listener){
        this.mListener = listener;
    }
    public interface OnVocationClickListener{
        void onVocationClick(String placeName,String placeId,String homePlaceName);
    }
}
