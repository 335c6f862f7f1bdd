/*
 * Row holder that looks up child views by id and caches each found view in a SparseArray, so later
 * lookups for that id skip findViewById.
 */
package com.meldanex.jobs.view.adapter.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.meldanex.jobs.util.log.LogUtil;

public class ViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "ViewHolder";

    private SparseArray<View> mHolder = null;

    public ViewHolder(View itemView) {
        super(itemView);
        mHolder = new SparseArray<>();
    }

    /**
     * 获取 item 中的 view，将 view 以键值对的形式存入 SparseArray，节省资源
     *
     * @param viewId view id
     * @param <T>    view 类型
     */
    public <T extends View> T getView(@IdRes int viewId) {
        View view = mHolder.get(viewId);
        if (null != view) {
            return (T) view;
        }
        view = itemView.findViewById(viewId);
        // A missing id is logged and returns null without being cached, so the search repeats on
        // every call; because the cast is unchecked, asking for the wrong view type fails at the
        // caller.
        if (null == view) {
            LogUtil.e(TAG, "no view that id is " + viewId);
            return null;
        }

        mHolder.put(viewId, view);
        return (T) view;
    }
}
