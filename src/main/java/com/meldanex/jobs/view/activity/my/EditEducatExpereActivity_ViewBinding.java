/*
 * Connects EditEducatExpereActivity's annotated fields to views found by resource id under a root
 * view. Clicks from seven of those views go to onViewClicked through debouncing listeners. The
 * one-argument constructor uses the activity's window decor view as the root. unbind clears the
 * target's fields, detaches each click listener and then calls the superclass; a second call
 * throws.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.meldanex.jobs.view.custom.DEditText;

public class EditEducatExpereActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
    /**
     * The bound activity, set to null by unbind, which is how a repeated unbind is detected.
     */
    private EditEducatExpereActivity target;

    /**
     * Views that were given click listeners, kept so that unbind can remove those listeners.
     */
    private View view2131296579;
    private View view2131296582;
    private View view2131296581;
    private View view2131297349;
    private View view2131296587;
    private View view2131297410;
    private View view2131296588;

    @UiThread
    public EditEducatExpereActivity_ViewBinding(EditEducatExpereActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditEducatExpereActivity_ViewBinding(final EditEducatExpereActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and the message names the
        // field. A layout that drops one of these ids therefore fails here, when binding.
        target.mEditJobTv = Utils.findRequiredViewAsType(source, R.id.edit_job_rv, "field 'mEditJobTv'", RecyclerView.class);
        // Views that have a click handler are looked up untyped and then cast, and each is also
        // stored in its own field so its listener can be cleared later.
        view = Utils.findRequiredView(source, R.id.resume_edit_next, "field 'mResumeEditNext' and method 'onViewClicked'");
        target.mResumeEditNext = Utils.castView(view, R.id.resume_edit_next, "field 'mResumeEditNext'", Button.class);
        view2131297349 = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap on this button cannot start the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditResumeCvLl = Utils.findRequiredViewAsType(source, R.id.edit_resume_cv_ll, "field 'mEditResumeCvLl'", LinearLayout.class);
        target.mEditAddEducaCvRl = Utils.findRequiredViewAsType(source, R.id.edit_add_educa_cv_rl, "field 'mEditAddEducaCvRl'", RelativeLayout.class);
        target.mEditEducaNameEt = Utils.findRequiredViewAsType(source, R.id.edit_educa_name_et, "field 'mEditEducaNameEt'", DEditText.class);
        target.mEditEducaJobNameEt = Utils.findRequiredViewAsType(source, R.id.edit_educa_job_name_et, "field 'mEditEducaJobNameEt'", DEditText.class);
        view = Utils.findRequiredView(source, R.id.edit_educa_graduate_time_et, "field 'mEditEducaGraduateTimeEt' and method 'onViewClicked'");
        target.mEditEducaGraduateTimeEt = Utils.castView(view, R.id.edit_educa_graduate_time_et, "field 'mEditEducaGraduateTimeEt'", TextView.class);
        view2131296582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_educa_degree_et, "field 'mEditEducaDegreeEt' and method 'onViewClicked'");
        target.mEditEducaDegreeEt = Utils.castView(view, R.id.edit_educa_degree_et, "field 'mEditEducaDegreeEt'", TextView.class);
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_dete_btn, "field 'mEditDeteBtn' and method 'onViewClicked'");
        target.mEditDeteBtn = Utils.castView(view, R.id.edit_dete_btn, "field 'mEditDeteBtn'", Button.class);
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.school_open_time_et, "field 'mSchoolOpenTimeEt' and method 'onViewClicked'");
        target.mSchoolOpenTimeEt = Utils.castView(view, R.id.school_open_time_et, "field 'mSchoolOpenTimeEt'", TextView.class);
        view2131297410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_job_in_time_et, "field 'edit_job_in_time_et' and method 'onViewClicked'");
        target.edit_job_in_time_et = Utils.castView(view, R.id.edit_job_in_time_et, "field 'edit_job_in_time_et'", TextView.class);
        view2131296587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_job_out_time_et, "field 'edit_job_out_time_et' and method 'onViewClicked'");
        target.edit_job_out_time_et = Utils.castView(view, R.id.edit_job_out_time_et, "field 'edit_job_out_time_et'", TextView.class);
        view2131296588 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The job-date delete button gets no click handler; the activity only hides it.
        target.edit_dete_job_btn = Utils.findRequiredViewAsType(source, R.id.edit_dete_job_btn, "field 'edit_dete_job_btn'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is cleared at once, so the null check
        // above makes any second unbind throw instead of running again.
        EditEducatExpereActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditJobTv = null;
        target.mResumeEditNext = null;
        target.mEditResumeCvLl = null;
        target.mEditAddEducaCvRl = null;
        target.mEditEducaNameEt = null;
        target.mEditEducaJobNameEt = null;
        target.mEditEducaGraduateTimeEt = null;
        target.mEditEducaDegreeEt = null;
        target.mEditDeteBtn = null;
        target.mSchoolOpenTimeEt = null;
        target.edit_job_in_time_et = null;
        target.edit_job_out_time_et = null;
        target.edit_dete_job_btn = null;

        // Each listener is removed before its reference is dropped, so these views no longer hold
        // listeners that point back to the activity.
        view2131297349.setOnClickListener(null);
        view2131297349 = null;
        view2131296582.setOnClickListener(null);
        view2131296582 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
        view2131297410.setOnClickListener(null);
        view2131297410 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;
        view2131296588.setOnClickListener(null);
        view2131296588 = null;

        // The superclass releases its own bindings last, after this class's fields are cleared.
        super.unbind();
    }
}
