/*
 * Shows one applicant's resume summary: avatar, name, description, education, work years,
 * birthday, an optional intro video and a horizontal strip of icons. initData reads the resume id,
 * type, state and position id from the intent and registers a load listener that asks the
 * presenter for the resume. The presenter answers through resumeInfo or resumeInfoError. Tapping
 * "see detail" opens ApplicantResumeActivity for a result, and a returned state replaces mState,
 * so the next opening passes the updated value. Pausing or pressing back stops or closes the video
 * player first.
 */
package com.meldanex.jobs.company.work.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.work.presenter.ApplicantHomePresenter;
import com.meldanex.jobs.entity.ApplicantResumeEntity;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.my.AcceptAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class ApplicantHomeActivity extends ToolbarBaseMvpActivity<ApplicantHomePresenter> {
    @BindView(R.id.tvSeeDetail)
    TextView tvSeeDetail;
    /**
     * Used both as the request code when opening ApplicantResumeActivity and as the result code
     * that is accepted back.
     */
    private final int STATE_CODE = 111;
    @BindView(R.id.person_detail_cv_ll)
    LinearLayout mPersonDetailCvLl;
    @BindView(R.id.resume_icon_sdv)
    ImageView mResumeIconSdv;
    @BindView(R.id.resume_user_name_tv)
    TextView mResumeUserNameTv;
    @BindView(R.id.resume_real_name_type_btn)
    TextView mResumeRealNameTypeBtn;
    @BindView(R.id.resume_desc_tv)
    TextView mResumeDescTv;
    @BindView(R.id.work_type)
    TextView mWorkType;
    @BindView(R.id.resume_education_tv)
    TextView mResumeEducationTv;
    @BindView(R.id.resume_work_time_tv)
    TextView mResumeWorkTimeTv;
    @BindView(R.id.resume_birthday_tv)
    TextView mResumeBirthdayTv;
    @BindView(R.id.vcr_videoplayer)
    JZVideoPlayerStandard mVcrVideoplayer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.vcr_no_tv)
    TextView mVcrNoTv;

    private String mId;
    private ApplicantResumeEntity mResumeDetailEntity;
    /**
     * Each of these falls back to -1 when the intent lacks the matching extra.
     */
    private int type, mState, mPid;
    private String mContent;//正文
    /**
     * Backs the icon strip: the adapter is built on this list in initView, and resumeInfo fills
     * the list and hands it back to the adapter.
     */
    private List<SeeAcceptEntity.DataBean> seeAcceptList = new ArrayList<>();
    private AcceptAdapter seeAcceptAdapter;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_applicant_home);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.Resume_details));

        seeAcceptAdapter = new AcceptAdapter(this, seeAcceptList);
        // The horizontal orientation lays the icons out in a single scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(seeAcceptAdapter);
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("Id");
        type = getIntent().getIntExtra("type", -1);
        mState = getIntent().getIntExtra("state", -1);
        mPid = getIntent().getIntExtra("pid", -1);
        // Every load the layout triggers asks for the resume again, and the position id is sent as
        // text, so a missing pid goes out as "-1".
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().resumeInfo(mId, mPid + "");
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initEvent() {
    }

    @OnClick(R.id.tvSeeDetail)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSeeDetail:
                // Everything travels in one Bundle under the "bundle" extra. mResumeDetailEntity
                // is still null if this is tapped before resumeInfo has run.
                Bundle bundle = new Bundle();
                bundle.putSerializable("resumeBean", mResumeDetailEntity);
                bundle.putInt("state", mState);
                bundle.putInt("pid", mPid);
                bundle.putString("rid", mId);
                bundle.putString("content", mContent);
                bundle.putInt("type", type);
                startActivityForResult(new Intent(this, ApplicantResumeActivity.class).putExtra("bundle", bundle), STATE_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request code and result code are both 111 updates mState; any other
        // result, a cancel included, leaves it unchanged.
        if (requestCode == STATE_CODE && resultCode == STATE_CODE) {
            // If the returned intent has no "state" extra, mState becomes -1.
            mState = data.getIntExtra("state", -1);
        }
    }

    /**
     * Handles a successful resume response. It keeps the entity for the detail screen and switches
     * the load layout to SUCCESS before filling the views.
     */
    public void resumeInfo(ApplicantResumeEntity result) {
        this.mResumeDetailEntity = result;
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        ApplicantResumeEntity.DataBean data = result.getData();
        GlideUtil.loadImageView(getContext(), data.getAvatar(), mResumeIconSdv);
        // A name that fails the isNoEmpty check is shown as an empty string; the description and
        // birthday below follow the same rule.
        mResumeUserNameTv.setText(CommonUtil.isNoEmpty(data.getName()) ? data.getName() : "");
        mResumeDescTv.setText(CommonUtil.isNoEmpty(data.getDescribed()) ? data.getDescribed() : "");
        // CommonUtil.indexToString maps the education value onto these five labels, which run from
        // doctor down to other.
        String[] info = new String[]{getString(R.string.doctor), getString(R.string.master), getString(R.string.undergraduate_course), getString(R.string.junior_college), getString(R.string.other)};
        mResumeEducationTv.setText(getString(R.string.the_highest_education_background_colon) + CommonUtil.indexToString(data.getEducation(), info));
        // Work years are appended as received, e.g. a work year of 3 shows the label followed by 3.
        // A missing birthday shows the label alone.
        mResumeWorkTimeTv.setText(getString(R.string.working_years) + data.getWorkYear());
        mResumeBirthdayTv.setText(getString(R.string.birth_years_month) + (CommonUtil.isNoEmpty(data.getBirthday()) ? data.getBirthday() : ""));
        mContent = data.getContent();

        String video = data.getVideo();
        // When there is a video, the player is shown and the "no video" text hidden; otherwise the
        // reverse.
        if (CommonUtil.isNoEmpty(video)) {
            mVcrVideoplayer.setVisibility(View.VISIBLE);
            mVcrNoTv.setVisibility(View.GONE);
            initVideo(video, getString(R.string.applicant_vcr));
        } else {
            mVcrVideoplayer.setVisibility(View.GONE);
            mVcrNoTv.setVisibility(View.VISIBLE);
        }

        List<ApplicantResumeEntity.DataBean.InChinaListBean> inChinaList = mResumeDetailEntity.getData().getInChinaList();
        // An empty icon list hides the strip. Otherwise each item's icon is wrapped in a
        // SeeAcceptEntity.DataBean and appended to seeAcceptList, which then replaces the
        // adapter's data.
        if (CollectionUtil.isEmpty(inChinaList)) {
            recyclerView.setVisibility(View.GONE);
        } else {
            for (ApplicantResumeEntity.DataBean.InChinaListBean inChinaListBean : inChinaList) {
                seeAcceptList.add(new SeeAcceptEntity.DataBean(inChinaListBean.icon));
            }
            seeAcceptAdapter.replaceData(seeAcceptList);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化视频
     *
     * @param url    URL
     * @param title  String
     */
    public void initVideo(String url, String title) {
        // Sets up the player in normal window mode with the given title. Glide then loads a frame
        // from the same URL into the player's cover image, cropped to fill it.
        mVcrVideoplayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
        mVcrVideoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(url).into(mVcrVideoplayer.thumbImageView);
    }

    /**
     * The error text is ignored; the only effect is that the load layout switches to its error
     * state.
     */
    public void resumeInfoError(String result) {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    @Override
    public void onBackPressed() {
        // A back press the player consumes keeps this screen open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video whenever the screen loses the foreground.
        JZVideoPlayer.releaseAllVideos();
    }
}
