/*
 * Runs several account screens in one activity: login, registration, password recovery, phone or
 * email binding, and the service agreement. Each screen sits in its own ViewStub. The stub is
 * inflated the first time the screen is shown, and after that the screen is only made visible or
 * gone. currType holds the screen now shown and lastType the one shown before it, and the hardware
 * back key uses both. Clicks are passed to the presenter. login, agreementContent and onComplete
 * take the results, and a successful login connects to RongIM before it opens the start screen
 * that matches the account type.
 */
package com.meldanex.jobs.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.SelectActivity;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.entity.AgreementEntity;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.presenter.LoginPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.ActivityStackManager;
import com.meldanex.jobs.util.ActivitySwitchUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.activity.im.CustomizeMessage;
import com.meldanex.jobs.view.activity.im.CustomizeMessageItemProvider;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.custom.DEditText;
import com.meldanex.jobs.view.fragment.LoginFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

public class LoginActivity extends ToolbarBaseMvpActivity<LoginPresenter> implements View.OnClickListener {


    @BindView(R.id.login_vs)
    ViewStub mLoginVs;
    /**
     * These views are inside the login stub and stay null until intentLogin inflates it for the
     * first time.
     */
    LinearLayout mLoginCvLL;
    DEditText mLoginAccountEt;
    DEditText mLoginPasswordEt;
    Button mLoginLoginBtn;
    TextView mUserRegisterTv;
    TextView mForgetPasswordTv;

    @BindView(R.id.agreement_vs)
    ViewStub mAgreementVs;
    private LinearLayout mAgreementCvLL;
    private TextView mAgreementContentTv;

    @BindView(R.id.comm_tb_vp_vs)
    ViewStub mCommTbVpVs;
    /**
     * These are the shared tab and pager views used by the register, bind and find-password modes.
     * They stay null until initCommVs first inflates their stub.
     */
    LinearLayout mCommCvLL;
    TabLayout mCommTablelayout;
    ViewPager mCommViewpage;
    /**
     * Page type codes come from the "pageType" intent extra or are passed to showType. Any value
     * not listed here changes no screen.
     */
    public static final int findPassType = 666;
    public static final int registerType = 888;
    public static final int bindType = 777;
    public static final int agreementType = 555;
    public static final int loginType = 999;
    /**
     * Both fields start at -1. switchPage sets only currType. showType copies currType into
     * lastType before it changes screens.
     */
    public int currType = -1;
    public int lastType = -1;

