/*
 * Drives the employer's position list screen. Each method builds a small string map of request
 * parameters and hands it to the shared job model with an HttpObserver bound to the fragment's
 * lifecycle subject. Results go back to the matching fragment callbacks. Callbacks that reach the
 * fragment first check that it is still attached, while the refresh-all and company-info failures
 * only show the server message as a toast. Every request reads getView().getLifeSubject() when it
 * is issued, so the view must be attached when any of these methods is called.
 */
package com.meldanex.jobs.company.work.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.company.entity.MyPositionListEntity;
import com.meldanex.jobs.company.work.model.JobModel;
import com.meldanex.jobs.company.work.view.JobsListFragment;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;

import java.util.Map;

public class JobsListPresenter extends BasePresenter<JobsListFragment> {

    /**
     * Singleton from JobModel.getInstance(), used for every request this presenter makes.
     */
    private JobModel mJobModel;

    public JobsListPresenter() {
        mJobModel = JobModel.getInstance();
    }

    /***
     * 职位列表
     *
     * @param updateType
     * @param pageNumber
     */
    public void jobList(final int updateType, int pageNumber) {
        // updateType is not sent to the server. It is captured by both callbacks and handed back
        // unchanged, so the fragment can tell which load finished or failed.
        Map<String, String> map = new ArrayMap<>();
        // The page number goes over as text, e.g. page 2 becomes "2".
        map.put("pageNumber", pageNumber + "");
        mJobModel.myPositionList(map, new HttpObserver<MyPositionListEntity>() {

            @Override
            public void onNext(int code, String message, MyPositionListEntity myPositionListEntity) {
                if(getView()!=null){
                    getView().jobList(myPositionListEntity, updateType);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(getView()!=null){
                    getView().jobListError(updateType);
                }
            }
        }, getView().getLifeSubject());

    }

    /****
     * 刷新雇主下所有职位
     */
    public void refreshPositionAll() {
        // The request carries no parameters; the empty map is still passed to the model.
        Map<String, String> map = new ArrayMap<>();
        mJobModel.refreshPositionAll(map, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int code, String message, BaseEntity attentionStatus) {
                if(getView()!=null){
                    getView().refreshPositionAll();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Failure is shown only as a toast of the server message, and the fragment gets no
                // callback.
                ToastUtil.show(message);
            }
        }, getView().getLifeSubject());

    }

    /***
     *公司信息
     */
    public void companyInfo() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mJobModel.companyInfo(map, new HttpObserver<CompanyInfoEntity>() {
            @Override
            public void onNext(int code, String message, CompanyInfoEntity companyInfoEntity) {
                if(getView()!=null){
                    getView().companyInfo(companyInfoEntity);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(message);
            }
        }, getView().getLifeSubject());
    }

    /***
     * 删除职位
     *
     * @param id
     */
    public void deletePostion(final String id) {
        Map<String, String> map = new ArrayMap<>();
        // With an empty id the map stays empty and the delete request is still sent, just without
        // an id.
        if (CommonUtil.isNoEmpty(id)) {
            map.put("id", id + "");
        }
        mJobModel.deletePosition(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    // The captured id, not anything read from the response, tells the fragment
                    // which position was deleted.
                    getView().deletePostion(id);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(getView()!=null){
                    getView().deletePostionError();
                }

            }
        }, getView().getLifeSubject());
    }

    /**
     * 删除全部职位
     */
    public void deleteAllPosition() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mJobModel.deleteAllPosition(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    // Success reuses the single-delete callback, passing an empty string in place
                    // of an id, so the fragment receives the delete-all result through the same
                    // path.
                    getView().deletePostion("");
                }
            }

            @Override
            public void onError(int code, String message) {
                if(getView()!=null){
                    getView().deletePostionError();
                }

            }
        }, getView().getLifeSubject());
    }

    /***
     * 关闭、打开职位
     *
     * @param id
     */
    public void changePositionState(final String id) {
        Map<String, String> map = new ArrayMap<>();
        // The id is sent under the key positionId, not id as in deletion, and is always put into
        // the map, even when empty.
        map.put("positionId", id + "");
        mJobModel.changePositionState(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    // The same captured id goes back to the fragment; the new open or closed state
                    // is not taken from the response.
                    getView().changePositionState(id);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        }, getView().getLifeSubject());
    }

    /***
     * 绑定clientId
     *
     * @param clientId
     */
    public void boundClientId(String clientId) {
        Map<String, String> map = new ArrayMap<>();
        // clientId is put in as given, without the + "" conversion used elsewhere, so a null stays
        // null in the map.
        map.put("clientId", clientId);
        mJobModel.boundClientId(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity attentionStatus) {
            }

            @Override
            public void onError(int code, String message) {
            }
        }, getView().getLifeSubject());
    }
}
