/*
 * Connects MyFragment to the views of its layout. The constructor looks up each view by id under
 * the source view, casts it to the field's type and stores it on the fragment. On twelve of those
 * views it installs a click listener that forwards to MyFragment.onViewClicked. Those twelve views
 * are also kept in private fields of this binder, so unbind can detach their listeners after it
 * has already nulled the fragment's fields. One binder serves one view hierarchy, and unbind
 * succeeds only once; a second call throws.
 */
package com.meldanex.jobs.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that the
     * bindings are already cleared.
     */
    private MyFragment target;

    /**
     * Must run on the UI thread. If an id is not found under source, the Butterknife Utils lookup
     * throws an IllegalStateException naming the field from the description string. A layout
     * missing any of these sixteen ids therefore fails here rather than later, and a view of the
     * wrong class fails the same way in the cast.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // The first two views get only a field and no listener, so a typed lookup in one step is
        // enough.
        target.mMyNameTv = Utils.findRequiredViewAsType(source, R.id.my_name_tv, "field 'mMyNameTv'", TextView.class);
        target.mMyNoRealTv = Utils.findRequiredViewAsType(source, R.id.my_no_real_tv, "field 'mMyNoRealTv'", TextView.class);
        // Reused for each clickable view. The view is looked up once, then both cast into the
        // fragment field and given a listener, which is why the lookup and the cast are separate
        // calls.
        View view;
        view = Utils.findRequiredView(source, R.id.my_confirm_name_tv, "field 'mMyConfirmNameTv' and method 'onViewClicked'");
        target.mMyConfirmNameTv = Utils.castView(view, R.id.my_confirm_name_tv, "field 'mMyConfirmNameTv'", TextView.class);
        // Stored here as well as on the fragment because unbind nulls the fragment's fields before
        // removing listeners and needs its own reference to reach the view.
        confirmNameView = view;
        // Every clickable view sends its clicks to the same onViewClicked, so that method has to
        // tell them apart by the view passed in, for example by its id. The debouncing base class
        // drops repeat clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter, so each listener holds the fragment;
                // unbind breaks that reference by clearing the listeners.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_add_confirm_name_tv, "field 'mMyAddConfirmNameTv' and method 'onViewClicked'");
        target.mMyAddConfirmNameTv = Utils.castView(view, R.id.my_add_confirm_name_tv, "field 'mMyAddConfirmNameTv'", TextView.class);
        addConfirmNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id and the field name differ, but only the class matters for the cast: the view must
        // be an ImageView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.my_icon_sdv, "field 'mMyIconIv' and method 'onViewClicked'");
        target.mMyIconIv = Utils.castView(view, R.id.my_icon_sdv, "field 'mMyIconIv'", ImageView.class);
        iconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These containers are bound as LinearLayout and the next group as RelativeLayout.
        // Changing a container's type in the layout needs the matching class change here, or the
        // cast throws.
        view = Utils.findRequiredView(source, R.id.my_resume_cv, "field 'mMyResumeCv' and method 'onViewClicked'");
        target.mMyResumeCv = Utils.castView(view, R.id.my_resume_cv, "field 'mMyResumeCv'", LinearLayout.class);
        resumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_record_cv, "field 'mMyRecordCv' and method 'onViewClicked'");
        target.mMyRecordCv = Utils.castView(view, R.id.my_record_cv, "field 'mMyRecordCv'", LinearLayout.class);
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_message_cv, "field 'mMyMessageCv' and method 'onViewClicked'");
        target.mMyMessageCv = Utils.castView(view, R.id.my_message_cv, "field 'mMyMessageCv'", LinearLayout.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_order_cv, "field 'mMyOrderCv' and method 'onViewClicked'");
        target.mMyOrderCv = Utils.castView(view, R.id.my_order_cv, "field 'mMyOrderCv'", RelativeLayout.class);
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_love_cv, "field 'mMyLoveCv' and method 'onViewClicked'");
        target.mMyLoveCv = Utils.castView(view, R.id.my_love_cv, "field 'mMyLoveCv'", RelativeLayout.class);
        loveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_score_v, "field 'mMyScoreV' and method 'onViewClicked'");
        target.mMyScoreV = Utils.castView(view, R.id.my_score_v, "field 'mMyScoreV'", RelativeLayout.class);
        scoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_set_cv, "field 'mMySetCv' and method 'onViewClicked'");
        target.mMySetCv = Utils.castView(view, R.id.my_set_cv, "field 'mMySetCv'", RelativeLayout.class);
        setView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_about_cv, "field 'mMyAboutCv' and method 'onViewClicked'");
        target.mMyAboutCv = Utils.castView(view, R.id.my_about_cv, "field 'mMyAboutCv'", RelativeLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_feedback_cv, "field 'mMyFeedbackCv' and method 'onViewClicked'");
        target.mMyFeedbackCv = Utils.castView(view, R.id.my_feedback_cv, "field 'mMyFeedbackCv'", RelativeLayout.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last two views take no clicks, so they have neither a listener nor a private field
        // for unbind.
        target.unreadIv = Utils.findRequiredViewAsType(source, R.id.unreadIv, "field 'unreadIv'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Clears the fragment's view fields and removes every listener set in the constructor, so
     * neither the fragment nor this binder keeps the old views reachable. Calling it again throws,
     * since target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest, so the binder no longer points at the fragment even if a later
        // step throws.
        this.target = null;

        // Sets each of the sixteen fields bound in the constructor back to null; the fragment must
        // not touch them after this until a new binder is created.
        target.mMyNameTv = null;
        target.mMyNoRealTv = null;
        target.mMyConfirmNameTv = null;
        target.mMyAddConfirmNameTv = null;
        target.mMyIconIv = null;
        target.mMyResumeCv = null;
        target.mMyRecordCv = null;
        target.mMyMessageCv = null;
        target.mMyOrderCv = null;
        target.mMyLoveCv = null;
        target.mMyScoreV = null;
        target.mMySetCv = null;
        target.mMyAboutCv = null;
        target.mMyFeedbackCv = null;
        target.unreadIv = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous class and with it its hold on the fragment;
        // the private field is then nulled so the binder lets go of the view too.
        confirmNameView.setOnClickListener(null);
        confirmNameView = null;
        addConfirmNameView.setOnClickListener(null);
        addConfirmNameView = null;
        iconView.setOnClickListener(null);
        iconView = null;
        resumeView.setOnClickListener(null);
        resumeView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        loveView.setOnClickListener(null);
        loveView = null;
        scoreView.setOnClickListener(null);
        scoreView = null;
        setView.setOnClickListener(null);
        setView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }

    /**
     * One field per view given a listener in the constructor; each is set there and only read and
     * cleared in unbind.
     */
    private View confirmNameView;
    private View addConfirmNameView;
    private View iconView;
    private View resumeView;
    private View recordView;
    private View messageView;
    private View orderView;
    private View loveView;
    private View scoreView;
    private View setView;
    private View aboutView;
    private View feedbackView;
}
