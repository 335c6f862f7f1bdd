/*
 * Shows a local search screen whose result list lives in a LocalSearchFragment scoped by a city
 * id. The city comes from the launching intent, from a device location fix through AddressUtil, or
 * from a pick in CityActivity. The last two both go through the presenter's cityByName, which
 * reports back through cityByName here to get the id and display name, then updateLocation.
 * updateLocation attaches the fragment on its first call and afterwards only pushes the new city
 * id into it. Search text from the keyboard search action or the search icon is forwarded to the
 * fragment, but only once the fragment exists.
 */
package com.meldanex.jobs.view.activity.local;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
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
import com.meldanex.jobs.presenter.local.LocalSearchActivityPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.AddressUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.adapter.local.LocalChildAdapter;
import com.meldanex.jobs.view.fragment.local.LocalSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class LocalSearchActivity extends ToolbarBaseMvpActivity<LocalSearchActivityPresenter> implements TextView.OnEditorActionListener {

    @BindView(R.id.tvCity)
    TextView mTvCity;
    @BindView(R.id.edContent)
    EditText mEdContent;
    @BindView(R.id.ivSearch)
    ImageView mIvSearch;
    @BindView(R.id.rlTopLayout)
    RelativeLayout mRlTopLayout;
    private LocalSearchFragment mLocalSearchFragment;
    private String mSearchContent;
    @BindView(R.id.finish_iv)
    ImageView finishIv;
    private List<LocalChildEntity> list = new ArrayList<>();
    private LocalChildAdapter adapter;
    private AddressUtil.OnLocationStateListener onLocationState = null;
    private String cityId;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_local_search);
    }

    @Override
    protected void initView() {
        getToolbar().setVisibility(View.GONE);
        mEdContent.setOnEditorActionListener(this);
        // Read before updateLocation runs, because the fragment is created with this text as its
        // initial query.
        mSearchContent = getIntent().getStringExtra("searchContent");
        String city = getIntent().getStringExtra("city");
        cityId = getIntent().getStringExtra("cityId");
        mEdContent.setText(mSearchContent);
        // With a city extra the fragment is built at once from the intent's cityId. Without one,
        // the fragment waits until a location result is resolved to a city.
        if (CommonUtil.isNoEmpty(city)) {
            mTvCity.setText(CommonUtil.isNoEmpty(city) ? city : "");
            updateLocation(city, cityId);

        } else {
            // Location starts only when checkfPermission returns false for both location
            // permissions. Otherwise the user only sees a toast, and no fragment is created.
            if (!CommonUtil.checkfPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION})) {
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
                startActivityForResult(new Intent(LocalSearchActivity.this, CityActivity.class), ComConstant.LOCAL_SEARCH_LOCATION_REQUEST);
                break;
            case R.id.ivSearch:
                // Until a city is resolved the fragment is null, so this tap is ignored and the
                // text is not kept for later.
                if (mLocalSearchFragment != null) {
                    mLocalSearchFragment.setSearchContent(mEdContent.getText().toString().trim());
                }
                break;
            case R.id.finish_iv:
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ComConstant.LOCAL_SEARCH_LOCATION_REQUEST && resultCode == ComConstant.LOCATION_RESULT) {
            // The picked city name is sent to the presenter for an id lookup, which comes back
            // through cityByName.
            getPresenter().cityByName(data.getStringExtra("CityName"));
        }
    }


    /**
     * The first call creates, labels and commits the fragment. Later calls only relabel the city
     * and pass the new id to the existing fragment, so its query text is kept.
     */
    public void updateLocation(String city, String cityId) {
        if (mLocalSearchFragment == null) {
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
            mLocalSearchFragment = mLocalSearchFragment.newInstance(mSearchContent, cityId);
            mTvCity.setText(city);
            mTransaction.replace(R.id.local_list_fl, mLocalSearchFragment);
            mTransaction.commit();

        } else {
            mTvCity.setText(city);
            mLocalSearchFragment.setCity(cityId);
        }
    }

    public void startLocation() {
        // The null guard creates and registers the listener only once. onDestroy clears it again.
        if (onLocationState == null) {
            onLocationState = new AddressUtil.OnLocationStateListener() {
                @Override
                public void onLocationStateListener(int location_state, String latLon, AMapLocation aMapLocation) {
                    // 132: location succeeded
                    if (location_state == LocateState.SUCCESS) {
                        // Only a SUCCESS state triggers a lookup, and it passes the latLon string.
                        // Other states are ignored, so the list stays absent.
                        getPresenter().cityByName(latLon);
                    }
                }
            };
            AddressUtil.INSTANCE.setOnLocationListener(onLocationState).startLocation();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (mLocalSearchFragment != null) {
                mLocalSearchFragment.setSearchContent(v.getText().toString().trim());
            }
        }
        // Returning false leaves the editor's default handling of the action in place.
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed from the shared AddressUtil.INSTANCE so it cannot call into this
        // destroyed activity.
        if (onLocationState != null) {
            AddressUtil.INSTANCE.removeLocationListener();
            onLocationState = null;
        }
    }

    /**
     * Stores the response id as a string in cityId. The display name is the passed city when the
     * cached "language" equals "CN", and the data's pinyin otherwise. For example, with no cached
     * language the pinyin is shown.
     */
    public void cityByName(CityByNameBean responseBean, String city) {
        String lan = ACache.get(this).getAsString("language");
        CityByNameBean.DataBean cityData = responseBean.getData();
        this.cityId = cityData.getId() + "";
        updateLocation((CommonUtil.isNoEmpty(lan) && lan.equals("CN")) ? city : cityData.getPinyin(), cityId);
    }
}
