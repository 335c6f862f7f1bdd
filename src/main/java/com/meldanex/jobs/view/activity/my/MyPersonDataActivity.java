/*
 * Personal-profile screen that shows the user's avatar, nickname, sex, birthday, phone and email,
 * and switches one activity between five panels: the main list, a nickname editor, an avatar
 * viewer, and a phone or email binding form. It switches panels by toggling container visibility
 * and records the active one in mCurrPage. User actions go to MyPersonDataPresenter through
 * getPresenter(), and the public methods further down, such as userInfo, getNickName, changePhone
 * and changeHeadIcon, take results and update the views. mCurrPage is the shared state: the back
 * key, the toolbar's right text and the commit and code buttons all branch on it. One lazily
 * created CountDownTimer drives the verification-code button and is cancelled when the binding
 * form reopens or the activity is destroyed.
 */
package com.meldanex.jobs.view.activity.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.SendVerifyCodeEntity;
import com.meldanex.jobs.entity.UserEntity;
import com.meldanex.jobs.presenter.my.MyPersonDataPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.custom.DEditText;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * 个人资料页面
 */
public class MyPersonDataActivity extends ToolbarBaseMvpActivity<MyPersonDataPresenter> {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.person_icon_iv)
    ImageView mPersonIconIv;
    @BindView(R.id.person_user_name_tv)
    TextView mPersonUserNameTv;
    @BindView(R.id.person_user_name_cv)
    LinearLayout mPersonUserNameCv;
    @BindView(R.id.person_sex_tv)
    TextView mPersonSexTv;
    @BindView(R.id.person_sex_cv)
    RelativeLayout mPersonSexCv;
    @BindView(R.id.person_feeday_tv)
    TextView mPersonFeedayTv;
    @BindView(R.id.person_feeday_cv)
    RelativeLayout mPersonFeedayCv;
    @BindView(R.id.person_phone_num_tv)
    TextView mPersonPhoneNumTv;
    @BindView(R.id.person_phone_cv)
    RelativeLayout mPersonPhoneCv;
    @BindView(R.id.person_email_num_tv)
    TextView mPersonEmailNumTv;
    @BindView(R.id.person_email_cv)
    RelativeLayout mPersonEmailCv;
    @BindView(R.id.person_cv_ll)
    LinearLayout mPersonCvLL;
    @BindView(R.id.see_icon_iv)
    ImageView mSeeIconIv;
    @BindView(R.id.see_icon_cv_rl)
    RelativeLayout mSeeIconCvRl;
    @BindView(R.id.change_content_et)
    DEditText mChangeContentEt;
    @BindView(R.id.change_cv_ll)
    LinearLayout mChangeCvLl;
    @BindView(R.id.bind_commit_btn)
    Button mBindCommitBtn;
    @BindView(R.id.change_type_title_tv)
    TextView mChangeTypeTitleTv;
    @BindView(R.id.bind_account_iv)
    ImageView mBindAccountIv;
    @BindView(R.id.bind_account_et)
    DEditText mBindAccountEt;
    @BindView(R.id.verifi_code_et)
    DEditText mVerifiCodeEt;
    @BindView(R.id.verifi_code_btn)
    Button mVerifiCodeBtn;
    @BindView(R.id.bind_verify_error_tv)
    TextView mBindVerifyErrorTv;
    @BindView(R.id.bind_account_cv_ll)
    LinearLayout mBindAccountCvLl;
    @BindView(R.id.bind_account_error_tv)
    TextView mBindAccountErrorTv;
    /**
     * Container for the verification-code row; showPhoneAndEmail makes it visible for both the
     * phone and the email form.
     */
    @BindView(R.id.cvCode)
    LinearLayout cvCode;
    @BindView(R.id.codeIcon)
    ImageView codeIcon;
    @BindView(R.id.codeLine)
    View codeLine;

    /**
     * Page identifiers stored in mCurrPage; MAIN_TYPE is the starting value, so the activity opens
     * on the profile list.
     */
    public final int NAME_TYPE = 1;//昵称
    public final int ICON_TYPE = 2;//头像
    public final int PHONE_TYPE = 3;//手机
    public final int EMAIL_TYPE = 4;//邮箱
    public final int MAIN_TYPE = 5;//主页面

    /**
     * Passed through rxPermissions to the presenter's picker and matched again in onActivityResult
     * to recognise the avatar selection result.
     */
    private final int REQUEST_CODE_ICON = 122;
    private OptionsPickerView pvCustomOptions;//选择器
    /**
     * Null means no countdown exists; getVerifyCode creates it on demand, while showPhoneAndEmail
     * and onDestroy cancel it and reset it to null.
     */
    private CountDownTimer mVerifyCodeTimer;

    /**
     * 页面类型
     */
    public int mCurrPage = MAIN_TYPE;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_data);
        // The listener re-requests user info whenever the load layout asks for a load; userInfo or
        // userInfoError later replaces the LOADING state with SUCCESS or ERROR.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().userInfo();
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.personal_data));
        mBindCommitBtn.setText(getString(R.string.binding));
        // These views belong to the shared layout but are hidden on this screen.
        radioGroup.setVisibility(View.GONE);
        codeIcon.setVisibility(View.GONE);
        codeLine.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Sets the same reload listener again and shows LOADING until the presenter's user-info
        // result arrives.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().userInfo();
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initEvent() {
        // On any sub-panel the back key returns to the profile list instead of closing; only on
        // MAIN_TYPE does it finish the activity.
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                if (mCurrPage != MAIN_TYPE) {
                    showMain();
                } else {
                    finish();
                }
            }
        });
        // The right toolbar text is only given a label by showName and showIcon; showPhoneAndEmail
        // and showMain clear it, and on those pages a click matches neither branch.
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrPage == ICON_TYPE) {//头像
                    // Storage permission is requested first; the chosen picture comes back through
                    // onActivityResult under REQUEST_CODE_ICON.
                    rxPermissions(2, REQUEST_CODE_ICON);
                } else if (mCurrPage == NAME_TYPE) {//昵称
                    // The raw edit-text content is sent as is; getNickName is the method that
                    // writes a nickname into the list and returns to the main panel.
                    getPresenter().changeNickName(mChangeContentEt.getText().toString());
                }
            }
        });
    }

    /**
     * 昵称
     */
    public void showName() {
        setTitle(getString(R.string.change_nickname));
        setRightTitle(getString(R.string.ensure));
        // Each show method sets all four panel containers, so exactly one of list, editor, avatar
        // viewer or binding form is visible afterwards.
        mCurrPage = NAME_TYPE;
        mSeeIconCvRl.setVisibility(View.GONE);
        mPersonCvLL.setVisibility(View.GONE);
        mChangeCvLl.setVisibility(View.VISIBLE);
        mBindAccountCvLl.setVisibility(View.GONE);
    }

    /**
     * 头像
     */
    public void showIcon() {
        setTitle("");
        setTitle(getString(R.string.Look_picture));
        setRightTitle(getString(R.string.change_replace));
        mCurrPage = ICON_TYPE;
        mSeeIconCvRl.setVisibility(View.VISIBLE);
        mPersonCvLL.setVisibility(View.GONE);
        mChangeCvLl.setVisibility(View.GONE);
        mBindAccountCvLl.setVisibility(View.GONE);
    }

    /**
     * 绑定电话/邮箱
     *
     * @param isPhone true  电话
     *                false 邮箱
     */
    public void showPhoneAndEmail(boolean isPhone) {
        // Opening the form discards any running countdown and re-enables the code button, so
        // switching between phone and email does not carry a timer over; getVerifyCode then builds
        // a fresh one.
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
            mVerifyCodeTimer = null;
            mVerifiCodeBtn.setEnabled(true);
            mVerifiCodeBtn.setText(getString(R.string.get_code));
        }
        setTitle("");
        setRightTitle("");
        if (isPhone) {//电话
            setTitle(getString(R.string.Modify_phone));
            mCurrPage = PHONE_TYPE;
            cvCode.setVisibility(View.VISIBLE);
            mBindAccountIv.setBackgroundResource(R.drawable.login_icon_phone);
            mBindAccountEt.setHint(getString(R.string.Enter_mobile_phone_number));
        } else {//邮箱
            setTitle(getString(R.string.Modify_email));
            mCurrPage = EMAIL_TYPE;
            cvCode.setVisibility(View.VISIBLE);
            mBindAccountIv.setBackgroundResource(R.drawable.binding_icon_mail);
            mBindAccountEt.setHint(getString(R.string.Enter_email_account));
        }
        // Inputs are cleared so values typed for one account type do not appear in the other form.
        mBindAccountEt.setText("");
        mVerifiCodeEt.setText("");

        mSeeIconCvRl.setVisibility(View.GONE);
        mPersonCvLL.setVisibility(View.GONE);
        mChangeCvLl.setVisibility(View.GONE);
        mBindAccountCvLl.setVisibility(View.VISIBLE);
    }

    /**
     * 首页
     */
    public void showMain() {
        setTitle(getString(R.string.set));
        setTitle("");
        setRightTitle("");
        // Back on the list page the back key finishes the activity and the right toolbar text does
        // nothing.
        mCurrPage = MAIN_TYPE;
        mPersonCvLL.setVisibility(View.VISIBLE);
        mChangeCvLl.setVisibility(View.GONE);
        mBindAccountCvLl.setVisibility(View.GONE);
        mSeeIconCvRl.setVisibility(View.GONE);
    }

    /**
     * One handler serves the list rows, the avatar, and the binding form's commit and code
     * buttons.
     */
    @OnClick({R.id.bind_commit_btn, R.id.person_user_name_cv, R.id.person_sex_cv, R.id.person_feeday_cv,
            R.id.person_phone_cv, R.id.person_email_cv, R.id.person_icon_iv, R.id.verifi_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_icon_iv:
                showIcon();
                break;
            case R.id.person_user_name_cv:
                showName();
                break;
            case R.id.person_email_cv:
                showPhoneAndEmail(false);
                break;
            case R.id.person_phone_cv:
                showPhoneAndEmail(true);
                break;
            case R.id.person_feeday_cv:
                showTimeSele();
                break;
            case R.id.person_sex_cv:
                showSexSele();
                break;
            // Commit needs both a non-empty account and a non-empty code; PHONE_TYPE goes to
            // changeAccount with true, any other page to bindEmail, and an empty field shows the
            // matching prompt for the current page.
            case R.id.bind_commit_btn:
                if (CommonUtil.isNoEmpty(mBindAccountEt.getText().toString())) {
                    if (CommonUtil.isNoEmpty(mVerifiCodeEt.getText().toString())) {
                        if (mCurrPage == PHONE_TYPE) {
                            getPresenter().changeAccount(mBindAccountEt.getText().toString(), mVerifiCodeEt.getText().toString(), true);
                        } else {
                            getPresenter().bindEmail(mBindAccountEt.getText().toString(), mVerifiCodeEt.getText().toString());
                        }
                    } else {
                        ToastUtil.show(getString(R.string.import_verification_code));
                    }
                } else {
                    if (mCurrPage == PHONE_TYPE) {
                        ToastUtil.show(getString(R.string.Enter_mobile_phone_number));
                    } else {
                        ToastUtil.show(getString(R.string.Enter_email_account));
                    }
                }
                break;
            // Sends an SMS or email code depending on the page; the click itself does not start
            // the countdown, which begins only when sendVerifyCode calls getVerifyCode(true).
            case R.id.verifi_code_btn:
                if (CommonUtil.isNoEmpty(mBindAccountEt.getText().toString())) {
                    if (mCurrPage == PHONE_TYPE) {
                        getPresenter().sendVerifyCode(mBindAccountEt.getText().toString());
                    } else {
                        getPresenter().sendEmailCode(mBindAccountEt.getText().toString());
                    }
                } else {
                    if (mCurrPage == PHONE_TYPE) {
                        ToastUtil.show(getString(R.string.Enter_mobile_phone_number));
                    } else {
                        ToastUtil.show(getString(R.string.Enter_email_account));
                    }
                }
                break;
        }
    }

    /**
     * 选择性别
     */
    private void showSexSele() {
        // Hands the currently displayed sex text to the presenter's picker; returnSex receives the
        // selection.
        getPresenter().sexPicker(mPersonSexTv.getText().toString());
    }

    /**
     * 返回结果
     * 性别
     *
     * @param sex 选择的性别
     */
    public void returnSex(String sex) {
        // Forwards the chosen sex to the presenter; the label is only updated later by
        // changeSex(int, String, String).
        getPresenter().changeSex(sex);
    }

    /**
     * 选择时间
     */
    public void showTimeSele() {
        getPresenter().timePicker(false);
    }

    /**
     * 时间返回
     *
     * @param date 选择的日期
     * @param time 显示的时间
     */
    public void returnTime(Date date, String time) {
        // Converts milliseconds to whole seconds by integer division, e.g. 90,061,500 ms becomes
        // 90,061, and passes the display string alongside.
        getPresenter().changeBirthday(date.getTime() / 1000, time);
    }


    /**
     * 获取验证码  产生进度变化
     */
    public void getVerifyCode(boolean isGetCode) {
        // Created once with a 60,000 ms total and 1,000 ms ticks, then reused by later calls.
        if (mVerifyCodeTimer == null) {
            mVerifyCodeTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mVerifiCodeBtn.setEnabled(false);
                    // Shows whole seconds remaining, e.g. millisUntilFinished 59,987 gives 59, and
                    // keeps the button disabled while ticking.
                    mVerifiCodeBtn.setText(String.format(getString(R.string.Sented), "" + (millisUntilFinished / 1000)));
                }

                @Override
                public void onFinish() {
                    mVerifiCodeBtn.setEnabled(true);
                    mVerifiCodeBtn.setText(getString(R.string.Retrieve_the_captcha));
                }
            };
        }
        // True starts or restarts the countdown; false calls onFinish directly to re-enable the
        // button with the retry text immediately.
        if (isGetCode) {//开启计时
            mVerifyCodeTimer.start();
        } else {//恢复按钮
            mVerifyCodeTimer.onFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the avatar picker is handled; cancelled or other requests
        // fall through.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ICON) {
                // Only the first selected item is used.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = "";
                if (selectList.get(0).isCompressed()) {
                    path = selectList.get(0).getCompressPath();
                }
                // Falls back to the original path when the item is not compressed or its
                // compressed path is empty, then uploads that file.
                if (!CommonUtil.isNoEmpty(path)) {
                    path = selectList.get(0).getPath();
                }
                getPresenter().pushImage(new File(path));
            }
        }
    }

    /**
     * Writes the new nickname into the list and switches back to the main panel.
     */
    public void getNickName(int code, String msg, String nickName) {
        mPersonUserNameTv.setText(nickName);
        showMain();
    }

    /**
     * isPhone selects which label to update; a value that CommonUtil.isNoEmpty rejects clears the
     * label. It then confirms and returns to the list.
     */
    public void changePhone(int code, String msg, boolean isPhone, String phoneOrEmail) {
        if (isPhone) {//电话
            mPersonPhoneNumTv.setText(!CommonUtil.isNoEmpty(phoneOrEmail) ? "" : phoneOrEmail);
        } else {//邮箱
            mPersonEmailNumTv.setText(!CommonUtil.isNoEmpty(phoneOrEmail) ? "" : phoneOrEmail);
        }
        ToastUtil.show(getString(R.string.modify_successfully));
        showMain();
    }

    /**
     * Updates the label only and stays on the current panel.
     */
    public void changeSex(int code, String msg, String sex) {
        mPersonSexTv.setText(sex);
    }

    public void changeBirthday(int code, String msg, String timeStamp) {
        mPersonFeedayTv.setText(timeStamp);
    }

    /**
     * Loads the new URL into both the large viewer and the list avatar, then clears
     * PictureFileUtils' cache directory.
     */
    public void changeHeadIcon(String headIconUrl) {
        GlideUtil.loadImageView(MyPersonDataActivity.this, headIconUrl, mSeeIconIv);
        GlideUtil.loadImageView(MyPersonDataActivity.this, headIconUrl, mPersonIconIv);
        PictureFileUtils.deleteCacheDirFile(MyPersonDataActivity.this);
    }

    /**
     * Switches to SUCCESS before reading the data; only avatar, nickname, phone and email are
     * filled, and a null data block blanks the three text labels.
     */
    public void userInfo(UserEntity userEntity) {
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        UserEntity.DataBean data = userEntity.getData();
        if (data != null) {
            GlideUtil.loadImageView(MyPersonDataActivity.this, data.getAvatar_url(), mPersonIconIv);
            GlideUtil.loadImageView(MyPersonDataActivity.this, data.getAvatar_url(), mSeeIconIv);
            mPersonUserNameTv.setText(CommonUtil.isNoEmpty(data.getNickname()) ? data.getNickname() : "");
            mPersonPhoneNumTv.setText(CommonUtil.isNoEmpty(data.getPhone()) ? data.getPhone() : "");
            mPersonEmailNumTv.setText(CommonUtil.isNoEmpty(data.getEmail()) ? data.getEmail() : "");
        } else {
            mPersonUserNameTv.setText("");
            mPersonPhoneNumTv.setText("");
            mPersonEmailNumTv.setText("");
        }
    }

    /**
     * Shows the error state, whose reload goes through the OnLoadListener set in initData.
     */
    public void userInfoError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    /**
     * Second step of an avatar change: the uploaded path returned by pushImage is sent on to set
     * the head icon.
     */
    public void pushImg(String path) {
        getPresenter().changeHeadIcon(path);
    }

    public void pushImgError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Cancelling stops further ticks from touching the button after the activity is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
            mVerifyCodeTimer = null;
        }
    }

    /**
     * Starts the 60-second countdown whatever the payload holds.
     */
    public void sendVerifyCode(SendVerifyCodeEntity data) {
        getVerifyCode(true);
    }

    /**
     * Unlike changePhone, this confirms and updates the email label but stays on the binding form.
     */
    public void bindEmail(String email) {
        ToastUtil.show(getString(R.string.modify_successfully));
        mPersonEmailNumTv.setText(!CommonUtil.isNoEmpty(email) ? "" : email);
    }

    public void bindPhone() {
        ToastUtil.show(getString(R.string.modify_successfully));
    }

    /**
     * Asks for external-storage write permission and, only when granted, opens the presenter's
     * picture picker with the given type and request code; a denial or an error does nothing.
     */
    public void rxPermissions(final int type, final int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(MyPersonDataActivity.this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        if (value) {
                            getPresenter().startIconPicture(MyPersonDataActivity.this, type, requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
