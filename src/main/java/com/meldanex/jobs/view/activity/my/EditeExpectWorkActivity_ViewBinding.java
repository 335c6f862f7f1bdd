/*
 * Binds the editing screen's views to the activity's fields, searching the given source view or
 * the window's decor view. Four views get debouncing click listeners that forward to
 * onViewClicked. unbind clears the fields, removes the listeners and then hands off to the base
 * binding; the constructor must run before unbind, and unbind may run only once.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.meldanex.jobs.view.custom.DEditText;

public class EditeExpectWorkActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
    /**
     * Set to null by unbind, so a second unbind can detect the bindings are already gone.
     */
    private EditeExpectWorkActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View view2131297551;

    private View view2131296616;

    private View view2131297549;

    private View view2131296591;

    @UiThread
    public EditeExpectWorkActivity_ViewBinding(EditeExpectWorkActivity target) {
        // Uses the window's decor view so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditeExpectWorkActivity_ViewBinding(final EditeExpectWorkActivity target, View source) {
        // The base class binds the shared toolbar views first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.think_next, "field 'mThinkNext' and method 'onViewClicked'");
        target.mThinkNext = Utils.castView(view, R.id.think_next, "field 'mThinkNext'", Button.class);
        view2131297551 = view;
        // The debouncing listener drops repeated taps that arrive while a click is being handled,
        // so onViewClicked does not run twice for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType both finds the view and checks its class, and fails on a
        // mismatch.
        target.mThinkJobTypeTv = Utils.findRequiredViewAsType(source, R.id.think_job_type_tv, "field 'mThinkJobTypeTv'", TextView.class);
        target.mExpectedPositionEt = Utils.findRequiredViewAsType(source, R.id.expected_position_et, "field 'mExpectedPositionEt'", DEditText.class);
        view = Utils.findRequiredView(source, R.id.expected_type_tv, "field 'mExpectedTypeTv' and method 'onViewClicked'");
        target.mExpectedTypeTv = Utils.castView(view, R.id.expected_type_tv, "field 'mExpectedTypeTv'", TextView.class);
        view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditLiveTv = Utils.findRequiredViewAsType(source, R.id.edit_live_tv, "field 'mEditLiveTv'", TextView.class);
        target.mWeekRb = Utils.findRequiredViewAsType(source, R.id.week_rb, "field 'mWeekRb'", RadioButton.class);
        target.mThisMonthRb = Utils.findRequiredViewAsType(source, R.id.this_month_rb, "field 'mThisMonthRb'", RadioButton.class);
        target.mOneMonthRb = Utils.findRequiredViewAsType(source, R.id.one_month_rb, "field 'mOneMonthRb'", RadioButton.class);
        target.mEditWorkContentEt = Utils.findRequiredViewAsType(source, R.id.edit_work_content_et, "field 'mEditWorkContentEt'", EditText.class);
        target.tvMoneyStart = Utils.findRequiredViewAsType(source, R.id.tvMoneyStart, "field 'tvMoneyStart'", EditText.class);
        target.tvMoneyEnd = Utils.findRequiredViewAsType(source, R.id.tvMoneyEnd, "field 'tvMoneyEnd'", EditText.class);
        target.text_money_tip = Utils.findRequiredViewAsType(source, R.id.text_money_tip, "field 'text_money_tip'", TextView.class);
        target.text_k_tip = Utils.findRequiredViewAsType(source, R.id.text_k_tip, "field 'text_k_tip'", TextView.class);
        // This row has only a click binding and no field on the activity.
        view = Utils.findRequiredView(source, R.id.think_job_type_cv_rl, "method 'onViewClicked'");
        view2131297549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_live_cv_rl, "method 'onViewClicked'");
        view2131296591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditeExpectWorkActivity target = this.target;
        // Calling unbind twice is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThinkNext = null;
        target.mThinkJobTypeTv = null;
        target.mExpectedPositionEt = null;
        target.mExpectedTypeTv = null;
        target.mEditLiveTv = null;
        target.mWeekRb = null;
        target.mThisMonthRb = null;
        target.mOneMonthRb = null;
        target.mEditWorkContentEt = null;
        target.tvMoneyStart = null;
        target.tvMoneyEnd = null;
        target.text_money_tip = null;
        target.text_k_tip = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        view2131297551.setOnClickListener(null);
        view2131297551 = null;
        view2131296616.setOnClickListener(null);
        view2131296616 = null;
        view2131297549.setOnClickListener(null);
        view2131297549 = null;
        view2131296591.setOnClickListener(null);
        view2131296591 = null;

        // The base bindings are cleared last, after this class's own bindings.
        super.unbind();
    }
}
