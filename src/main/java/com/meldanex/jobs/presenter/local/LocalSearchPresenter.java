/*
 * Runs the paged search for LocalSearchFragment through LocalModel. It reports either the results
 * or the failure, together with the updateType the caller gave.
 */
package com.meldanex.jobs.presenter.local;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.local.LocalChildEntity;
import com.meldanex.jobs.model.LocalModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.fragment.local.LocalSearchFragment;

import java.util.Map;

public class LocalSearchPresenter extends BasePresenter<LocalSearchFragment> {


    private LocalModel mLocalModel;

    public LocalSearchPresenter() {
        mLocalModel = LocalModel.getInstance();
    }

    public void nativeSearchList(final int pageNumber, String name,  final int updateType, String city) {
        Map<String, String> map = new ArrayMap<>();

        map.put("pageNumber", pageNumber + "");

        // name is sent only when CommonUtil.isNoEmpty accepts it, but city is always put into the
        // map. For example, page 1 with no name gives {pageNumber="1", city=...}.
        if (CommonUtil.isNoEmpty(name)) {
            map.put("name", name);
        }

        map.put("city", city);

        mLocalModel.nativeSearchList(map, new HttpObserver<LocalChildEntity>() {
            @Override
            public void onNext(int code, String message, LocalChildEntity entity) {
                if (getView() != null) {
                    getView().searchList(updateType, entity);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().searchListError(updateType);
                }
            }
        }, getView().getLifeSubject());
    }


}
