/*
 * Binds the views of the job-publishing screen into fields of a PublishJobActivity and sends
 * clicks on ten of them to the activity's single onViewClicked(View) handler, which tells them
 * apart by view id. The constructor looks up each view by id under the source view and casts it to
 * the field's type. For each clickable view it also keeps the view in a field of this class, so
 * unbind can later detach the listener. The toolbar base binding runs first through super. unbind
 * reverses all of this: it clears the activity's fields, removes the ten listeners, then lets the
 * base clear its own bindings.
 */
package com.meldanex.jobs.company.work.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class PublishJobActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
    /**
     * The bound activity. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private PublishJobActivity target;

    /**
     * Views that were given a click listener, kept only so unbind can remove it; views bound
     * without a listener are not stored here.
     */
    private View tvTimeView;
    private View tvEducationView;
    private View tvJobWayView;
    private View ivChooseView;
    private View tvTypeView;
    private View tvLacationView;
    private View llNoCompeteView;
    private View ivChooseCompeteView;
    private View llCompeteView;
    private View selectJobCvLlView;
    @UiThread
    public PublishJobActivity_ViewBinding(PublishJobActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishJobActivity_ViewBinding(PublishJobActivity target, View source) {
        // The base binding goes first, so the inherited toolbar fields are bound before this
        // screen's own views.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted description only names the field in that error message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", EditText.class);
        View view;
        // Each clickable view is fetched once as a plain View and then cast for the field, so the
        // same instance both fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        tvTimeView = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap calls onViewClicked once. p0 is the clicked view, which lets the shared
        // handler tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEducation, "field 'tvEducation' and method 'onViewClicked'");
        target.tvEducation = Utils.castView(view, R.id.tvEducation, "field 'tvEducation'", TextView.class);
        tvEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", EditText.class);
        target.edTag1 = Utils.findRequiredViewAsType(source, R.id.edTag1, "field 'edTag1'", EditText.class);
        target.edTag2 = Utils.findRequiredViewAsType(source, R.id.edTag2, "field 'edTag2'", EditText.class);
        target.edTag3 = Utils.findRequiredViewAsType(source, R.id.edTag3, "field 'edTag3'", EditText.class);
        target.edTag4 = Utils.findRequiredViewAsType(source, R.id.edTag4, "field 'edTag4'", EditText.class);
        target.tvMoneyStart = Utils.findRequiredViewAsType(source, R.id.tvMoneyStart, "field 'tvMoneyStart'", EditText.class);
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tvWorkTime, "field 'tvWorkTime'", EditText.class);
        target.tvMoneyEnd = Utils.findRequiredViewAsType(source, R.id.tvMoneyEnd, "field 'tvMoneyEnd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvJobWay, "field 'tvJobWay' and method 'onViewClicked'");
        target.tvJobWay = Utils.castView(view, R.id.tvJobWay, "field 'tvJobWay'", TextView.class);
        tvJobWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edJobDesc = Utils.findRequiredViewAsType(source, R.id.edJobDesc, "field 'edJobDesc'", EditText.class);
        target.edJobRequire = Utils.findRequiredViewAsType(source, R.id.edJobRequire, "field 'edJobRequire'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivChoose, "field 'ivChoose' and method 'onViewClicked'");
        target.ivChoose = Utils.castView(view, R.id.ivChoose, "field 'ivChoose'", ImageView.class);
        ivChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", EditText.class);
        target.big_pic = Utils.findRequiredViewAsType(source, R.id.big_pic, "field 'big_pic'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvLacation, "field 'tvLacation' and method 'onViewClicked'");
        target.tvLacation = Utils.castView(view, R.id.tvLacation, "field 'tvLacation'", TextView.class);
        tvLacationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llNoCompete, "field 'llNoCompete' and method 'onViewClicked'");
        target.llNoCompete = Utils.castView(view, R.id.llNoCompete, "field 'llNoCompete'", LinearLayout.class);
        llNoCompeteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivChooseCompete, "field 'ivChooseCompete' and method 'onViewClicked'");
        target.ivChooseCompete = Utils.castView(view, R.id.ivChooseCompete, "field 'ivChooseCompete'", ImageView.class);
        ivChooseCompeteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCompete, "field 'llCompete' and method 'onViewClicked'");
        target.llCompete = Utils.castView(view, R.id.llCompete, "field 'llCompete'", LinearLayout.class);
        llCompeteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCompeteGroup = Utils.findRequiredViewAsType(source, R.id.llCompeteGroup, "field 'llCompeteGroup'", LinearLayout.class);
        target.llJobGroup = Utils.findRequiredViewAsType(source, R.id.llJobGroup, "field 'llJobGroup'", LinearLayout.class);
        // The layout id select_job_cv_ll differs from the field name mSelectJobCvLl; the
        // description string names the field, not the id.
        view = Utils.findRequiredView(source, R.id.select_job_cv_ll, "field 'mSelectJobCvLl' and method 'onViewClicked'");
        target.mSelectJobCvLl = Utils.castView(view, R.id.select_job_cv_ll, "field 'mSelectJobCvLl'", LinearLayout.class);
        selectJobCvLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoneyTip = Utils.findRequiredViewAsType(source, R.id.tvMoneyTip, "field 'tvMoneyTip'", TextView.class);
    }

    @Override
    public void unbind() {
        PublishJobActivity target = this.target;
        // A second call throws instead of passing silently, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference before clearing the fields makes any later unbind fail at the
        // guard above.
        this.target = null;

        // Clearing the activity's view fields drops its references to the inflated views; activity
        // code that reads them after unbind gets null.
        target.tvName = null;
        target.tvTime = null;
        target.tvEducation = null;
        target.tvYear = null;
        target.edTag1 = null;
        target.edTag2 = null;
        target.edTag3 = null;
        target.edTag4 = null;
        target.tvMoneyStart = null;
        target.tvWorkTime = null;
        target.tvMoneyEnd = null;
        target.tvJobWay = null;
        target.edJobDesc = null;
        target.edJobRequire = null;
        target.ivChoose = null;
        target.tvLanguage = null;
        target.tvType = null;
        target.tvNum = null;
        target.big_pic = null;
        target.tvLacation = null;
        target.llNoCompete = null;
        target.ivChooseCompete = null;
        target.llCompete = null;
        target.llCompeteGroup = null;
        target.llJobGroup = null;
        target.mSelectJobCvLl = null;
        target.tvMoneyTip = null;

        // Each listener is an anonymous class that captures the activity, so removing it stops the
        // view from keeping the activity reachable; the stored view reference is then dropped.
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvEducationView.setOnClickListener(null);
        tvEducationView = null;
        tvJobWayView.setOnClickListener(null);
        tvJobWayView = null;
        ivChooseView.setOnClickListener(null);
        ivChooseView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvLacationView.setOnClickListener(null);
        tvLacationView = null;
        llNoCompeteView.setOnClickListener(null);
        llNoCompeteView = null;
        ivChooseCompeteView.setOnClickListener(null);
        ivChooseCompeteView = null;
        llCompeteView.setOnClickListener(null);
        llCompeteView = null;
        selectJobCvLlView.setOnClickListener(null);
        selectJobCvLlView = null;

        // The base class clears its toolbar bindings last, mirroring the constructor, where it
        // bound first.
        super.unbind();
    }
}
