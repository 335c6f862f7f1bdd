/*
 * Runs the company job search screen: it finds or picks a city, lets the user narrow results by
 * industry, education id and job type, and shows the results as three tabbed list pages. On start,
 * initView asks for location permission, and initData asks the presenter for job classes, which
 * come back in workJobClass to fill the industry tabs. A successful location fix goes through the
 * presenter to cityByName, which stores cityId and builds the first result pages. Every later
 * filter change goes through updateSearchList, which reads the shared fields cityId, mIndustryId,
 * index and mEduId plus the search box text.
 */
package com.meldanex.jobs.company.work.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.work.presenter.CompanyWorkSearchPresenter;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.LocateState;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.AddressUtil;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.activity.my.IndustryClassifyActivity;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.adapter.work.SearchTypeAdapter;
import com.meldanex.jobs.view.custom.CommonPopupWindow;
import com.meldanex.jobs.view.fragment.work.IndustrySearchClassifyFragment;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CompanyWorkSearchActivity extends ToolbarBaseMvpActivity<CompanyWorkSearchPresenter> implements TextView.OnEditorActionListener {
    @BindView(R.id.work_search_vocation_tv)
    TextView mWorkSearchVocationTv;
    @BindView(R.id.work_search_tv)
    TextView mWorkSearchTv;
    @BindView(R.id.work_search_type_tv)
    TextView mWorkSearchTypeTv;
    @BindView(R.id.work_search_type_rv)
    LinearLayout mWorkSearchTypeRv;
    @BindView(R.id.work_search_tb)
    TabLayout mWorkSearchTb;
    @BindView(R.id.work_search_vp)
    ViewPager mWorkSearchVp;
    @BindView(R.id.work_search_vocation_tb)
    TabLayout workSearchIndustryTb;
    @BindView(R.id.work_search_vocation_vp)
    ViewPager workSearchIndustryVp;
    @BindView(R.id.work_search_vocation_cv)
    LinearLayout workSearchIndustryCv;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvcancel)
    TextView tvcancel;
    @BindView(R.id.edContent)
    EditText edContent;
    @BindView(R.id.clear_industry)
    TextView clearIndustry;
    @BindView(R.id.loadLayout)
    LoadLayout loadLayout;
    @BindView(R.id.save_industry)
    TextView saveIndustry;
    @BindView(R.id.finish_iv)
    ImageView finish_iv;
    @BindView(R.id.cvContent)
    LinearLayout cvContent;

    /**
     * Kept between calls so showDownPop can skip building a second popup while one is visible, and
     * so a type click can dismiss it.
     */
    private CommonPopupWindow mPopupWindow;
    private AddressUtil.OnLocationStateListener onLocationState = null;
    /**
     * Always holds the three result pages built together. A non-empty list is what onEditorAction
     * takes as proof that results were already set up.
     */
    private ArrayList<Fragment> mCompanFragments = new ArrayList<>();
    private ArrayList<Fragment> mIndustryFragments = new ArrayList<>();
    private String[] mTabTitle;
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    /**
     * Stays null until cityByName or the city picker sets it, so pages built before then get a
     * null city.
     */
    private String cityId;
    /**
     * Starts as "" and is replaced by the value the industry picker returns.
     */
    private String mEduId = "";
    /**
     * Position picked in the type popup, where 0 is the first entry, the "all" item.
     */
    private int index = 0;
    private String mIndustryId;//行业id
    private String mIndustryName;//行业名称
    private MyFragmentPagerAdapter mIndustryAdapter;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_search);
    }

    @Override
    protected void initView() {
        // Titles match the pages by position: the first tab shows the page built with "" as its
        // second argument, the next two "1" and "2".
        mTabTitle = new String[]{getString(R.string.defaults),
                getString(R.string.emolument),
                getString(R.string.newest)};
        // The search text passed in the intent fills the box, so the first page build uses it as
        // the query.
        cvContent.setVisibility(View.VISIBLE);
        String stringExtra = getIntent().getStringExtra("searchContent");
        edContent.setOnEditorActionListener(this);
        edContent.setText(stringExtra);
        getToolbar().setVisibility(View.GONE);
        // Starts with the industry panel hidden and an empty label.
        showIndustryType(false, "");

        //获取权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // Whether permission is granted or not, the same reload listener that calls startLocation
        // is installed and the layout goes to LOADING. So a location attempt is set up either way.
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            loadLayout.setOnLoadListener(new OnLoadListener() {
                                @Override
                                public void onLoad() {
                                    startLocation();
                                }
                            });
                            loadLayout.setLayoutState(LoadLayout.LOADING);
                        } else {
                            loadLayout.setOnLoadListener(new OnLoadListener() {
                                @Override
                                public void onLoad() {
                                    startLocation();
                                }
                            });
                            loadLayout.setLayoutState(LoadLayout.LOADING);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void initData() {
        // The reply arrives in workJobClass.
        getPresenter().workJobClass();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.finish_iv, R.id.work_search_vocation_tv, R.id.work_search_type_rv, R.id.tvCity, R.id.tvcancel, R.id.clear_industry, R.id.save_industry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_iv:
                finish();
                break;
            case R.id.tvCity:
                Intent cityIntent = new Intent(this, CityActivity.class);
                // The chosen city returns in onActivityResult, which acts only when both this
                // request code and LOCATION_RESULT match.
                startActivityForResult(cityIntent, ComConstant.WORK_SEARCH_LOCATION_REQUEST);
                break;
            case R.id.tvcancel:
                finish();
                break;
            case R.id.work_search_type_rv:
                showDownPop(mWorkSearchTypeRv);
                break;

            case R.id.work_search_vocation_tv:
                Intent industryIntent = new Intent(this, IndustryClassifyActivity.class).putExtra("type", 1);
                // onActivityResult only acts on this request when the result code is 995.
                startActivityForResult(industryIntent, 993);
                break;
        }
    }


    /**
     * Builds the listener once, until onDestroy clears onLocationState; each call, such as the
     * error layout's reload, starts location again with it.
     */
    public void startLocation() {
        if (onLocationState == null) {
            onLocationState = new AddressUtil.OnLocationStateListener() {
                @Override
                public void onLocationStateListener(int state, String msg, AMapLocation amapLocation) {
                    // On SUCCESS the place name goes to the presenter to be turned into a city id.
                    // For any other state the message is shown in the city label instead.
                    if (state == LocateState.SUCCESS) {
                        getPresenter().cityByName(msg, true);
                    } else {
                        tvCity.setText(msg);
                    }
                    // FAILURE switches to the error layout, whose reload calls startLocation
                    // again.
                    if (state == LocateState.FAILURE) loadLayout.setLayoutState(LoadLayout.ERROR);
                    // The city button is disabled only while LOCATING, so the picker can't be
                    // opened during a fix.
                    if (state == LocateState.LOCATING)
                        tvCity.setEnabled(false);
                    else tvCity.setEnabled(true);
                }
            };
        }
        AddressUtil.INSTANCE.setOnLocationListener(onLocationState).startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener from the shared AddressUtil instance and clears the field. A later
        // startLocation would then build a fresh listener.
        if (onLocationState != null) {
            AddressUtil.INSTANCE.removeLocationListener();
            onLocationState = null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ComConstant.WORK_SEARCH_LOCATION_REQUEST && resultCode == ComConstant.LOCATION_RESULT) {
            String cityName = data.getStringExtra("CityName");
            // cityId is stored before updateLocation, because the page rebuild reads the field.
            cityId = data.getStringExtra("CityId");
            updateLocation(cityName, cityId);
        }

        if (requestCode == 993 && resultCode == 995) {
            mIndustryName = data.getStringExtra("multiName");
            mIndustryId = data.getStringExtra("keyId");
            // All three picker values are stored first, since updateIndustry rebuilds the pages
            // from these fields.
            mEduId = data.getStringExtra("eduId");
            updateIndustry();
        }
    }

    /**
     * Sets the label, then rebuilds through updateIndustry. The rebuild takes the city from the
     * cityId field, which callers set beforehand.
     */
    public void updateLocation(String cityName, String Id) {
        tvCity.setText(cityName);
        updateIndustry();
    }

    /**
     * First build of the result pages, reached from cityByName after a located city. It always
     * makes a new adapter and turns the load layout to SUCCESS so the pages show.
     */
    public void initSearchList() {
        String searchContent = edContent.getText().toString();
        mCompanFragments.clear();
        mCompanFragments.add(CompanyWorkSearchListFragment.newInstance(cityId, "", searchContent, mIndustryId, index, mEduId));
        mCompanFragments.add(CompanyWorkSearchListFragment.newInstance(cityId, "1", searchContent, mIndustryId, index, mEduId));
        mCompanFragments.add(CompanyWorkSearchListFragment.newInstance(cityId, "2", searchContent, mIndustryId, index, mEduId));
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mCompanFragments);
        mMyFragmentPagerAdapter.setTitleList(mTabTitle);
        // A limit of 3 keeps all three pages alive while the user switches tabs.
        mWorkSearchVp.setOffscreenPageLimit(3);
        mWorkSearchVp.setAdapter(mMyFragmentPagerAdapter);
        mWorkSearchTb.setupWithViewPager(mWorkSearchVp);
        loadLayout.setLayoutState(LoadLayout.SUCCESS);
    }

    /**
     * Builds a five-item job type list. Picking item n stores n in index, shows its text in the
     * type label and rebuilds the pages. For example, picking the third item sets index to 2.
     */
    public void showDownPop(View view) {
        LinearLayout mWorkSearchRv = (LinearLayout) View.inflate(this, R.layout.layout_search_type_rv, null);
        RecyclerView rv = mWorkSearchRv.findViewById(R.id.work_search_rv);
        ArrayList<String> datas = new ArrayList<>();
        datas.add(getString(R.string.all));
        datas.add(getString(R.string.full_time));
        datas.add(getString(R.string.part_time_job));
        datas.add(getString(R.string.internship));
        datas.add(getString(R.string.inchina_approve));
        SearchTypeAdapter searchTypeAdapter = new SearchTypeAdapter(this, datas);
        searchTypeAdapter.setSearchTypeClickListener(new SearchTypeAdapter.OnSearchTypeClickListener() {
            @Override
            public void onSearchTypeClick(String keyWorld, int position) {
                mWorkSearchTypeTv.setText(keyWorld);
                index = position;
                updateSearchList();

                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Scrolling is turned off, so the list only shows what fits in the fixed popup height.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(searchTypeAdapter);
        //如果已经显示，return;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        // The popup takes the type row's width, so it drops down aligned under that row.
        mPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(mWorkSearchRv)
                .setWidthAndHeight(mWorkSearchTypeRv.getWidth(), getResources().getDimensionPixelSize(R.dimen.dp_174))
                .setAnimationStyle(R.style.AnimDown)
                .setOutsideTouchable(true)
                .create();
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * Sets the industry label and shows or hides the industry panel.
     */
    public void showIndustryType(boolean isShow, String industryName) {
        mWorkSearchVocationTv.setText(industryName);
        if (isShow)
            workSearchIndustryCv.setVisibility(View.VISIBLE);
        else
            workSearchIndustryCv.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String inputContent = v.getText().toString().trim();
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Before the first pages exist, the search key returns false so the editor handles it
            // as usual. After that it rebuilds the pages and returns true to consume the key.
            if (!(mCompanFragments.size() > 0)) {
                return false;
            } else
                updateSearchList();
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the three pages from the current filters. If no adapter exists yet, for example
     * when a filter is chosen before location finished, it sets up the pager as initSearchList
     * does. Otherwise it hands the new pages to the existing adapter.
     */
    public void updateSearchList() {
        String searchContent = edContent.getText().toString();
        mCompanFragments.clear();
        mCompanFragments.add(CompanyWorkSearchListFragment.newInstance(cityId, "", searchContent, mIndustryId, index, mEduId));
        mCompanFragments.add(CompanyWorkSearchListFragment.newInstance(cityId, "1", searchContent, mIndustryId, index, mEduId));
        mCompanFragments.add(CompanyWorkSearchListFragment.newInstance(cityId, "2", searchContent, mIndustryId, index, mEduId));
        if (mMyFragmentPagerAdapter == null) {
            mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mCompanFragments);
            mMyFragmentPagerAdapter.setTitleList(mTabTitle);
            mWorkSearchVp.setOffscreenPageLimit(3);
            mWorkSearchVp.setAdapter(mMyFragmentPagerAdapter);
            mWorkSearchTb.setupWithViewPager(mWorkSearchVp);
            loadLayout.setLayoutState(LoadLayout.SUCCESS);
        } else {
            mMyFragmentPagerAdapter.setFragments(mCompanFragments);
        }
    }

    /**
     * 职位分类请求成功
     */
    public void workJobClass(WorkJobClassEntity bean) {
        ArrayList<WorkJobClassEntity.DataBean.IndustryListBean> mIndustryList = bean.getData().getIndustryList();
        ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean> mEductionList = bean.getData().getEducationLabel();
        // A null or empty industry list leaves the industry tabs as they were.
        if (!CollectionUtil.isEmpty(mIndustryList)) {
            initIndustry(mIndustryList, mEductionList);
        }
    }

    /**
     * Makes one page per industry, titled by the same index, so fragment i shows mTitles[i]. The
     * first call creates the adapter. Later calls reuse it, replacing its titles and pages.
     */
    public void initIndustry(List<WorkJobClassEntity.DataBean.IndustryListBean> mIndustryList, ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean> mEductionList) {
        String[] mTitles = getIndustryClassifyTitle(mIndustryList);
        mIndustryFragments.clear();
        for (int i = 0; i < mIndustryList.size(); i++) {
            mIndustryFragments.add(IndustrySearchClassifyFragment.newInstance(mEductionList, mIndustryList.get(i).getChildren(), mTitles[i]));
        }
        if (mIndustryAdapter == null) {
            mIndustryAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mIndustryFragments);
            mIndustryAdapter.setTitleList(mTitles);
            workSearchIndustryVp.setAdapter(mIndustryAdapter);
            workSearchIndustryTb.setupWithViewPager(workSearchIndustryVp);
        } else {
            mIndustryAdapter.setTitleList(mTitles);
            mIndustryAdapter.setFragments(mIndustryFragments);
        }
    }

    /**
     * Titles keep the list order, giving one title per industry.
     */
    public String[] getIndustryClassifyTitle(List<WorkJobClassEntity.DataBean.IndustryListBean> mIndustryList) {
        String[] titles = new String[mIndustryList.size()];
        for (int i = 0; i < mIndustryList.size(); i++) {
            titles[i] = mIndustryList.get(i).getName();
        }
        return titles;
    }


    /**
     * Hides the industry panel and shows the chosen name, then rebuilds the results with the
     * stored filters.
     */
    public void updateIndustry() {
        showIndustryType(false, mIndustryName);
        updateSearchList();
    }

    /**
     * Stores the city id as a string, for example an id of 101 becomes "101". The label shows the
     * Chinese name only when the cached language is "CN", and the pinyin otherwise.
     */
    public void cityByName(CityByNameBean bean, boolean isLocation) {
        String localCode = ACache.get(this).getAsString("language");
        String cityName = "";
        CityByNameBean.DataBean msg = bean.getData();
        cityId = msg.getId() + "";
        if (CommonUtil.isNoEmpty(localCode) && localCode.equals("CN")) {
            cityName = msg.getName();
        } else {
            cityName = msg.getPinyin();
        }
        tvCity.setText(cityName);
        // True on the location path, which does the first build. False goes through
        // updateLocation, which rebuilds the pages.
        if (isLocation) {
            initSearchList();
        } else {
            updateLocation(cityName, cityId);
        }
    }
}
