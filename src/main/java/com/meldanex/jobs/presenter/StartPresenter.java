/*
 * Refreshes the local cache of startup images. guideImg and advertisImg each fetch a list from
 * StartModel and store it in ACache under their own key, or remove that key when the list comes
 * back empty. Nothing is passed to StartActivity; the view is used only for its getLifeSubject()
 * value. Readers of the cache therefore see whatever the last successful response left there.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.AdvertisEntity;
import com.meldanex.jobs.entity.StartEntity;
import com.meldanex.jobs.model.StartModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.view.activity.StartActivity;

import java.util.ArrayList;

public class StartPresenter extends BasePresenter<StartActivity> {


    private StartModel mStartModel;

    public StartPresenter() {
        mStartModel = StartModel.getInstance();
    }

    public void guideImg() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mStartModel.guideImg(map, new HttpObserver<StartEntity>() {


            @Override
            public void onNext(int code, String message, StartEntity entity) {
                // A non-empty list replaces the cached "start_img" entry, and an empty list
                // deletes it. The key therefore exists only while the last successful response
                // held at least one item.
                ArrayList<StartEntity.DataBean> data = entity.getData();
                if (!CollectionUtil.isEmpty(data)) {
                    ACache.get().put("start_img", data);
                } else {
                    ACache.get().remove("start_img");
                }
            }

            // On failure the cache is left as it was, so the previously stored list stays
            // available.
            @Override
            public void onError(int code, String message) {
            }
        }, getView().getLifeSubject());
    }

    public void advertisImg() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mStartModel.advertisImg(map, new HttpObserver<AdvertisEntity>() {

            @Override
            public void onNext(int code, String message, AdvertisEntity entity) {
                ArrayList<AdvertisEntity.DataBean> data = entity.getData();
                if (!CollectionUtil.isEmpty(data)) {
                    ACache.get().put("advertis_img", data);
                } else {
                    ACache.get().remove("advertis_img");
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        }, getView().getLifeSubject());
    }


}
