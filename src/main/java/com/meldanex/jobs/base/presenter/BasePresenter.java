package com.meldanex.jobs.base.presenter;

import android.os.Bundle;

/**
 * Holds the view of a presenter. The view is dropped on destroy, so callbacks that arrive later
 * find getView() null.
 */
public abstract class BasePresenter<V extends IMvpView> implements IPresenter<V> {

    private V mView;

    @Override
    public void setView(V view) {
        mView = view;
    }

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
