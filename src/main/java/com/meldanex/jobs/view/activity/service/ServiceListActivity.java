/*
 * Hosts a service list fragment built from the intent extras for a title, an id and a city id, and
 * forwards service updates to it. The activity registers on the default EventBus in initView and
 * unregisters in onDestroy. Each ServiceEntity event posted by the detail screen reaches update on
 * the main thread and is passed to the fragment.
 */
package com.meldanex.jobs.view.activity.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.entity.event.ServiceEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.fragment.service.ServiceListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceListActivity extends ToolbarBaseActivity {

    @BindView(R.id.service_list_fl)
    FrameLayout serviceListFl;
    private String mTitleName;
    private String mId;
    private String cityId;
    /**
     * Set by initService; update checks it for null before forwarding an event.
     */
    private ServiceListFragment serviceListFragment;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_list);
    }

    @Override
    protected void initView() {
        // Registration happens before the fragment is created, so events can arrive as soon as the
        // screen exists.
        EventBus.getDefault().register(this);
        switchPage(getIntent());
    }

    private void switchPage(Intent intent) {
        mTitleName = intent.getStringExtra("titleName");
        mId = intent.getStringExtra("id");
        cityId = intent.getStringExtra("cityId");

        // A missing titleName gives an empty toolbar title.
        setTitle(CommonUtil.isNoEmpty(mTitleName)?mTitleName:"");
        initService();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    private void initService() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        serviceListFragment = ServiceListFragment.newInstance(mId, mTitleName, cityId);
        // replace swaps out any fragment already in the container, leaving one list fragment at a
        // time.
        beginTransaction.replace(R.id.service_list_fl, serviceListFragment);
        beginTransaction.commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy stops further events from reaching this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread delivery lets the fragment update its views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(ServiceEntity event) {
        if(serviceListFragment!=null){
            serviceListFragment.update(event);
        }
    }

}
