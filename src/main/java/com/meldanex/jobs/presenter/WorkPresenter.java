/*
 * Fetches the data for WorkFragment's home screen from WorkModel: the paged recommended list, the
 * hot list and the slideshow. It also registers a client id with the server. Results reach the
 * fragment only if getView() still returns it when the response arrives. The hot list, slideshow
 * and client-id calls ignore failures entirely.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;
import android.util.Log;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.SlideshowListEntity;
import com.meldanex.jobs.entity.WorkRecommEntity;
import com.meldanex.jobs.entity.WorkRecommHotEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.fragment.WorkFragment;

import java.util.Map;

public class WorkPresenter extends BasePresenter<WorkFragment> {


    private WorkModel mWorkModel;

    public WorkPresenter() {
        mWorkModel = WorkModel.getInstance();
    }

    /**
     * updateType is never sent to the server. It is carried through unchanged to homeList or
     * homeListError, so the fragment can match each answer to the kind of load that asked for it.
     */
    public void homeList(final int updateType, String pageNumber, String city) {
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNumber", pageNumber);
        // The city filter is added only when CommonUtil.isNoEmpty accepts it. Otherwise the
        // request carries just the page, for example {pageNumber="3"}.
        if (CommonUtil.isNoEmpty(city)) {
            map.put("city", city);
        }
        mWorkModel.homeList(map, new HttpObserver<WorkRecommEntity>() {
            @Override
            public void onNext(int code, String message, WorkRecommEntity entity) {
                if (getView() != null) {
                    getView().homeList(updateType, entity);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().homeListError(updateType);
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * Sends either an empty map or one holding only the city, using the same emptiness rule as
     * homeList.
     */
    public void hotList(String city) {
        Map<String, String> map = new ArrayMap<>();
        if (CommonUtil.isNoEmpty(city)) {
            map.put("city", city);
        }
        mWorkModel.hotList(map, new HttpObserver<WorkRecommHotEntity>() {

            @Override
            public void onNext(int code, String message, WorkRecommHotEntity entity) {
                if (getView() != null) {
                    getView().homeHotList(entity);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }

    public void slideshowList() {
        Map<String, String> map = new ArrayMap<>();
        mWorkModel.slideshowList(map, new HttpObserver<SlideshowListEntity>() {

            @Override
            public void onNext(int code, String message, SlideshowListEntity entity) {
                if (getView() != null) {
                    getView().slideshowList(entity);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }

    /**
     * Both callbacks ignore the response, so callers get no confirmation that the id was stored.
     * The id is written to the debug log before the request is sent.
     */
    public void boundClientId(String clientId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("clientId", clientId);
        Log.d("wdy","boundClientId: "+clientId);
        mWorkModel.boundClientId(map, new HttpObserver<NetCommonEntity>() {

            @Override
            public void onNext(int code, String message, NetCommonEntity entity) {

            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }


}
