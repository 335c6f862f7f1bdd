/*
 * Shows a list of industry classifications passed in the arguments. When that list is non-empty it
 * also fills two four-column grids from the education labels: type 1 labels go to age and every
 * other type to nature. The label area is shown only when the first classification's parent id is
 * 46. All setup happens in initView from the arguments. The public getters rebuild the two string
 * buffers through industry() before reading them.
 */
package com.meldanex.jobs.view.fragment.work;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseFragment;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.adapter.my.VocationGridListAdapter;
import com.meldanex.jobs.view.adapter.work.IndustrySearchClassifyAdapter;

import java.util.ArrayList;

public class IndustrySearchClassifyFragment extends BaseFragment {

    private static final String TAG = "IndustrySearchClassifyFragment";

    @BindView(R.id.vocation_rv)
    RecyclerView vocationRv;
    @BindView(R.id.cvLabel)
    LinearLayout cvLabel;
    @BindView(R.id.rvAge)
    RecyclerView rvAge;
    @BindView(R.id.rvNature)
    RecyclerView rvNature;
    /**
     * Education labels of type 1, converted into grid items.
     */
    private ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean> age;
    /**
     * Education labels of every type other than 1.
     */
    private ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean> nature;

    private String mName;
    private ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean> educations;
    private IndustrySearchClassifyAdapter mSearchVocationAdapter;
    /**
     * Read from the "bean" argument; may be null or empty, and the list adapter is built with it
     * either way.
     */
    private ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX> mIndustryClassifys;

    /**
     * Both lists go in as Serializable under "bean" and "educations", and the name under "name";
     * initView casts them back.
     */
    public static IndustrySearchClassifyFragment newInstance(ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean> educations, ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX> mIndustryClassifys, String name) {
        LogUtil.d(TAG, "newInstance : ");
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", mIndustryClassifys);
        bundle.putSerializable("educations", educations);
        bundle.putString("name", name);
        IndustrySearchClassifyFragment workGardenFragment = new IndustrySearchClassifyFragment();
        workGardenFragment.setArguments(bundle);
        return workGardenFragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_work_search_vocation;
    }

    @Override
    protected void initView() {
        mName = getArguments().getString("name");
        mIndustryClassifys = (ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX>) getArguments().getSerializable("bean");
        educations = (ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean>) getArguments().getSerializable("educations");
        // With a null or empty list the grids get no layout manager or adapter, and cvLabel keeps
        // its layout default.
        if (!CollectionUtil.isEmpty(mIndustryClassifys)){
            // Only the first entry is checked, on the assumption that all entries share that
            // parent.
            if (mIndustryClassifys.get(0).getParent_id() == 46){
                cvLabel.setVisibility(View.VISIBLE);
            }else {
                cvLabel.setVisibility(View.GONE);
            }
            // canScrollVertically returns false, so the grid never scrolls vertically on its own.
            rvAge.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvNature.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            nature = new ArrayList<>();
            age = new ArrayList<>();
            // educations must be non-null whenever the classification list is non-empty, or this
            // loop throws.
            for (WorkJobClassEntity.DataBean.EducationLabelBean educationLabelBean : educations){
                if (educationLabelBean.getType() == 1){
                    // Each label keeps its id and name but is wrapped in the classification child
                    // type, so the grid adapter can display it.
                    age.add(new WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean(educationLabelBean.getId(),educationLabelBean.getName()));
                }else {
                    nature.add(new WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean(educationLabelBean.getId(),educationLabelBean.getName()));
                }
            }
            VocationGridListAdapter ageAdapter = new VocationGridListAdapter(getContext(), age, "");
            VocationGridListAdapter natureAdapter = new VocationGridListAdapter(getContext(), nature, "");
            rvAge.setAdapter(ageAdapter);
            rvNature.setAdapter(natureAdapter);

        }
        // The list adapter is created on every initView and replaces any adapter set earlier.
        mSearchVocationAdapter = new IndustrySearchClassifyAdapter(getActivity(), mIndustryClassifys);
        vocationRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        vocationRv.setAdapter(mSearchVocationAdapter);
        mSearchVocationAdapter.setOnVocationClickListener(new IndustrySearchClassifyAdapter.OnVocationClickListener() {
            @Override
            public void onVocationClick(String id, String name, String child) {
            }
        });
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
    }


    public StringBuffer idSb;
    public StringBuffer nameSb;

    /**
     * industry() runs first and replaces idSb with a new empty buffer, and the text of that buffer
     * is returned.
     */
    public String getIndustryId() {
        industry();
        return idSb.toString();
    }

    /**
     * Like getIndustryId, it resets both buffers before reading nameSb.
     */
    public String getIndustryName() {
        industry();
        return nameSb.toString();
    }

    /**
     * Returns at once for a null or empty list; otherwise redraws every row.
     */
    public void cancelSele() {
        if (CollectionUtil.isEmpty(mIndustryClassifys)) {
            return;
        }
        mSearchVocationAdapter.notifyDataSetChanged();
    }


    /**
     * Replaces both buffers with new empty ones, which discards any text appended earlier.
     */
    public void industry(){
        idSb = new StringBuffer();
        nameSb = new StringBuffer();
    }
}
