/*
 * Lets the user pick a city and returns it to the caller through setResult with the
 * LOCATION_RESULT code and the extras "CityName" and "CityId". The city can come from a grouped
 * full list, a hot-city list, a search, the device's located city or an all-cities choice. The
 * presenter loads the data and calls back into getCityList, getHotCityList, getSearchList and
 * cityByName; hot cities are requested only after a non-empty city list arrives. Location starts
 * either directly or through CityActivityPermissionsDispatcher, and a successful fix asks the
 * presenter to resolve the city by name. Names are shown as short names when the cached language
 * is "CN" and as pinyin otherwise.
 */
package com.meldanex.jobs.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.meldanex.jobs.entity.CityListBean;
import com.meldanex.jobs.entity.LocateState;
import com.meldanex.jobs.port.InnerListener;
import com.meldanex.jobs.presenter.CityPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.AddressUtil;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.adapter.CityListAdapter;
import com.meldanex.jobs.view.adapter.CitySearchAdapter;
import com.meldanex.jobs.view.custom.DEditText;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 城市列表
 */
@RuntimePermissions
public class CityActivity extends ToolbarBaseMvpActivity<CityPresenter> {

    @BindView(R.id.cp_city_recyclerview)
    RecyclerView mCpCityRecyclerview;
    @BindView(R.id.city_search_et)
    DEditText mCitySearchEt;
    @BindView(R.id.city_curr_tv)
    TextView mCityCurrTv;
    @BindView(R.id.city_locat_iv)
    ImageView mCityLocatIv;
    @BindView(R.id.city_search_rv)
    RecyclerView mCitySearchRv;
    @BindView(R.id.cp_empty_view)
    LinearLayout mCitySearchEmpty;
    @BindView(R.id.cp_no_result_icon)
    ImageView mCpNoResultIcon;
    @BindView(R.id.cp_no_result_text)
    TextView mCpNoResultText;

    public static final int HOME_INTO = 11;
    public static final int RESUEM_INTO = 12;


