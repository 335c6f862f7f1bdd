/*
 * Runs the settings screen, which shows one of three panels in a single layout: the main list, a
 * message-notification panel and a change-password panel. The last two are inflated from view
 * stubs the first time they are opened. mCurrPage records which panel is visible, so the back key
 * returns to the main list before it closes the screen. User actions are passed to the presenter;
 * the view-updating methods changePassword, changeImInform, changeImInformError, sendVerifyCode
 * and loginOut are not called from inside this class. The screen also shows and clears the cache
 * size with RxJava, checks for a newer app version over HTTP, and switches between Chinese and
 * English by restarting the process.
 */
package com.meldanex.jobs.view.activity.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.meldanex.jobs.MyApplication;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.view.UpdateAccountActivity;
import com.meldanex.jobs.entity.ApkInfoBean;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.UpdateEntity;
import com.meldanex.jobs.presenter.my.MySetPresenter;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DataCleanManager;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.custom.CommonDialog;
import com.meldanex.jobs.view.custom.DEditText;
import com.meldanex.jobs.view.widget.BottomMenuDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * 设置页面
 */
public class MySetActivity extends ToolbarBaseMvpActivity<MySetPresenter> implements View.OnClickListener {

    /**
     * The views inside these stubs stay null until showChangePassWord or showMessage inflates the
     * matching stub.
     */
    @BindView(R.id.change_password_vs)
    ViewStub mChangePasswordVs;
    @BindView(R.id.im_message_set_vs)
    ViewStub mImMessageSetVs;
    @BindView(R.id.set_update_user) // 账号信息设置
            RelativeLayout set_update_user;
    @BindView(R.id.set_message_cv) // 消息通知
            RelativeLayout mSetMessageCv;
    @BindView(R.id.set_clear_cache_cv) // 清除缓存
            RelativeLayout mSetClearCacheCv;
    @BindView(R.id.set_change_password_cv) // 修改密码
            RelativeLayout mSetChangePasswordCv;
    @BindView(R.id.set_cancel_accout_cv) // 注销账号
            RelativeLayout mSetCancelAccoutCv;
    @BindView(R.id.set_check_version_cv) // 检查更新
            RelativeLayout mSetCheckVersionCv;
    @BindView(R.id.set_main_cv_ll)
    LinearLayout mSetMainCvLl;
    @BindView(R.id.cvSwitchLanguage)
    RelativeLayout cvSwitchLanguage;
    @BindView(R.id.cache_size_tv)
    TextView mCacheSizeTv;

    /**
     * These are the values mCurrPage can hold; the back handler only tests for SET_MAIN_TYPE, and
     * any other value means a sub-panel is showing.
     */
    public final int MESSAGE_TYPE = 1;
    public final int CHANGE_PASSWORD_TYPE = 2;
    public final int SET_MAIN_TYPE = 3;

    public int mCurrPage = SET_MAIN_TYPE; // 当前页面

    /**
     * The timer is created on the first successful code request, reused after that, and cancelled
     * and set to null in onDestroy.
     */
    private CountDownTimer mVerifyCodeTimer;
    private Button verifyCodeBtn;
    private DEditText verifyCodeEt;
    private RadioButton phoneRb;
    private RadioButton emailRb;
    private DEditText mChangeConfirmPasswordEt;
    private DEditText mChangeAgainPasswordEt;
    private Button mChangeCommitBtn;
    private TextView accountEt;
    private LinearLayout mChangeCvLl;
    private RelativeLayout mMessageCvRl; // 消息通知设置区域

    // 消息通知设置项
    private CheckBox mMessageSetNotifiCb; // 消息接收
    private RelativeLayout mMessageSetNotifiCv;
    private CheckBox mMessageSetVoiceCb; // 响铃提示
    private RelativeLayout mMessageSetVoiceCv;