    private LoginFragment mPhoneFragment;
    private LoginFragment mEmailFragment;
    //存放Fragment集合
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MyFragmentPagerAdapter mFragmentAdapter; // 适配器
    /**
     * Holds the agreement text once agreementContent has run. While it is empty, intentAgreement
     * asks the presenter for the text.
     */
    private String mAgreementConnent;
    private boolean isShowChange;
    private int clickVersionCount;
    private long firstTime;
    private int type = 0;
    //三方登录
    private ImageView mLoginWechat;
    private ImageView mLoginQQ;
    private ImageView mLoginFaceBook;
    TextView text_there_login_tip;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Closes every other activity in the stack, then picks the first screen from the launch
        // intent.
        ActivityStackManager.getInstance().exitAllActivityExceptCurrent(LoginActivity.class);
        switchPage(getIntent());

    }

    private void initText() {
        mLoginAccountEt.setText("13800000001");
        mLoginPasswordEt.setText("PASSWORD_PLACEHOLDER");
    }

    private void initText1() {
        mLoginAccountEt.setText("13800000002");
        mLoginPasswordEt.setText("PASSWORD_PLACEHOLDER");
    }

    @Override
    protected void initEvent() {
//        点击实体按钮返回的事件监听
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                // Back from the login screen leaves the activity. Back from the agreement returns
                // to the screen that opened it: if lastType is registerType, the register screen
                // shows again. Back from any other screen goes to login.
                if (currType == loginType) {
                    finish();
                } else if(currType==agreementType){
                    showType(lastType);
                }else{
                    showType(loginType);
                }
            }
        });
    }

    //登录初始化布局
    public void intentLogin() {
        setTitleView(getString(R.string.login), false);

        // A ViewStub has a parent only until it is inflated, because inflation replaces it in the
        // view tree. So the views are looked up and the listeners attached only once, and later
        // calls only change visibility.
        if (mLoginVs.getParent() != null) {
            mLoginVs.inflate();
            mLoginCvLL = findViewById(R.id.login_cv_ll);
            mLoginAccountEt = findViewById(R.id.login_account_et);
            mLoginPasswordEt = findViewById(R.id.login_password_et);
            mLoginLoginBtn = findViewById(R.id.login_login_btn);
            mUserRegisterTv = findViewById(R.id.user_register_tv);
            mForgetPasswordTv = findViewById(R.id.forget_password_tv);
            mLoginFaceBook = findViewById(R.id.user_login_facebook);
            mLoginWechat = findViewById(R.id.user_login_wechat);
            mLoginQQ = findViewById(R.id.user_login_qq);
            text_there_login_tip = findViewById(R.id.text_there_login_tip);
            mUserRegisterTv.setOnClickListener(this);
            mLoginLoginBtn.setOnClickListener(this);
            mForgetPasswordTv.setOnClickListener(this);
            mLoginFaceBook.setOnClickListener(this);
            mLoginWechat.setOnClickListener(this);
            mLoginQQ.setOnClickListener(this);
            findViewById(R.id.logo_iv).setOnClickListener(this);
        }

        // Only the shared tab container is hidden here. The agreement container keeps whatever
        // visibility it had.
        mLoginCvLL.setVisibility(View.VISIBLE);
        if (mCommCvLL != null)
            mCommCvLL.setVisibility(View.GONE);

    }

    //注册初始化布局
    public void intentRegister() {
        setTitleView(getString(R.string.register), true);
        initCommVs(registerType);
    }

    //绑定手机邮箱
    public void intentBind() {
        setTitleView(getString(R.string.Bind_phone_and_email), true);
        initCommVs(bindType);
    }

    //找回密码
    public void intentFindPass() {
        setTitleView(getString(R.string.retrieve_password), true);
        initCommVs(findPassType);
    }

    //协议
    public void intentAgreement() {
        setTitleView(getString(R.string.service_contract), true);
        if (mAgreementVs.getParent() != null) {
            mAgreementVs.inflate();
            mAgreementCvLL = findViewById(R.id.agreement_cv_ll);
            mAgreementContentTv = findViewById(R.id.agreement_content_tv);
        }
        // The agreement text is fetched only while mAgreementConnent is empty. The stub is
        // inflated before the fetch because agreementContent writes into mAgreementContentTv.
        if (!CommonUtil.isNoEmpty(mAgreementConnent)) {
            getPresenter().getAgreementContent();
        }
        mAgreementCvLL.setVisibility(View.VISIBLE);
        if (mCommCvLL != null)
            mCommCvLL.setVisibility(View.GONE);

    }

    public void setTitleView(String title, boolean isShowBack) {
        setTitle(title);
        // getBackView belongs to the toolbar base. The back arrow shows only when isShowBack is
        // true, and intentLogin passes false.
        getBackView().setVisibility(isShowBack ? View.VISIBLE : View.GONE);
    }

    public void initCommVs(int typePage) {
        LogUtil.d(TAG, "typePage: " + typePage);
        // Uses the same inflate-once rule as intentLogin: the tab layout and pager are found only
        // on the first call.
        if (mCommTbVpVs.getParent() != null) {
            mCommTbVpVs.inflate();
            mCommCvLL = findViewById(R.id.comm_cv_ll);
            mCommTablelayout = findViewById(R.id.comm_tablelayout);
            mCommViewpage = findViewById(R.id.comm_viewpage);
        }
        mCommCvLL.setVisibility(View.VISIBLE);
        if (mLoginCvLL != null)
            mLoginCvLL.setVisibility(View.GONE);
        if (mAgreementCvLL != null)
            mAgreementCvLL.setVisibility(View.GONE);

        //        重新初始化Fragment
        if (lastType== agreementType) {
            return;
        }
        fragments.clear();
        String[] titleList = null;
        mPhoneFragment = null;
        mEmailFragment = null;
        // Each mode builds two LoginFragments with the same first argument: 2 for recovery, 1 for
        // binding and 3 for registration. The first tab gets true and the second gets false, which
        // matches the titles that name phone first and email second.
        switch (typePage) {
            case LoginActivity.findPassType:  //找回密码
                titleList = new String[]{getString(R.string.verification_of_mobile_phone), getString(R.string.mailbox_verification)};
                mPhoneFragment = LoginFragment.newInstance(2, true, "");
                mEmailFragment = LoginFragment.newInstance(2, false, "");
                break;
            case LoginActivity.bindType:   //绑定手机和邮箱
                titleList = new String[]{getString(R.string.Binding_mobile_phone), getString(R.string.Binding_mobile_email)};
                mPhoneFragment = LoginFragment.newInstance(1, true, "");
                mEmailFragment = LoginFragment.newInstance(1, false, "");
                break;
            case LoginActivity.registerType:  //用户注册
                titleList = new String[]{getString(R.string.Mobile_phone_registered), getString(R.string.Registered_mail)};
                mPhoneFragment = LoginFragment.newInstance(3, true, "");
                mEmailFragment = LoginFragment.newInstance(3, false, "");
                break;
            default:
                break;
        }
        fragments.add(mPhoneFragment);
        fragments.add(mEmailFragment);
        // The adapter is created and attached to the pager once. Later modes replace its titles
        // and fragment list in place.
        if (mFragmentAdapter == null) {
            mFragmentAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
            mFragmentAdapter.setTitleList(titleList);
            mCommViewpage.setAdapter(mFragmentAdapter);
        } else {
            mFragmentAdapter.setTitleList(titleList);
            mFragmentAdapter.setFragments(fragments);
        }
        // Linking again after the adapter changes rebuilds the tabs from the adapter's current
        // page titles.
        mCommTablelayout.setupWithViewPager(mCommViewpage); //将tablayout和viewpage进行联动

    }

    private void switchPage(Intent intent) {
        // A missing extra falls back to the login screen.
        int typePage = intent.getIntExtra("pageType", loginType);
        switch (typePage) {           //根据传值决定显示哪个界面
            case agreementType:       //查看协议内容
                currType = agreementType;
                intentAgreement();
                break;
            case findPassType:       //找回密码
                currType = findPassType;
                intentFindPass();
                break;
            case bindType:           //绑定手机邮箱
                currType = bindType;
                intentBind();
                break;
            case registerType:      //用户注册
                currType = registerType;
                intentRegister();
                break;
            case loginType:        //登录
                currType = loginType;
                intentLogin();
                break;
            default:

                break;
        }
    }

    /**
     * 切换显示的界面
     *
     * @param typePage 要显示的界面类型
     */
    public void showType(int typePage) {
        // lastType is saved before the switch so the agreement screen can go back to it and
        // initCommVs can tell it is returning from the agreement. An unknown type still overwrites
        // lastType but leaves currType as it was.
        lastType = currType;
        switch (typePage) {
            case agreementType:      //查看协议内容
                currType = agreementType;
                intentAgreement();
                break;
            case findPassType:          //找回密码
                currType = findPassType;
                intentFindPass();
                break;
            case bindType:              //绑定手机邮箱
                currType = bindType;
                intentBind();
                break;
            case registerType:       //用户注册
                currType = registerType;
                intentRegister();
                break;
            case loginType:         //登录
                currType = loginType;
                intentLogin();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_password_tv:
                showType(findPassType);
                break;
            case R.id.user_register_tv:
                showType(registerType);
                break;
            case R.id.login_login_btn:
                // Sends the raw text of both fields to the presenter. This method does not check
                // for empty input.
                getPresenter().login(mLoginAccountEt.getText().toString(), mLoginPasswordEt.getText().toString());
                break;
            case R.id.user_login_facebook:
                getPresenter().loginFacebook();
                break;
            case R.id.user_login_wechat:
                getPresenter().loginByWeChat();
                break;
            case R.id.user_login_qq:
                getPresenter().loginByQQ();
                break;
            case R.id.logo_iv:

                break;
        }
    }

    /**
     * All work runs through runOnUiThread, so this method can be called from any thread while
     * toasts and activity starts still happen on the UI thread.
     */
    public void login(final LoginEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A response with no object is shown as a server error, and nothing is cached or
                // connected.
                if (entity.getData().getObject()==null){
                    ToastUtil.show(getString(R.string.Server_exception));
                    return;
                }
                final int account_type = entity.getData().getObject().getAccount_type();
                // The login entity is cached under "account_entity" before the Rong token is read
                // and before any screen opens.
                ACache.get().put("account_entity", entity);
                String token = CommonUtil.acacheRongToken();
                //声明连接回调
                io.rong.imlib.RongIMClient.ConnectCallback connectCallback = new io.rong.imlib.RongIMClient.ConnectCallback() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d(TAG, "onSuccess-" + s);
                        CommonUtil.updateRongUserId(s);
                        IMUtil.setCurrentUserInfo(s, CommonUtil.isNoEmpty(CommonUtil.acacheUserName()) ? CommonUtil.acacheUserName() : "", CommonUtil.isNoEmpty(CommonUtil.acacheUserImg()) ? CommonUtil.acacheUserImg() : "");
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
                        RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目
                        RongIM.registerMessageType(CustomizeMessage.class);
                        RongIM.getInstance();
                        RongIM.registerMessageTemplate(new CustomizeMessageItemProvider());
                        IMUtil.setMessage();
                        IMUtil.setPushContentShowStatus();
                        // Routes by account type. Type 1 opens MainActivity. Type 2 opens
                        // CompanyMainActivity, unless the account is null or its auth_status is 0;
                        // then AuthenticationActivity starts with type 1. Any other value opens
                        // SelectActivity. Every branch then finishes this activity.
                        if (account_type == 1) {                        //求职
                            ActivitySwitchUtil.openNewActivity(LoginActivity.this, MainActivity.class, true);
                        } else if (account_type == 2) {             //招聘
                            if (entity.getData().getObject().getAccount() == null || entity.getData().getObject().getAccount().getAuth_status() == 0) {
                                startActivity(new Intent(LoginActivity.this, AuthenticationActivity.class).putExtra("type", 1));
                            } else {
                                ActivitySwitchUtil.openNewActivity(LoginActivity.this, CompanyMainActivity.class, true);
                            }
                        } else {                                                    //未选择
                            ActivitySwitchUtil.openNewActivity(LoginActivity.this, SelectActivity.class, true);
                        }
                        finish();
                    }


                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // On a connect error or a rejected token, the user stays on the login
                        // screen and only sees a toast.
                        ToastUtil.show(getString(R.string.network_failed));
                        LogUtil.d(TAG, "onError" + errorCode);
                    }


                    @Override
                    public void onTokenIncorrect() {
                        ToastUtil.show(getString(R.string.Server_exception));
                        LogUtil.d(TAG, "onTokenIncorrect");
                    }
                };

                // Navigation happens only inside onSuccess, so the next screen opens only after
                // the chat connection succeeds.
                RongIM.connect(token, connectCallback);

            }
        });

    }

    public void agreementContent(int code, String message, AgreementEntity agreementEntity) {
        // An unset language or "EN" gives the English content, and any other value gives the
        // Chinese content. The chosen text is kept in mAgreementConnent and then shown as HTML.
        String language = ACache.get(this).getAsString("language");
        // 未设置语言时默认显示英文
        boolean isLanguageEn = !CommonUtil.isNoEmpty(language) || language.equals("EN");
        mAgreementConnent = isLanguageEn ? agreementEntity.getDataBean().getEn_content() : agreementEntity.getDataBean().getCn_content();
        mAgreementContentTv.setText(Html.fromHtml(mAgreementConnent));
    }

    //第三方登录回调
    public void onComplete(Platform platform) {
        // A null platform is treated as a failed authorization. The user fields are read before
        // the post, so the runnable uses them as plain strings.
        if (platform != null) {
            final String uid = platform.getDb().getUserId();
            final String name = platform.getDb().getUserName();
            final String photo = platform.getDb().getUserIcon();
            final String sex = platform.getDb().getUserGender();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(getString(R.string.authorization_succeed));
                    // Gender becomes "0" when it is non-empty and not "m", and "1" otherwise: "f"
                    // gives "0", while "m" or an empty value gives "1". The platform name maps
                    // Wechat to "wx", Facebook to "fb" and any other platform to "qq".
                    getPresenter().thirdLogin(name, photo, uid, CommonUtil.isNoEmpty(sex) && !sex.equals("m") ? "0" : "1", platform.getName().equals(Wechat.NAME) ? "wx" : platform.getName().equals(Facebook.NAME) ? "fb" : "qq");
                }
            });

        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(getString(R.string.authorization_failed));
                }
            });
        }
    }
}
