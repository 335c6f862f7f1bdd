package com.meldanex.jobs.view.widget.loadlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldanex.jobs.R;

/**
 * Shows a screen's content or one of its load states: 1 loading (which asks the OnLoadListener to
 * load), 2 the content, 3 an error that loads again on a tap, 4 no data. Every child that is not a
 * state view is content; content shows until a state is set.
 */
public class LoadLayout extends FrameLayout {

    public static final int LOADING = 1;
    public static final int SUCCESS = 2;
    public static final int ERROR = 3;
    public static final int NO_DATA = 4;

    private View mLoadingView;
    private View mErrorView;
    private View mNoDataView;
    private OnLoadListener mOnLoadListener;

    public LoadLayout(Context context) {
        super(context);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSuccessView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The layout shown for state 4 in place of the default text.
     */
    public void setNoDataViewId(int layoutId) {
        if (mNoDataView != null) {
            removeView(mNoDataView);
        }
        mNoDataView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }

    public LoadLayout setOnLoadListener(OnLoadListener onLoadListener) {
        mOnLoadListener = onLoadListener;
        return this;
    }

    public void setLayoutState(int state) {
        View stateView = null;
        if (state == LOADING) {
            if (mLoadingView == null) {
                ProgressBar progressBar = new ProgressBar(getContext());
                mLoadingView = centred(progressBar);
            }
            stateView = mLoadingView;
        } else if (state == ERROR) {
            if (mErrorView == null) {
                mErrorView = centred(text(R.string.load_error));
                mErrorView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setLayoutState(LOADING);
                    }
                });
            }
            stateView = mErrorView;
        } else if (state == NO_DATA) {
            if (mNoDataView == null) {
                mNoDataView = centred(text(R.string.load_empty));
            }
            stateView = mNoDataView;
        }
        if (stateView != null && stateView.getParent() != this) {
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = child == mLoadingView || child == mErrorView || child == mNoDataView;
            boolean visible = isStateView ? child == stateView : state == SUCCESS;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
        if (state == LOADING && mOnLoadListener != null) {
            mOnLoadListener.onLoad();
        }
    }

    private TextView text(int resId) {
        TextView textView = new TextView(getContext());
        textView.setText(resId);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(15);
        return textView;
    }

    private View centred(View view) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }
}
