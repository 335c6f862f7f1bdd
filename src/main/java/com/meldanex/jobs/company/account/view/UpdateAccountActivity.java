/*
 * Account-update screen that inflates its layout and sets the toolbar title. Its data and event
 * hooks are empty, so the screen does no loading or event wiring of its own.
 */
package com.meldanex.jobs.company.account.view;

import android.os.Bundle;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.presenter.my.MyPersonDataPresenter;

public class UpdateAccountActivity extends ToolbarBaseMvpActivity<MyPersonDataPresenter> {

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_account);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.update_account));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