    private CityListAdapter mCityListAdapter;
    private CitySearchAdapter mCitySearchAdapter;
    /**
     * Full list kept from getCityList and handed to the presenter on every search; it stays null
     * until the first list arrives.
     */
    private List<CityListBean.DataBean> allCitys;
    /**
     * Created once by getCityLister and reused; dropped in onDestroy.
     */
    private InnerListener mCityActivityListener;
    /**
     * Located city shown in the current-location row; in the shown code it is set only in
     * cityByName, together with cityId.
     */
    private String mCityName;
    private String cityId;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_city);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.Select_City));

        // Location starts at once when checkfPermission returns false. Otherwise the dispatcher
        // checks or requests the two location permissions and then calls getPermissions, which
        // also starts location.
        if (!CommonUtil.checkfPermission(new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }))
            startLocation();
        else
            CityActivityPermissionsDispatcher.getPermissionsWithCheck(CityActivity.this);
    }

    /**
     * allCitys is stored before the empty check, so search uses whatever list was delivered even
     * when map is empty.
     */
    public void getCityList(Map<String, List<CityListBean.DataBean>> map, List<CityListBean.DataBean> allCitys) {
        this.allCitys = allCitys;
        if (CollectionUtil.isEmpty(map)) {
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
        } else {
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
            mCityListAdapter.updateData(map);
            // Hot cities are fetched only after a non-empty grouped list has been put into the
            // adapter.
            getPresenter().getHotCity();
        }
    }

    public void getSearchList(List<CityListBean.DataBean> list) {
        // The adapter data is replaced first; then an empty or null result shows the empty view in
        // place of the search list.
        mCitySearchAdapter.replaceData(list);
        if (CollectionUtil.isEmpty(list)) {
            mCitySearchEmpty.setVisibility(View.VISIBLE);
            mCitySearchRv.setVisibility(View.GONE);
        } else {
            mCitySearchEmpty.setVisibility(View.GONE);
            mCitySearchRv.setVisibility(View.VISIBLE);
        }
    }

    public void getHotCityList(List<CityListBean.DataBean> hotData) {
        // A null result leaves the current hot cities unchanged; an empty list is still passed on.
        if (hotData != null) {
            mCityListAdapter.updateHotData(hotData);
        }
    }

    @Override
    protected void initData() {
        mCpCityRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCpCityRecyclerview.setHasFixedSize(true);
        // The list adapter starts with no data and receives the lazily created selection listener,
        // which ends the screen on a pick.
        mCityListAdapter = new CityListAdapter(this, null, getCityLister());
        mCpCityRecyclerview.setAdapter(mCityListAdapter);

        mCitySearchRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mCitySearchRv.setHasFixedSize(true);
        mCitySearchAdapter = new CitySearchAdapter(this, new ArrayList<>());
        mCitySearchRv.setAdapter(mCitySearchAdapter);

        // In the shown code the full city list is requested only from this load listener, so
        // getCityList depends on it firing.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().cityList();
            }
        });
        // Set after the listener is attached; the layout stays in its loading state until
        // getCityList switches it.
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initEvent() {
        mCitySearchAdapter.setmListener(new CitySearchAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(CityListBean.DataBean dataBean) {
                // Name choice: "CN" gives the short name, and any other or empty language gives
                // the pinyin.
                String language = ACache.get().getAsString("language");
                String name = "";
                if (CommonUtil.isNoEmpty(language)) {
                    if (language.equals("CN")) {
                        name = dataBean.getShortName();
                    } else {
                        name = dataBean.getPinyin();
                    }
                } else {
                    name = dataBean.getPinyin();
                }
                // The ID is sent as a string, e.g. id 42 becomes "42", matching the string
                // "CityId" extras of the other result paths.
                setResult(ComConstant.LOCATION_RESULT, new Intent().putExtra("CityName", name).putExtra("CityId", dataBean.getId() + ""));
                CityActivity.this.finish();
            }
        });

        //输入框文字变化
        mCitySearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String contactName = s.toString();
                // Any non-empty text hides the grouped list and searches the stored full list.
                // Clearing the text restores the grouped list and hides both search views.
                if (CommonUtil.isNoEmpty(contactName)) {
                    mCpCityRecyclerview.setVisibility(View.GONE);
                    mCitySearchRv.setVisibility(View.VISIBLE);
                    getPresenter().searchCity(contactName, allCitys);
                } else {
                    mCpCityRecyclerview.setVisibility(View.VISIBLE);
                    mCitySearchEmpty.setVisibility(View.GONE);
                    mCitySearchRv.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Lazily creates one listener and returns the same instance on later calls until onDestroy
     * clears it.
     */
    public InnerListener getCityLister() {
        if (mCityActivityListener == null) {
            mCityActivityListener = new InnerListener() {
                @Override
                public void dismiss(int position, CityListBean.DataBean strings) {
                    String language = ACache.get().getAsString("language");
                    String name = "";
                    if (CommonUtil.isNoEmpty(language)) {
                        if (language.equals("CN")) {
                            name = strings.getShortName();
                        } else {
                            name = strings.getPinyin();
                        }
                    } else {
                        name = strings.getPinyin();
                    }

                    LogUtil.d("CityActivity", "dismiss - position: " + strings.toString());
                    // Same result format as a search pick: a language-dependent name and the ID
                    // turned into a string.
                    setResult(ComConstant.LOCATION_RESULT, new Intent().putExtra("CityName", name).putExtra("CityId", strings.getId() + ""));
                    finish();
                }
            };
        }
        return mCityActivityListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCityActivityListener != null)
            mCityActivityListener = null;
        // The AddressUtil singleton is told to drop its listener only if this screen registered
        // one.
        if (mLocationStateListener != null) {
            AddressUtil.INSTANCE.removeLocationListener();
            mLocationStateListener = null;
        }
    }

    AddressUtil.OnLocationStateListener mLocationStateListener = null;

    public void startLocation() {

        // The listener is registered with the AddressUtil singleton only once, but every call,
        // including the relocate tap, starts a new location run.
        if (mLocationStateListener == null) {
            mLocationStateListener = new AddressUtil.OnLocationStateListener() {
                @Override
                public void onLocationStateListener(int locationStateCode, String cityName, AMapLocation location) {
                    // Only a successful fix is used; any other state leaves the current-location
                    // row unchanged.
                    if (locationStateCode == LocateState.SUCCESS) {
                        getPresenter().cityByName(cityName);
                    }
                }
            };
            AddressUtil.INSTANCE.setOnLocationListener(mLocationStateListener);
        }
        // 开始定位
        AddressUtil.INSTANCE.startLocation();
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void getPermissions() {
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results so the dispatcher can call getPermissions when the location permissions
        // are granted.
        CityActivityPermissionsDispatcher.onRequestPermissionsResult(CityActivity.this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION})
    void showRationale(PermissionRequest request) {
        // No explanation is shown; the permission request is sent straight away.
        request.proceed();
    }

    @OnClick({R.id.city_curr_tv, R.id.city_locat_iv, R.id.tvAllCity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAllCity:
                // The all-cities choice is returned with the ID "-1".
                setResult(ComConstant.LOCATION_RESULT, new Intent().putExtra("CityName", getString(R.string.all_city)).putExtra("CityId", "-1"));
                finish();
                break;
            case R.id.city_curr_tv:
                // A tap returns a result only after cityByName has set a name, and not while the
                // name equals the locating or location-failure text.
                if (mCityName != null && !mCityName.equals(getString(R.string.In_the_location)) && !mCityName.equals(getString(R.string.location_failure))) {
                    setResult(ComConstant.LOCATION_RESULT, new Intent().putExtra("CityName", mCityName).putExtra("CityId", cityId));
                    CityActivity.this.finish();
                }
                break;
            case R.id.city_locat_iv:
                startLocation();
                break;
        }
    }

    /**
     * Stores the resolved ID as a string, then picks the display name: targetCity is kept only
     * when the cached language is "CN", otherwise the pinyin replaces it. With "EN", for example,
     * the row shows the Current_location text followed by the pinyin, which also becomes
     * mCityName.
     */
    public void cityByName(CityByNameBean cityByNameBean, String targetCity) {
        String language = ACache.get(this).getAsString("language");
        CityByNameBean.DataBean dataBean = cityByNameBean.getData();
        cityId = dataBean.getId() + "";
        // Short-circuit: equals is reached only when isNoEmpty returned true.
        if (!CommonUtil.isNoEmpty(language) || !language.equals("CN")) {
            targetCity = dataBean.getPinyin();
        }
        mCityCurrTv.setText(getString(R.string.Current_location) + targetCity);
        mCityName = targetCity;
    }
}
