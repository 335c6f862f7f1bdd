/*
 * Drives LocalDetailActivity through LocalModel: loading the detail for an id, and sending collect
 * and like actions for it. The collect and like calls send only the id, plus type for collect. The
 * flags and counts the view will display come from the caller and are echoed back on success; the
 * response body is not read.
 */
package com.meldanex.jobs.presenter.local;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.local.LocalDetailEntity;
import com.meldanex.jobs.model.LocalModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.local.LocalDetailActivity;

import java.util.Map;

public class LocalDetailPresenter extends BasePresenter<LocalDetailActivity> {


    private LocalModel mLocalModel;

    public LocalDetailPresenter() {
        mLocalModel = LocalModel.getInstance();
    }

    public void localDetail(String id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        mLocalModel.localDetail(map, new HttpObserver<LocalDetailEntity>() {
            @Override
            public void onNext(int code, String message, LocalDetailEntity entity) {
                if (getView() != null) {
                    getView().localDetail(entity);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().localDetailError();
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * collect and collectNumber never reach the server. They are captured and passed to the view's
     * collect() once the request succeeds, so the caller must compute the new state beforehand.
     */
    public void collect(String id, final int collect, final int collectNumber, String type) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        map.put("type", type);
        mLocalModel.nativeCollect(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity entity) {
                if (getView() != null) {
                    getView().collect(collect, collectNumber);
                }
            }

            @Override
            public void onError(int code, String message) {
                getView();
            }
        }, getView().getLifeSubject());
    }


    /**
     * Only id is sent. On success the view's live() receives whoLike, like and likeNumber in that
     * order, which differs from this method's parameter order.
     */
    public void like(String id, final int like, final int whoLike, final int likeNumber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        mLocalModel.nativeLike(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity entity) {
                if (getView() != null) {
                    getView().live(whoLike, like, likeNumber);
                }
            }

            @Override
            public void onError(int code, String message) {
                getView();
            }
        }, getView().getLifeSubject());
    }
}
