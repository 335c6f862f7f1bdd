/*
 * Supplies the mall home fragment with three goods lists and the banner images, each fetched by
 * its own MallModel call. Every method pairs a success callback with an error callback on
 * MallAdviceFragment. Each request reports back on its own, so the fragment can start them in any
 * order. Unlike HomeGoodsListPresenter, the list calls here send a fixed sort and no page number.
 */
package com.meldanex.jobs.presenter.mall;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.GoodsBannerEntity;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.fragment.mall.MallAdviceFragment;

import java.util.Map;

public class MallAdvicePresenter extends BasePresenter<MallAdviceFragment> {
    private MallModel mMallModel = MallModel.getInstance();

    public void hotGoodsList() {
        Map<String, String> map = new ArrayMap<>();
        // Sort is fixed to "0" and no pageNumber is added, so this call carries no paging
        // parameters.
        map.put("sort", "0");
        mMallModel.hotGoodsList(map, new HttpObserver<GoodsListEntity>() {
            @Override
            public void onNext(int code, String msg, GoodsListEntity data) {
                if (getView() != null) {
                    getView().HotGoodsList(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().HotGoodsListError();
                }
            }
        }, getView().getLifeSubject());
    }

    public void newGoodsList() {
        Map<String, String> map = new ArrayMap<>();
        // Uses the same fixed sort as hotGoodsList; results go to newGoodsList.
        map.put("sort", "0");
        mMallModel.newGoodsList(map, new HttpObserver<GoodsListEntity>() {
            @Override
            public void onNext(int code, String msg, GoodsListEntity data) {
                if (getView() != null) {
                    getView().newGoodsList(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().newGoodsListError();
                }
            }
        }, getView().getLifeSubject());
    }

    public void recommendGoodsList() {
        Map<String, String> map = new ArrayMap<>();
        // Uses the same request shape as the other list calls; results go to recommendGoodsList.
        map.put("sort", "0");
        mMallModel.recommendGoodsList(map, new HttpObserver<GoodsListEntity>() {
            @Override
            public void onNext(int code, String msg, GoodsListEntity data) {
                if (getView() != null) {
                    getView().recommendGoodsList(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().recommendGoodsListError();
                }
            }
        }, getView().getLifeSubject());
    }

    public void goodsBanner() {
        Map<String, String> map = new ArrayMap<>();
        // The banner request takes no parameters, so the map stays empty.
        mMallModel.goodsBanner(map, new HttpObserver<GoodsBannerEntity>() {
            @Override
            public void onNext(int code, String msg, GoodsBannerEntity data) {
                if (getView() != null) {
                    getView().bannerImgs(data);
                }
            }
            @Override
            public void onError(int code, String msg) {
                // A failure only triggers bannerImgsError; the code and message are not passed on.
                if (getView() != null) {
                    getView().bannerImgsError();
                }
            }
        }, getView().getLifeSubject());
    }
}
