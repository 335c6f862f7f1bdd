/*
 * Hosts a one-to-one chat screen whose partner id and title come from the launching Intent's data
 * URI. Before the layout is set, it picks the input plugins: user type 1 gets the resume plugin,
 * and everyone else, or a chat with the fixed KEFU id, gets image and file. For user type 2
 * outside that id, it checks the remaining chat packages on each resume and shows a buy dialog
 * when none are left. After the first successful send it asks the presenter to update the package
 * count. The send listener is registered in initData and removed in onDestroy.
 */
package com.meldanex.jobs.view.activity.im;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.view.DealActivity;
import com.meldanex.jobs.entity.PackageNumberEntity;
import com.meldanex.jobs.presenter.work.SessionActivityPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.view.custom.CommonDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;

/**
 * 融云会话界面
 */

public class SessionActivity extends ToolbarBaseMvpActivity<SessionActivityPresenter> {


    @BindView(R.id.session_user_name_tv)
    TextView mSessionUserNameTv;
    @BindView(R.id.session_back)
    ImageView mSessionBack;
    private Intent mSessionIntent;
    private String mTitle, mTargetId;

    private CommonDialog mDialog;

    private boolean isSend = true;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {

        // The Intent must carry a data URI with a targetId parameter; if either is missing,
        // getData() or mTargetId.equals throws.
        mSessionIntent = getIntent();
        mTargetId = mSessionIntent.getData().getQueryParameter("targetId");
        mTitle = mSessionIntent.getData().getQueryParameter("title");


        // Example: user type 1 chatting with id "42" gets the resume plugin. The same user
        // chatting with the fixed KEFU id, or any user type 2, gets the image and file plugins.
        if (CommonUtil.acacheUserType() == 1 && !mTargetId.equals("KEFU155022752713489")) {
            IMUtil.setMyExtensionModule(mTargetId, true);

        } else {
            IMUtil.setMyExtensionModule(mTargetId, false);
        }
        setContentView(R.layout.activity_session);
    }

    @Override
    protected void initData() {
        // The listener is set on the IM library's shared instance, so onDestroy must clear it.
        RongIM.getInstance().setSendMessageListener(onSendMessageListener);

    }

    @Override
    protected void initView() {

        // The toolbar and status bar view are hidden because this layout provides its own title
        // text and back button.
        getToolbar().setVisibility(View.GONE);
        getStatuBarView().setVisibility(View.GONE);
        mSessionUserNameTv.setText(mTitle);



    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (CommonUtil.acacheUserType() == 2 && !mTargetId.equals("KEFU155022752713489")) {

            getPresenter().getPackageNumber();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the shared listener stops later sends from calling back into this destroyed
        // activity.
        RongIM.getInstance().setSendMessageListener(null);
        onSendMessageListener=null;
        super.onDestroy();
    }

    private RongIM.OnSendMessageListener onSendMessageListener = new RongIM.OnSendMessageListener() {
        // Returns each outgoing message unchanged after logging it.
        @Override
        public Message onSend(final Message message) {

            Log.d(TAG, "onSend: " + message.getContent());
            return message;
        }

        @Override
        public boolean onSent(final Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {


            // A null error code means the send succeeded; failed sends are only logged.
            if (sentMessageErrorCode == null) {

                // isSend allows only one package update per activity instance. It is cleared
                // before the presenter call, so later successful sends skip the update. While the
                // activity is finishing, the update is skipped and isSend stays true.
                if (isSend) {
                    //重置包数
                    if (!isFinishing()) {
                        if (CommonUtil.acacheUserType() == 2 && !mTargetId.equals("KEFU155022752713489")) {
                            Log.d(TAG, "onSend: " + "modifyPackageNumber");
                            isSend = false;
                            getPresenter().modifyPackageNumber();
                        }
                    }

                }

            }
            Log.d(TAG, "onSend: " + message.getContent() + "-" + "Error: " + sentMessageErrorCode);
            return false;
        }
    };

    @OnClick({R.id.session_user_name_tv, R.id.session_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.session_back:
                finish();
                break;
        }
    }

    /**
     * 购买聊天
     */
    public void realNameDialog() {
        // The dialog is built once and reused, and setCancelable(false) blocks dismissing it with
        // back. Buy opens DealActivity and leaves this chat open underneath; cancel closes the
        // chat.
        if (mDialog == null) {
            mDialog = new CommonDialog(this, getString(R.string.Number_chat), getString(R.string.buy), getString(R.string.cancel));
            mDialog.setCancelable(false);
            mDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {

                    startActivity(new Intent(SessionActivity.this, DealActivity.class));


                }

                @Override
                public void doCancel() {
                    finish();
                }
            });
        }
        mDialog.show();
    }


    /**
     * 获取包数
     *
     * @param packageNumberEntity
     */
    public void getPackageNumber(PackageNumberEntity packageNumberEntity) {

        // A count of zero or below means no chats are left: data 0 shows the buy dialog, while
        // data 1 does not.
        if (packageNumberEntity.getData() <= 0) {
            realNameDialog();
        }
    }

    @Override
    public boolean isImmersionBar() {
        return false;
    }
}
