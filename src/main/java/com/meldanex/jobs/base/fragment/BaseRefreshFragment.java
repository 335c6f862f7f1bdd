/*
 * Pairs an MVP presenter with a pull-to-refresh list and loads its content lazily. The constructor
 * finds the presenter type by reflection; onCreateView inflates one shared refresh layout once,
 * binds the SwipeRefreshLayout and RecyclerView, and installs the subclass's layout manager,
 * adapter and refresh and load-more listeners. initView, obtainData and initEvent run together
 * once, only after the view exists and the fragment is visible to the user. Lifecycle callbacks go
 * to the presenter and are also published on lifecycleSubject so Rx streams can end at a chosen
 * event, and subclass state is kept in the arguments bundle across view recreation.
 */
package com.meldanex.jobs.base.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.presenter.IMvpView;
import com.meldanex.jobs.base.presenter.IPresenter;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.net.LifeCycleEvent;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.OnLoadMoreScrollListener;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Subclasses must give a concrete presenter class as P and must be attached to a BaseActivity,
 * since onAttach casts the context to it.
 */
public abstract class BaseRefreshFragment<P extends IPresenter> extends Fragment implements IBaseFragment,IMvpView<P> {

    public static String TAG = "BaseMvpFragment";
    /** Bind */
    @Nullable
    private Unbinder unbinder;
    /** State */
    private static final String SAVED_STATE = "saved_state";
    private Bundle mSavedState;
    /** ContentView */
    private View mContentView;
    /** Fragment是否准备好 */
    private boolean isViewReady;
    /** Fragment是否可见 */
    private boolean isFragmentVisible;
    /** Fragment只能加载一次*/
    public boolean isLoaded;
    /** 是否可以加载更多 */
    private boolean isNeedLoad = true;
    /** 是否正在加载 */
    private boolean isLoadingMore;
    /**
     * Null when no presenter class could be found or created; every lifecycle hook checks for
     * that.
     */
    P mvpPresenter;
    protected BaseActivity mActivity;

    private LoadLayout mLoadLayout;

    /**
     * onPause, onStop and onDestroy push events here; as a PublishSubject it only reaches
     * subscribers that exist at the moment an event is sent.
     */
    public PublishSubject<LifeCycleEvent> lifecycleSubject = PublishSubject.create();

    @BindView(R.id.base_swipe_refresh)
    SwipeRefreshLayout mBaseSwipeRefresh;

    @BindView(R.id.base_recycler_view)
    RecyclerView mBaseRecyclerView;

    @BindView(R.id.base_cv)
    LinearLayout mSucceedView;

    @Override
    public PublishSubject<LifeCycleEvent> getLifeSubject() {
        return lifecycleSubject;
    }

