/*
 * Shows the user's delivery records as six tabs. Each tab is a MySendRecordListFragment for one
 * status code, paged by a ViewPager and labelled by a TabLayout. initView builds the titles first,
 * then initTabVp pairs the i-th title with the i-th fragment through the adapter. The two lists
 * must therefore keep the same order and length.
 */
package com.meldanex.jobs.view.activity.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.fragment.my.MySendRecordListFragment;

import java.util.ArrayList;

public class MySendRecordActivity extends ToolbarBaseActivity {


    @BindView(R.id.comm_tablelayout)
    TabLayout mCollectTableLayout;
    @BindView(R.id.comm_viewpage)
    ViewPager mCollectViewPage;
    @BindView(R.id.collect_toolbar_rl)
    RelativeLayout mCollectToolbarRl;

    private String[] mTabTitle;
    private MyFragmentPagerAdapter mSendRecordAdapter;
    private ArrayList<Fragment> mSendRecordts = new ArrayList<>();

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_collect);
    }

    @Override
    protected void initView() {
        mTabTitle = new String[]{getString(R.string.all),
                getString(R.string.Be_viewed),
                getString(R.string.care_a_hang),
                getString(R.string.About_the_interview),
                getString(R.string.pass_the_interview),
                getString(R.string.inappropriate),};
        // Hides the extra toolbar row in activity_my_collect, leaving the base toolbar with the
        // title set below.
        mCollectToolbarRl.setVisibility(View.GONE);
        setTitle(getString(R.string.delivery_record));
        initTabVp();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Appends to mSendRecordts without clearing it, so each call adds six more fragments.
     */
    public void initTabVp() {

        // -1 backs the "all" tab and 2 to 6 back the five filtered tabs, matched by position. For
        // example, index 3 pairs R.string.About_the_interview with code 4.
        mSendRecordts.add(MySendRecordListFragment.newInstance(-1));
        mSendRecordts.add(MySendRecordListFragment.newInstance(2));
        mSendRecordts.add(MySendRecordListFragment.newInstance(3));
        mSendRecordts.add(MySendRecordListFragment.newInstance(4));
        mSendRecordts.add(MySendRecordListFragment.newInstance(5));
        mSendRecordts.add(MySendRecordListFragment.newInstance(6));


        mSendRecordAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mSendRecordts);
        mSendRecordAdapter.setTitleList(mTabTitle);


        // The adapter must be set before setupWithViewPager, which creates the tabs from the
        // adapter's page titles.
        mCollectViewPage.setAdapter(mSendRecordAdapter);

        //给TabLayout设置关联
        mCollectTableLayout.setupWithViewPager(mCollectViewPage);
    }
}
