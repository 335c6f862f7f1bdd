/*
 * Hosts the resume screens for one entry mode, read from the intent's "type" extra: picking a
 * resume to send for a position, sending one over IM chat, or viewing a resume's details. initView
 * reads the extras, and initFragment builds the fragments. showTypeFragment then shows one
 * fragment and sets the toolbar title and right-side buttons. mCurrType records the mode on screen
 * and drives both toolbar buttons and back handling. A resume is sent either through the presenter
 * with the position id or as a custom IM message to the intent's targetId, and the IM callback
 * toasts and finishes on success.
 */
package com.meldanex.jobs.view.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.presenter.work.WorkResumePresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.EditResumeInfoActivity;
import com.meldanex.jobs.view.fragment.work.WorkResumeDetailFragment;
import com.meldanex.jobs.view.fragment.work.WorkSendResumeFragment;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class WorkResumeActivity extends ToolbarBaseMvpActivity<WorkResumePresenter> {

    @BindView(R.id.resume_frame_layout)
    FrameLayout mResumeFrameLayout;

    /**
     * Set in initFragment, which must run before showTypeFragment because that method starts
     * transactions on it.
     */
    private FragmentManager mFragmentManager;

    /**
     * 1 发简历
     * 2 简历详细  -发简历
     * 3 我的简历
     * 4 查看简历
     * 5 IM 发简历
     */
    public static final int SEND_TYPE = 1, RESUME_TYPE = 2, MY_RESUME_TYPE = 3, SEE_RESUME_TYPE = 4, IM_SENDRESUME = 5;

    //判断 按钮
    public int mCurrType;

    /**
     * Created for every entry type, so it is non-null once initFragment has run.
     */
    private WorkResumeDetailFragment mWorkResumeDetailFragment;

    /**
     * Only created for SEND_TYPE and IM_SENDRESUME, and null in the other modes; showTypeFragment
     * checks for null to skip the hide/show transaction.
     */
    private WorkSendResumeFragment mWorkSendResumeFragment = null;

    /**
     * The mode the screen was opened in; back navigation returns to it before closing.
     */
    private int mIntentType;

    private String mResumeId,mPositionId;
    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_resume);
    }

    @Override
    protected void initView() {
        // A missing extra gives -1, which matches no constant and so takes the detail-only branch
        // in both initFragment and showTypeFragment.
        mIntentType = getIntent().getIntExtra("type", -1);
        mResumeId=getIntent().getStringExtra("resumeId");
        mPositionId=getIntent().getStringExtra("positionId");

        initFragment();
        showTypeFragment(mIntentType);

    }

    @Override
    protected void initEvent() {
        //返回 按键
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {

                // In send modes the user can switch to the detail view, so back first returns to
                // the entry mode and only finishes when that mode is already showing.
                if (mCurrType == mIntentType) {
                    finish();
                } else {
                    showTypeFragment(mIntentType);
                }
            }
        });

        //右上角 发送 还是 编辑
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In send modes this button sends the resume selected in the list; in
                // MY_RESUME_TYPE and RESUME_TYPE it opens the editor; in other modes it does
                // nothing.
                switch (mCurrType) {
                    case SEND_TYPE:
                    case IM_SENDRESUME:
                        if (mWorkSendResumeFragment == null || mWorkSendResumeFragment.getSelectorResume() == null) {
                            ToastUtil.show(getString(R.string.Please_select_resume));
                            return;
                        }
                        // Concatenating with "" turns the id into a String whatever its type.
                        String id="" + mWorkSendResumeFragment.getSelectorResume().getId();
                        String username=mWorkSendResumeFragment.getSelectorResume().getName();
                        if(IM_SENDRESUME==mCurrType){
                            imSendResume(username,id);
                        }else {
                            getPresenter().sendResume(id,mPositionId);
                        }
                        break;
                    case MY_RESUME_TYPE:
                    case RESUME_TYPE:
                        if (mWorkResumeDetailFragment != null) {
                            // putData runs first, then the "edit_resume" cache entry is read; a
                            // null entry shows a failure toast instead of opening
                            // EditResumeInfoActivity.
                            mWorkResumeDetailFragment.putData();
                            ResumeDetailEntity resumeDetailEntity = (ResumeDetailEntity) ACache.get().getAsObject("edit_resume");
                            if (resumeDetailEntity == null) {
                                ToastUtil.show(getString(R.string.Failed_get_resume));
                            } else {
                                startActivity(new Intent(WorkResumeActivity.this, EditResumeInfoActivity.class));
                            }
                        }
                        break;
                }
            }
        });
        getRightTwoTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts in RESUME_TYPE and IM_SENDRESUME, and sends the resume shown in the
                // detail fragment rather than a list selection.
                if(mCurrType==RESUME_TYPE||IM_SENDRESUME==mCurrType){
                    if (mWorkResumeDetailFragment != null) {

                        String id =mWorkResumeDetailFragment.getResumeId();
                        String username =mWorkResumeDetailFragment.getUserName();
                        if(IM_SENDRESUME==mCurrType){
                            imSendResume(username,id);
                        }else {
                            getPresenter().sendResume(id,mPositionId);
                        }
                    }else {
                        ToastUtil.show(getString(R.string.sending_failure));
                    }
                }
            }
        });
    }
    /*
    *   发送简历
    * */
    private void imSendResume(String name, String resumeId) {
        String targetId = getIntent().getStringExtra("targetId");
        // When the name fails CommonUtil.isNoEmpty, the cached user name is sent instead.
        if (!CommonUtil.isNoEmpty(name)) {
            name = CommonUtil.acacheUserName();
        }
        IMUtil.sendCustMessage(targetId, name, resumeId, mImMessCallback);
    }

    /**
     * Declared as the plain send callback but built as the media variant, whose attach, cancel and
     * progress hooks are left empty.
     */
    IRongCallback.ISendMessageCallback mImMessCallback =
            new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onSuccess(Message message) {
                    ToastUtil.show(getString(R.string.sending_succeed));
                    // Success closes the screen; onError below only toasts, leaving the user on
                    // the screen to try again.
                    finish();
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    ToastUtil.show(getString(R.string.sending_failure));

                }

                @Override
                public void onAttached(Message message) {
                }

                @Override
                public void onCanceled(Message message) {
                }

                @Override
                public void onProgress(Message message, int progress) {
                }
            };

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImMessCallback=null;
    }

    /**
     * The new id reaches the detail fragment the next time showTypeFragment runs its detail
     * branch.
     */
    public void setResumeId(String resumeId) {
        mResumeId = resumeId;
    }


    /**
     * 初始化fragment
     */
    public void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Send modes add both fragments to the same container under tags "1" and "2", and
        // showTypeFragment hides one of them; other modes replace the container's contents with
        // the detail fragment alone.
        if (mIntentType == SEND_TYPE||mIntentType ==IM_SENDRESUME) {//发送简历
            mWorkSendResumeFragment = new WorkSendResumeFragment();
            mWorkResumeDetailFragment = WorkResumeDetailFragment.newInstance(mResumeId);
            transaction.add(R.id.resume_frame_layout, mWorkSendResumeFragment, "1");
            transaction.add(R.id.resume_frame_layout, mWorkResumeDetailFragment, "2");
        } else {//添加详情
            mWorkResumeDetailFragment = WorkResumeDetailFragment.newInstance(mResumeId);
            transaction.replace(R.id.resume_frame_layout, mWorkResumeDetailFragment, "2");
        }
        // The hide/show transaction in showTypeFragment is committed after this one, so the
        // fragments are added before they are toggled.
        transaction.commit();
    }


    /**
     * Example: SEE_RESUME_TYPE (4) sets the details title, clears both right titles and, with no
     * send fragment, only passes mResumeId on; RESUME_TYPE (2) entered from a send mode clears the
     * right title, hides the send fragment and shows the details.
     */
    public void showTypeFragment(int type) {
        mCurrType = type;
        if (type == SEND_TYPE||type ==IM_SENDRESUME) {//发送简历
            setTitle(getString(R.string.Send_resume));
            setRightTitle(getString(R.string.ensure));
            setRightTwoTitle("");
            mFragmentManager.beginTransaction().hide(mWorkResumeDetailFragment).show(mWorkSendResumeFragment).commit();
        } else {
            setTitle(getString(R.string.Resume_details));
            if (type == SEE_RESUME_TYPE) {//查看简历
                setRightTitle("");
                setRightTwoTitle("");
            } else if (mCurrType == MY_RESUME_TYPE) {//我的简历
                setRightTwoTitle("");
                setRightTitle("");
            } else {
                // RESUME_TYPE and unknown types land here; the second right button keeps its
                // current text.
                setRightTitle("");
            }
            if (mWorkSendResumeFragment == null) {
                mWorkResumeDetailFragment.setResumeId(mResumeId);
            } else {
                mFragmentManager.beginTransaction().hide(mWorkSendResumeFragment).show(mWorkResumeDetailFragment).commit();
                mWorkResumeDetailFragment.setResumeId(mResumeId);

            }
        }
    }

    /**
     * 视频播放需要
     */
    @Override
    public void onBackPressed() {
        // If the video player handles the back press, the activity's own back handling is skipped.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video whenever the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    public void sendResume() {
        // Only shows a toast, without closing the screen as the IM success path does.
        ToastUtil.show(getString(R.string.Posted));
    }

}
