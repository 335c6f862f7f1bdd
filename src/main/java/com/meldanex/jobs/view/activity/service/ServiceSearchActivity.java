/*
 * Shows a service search screen made of a city label, a text box and a result fragment that
 * receives a city id and search text. The city comes from the launching intent, from the city
 * picker result, or from a location fix whose name is passed to the presenter's cityByName. The
 * activity's cityByName then takes a resolved CityByNameBean. Each route that yields a city ends
 * in updateLocation, which creates the fragment on its first call and afterwards only pushes the
 * new city into it. Searches typed before the fragment exists are dropped, and the location
 * listener is registered at most once and removed in onDestroy.
 */
package com.meldanex.jobs.view.activity.service;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.LocateState;
import com.meldanex.jobs.entity.local.LocalChildEntity;
import com.meldanex.jobs.presenter.service.ServiceSearchActivityPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.AddressUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.adapter.local.LocalChildAdapter;
import com.meldanex.jobs.view.fragment.service.ServiceSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceSearchActivity extends ToolbarBaseMvpActivity<ServiceSearchActivityPresenter> implements TextView.OnEditorActionListener {


    @BindView(R.id.tvCity)
    TextView mTvCity;
    @BindView(R.id.edContent)
    EditText mEdContent;
    @BindView(R.id.ivSearch)
    ImageView mIvSearch;
    @BindView(R.id.rlTopLayout)
    RelativeLayout mRlTopLayout;
    private List<LocalChildEntity> list = new ArrayList<>();
    private LocalChildAdapter adapter;
    /**
     * Id of the current city as text; the intent extra, the picker result and cityByName each
     * overwrite it before calling updateLocation.
     */
    private String cityId;
    /**
     * Null until the first updateLocation; both search handlers check it, and updateLocation uses
     * it to choose between creating and updating the fragment.
     */
    private ServiceSearchFragment mServiceSearchFragment;
    /**
     * Initial query from the intent, used only as the fragment's starting search text when the
     * fragment is created.
     */
    private String mSearchContent;

    @BindView(R.id.finish_iv)
    ImageView finishIv;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_local_search);
    }

    @Override
    protected void initView() {
        // The layout has its own top row with a close icon (finish_iv), so the base toolbar is
        // hidden.
        getToolbar().setVisibility(View.GONE);
        mEdContent.setOnEditorActionListener(this);

        // searchContent, cityName and cityId are optional extras; a missing or empty cityName
        // makes the screen fall back to device location.
        mSearchContent = getIntent().getStringExtra("searchContent");
        String cityName = getIntent().getStringExtra("cityName");
        cityId = getIntent().getStringExtra("cityId");

        mEdContent.setText(mSearchContent);
        if (CommonUtil.isNoEmpty(cityName)) {
            mTvCity.setText(cityName);
            updateLocation(cityName, cityId);
        } else {
            // When checkfPermission returns false a location request starts; when it returns true
            // only a toast asking to enable location appears, and no fragment is created yet.
            boolean checkfPermission = CommonUtil.checkfPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
            if (!checkfPermission) {
                startLocation();
            } else {
                ToastUtil.show(getString(R.string.Please_enable_location));
            }
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tvCity, R.id.ivSearch, R.id.finish_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCity:
                // The picker's answer comes back in onActivityResult under this request code.
                startActivityForResult(new Intent(this, CityActivity.class), ComConstant.SERVICE_SEARCH_LOCATION_REQUEST);
                break;
            case R.id.ivSearch:
                // The text is trimmed, so "  plumber " searches "plumber"; blank input or a
                // missing fragment makes the tap do nothing.
                if (!TextUtils.isEmpty(mEdContent.getText().toString().trim()) && mServiceSearchFragment != null) {
                    mServiceSearchFragment.setSearchContent(mEdContent.getText().toString().trim());
                }
                break;
            case R.id.finish_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with LOCATION_RESULT is used; the city name and id are read from
        // the CityName and CityId extras.
        if (requestCode == ComConstant.SERVICE_SEARCH_LOCATION_REQUEST && resultCode == ComConstant.LOCATION_RESULT) {
            String cityNames = data.getStringExtra("CityName");
            cityId = data.getStringExtra("CityId");
            mTvCity.setText(cityNames);
            updateLocation(cityNames, cityId);
        }
    }

    /**
     * 开始/切换定位
     *
     * @param cityName
     * @param cityId
     */
    public void updateLocation(String cityName, String cityId) {
        // On the first call the fragment is built with the initial search text and the city id and
        // placed in local_list_fl; cityName is unused on this path, because callers set the label
        // themselves.
        if (mServiceSearchFragment == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            mServiceSearchFragment = ServiceSearchFragment.newInstance(mSearchContent, cityId);
            transaction.replace(R.id.local_list_fl, mServiceSearchFragment);
            transaction.commit();
        } else {
            mTvCity.setText(cityName);
            // Later calls keep the existing fragment and its search text and only switch its city.
            mServiceSearchFragment.setCity(cityId);
        }
    }

    /**
     * Also works as a guard: non-null means this screen has already registered with AddressUtil
     * and started locating.
     */
    private AddressUtil.OnLocationStateListener onLocationState = null;

    /**
     * 开启定位
     */
    public void startLocation() {
        if (onLocationState == null) {
            onLocationState = new AddressUtil.OnLocationStateListener() {
                @Override
                public void onLocationStateListener(int code, String msg, AMapLocation data) {
                    // On success msg is the city name to look up, and it is sent to the presenter;
                    // on any other code msg is shown in the city label and no fragment is created.
                    if (code == LocateState.SUCCESS) {
                        getPresenter().cityByName(msg);

                    } else {
                        mTvCity.setText(msg);
                    }
                }
            };

            AddressUtil.INSTANCE.setOnLocationListener(onLocationState)
                    .startLocation();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard Search action runs a query; unlike the search icon, it also forwards
        // an empty trimmed string.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                if (mServiceSearchFragment != null) {
                    mServiceSearchFragment.setSearchContent(textView.getText().toString().trim());
                }
                break;
            default:
                break;
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared AddressUtil instance only if this screen registered, then
        // clears the guard.
        if (onLocationState != null) {
            AddressUtil.INSTANCE.removeLocationListener();
            onLocationState = null;
        }
    }

    //按cityName，获取cityId
    public void cityByName(CityByNameBean data, String cityName) {
        // The stored language picks the label: only "CN" keeps the given name, and any other
        // value, or none stored, switches to the bean's pinyin.
        String language = ACache.get(this).getAsString("language");
        CityByNameBean.DataBean cityData = data.getData();
        // The bean's id is converted to its string form, because the fragment and cityId field
        // take text.
        cityId = cityData.getId() + "";
        if (!(CommonUtil.isNoEmpty(language) && language.equals("CN"))) {
            cityName = cityData.getPinyin();
        }
        mTvCity.setText(cityName);
        updateLocation(cityName, cityId);
    }

}
