/*
 * Runs the job search screen: it reads the keyword, city name and city id from the launching
 * intent, starts a location request, and once a fix or a city id is known, fills a ViewPager with
 * four WorkSearchListFragment pages, one per sort order. The filters (keyword, city id, industry
 * id, education id, job type index, coordinates) live in fields, and every filter change rebuilds
 * the four fragments through updateSearchList. Industry tabs are built separately when the
 * presenter delivers job classes to workJobClass. City and industry choices come back through
 * onActivityResult. A located address that needs a city id goes through the presenter and returns
 * in cityByName.
 */
package com.meldanex.jobs.view.activity.work;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.LocateState;
import com.meldanex.jobs.entity.WorkJobClassEntity;
import com.meldanex.jobs.presenter.work.WorkSearchPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.AddressUtil;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.activity.my.IndustryClassifyActivity;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.adapter.work.SearchTypeAdapter;
import com.meldanex.jobs.view.custom.CommonPopupWindow;
import com.meldanex.jobs.view.fragment.work.IndustrySearchClassifyFragment;
import com.meldanex.jobs.view.fragment.work.WorkSearchListFragment;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class WorkSearchActivity extends ToolbarBaseMvpActivity<WorkSearchPresenter> implements TextView.OnEditorActionListener {

    @BindView(R.id.work_search_vocation_tv)
    TextView mWorkSearchVocationTv;
    @BindView(R.id.work_search_type_tv)
    TextView mWorkSearchTypeTv;
    @BindView(R.id.work_search_type_rv)
    LinearLayout mWorkSearchTypeRv;
    @BindView(R.id.work_search_tb)
    TabLayout mWorkSearchTb;
    @BindView(R.id.work_search_vp)
    ViewPager mWorkSearchVp;
    @BindView(R.id.work_search_tv)
    TextView mWorkSearchTv;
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
    @BindView(R.id.save_industry)
    TextView saveIndustry;
    @BindView(R.id.finish_iv)
    ImageView finishIv;
    @BindView(R.id.cvContent)
    LinearLayout cvContent;
    private String[] mTabTitle;
    private MyFragmentPagerAdapter mMyFragmentPagerAdapter;
    private CommonPopupWindow mPopupWindow;
    private double latitude;
    private double longitude;
    private String cityId;
    private AddressUtil.OnLocationStateListener onLocationState = null;
    private int stateLocation;
    private ArrayList<Fragment> mCompanFragments = new ArrayList<>();
    private ArrayList<Fragment> mIndustryFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mIndustryAdapter;
    private String mIndustryId;
    private String mIndustryName;
    private String mEduId = "";
    private int index = 0;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_work_search);
    }

    @Override
    protected void initView() {
        // Tab order must match the sort codes passed to the fragments in initSearchList and
        // updateSearchList: "", "1", "2" and "3" map to these four titles in this order.
        mTabTitle = new String[]{getString(R.string.defaults), getString(R.string.temperature), getString(R.string.emolument), getString(R.string.distance)};
        String condition = getIntent().getStringExtra("searchContent");
        String city = getIntent().getStringExtra("city");
        cityId = getIntent().getStringExtra("cityId");

        edContent.setOnEditorActionListener(this);
        edContent.setText(condition);
        getToolbar().setVisibility(View.GONE);
        // The industry panel starts hidden with an empty label.
        showIndustryType(false, "");
        tvCity.setText(CommonUtil.isNoEmpty(city) ? city : "");
        // When the permission helper returns false, location starts using the city text from the
        // intent. Otherwise a toast is shown and the activity closes.
        if (!CommonUtil.checkfPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            startLocation(tvCity.getText().toString());
        } else {
            ToastUtil.show(getString(R.string.Please_enable_location));
            finish();
        }
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // The presenter answers by calling workJobClass, which builds the industry tabs.
        getPresenter().workJobClass();
    }

    @OnClick({R.id.clear_industry, R.id.finish_iv, R.id.tvCity, R.id.work_search_type_rv, R.id.tvcancel, R.id.work_search_vocation_tv, R.id.save_industry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_industry:
                // Clearing resets all three industry filters: the name to "", the id to null and
                // the education id to "". The label then shows the "unlimited" text and the lists
                // are rebuilt without an industry filter.
                mIndustryName = "";
                mIndustryId = null;
                mEduId = "";
                showIndustryType(false, getString(R.string.unlimited));
                updateSearchList();
                break;
            case R.id.finish_iv:
                finish();
                break;
            case R.id.work_search_vocation_tv:
                // Request code 993 must match the check in onActivityResult, which also expects
                // result code 995.
                startActivityForResult(new Intent(this, IndustryClassifyActivity.class).putExtra("type", 1), 993);
                break;
            case R.id.work_search_type_rv:
                showDownPop(mWorkSearchTypeRv);
                break;
            case R.id.tvcancel:
                finish();
                break;
            case R.id.tvCity:
                // 定位失败时点击重新定位，否则进入城市选择
                if (stateLocation == LocateState.FAILURE) {
                    startLocation(tvCity.getText().toString());
                } else startActivityForResult(new Intent(this, CityActivity.class), ComConstant.WORK_SEARCH_LOCATION_REQUEST);
                break;
            default:
                break;
        }
    }

    /**
     * 开始定位
     * city 定位
     */
    public void startLocation(String city) {
        //初始化定位监听
        if (onLocationState == null) {
            onLocationState = (int state, @Nullable String address, AMapLocation location) -> {
                stateLocation = state;
                if (state == LocateState.SUCCESS) {
                    tvCity.setEnabled(true);
                    this.latitude = location.getLatitude();
                    this.longitude = location.getLongitude();
                    cvContent.setVisibility(View.VISIBLE);
                    // With no city from the intent, the located address has no city id yet. The
                    // presenter resolves it, and cityByName builds the lists. With a city, the id
                    // from the intent is used directly.
                    if (!CommonUtil.isNoEmpty(city)) {
                        getPresenter().cityByName(address);
                    } else initSearchList();
                } else if (state == LocateState.FAILURE) {
                    tvCity.setEnabled(true);
                    if (!CommonUtil.isNoEmpty(city)) {
                        tvCity.setText(address);
                    }
                } else {
                    // Any state other than SUCCESS or FAILURE disables the city view. When no city
                    // was supplied, the lists are still built, with coordinates still at their
                    // previous values (0.0 before any fix).
                    tvCity.setEnabled(false);
                    if (!CommonUtil.isNoEmpty(city)) {
                        tvCity.setText(address);
                        cvContent.setVisibility(View.VISIBLE);
                        initSearchList();
                    }
                }
            };
        }
        AddressUtil.INSTANCE.setOnLocationListener(onLocationState).startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching from the shared AddressUtil instance stops callbacks into this destroyed
        // activity. The listener is nulled so the instance holds no reference to it.
        if (onLocationState != null) {
            AddressUtil.INSTANCE.removeLocationListener();
            onLocationState = null;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // City picker result: the picker's id replaces cityId before updateLocation rebuilds the
        // lists, so the new fragments query the chosen city.
        if (requestCode == ComConstant.WORK_SEARCH_LOCATION_REQUEST && resultCode == ComConstant.LOCATION_RESULT) {
            String cityName = data.getStringExtra("CityName");
            this.cityId = data.getStringExtra("CityId");
            updateLocation(cityName);
        }
        if (requestCode == 993 && resultCode == 995) {
            // All three industry extras replace the current filters, even when the picker returns
            // an empty selection.
            mIndustryName = data.getStringExtra("multiName");
            mIndustryId = data.getStringExtra("keyId");
            mEduId = data.getStringExtra("eduId");
            updateIndustry();
        }
    }

    public void updateLocation(String cityName) {
        tvCity.setText(cityName);
        updateSearchList();
    }

    /**
     * 最新
     * 薪资
     * 最近
     * 温度
     */
    public void initSearchList() {
        // Fragment i receives sort code "", "1", "2" or "3" in step with the tab titles. All four
        // share the current keyword, city id, industry id, job type index, coordinates and
        // education id. Unlike updateSearchList, the keyword is not trimmed here.
        mCompanFragments.clear();
        String keyWord = edContent.getText().toString();
        mCompanFragments.clear();
        mCompanFragments.add(WorkSearchListFragment.newInstance(cityId, "", keyWord, mIndustryId, index, longitude, latitude,mEduId));
        mCompanFragments.add(WorkSearchListFragment.newInstance(cityId, "1", keyWord, mIndustryId, index, longitude, latitude,mEduId));
        mCompanFragments.add(WorkSearchListFragment.newInstance(cityId, "2", keyWord, mIndustryId, index, longitude, latitude,mEduId));
        mCompanFragments.add(WorkSearchListFragment.newInstance(cityId, "3", keyWord, mIndustryId, index, longitude, latitude,mEduId));
        // A new adapter is created and the tabs are bound to the pager. This path is used for the
        // first build, after location or cityByName.
        mMyFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mCompanFragments);
        mMyFragmentPagerAdapter.setTitleList(mTabTitle);
        mWorkSearchVp.setAdapter(mMyFragmentPagerAdapter);
        mWorkSearchTb.setupWithViewPager(mWorkSearchVp);
        // A limit of 3 keeps the current page plus three others alive, so all four sort pages stay
        // loaded while the user switches tabs.
        mWorkSearchVp.setOffscreenPageLimit(3);
    }

    /**
     * 显示下拉
     */
    public void showDownPop(View view) {
        LinearLayout contentView = (LinearLayout) View.inflate(this, R.layout.layout_search_type_rv, null);
        // The five entries are job types. The adapter reports the tapped position, which becomes
        // index and is passed to each list fragment; for example, tapping the third entry sets
        // index to 2.
        RecyclerView workSearchRv = contentView.findViewById(R.id.work_search_rv);
        ArrayList<String> list = new ArrayList<>();
        if (list.size() == 0) {
            list.add(getString(R.string.all));
            list.add(getString(R.string.full_time));
            list.add(getString(R.string.part_time_job));
            list.add(getString(R.string.internship));
            list.add(getString(R.string.inchina_approve));
        }

        SearchTypeAdapter adapter = new SearchTypeAdapter(this, list);
        adapter.setSearchTypeClickListener(new SearchTypeAdapter.OnSearchTypeClickListener() {
            @Override
            public void onSearchTypeClick(String searchType, int postion) {
                mWorkSearchTypeTv.setText(searchType);
                index = postion;
                updateSearchList();
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Vertical scrolling is disabled, so the list stays inside the fixed popup height.
        workSearchRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        workSearchRv.setAdapter(adapter);
        // 防止重复按按钮
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        mPopupWindow = new CommonPopupWindow.Builder(this)
                //设置PopupWindow布局
                .setView(contentView)
                //设置宽高
                .setWidthAndHeight(mWorkSearchTypeRv.getWidth(), getResources().getDimensionPixelSize(R.dimen.dp_184))
                //设置动画
                .setAnimationStyle(R.style.AnimDown)
                //设置可触摸弹出框以外区域
                .setOutsideTouchable(true)
                .create();
        //显示在 view 正下方
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * 显示行业
     */
    public void showIndustryType(boolean show, String industry) {
        mWorkSearchVocationTv.setText(industry);
        // The show flag toggles only the industry panel. The label is always replaced, even when
        // the panel is hidden.
        if (show) {
            workSearchIndustryCv.setVisibility(View.VISIBLE);
        } else {
            workSearchIndustryCv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The search key is only handled after initSearchList has filled the list. Returning
            // true consumes the action; before then, false leaves the action to the default
            // handling.
            if (mCompanFragments.size() > 0) {
                updateSearchList();
                return true;
            }

        }
        return false;
    }

    /**
     * 更新搜索列表
     */
    public void updateSearchList() {
        String keyWord = edContent.getText().toString();
        // The keyword is trimmed, so "  java " searches for "java".
        keyWord = keyWord != null ? keyWord.trim() : keyWord;
        mCompanFragments.clear();
        mCompanFragments.add(WorkSearchListFragment.newInstance(cityId, "", keyWord, mIndustryId, index, longitude, latitude,mEduId));
        mCompanFragments.add(WorkSearchListFragment.newInstance(cityId, "1", keyWord, mIndustryId, index, longitude, latitude,mEduId));
        mCompanFragments.add(WorkSearchListFragment.newInstance(cityId, "2", keyWord, mIndustryId, index, longitude, latitude,mEduId));
        mCompanFragments.add(WorkSearchListFragment.newInstance(cityId, "3", keyWord, mIndustryId, index, longitude, latitude,mEduId));
        // The adapter is null until initSearchList runs. Before then, the rebuilt list is kept but
        // not shown, and the first initSearchList call replaces it anyway.
        if (mMyFragmentPagerAdapter != null) {
            mMyFragmentPagerAdapter.setFragments(mCompanFragments);
        }
    }

    /**
     * 行业标签
     *
     * @param dataBean
     */
    public void workJobClass(WorkJobClassEntity dataBean) {
        ArrayList<WorkJobClassEntity.DataBean.IndustryListBean> industryList = dataBean.getData().getIndustryList();
        ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean> educationLabel = dataBean.getData().getEducationLabel();
        // An empty or missing industry list switches the page to the NO_DATA state and builds no
        // industry tabs.
        if (CollectionUtil.isEmpty(industryList)) {
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
        } else {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
            initIndustry(industryList, educationLabel);
        }
    }

    /**
     * 行业
     *
     * @param industryList
     */
    public void initIndustry(List<WorkJobClassEntity.DataBean.IndustryListBean> industryList, ArrayList<WorkJobClassEntity.DataBean.EducationLabelBean> educationLabel) {
        String[] strings = getIndustryClassifyTitle(industryList);
        mIndustryFragments.clear();
        // One fragment is made per industry, holding that industry's children and its title.
        // strings[i] lines up with industryList.get(i), and every fragment gets the same education
        // labels.
        for (int i = 0; i < industryList.size(); i++) {
            mIndustryFragments.add(IndustrySearchClassifyFragment.newInstance(educationLabel, industryList.get(i).getChildren(), strings[i]));
        }

        // The first call creates the adapter and ties the tabs to the pager. Later calls swap
        // titles and fragments on the existing adapter, so the tab binding is not repeated.
        if (mIndustryAdapter == null) {
            mIndustryAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mIndustryFragments);
            mIndustryAdapter.setTitleList(strings);
            workSearchIndustryVp.setAdapter(mIndustryAdapter);
            workSearchIndustryTb.setupWithViewPager(workSearchIndustryVp);
        } else {
            mIndustryAdapter.setTitleList(strings);
            mIndustryAdapter.setFragments(mIndustryFragments);
        }
    }

    /**
     * 获取行业标签头
     *
     * @param industryList
     * @return
     */
    public String[] getIndustryClassifyTitle(List<WorkJobClassEntity.DataBean.IndustryListBean> industryList) {
        // The array has the same length and order as the list, which initIndustry relies on to
        // pair titles with fragments by index.
        String[] strings = new String[industryList.size()];
        for (int i = 0; i < industryList.size(); i++) {
            strings[i] = industryList.get(i).getName();
        }
        return strings;
    }

    /**
     * 更新行业
     */
    public void updateIndustry() {
        // The industry panel is hidden and the label shows the chosen name; then the four list
        // fragments are rebuilt with the new industry and education ids.
        showIndustryType(false, mIndustryName);
        updateSearchList();
    }

    /**
     * 根据名称获取城市
     *
     * @param cityByNameBean
     */
    public void cityByName(CityByNameBean cityByNameBean, String city) {
        String language = ACache.get(this).getAsString("language");
        CityByNameBean.DataBean data = cityByNameBean.getData();
        // The id is turned into a string by concatenation and replaces any id from the intent.
        cityId = data.getId() + "";
        // The city name is shown only when the cached language is exactly "CN". An empty cache or
        // any other value shows the pinyin instead.
        if (!CommonUtil.isNoEmpty(language) || !language.equals("CN")) {
            tvCity.setText(data.getPinyin());
        } else {
            tvCity.setText(city);
        }
        initSearchList();

    }

}
