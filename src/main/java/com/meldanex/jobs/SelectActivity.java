/*
 * Lets a registering user pick a personal or a company account. Tapping either option asks the
 * presenter to select type 1 or 2. selectSucceed then records the account type through CommonUtil,
 * opens the matching next screen and closes this one. Both the hardware back key and the toolbar
 * back arrow go to CommonUtil.accountException instead of simply finishing.
 */
package com.meldanex.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.presenter.SelectPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.my.MyAcceptActivity;

public class SelectActivity extends ToolbarBaseMvpActivity<SelectPresenter> {


    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvCompany)
    TextView tvCompany;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        // In ToolbarBaseActivity, setContentView wraps this layout in the toolbar frame and binds
        // the views. That is why the title view exists when setTitle runs on the next line.
        setContentView(R.layout.activity_select_identity);
        setTitle(getString(R.string.Registration_Type));
    }

    @Override
    protected void initEvent() {
        // Replaces the default finish on back for both the hardware key and the toolbar arrow,
        // since both consult the same listener.
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                CommonUtil.accountException("");
            }
        });
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void initView() {
    }


    @OnClick({R.id.tvPerson, R.id.tvCompany})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPerson:
                getPresenter().select(1);
                break;
            case R.id.tvCompany:
                getPresenter().select(2);
                break;
        }
    }

    /**
     * Only 2 takes the company branch, and any other value, including 1, is treated as personal.
     * Company goes to AuthenticationActivity with extra type 1. Personal goes to MyAcceptActivity
     * with Type 2 and isShow true. The finish call removes this screen so back does not return to
     * it.
     */
    public void selectSucceed(int type) {
        if (type == 2) {
            startActivity(new Intent(this, AuthenticationActivity.class).putExtra("type",1));
            //公司
            CommonUtil.setAccountType(2);
            finish();
        } else {
            CommonUtil.setAccountType(1);
            //个人
            startActivity(new Intent(this, MyAcceptActivity.class).putExtra("Type",2).putExtra("isShow",true));
            finish();
        }
    }
}
