/*
 * Backs the favorites list fragment through the shared MyModel. collectionList loads one page of
 * favorites, optionally filtered by a search name, and collect removes a single favorite. Results
 * and errors from the list request reach MyCollectListFragment only while it is attached.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.MyCollectListEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.fragment.my.MyCollectListFragment;

import java.util.Map;

/**
 * 我的收藏
 */

public class MyCollectFragmentPresenter extends BasePresenter<MyCollectListFragment> {

    private MyModel mMyModel;

    public MyCollectFragmentPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * 获取收藏列表
     *
     * @param search     搜索
     * @param type       类型
     * @param pageNumber 页码
     * @param updateType 更新动作
     */
    public void collectionList(String search, int type, int pageNumber, final int updateType) {
        Map<String, String> params = new ArrayMap<>();
        // The name filter is sent only when search is non-empty, so an empty search omits the key
        // entirely. Type and page number are sent as decimal strings.
        if (CommonUtil.isNoEmpty(search))
            params.put("name", search);
        params.put("type", type + "");
        params.put("pageNumber", pageNumber + "");
        // updateType is never sent to the server. It is echoed to both callbacks so the fragment
        // knows which load a result or error answers.
        mMyModel.collectionList(params, new HttpObserver<MyCollectListEntity>() {
            @Override
            public void onNext(int code, String message, MyCollectListEntity entity) {
                if (getView() != null)
                    getView().collectionList(entity, updateType);
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null)
                    getView().collectionListError(message, updateType);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 取消收藏
     *
     * @param Id
     * @param type 类型
     */
    public void collect(final String Id, int type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", Id);
        params.put("type", type + "");
        // The id is captured so that on success the fragment can drop that exact entry. Failures
        // are shown as a toast even with no view attached.
        mMyModel.collect(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity entity) {
                if (getView() != null)
                    getView().delCollect(Id);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(message);
            }
        }, getView().getLifeSubject());
    }
}
