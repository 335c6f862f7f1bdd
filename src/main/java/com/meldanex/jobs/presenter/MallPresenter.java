/*
 * Presenter for MallFragment that loads goods categories from MallModel with an empty parameter
 * map. Success passes the entity to goodsClassifyList and failure calls goodsClassifyListError,
 * both only while the view is attached; the request is tied to the view's life subject.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.GoodsClassifyListEntity;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.fragment.MallFragment;

public class MallPresenter extends BasePresenter<MallFragment> {

    private MallModel mMallModel;

    public MallPresenter() {
        mMallModel = MallModel.getInstance();
    }


    public void goodsClassifyList() {
        ArrayMap<String, String> params = new ArrayMap<>();
        mMallModel.goodsClassifyList(params, new HttpObserver<GoodsClassifyListEntity>() {
            @Override
            public void onNext(int code, String msg, GoodsClassifyListEntity entity) {
                if (getView() != null) {
                    getView().goodsClassifyList(entity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // The error callback carries neither the code nor the message to the view.
                    getView().goodsClassifyListError();
                }
            }
        }, getView().getLifeSubject());
    }
}
