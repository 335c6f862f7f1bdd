/*
 * Shows a vertical list of logistics entries for an order. initView builds ten OrderrLogistiEntity
 * items with default values and gives them to MyOrderLogistiAdapter inside the bound RecyclerView.
 * initData and initEvent do nothing, so the screen makes no requests and handles no clicks of its
 * own.
 */
package com.meldanex.jobs.view.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.OrderrLogistiEntity;
import com.meldanex.jobs.view.adapter.my.MyOrderLogistiAdapter;

import java.util.ArrayList;

public class MyOrderlogistiActivity extends ToolbarBaseMvpActivity {

    @BindView(R.id.order_logisti_rv)
    RecyclerView mOrderLogistiRv;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_logisti);
    }

    @Override
    protected void initView() {
        setTitle("");
        ArrayList<OrderrLogistiEntity> data = new ArrayList<>();
        // The loop runs for i from 0 to 9, so the list always has ten rows.
        for (int i = 0; i < 10; i++) {
            data.add(new OrderrLogistiEntity());
        }
        // The layout manager is set before the adapter. Without a layout manager, a RecyclerView
        // lays out no items.
        mOrderLogistiRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MyOrderLogistiAdapter mOrderLogistiAdapter = new MyOrderLogistiAdapter(this, data);
        mOrderLogistiRv.setAdapter(mOrderLogistiAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