    /**
     * mSubscribe holds the clear-cache stream that onDestroy disposes; cacheSubscribe holds the
     * first cache-size lookup.
     */
    private Disposable mSubscribe;
    private Disposable cacheSubscribe;
    private CommonDialog mCancelAccoutDialog;
    private String[] languages;
    private BottomMenuDialog mBottomMenuDialog;
    private int type;
    private boolean isShowChange;
    private int usertype = 0;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.set));

        // The order matters because showLanguage uses positions: 0 switches to Chinese, 1 to
        // English, and the last entry only closes the menu.
        languages = new String[]{getString(R.string.Chinese), getString(R.string.English), getString(R.string.cancel)};

        type = getIntent().getIntExtra("type", -1);
        usertype = getIntent().getIntExtra("usertype", 0);

        // The account-info row is hidden on every start, whatever the intent extras are.
        set_update_user.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // getCacheSize is declared to throw, so a failure here is only logged and the size text
        // keeps whatever it already showed.
        try {
            getCacheSize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                // On a sub-panel, back returns to the main list instead of closing the activity.
                if (mCurrPage != SET_MAIN_TYPE) {
                    showMain();
                } else {
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.set_change_password_cv, R.id.set_check_version_cv, R.id.cvSwitchLanguage, R.id.set_clear_cache_cv, R.id.set_message_cv, R.id.set_cancel_accout_cv, R.id
            .set_update_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_message_cv:
                showMessage();
                break;
            case R.id.cvSwitchLanguage: // tab 切换语言
                showLanguage(languages);
                break;
            case R.id.set_change_password_cv:
                // A code can go only to a stored phone or email, so the password panel opens only
                // if one of them exists; with neither, the user just sees a toast.
                if (CommonUtil.isNoEmpty(CommonUtil.getPhone()) || CommonUtil.isNoEmpty(CommonUtil.getEmail())) {
                    showChangePassWord();
                } else {
                    ToastUtil.show(getString(R.string.Please_perfect_user_information));
                }
                break;
            case R.id.set_cancel_accout_cv: // 注销账号
                // One confirm dialog is used for two actions: type 0 logs out through the
                // presenter and type 1 clears the cache.
                cancelAccout(getString(R.string.Determine_cancellation), 0);
                break;
            case R.id.set_update_user: // 账号信息设置
                startActivity(new Intent(this, UpdateAccountActivity.class));
                break;
            case R.id.set_check_version_cv: // 检查更新
                update();
                break;
            case R.id.set_clear_cache_cv: // 清除缓存
                cancelAccout(getString(R.string.clear_cache), 1);
                break;
        }
    }

    private void cancelAccout(String msg, final int type) {
        // A new dialog is built on every call and replaces the earlier reference.
        mCancelAccoutDialog = new CommonDialog(this, msg, getString(R.string.ensure), getString(R.string.cancel));
        mCancelAccoutDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                // type here is the method parameter, not the field of the same name.
                if (type == 1) {
                    clearCache();
                } else {
                    getPresenter().loginOut();
                }
            }

            @Override
            public void doCancel() {
            }
        });
        mCancelAccoutDialog.show();
    }

    public void showMessage() {
        setTitle(getString(R.string.Message_notification_Settings));

        mCurrPage = MESSAGE_TYPE;
        // A ViewStub has a parent only until it is inflated, so this block, including finding the
        // views and attaching listeners, runs once per activity.
        if (mImMessageSetVs.getParent() != null) {
            mImMessageSetVs.inflate();

            mMessageSetNotifiCv = findViewById(R.id.message_set_notifi_cv);
            mMessageSetNotifiCb = findViewById(R.id.message_set_notifi_cb);
            mMessageSetVoiceCv = findViewById(R.id.message_set_voice_cv);
            mMessageSetVoiceCb = findViewById(R.id.message_set_voice_cb);
            mMessageCvRl = findViewById(R.id.message_cv_rl);
            // 设置点击监听
            mMessageSetNotifiCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().changeImInform(mMessageSetNotifiCb.isChecked(), mMessageSetVoiceCb.isChecked(), 2);
                }
            });
            mMessageSetVoiceCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPresenter().changeImInform(mMessageSetNotifiCb.isChecked(), mMessageSetVoiceCb.isChecked(), 1);
                }
            });

            mMessageSetNotifiCb.setChecked(CommonUtil.acacheTakeMess());
            mMessageSetVoiceCb.setChecked(CommonUtil.acacheVoiceMess());
        }
        // These lines run on every visit. A stored value of 0 means enabled, so getDnd() == 0
        // shows the box as checked. They run after the values set inside the block above, so the
        // stored values decide what is shown.
        mMessageSetNotifiCb.setChecked(CommonUtil.getDnd() == 0);
        mMessageSetVoiceCb.setChecked(CommonUtil.getVoice() == 0);
        mSetMainCvLl.setVisibility(View.GONE);
        mMessageCvRl.setVisibility(View.VISIBLE);
    }

    public void showChangePassWord() {
        setTitle(getString(R.string.change_password));
        mCurrPage = CHANGE_PASSWORD_TYPE;
        // The stub is inflated and set up once; later visits only switch which panel is visible.
        if (mChangePasswordVs.getParent() != null) {
            mChangePasswordVs.inflate();
            mChangeConfirmPasswordEt = findViewById(R.id.change_confirm_password_et);
            mChangeAgainPasswordEt = findViewById(R.id.change_again_password_et);
            accountEt = findViewById(R.id.account_et);
            verifyCodeEt = findViewById(R.id.verify_code_et);
            verifyCodeBtn = findViewById(R.id.verify_code_btn);
            phoneRb = findViewById(R.id.phone_rb);
            emailRb = findViewById(R.id.email_rb);
            mChangeCommitBtn = findViewById(R.id.change_commit_btn);
            mChangeCvLl = findViewById(R.id.change_cv_ll);

            mChangeCommitBtn.setOnClickListener(this);
            verifyCodeBtn.setOnClickListener(this);

            // A radio button appears only for a contact method that exists. Phone wins when both
            // exist, and the account label shows the masked value.
            if (CommonUtil.isNoEmpty(CommonUtil.getPhone())) {
                phoneRb.setVisibility(View.VISIBLE);
            } else {
                phoneRb.setVisibility(View.GONE);
            }
            if (CommonUtil.isNoEmpty(CommonUtil.getEmail())) {
                emailRb.setVisibility(View.VISIBLE);
            } else {
                emailRb.setVisibility(View.GONE);
            }
            if (CommonUtil.isNoEmpty(CommonUtil.getPhone())) {
                phoneRb.setChecked(true);
                emailRb.setChecked(false);
                accountEt.setText(getString(R.string.phone_number_colon) + controlPhone(CommonUtil.getPhone()));
            } else {
                if (CommonUtil.isNoEmpty(CommonUtil.getEmail())) {
                    phoneRb.setChecked(false);
                    emailRb.setChecked(true);
                    accountEt.setText(getString(R.string.real_name_email_colon) + controlEmail(CommonUtil.getEmail()));
                }
            }

            // Selecting a type rewrites the label with that type's masked contact; unchecking
            // leaves the text as it is.
            phoneRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        accountEt.setText(getString(R.string.phone_number_colon) + controlPhone(CommonUtil.getPhone()));
                    }
                }
            });
            emailRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        accountEt.setText(getString(R.string.real_name_email_colon) + controlEmail(CommonUtil.getEmail()));
                    }
                }
            });
        }
        // mChangeCvLl is set by now, because the stub was either inflated above or on an earlier
        // visit.
        mSetMainCvLl.setVisibility(View.GONE);
        mChangeCvLl.setVisibility(View.VISIBLE);
    }

    public void showMain() {
        setTitle(getString(R.string.set));
        mCurrPage = SET_MAIN_TYPE;
        mSetMainCvLl.setVisibility(View.VISIBLE);
        // These panels may never have been inflated, so their containers can still be null here.
        if (mChangeCvLl != null) {
            mChangeCvLl.setVisibility(View.GONE);
        }
        if (mMessageCvRl != null) {
            mMessageCvRl.setVisibility(View.GONE);
        }
    }

    /**
     * Clears every input and both radio buttons, then returns to the main list. After this, a code
     * request or submit shows the select-account-type toast until the user picks a type again.
     */
    public void changePassword(int code, String msg, NetCommonEntity bean) {
        mChangeConfirmPasswordEt.setText("");
        mChangeAgainPasswordEt.setText("");
        accountEt.setText("");
        verifyCodeEt.setText("");
        phoneRb.setChecked(false);
        emailRb.setChecked(false);
        ToastUtil.show(getString(R.string.modify_successfully));
        showMain();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verify_code_btn: // 验证码按钮
                // Both actions below need a selected account type, because the phone or email to
                // use comes from the checked radio button.
                if (!phoneRb.isChecked() && !emailRb.isChecked()) {
                    ToastUtil.show(getString(R.string.Please_select_account_type));
                    return;
                }
                if (phoneRb.isChecked()) {
                    getPresenter().sendVerifyCode(CommonUtil.getPhone());
                } else {
                    getPresenter().sendEmailCode(CommonUtil.getEmail());
                }
                break;
            case R.id.change_commit_btn: // 修改提交按钮
                if (!phoneRb.isChecked() && !emailRb.isChecked()) {
                    ToastUtil.show(getString(R.string.Please_select_account_type));
                    return;
                }
                // The stored full value is sent, not the masked text shown in accountEt.
                String accountEtStr = "";
                if (phoneRb.isChecked()) {
                    accountEtStr = CommonUtil.getPhone();
                } else {
                    accountEtStr = CommonUtil.getEmail();
                }
                // Passes the new password, its confirmation, the account and the code in that
                // order; this method does no checks of its own beyond the account type.
                getPresenter().changePassword(mChangeConfirmPasswordEt.getText().toString(),
                        mChangeAgainPasswordEt.getText().toString(),
                        accountEtStr,
                        verifyCodeEt.getText().toString());
                break;
        }
    }

    public void changeImInform() {
        // Stores the opposite encoding of the box state: checked becomes 0 and unchecked becomes
        // 1. IMUtil.setMessage then applies the stored values.
        CommonUtil.setDnd((mMessageSetNotifiCb.isChecked() ? 0 : 1));
        CommonUtil.setVoice((mMessageSetVoiceCb.isChecked() ? 0 : 1));
        IMUtil.setMessage();
    }

    /**
     * Puts one box back to the given state after a failed change (type 2 is receiving messages,
     * anything else is sound), stores it with the same 0/1 encoding, and passes both states on
     * again.
     */
    public void changeImInformError(int type, boolean isChecked) {
        if (type == 2) {
            mMessageSetNotifiCb.setChecked(isChecked);
            CommonUtil.setDnd((mMessageSetNotifiCb.isChecked() ? 0 : 1));
        } else {
            mMessageSetVoiceCb.setChecked(isChecked);
            CommonUtil.setVoice((mMessageSetVoiceCb.isChecked() ? 0 : 1));
        }

        IMUtil.setMessage();
        CommonUtil.updateRongMessState(mMessageSetNotifiCb.isChecked(), mMessageSetVoiceCb.isChecked());
    }

    public void getCacheSize() throws Exception {
        // The size is computed right here on the calling thread; the stream only hands the
        // finished string to the main thread for display.
        String cacheSize = DataCleanManager.getCacheSize(getCacheDir());
        cacheSubscribe = Observable.just(cacheSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mCacheSizeTv.setText(s);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消后台版本检查任务
        AllenVersionChecker.getInstance().cancelAllMission(this);
        requestVersionListener = null;

        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
            mVerifyCodeTimer = null;
        }
    }

    @SuppressLint("CheckResult")
    public void clearCache() {
        // cleanInternalCache runs at once on the calling thread when the stream is built; only the
        // map step, which measures the size again after cleaning, runs on the io scheduler.
        mSubscribe = Observable.just(DataCleanManager.cleanInternalCache(this)).map(new Function<Boolean, String>() {
            @Override
            public String apply(Boolean aBoolean) throws Exception {
                return DataCleanManager.getCacheSize(getCacheDir());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mCacheSizeTv.setText(s);
                    }
                });
    }

    // 获取验证码通过
    public void getVerifyCodePass(boolean isPass) {
        // The timer runs for 60 s in 1 s ticks and is built only once, so repeated successes
        // restart the same countdown.
        if (mVerifyCodeTimer == null) {
            mVerifyCodeTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long l) {
                    if (verifyCodeBtn != null) {
                        verifyCodeBtn.setEnabled(false);
                        // The remaining milliseconds become whole seconds, for example 59000 ms
                        // shows as "59". The null check covers the time before the password panel
                        // has been inflated.
                        verifyCodeBtn.setText(String.format(getString(R.string.Sented), l / 1000 + ""));
                    }
                }

                @Override
                public void onFinish() {
                    if (verifyCodeBtn != null) {
                        verifyCodeBtn.setEnabled(true);
                        verifyCodeBtn.setText(getString(R.string.Retrieve_the_captcha));
                    }
                }
            };
        }
        if (isPass) {
            mVerifyCodeTimer.start();
        } else {
            // onFinish is called directly to enable the button again and restore its retry label.
            mVerifyCodeTimer.onFinish();
        }
    }

    public void sendVerifyCode() {
        getVerifyCodePass(true);
    }

    public void loginOut() {
        // The IM session is closed before the shared account-exit handling runs with the log-out
        // message.
        IMUtil.logout();
        CommonUtil.accountException(getString(R.string.log_out));
    }

    /**
     * 语言切换
     */
    public void showLanguage(String[] items) {
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(MySetActivity.this);
        // The copy index is final so each listener keeps its own index. Index 0 is Chinese, 1 is
        // English, and 2 (cancel) only closes the menu.
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            final int index = i;
            builder.addMenu(item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index == 0) {
                        switchLanguage("zh");
                    } else if (index == 1) {
                        switchLanguage("en");
                    }
                    // mBottomMenuDialog is read when the click happens, after create() below has
                    // set it, so each entry, cancel included, closes the current menu.
                    mBottomMenuDialog.dismiss();
                }
            });
        }
        mBottomMenuDialog = builder.create();
        mBottomMenuDialog.show();
    }

    private void switchLanguage(String language) {
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        // Any value other than "zh" is treated as English. The chosen code, CN or EN, is saved in
        // ACache under "language".
        if (language.equals("zh")) {
            // setLocale exists from API 17 onward; older versions assign the public locale field
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(Locale.CHINA);
            } else {
                config.locale = Locale.CHINA;
            }
            ACache.get().put("language", "CN");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(Locale.ENGLISH);
            } else {
                config.locale = Locale.ENGLISH;
            }
            ACache.get().put("language", "EN");
        }
        ToastUtil.show(getString(R.string.restarted));
        MyApplication.getInstance().updateLanguage();
        // The current Resources are updated at once, but the lines below restart the whole app
        // anyway.
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        // 延迟后重启应用使语言生效
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                    MySetActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(1);
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    RequestVersionListener requestVersionListener = new RequestVersionListener() {
        @Nullable
        @Override
        public UIData onRequestVersionSuccess(String result) {
            Log.d(TAG, "onRequestVersionSuccess: ");
            // Returning null means no update dialog is shown, which avoids a dialog on an activity
            // that is closing.
            if (isFinishing()) {
                return null;
            }
            Log.d(TAG, "onRequestVersionSuccess: 22222");

            UIData uiData = null;
            // Parses the JSON reply and offers a download only if the server version is higher
            // than the installed one. For example, installed 5 and server 6 builds the dialog
            // data, while 6 and 6 returns null silently. An empty reply shows the latest-version
            // toast instead.
            if (CommonUtil.isNoEmpty(result)) {
                Gson gson = new Gson();
                UpdateEntity entity = gson.fromJson(result, UpdateEntity.class);
                UpdateEntity.DataBean bean = entity.getData();
                if (bean != null && CommonUtil.getVersionCode(MyApplication.getInstance()) < bean.getVersion()) {
                    uiData = UIData.create().setDownloadUrl(bean.getUrl())
                            .setTitle(MyApplication.getInstance().getString(R.string.version_updating))
                            .setContent(bean.getContent());
                }
            } else {
                ToastUtil.show(MyApplication.getInstance().getString(R.string.It_the_latest_version));
            }
            return uiData;
        }

        @Override
        public void onRequestVersionFailure(String message) {
            // The failure message from the checker is shown to the user unchanged.
            ToastUtil.show(message);
        }
    };

    public void update() {
        HttpHeaders headers = new HttpHeaders();
        // The stored token goes in a "token" header, and the endpoint path is added to the same
        // base URL that Retrofit uses.
        headers.put("token", CommonUtil.acacheToken());
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setHttpHeaders(headers)
                .setRequestUrl(RetrofitUtil.getBaseUrl() + "app/user/getAppVersion")
                .request(requestVersionListener)
                .executeMission(MyApplication.getInstance());
    }

    public void apkInfo(ApkInfoBean bean) {

    }

    /**
     * Masks positions 3 to 6 if the string has more than 7 characters. For example, "12345678901"
     * becomes "123****8901" and "12345678" becomes "123****8"; 7 or fewer characters are returned
     * unchanged.
     */
    public String controlPhone(String phone) {
        int len = phone.length();
        if (len > 7) {
            return phone.substring(0, 3) + "****" + phone.substring(7, len);
        }
        return phone;
    }

    public String controlEmail(String email) {
        //中间替换
        String regex = "(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)";
        String replacement = "$1****$3$4";
        return email.replaceAll(regex, replacement);
    }

}
