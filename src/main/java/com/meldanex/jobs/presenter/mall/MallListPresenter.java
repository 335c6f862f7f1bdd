/*
 * Requests one page of goods for a category and hands the reply to the list fragment. goodsList
 * sends the category and page number through MallModel. It returns updateType unchanged on both
 * success and failure, so the fragment can match each reply to the load that asked for it.
 */
package com.meldanex.jobs.presenter.mall;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.fragment.mall.MallListFragment;

import java.util.Map;

public class MallListPresenter extends BasePresenter<MallListFragment> {

    private MallModel mMallModel;

    public MallListPresenter() {
        mMallModel = MallModel.getInstance();
    }

    /**
     * Must be called while the fragment is attached, because getView() is dereferenced when the
     * request is issued; the page number is sent as text, for example 3 becomes "3".
     */
    public void goodsList(String category, int pageNumber, final int updateType) {
        Map<String, String> options = new ArrayMap<>();
        options.put("category", category);
        options.put("pageNumber", pageNumber+"");

        mMallModel.goodsList(options, new HttpObserver<GoodsListEntity>() {
            @Override
            public void onNext(int code, String info, GoodsListEntity data) {
                if(getView() != null) {
                    getView().goodsList(data, updateType);
                }
            }

            @Override
            public void onError(int code, String info) {
                if(getView() != null) {
                    getView().goodsListError(info, updateType);
                }
            }
        }, getView().getLifeSubject());
    }
}
