/*
 * Scroll listener that asks subclasses to load more data when the user scrolls down and the last
 * item of the list is fully visible.
 */
package com.meldanex.jobs.view.adapter.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //获取最后一个完全可见view的位置
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The cast assumes a LinearLayoutManager or a subclass of it; any other layout manager
        // throws ClassCastException here.
        int lastItemPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        if (lastItemPosition == (totalItemCount - 1) && dy > 0) {
            onLoadMore();
        }

    }

    public abstract void onLoadMore();
}
