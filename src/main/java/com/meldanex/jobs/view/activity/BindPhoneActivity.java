/*
 * Hosts two BindFragment pages in a tabbed ViewPager, one built with true and one with false, both
 * given the same LoginEntity read from the launching intent. Once a login result reaches
 * startMain, it routes the user to the next screen. The tab titles are the mobile-phone and email
 * binding strings, in the same order as the fragments. startMain caches the login entity and picks
 * the next screen from the account type. On every branch it then closes LoginActivity and this
 * screen.
 */
package com.meldanex.jobs.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.SelectActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.presenter.BindPhonePresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.ActivityStackManager;
import com.meldanex.jobs.util.ActivitySwitchUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.fragment.BindFragment;

import java.util.ArrayList;

/**
 * 绑定手机号码和邮箱
 */
public class BindPhoneActivity extends ToolbarBaseMvpActivity<BindPhonePresenter> {
    @BindView(R.id.comm_tablelayout)
    TabLayout mCommTablelayout;
    @BindView(R.id.comm_viewpage)
    ViewPager mCommViewpage;
    @BindView(R.id.comm_cv_ll)
    LinearLayout mCommCvLl;
    /**
     * Filled in initView in the same order as title, so each fragment lines up with its tab label
     * by index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] title;


    @Override
    protected void setContentLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_bind_phone);
        setTitle(getString(R.string.Binding_mobile_phone));

    }

    @Override
    protected void initView() {
        title = new String[]{getString(R.string.Binding_mobile_phone), getString(R.string.Binding_mobile_email)};
        // Expects the starting intent to carry a Bundle under "bundle" holding a serialized
        // LoginEntity under "bean"; both fragments share this one object.
        Bundle pre = getIntent().getBundleExtra("bundle");
        LoginEntity bean = (LoginEntity) pre.getSerializable("bean");
        fragments.add(BindFragment.newInstance(true, bean));
        fragments.add(BindFragment.newInstance(false, bean));
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        myFragmentPagerAdapter.setTitleList(title);
        mCommViewpage.setAdapter(myFragmentPagerAdapter);
        // Linking after setAdapter lets the TabLayout build its tabs from the adapter's title
        // list.
        mCommTablelayout.setupWithViewPager(mCommViewpage);
    }

    public void startMain(LoginEntity loginEntity) {
        // The routing is posted to the UI thread, so the caller's thread does not matter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A response without a data object only shows the server-error toast. Nothing is
                // cached and no screen is opened, yet this screen still closes below.
                if (loginEntity.getData().getObject() == null) {
                    ToastUtil.show(getString(R.string.Server_exception));
                } else {
                    ToastUtil.show(getString(R.string.login_successfully));
                    int accountType = loginEntity.getData().getObject().getAccount_type();
                    // The whole entity is cached under "account_entity" before any next screen is
                    // opened.
                    ACache.get().put("account_entity", loginEntity);
                    // Routing by account type: 1 opens MainActivity. 2 opens CompanyMainActivity
                    // when the account exists and its auth status is non-zero, and
                    // AuthenticationActivity otherwise. Any other value, e.g. 0, opens
                    // SelectActivity.
                    if (accountType == 1) {
                        ActivitySwitchUtil.openNewActivity(BindPhoneActivity.this,
                                MainActivity.class, true);
                    } else if (accountType == 2) {
                        if (loginEntity.getData().getObject().getAccount() != null
                                && loginEntity.getData().getObject().getAccount().getAuth_status() != 0) {
                            ActivitySwitchUtil.openNewActivity(BindPhoneActivity.this,
                                    CompanyMainActivity.class, true);
                        } else {
                            // Started with a plain startActivity and the extra type=1 rather than
                            // through ActivitySwitchUtil; account type 2 with auth_status 0 or a
                            // null account lands here.
                            startActivity(new Intent(BindPhoneActivity.this, AuthenticationActivity.class).putExtra("type", 1));
                        }
                    } else {
                        ActivitySwitchUtil.openNewActivity(BindPhoneActivity.this,
                                SelectActivity.class, true);
                    }
                }
                // Runs after every branch, including the server-error one: the login screen is
                // removed from the activity stack and this screen finishes.
                ActivityStackManager.getInstance().exitActivity(LoginActivity.class);
                finish();
            }

        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
