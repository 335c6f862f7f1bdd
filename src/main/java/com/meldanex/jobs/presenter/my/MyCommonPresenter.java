/*
 * Serves MyCommonActivity with two requests through the shared MyModel. userAbout fetches the
 * about-us content and reports it, or an error, to the view. feedBack sends user feedback text
 * after checking that it is not empty.
 */
package com.meldanex.jobs.presenter.my;

import android.util.ArrayMap;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.UserAboutEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.MyCommonActivity;

import java.util.Map;

/**
 * 我的其他 Activity Presenter
 */

public class MyCommonPresenter extends BasePresenter<MyCommonActivity> {

    private MyModel mMyModel;

    public MyCommonPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * 关于我们
     */
    public void userAbout() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // No parameters are needed, and both success and failure reach the view only if one is
        // still attached.
        mMyModel.userAbout(params, new HttpObserver<UserAboutEntity>() {
            @Override
            public void onNext(int code, String message, UserAboutEntity entity) {
                if (getView() != null)
                    getView().userAbout(entity);
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null)
                    getView().userAboutError();
            }
        }, getView().getLifeSubject());
    }

    /**
     * 反馈
     */
    public void feedBack(String content) {
        // Empty content stops here with a toast and no request is made. On success the view is
        // only notified, while server errors are toasted.
        if (!CommonUtil.isNoEmpty(content)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_your_feedback));
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("content", content);
        mMyModel.feedBack(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity entity) {
                if (getView() != null)
                    getView().feedBack();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.show(message);
            }
        }, getView().getLifeSubject());
    }
}
