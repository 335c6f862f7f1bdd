/*
 * Company-side profile tab that shows the company's logo, short name, certification state and a
 * horizontal contact list, and routes taps to other screens. Each onResume asks the presenter for
 * fresh company info and the auth list. The results are rendered by companyInfo and authList.
 * companyInfo also caches the auth status in mState. The certify-label click reads mState to
 * choose the type it passes on, and any certification screen opens only after storage permission
 * is granted.
 */
package com.meldanex.jobs.company.account.view;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseMvpFragment;
import com.meldanex.jobs.company.account.presenter.MyFragmentPresenter;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.util.ActivitySwitchUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.activity.my.MyCommonActivity;
import com.meldanex.jobs.view.activity.my.MySetActivity;
import com.meldanex.jobs.view.adapter.my.SeeAcceptAdapter;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 公司端我的信息
 */
public class MyFragment extends BaseMvpFragment<MyFragmentPresenter> {
    /**
     * Auth status cached by the last companyInfo call. It stays 0 until the first result arrives.
     * Only 0, 1, 3 and 4 have their own branches, and any other value falls through to the same
     * defaults as 0.
     */
    private int mState = 0;

    @BindView(R.id.my_name_tv)
    TextView myNameTv;
    @BindView(R.id.my_no_real_tv)
    TextView myNoRealTv;
    @BindView(R.id.my_confirm_name_tv)
    TextView myConfirmNameTv;
    @BindView(R.id.my_add_confirm_name_tv)
    TextView myAddConfirmNameTv;
    @BindView(R.id.my_icon_iv)
    ImageView myIconIv;
    @BindView(R.id.my_meal_iv)
    ImageView myMealIv;
    @BindView(R.id.my_meal)
    RelativeLayout myMeal;
    @BindView(R.id.my_order_iv)
    ImageView myOrderIv;
    @BindView(R.id.my_order_cv)
    RelativeLayout myOrderCv;
    @BindView(R.id.my_set_iv)
    ImageView mySetIv;
    @BindView(R.id.my_set_cv)
    RelativeLayout mySetCv;
    @BindView(R.id.my_about_iv)
    ImageView myAboutIv;
    @BindView(R.id.my_about_cv)
    RelativeLayout myAboutCv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter receives this list at construction, and later data reaches the adapter through
     * replaceData rather than through this field.
     */
    private List<SeeAcceptEntity.DataBean> seeAcceptList = new ArrayList<>();
    private SeeAcceptAdapter seeAcceptAdapter;

    @Override
    protected int setContentLayout() {
        return R.layout.frament_com_my;
    }

