/*
 * Drives one of three account pages (registration, third-party account binding, or password
 * recovery), each held in its own ViewStub and inflated on demand. Which page is shown depends on
 * the type, phone-or-email flag and user id that newInstance stores in the arguments. initView
 * reads those arguments, and switchPage inflates the matching stub and wires its listeners. Button
 * clicks validate the fields locally, show inline error texts or toasts, and hand valid input to
 * the presenter. The presenter's results come back through the public callback methods, which show
 * toasts, start the sixty-second resend countdown, or ask the host LoginActivity to switch. The
 * mIsPhone flag decides throughout whether the account field is checked as a phone number or an
 * email address.
 */
package com.meldanex.jobs.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseMvpFragment;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.entity.RegisteEntity;
import com.meldanex.jobs.entity.SendVerifyCodeEntity;
import com.meldanex.jobs.presenter.LoginFragmentPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.activity.LoginActivity;
import com.meldanex.jobs.view.custom.DEditText;

import java.util.List;

/**
 * Acts as the click listener for every wired button and as the text watcher for the registration
 * account field.
 */
public class LoginFragment extends BaseMvpFragment<LoginFragmentPresenter> implements View.OnClickListener, TextWatcher {
    /**
     * Filled by LoginFragment_ViewBinding from the content layout; each stub holds one page until
     * it is inflated.
     */
    @BindView(R.id.register_account_vs)
    ViewStub mRegisterAccountVs;
    @BindView(R.id.bind_account_vs)
    ViewStub mBindAccountVs;
    @BindView(R.id.find_password_vs)
    ViewStub mFindPasswordVs;


    /**
     * The widget fields below stay null until their page's stub is inflated, so code for one page
     * may only touch that page's widgets.
     */
    Button mBindCommitBtn;//三方绑定手机
    Button mFindCommitBtn;//找回密码提交按钮
    Button mVerifyCodeBtn;
    Button mRegisterBtn;
    LinearLayout mRegisterAgreementCvLl;
    LinearLayout mRegisterCvLL;
    DEditText mVerifyCodeEt;
    DEditText mComfirmPasswordEt;
    DEditText mFindConfirmPasswordEt;
    DEditText mPasswordEt, mFindVerifyCodeEt, mBindAccountEt, mVerifiCodeEt, mFindAccountEt, mFindAgainPasswordEt;
    DEditText mAccountEt;
    /**
     * One timer shared by both countdown methods; it is created lazily and released in onDestroy.
     */
    private CountDownTimer mVerifyCodeTimer;

    TextView mRegisterAccountErrorTv, mRegisterVerifyErrorTv, mFindAccountErrorTv, mRegisterPasswordErrorTv;

    TextView mBindAccountErrorTv, mBindVerifyErrorTv, mFindVerifyErrorTv, mFindPasswordErrorTv;
    Button mFindVerifyCodeBtn, mVerifiCodeBtn;

    //用来区分是注册/找回密码/绑定
    public static final int BIND_ACCOUNT_TYPE = 1;
    public static final int FIND_PASSWORD_TYPE = 2;
    public static final int REGISTER_ACCOUNT_TYPE = 3;
    /**
     * switchPage has no case for this value, so passing it shows no page.
     */
    public static final int AGREEMENT_TYPE = 4;
    /**
     * Routed to the same binding page as BIND_ACCOUNT_TYPE.
     */
    public static final int BIND_PHONE_TYPE = 5;

    private int mCurrentType;///当前的type， 由type来切换其它的

    RadioButton mRgiFirm, mRgiPerson, bind_firm, bind_person;
    ImageView mAccountIv, mBindAccountIv, mFindAccountIv;
    private String currVerifyCode = ""; // 验证码

    /**
     * When true, the account field takes a phone number and SMS codes are requested; when false,
     * it takes an email address and email codes are requested.
     */
    private boolean mIsPhone = true;
    /**
     * Static, so the fast-click window is shared by every instance of this fragment.
     */
    private static long lastClickTime;
    /**
     * Taken from the arguments and sent to the presenter with the binding request.
     */
    private String userId = "";

