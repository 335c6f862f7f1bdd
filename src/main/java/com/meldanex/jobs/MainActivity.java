package com.meldanex.jobs;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.entity.SsytemUnReadEntity;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.CartNumberBean;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.LocateState;
import com.meldanex.jobs.listener.SearchInterface;
import com.meldanex.jobs.presenter.MainActivityPresenter;
import com.meldanex.jobs.util.AddressUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.IMUtil;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.activity.mall.MallCartActivity;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.custom.ViewPagerSlide;
import com.meldanex.jobs.view.fragment.LocalFragment;
import com.meldanex.jobs.view.fragment.MallFragment;
import com.meldanex.jobs.view.fragment.MyFragment;
import com.meldanex.jobs.view.fragment.ServiceFragment;
import com.meldanex.jobs.view.fragment.WorkFragment;
import com.meldanex.jobs.view.widget.UnReadTextView;

import java.util.ArrayList;

import io.rong.imkit.manager.IUnReadMessageObserver;

/**
 * The job seeker's home: the work, service, local, mall and my tabs, with a search bar over the
 * first four and the city they show. The city is located at start, or picked in CityActivity.
 */
public class MainActivity extends ToolbarBaseMvpActivity<MainActivityPresenter> {

    private static final int TAB_MALL = 3;
    private static final int TAB_MY = 4;
    private static final int PERMISSION_REQUEST = 1;

    private TextView mCityTv;
    private EditText mSearchEt;
    private View mSearchBar;
    private View mCartView;
    private UnReadTextView mCartNumTv;
    private ViewPagerSlide mViewPager;

    private WorkFragment mWorkFragment;
    private ServiceFragment mServiceFragment;
    private LocalFragment mLocalFragment;
    private MyFragment mMyFragment;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    private int mSystemUnread;
    private int mImUnread;

    private final AddressUtil.OnLocationStateListener mLocationListener = new AddressUtil.OnLocationStateListener() {
        @Override
        public void onLocationStateListener(int state, String cityName, AMapLocation aMapLocation) {
            // 132 is a located city, which is looked up for its id; otherwise the text says what
            // happened and the city can be picked by hand.
            if (state == LocateState.SUCCESS && CommonUtil.isNoEmpty(cityName)) {
                getPresenter().cityByName(cityName);
            } else {
                mCityTv.setText(cityName);
            }
        }
    };

    private final IUnReadMessageObserver mImUnreadObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            mImUnread = count;
            mMyFragment.unRead();
        }
    };

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        getToolbar().setVisibility(View.GONE);
        mCityTv = findViewById(R.id.main_city_tv);
        mSearchEt = findViewById(R.id.main_search_et);
        mSearchBar = findViewById(R.id.main_search_ll);
        mCartView = findViewById(R.id.main_cart_rl);
        mCartNumTv = findViewById(R.id.main_cart_num_tv);
        mViewPager = findViewById(R.id.main_view_pager);

        mWorkFragment = new WorkFragment();
        mServiceFragment = new ServiceFragment();
        mLocalFragment = LocalFragment.newInstance("");
        mMyFragment = new MyFragment();
        mFragments.add(mWorkFragment);
        mFragments.add(mServiceFragment);
        mFragments.add(mLocalFragment);
        mFragments.add(new MallFragment());
        mFragments.add(mMyFragment);
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        showTab(0);
    }

    @Override
    protected void initData() {
        IMUtil.setNoRead(mImUnreadObserver);
        locate();
    }

    @Override
    protected void initEvent() {
        ((RadioGroup) findViewById(R.id.main_tab_rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        mCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, CityActivity.class), ComConstant.LOCATION_REQUEST);
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.main_search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mCartView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MallCartActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().shoppingCartNumber();
    }

    @Override
    public void onDestroy() {
        AddressUtil.INSTANCE.removeLocationListener();
        IMUtil.removeNoRead(mImUnreadObserver);
        super.onDestroy();
    }

    private void showTab(int index) {
        mViewPager.setCurrentItem(index, false);
        mSearchBar.setVisibility(index == TAB_MY ? View.GONE : View.VISIBLE);
        mCartView.setVisibility(index == TAB_MALL ? View.VISIBLE : View.GONE);
    }

    /**
     * The search text goes to the tab on screen.
     */
    private void search() {
        Fragment fragment = mFragments.get(mViewPager.getCurrentItem());
        if (fragment instanceof SearchInterface) {
            hideInput();
            ((SearchInterface) fragment).onSearch(mSearchEt.getText().toString().trim());
        }
    }

    private void locate() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (CommonUtil.checkfPermission(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST);
        } else {
            AddressUtil.INSTANCE.setOnLocationListener(mLocationListener).startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST) {
            if (CommonUtil.checkfPermission(permissions)) {
                mCityTv.setText(getString(R.string.Please_enable_location));
            } else {
                AddressUtil.INSTANCE.setOnLocationListener(mLocationListener).startLocation();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ComConstant.LOCATION_REQUEST && resultCode == ComConstant.LOCATION_RESULT && data != null) {
            updateCity(data.getStringExtra("CityName"), data.getStringExtra("CityId"));
        }
    }

    /**
     * The located city's id, from MainActivityPresenter.cityByName.
     */
    public void cityByName(CityByNameBean cityByNameBean, String cityName) {
        updateCity(cityName, cityByNameBean.getData().getId() + "");
    }

    private void updateCity(String cityName, String cityId) {
        mCityTv.setText(cityName);
        mWorkFragment.updateCity(cityName, cityId);
        mServiceFragment.updateCity(cityName, cityId);
        mLocalFragment.updateCity(cityName, cityId);
    }

    public void shoppingCartNumber(CartNumberBean cartNumberBean) {
        mCartNumTv.setUnRead(cartNumberBean.getData());
    }

    /**
     * The unread system messages, from MainActivityPresenter.messageUnreadNumber.
     */
    public void unRead(SsytemUnReadEntity entity) {
        mSystemUnread = entity.getData() == null ? 0 : entity.getData().getIs_read();
        mMyFragment.unRead();
    }

    /**
     * Unread system messages and chat messages together, for the my tab's dot.
     */
    public int getUnread() {
        return mSystemUnread + mImUnread;
    }
}