    @Override
    protected void initView() {
        // authList calls this adapter, so initView must have run before any data is delivered.
        seeAcceptAdapter = new SeeAcceptAdapter(getActivity(), seeAcceptList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(seeAcceptAdapter);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in obtainData means the header and list refresh every time the
        // user comes back, for example after finishing certification or editing details.
        getPresenter().companyInfo();
        getPresenter().authList();
    }

    @OnClick({R.id.my_meal, R.id.my_order_cv, R.id.my_set_cv, R.id.my_about_cv, R.id.my_name_tv, R.id.my_confirm_name_tv, R.id.my_add_confirm_name_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_name_tv://公司简称
                startActivity(new Intent(getActivity(), CompanyDetailActivity.class).putExtra("type", 1));
                break;
            case R.id.my_confirm_name_tv://认证实名
                // Maps the cached status to the authentication screen type. 1 becomes 6, 3 becomes
                // 4 and 4 becomes 5. 0, or an unlisted status such as 2, keeps the default 1.
                int type = 1;
                if (mState == 0) {
                    type = 1;
                } else if (mState == 1) {
                    type = 6;
                } else if (mState == 3) {
                    type = 4;
                } else if (mState == 4) {
                    type = 5;
                }
                rxPermissions(type);
                break;
            case R.id.my_add_confirm_name_tv://添加实名
                // Type 0 is the plain real-name entry listed in rxPermissions' comment.
                rxPermissions(0);
                break;
            case R.id.my_meal://我的套餐
                ActivitySwitchUtil.openNewActivity(getActivity(), DealActivity.class);
                break;
            case R.id.my_order_cv://企业信息
                ActivitySwitchUtil.openNewActivity(getActivity(), CompanyDetailActivity.class);
                break;
            case R.id.my_set_cv://设置
                startActivity(new Intent(getActivity(), MySetActivity.class).putExtra("type", 1).putExtra("usertype", 1));
                break;
            case R.id.my_about_cv://关于我们
                startActivity(new Intent(getActivity(), MyCommonActivity.class).putExtra("ActivityType",
                        888));
                break;
        }
    }

    /**
     * 获取用户信息
     *
     * @param bean
     */
    public void companyInfo(CompanyInfoEntity bean) {
        // bean.getData() must be non-null or this throws. A null account is handled as status 0
        // with placeholder logo and name.
        CompanyInfoEntity.DataBean.AccountBean account = bean.getData().getAccount();
        CompanyInfoEntity.DataBean data = bean.getData();
        mState = account == null ? 0 : account.getAuth_status();

        CommonUtil.setAuditStatus(mState);


        GlideUtil.loadImageView(this, account == null ? "" : account.getLogo(), myIconIv);
        myNameTv.setText(account == null ? getString(R.string.Fill_in_short_name) :
                CommonUtil.isNoEmpty(account.getShort_name()) ? account.getShort_name() :
                        getString(R.string.Fill_in_short_name));

        // For statuses 1, 3 and 4 the label gets the short name or an empty string and is hidden.
        // Every other status shows the no-real-name text.
        if (mState == 3 || mState == 1 || mState == 4) {
            myNoRealTv.setText(account == null ? getString(R.string.No_real_name) :
                    CommonUtil.isNoEmpty(account.getShort_name()) ?
                            account.getShort_name() : "");
            myNoRealTv.setVisibility(View.GONE);
        } else {
            myNoRealTv.setText(getString(R.string.No_real_name));
            myNoRealTv.setVisibility(View.VISIBLE);
        }

        // Re-reads both labels after they are set, so a placeholder name still forces the label
        // visible. For example, status 3 with an empty short name leaves the label visible with
        // empty text.
        String text = myNameTv.getText().toString().trim();
        String noreal = myNoRealTv.getText().toString().trim();
        if (text.equals(getString(R.string.Fill_in_short_name)) || noreal.equals(getString(R.string.No_real_name)))
            myNoRealTv.setVisibility(View.VISIBLE);
        else
            myNoRealTv.setVisibility(View.GONE);

        CommonUtil.setAuditStatus(mState);

        // Unknown statuses, such as 2, show the same "certify now" text as 0.
        myConfirmNameTv.setText(
                mState == 0 ? getString(R.string.Certification_immediately) :
                mState == 1 ? getString(R.string.check_pending) :
                        mState == 3 ? getString(R.string.certified_pass) :
                        mState == 4 ? getString(R.string.authentication_failure) : getString(R.string.Certification_immediately));
    }

    /**
     * 查看联系
     */
    public void authList(SeeAcceptEntity bean) {
        // A null data list becomes an empty one, so the adapter clears its rows instead of
        // failing.
        List<SeeAcceptEntity.DataBean> authLists = bean.getData() == null ? new ArrayList<>() : bean.getData();
        seeAcceptAdapter.replaceData(authLists);
    }

    public void rxPermissions(int type) {//0实名认证 1已注册企业选择认证 4企业认证审核通过重新申请 5企业认证审核未通过申请
        // Asks for write-storage permission before opening AuthenticationActivity with the given
        // type. A denial, an error or completion without a grant does nothing.
        new RxPermissions(getActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The emitted value is true only when the permission was granted.
                        if (aBoolean)
                            //添加实名
                            startActivity(new Intent(getActivity(), AuthenticationActivity.class).putExtra("type", type));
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
