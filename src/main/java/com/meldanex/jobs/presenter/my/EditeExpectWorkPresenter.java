/*
 * Sends a resume's job-expectation form and looks up a city by name for EditeExpectWorkActivity,
 * using the shared MyModel. Each method builds a string map, hands it to MyModel with an
 * HttpObserver and the view's lifecycle subject, and passes a successful result to the matching
 * view method.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.my.EditeExpectWorkActivity;

import java.util.Map;

public class EditeExpectWorkPresenter extends BasePresenter<EditeExpectWorkActivity> {
    private MyModel mMyModel;

    public EditeExpectWorkPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * Submits the expectation fields without checking them. id is included only when non-empty, so
     * the same call can be sent with or without an existing record id. Every other argument is put
     * in as passed.
     */
    public void editeExpectWork(String id, String resumeId, String hopePosition, String hopeType, String hopeIndustry, String hopeSalary, String dwellCity, String postsTime, String explains, String schoolId) {


        Map<String, String> map = new ArrayMap<>();

        if (CommonUtil.isNoEmpty(id)) {
            map.put("id", id);
        }

        map.put("resumeId", resumeId);

        map.put("hopePosition", hopePosition);
        map.put("hopeType", hopeType);
        map.put("hopeIndustry", hopeIndustry);
        map.put("hopeSalary", hopeSalary);
        map.put("dwellCity", dwellCity);
        map.put("postsTime", postsTime);
        // Appending "" turns a null explains or schoolId into the text "null" instead of a null
        // map value; the other fields are stored as passed, null included.
        map.put("explains", explains + "");
        map.put("schoolId", schoolId + "");

        mMyModel.editeExpectWork(map, new HttpObserver<NetCommonEntity>() {
                    @Override
                    public void onNext(int code, String msg, NetCommonEntity entity) {
                        if (getView() != null) {
                            getView().editeExpectWork(entity);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().editeExpectWorkError(msg);
                        }
                    }
                },
                getView().getLifeSubject());
    }

    /**
     * Sends cityName under the name key; a successful lookup result is handed straight to the
     * view's cityByName.
     */
    public void cityByName(String cityName) {
        Map<String, String> map = new ArrayMap<>();
        map.put("name", cityName);
        mMyModel.cityByName(map,
                new HttpObserver<CityByNameBean>() {
                    @Override
                    public void onNext(int code, String msg, CityByNameBean cityByNameBean) {
                        if (getView() != null) {
                            getView().cityByName(cityByNameBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                },
                getView().getLifeSubject());
    }
}
