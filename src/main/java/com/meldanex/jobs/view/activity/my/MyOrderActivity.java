/*
 * Shows the user's orders in six tabs: each tab is a MyOrderListFragment created with a status
 * code, shown in a ViewPager and labeled by a TabLayout. initView fills the tab title array before
 * calling initTabVp, because the adapter receives that array there. Titles and fragments pair up
 * by index. initData and initEvent do nothing on this screen.
 */
package com.meldanex.jobs.view.activity.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.fragment.my.MyOrderListFragment;

import java.util.ArrayList;

/**
 * @ClassName: MyOrderActivity
 */
public class MyOrderActivity extends ToolbarBaseActivity {
    @BindView(R.id.comm_tablelayout)
    TabLayout mOrderTableLayout;
    @BindView(R.id.comm_viewpage)
    ViewPager mOrderViewPage;
    //菜单页面
    private ArrayList<Fragment> mOrderFragments = new ArrayList<>();
    //菜单标签
    private String[] mTabTitle;

    private MyFragmentPagerAdapter mMyOrderAdapter;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
    }

    @Override
    protected void initView() {
        // The order here must match the order in which initTabVp adds fragments. The title at
        // index i labels the i-th fragment, so the first title goes with code -1 and the last with
        // code 6.
        mTabTitle = new String[]{
                getString(R.string.all),
                getString(R.string.obligation),
                getString(R.string.wait_send_goods),
                getString(R.string.wait_for_receiving),
                getString(R.string.remain_evaluated),
                getString(R.string.after_sale)};
        setTitle(getString(R.string.my_order));
        initTabVp();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    public void initTabVp() {
        // Each call appends six more fragments to the same list, so this method relies on being
        // run only once.
        mOrderFragments.add(MyOrderListFragment.newInstance(-1));
        mOrderFragments.add(MyOrderListFragment.newInstance(0));
        mOrderFragments.add(MyOrderListFragment.newInstance(1));
        mOrderFragments.add(MyOrderListFragment.newInstance(2));
        mOrderFragments.add(MyOrderListFragment.newInstance(3));
        mOrderFragments.add(MyOrderListFragment.newInstance(6));
        mMyOrderAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mOrderFragments);
        mMyOrderAdapter.setTitleList(mTabTitle);
        mOrderViewPage.setAdapter(mMyOrderAdapter);
        // With six pages, a limit of 5 keeps every other page alive beside the current one, so
        // switching tabs does not rebuild fragments.
        mOrderViewPage.setOffscreenPageLimit(5);
        // Tabs are built from the adapter set just above, so this call has to come after
        // setAdapter.
        mOrderTableLayout.setupWithViewPager(mOrderViewPage);
    }
}
