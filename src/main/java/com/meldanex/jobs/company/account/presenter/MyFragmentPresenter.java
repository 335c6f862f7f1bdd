/*
 * Loads data for MyFragment: the company profile and the first page of the verification list, both
 * through the MyModel instance. Results reach the fragment only while it is attached. Errors are
 * written to standard output only.
 */
package com.meldanex.jobs.company.account.presenter;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.account.model.MyModel;
import com.meldanex.jobs.company.account.view.MyFragment;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.entity.SeeAcceptEntity;
import com.meldanex.jobs.net.HttpObserver;

import java.util.Map;

public class MyFragmentPresenter extends BasePresenter<MyFragment> {

    private MyModel mMyModel = MyModel.getInstance();

    /**
     * 企业信息
     */
    public void companyInfo() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mMyModel.companyInfo(map, new HttpObserver<CompanyInfoEntity>() {
            @Override
            public void onNext(int code, String msg, CompanyInfoEntity companyInfoEntity) {
                if (null!=getView())
                    getView().companyInfo(companyInfoEntity);
            }

            @Override
            public void onError(int code, String msg) {
                // The fragment is not told about a failure, so it keeps whatever it showed before.
                System.out.println("error");
            }
        }, getView().getLifeSubject());
    }

    /**
     * 认证列表
     */
    public void authList() {
        Map<String, String> map = new ArrayMap<>();
        // Always asks for page 1; this presenter has no paging beyond it.
        map.put("pageNumber","1");
        mMyModel.authList(map, new HttpObserver<SeeAcceptEntity>() {
            @Override
            public void onNext(int code, String msg, SeeAcceptEntity seeAcceptEntity) {
                if (null != getView())
                    getView().authList(seeAcceptEntity);
            }

            @Override
            public void onError(int code, String msg) {
                System.out.println("error");
            }
        }, getView().getLifeSubject());
    }
}
