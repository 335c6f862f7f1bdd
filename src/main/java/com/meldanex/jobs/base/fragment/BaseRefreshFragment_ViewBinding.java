/*
 * Wires a BaseRefreshFragment to its inflated layout. The constructor finds the recycler list, the
 * swipe-refresh container and the content LinearLayout by id and stores them in the fragment's
 * fields, and unbind clears those fields again. A binding may be unbound only once.
 */
package com.meldanex.jobs.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;

public class BaseRefreshFragment_ViewBinding implements Unbinder {

    private BaseRefreshFragment target;

    @UiThread
    public BaseRefreshFragment_ViewBinding(BaseRefreshFragment target, View source) {
        this.target = target;
        // A missing id or a view of the wrong class fails here at bind time, and the quoted field
        // name appears in the error.
        target.mBaseRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_recycler_view, "field 'mBaseRecyclerView'", RecyclerView.class);
        target.mBaseSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.base_swipe_refresh, "field 'mBaseSwipeRefresh'", SwipeRefreshLayout.class);
        target.mSucceedView = Utils.findRequiredViewAsType(source, R.id.base_cv, "field 'mSucceedView'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseRefreshFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the check above and throws.
        this.target = null;

        target.mBaseRecyclerView = null;
        target.mBaseSwipeRefresh = null;
        target.mSucceedView = null;
    }
}
