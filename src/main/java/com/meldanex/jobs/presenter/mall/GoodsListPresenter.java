/*
 * Presenter bound to GoodsListActivity that holds the MallModel instance but sends no requests
 * itself.
 */
package com.meldanex.jobs.presenter.mall;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.view.activity.mall.GoodsListActivity;

public class GoodsListPresenter extends BasePresenter<GoodsListActivity> {
    private MallModel mMallModel = MallModel.getInstance();
}
