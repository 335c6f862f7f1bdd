package com.meldanex.jobs.base.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

/**
 * The subclass layout is shown inside a LoadLayout. Like BaseRefreshFragment, the view is made
 * once and reused; initView runs once when the view is made (a page kept alive off screen may get
 * answers before it is shown), obtainData and initEvent once when the view is ready and the
 * fragment is visible.
 */
public abstract class BaseFragment extends Fragment {

    public static String TAG = "BaseFragment";

    private Unbinder unbinder;
    private LoadLayout mLoadLayout;
    private boolean isViewReady;
    private boolean isLoaded;
    private boolean isViewInit;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mLoadLayout == null) {
            mLoadLayout = new LoadLayout(getContext());
            mLoadLayout.addSuccessView(inflater.inflate(setContentLayout(), mLoadLayout, false));
            unbinder = ButterKnife.bind(this, mLoadLayout);
        }
        return mLoadLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isViewInit) {
            isViewInit = true;
            initView();
        }
        isViewReady = true;
        if (getUserVisibleHint()) {
            onFragmentVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onFragmentVisible();
        }
    }

    private void onFragmentVisible() {
        if (!isLoaded && isViewReady) {
            isLoaded = true;
            obtainData();
            initEvent();
        }
    }

    @Override
    public void onDestroyView() {
        // The cached view leaves its old parent so onCreateView can return it again.
        if (mLoadLayout != null && mLoadLayout.getParent() != null) {
            ((ViewGroup) mLoadLayout.getParent()).removeView(mLoadLayout);
        }
        isViewReady = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public LoadLayout getLoadLayout() {
        return mLoadLayout;
    }

    public <T extends View> T findViewById(@IdRes int resId) {
        return mLoadLayout.findViewById(resId);
    }

    protected abstract int setContentLayout();

    protected abstract void initView();

    protected abstract void obtainData();

    protected abstract void initEvent();
}
