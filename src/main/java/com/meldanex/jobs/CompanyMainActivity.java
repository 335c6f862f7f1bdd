package com.meldanex.jobs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.view.MyFragment;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.company.msg.view.IMFragment;
import com.meldanex.jobs.company.work.view.JobsListFragment;
import com.meldanex.jobs.presenter.CompanyMainPresenter;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.custom.ViewPagerSlide;

import java.util.ArrayList;

import io.rong.imkit.manager.IUnReadMessageObserver;

/**
 * The company's home: its job postings, its messages and its my page, with a dot on the messages
 * tab while system or chat messages are unread.
 */
public class CompanyMainActivity extends ToolbarBaseMvpActivity<CompanyMainPresenter> {

    private ViewPagerSlide mViewPager;
    private View mUnreadView;
    private int mSystemUnread;
    private int mImUnread;

    private final IUnReadMessageObserver mImUnreadObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            mImUnread = count;
            showUnread();
        }
    };

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_main);
    }

    @Override
    protected void initView() {
        getToolbar().setVisibility(View.GONE);
        mViewPager = findViewById(R.id.company_main_view_pager);
        mUnreadView = findViewById(R.id.company_main_unread_iv);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new JobsListFragment());
        fragments.add(new IMFragment());
        fragments.add(new MyFragment());
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initData() {
        IMUtil.setNoRead(mImUnreadObserver);
    }

    @Override
    protected void initEvent() {
        ((RadioGroup) findViewById(R.id.company_main_tab_rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mViewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().messageUnreadNumber();
    }

    @Override
    public void onDestroy() {
        IMUtil.removeNoRead(mImUnreadObserver);
        super.onDestroy();
    }

    public void unRead(SsytemUnReadEntity entity) {
        mSystemUnread = entity.getData() == null ? 0 : entity.getData().getIs_read();
        showUnread();
    }

    private void showUnread() {
        mUnreadView.setVisibility(mSystemUnread + mImUnread > 0 ? View.VISIBLE : View.GONE);
    }
}
