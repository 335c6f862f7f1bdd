/*
 * Runs a paged goods search for the search fragment. goodsSearch sends the name, sort key and page
 * number through MallModel. It returns updateType untouched to both goodsSearch and
 * goodsSearchError, so the fragment can match each reply to the load that asked for it.
 */
package com.meldanex.jobs.presenter.mall;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.fragment.mall.MallSearchFragment;

import java.util.Map;

public class MallSearchPresenter extends BasePresenter<MallSearchFragment> {

    private MallModel mMallModel;

    public MallSearchPresenter() {
        mMallModel = MallModel.getInstance();
    }

    public void goodsSearch(String name, String sort, int pageNumber, final int updateType) {
        Map<String, String> options = new ArrayMap<>();
        options.put("name", name);
        // Concatenating with "" leaves a string sort unchanged but turns null into the text
        // "null", so the sort key is always present in the form.
        options.put("sort", sort+"");
        options.put("pageNumber", pageNumber+"");

        mMallModel.goodsSearch(options, new HttpObserver<GoodsListEntity>() {
            @Override
            public void onNext(int code, String info, GoodsListEntity data) {
                if(getView() != null) {
                    getView().goodsSearch(updateType, data);
                }
            }

            @Override
            public void onError(int code, String info) {
                if(getView() != null) {
                    getView().goodsSearchError(updateType);
                }
            }
        }, getView().getLifeSubject());
    }
}
