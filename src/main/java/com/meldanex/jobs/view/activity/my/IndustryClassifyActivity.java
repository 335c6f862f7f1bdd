/*
 * Shows industry categories as tabs, with one IndustryClassifyFragment per top-level industry. A
 * LoadLayout triggers the presenter's list request, and industryClassifyList or
 * industryClassifyError updates the load state. When data arrives, updateTabLayout builds the
 * pages and titles in the same order. The save button reads the selection of the visible page and
 * returns it through resultJob with result code 995 and the extras keyName, multiName, keyId and
 * eduId.
 */
package com.meldanex.jobs.view.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.presenter.work.IndustryClassifyPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.fragment.my.IndustryClassifyFragment;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职信息选择的单选多选行业
 */

public class IndustryClassifyActivity extends ToolbarBaseMvpActivity<IndustryClassifyPresenter> {
    private MyFragmentPagerAdapter mIndustryClassAdapter;
    /**
     * Pages in tab order; an index here matches both the ViewPager's current item and the title
     * array.
     */
    private ArrayList<Fragment> mIndustryClassifys = new ArrayList<>();

    @BindView(R.id.work_search_vocation_tb)
    TabLayout mWorkSearchVocationTb;
    @BindView(R.id.work_search_vocation_vp)
    ViewPager mWorkSearchVocationVp;

    /**
     * The "type" extra, -1 when absent: 1 allows saving with nothing selected, and any other value
     * requires a selection.
     */
    private int type;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_think_job_type);
    }

    @Override
    protected void initView() {
        getIntent().getStringExtra("titleName");
        type = getIntent().getIntExtra("type", -1);
        setTitle(getString(R.string.desired_industry));
        setRightTitle(getString(R.string.save));
    }

    @Override
    protected void initData() {
        // The presenter request is made from the onLoad callback, and the page starts in the
        // loading state.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().industryClassifyList();
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initEvent() {
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the visible tab's selection is returned; picks on other tabs are ignored.
                if (mIndustryClassifys.isEmpty()) {
                    return;
                }
                // The cast holds because updateTabLayout adds only IndustryClassifyFragment pages.
                IndustryClassifyFragment currentFragment = (IndustryClassifyFragment) mIndustryClassifys.get(mWorkSearchVocationVp.getCurrentItem());
                String checkId = currentFragment.getCheckId();
                // Both branches return the selection when there is one; they differ only when
                // checkId is empty.
                if (type == 1) {
                    //没选也可以保存
                    if (CommonUtil.isNoEmpty(checkId)) {
                        resultJob(currentFragment.getEduId(), currentFragment.getCheckId(), currentFragment.getCheckName(), currentFragment.getMultiName());
                    } else {
                        // An empty selection returns empty strings, which clear the caller's
                        // industry fields.
                        resultJob("", "", "", "");
                    }
                } else {
                    if (CommonUtil.isNoEmpty(checkId)) {
                        resultJob(currentFragment.getEduId(), currentFragment.getCheckId(), currentFragment.getCheckName(), currentFragment.getMultiName());
                    } else {
                        ToastUtil.show("请选择行业");
                    }
                }


            }
        });
    }

    /**
     * 选择行业界面
     *
     * @param interestDetailEntity
     */
    public void updateTabLayout(ArrayList<WorkJobClassEntity.DataBean.IndustryListBean> interestDetailEntity, ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean> eduList) {
        // Titles come from the same list, so title[i] labels page i.
        String[] title = getIndustryClassifyTitle(interestDetailEntity);
        for (int i = 0; i < interestDetailEntity.size(); i++) {
            // The flag is true when the first child's parent_id is 1; every industry needs at
            // least one child, because get(0) throws on an empty list.
            boolean interent=(interestDetailEntity.get(i).getChildren().get(0).getParent_id()==1);
            mIndustryClassifys.add(IndustryClassifyFragment.newInstance(interent,eduList,interestDetailEntity.get(i).getChildren(), title[i]));
        }
        // The first load creates the adapter and links the tabs to the pager; later loads give the
        // existing adapter new titles and pages.
        if (mIndustryClassAdapter == null) {
            mIndustryClassAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mIndustryClassifys);
            mIndustryClassAdapter.setTitleList(title);
            mWorkSearchVocationVp.setAdapter(mIndustryClassAdapter);
            mWorkSearchVocationTb.setupWithViewPager(mWorkSearchVocationVp);
        } else {
            mIndustryClassAdapter.setTitleList(title);
            mIndustryClassAdapter.setFragments(mIndustryClassifys);
        }

    }

    /**
     * 行业分类界面的列表返回的数据
     *
     * @param workJobClassEntity
     */
    public void industryClassifyList(WorkJobClassEntity workJobClassEntity) {
        ArrayList<WorkJobClassEntity.DataBean.IndustryListBean> interestDetailEntity = workJobClassEntity.getData().getIndustryList();
        // An empty industry list shows the no-data state and builds no pages.
        if (CollectionUtil.isEmpty(interestDetailEntity)) {
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
        } else {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
            updateTabLayout(interestDetailEntity, workJobClassEntity.getData().getEducationLabel());
        }

    }

    public String[] getIndustryClassifyTitle(List<WorkJobClassEntity.DataBean.IndustryListBean> list) {
        // One title per industry, in list order.
        String[] titles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            titles[i] = list.get(i).getName();
        }
        return titles;
    }

    public void industryClassifyError() {
        // Lets the LoadLayout show its error view.
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    public void resultJob(String eduId, String keyId, String cKeyName, String multiName) {
        Intent intent = new Intent();
        intent.putExtra("keyName", cKeyName);
        intent.putExtra("multiName", multiName);
        intent.putExtra("keyId", keyId);
        intent.putExtra("eduId", eduId);
        // 995 is the result code EditeExpectWorkActivity checks; finish hands the intent back to
        // it.
        setResult(995, intent);
        finish();
    }
}
