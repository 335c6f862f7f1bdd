/*
 * Hosts three LocalChildFragment pages in a ViewPager with matching tabs, and passes city changes
 * and search queries on. newInstance stores a city name in the arguments. initView builds the tab
 * titles, keeps the city name when CommonUtil.isNoEmpty accepts it, and sets up the pager.
 * updateCity pushes a new city id to every page. onSearch opens LocalSearchActivity with the query
 * and the current city name and id.
 */
package com.meldanex.jobs.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseFragment;
import com.meldanex.jobs.listener.SearchInterface;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.local.LocalSearchActivity;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.fragment.local.LocalChildFragment;

import java.util.ArrayList;

public class LocalFragment extends BaseFragment implements SearchInterface {

    @BindView(R.id.localTabLayout)
    TabLayout  localTabLayout;
    @BindView(R.id.localViewPager)
    ViewPager  localViewPager;
    private String cityName;
    /**
     * Stays null until updateCity is called, so the pages built in initViewPager start with a null
     * city id.
     */
    private String cityId;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    String[] title;


    public static LocalFragment newInstance(String cityName) {
        LocalFragment localFragment=new LocalFragment();
        Bundle data=new Bundle();
        data.putString("city",cityName);
        localFragment.setArguments(data);
        return localFragment;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_local;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

        // The titles are listed in the same order as the pages that initViewPager adds.
        title = new String[]{
                getString(R.string.native_activity),
                getString(R.string.local_food),
                getString(R.string.local_tourism),
        };
        String cityName = getArguments().getString("city");
        if (CommonUtil.isNoEmpty(cityName))
            this.cityName = cityName;
        initViewPager();

    }

    @Override
    protected void obtainData() {

    }

    public void updateCity(String name, String id) {
        cityName = name;
        cityId = id;
        // The cast holds because initViewPager is the only place that adds to mFragments, and it
        // adds only LocalChildFragment instances.
        for (Fragment fragment : mFragments)
            if (fragment != null)
                ((LocalChildFragment) fragment).updateCity(cityId);

    }

    @Override
    public void onSearch(String arg) {
        startActivity(new Intent(getActivity(), LocalSearchActivity.class).putExtra("searchContent", arg).putExtra("city", cityName).putExtra("cityId", cityId));

    }

    private void initViewPager() {
        // Each call appends three more pages to mFragments.
        mFragments.add(LocalChildFragment.newInstance(1,cityId));
        mFragments.add(LocalChildFragment.newInstance(2,cityId));
        mFragments.add(LocalChildFragment.newInstance(3,cityId));
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(),mFragments);
        adapter.setTitleList(title);
        localViewPager.setAdapter(adapter);
        // Builds the tabs from the adapter's page titles and keeps tab selection in step with the
        // pager.
        localTabLayout.setupWithViewPager(localViewPager);


    }
}
