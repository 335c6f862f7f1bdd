/*
 * Shows the profile page: a header with avatar, name and certification state, a horizontal strip
 * of certificate badges, an unread-message marker and entry points to the personal screens. Each
 * onResume asks this page's presenter for user info, the certificate list and the unread count,
 * and also asks the host MainActivity's presenter for the unread count. userInfo and authList fill
 * the header and strip from a user entity and a certificate entity, and unRead reads the count
 * held by MainActivity. userInfo keeps the account, whose audit status decides whether the resume
 * entry opens the resume screen or a prompt to get certified.
 */
package com.meldanex.jobs.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseMvpFragment;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.entity.UserEntity;
import com.meldanex.jobs.presenter.MyPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.view.activity.im.ImActivity;
import com.meldanex.jobs.view.activity.my.MyAcceptActivity;
import com.meldanex.jobs.view.activity.my.MyCollectActivity;
import com.meldanex.jobs.view.activity.my.MyCommonActivity;
import com.meldanex.jobs.view.activity.my.MyOrderActivity;
import com.meldanex.jobs.view.activity.my.MyPersonDataActivity;
import com.meldanex.jobs.view.activity.my.MyScoreActivity;
import com.meldanex.jobs.view.activity.my.MySendRecordActivity;
import com.meldanex.jobs.view.activity.my.MySetActivity;
import com.meldanex.jobs.view.activity.my.SeeAcceptActivity;
import com.meldanex.jobs.view.activity.work.WorkResumeActivity;
import com.meldanex.jobs.view.adapter.my.SeeAcceptAdapter;
import com.meldanex.jobs.view.custom.CommonDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseMvpFragment<MyPresenter> {

    @BindView(R.id.my_icon_sdv)
    ImageView mMyIconIv;
    @BindView(R.id.my_name_tv)
    TextView mMyNameTv;
    @BindView(R.id.my_no_real_tv)
    TextView mMyNoRealTv;
    @BindView(R.id.my_confirm_name_tv)
    TextView mMyConfirmNameTv;
    @BindView(R.id.my_love_cv)
    RelativeLayout mMyLoveCv;
    @BindView(R.id.my_order_cv)
    RelativeLayout mMyOrderCv;
    @BindView(R.id.my_record_cv)
    LinearLayout mMyRecordCv;
    @BindView(R.id.my_resume_cv)
    LinearLayout mMyResumeCv;
    @BindView(R.id.my_message_cv)
    LinearLayout mMyMessageCv;
    @BindView(R.id.my_score_v)
    RelativeLayout mMyScoreV;
    @BindView(R.id.my_about_cv)
    RelativeLayout mMyAboutCv;
    @BindView(R.id.my_feedback_cv)
    RelativeLayout mMyFeedbackCv;
    @BindView(R.id.my_set_cv)
    RelativeLayout mMySetCv;
    @BindView(R.id.my_add_confirm_name_tv)
    TextView mMyAddConfirmNameTv;
    /**
     * Replaced by a new dialog on each cancelAccout call.
     */
    private CommonDialog mCancelAccoutDialog;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SeeAcceptAdapter seeAcceptAdapter;

    @BindView(R.id.unreadIv)
    ImageView unreadIv;

    /**
     * Starts empty and is handed to the adapter in initView; later data arrives through
     * replaceData.
     */
    private List<SeeAcceptEntity.DataBean> seeAcceptList = new ArrayList<>();

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        // initEvent sets a listener on this adapter, so it must run after initView.
        seeAcceptAdapter = new SeeAcceptAdapter(getActivity(), seeAcceptList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(seeAcceptAdapter);
    }

    @Override
    protected void initEvent() {
        // A certificate badge opens the list of the user's certificates.
        seeAcceptAdapter.setOnSeeAcceptClickListener(entity -> startActivity(new Intent(getActivity(), SeeAcceptActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than in obtainData keeps the header and strip current each time
        // the page returns to the front.
        getPresenter().userInfo();
        getPresenter().authList();
        // The cast assumes the host is MainActivity; the null check covers a fragment that is not
        // attached.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).getPresenter().messageUnreadNumber();
        }
        getPresenter().messageUnreadNumber();
    }

    /**
     * Null until userInfo runs; a null account counts as status -1 for the resume entry and as 0
     * when stored through CommonUtil.setAuditStatus.
     */
    private UserEntity.DataBean.AccountBean account;

    /**
     * Left empty because onResume issues the requests.
     */
    @Override
    protected void obtainData() {
    }

    public void userInfo(UserEntity entity) {
        UserEntity.DataBean data = entity.getData();
        account = entity.getData().getAccount();
        GlideUtil.loadImageView(this, data.getAvatar_url(), mMyIconIv);
        mMyNameTv.setText(data.getNickname());
        // With no account the name line shows the no-real-name text instead of a name.
        mMyNoRealTv.setText(account == null ? getString(R.string.No_real_name) : account.getName());
        // Audit status maps 1 to in authentication, 3 to certified and 4 to failed; any other
        // value, such as 2, and a null account both show the certify-now text.
        mMyConfirmNameTv.setText(account != null ? account.getAudit_status() == 1 ? getString(R.string.in_authentication) : account.getAudit_status() == 3 ? getString(R.string.certified_pass) : account.getAudit_status() == 4 ? getString(R.string.authentication_failure) : getString(R.string.Certification_immediately) : getString(R.string.Certification_immediately));
        // Stores the status for use outside this page.
        CommonUtil.setAuditStatus(account == null ? 0 : account.getAudit_status());
        // The numeric id becomes a string, and a null or empty nickname or avatar is passed as an
        // empty string.
        IMUtil.setCurrentUserInfo(data.getId() + "", CommonUtil.isNoEmpty(data.getNickname()) ? data.getNickname() : "", CommonUtil.isNoEmpty(data.getAvatar_url()) ? data.getAvatar_url() : "");
    }


    /**
     * Does nothing, so the header keeps whatever it showed before the failed request.
     */
    public void userInfoError() {

    }

    @OnClick({R.id.my_icon_sdv, R.id.my_love_cv, R.id.my_order_cv, R.id.my_record_cv, R.id.my_resume_cv, R.id.my_score_v, R.id.my_about_cv, R.id.my_set_cv, R.id.my_add_confirm_name_tv, R.id.my_confirm_name_tv, R.id.my_feedback_cv, R.id.my_message_cv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_icon_sdv:
                //个人信息
                startActivity(new Intent(getActivity(), MyPersonDataActivity.class));
                break;
            case R.id.my_love_cv:
                // 我的收藏
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.my_order_cv:
                // 订单
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.my_record_cv:
                //我发布的
                startActivity(new Intent(getActivity(), MySendRecordActivity.class));
                break;
            case R.id.my_resume_cv:
                //我的简历
                int status = account != null ? account.getAudit_status() : -1;
                // Only status 3 opens the resume screen with type 3; a missing account (-1) or any
                // other status shows the certification prompt.
                if (status != 3) {
                    cancelAccout(3);
                } else {
                    startActivity(new Intent(getActivity(), WorkResumeActivity.class).putExtra("type", 3));
                }
                break;
            case R.id.my_message_cv:
                //我的消息
                startActivity(new Intent(getActivity(), ImActivity.class));
                break;
            case R.id.my_score_v:
                //我的积分
                startActivity(new Intent(getActivity(), MyScoreActivity.class));
                break;
            case R.id.my_add_confirm_name_tv:
                //增加认证人员
                startActivity(new Intent(getActivity(), MyAcceptActivity.class).putExtra("Type", 1));
                break;
            case R.id.my_confirm_name_tv:
                //我的认证名单
                startActivity(new Intent(getActivity(), MyAcceptActivity.class).putExtra("Type", 2));
                break;
            case R.id.my_about_cv:
                //关于我们
                startActivity(new Intent(getActivity(), MyCommonActivity.class).putExtra("ActivityType", 888));
                break;
            case R.id.my_feedback_cv:
                //投诉建议
                startActivity(new Intent(getActivity(), MyCommonActivity.class).putExtra("ActivityType", 999));
                break;
            case R.id.my_set_cv:
                //系统设置
                startActivity(new Intent(getActivity(), MySetActivity.class));
                break;
        }
    }


    public void authList(SeeAcceptEntity seeAcceptEntity) {
        // A null data field becomes an empty list, so the strip is cleared rather than left stale.
        List<SeeAcceptEntity.DataBean> list = seeAcceptEntity.getData() == null ? new ArrayList<>() : seeAcceptEntity.getData();
        seeAcceptAdapter.replaceData(list);
    }

    /**
     * Shows the marker when MainActivity holds a count above zero; INVISIBLE keeps its space in
     * the layout, and the null check skips a view that is not bound.
     */
    public void unRead() {
        if (getActivity() != null) {
            int unreadCount = ((MainActivity) getActivity()).getUnread();
            if (unreadIv != null) {
                unreadIv.setVisibility(unreadCount > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the certification prompt; confirming opens the certification list with Type 2, and
     * cancelling runs an empty callback.
     */
    private void cancelAccout(int type) {
        mCancelAccoutDialog = new CommonDialog(getActivity(), getString(R.string.Please_real_name_authentication), getString(R.string.ensure), getString(R.string.cancel));
        mCancelAccoutDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                startActivity(new Intent(getActivity(), MyAcceptActivity.class).putExtra("Type", 2));
            }

            @Override
            public void doCancel() {
            }
        });
        mCancelAccoutDialog.show();
    }

}
