/*
 * One activity that shows either an about-us page or a feedback form, chosen by the integer
 * ActivityType intent extra. For the about page, initView shows the about scroll view and
 * registers a load listener that asks the presenter for the about data. It then puts the load
 * layout into its loading state. userAbout fills the texts and logo from the result, and
 * userAboutError shows the error state. For feedback, the send button passes the typed text to the
 * presenter, and feedBack shows a success toast and clears the box.
 */
package com.meldanex.jobs.view.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.UserAboutEntity;
import com.meldanex.jobs.presenter.my.MyCommonPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

public class MyCommonActivity extends ToolbarBaseMvpActivity<MyCommonPresenter> {

    public static String TAG = "MyCommonActivity";

    /**
     * These are the values accepted in the ActivityType extra. They work as switch cases because
     * final int fields with constant initializers are compile-time constants.
     */
    private final int feedbackType = 999; // feedback
    private final int aboutType = 888; //aboutus

    @BindView(R.id.about_content_tv)
    TextView mAboutContentTv;
    @BindView(R.id.about_phone_tv)
    TextView mAboutPhoneTv;
    @BindView(R.id.about_email_tv)
    TextView mAboutEmailTv;
    @BindView(R.id.about_suggest_email_tv)
    TextView mAboutSuggestEmailTv;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.my_about_cv)
    ScrollView mMyAboutCv;
    @BindView(R.id.my_feedback_text_et)
    EditText mMyFeedbackTextEt;
    @BindView(R.id.my_feedback_btn)
    Button mMyFeedbackBtn;
    @BindView(R.id.my_feedback_cv)
    LinearLayout mMyFeedbackCv;

    @BindView(R.id.sdvLogo)
    ImageView sdvLogo;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvComplaintAdvice)
    TextView tvComplaintAdvice;
    @BindView(R.id.tvBusinessRelation)
    TextView tvBusinessRelation;

    private int mActivityType;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_common);
    }

    @Override
    protected void initView() {
        // Defaults to -1 when the extra is absent. Any value other than 888 or 999 matches no
        // case, which leaves the title and both panels as the layout declares them.
        mActivityType = getIntent().getIntExtra("ActivityType", -1);
        LogUtil.d(TAG, "initView - activityType: " + mActivityType);

        switch (mActivityType) {
            case aboutType:

                setTitle(getString(R.string.About_Us));
                mMyAboutCv.setVisibility(View.VISIBLE);
                mMyFeedbackCv.setVisibility(View.GONE);
                initAboutLoad();
                break;

            case feedbackType:
                setTitle(getString(R.string.feedback));
                mMyFeedbackCv.setVisibility(View.VISIBLE);
                mMyAboutCv.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * set about us load style
     */
    private void initAboutLoad() {
        // The network request lives in the listener, so it runs only when the load layout invokes
        // onLoad.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                // 加载网络数据
                getPresenter().userAbout();
            }
        });

        // 加载中
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * feedback success
     */
    public void feedBack() {
        ToastUtil.show(getString(R.string.Feedback_success));
        mMyFeedbackTextEt.setText("");
    }

    @OnClick(R.id.my_feedback_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_feedback_btn:
                // The text is sent as typed, with no trimming and no empty check here.
                String feedbackText = mMyFeedbackTextEt.getText().toString();
                getPresenter().feedBack(feedbackText);
                break;
        }
    }

    public void userAbout(UserAboutEntity userAboutEntity) {
        // 加载成功
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);

        UserAboutEntity.DataBean data = userAboutEntity.getData();

        if (data == null) {
            return;
        }

        mAboutContentTv.setText(data.getConnent());
        // A missing telephone or email is replaced by an empty string, so the formatted label
        // never shows the word null.
        mAboutPhoneTv.setText(String.format(getString(R.string.fix_phone), CommonUtil.isNoEmpty(data.getTelephone()) ? data.getTelephone() : ""));
        mAboutEmailTv.setText(String.format(getString(R.string.email_colon), CommonUtil.isNoEmpty(data.getEmail()) ? data.getEmail() : ""));
        mAboutSuggestEmailTv.setText(String.format(getString(R.string.email_colon), CommonUtil.isNoEmpty(data.getEmail1()) ? data.getEmail1() : ""));
        mCompanyNameTv.setText(CommonUtil.isNoEmpty(data.getDeclaration()) ? data.getDeclaration() : "");
        // The logo URL and the English declaration are used as returned, without the empty checks
        // applied to the fields above.
        GlideUtil.loadImageView(this, data.getLogo(), sdvLogo);
        tvDesc.setText(data.getDeclaration_en());
    }


    /**
     * fail load style
     */
    public void userAboutError() {
        // Switches the load layout to its error state. The about fields keep whatever they held
        // before.
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

}
