/*
 * Loads one page of goods for HomeGoodsListFragment from one of three MallModel lists: hot, new or
 * recommended, depending on which method is called. All three build the same request from optional
 * price and sales sort values plus the page number. Each sends success to goodsList and failure to
 * goodsListError. The caller's updateType is never sent to the server; it travels in the callback
 * closure, so the fragment gets back the same value with either outcome.
 */
package com.meldanex.jobs.presenter.mall;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.fragment.mall.HomeGoodsListFragment;

import java.util.Map;

public class HomeGoodsListPresenter extends BasePresenter<HomeGoodsListFragment> {
    private MallModel mMallModel = MallModel.getInstance();

    /**
     * priceSort and salesSort are each added only when CommonUtil.isNoEmpty accepts them, so a
     * sort that is left out drops its key rather than sending a blank value. pageNumber is always
     * sent, so page 3 goes out as "3".
     */
    public void hotGoodsList(String priceSort, String salesSort, int pageNumber, final int updateType) {
        Map<String, String> map = new ArrayMap<>();
        if (CommonUtil.isNoEmpty(priceSort)) {
            map.put("priceSort", priceSort);
        }
        if (CommonUtil.isNoEmpty(salesSort)) {
            map.put("salesSort", salesSort);
        }
        map.put("pageNumber", pageNumber + "");
        mMallModel.hotGoodsList(map, new HttpObserver<GoodsListEntity>() {
            @Override
            public void onNext(int code, String msg, GoodsListEntity data) {
                if (getView() != null) {
                    getView().goodsList(data, updateType);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // An error passes the server message and the same updateType to the fragment.
                if (getView() != null) {
                    getView().goodsListError(msg, updateType);
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * Uses the same parameter rules as hotGoodsList; only the model endpoint differs.
     */
    public void newGoodsList(String priceSort, String salesSort, int pageNumber, final int updateType) {
        Map<String, String> map = new ArrayMap<>();
        if (CommonUtil.isNoEmpty(priceSort)) {
            map.put("priceSort", priceSort);
        }
        if (CommonUtil.isNoEmpty(salesSort)) {
            map.put("salesSort", salesSort);
        }
        map.put("pageNumber", pageNumber + "");
        mMallModel.newGoodsList(map, new HttpObserver<GoodsListEntity>() {
            @Override
            public void onNext(int code, String msg, GoodsListEntity data) {
                if (getView() != null) {
                    getView().goodsList(data, updateType);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().goodsListError(msg, updateType);
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * Uses the same parameter rules as hotGoodsList, sent to the recommended-goods endpoint.
     */
    public void recommendGoodsList(String priceSort, String salesSort, int pageNumber, final int updateType) {
        Map<String, String> map = new ArrayMap<>();
        if (CommonUtil.isNoEmpty(priceSort)) {
            map.put("priceSort", priceSort);
        }
        if (CommonUtil.isNoEmpty(salesSort)) {
            map.put("salesSort", salesSort);
        }
        map.put("pageNumber", pageNumber + "");
        mMallModel.recommendGoodsList(map, new HttpObserver<GoodsListEntity>() {
            @Override
            public void onNext(int code, String msg, GoodsListEntity data) {
                if (getView() != null) {
                    getView().goodsList(data, updateType);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().goodsListError(msg, updateType);
                }
            }
        }, getView().getLifeSubject());
    }
}
