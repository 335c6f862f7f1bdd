/*
 * Presenter for CityActivity that prepares city data from CityModel for the view. cityList fetches
 * the full list over the network and routes it through getMapCityList, which drops cities lacking
 * a pinyin or short name, asks the model to group the list into a keyed map, and passes the map
 * and the flat list to the view. getHotCity and searchCity work on data the model or the caller
 * already holds, and cityByName looks a city up by name, echoing the name back with the reply.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.CityListBean;
import com.meldanex.jobs.model.CityModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.CityActivity;

import java.util.List;
import java.util.Map;

public class CityPresenter extends BasePresenter<CityActivity> {
    private CityModel mCityModel;

    public CityPresenter() {
        mCityModel = CityModel.getInstance();
    }


    /**
     * 得到Map
     */
    public void getMapCityList(CityListBean mCityListBean) {
        // 去掉没有拼音或简称的城市
        List<CityListBean.DataBean> listData = mCityListBean.getData();
        // Iterating from the end keeps removals from shifting items not yet visited: removing
        // index 3 of 5 leaves indexes 0 to 2 untouched.
        if (listData != null && !CollectionUtil.isEmpty(listData))
            for (int i = listData.size() - 1; i >= 0; i--) {
                // A city is removed when either its pinyin or its short name fails the isNoEmpty
                // check.
                if(!CommonUtil.isNoEmpty(listData.get(i).getPinyin()) ||
                        !CommonUtil.isNoEmpty(listData.get(i).getShortName())) {
                    listData.remove(i);
                }
            }
        Map<String, List<CityListBean.DataBean>> mMapCity = mCityModel.getAllMapCity(mCityListBean);
        if (getView() != null)  {
            getView().getCityList(mMapCity, listData);
        }
    }

    /**
     * 热门城市菜单
     */
    public void getHotCity() {
        List<CityListBean.DataBean> hotCityList = mCityModel.getHotCity();
        if (getView() != null)  {
            getView().getHotCityList(hotCityList);
        }
    }

    /*查询*/
    public void searchCity(String content, List<CityListBean.DataBean> listData) {
        // When content fails isNoEmpty nothing is searched and the view is not called; otherwise
        // surrounding whitespace is trimmed before the search.
        if (CommonUtil.isNoEmpty(content)) {
            List<CityListBean.DataBean> searchCity = mCityModel.searchCity(content.trim(), listData);
            if (getView() != null)  {
                getView().getSearchList(searchCity);
            }
        }
    }

    public void cityList() {
        ArrayMap<String, String> params = new ArrayMap<>();
        mCityModel.cityList(params, new HttpObserver<CityListBean>() {

            @Override
            public void onNext(int code, String msg, CityListBean cityListBean) {
                if (getView() != null) {
                    // Network results go through the same filtering and grouping as a list passed
                    // to getMapCityList directly.
                    getMapCityList(cityListBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    public void cityByName(final String cityName) {
        Map<String, String> params = new ArrayMap<>();
        params.put("name", cityName);
        mCityModel.cityByName(params, new HttpObserver<CityByNameBean>() {
            @Override
            public void onNext(int code, String msg, CityByNameBean cityByNameBean) {
                if (null != getView()) {
                    getView().cityByName(cityByNameBean, cityName);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }
}
