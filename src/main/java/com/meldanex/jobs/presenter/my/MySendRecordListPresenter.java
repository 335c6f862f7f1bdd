/*
 * Loads one page of the user's resume submission records for MySendRecordListFragment through the
 * shared MyModel, optionally filtered by status. The response goes to the fragment if it is still
 * attached.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.SendRecordListEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.fragment.my.MySendRecordListFragment;

import java.util.Map;

public class MySendRecordListPresenter extends BasePresenter<MySendRecordListFragment> {

    private MyModel mMyModel = null;

    {
        mMyModel = MyModel.getInstance();
    }

    public void userResumeRecordList(int status, int pageNumber, final int updateType) {
        Map map = new ArrayMap<>();
        // A status of -1 leaves out the status field, so no status filter is sent; any other value
        // is sent as decimal text.
        if (status != -1) {
            map.put("status", status + "");
        }
        map.put("pageNumber", pageNumber + "");
        mMyModel.userResumeRecordList(map, new HttpObserver<SendRecordListEntity>() {
            @Override
            public void onNext(int code, String msg, SendRecordListEntity entity) {
                if (null != getView()) {
                    // updateType is returned unchanged on success and on error, so the fragment
                    // can match each reply to the load it started.
                    getView().userResumeRecordList(entity, updateType);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (null != getView()) {
                    getView().userResumeRecordListError(updateType);
                }
            }
        }, getView().getLifeSubject());
    }

}
