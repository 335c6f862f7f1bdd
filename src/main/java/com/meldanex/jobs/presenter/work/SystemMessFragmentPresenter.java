/*
 * Loads pages of system messages and deletes single messages for SystemMessFragment via WorkModel.
 * Both requests read getView().getLifeSubject() when issued, so the fragment must be attached at
 * that moment. Replies reach it only if it is still attached.
 */
package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.SystemEntity;
import com.meldanex.jobs.model.WorkModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.im.SystemMessFragment;

import java.util.Map;

public class SystemMessFragmentPresenter extends BasePresenter<SystemMessFragment> {


    public SystemMessFragmentPresenter() {
    }

    private WorkModel mWorkModel = WorkModel.getInstance();


    public void sysMessageList(int pageNumber, int refreshType){
        Map<String, String> map = new ArrayMap<>();
        // The page number is sent as text. refreshType is never sent; the observer captures it and
        // echoes it back in both the success and the error callback, so the fragment can match the
        // reply to the load that asked for it.
        map.put("pageNumber", "" + pageNumber);
        mWorkModel.sysMessageList(map, new HttpObserver<SystemEntity>() {
            @Override
            public void onNext(int code, String msg, SystemEntity systemEntity) {
                if(getView() != null) {
                    getView().sysMessageList(systemEntity, refreshType);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(getView() != null) {
                    getView().sysMessageListError(refreshType);
                }
            }
        }, getView().getLifeSubject());
    }

    public void deleteMess(String id){
        Map<String, String> map = new ArrayMap<>();
        map.put("id", "" + id);
        mWorkModel.deleteMess(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if(getView() != null) {
                    // The callback carries the id that was requested, not any data from the
                    // response.
                    getView().deleteMess(id);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The server message is shown as a toast whether or not the view is still
                // attached.
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }


}
