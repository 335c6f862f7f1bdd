/*
 * Binds IndustryClassifyActivity's tab strip and view pager from a root view into the activity's
 * fields, and clears them again on unbind. The superclass constructor runs first and unbind calls
 * the superclass last, so the shared toolbar views are set before these views and released after
 * them.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class IndustryClassifyActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
    private IndustryClassifyActivity target;

    @UiThread
    public IndustryClassifyActivity_ViewBinding(IndustryClassifyActivity target) {
        // With only the activity given, its window's decor view is the search root, so both ids
        // must be found in the activity's own content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndustryClassifyActivity_ViewBinding(IndustryClassifyActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a view of another class makes this lookup throw, and the quoted field
        // name is used in that error.
        target.mWorkSearchVocationTb = Utils.findRequiredViewAsType(source, R.id.work_search_vocation_tb, "field 'mWorkSearchVocationTb'", TabLayout.class);
        target.mWorkSearchVocationVp = Utils.findRequiredViewAsType(source, R.id.work_search_vocation_vp, "field 'mWorkSearchVocationVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IndustryClassifyActivity target = this.target;
        // The target reference is dropped on the first unbind, so a second call fails here instead
        // of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWorkSearchVocationTb = null;
        target.mWorkSearchVocationVp = null;

        super.unbind();
    }
}