    /**
     * Wraps a stream so it completes at the first matching lifecycle event. Example: with
     * controlLife(LifeCycleEvent.PAUSE), a STOP or DESTROY event is filtered out and ignored, and
     * the stream ends when onPause emits PAUSE; take(1) then ends the trigger after that first
     * match.
     */
    public <T> ObservableTransformer<T, T> controlLife(final LifeCycleEvent event) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {

                return observable.takeUntil(lifecycleSubject
                        .filter(new Predicate<LifeCycleEvent>() {
                            @Override
                            public boolean test(LifeCycleEvent lifeCycleEvent) throws Exception {
                                return lifeCycleEvent.equals(event);
                            }
                        })
                        .take(1));
            }
        };
    }

    //===============super===============//
    @SuppressWarnings("unchecked")
    public BaseRefreshFragment() {
        LogUtil.d(TAG, "BaseMvpFragment: ");
        // A missing presenter class makes newInstance throw on null; the exception is caught and
        // logged, and mvpPresenter stays null.
        Class<P> presenterClass = (Class<P>) findPresenterClass();
        try {
            mvpPresenter = presenterClass.newInstance();
            mvpPresenter.setView(this);
        } catch (Exception e) {
            LogUtil.d(TAG, "BaseMvpFragment - error: " + e);
        }
    }

    /**
     * The first type argument of the nearest parameterized superclass is returned if it implements
     * IPresenter; a non-Class argument ends the search with null, and reaching the top of the
     * hierarchy also gives null.
     */
    @SuppressWarnings("unchecked")
    private <T extends IPresenter> Class<T> findPresenterClass() {
        Class cls = getClass();
        for (; cls != null; cls = cls.getSuperclass()) {
            Type genericSuperclass = cls.getGenericSuperclass();
            if (genericSuperclass instanceof ParameterizedType) {
                Type type = ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0];
                if (!(type instanceof Class<?>)) {
                    return null;
                }
                Class<?> clazz = (Class<?>) type;
                if (IPresenter.class.isAssignableFrom(clazz)) {
                    return (Class<T>) clazz;
                }
            }
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The content view is created only on the first onCreateView; when the view is created
        // again, the cached view with its bindings and listeners is reused, which is why
        // onDestroyView detaches it from its old parent.
        if (mContentView == null) {
            try {
                mContentView = inflater.inflate(R.layout.layout_fragment_refresh_base, container, false);
            } catch (Resources.NotFoundException e) {
                // no content!
            }
            // A missing layout resource is swallowed above and then shows up here as a
            // NullPointerException with an empty message.
            if (mContentView == null) {
                throw new NullPointerException("");
            }
            // The root of the refresh layout must itself be the LoadLayout, or this cast fails.
            mLoadLayout = (LoadLayout) mContentView;
            unbinder = ButterKnife.bind(this, mContentView);
            // getRvLayoutManager may be called twice here; a null result falls back to a vertical
            // LinearLayoutManager.
            mBaseRecyclerView.setLayoutManager(getRvLayoutManager() == null ? new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)
                            : getRvLayoutManager());// 设置布局管理器
            mBaseRecyclerView.setAdapter(getAdapter());// 设置适配器
            initRecyclerView();
        }

        return mContentView;
    }

    public abstract RecyclerView.LayoutManager getRvLayoutManager();

    protected abstract LoadMoreBaseAdapter getAdapter();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marking the view ready before checking visibility lets a fragment already marked visible
        // load now, which covers setUserVisibleHint(true) arriving before the view existed.
        isViewReady = true;
        if (getUserVisibleHint())
            onFragmentVisiable();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Subclass state is restored from the arguments here, after the view has been created.
        restoreStateFromArguments();
    }

    /**
     * Fragment 生命周期响应,并不是 Activity 生命周期响应
     * 用于fragment懒加载,判断fragment是否可见
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            onFragmentVisiable();
    }

    public void onFragmentVisiable() {
            // Example: a visibility hint of true before the view exists finds isViewReady false,
            // so nothing runs; onViewCreated then calls this with the view ready, sets isLoaded
            // and runs the three steps in order. Later visibility changes do nothing, because
            // isLoaded stays true and nothing in this class resets it.
            if(!isLoaded && isViewReady) {
                isLoaded = true;
                initView();
                obtainData();
                initEvent();
            }
    }


    protected abstract void obtainData();

    protected abstract void initView();

    protected abstract void initEvent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = ((BaseActivity) context);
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
        //rx_life
        lifecycleSubject.onNext(LifeCycleEvent.PAUSE);
        // PAUSE is published before super.onPause, and STOP likewise before super.onStop, so
        // streams tied to them end before the fragment finishes that step.
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    public void onStop() {
        //rx_life
        lifecycleSubject.onNext(LifeCycleEvent.STOP);
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    @Override
    public void onDestroy() {
        // Unlike PAUSE and STOP, DESTROY is published only after super.onDestroy.
        super.onDestroy();
        //rx_life
        lifecycleSubject.onNext(LifeCycleEvent.DESTROY);
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        // Bindings are released here rather than in onDestroyView because the cached content view
        // and its bound fields are reused when the view is created again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroyView() {
        Log.d(TAG, "onDestroyView: ");
        if (mContentView != null) {
            // The cached view must leave its old parent before onCreateView returns it again,
            // since a View that already has a parent can't be added to another container.
            ViewGroup mViewGroup = (ViewGroup) mContentView.getParent();
            if (mViewGroup != null) {
                mViewGroup.removeView(mContentView);
            }
        }
        // Clearing the ready flag stops visibility hints from triggering a load while no view
        // exists.
        isViewReady = false;
        // getView() is still non-null at this point, so the subclass's current state is captured
        // before the view goes away.
        saveStateToArguments();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveStateToArguments();
        if (getPresenter() != null) {
            getPresenter().onSaveInstanceState(outState);
        }
    }

    /**
     * get LoadLayout
     */
    public LoadLayout getLoadLayout() {
        return mLoadLayout;
    }

    /**
     * Try and find a view that matches the given resource id in this fragment or its children recursively
     *
     * @see View#findViewById(int)
     */
    @CheckResult
    public View findViewById(@IdRes int resId) {
        // Only usable after onCreateView; before that it throws a NullPointerException with an
        // empty message instead of returning null.
        if (mContentView == null) {
            throw new NullPointerException("");
        }
        return mContentView.findViewById(resId);
    }

    /**
     * Restores the Fragment's state from arguments saved with {@link #saveStateToArguments()}.
     *
     * @return true if state was restored, false otherwise
     */
    private boolean restoreStateFromArguments() {
        Bundle b = getArguments();
        // State is found only when the fragment has an arguments bundle that saveStateToArguments
        // has already written into.
        if (b != null) {
            mSavedState = b.getBundle(SAVED_STATE);
            if (mSavedState != null) {
                restoreState();
                return true;
            }
        }
        return false;
    }

    /**
     * Restore the state of the Fragment.
     */
    private void restoreState() {
        if (mSavedState != null) {
            onRestoreState(mSavedState);
        }
    }

    /**
     * Called when the Fragment's state is being restored.<br>
     * This is called by onActivityCreated(Bundle).
     */
    protected void onRestoreState(@Nullable Bundle savedState) {
    }

    /**
     * Save the State of the Fragment into the arguments Bundle.<br>
     * This is called by onSaveInstanceState(Bundle) and onDestroyView().
     */
    private void saveStateToArguments() {
        // Without a view, the last saved state is written again rather than an empty one, so a
        // save after onDestroyView keeps what was captured there. Nothing is stored when the
        // fragment has no arguments bundle.
        if (getView() != null)
            mSavedState = saveState();
        if (mSavedState != null) {
            Bundle b = getArguments();
            if (b != null)
                b.putBundle(SAVED_STATE, mSavedState);
        }
    }

    /**
     * Save the state of the Fragment.
     */
    private Bundle saveState() {
        Bundle state = new Bundle();
        onSaveState(state);
        return state;
    }

    /**
     * Called when the Fragment's state is being saved.
     */
    protected void onSaveState(@Nullable Bundle outState) {
    }

    @Override
    public int getResourceColor(@ColorRes int colorResId, @Nullable Resources.Theme theme) {
        // getResources() throws when the fragment has no host, so a fallback is returned when it
        // is not added: transparent here, and null for strings and drawables below.
        return isAdded() ? ResourcesCompat.getColor(getResources(), colorResId, null) : Color.TRANSPARENT;
    }

    @Override
    public String getResourceString(@StringRes int res) {
        return isAdded() ? getResources().getString(res) : null;
    }

    @Override
    public Drawable getResourceDrawable(@DrawableRes int res) {
        return isAdded() ? ResourcesCompat.getDrawable(getResources(), res, null) : null;
    }

    public void hideInput(){
        // peekDecorView returns the decor view only if it already exists, without creating it.
        View view = getActivity().getWindow().peekDecorView();
        CommonUtil.hideSoftInput(getContext(),view);
    }

    @Override
    public P getPresenter() {
        return mvpPresenter;
    }

    @Override
    public void setPresenter(P p) {
        mvpPresenter = p;
    }

    //####################下拉刷新,上拉加载开始####################//


    /**
     * 初始化RecyclerView 和 SwipeRefreshLayout
     */
    public void initRecyclerView() {

        // 为SwipeRefreshLayout设置监听事件
        mBaseSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture reloads with the REFRESH type, while the LoadLayout's own reload
                // request below uses INIT, so onBaseRefresh can tell them apart.
                onBaseRefresh(ComConstant.REFRESH);
            }
        });

        // 为RecyclerView添加滚动监听事件
        mBaseRecyclerView.addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Load-more is skipped when turned off through isNeedLoadMore, while a pull
                // refresh is running, or while an earlier load-more has not yet been answered with
                // LoadMoreState.
                if (!isNeedLoad) {
                    return;
                }
                if (mBaseSwipeRefresh != null && mBaseSwipeRefresh.isRefreshing()) {
                    return;
                }
                if (!isLoadingMore) {
                    // 如果没有在加载更多
                    LoadMoreState(1);
                    // The flag is set after LoadMoreState(1) because that call clears it; in the
                    // reverse order the flag would end false and repeated scroll callbacks would
                    // start duplicate loads.
                    isLoadingMore = true;
                    onBaseLoad(ComConstant.LOADMORE);
                }
            }
        });

        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                onBaseRefresh(ComConstant.INIT);
            }
        });

        // The content starts in LOADING and stays there until a subclass changes the LoadLayout's
        // state.
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    protected abstract void onBaseRefresh(int refreshType);

    protected abstract void onBaseLoad(int loadType);

    /**
     * 更新加载更多状态
     *
     * @param state
     */
    public void LoadMoreState(int state) {
        // Any state update clears the in-progress flag, so the next scroll to the end can request
        // more; onLoadMore sets it again after showing state 1.
        isLoadingMore = false;
        // The state goes to whatever getAdapter() returns now, and it reaches the list only if
        // that is the adapter installed in onCreateView.
        getAdapter().setLoadState(state);
    }

    /** 设置刷新状态 */
    public void setRefreshState(boolean refreshing) {
        // The null check covers calls made before binding or after the unbind in onDestroy.
        if (mBaseSwipeRefresh != null) {
            mBaseSwipeRefresh.setRefreshing(refreshing);
        }
    }

    /** 是否需要加载更多 */
    public void isNeedLoadMore(boolean isNeedLoad){
        // Whether load-more is being turned on or off, this also clears the in-progress flag and
        // sets the adapter's load state to 3.
        this.isNeedLoad = isNeedLoad;
        LoadMoreState(3);
    }

    public RecyclerView getBaseRecyclerView(){
        return mBaseRecyclerView;
    }
}
