// Stand-in for the DragContainer library (com.fangxu.library), written for this project.
package com.fangxu.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A frame around one horizontally scrolling view. When that view is already at its end, a
 * further drag to the left pulls it aside (damped); releasing after more than the threshold
 * tells the {@link DragListener}, and the content springs back.
 */
public class DragContainer extends FrameLayout {

    private static final float DAMP = 0.5f;
    private static final int THRESHOLD_DP = 48;

    private final int mTouchSlop;
    private final int mThreshold;
    private DragListener mDragListener;
    private float mDownX;
    private float mDownY;
    private float mStartX;
    private float mOffset;
    private boolean mDragging;

    public DragContainer(Context context) {
        this(context, null);
    }

    public DragContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = Math.round(THRESHOLD_DP * getResources().getDisplayMetrics().density);
    }

    public void setDragListener(DragListener dragListener) {
        mDragListener = dragListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (!mDragging && dx < -mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && !content.canScrollHorizontally(1)) {
                    mDragging = true;
                    mStartX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getContent();
        if (content == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    return onInterceptTouchEvent(event);
                }
                mOffset = Math.min(0f, (event.getX() - mStartX) * DAMP);
                // Unlike the DragContainer library, which draws a footer in the space the dragged
                // content leaves, this stub only shifts the content and draws nothing behind it.
                content.setTranslationX(mOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    boolean passed = -mOffset > mThreshold && event.getActionMasked() == MotionEvent.ACTION_UP;
                    mDragging = false;
                    mOffset = 0f;
                    content.animate().translationX(0f).setDuration(200).start();
                    if (passed && mDragListener != null) {
                        mDragListener.onDragEvent();
                    }
                    return true;
                }
                return false;
            default:
                return mDragging;
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
