/*
 * Wraps each subclass layout in a shared frame with a status bar spacer, title, left title, back
 * arrow and right icon. Calling setContentView with the subclass layout loads the frame and
 * inflates that layout into the LoadLayout as its success view. It then binds all annotated fields
 * and wires the back arrow and right icon. The title setters and getters depend on that binding,
 * so they work only after setContentView. onDestroy releases the binding.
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
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

/**
 * 功 能：自定义标题Activity
 */
public abstract class ToolbarBaseActivity extends BaseActivity {
    public interface OnRightIvClickListener {
        void onRightIvClickListener();
    }
    /**
     * Invoked when the right icon is tapped; a tap does nothing while this is null, and onDestroy
     * clears it.
     */
    public OnRightIvClickListener onRightIvClickListener = null;
    @BindView(R.id.statu_bar_view)
    View mStatuBarView;
    @BindView(R.id.base_toolbar_title_tv)
    TextView mBaseToolbarTitleTv;
    @BindView(R.id.base_toolbar_left_tv)
    TextView mBaseToolbarLeftTitleTv;
    @BindView(R.id.base_toolbar_back)
    ImageView mBaseToolbarBack;
    @BindView(R.id.base_toolbar_rl)
    RelativeLayout mBaseToolbarRl;

    @BindView(R.id.base_content_layout)
    LoadLayout mLoadLayout;

    @BindView(R.id.base_coordinator)
    LinearLayout mBaseCoordinator;
    @BindView(R.id.base_toolbar_right_iv)
    ImageView mBaseToolbarRightIv;

    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The frame layout is set as the content, and the given layout is placed inside it instead
        // of being set directly.
        super.setContentView(R.layout.activity_base_toolbar);
        addViewToContainer(layoutResID);
        init();
    }

    public void addViewToContainer(int layoutResID) {
        mLoadLayout = findViewById(R.id.base_content_layout);
        // Inflated without a parent and handed to LoadLayout. removeAllViews first drops whatever
        // an earlier call added.
        View view = getLayoutInflater().inflate(layoutResID, null);
        mLoadLayout.removeAllViews();
        mLoadLayout.addSuccessView(view);
    }

    /**
     * This String overload is the one chosen when a String is passed. Null or empty input shows a
     * blank title.
     */
    public void setTitle(String text) {
        if (CommonUtil.isNoEmpty(text)){
            mBaseToolbarTitleTv.setText(text);
        }else {
            mBaseToolbarTitleTv.setText("");
        }
    }

    /**
     * Empty input hides the left title entirely instead of leaving blank space.
     */
    public void setLeftTitle(String text) {
        if (CommonUtil.isNoEmpty(text)){
            mBaseToolbarLeftTitleTv.setText(text);
            mBaseToolbarLeftTitleTv.setVisibility(View.VISIBLE);
        }else {
            mBaseToolbarLeftTitleTv.setText("");
            mBaseToolbarLeftTitleTv.setVisibility(View.GONE);
        }
    }
    public void init() {
        // ButterKnife.bind looks up the binding for the runtime class. Subclass fields marked with
        // BindView are therefore bound here as well.
        mBind = ButterKnife.bind(this);
        mBaseToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches the hardware back handling in BaseActivity, so both paths go through the
                // same listener.
                if (mOnKeyClickListener != null){
                    mOnKeyClickListener.clickBack();
                }else {
                    finish();
                }
            }
        });
        mBaseToolbarRightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRightIvClickListener!=null){
                    onRightIvClickListener.onRightIvClickListener();
                }
            }
        });
    }
    public RelativeLayout getToolbar() {
        return mBaseToolbarRl;
    }

    public TextView getTitleView() {
        return mBaseToolbarTitleTv;
    }

    public ImageView getBackView() {
        return mBaseToolbarBack;
    }

    public LoadLayout getLoadLayout() {
        return mLoadLayout;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBind is still null if setContentView was never called, hence the check.
        if (mBind != null) {
            mBind.unbind();
        }
        if (onRightIvClickListener!=null){
            onRightIvClickListener = null;
        }
    }
    public void setRightIv(int res){
        mBaseToolbarRightIv.setBackgroundResource(res);
    }
    public void setOnRightIvClickListener(OnRightIvClickListener onRightIvClickListener) {
        this.onRightIvClickListener = onRightIvClickListener;
    }
}
