/*
 * Shows the tracking of one shipment. initView reads the tracking number from the intent and asks
 * the presenter to look it up, and initData attaches an adapter backed by mDataList. logistics()
 * takes a lookup result, fills the header views and hands the trace rows to the adapter, so it
 * needs initData to have created the adapter first.
 */
package com.meldanex.jobs.view.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.ExpressResultSuccessBean;
import com.meldanex.jobs.entity.ExpressResultSuccessVO;
import com.meldanex.jobs.presenter.my.LogisticsActivityPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.view.adapter.mall.LogisticsAdapter;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends ToolbarBaseMvpActivity<LogisticsActivityPresenter> {

    /**
     * Taken from the "expressNumber" intent extra. It is sent to the presenter as it is and shown
     * again beside the name in the result.
     */
    private String expressNumber;

    public LogisticsAdapter logisticsAdapter;
    /**
     * Starts empty and is given to the adapter in initData; logistics() points it at the parsed
     * trace list when that list has entries.
     */
    public List<ExpressResultSuccessBean.TracesBean> mDataList = new ArrayList<>();

    @BindView(R.id.sdvIcon)
    ImageView sdvIcon;

    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logistics);
    }

    @Override
    protected void initView() {
        // Null if the intent carries no such extra; no check is made before it is used.
        expressNumber = getIntent().getStringExtra("expressNumber");
        setTitle(getString(R.string.logistics_information));
        getPresenter().logistics(expressNumber);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Vertical scrolling is turned off on this layout manager, so the trace list never scrolls
        // by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        logisticsAdapter = new LogisticsAdapter(this, mDataList);
        recyclerView.setAdapter(logisticsAdapter);
    }

    /**
     * A null result, or one without data, changes nothing on screen.
     */
    public void logistics(ExpressResultSuccessVO vo){
        if (vo != null && vo.getData() != null) {
            ExpressResultSuccessVO.DataBean dataBean  = vo.getData();
            // Example: a result named "N" for number "123" shows "N: 123".
            tvName.setText(dataBean.getName() + ": " + expressNumber);
            // The detail arrives as a JSON string inside the result, and Gson parses it into the
            // state and the trace list.
            String info = vo.getData().getInfo();
            Gson gson = new Gson();
            ExpressResultSuccessBean expressResultSuccessBean = gson.fromJson(info, ExpressResultSuccessBean.class);

            // States 2, 3 and 4 map to in transit, signed and problem shipment; any other state
            // clears the text.
            tvState.setText(expressResultSuccessBean.getState() == 2 ? getString(R.string.in_transit) :
                            expressResultSuccessBean.getState() == 3 ? getString(R.string.have_been_signed) :
                            expressResultSuccessBean.getState() == 4 ? getString(R.string.problem_shipment) : "");

            // An empty or missing trace list keeps the current rows, which are then handed to the
            // adapter again unchanged.
            if (!CollectionUtil.isEmpty(expressResultSuccessBean.getTraces())) {
                mDataList = expressResultSuccessBean.getTraces();
            }

            logisticsAdapter.replaceData(mDataList);
        }

    }
}
