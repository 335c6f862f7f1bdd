/*
 * Shows one of two company pages, chosen by the "type" argument. INFO_TYPE shows the introduction
 * text, an image banner and comma-separated labels. JOB_TYPE shows the company's positions, and
 * tapping one opens its job detail. initView reads the arguments and calls switchPage.
 * setCompanyInfo and setJobList are public, so new data can be pushed in later. The banner plays
 * automatically only while the fragment is started and only on the info page.
 */
package com.meldanex.jobs.view.fragment.work;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseFragment;
import com.meldanex.jobs.entity.CompanyDetailEntity;
import com.meldanex.jobs.entity.CompanyListEntity;
import com.meldanex.jobs.util.BannerUtil;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.adapter.work.CompanyDetailJobAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class WorkDetailFragment extends BaseFragment {

    private static final String TAG = "WorkDetailFragment";
    /**
     * Type value for the company introduction page.
     */
    public static final int INFO_TYPE = 1;
    /**
     * Type value for the position list page.
     */
    public static final int JOB_TYPE = 2;

    @BindView(R.id.cvLabel)
    LinearLayout cvLabel;
    @BindView(R.id.info_pic_banner)
    Banner mBanner;
    @BindView(R.id.info_content_tv)
    TextView mInfoContentTv;
    @BindView(R.id.info_label_ll)
    LinearLayout mInfoLabelLl;
    @BindView(R.id.my_about_cv)
    NestedScrollView mMyAboutCv;
    @BindView(R.id.company_job_list_cv)
    LinearLayout mCompanyJobListCv;
    @BindView(R.id.company_job_list_rv)
    RecyclerView mCompanyJobListRv;

    /**
     * Any value other than INFO_TYPE or JOB_TYPE loads nothing and leaves both sections as the
     * layout defines them.
     */
    private int mCurrentType;
    private CompanyDetailEntity.DataBean mCompany;
    private List<CompanyListEntity.DataBean> mPositionList;
    private CompanyDetailJobAdapter mCompanyDetailJobAdapter;


    /**
     * positionList is cast to Serializable, so the caller must pass a list that implements it, or
     * the cast throws.
     */
    public static WorkDetailFragment newInstance(int type, CompanyDetailEntity.DataBean companyInfo, List<CompanyListEntity.DataBean> positionList) {
        LogUtil.d(TAG, "newInstance : ");
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("companyInfo", companyInfo);
        bundle.putSerializable("positionList", (Serializable) positionList);
        WorkDetailFragment workDetailFragment = new WorkDetailFragment();
        workDetailFragment.setArguments(bundle);
        return workDetailFragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_work_detail;
    }

    @Override
    protected void initView() {
        mCurrentType = getArguments().getInt("type");
        mCompany = (CompanyDetailEntity.DataBean) getArguments().getSerializable("companyInfo");
        // The unchecked cast relies on newInstance having stored a list of
        // CompanyListEntity.DataBean.
        mPositionList = (List<CompanyListEntity.DataBean>) getArguments().getSerializable("positionList");
        switchPage();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {

    }

    /**
     * 切换对应页面数据
     */
    private void switchPage() {
        switch (mCurrentType) {
            case INFO_TYPE://公司介绍
                mMyAboutCv.setVisibility(View.VISIBLE);
                mCompanyJobListCv.setVisibility(View.GONE);
                // Visibility is switched before the data is filled, so a null company still leaves
                // the info section visible under the no-data state.
                setCompanyInfo(mCompany);
                break;

            case JOB_TYPE://招聘信息
                setJobList(mPositionList);
                mMyAboutCv.setVisibility(View.GONE);
                mCompanyJobListCv.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    /**
     * 更新公司详情
     */
    public void setCompanyInfo(CompanyDetailEntity.DataBean companyInfo) {
        mCompany = companyInfo;
        // The null is still stored, and views filled by an earlier call keep their old text and
        // banner.
        if (companyInfo == null) {
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
        } else {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
            mInfoContentTv.setText(companyInfo.getIntroduce());
            // The banner is only started when the image string is non-empty.
            initBanner(companyInfo.getIntroduce_img());

            String companyLabel = companyInfo.getCompany_label();
            if (CommonUtil.isNoEmpty(companyLabel)) {
                cvLabel.setVisibility(View.VISIBLE);
                // Clearing first stops labels from piling up when this method is called again.
                mInfoLabelLl.removeAllViews();
                mInfoLabelLl.setVisibility(View.VISIBLE);
                // split drops trailing empty strings, so "A,B," gives two labels while "A,,B"
                // gives three, the middle one empty.
                String[] labels = companyLabel.split(",");
                for (String label : labels) {
                    TextView textView = new TextView(getActivity());
                    textView.setText(label);
                    // TextView.setTextSize takes scaled pixels; the padding below is in raw
                    // pixels.
                    textView.setTextSize(10);
                    textView.setTextColor(Color.parseColor("#FF4343"));
                    textView.setPadding(2, 2, 2, 2);
                    textView.setGravity(Gravity.CENTER);
                    textView.setMinWidth(getResources().getDimensionPixelSize(R.dimen.dp_28));
                    textView.setBackgroundResource(R.drawable.gsxq_icon_3);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Every label, the first included, gets the left margin, taken from a
                    // dimension resource in pixels.
                    layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    mInfoLabelLl.addView(textView, layoutParams);
                }
            } else {
                mInfoLabelLl.setVisibility(View.GONE);
                cvLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新招聘列表数据
     */
    public void setJobList(List<CompanyListEntity.DataBean> positionList) {
        mPositionList = positionList;
        // An empty or null list shows no-data and leaves the adapter's old rows in place.
        if (CollectionUtil.isEmpty(positionList)) {
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
        } else {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
            initAdapter(positionList);
        }
    }

    /**
     * The first call creates the adapter and attaches it with a vertical layout manager; later
     * calls only replace its data.
     */
    public void initAdapter(List<CompanyListEntity.DataBean> positionList) {
        if (mCompanyDetailJobAdapter == null) {
            mCompanyDetailJobAdapter = new CompanyDetailJobAdapter(getActivity(), positionList);
            // The tapped position's id is passed as a String under "jobId".
            mCompanyDetailJobAdapter.setOnWorkClickListener(new CompanyDetailJobAdapter.OnCompanyWorkClickListener() {
                @Override
                public void onCompanyWorkClick(CompanyListEntity.DataBean companyList) {
                    //切换至职位详情
                    startActivity(new Intent(getActivity(), WorkJobDetailActivity.class).putExtra("jobId", companyList.getId() + ""));

                }
            });
            mCompanyJobListRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mCompanyJobListRv.setAdapter(mCompanyDetailJobAdapter);

        } else {
            mCompanyDetailJobAdapter.replaceData(positionList);
        }
    }

    private void initBanner(String introduce_img) {
        if (CommonUtil.isNoEmpty(introduce_img)) {
            // Each comma-separated entry becomes one banner image, in order.
            String[] urls = introduce_img.split(",");
            //设置图片加载器
            mBanner.setImages(Arrays.asList(urls))
                .setImageLoader(new BannerUtil())
                .start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // mBanner is checked for null because the views may not be bound when this runs; autoplay
        // runs only on the info page.
        if ((mBanner) != null && mCurrentType == INFO_TYPE) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops autoplay under the same conditions that started it in onStart.
        if ((mBanner) != null && mCurrentType == INFO_TYPE) {
            mBanner.stopAutoPlay();
        }
    }

}
