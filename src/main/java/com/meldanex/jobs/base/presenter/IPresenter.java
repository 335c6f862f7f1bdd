/*
 * Presenter side of the MVP pairing: it holds its view and gets the same lifecycle callbacks.
 */
package com.meldanex.jobs.base.presenter;

public interface IPresenter<View extends IMvpView> extends ILifecycle {

    /**
     * 与该Presenter绑定的View实例
     * @param view
     */
    void setView(View view);


    /**
     * 获取与该Presenter绑定的View实例
     */
    View getView();

}
