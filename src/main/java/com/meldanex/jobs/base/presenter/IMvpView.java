/*
 * View side of the MVP pairing: it holds its presenter, takes lifecycle calls, and exposes the
 * PublishSubject of lifecycle events that models receive with each request.
 */
package com.meldanex.jobs.base.presenter;

import com.meldanex.jobs.net.LifeCycleEvent;

import io.reactivex.subjects.PublishSubject;

public interface IMvpView<Presenter extends IPresenter> extends ILifecycle {
    /**
     * 与该View绑定的Presenter实例
     * @param presenter
     */
    void setPresenter(Presenter presenter);

    /**
     * 获取与该View绑定的Presenter实例
     * @return
     */
    Presenter getPresenter();

    /**
     * 获取生命任期的subscribe事件监听
     * @return
     */
    PublishSubject<LifeCycleEvent> getLifeSubject();
}
