/*
 * Item decoration that spaces rows of itemNum items: every item gets a top gap, and its left and
 * right insets depend on whether it starts a row.
 */
package com.meldanex.jobs.view.adapter.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpace;
    private int itemNum;
    private int lrSpace;

    public SpacesItemDecoration(int itemSpace, int itemNum, int lrSpace) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
        this.lrSpace = lrSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = itemSpace;
        // With itemNum 2, positions 0 and 2 get left lrSpace and right itemSpace, while 1 and 3
        // get left 0 and right lrSpace; itemNum must not be 0, or the modulo throws.
        int position =
                parent.getChildLayoutPosition(view);
        // 每行第一个 item 左边距为 lrSpace，其余 item 左边距为 0
        if (((position % itemNum) == 0)) {
            outRect.left = lrSpace;
            outRect.right = itemSpace;
        } else {
            outRect.left = 0;
            outRect.right = lrSpace;
        }
    }

}
