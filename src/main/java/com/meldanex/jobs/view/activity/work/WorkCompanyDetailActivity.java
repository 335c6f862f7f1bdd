/*
 * Shows a company's detail page: the header, a horizontal strip of certification icons, a map
 * link, a certification card and two tabs for basic information and open jobs. initData reads the
 * company id from the intent and registers a reload callback that asks the presenter for the
 * detail. The presenter answers through companyDetail or companyDetailError. companyDetail fills
 * the header, then asks the presenter for the position list and passes the same detail along, and
 * that request comes back through companyList into initTabVp. The coordinates and the
 * certification list saved by companyDetail are read later by the map and card click handlers.
 */
package com.meldanex.jobs.view.activity.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.AcceptListEntity;
import com.meldanex.jobs.entity.CompanyDetailEntity;
import com.meldanex.jobs.entity.CompanyListEntity;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.presenter.work.WorkDetailPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.CompanyAddressActivity;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.adapter.my.AcceptAdapter;
import com.meldanex.jobs.view.fragment.work.WorkDetailFragment;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 功能：搜索职位公司详情
 */


public class WorkCompanyDetailActivity extends ToolbarBaseMvpActivity<WorkDetailPresenter> {

    /**
     * Filled by WorkCompanyDetailActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.company_icon_iv)
    ImageView mCompanyIconIv;
    @BindView(R.id.company_name_tv)
    TextView mCompanyNameTv;
    @BindView(R.id.company_people_num_tv)
    TextView mCompanyPeopleNumTv;
    @BindView(R.id.company_location_tv)
    TextView mCompanyLocationTv;
    @BindView(R.id.company_accept_iv)
    ImageView mCompanyAcceptIv;
    @BindView(R.id.company_accept_tv)
    TextView mCompanyAcceptTv;
    @BindView(R.id.company_accept_cv)
    RelativeLayout mCompanyAcceptCv;
    @BindView(R.id.company_info_tl)
    TabLayout mCompanyInfoTl;
    @BindView(R.id.company_info_vp)
    ViewPager mCompanyInfoVp;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.company_name)
    TextView company_name;
    /**
     * Built in initView over the seeAcceptList instance, so changes to that list are what the
     * strip shows.
     */
    private AcceptAdapter seeAcceptAdapter;
    /**
     * Comes from the "comPanyId" extra; it is used for both the detail request and the position
     * list request.
     */
    private String mComPanyId;
    /**
     * Coordinates kept as strings from the detail; the location click needs both of them to be
     * non-empty.
     */
    private String mLatitude;
    private String mLongitude;
    /**
     * Holds exactly two pages, info then jobs, which are added once on the first initTabVp call.
     */
    private ArrayList<Fragment> mCompanFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mCompanAdapter;
    private WorkDetailFragment mInfoFragment;
    private WorkDetailFragment mJobFragment;
    /**
     * Titles in the same order as the fragments; set in initView, before initTabVp can read them.
     */
    private String[] mTabTitle;
    private TextView mAcceptNameTv;
    /**
     * Shared with seeAcceptAdapter; companyDetail appends one icon entry per certification.
     */
    private List<SeeAcceptEntity.DataBean> seeAcceptList = new ArrayList<>();
    /** The company's certifications, shown by the certification card. */
    private List<CompanyDetailEntity.DataBean.InChinaListBean> mInChinaList;


    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_company_info);
    }

    @Override
    protected void initView() {
        mTabTitle = new String[]{getString(R.string.basic_information), getString(R.string.job_vacancy)};
        setTitle(getString(R.string.Company_Details));
        seeAcceptAdapter = new AcceptAdapter(this, seeAcceptList);
        // A horizontal layout makes the certification icons a single scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(seeAcceptAdapter);
    }

    @Override
    protected void initData() {
        mComPanyId = getIntent().getStringExtra("comPanyId");
        // A missing or empty id goes straight to the error state and makes no request.
        if (CommonUtil.isNoEmpty(mComPanyId)) {
            // The reload callback re-requests the detail with the stored id, and the layout is put
            // into its loading state.
            getLoadLayout().setOnLoadListener(new OnLoadListener() {
                @Override
                public void onLoad() {
                    //重新加载
                    getPresenter().companyDetail(mComPanyId);
                }
            }).setLayoutState(LoadLayout.LOADING);
        } else {
            getLoadLayout().setLayoutState(LoadLayout.ERROR);
        }
    }

    @Override
    protected void initEvent() {

    }


    @OnClick({R.id.company_icon_iv, R.id.company_accept_cv, R.id.company_location_tv})
    public void onViewClicked(View view) {
        // company_icon_iv is wired for clicks, but its case does nothing.
        switch (view.getId()) {
            case R.id.company_icon_iv:
                break;
            case R.id.company_accept_cv:
                //验收人查看
                showCompanyAccept();
                break;
            case R.id.company_location_tv:
                //地图
                if (!(CommonUtil.isNoEmpty(mLongitude) && CommonUtil.isNoEmpty(mLatitude))) {
                    ToastUtil.show(getString(R.string.The_company_does_not_have_an_upload_address));
                    return;
                }
                // The coordinates are passed on as strings under "latitude" and "longitude".
                startActivity(new Intent(this, CompanyAddressActivity.class)
                        .putExtra("latitude", mLatitude)
                        .putExtra("longitude", mLongitude));
                break;
        }
    }


    /**
     * 初始tabvp
     */
    public void initTabVp(CompanyDetailEntity companyDetail, List<CompanyListEntity.DataBean> entity) {
        CompanyDetailEntity.DataBean data = companyDetail.getData();

        // The adapter doubles as an "already set up" marker: the first call creates fragment types
        // 1 and 2 and attaches the pager, and later calls push new data into the existing
        // fragments instead of adding more pages.
        if (mCompanAdapter == null) {
            mInfoFragment = WorkDetailFragment.newInstance(1, data, entity);
            mJobFragment = WorkDetailFragment.newInstance(2, data, entity);
            mCompanFragments.add(mInfoFragment);
            mCompanFragments.add(mJobFragment);

            mCompanAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mCompanFragments);
            mCompanAdapter.setTitleList(mTabTitle);
            mCompanyInfoVp.setAdapter(mCompanAdapter);
            // The tab labels come from the adapter's title list, so setTitleList must run before
            // this line.
            mCompanyInfoTl.setupWithViewPager(mCompanyInfoVp);
        } else {
            mInfoFragment.setCompanyInfo(data);
            mJobFragment.setJobList(entity);
        }
    }

    /**
     * 接收返回数据
     *
     * @param companyDetail
     */
    public void companyDetail(CompanyDetailEntity companyDetail) {
        // A null response or missing data shows the error state, where the reload callback can
        // retry.
        if (companyDetail == null || companyDetail.getData() == null) {
            getLoadLayout().setLayoutState(LoadLayout.ERROR);
            return;
        }
        List<CompanyDetailEntity.DataBean.InChinaListBean> inChinaList = companyDetail.getData().getInChinaList();
        // Saved even when null or empty, so showCompanyAccept always uses the latest response.
        mInChinaList = inChinaList;
        if (CollectionUtil.isEmpty(inChinaList)) {
            recyclerView.setVisibility(View.GONE);
        } else {
            // Only each certification's icon is carried into the strip; the names are used by
            // showCompanyAccept.
            for (CompanyDetailEntity.DataBean.InChinaListBean inChinaListBean : inChinaList) {
                seeAcceptList.add(new SeeAcceptEntity.DataBean(inChinaListBean.icon));
            }
            // The list passed in is the same instance the adapter was created with.
            seeAcceptAdapter.replaceData(seeAcceptList);
            recyclerView.setVisibility(View.VISIBLE);
        }


        CompanyDetailEntity.DataBean data = companyDetail.getData();
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        mLongitude = data.getLongitude();
        mLatitude = data.getLatitude();
        GlideUtil.loadImageView(this, data.getLogo(), mCompanyIconIv);
        mCompanyNameTv.setText(CommonUtil.isNoEmpty(data.getShort_name()) ? data.getShort_name() : "");

        // Size bands are ordered from the largest to the smallest; CommonUtil.indexToString picks
        // the label for the value returned by data.getScale().
        String[] scales = {getContext().getString(R.string.More_than_2000_people), getContext().getString(R.string.five_hundred_two_thousand_person),
                getContext().getString(R.string.two_hundred_five_hundred_person), getContext().getString(R.string.one_hundred_two_hundred_person),
                getContext().getString(R.string.fifty_one_hundred_person), getContext().getString(R.string.twenty_fifty_person),
                getContext().getString(R.string.twenty_people_here)
        };
        mCompanyPeopleNumTv.setText(CommonUtil.indexToString(data.getScale(), scales));
        mCompanyLocationTv.setText(CommonUtil.isNoEmpty(data.getAddress()) ? data.getAddress() : "");
        // The certification card is shown only once a detail has loaded, so the card can't be
        // clicked before mInChinaList is set.
        mCompanyAcceptCv.setVisibility(View.VISIBLE);
        //获取公司职位列表
        getPresenter().companyPositionList(mComPanyId, companyDetail);
        // String concatenation turns the full name into text, so a null value appears as the word
        // null.
        company_name.setText("" + data.getAllName());
    }

    /**
     * 错误数据
     *
     * @param msg
     */
    public void companyDetailError(String msg) {
        // msg is not shown; the page only switches to the error state.
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }


    /**
     * 职位列表
     */
    public void companyList(CompanyDetailEntity companyDetail, CompanyListEntity entity) {
        // The detail carried through the presenter is paired here with the job list from
        // entity.getData().
        initTabVp(companyDetail, entity.getData());
    }

    /**
     * 查看验收人
     */
    public void showCompanyAccept() {
        // Built fresh on each click from mInChinaList; if that is null, an empty list is still
        // sent and the screen still opens.
        ArrayList<AcceptListEntity> acceptList = new ArrayList<>();
        if (mInChinaList != null) {
            for (CompanyDetailEntity.DataBean.InChinaListBean inChinaListBean : mInChinaList) {
                AcceptListEntity accept = new AcceptListEntity();
                accept.setName(inChinaListBean.name);
                accept.setImg(inChinaListBean.icon);
                acceptList.add(accept);
            }
        }
        Bundle bundle = new Bundle();
        // The ArrayList goes in as a Serializable inside a Bundle stored under "bundle", so the
        // receiver must read "bundle" first and then "acceptList".
        bundle.putSerializable("acceptList", acceptList);
        startActivity(new Intent(this, AcceptDetailActivity.class).putExtra("bundle", bundle));
    }


}
