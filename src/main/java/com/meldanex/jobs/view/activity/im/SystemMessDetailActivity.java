/*
 * Shows the content and time of one system message, chosen by the "id" Intent extra. initView sets
 * the title, reads the id, and registers a load listener that asks the presenter for that id. It
 * then puts the load layout into its loading state. systemDetail sets the layout to success or
 * no-data and fills the text views; systemDetailError sets the error state.
 */
package com.meldanex.jobs.view.activity.im;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.SystemBean;
import com.meldanex.jobs.presenter.my.SystemMessDetailPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

/**
 * 系统消息详情
 */

public class SystemMessDetailActivity extends ToolbarBaseMvpActivity<SystemMessDetailPresenter> {


    @BindView(R.id.tvContent)
    TextView tvContent;

    @BindView(R.id.tvTime)
    TextView tvTime;

    private int id;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ststem_mess);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        setTitle(getString(R.string.system_messages));

        // A missing extra gives -1, and that value is still passed to the presenter.
        id = getIntent().getIntExtra("id", -1);

        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().systemDetail(id);
            }
        }).setLayoutState(LoadLayout.LOADING);

    }

    @Override
    protected void initEvent() {

    }


    public void systemDetail(int code, String msg, SystemBean systemBean) {

        // When data is null the empty state is shown instead of blank text fields.
        if (systemBean.getData() == null) {
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
        } else {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
            // The content is rendered as HTML. When CommonUtil.isNoEmpty rejects the value, an
            // empty string is used, so fromHtml never receives null.
            tvContent.setText(Html.fromHtml(CommonUtil.isNoEmpty(systemBean.getData().getContent()) ? systemBean.getData().getContent() : ""));

            tvTime.setText(CommonUtil.isNoEmpty(systemBean.getData().getCreated_time()) ? systemBean.getData().getCreated_time() : "");
        }
    }

    public void systemDetailError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }
}
