/*
 * Wraps each screen's layout in a shared toolbar layout and ties an MVP presenter to the activity
 * lifecycle. At construction it walks the class hierarchy by reflection to find the presenter type
 * argument, creates the presenter with its no-arg constructor and hands it this view.
 * setContentView puts in the toolbar layout, inflates the subclass layout into the LoadLayout
 * content area, then binds views and click handlers, so the toolbar setters only work after
 * setContentView has run. Each lifecycle callback calls super first and then forwards to the
 * presenter when one exists; onDestroy also releases the view bindings and the right-icon
 * listener.
 */
package com.meldanex.jobs.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.IMvpView;
import com.meldanex.jobs.base.presenter.IPresenter;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.log.LogUtil;
import com.meldanex.jobs.view.widget.UnReadTextView;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * P is read from the concrete subclass's generic superclass, so a subclass must name a concrete
 * presenter class as the type argument for one to be created automatically.
 */
public abstract class ToolbarBaseMvpActivity<P extends IPresenter> extends BaseActivity implements IMvpView<P> {

    public static String TAG = "ToolbarBaseMvpActivity";

    /** MVPPresenter */
    P mvpPresenter;

    /** ControlView */
    @BindView(R.id.base_toolbar_title_tv)
    TextView mBaseToolbarTitleTv;

    @BindView(R.id.base_toolbar_left_tv)
    TextView mBaseToolbarLeftTitleTv;

    @BindView(R.id.base_toolbar_right_tv)
    TextView mBaseToolbarRightTv;

    @BindView(R.id.base_toolbar_right_two_tv)
    TextView mBaseToolbarRightTwoTv;

    @BindView(R.id.base_toolbar_back)
    ImageView mBaseToolbarBack;

    @BindView(R.id.base_toolbar_rl)
    public RelativeLayout mBaseToolbarRl;

    @BindView(R.id.statu_bar_view)
    View mStatuBarView;

    @BindView(R.id.base_content_layout)
    LoadLayout mLoadLayout;

    @BindView(R.id.base_un_read)
    UnReadTextView base_un_read;

    @BindView(R.id.base_coordinator)
    LinearLayout mBaseCoordinator;

    @BindView(R.id.base_toolbar_right_iv)
    ImageView mBaseToolbarRightIv;

    /**
     * Called when the right toolbar icon is clicked; it stays null until set and is cleared again
     * in onDestroy.
     */
    public ToolbarBaseActivity.OnRightIvClickListener onRightIvClickListener = null;

    /** ButterKnife */
    private Unbinder mBind;


    @SuppressWarnings("unchecked")
    public ToolbarBaseMvpActivity() {
        LogUtil.d(TAG, "ToolbarBaseMvpActivity: ");
        // If no presenter class is found, presenterClass is null and newInstance throws; that
        // exception, like one from a presenter without an accessible no-arg constructor, is caught
        // and logged, leaving mvpPresenter null, which is why every lifecycle hook checks
        // getPresenter() first. The presenter gets this activity before any view is bound.
        Class<P> presenterClass = (Class<P>) findPresenterClass();
        try {
            mvpPresenter = presenterClass.newInstance();
            mvpPresenter.setView(this);
        } catch (Exception e) {
            LogUtil.d(TAG, "ToolbarBaseMvpActivity - error: " + e);
        }
    }