    public LoginFragment() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_login;
    }

    /**
     * Packs the arguments that initView reads back; the keys here must match the ones used there.
     */
    public static LoginFragment newInstance(int type, boolean isPhone, String userid) {
        LogUtil.d(TAG, "newInstance : ");
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("isPhone", isPhone);
        args.putString("userId", userid);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Requires the arguments set by newInstance; with none, getArguments() is null and this
        // line throws.
        mCurrentType = getArguments().getInt("type");
        mIsPhone = getArguments().getBoolean("isPhone");
        userId = getArguments().getString("userId");
        switchPage();
    }

    //切换不同界面
    private void switchPage() {
        Log.d(TAG, "switchPage - mCurrentType: " + mCurrentType);
        // BIND_PHONE_TYPE falls through to the bind case, so types 1 and 5 share the binding page.
        switch (mCurrentType) {
            case BIND_PHONE_TYPE:
                //绑定手机，等于绑定
            case BIND_ACCOUNT_TYPE:
                showBind();
                break;
            case FIND_PASSWORD_TYPE:
                showFindPass();
                break;
            case REGISTER_ACCOUNT_TYPE:
                showRegister();
                break;
        }
    }

    //注册
    public void showRegister() {
        // A ViewStub has a parent only until it is inflated, because inflation replaces it in the
        // hierarchy. The lookups and listener wiring therefore run on the first call only, and
        // later calls just refresh the icon, hint and button text.
        if (mRegisterAccountVs.getParent() != null) {
            mRegisterAccountVs.inflate();
            mRegisterCvLL = findViewById(R.id.register_cv_ll);
            mAccountIv = findViewById(R.id.account_iv);
            mAccountEt = findViewById(R.id.account_et);

            // Only this field gets the space-stripping watcher; onTextChanged writes back to
            // mAccountEt directly.
            mAccountEt.addTextChangedListener(this);//监听空格

            mPasswordEt = findViewById(R.id.password_et);
            mComfirmPasswordEt = findViewById(R.id.comfirm_password_et);
            mVerifyCodeEt = findViewById(R.id.verify_code_et);
            mVerifyCodeBtn = findViewById(R.id.verify_code_btn);
            mRgiFirm = findViewById(R.id.rgi_firm);
            mRgiPerson = findViewById(R.id.rgi_person);
            mRegisterBtn = findViewById(R.id.register_btn);
            mRegisterAgreementCvLl = findViewById(R.id.register_agreement_cv_ll);
            mRegisterAccountErrorTv = findViewById(R.id.register_account_error_tv);
            TextView textView = findViewById(R.id.tvAgreement);
            // Html.fromHtml renders the font tag, colouring the contract name that follows the
            // plain prompt.
            String s = getString(R.string.Click_register_to_sign_up) + "<font color='#7bcde2'>" + getString(R.string.service_contract) + "</font>";
            textView.setText(Html.fromHtml(s));
            mRegisterPasswordErrorTv = findViewById(R.id.register_password_error_tv);
            mRegisterVerifyErrorTv = findViewById(R.id.register_verify_error_tv);

            mRegisterAgreementCvLl.setOnClickListener(this);
            mRegisterBtn.setOnClickListener(this);
            mVerifyCodeBtn.setOnClickListener(this);
        }
        // Runs on every call, so a changed mIsPhone is reflected even when the page was already
        // inflated.
        if (mIsPhone) {
            mAccountIv.setBackgroundResource(R.drawable.login_icon_phone);
            mAccountEt.setHint(getString(R.string.Enter_mobile_phone_number));
        } else {
            mAccountIv.setBackgroundResource(R.drawable.binding_icon_mail);
            mAccountEt.setHint(getString(R.string.Enter_email_account));
        }

        // These listeners are set again on each call, replacing the earlier ones; each one only
        // toasts which kind of account is being registered when its button becomes checked.
        mRgiFirm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ToastUtil.show(getString(R.string.registered_company_user));
                }
            }
        });
        mRgiPerson.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    ToastUtil.show(getString(R.string.registered_user));
                }
            }
        });

        // Chooses the submit button's label from the current type.
        if (mCurrentType == BIND_PHONE_TYPE) {
            mRegisterBtn.setText(getString(R.string.Immediately_binding));
        } else {
            mRegisterBtn.setText(getString(R.string.Immediately_registered));
        }
        mRegisterCvLL.setVisibility(View.VISIBLE);
    }


    //绑定
    public void showBind() {
        // Same one-time inflation guard as in showRegister.
        if (mBindAccountVs.getParent() != null) {
            mBindAccountVs.inflate();
            mBindAccountIv = findViewById(R.id.bind_account_iv);
            mBindAccountEt = findViewById(R.id.bind_account_et);
            mVerifiCodeEt = findViewById(R.id.verifi_code_et);
            mVerifiCodeBtn = findViewById(R.id.verifi_code_btn);
            mBindCommitBtn = findViewById(R.id.bind_commit_btn);
            mBindAccountErrorTv = findViewById(R.id.bind_account_error_tv);
            mBindVerifyErrorTv = findViewById(R.id.bind_verify_error_tv);
            bind_firm = findViewById(R.id.bind_firm);
            bind_person = findViewById(R.id.bind_person);

            mBindCommitBtn.setOnClickListener(this);
            bind_firm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        ToastUtil.show(getString(R.string.registered_company_user));
                    }
                }
            });
            bind_person.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        ToastUtil.show(getString(R.string.registered_user));
                    }
                }
            });
        }
        if (mIsPhone) {
            mBindAccountIv.setBackgroundResource(R.drawable.login_icon_phone);
            mBindAccountEt.setHint(getString(R.string.Enter_mobile_phone_number));
        } else {
            mBindAccountIv.setBackgroundResource(R.drawable.binding_icon_mail);
            mBindAccountEt.setHint(getString(R.string.Enter_email_account));
        }
    }

    //找回密码
    public void showFindPass() {
        // Same one-time guard; both the code button and the submit button of this page report to
        // onClick.
        if (mFindPasswordVs.getParent() != null) {
            mFindPasswordVs.inflate();
            mFindAccountIv = findViewById(R.id.find_account_iv);
            mFindAccountEt = findViewById(R.id.find_account_et);
            mFindVerifyCodeEt = findViewById(R.id.find_verify_code_et);
            mFindVerifyCodeBtn = findViewById(R.id.find_verify_code_btn);
            mFindConfirmPasswordEt = findViewById(R.id.find_confirm_password_et);
            mFindAgainPasswordEt = findViewById(R.id.find_again_password_et);
            mFindCommitBtn = findViewById(R.id.find_commit_btn);
            mFindAccountErrorTv = findViewById(R.id.find_account_error_tv);
            mFindVerifyErrorTv = findViewById(R.id.find_verify_error_tv);
            mFindPasswordErrorTv = findViewById(R.id.find_password_error_tv);
            mFindCommitBtn.setOnClickListener(this);
            mFindVerifyCodeBtn.setOnClickListener(this);
        }
        if (mIsPhone) {
            mFindAccountIv.setBackgroundResource(R.drawable.login_icon_phone);
            mFindAccountEt.setHint(getString(R.string.Enter_mobile_phone_number));
        } else {
            mFindAccountIv.setBackgroundResource(R.drawable.binding_icon_mail);
            mFindAccountEt.setHint(getString(R.string.Enter_email_account));
        }
    }


    @Override
    protected void obtainData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; the ids belong to different stubs, so only the ids of an inflated
        // page can arrive here.
        switch (view.getId()) {
            // The cast assumes the host is a LoginActivity; 555 is the code passed to its
            // showType.
            case R.id.register_agreement_cv_ll://跳转到注册服务协议
                ((LoginActivity) getActivity()).showType(555);
                break;
            case R.id.register_btn:
                registerClick();
                break;
            // The last argument is 0 for registration codes and 1 for password-recovery codes,
            // matching the type values that sendVerifyCode branches on.
            case R.id.verify_code_btn:
                if (mIsPhone)
                    getPresenter().sendVerifyCode(mAccountEt.getText().toString(), 0);
                else
                    getPresenter().sendEmailCode(mAccountEt.getText().toString(), 0);
                break;
            case R.id.verifi_code_btn:///绑定页面
                getPresenter().sendVerifyCode(mAccountEt.getText().toString(), 0);
                break;
            case R.id.find_verify_code_btn://获取验证码
                if (mIsPhone)
                    getPresenter().sendVerifyCode(mFindAccountEt.getText().toString(), 1);
                else
                    getPresenter().sendEmailCode(mFindAccountEt.getText().toString(), 1);

                break;
            case R.id.find_commit_btn://找回密码提交
                findPasswordClick();
                break;

            case R.id.bind_commit_btn://三方绑定手机号
                bindAccountClick();
                break;
        }
    }

    /**
     * 防止快速点击
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Returns true when less than 800 ms have passed since the last accepted click. A rejected
        // click leaves lastClickTime untouched, so the window is measured from the last accepted
        // click. Example: a click accepted at 1000 ms, then a click at 1500 ms (gap 500) is
        // rejected, and a click at 1900 ms (gap 900) is accepted and becomes the new reference. A
        // gap of zero or less also counts as accepted.
        if (0 < timeD && timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Counts accepted register clicks, and is used only in the debug log.
     */
    int index = 0;//点击注册按钮的次数

    /**
     * Checks every field before returning, so all inline errors are refreshed at once. The
     * account-type check comes after that, and the presenter is called only when the account,
     * passwords and type all pass. The verification code is sent without a local check.
     */
    private void registerClick() {
        // A rejected click returns before the counter or any field is touched.
        if (isFastDoubleClick())//防止快速点击
        {
            return;
        }
        index++;
        LogUtil.d(index + "--------------------------");
        String mobile = mAccountEt.getText().toString().trim();
        String password = mPasswordEt.getText().toString().trim();
        String confirmPassword = this.mComfirmPasswordEt.getText().toString().trim();
        String verifyCode = mVerifyCodeEt.getText().toString().trim();
        // accountVaild starts true and is cleared by a failed format check; otherVaild starts
        // false and is set only when both passwords are well formed and equal.
        boolean accountVaild = true, otherVaild = false;
        if (mIsPhone) {
            if (CommonUtil.isMobileNO(mobile)) {
                mRegisterAccountErrorTv.setVisibility(View.INVISIBLE);
            } else {
                accountVaild = false;
                mRegisterAccountErrorTv.setText(getString(R.string.Please_check_your_phone));
                mRegisterAccountErrorTv.setVisibility(View.VISIBLE);
            }
        } else {
            if (CommonUtil.isEmailNO(mobile)) {
                mRegisterAccountErrorTv.setVisibility(View.INVISIBLE);
            } else {
                accountVaild = false;
                mRegisterAccountErrorTv.setText(getString(R.string.check_your_email_account));
                mRegisterAccountErrorTv.setVisibility(View.VISIBLE);
            }
        }
        // A format failure in either entry shows the format message even when the two entries
        // match; equality is compared only once both are well formed.
        if ((CommonUtil.isPasswordNO(password) && CommonUtil.isPasswordNO(confirmPassword))) {
            if (password.equals(confirmPassword)) {
                mRegisterPasswordErrorTv.setVisibility(View.INVISIBLE);
                otherVaild = true;
            } else {
                mRegisterPasswordErrorTv.setText(getString(R.string.two_passwords_do_not_match));
                mRegisterPasswordErrorTv.setVisibility(View.VISIBLE);
            }
        } else {
            mRegisterPasswordErrorTv.setText(getString(R.string.check_password_format));
            mRegisterPasswordErrorTv.setVisibility(View.VISIBLE);
        }

        boolean statusFirm = mRgiFirm.isChecked();
        boolean statusPerson = mRgiPerson.isChecked();
        // Returning here skips the request but leaves the field errors set above on screen.
        if (!statusFirm && !statusPerson) {
            ToastUtil.show(getString(R.string.Please_select_your_registration_status_first));
            return;
        }

        if (accountVaild && otherVaild)//其他验证都没问题， 
        {
            // statusFirm tells the presenter whether a company account was chosen; when it is
            // false, the check above guarantees the person button is checked.
            getPresenter().registerAccount(mobile, password, verifyCode, mIsPhone, statusFirm);
        }
    }

    /**
     * 找回密码提交
     */
    public void findPasswordClick() {
        // Uses the same account check as registerClick. The password pair must be well formed and
        // equal for the request to go out, but that case updates no error text.
        String mobile = mFindAccountEt.getText().toString().trim();
        String newPassword = mFindAgainPasswordEt.getText().toString().trim();
        String confirmPassword = mFindConfirmPasswordEt.getText().toString().trim();
        String verify = mFindVerifyCodeEt.getText().toString().trim();
        boolean accountVaild = true, otherVaild = false;
        if (mIsPhone) {
            if (CommonUtil.isMobileNO(mobile)) {
                mFindAccountErrorTv.setVisibility(View.INVISIBLE);
            } else {
                mFindAccountErrorTv.setText(getString(R.string.Please_check_your_phone));
                mFindAccountErrorTv.setVisibility(View.VISIBLE);
                accountVaild = false;
            }
        } else {
            if (CommonUtil.isEmailNO(mobile)) {
                mFindAccountErrorTv.setVisibility(View.INVISIBLE);
            } else {
                mFindAccountErrorTv.setText(getString(R.string.check_your_email_account));
                mFindAccountErrorTv.setVisibility(View.VISIBLE);
                accountVaild = false;
            }
        }
        if (CommonUtil.isPasswordNO(newPassword) && CommonUtil.isPasswordNO(confirmPassword)) {
            if (newPassword.equals(confirmPassword)) {
                otherVaild = true;
            }
        }
        if (accountVaild && otherVaild) {
            // The new password sent comes from find_again_password_et; the other field serves only
            // as the confirmation.
            getPresenter().findPassword(mobile, newPassword, verify);
        }
    }

    /**
     * @Description: 绑定手机号， 点击事件
     * @param: []
     * @return: void
     */
    public void bindAccountClick() {
        String mobile = mBindAccountEt.getText().toString().trim();
        String verifyCode = mVerifiCodeEt.getText().toString().trim();
        // Checks only that the account and code are non-empty, not their format, and stops at the
        // first empty one with a toast.
        if (mIsPhone) {
            if (!CommonUtil.isNoEmpty(mobile)) {
                ToastUtil.show(getString(R.string.phone_number_cannot_empty));
                return;
            }
        } else {
            if (!CommonUtil.isNoEmpty(mobile)) {
                ToastUtil.show(getString(R.string.mailbox_cannot_be_empty));
                return;
            }
        }

        if (!CommonUtil.isNoEmpty(verifyCode)) {
            ToastUtil.show(getString(R.string.verification_code_cannot_empty));
            return;
        }
        // One of the two account-type buttons must be checked; bind_firm's state becomes the
        // company flag sent along with userId.
        if (bind_firm.isChecked() || bind_person.isChecked()) {
            getPresenter().threeBindPhone(userId, mobile, verifyCode, mIsPhone, bind_firm.isChecked());
        } else {
            ToastUtil.show(getString(R.string.Please_select_account_type));
        }

    }

    public void getVerifySucc(String msg, List<LoginEntity> dataObj) {

    }

    public void getVerifyError(int code, String errorMessage) {
    }

    /**
     * Type 1 starts the countdown on the password-recovery code button; any other value starts it
     * on the registration code button.
     */
    public void sendVerifyCode(SendVerifyCodeEntity data, int type) {
        if (type == 1) {//找回密码
            getVerifyCodePass(true, 1);
        } else {//注册
            getVerifyCode(true, 1);
        }
    }

    public void bindSucc(String dataObj, List<LoginEntity> dataObj1) {

    }

    public void bindError(int code, String msg) {
    }

    public void loginSucceed(BaseEntity dataObj) {
        ToastUtil.show(getString(R.string.login_successfully));
    }


    /**
     * Ignores code, msg and dataObj. After the toast it asks the host to switch with code 999,
     * guarded so that nothing happens when the fragment is detached or the host is another
     * activity.
     */
    public void register(int code, String msg, RegisteEntity dataObj) {
        ToastUtil.show(getString(R.string.registered_successfully));
        if (getActivity() != null) {
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).showType(999);
            }
        }
    }

    //找回密码succ
    public void findPassWordSucc() {
        // Same guarded switch to code 999 as after registration.
        ToastUtil.show(getString(R.string.modify_successfully));
        if (getActivity() != null) {
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).showType(999);
            }
        }
    }

    //获取验证码 60s
    public void getVerifyCodePass(boolean istiming, int Type) {

        // Whichever countdown method runs first creates the shared timer, and its ticks are tied
        // to that method's button; later calls to either method reuse it.
        if (mVerifyCodeTimer == null) {
            // Runs 60 s in total with one tick per second; onTick shows whole seconds left, so
            // 59999 ms remaining displays 59.
            mVerifyCodeTimer = new CountDownTimer(60000, 1000) {

                //     millisUntilFinished 还剩的毫秒数
                @Override
                public void onTick(long millisUntilFinished) {
                    mFindVerifyCodeBtn.setEnabled(false);
                    mFindVerifyCodeBtn.setText(String.format(getString(R.string.Sented), (millisUntilFinished / 1000) + ""));
                }

                @Override
                public void onFinish() {
                    mFindVerifyCodeBtn.setEnabled(true);
                    mFindVerifyCodeBtn.setText(getString(R.string.Retrieve_the_captcha));
                }
            };
        }
        // Passing false runs onFinish directly, re-enabling the button and restoring its label at
        // once.
        if (istiming)
            mVerifyCodeTimer.start();
        else
            mVerifyCodeTimer.onFinish();
    }

    /**
     * Same countdown as getVerifyCodePass, but it drives the registration page's code button.
     */
    public void getVerifyCode(boolean istiming, int Type) {

        if (mVerifyCodeTimer == null) {
            mVerifyCodeTimer = new CountDownTimer(60000, 1000) {

                //     millisUntilFinished 还剩的毫秒数
                @Override
                public void onTick(long millisUntilFinished) {
                    mVerifyCodeBtn.setEnabled(false);
                    mVerifyCodeBtn.setText(String.format(getString(R.string.Sented), (millisUntilFinished / 1000) + ""));
                }

                @Override
                public void onFinish() {
                    mVerifyCodeBtn.setEnabled(true);
                    mVerifyCodeBtn.setText(getString(R.string.Retrieve_the_captcha));
                }
            };
        }
        if (istiming)
            mVerifyCodeTimer.start();
        else
            mVerifyCodeTimer.onFinish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the page's buttons after destruction;
        // clearing the field lets a new timer be built if a countdown method runs again.
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
            mVerifyCodeTimer = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //监听输入，当输入的是空格则不变到输入框
        if (s.toString().contains(" ")) {
            // Splitting on spaces and joining the parts drops every space, so "138 0013" becomes
            // "1380013". setText triggers this listener again, but the new text contains no space,
            // so the recursion stops after one pass.
            String[] parts = s.toString().split(" ");
            String withoutSpaces = "";
            for (int i = 0; i < parts.length; i++) {
                withoutSpaces += parts[i];
            }
            mAccountEt.setText(withoutSpaces);
            // Puts the cursor where the edit began, which for a single typed space is just after
            // the preceding character.
            mAccountEt.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
