/*
 * Shows an evaluation form for the goods of one order and sends the entered comments as JSON.
 * initView reads the goods list and the order number from the launching intent and gives the goods
 * to a vertical list adapter. initEvent adds an evaluate action to the toolbar. Clicking it
 * collects comments from that adapter and passes them, with the order number, to the presenter.
 * goodsComment reports success and closes the screen.
 */
package com.meldanex.jobs.view.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.entity.CommentPushBean;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.OrderListGoodsEntity;
import com.meldanex.jobs.presenter.my.MyOrderEvaluateActivityPresenter;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.my.MyOrderEvaluateAdapter;

import java.util.List;

public class MyOrderEvaluateActivity extends ToolbarBaseMvpActivity<MyOrderEvaluateActivityPresenter> {

    @BindView(R.id.order_evaluate_rv)
    RecyclerView mOrderEvaluateRv;
    @BindView(R.id.order_evaluate_issue_btn)
    Button mOrderEvaluateIssueBtn;

    private List<OrderListGoodsEntity.GoodsBean> goods;
    private MyOrderEvaluateAdapter myOrderEvaluateAdapter;
    private String orderNumber;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_evaluate);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.evaluate));
        // The intent must carry a bundle extra named bundle that holds the goods list under bean.
        // If the bundle extra is missing, this call fails, because getSerializable is invoked on
        // the result directly.
        goods = (List<OrderListGoodsEntity.GoodsBean>) getIntent().getBundleExtra("bundle").getSerializable("bean");
        orderNumber = getIntent().getStringExtra("orderNumber");
        myOrderEvaluateAdapter = new MyOrderEvaluateAdapter(this, goods);
        mOrderEvaluateRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mOrderEvaluateRv.setAdapter(myOrderEvaluateAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        setRightTitle(getString(R.string.evaluate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<CommentPushBean> comment = myOrderEvaluateAdapter.getComment();
                // An empty comment list stops here with a toast, so no request is sent.
                if (comment.size() == 0) {
                    ToastUtil.show(getString(R.string.Evaluation_content_cannot_be_empty));
                    return;
                }
                Gson gson = new Gson();
                // The whole list becomes one JSON array string. For example, two comments produce
                // an array with two objects.
                String s = gson.toJson(comment);
                getPresenter().goodsComment(orderNumber, s);
            }
        });
    }

    @OnClick(R.id.order_evaluate_issue_btn)
    public void onViewClicked() {
    }

    /**
     * Handles the comment result. retCode, retMsg and the body are not read, so every call shows
     * the success toast and ends the activity.
     */
    public void goodsComment(int retCode, String retMsg, NetCommonEntity responseBody) {
        ToastUtil.show(getString(R.string.Evaluation_success));
        finish();
    }
}
