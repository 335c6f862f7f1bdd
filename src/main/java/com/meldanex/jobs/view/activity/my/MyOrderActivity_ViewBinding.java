/*
 * Binds MyOrderActivity's TabLayout and ViewPager fields from its layout through ButterKnife and
 * clears them again in unbind.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private MyOrderActivity target;

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mOrderTableLayout = Utils.findRequiredViewAsType(source, R.id.comm_tablelayout, "field 'mOrderTableLayout'", TabLayout.class);
        target.mOrderViewPage = Utils.findRequiredViewAsType(source, R.id.comm_viewpage, "field 'mOrderViewPage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        // A repeated unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderTableLayout = null;
        target.mOrderViewPage = null;

        // Superclass cleanup runs only after this class's fields are cleared.
        super.unbind();
    }
}
