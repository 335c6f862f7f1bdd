package com.meldanex.jobs.base.fragment;

import android.os.Bundle;

import com.meldanex.jobs.base.presenter.IMvpView;
import com.meldanex.jobs.base.presenter.IPresenter;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.util.log.LogUtil;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A BaseFragment with a presenter, created by reflection from the presenter type argument as
 * BaseRefreshFragment does, and told of each lifecycle step. PAUSE, STOP and DESTROY are emitted on
 * the lifecycle subject.
 */
public abstract class BaseMvpFragment<P extends IPresenter> extends BaseFragment implements IMvpView<P> {

    public static String TAG = "BaseMvpFragment";

    private P mvpPresenter;

    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();

    @SuppressWarnings("unchecked")
    public BaseMvpFragment() {
        Class<P> presenterClass = (Class<P>) findPresenterClass();
        try {
            mvpPresenter = presenterClass.newInstance();
            mvpPresenter.setView(this);
        } catch (Exception e) {
            LogUtil.d(TAG, "BaseMvpFragment - error: " + e);
        }
    }

    private Class<?> findPresenterClass() {
        for (Class<?> cls = getClass(); cls != null; cls = cls.getSuperclass()) {
            Type genericSuperclass = cls.getGenericSuperclass();
            if (genericSuperclass instanceof ParameterizedType) {
                Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
                if (!(type instanceof Class<?>)) {
                    return null;
                }
                if (IPresenter.class.isAssignableFrom((Class<?>) type)) {
                    return (Class<?>) type;
                }
            }
        }
        return null;
    }

    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }

    @Override
    public P getPresenter() {
        return mvpPresenter;
    }

    @Override
    public void setPresenter(P p) {
        mvpPresenter = p;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getPresenter() != null) {
            getPresenter().onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onResume();
        }
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(LifeCycleEvent.PAUSE);
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifeCycleEvent.STOP);
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(LifeCycleEvent.DESTROY);
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getPresenter() != null) {
            getPresenter().onSaveInstanceState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (getPresenter() != null) {
            getPresenter().onViewStateRestored(savedInstanceState);
        }
    }
}
