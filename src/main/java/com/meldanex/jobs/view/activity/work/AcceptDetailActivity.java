/*
 * Shows a list of acceptance entries handed over by the caller, one row per entry in a vertical
 * RecyclerView driven by AcceptListAdapter.
 */
package com.meldanex.jobs.view.activity.work;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.entity.AcceptListEntity;
import com.meldanex.jobs.view.adapter.work.AcceptListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 审核详情
 */
public class AcceptDetailActivity extends ToolbarBaseActivity {
    @BindView(R.id.accept_img_rv)
    RecyclerView mAcceptImgRv;
    private List<AcceptListEntity> mAcceptList = new ArrayList<>();
    private AcceptListAdapter mAcceptListAdapter;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_accept_detail);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.Certification_details));
    }

    @Override
    protected void initData() {
        // Requires an intent Bundle extra named bundle whose acceptList entry is a serializable
        // list of AcceptListEntity; the cast is unchecked, so the caller decides the element type.
        Bundle extras = getIntent().getBundleExtra("bundle");
        mAcceptList = (List<AcceptListEntity>) extras.getSerializable("acceptList");
        mAcceptListAdapter = new AcceptListAdapter(this, mAcceptList);
        // LinearLayoutManager with default settings lays the rows out vertically, top to bottom.
        mAcceptImgRv.setLayoutManager(new LinearLayoutManager(this));
        mAcceptImgRv.setAdapter(mAcceptListAdapter);
    }

    @Override
    protected void initEvent() {

    }
}
