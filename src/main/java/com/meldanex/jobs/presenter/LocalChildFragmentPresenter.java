/*
 * Presenter for LocalChildFragment that loads pages of a local home list and sends collect or well
 * flags for an item through the LocalModel singleton. Numeric arguments are turned into strings
 * for the form map, and successful replies reach the view through methods named after each
 * request.
 */
package com.meldanex.jobs.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.local.LocalChildEntity;
import com.meldanex.jobs.model.LocalModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.fragment.local.LocalChildFragment;

import java.util.Map;

public class LocalChildFragmentPresenter extends BasePresenter<LocalChildFragment> {
    private LocalModel mLocalModel;

    public LocalChildFragmentPresenter() {
        mLocalModel = LocalModel.getInstance();
    }

    /**
     * updateType is not sent; it is echoed to both the success and the error callback so the view
     * knows which kind of load the reply belongs to.
     */
    public void nativeHomeList(int page, int pagesize, int nullMsg, final int updateType, String cityId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNumber", page + "");
        // The page size is sent under the key desc and nullMsg under type, e.g. pagesize 10 and
        // nullMsg 0 give desc "10" and type "0".
        params.put("desc", pagesize + "");
        // String concatenation turns a null cityId into the text "null" rather than failing.
        params.put("city", cityId + "");
        params.put("type", nullMsg + "");
        mLocalModel.nativeHomeList(params, new HttpObserver<LocalChildEntity>() {
            @Override
            public void onNext(int code, String msg, LocalChildEntity localChildEntity) {
                if (getView() != null) {
                    getView().nativeHomeList(updateType, localChildEntity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().nativeHomeListError(updateType);
                }
            }
        }, getView().getLifeSubject());
    }

    public void collect(final String id, final int flag, int type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("collect", flag + "");
        params.put("type", type + "");
        mLocalModel.collect(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity entity) {
                if (getView() != null)
                    getView().collect(id, flag);
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }

    public void live(final String id, final int flag, int type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("well", flag + "");
        params.put("type", type + "");
        // live sends the same LocalModel.collect request as collect, but with the flag under the
        // key well instead of collect; success goes to view.live with the same id and flag.
        mLocalModel.collect(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity entity) {
                if (getView() != null)
                    getView().live(id, flag);
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }
}
