/*
 * Binds the list screen's fragment container to its field and clears the field again on unbind,
 * with the base toolbar binding handled by the parent class.
 */
package com.meldanex.jobs.view.activity.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity_ViewBinding;

public class ServiceListActivity_ViewBinding extends ToolbarBaseActivity_ViewBinding {
    private ServiceListActivity target;

    @UiThread
    public ServiceListActivity_ViewBinding(ServiceListActivity target) {
        // Binding to an activity searches its whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceListActivity_ViewBinding(ServiceListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.serviceListFl = Utils.findRequiredViewAsType(source, R.id.service_list_fl, "field 'serviceListFl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ServiceListActivity target = this.target;
        // A second unbind call fails here, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceListFl = null;

        super.unbind();
    }
}
