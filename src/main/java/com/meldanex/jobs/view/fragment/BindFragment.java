/*
 * Lets a signed-in user bind either a phone number or an email address, chosen by the isPhone
 * argument. newInstance puts the mode and a LoginEntity into the arguments. initView reads them
 * back, takes the token from the entity and sets the matching icon and hint. The code button and
 * the commit button check the input and then ask the presenter to send a code or to bind the
 * account. sendVerifyCode starts a 60-second countdown on the code button. bindSucc writes the
 * account into the entity and hands it to BindPhoneActivity.
 */
package com.meldanex.jobs.view.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseMvpFragment;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.entity.SendVerifyCodeEntity;
import com.meldanex.jobs.presenter.BindFragmentPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.activity.BindPhoneActivity;
import com.meldanex.jobs.view.custom.DEditText;

import java.util.List;

public class BindFragment extends BaseMvpFragment<BindFragmentPresenter> implements View.OnClickListener, TextWatcher {

    @BindView(R.id.bind_account_iv)
    ImageView bindAccountIv;
    @BindView(R.id.bind_account_et)
    DEditText  bindAccountEt;
    @BindView(R.id.bind_commit_btn)
    Button     bindCommitBtn;
    @BindView(R.id.verifi_code_btn)
    Button     verifiyCodeBtn;
    private boolean mIsPhone = true;
    private static long lastClickTime = 0;
    private CountDownTimer mVerifyCodeTimer;
    @BindView(R.id.verifi_code_et)
    DEditText verifiyCodeEt;

    /**
     * Filled in initView from the LoginEntity, and sent with each bind request.
     */
    private String token = "";
    private LoginEntity bean;


    /**
     * Both values go into the arguments Bundle so that initView can read them back. This means the
     * fragment should be created here rather than with a bare constructor.
     */
    public static BindFragment newInstance(boolean isPhone, LoginEntity bean) {
        LogUtil.d(TAG, "newInstance : ");
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putBoolean("isPhone", isPhone);
        BindFragment fragment = new BindFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_bind;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        bindCommitBtn.setOnClickListener(this);
        verifiyCodeBtn.setOnClickListener(this);
        // Needs arguments from newInstance: bean and its data are dereferenced directly to get the
        // token.
        mIsPhone = getArguments().getBoolean("isPhone");
        bean = (LoginEntity) getArguments().getSerializable("bean");
        token = bean.getData().getToken();
        if (mIsPhone) {
            bindAccountIv.setBackgroundResource(R.drawable.login_icon_phone);
            bindAccountEt.setHint(getString(R.string.Enter_mobile_phone_number));

        } else {
            bindAccountIv.setBackgroundResource(R.drawable.binding_icon_mail);
            bindAccountEt.setHint(getString(R.string.Enter_email_account));

        }

    }

    @Override
    protected void obtainData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_commit_btn:
                bindAccountClick();
                break;
            case R.id.verifi_code_btn:
                if (mIsPhone) {
                    // Only the account is checked on this path, since the code field is not needed
                    // to request a code. The text is sent untrimmed.
                    if (!CommonUtil.isNoEmpty(bindAccountEt.getText().toString())) {
                        ToastUtil.show(getString(R.string.phone_number_cannot_empty));
                        return;
                    }
                } else {
                    if (!CommonUtil.isNoEmpty(bindAccountEt.getText().toString())) {
                        ToastUtil.show(getString(R.string.mailbox_cannot_be_empty));
                        return;
                    }
                }

                if (mIsPhone) {
                    getPresenter().sendVerifyCode(bindAccountEt.getText().toString(), 0);
                } else {
                    getPresenter().sendEmailCode(bindAccountEt.getText().toString(), 0);
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    /**
     * Creates the timer on first use and reuses it on later calls until onDestroy clears it.
     */
    public void getVerifyCodePass() {
        if (mVerifyCodeTimer == null) {
            mVerifyCodeTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    verifiyCodeBtn.setEnabled(false);
                    // millisUntilFinished / 1000 gives whole seconds, so 59500 ms shows as 59. The
                    // button stays disabled while the timer ticks.
                    verifiyCodeBtn.setText(String.format(getString(R.string.Sented), millisUntilFinished / 1000 + ""));
                }

                @Override
                public void onFinish() {

                    // Re-enables the button so that another code can be requested.
                    verifiyCodeBtn.setEnabled(true);
                    verifiyCodeBtn.setText(getString(R.string.Retrieve_the_captcha));

                }
            };
        }
        mVerifyCodeTimer.start();

    }


    public void bindAccountClick() {
        // Both inputs are trimmed, unlike on the code-request path, so surrounding spaces are not
        // sent with the bind request.
        String account = bindAccountEt.getText().toString().trim();
        String code = verifiyCodeEt.getText().toString().trim();
        //电话
        if (mIsPhone) {
            if (!CommonUtil.isNoEmpty(account)) {
                ToastUtil.show(getString(R.string.phone_number_cannot_empty));
                return;
            }

        } else {
            if (!CommonUtil.isNoEmpty(account)) {
                ToastUtil.show(getString(R.string.mailbox_cannot_be_empty));
                return;
            }
        }

        // The account is checked before the code, so an empty account is reported first.
        if (!CommonUtil.isNoEmpty(code)) {
            ToastUtil.show(getString(R.string.verification_code_cannot_empty));
            return;
        }

        if (mIsPhone) {

            getPresenter().bindPhone(account, code, token);
        } else {

            getPresenter().bindEmail(account, code, token);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the button after the fragment is destroyed.
        // Setting the field to null lets getVerifyCodePass build a fresh timer.
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
            mVerifyCodeTimer = null;
        }

    }

    /**
     * The entity and enableCode are not used; any call just starts the countdown.
     */
    public void sendVerifyCode(SendVerifyCodeEntity infoEntity, int enableCode) {
        getVerifyCodePass();

    }

    public void getVerifySucc(String data, List<LoginEntity> info) {

    }

    public void getVerifyError(int code, String msg) {

    }

    /**
     * Updates the same LoginEntity that initView read. The hosting activity must be a
     * BindPhoneActivity for the cast to succeed, and it receives the entity through startMain.
     */
    public void bindSucc(String account) {
        if (mIsPhone) {
            bean.getData().getObject().setPhone(account);
        } else {
            bean.getData().getObject().setEmail(account);
        }
        ((BindPhoneActivity) getActivity()).startMain(bean);


    }

    public void bindError(int code, String errorMessage) {


    }
}
