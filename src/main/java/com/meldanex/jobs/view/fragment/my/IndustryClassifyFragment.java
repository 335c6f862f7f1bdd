/*
 * Lets the user pick a third-level industry under one first-level industry. The second-level
 * entries become tab titles in a SlidingTabLayout over a ViewPager with one IndustryChildFragment
 * each. This fragment's own flow layout shows the tags of the selected tab's entry. Picking a tag
 * records its id, its name and the full path in public fields, which callers read through the
 * getters, and switching tabs clears them first.
 */
package com.meldanex.jobs.view.fragment.my;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseFragment;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Set;

/**
 * 职位意愿的页面
 */
public class IndustryClassifyFragment extends BaseFragment {
    private static final String TAG = "IndustryClassifyFragment";
    @BindView(R.id.cvLabel)
    LinearLayout cvLabel;
    @BindView(R.id.rvAge)
    RecyclerView rvAge;
    @BindView(R.id.rvNature)
    RecyclerView rvNature;
    @BindView(R.id.titleTabLayout)
    SlidingTabLayout titleTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    private ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean> age;
    private ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean> nature;
    private ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean> educations;

    /**
     * Name and id of the picked tag, the id kept as the string form of the entry's id. Both stay
     * null until a tag is picked and become empty strings on a tab switch.
     */
    public String mName;
    public String mId;

    public String mOneName;

    /**
     * Full path of the pick as first/second/third level names, e.g. "IT/Software/Java".
     */
    public String mMultiName;
    private boolean isEducation;

    /**
     * Packs the arguments that initView reads back: the second-level list, the education labels,
     * the first-level name and the education flag.
     */
    public static IndustryClassifyFragment newInstance(boolean isEducation, ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean> educationLabel, ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX> bean, String name) {
        LogUtil.d(TAG, "newInstance : ");
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putSerializable("educations", educationLabel);
        args.putString("name", name);
        args.putBoolean("isEducation", isEducation);
        IndustryClassifyFragment fragment = new IndustryClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mOneName = getArguments().getString("name");
        isEducation = getArguments().getBoolean("isEducation");

        ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX> bean = (ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX>) getArguments().getSerializable("bean");
        educations = (ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean>) getArguments().getSerializable("educations");
        initTabLayout(bean);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_search_vocation;
    }

    //初始化tab数据
    public void initTabLayout(final ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX> industryClassifys) {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // Titles and child fragments are added in the same order, so tab i and page i refer to the
        // same second-level entry.
        for (WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX x : industryClassifys) {
            titles.add(x.getName());
            fragments.add(IndustryChildFragment.newInstance(x.getChildren()));
        }
        viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // The first entry's tags are shown before any tab event, so the list needs at least one
        // element; an empty list makes get(0) throw.
        initFlayout(industryClassifys.get(0).getChildren(), industryClassifys.get(0).getName());
        titleTabLayout.setViewPager(viewPager, titles.toArray(new String[titles.size()]));
        titleTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Clearing before rebuilding stops a pick made under the previous tab from being
                // reported under the new one.
                mId = "";
                mName = "";
                mMultiName = "";
                initFlayout(industryClassifys.get(position).getChildren(), industryClassifys.get(position).getName());
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    //初始化标签数据
    public void initFlayout(final ArrayList<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean> list, final String twoName) {
        // Replacing the adapter rebuilds the tag views for the new list.
        flowLayout.setAdapter(new TagAdapter<WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, WorkJobClassEntity.DataBean.IndustryListBean.ChildrenBeanX.ChildrenBean bean) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View view = inflater.inflate(R.layout.adapter_tab_vovation_grid_item,
                        flowLayout, false);
                TextView name = view.findViewById(R.id.vocation_name_tv);
                name.setText(bean.getName());

                return view;
            }
        });
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Each selected position overwrites the three fields, so with several selected
                // only the one the loop visits last is kept. An empty set, with all tags
                // deselected, leaves the previous pick in place.
                for (int positon : selectPosSet) {
                    //三级名字
                    mId = list.get(positon).getId() + "";
                    // twoName is captured from the call that built this adapter, so it matches the
                    // tab the tag belongs to.
                    mMultiName = mOneName + "/" + twoName + "/" + list.get(positon).getName();
                    mName = list.get(positon).getName();
                }
            }
        });
    }

    public String getCheckName() {
        return mName;
    }

    public String getCheckId() {
        return mId;
    }

    public String getMultiName() {
        return mMultiName;
    }

    public String getEduId() {
        return "";
    }

}