    /**
     * Walks from the runtime class up through its superclasses and looks at the first type
     * argument of each generic superclass. Example: for a class declared as extending
     * ToolbarBaseMvpActivity<JobPresenter>, the first step sees JobPresenter, which implements
     * IPresenter, and returns it. If the argument at some level is a type variable or another
     * non-Class type, the search stops with null instead of looking higher; a Class that is not an
     * IPresenter makes the walk continue upward.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getPresenter() != null) {
            getPresenter().onCreate(savedInstanceState);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layoutResID passed in is not set directly; the toolbar frame is set first so its
        // views exist before the subclass layout is added into it and before init binds fields.
        super.setContentView(R.layout.activity_base_toolbar);
        addViewToContainer(layoutResID);
        init();
    }

    public void addViewToContainer(int layoutResID) {
        mLoadLayout = findViewById(R.id.base_content_layout);
        // Inflating with a null parent means the inflated root's layout_ parameters are not
        // applied; the LoadLayout is emptied before adding, so calling this again replaces the
        // content rather than stacking it.
        View view = getLayoutInflater().inflate(layoutResID, null);
        mLoadLayout.removeAllViews();
        mLoadLayout.addSuccessView(view);
    }

    /**
     * Activity初始化
     */
    public void init() {
        // Binding happens here rather than in onCreate because the views only exist after the
        // toolbar layout is set; it also binds mLoadLayout again, to the same view looked up in
        // addViewToContainer.
        mBind = ButterKnife.bind(this);
        mBaseToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button defers to mOnKeyClickListener when one is set and only finishes
                // the activity otherwise.
                if (mOnKeyClickListener != null) {
                    mOnKeyClickListener.clickBack();
                } else {
                    finish();
                }
            }
        });

        mBaseToolbarRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored until a listener is registered through
                // setOnRightIvClickListener.
                if (onRightIvClickListener != null) {
                    onRightIvClickListener.onRightIvClickListener();
                }
            }
        });
    }

    /**
     * 设置右边图标
     */
    public void setRightIv(int id) {
        // The id is applied as the icon's background, not as its image source.
        mBaseToolbarRightIv.setBackgroundResource(id);
    }

    /**
     * 设置标题
     */
    public void setTitle(String message) {
        // Null or empty text clears the title; unlike the left and right titles below, its
        // visibility is left unchanged.
        if (CommonUtil.isNoEmpty(message)) {
            mBaseToolbarTitleTv.setText(message);
        } else {
            mBaseToolbarTitleTv.setText("");
        }
    }

    /**
     * 设置左边标题
     */
    public void setLeftTitle(String message) {
        // Null or empty text hides the left title with GONE so it takes no toolbar space; any
        // other text shows it.
        if (CommonUtil.isNoEmpty(message)) {
            mBaseToolbarLeftTitleTv.setText(message);
            mBaseToolbarLeftTitleTv.setVisibility(View.VISIBLE);
        } else {
            mBaseToolbarLeftTitleTv.setText("");
            mBaseToolbarLeftTitleTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置右边标题
     */
    public TextView setRightTitle(String message) {
        if (CommonUtil.isNoEmpty(message)) {
            mBaseToolbarRightTv.setText(message);
            mBaseToolbarRightTv.setVisibility(View.VISIBLE);
        } else {
            mBaseToolbarRightTv.setText("");
            mBaseToolbarRightTv.setVisibility(View.GONE);
        }

        // The right text view is returned in both branches so callers can go on to style it or
        // attach a click listener.
        return mBaseToolbarRightTv;
    }

    /**
     * 设置右边第二标题
     */
    public void setRightTwoTitle(String message) {
        if (CommonUtil.isNoEmpty(message)) {
            mBaseToolbarRightTwoTv.setText(message);
            mBaseToolbarRightTwoTv.setVisibility(View.VISIBLE);
        } else {
            mBaseToolbarRightTwoTv.setText("");
            mBaseToolbarRightTwoTv.setVisibility(View.GONE);
        }
    }

    public RelativeLayout getToolbar() {
        return mBaseToolbarRl;
    }

    public View getStatuBarView() {
        return mStatuBarView;
    }

    public TextView getRightTv() {
        return mBaseToolbarRightTv;
    }

    public TextView getRightTwoTv() {
        return mBaseToolbarRightTwoTv;
    }

    public TextView getTitleView() {
        return mBaseToolbarTitleTv;
    }

    public ImageView getBackView() {
        return mBaseToolbarBack;
    }

    public UnReadTextView getUnRead() {
        return base_un_read;
    }

    public LoadLayout getLoadLayout() {
        return mLoadLayout;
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
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the presenter is told; mBind is only non-null if
        // setContentView has run.
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
        if (mBind != null) {
            mBind.unbind();
        }
        if (onRightIvClickListener != null) {
            onRightIvClickListener = null;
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
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The activity's own onViewStateRestored hook runs before the presenter's, so a subclass
        // restores its view state before the presenter reacts.
        onViewStateRestored(savedInstanceState);
        if (getPresenter() != null) {
            getPresenter().onViewStateRestored(savedInstanceState);
        }
    }

    /**
     * Called from {@code onRestoreInstanceState(Bundle)} after the activity state has been restored.<br>
     * Do nothing by default.
     *
     * @param savedInstanceState the activity's last saved instance state
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

    }

    public interface OnRightIvClickListener {
        void onRightIvClickListener();
    }

    /**
     * Replaces any previous listener; passing null turns off right-icon click handling.
     */
    public void setOnRightIvClickListener(ToolbarBaseActivity.OnRightIvClickListener mOnRightIvClickListener) {
        this.onRightIvClickListener = mOnRightIvClickListener;
    }

}
