/*
 * Binds the detail screen's views to the activity's fields and routes taps on six views to
 * onViewClicked. The constructor looks up each required view in the source view, casts it to the
 * field's type and stores it in the target. For clickable views it also keeps the view and
 * attaches a debouncing listener. unbind reverses this: it clears the fields, detaches the
 * listeners and then lets the base binding clean up, and it can run only once.
 */
package com.meldanex.jobs.view.activity.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.youth.banner.Banner;

public class ServiceDetailActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
    /**
     * Held until unbind; a null value marks the binding as already cleared.
     */
    private ServiceDetailActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View viewLikeTv;
    private View viewCommentTv;
    private View viewShareTv;
    private View viewCollectTv;
    private View viewImTv;
    private View viewLoveTv;

    @UiThread
    public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
        // Binding to an activity searches its whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
        // The base binding for the toolbar activity binds its own views before this one adds the
        // screen's views.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is absent from the layout or the
        // view has another type; the quoted text names the field in that error.
        target.mServiceDetailsIconIv = Utils.findRequiredViewAsType(source, R.id.service_details_icon_iv, "field 'mServiceDetailsIconIv'", ImageView.class);
        target.mServiceDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.service_details_title_tv, "field 'mServiceDetailsTitleTv'", TextView.class);
        target.mServiceDetailsTypeTv = Utils.findRequiredViewAsType(source, R.id.service_details_type_tv, "field 'mServiceDetailsTypeTv'", TextView.class);
        target.mServiceDetailsSeeNumTv = Utils.findRequiredViewAsType(source, R.id.service_details_see_num_tv, "field 'mServiceDetailsSeeNumTv'", TextView.class);
        // The click views are found once and then cast, because the same view is needed both for
        // the field and for the listener.
        view = Utils.findRequiredView(source, R.id.service_details_collect_tv, "field 'mServiceDetailsCollectTv' and method 'onViewClicked'");
        target.mServiceDetailsCollectTv = Utils.castView(view, R.id.service_details_collect_tv, "field 'mServiceDetailsCollectTv'", TextView.class);
        viewCollectTv = view;
        // The debouncing listener ignores taps that arrive in quick succession, then forwards the
        // tapped view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_details_like_tv, "field 'mServiceDetailsLikeTv' and method 'onViewClicked'");
        target.mServiceDetailsLikeTv = Utils.castView(view, R.id.service_details_like_tv, "field 'mServiceDetailsLikeTv'", TextView.class);
        viewLikeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mServiceDetailsImageTypeTv = Utils.findRequiredViewAsType(source, R.id.service_details_image_type_tv, "field 'mServiceDetailsImageTypeTv'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.mServiceDetailsIntroNameTv = Utils.findRequiredViewAsType(source, R.id.service_details_intro_name_tv, "field 'mServiceDetailsIntroNameTv'", TextView.class);
        target.mServiceDetailsIntroCvTv = Utils.findRequiredViewAsType(source, R.id.service_details_intro_cv_tv, "field 'mServiceDetailsIntroCvTv'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.service_details_share_tv, "field 'mServiceDetailsShareTv' and method 'onViewClicked'");
        target.mServiceDetailsShareTv = Utils.castView(view, R.id.service_details_share_tv, "field 'mServiceDetailsShareTv'", TextView.class);
        viewShareTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_details_im_tv, "field 'mServiceDetailsImTv' and method 'onViewClicked'");
        target.mServiceDetailsImTv = Utils.castView(view, R.id.service_details_im_tv, "field 'mServiceDetailsImTv'", TextView.class);
        viewImTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_details_Comment_tv, "field 'mServiceDetailsCommentTv' and method 'onViewClicked'");
        target.mServiceDetailsCommentTv = Utils.castView(view, R.id.service_details_Comment_tv, "field 'mServiceDetailsCommentTv'", TextView.class);
        viewCommentTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvVideo = Utils.findRequiredViewAsType(source, R.id.cvVideo, "field 'cvVideo'", LinearLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JZVideoPlayerStandard.class);
        // The love view has no field; it is looked up only to receive the click listener.
        view = Utils.findRequiredView(source, R.id.service_details_love_tv, "method 'onViewClicked'");
        viewLoveTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceDetailActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.mServiceDetailsIconIv = null;
        target.mServiceDetailsTitleTv = null;
        target.mServiceDetailsTypeTv = null;
        target.mServiceDetailsSeeNumTv = null;
        target.mServiceDetailsCollectTv = null;
        target.mServiceDetailsLikeTv = null;
        target.mServiceDetailsImageTypeTv = null;
        target.banner = null;
        target.mServiceDetailsIntroNameTv = null;
        target.mServiceDetailsIntroCvTv = null;
        target.webView = null;
        target.mServiceDetailsShareTv = null;
        target.mServiceDetailsImTv = null;
        target.mServiceDetailsCommentTv = null;
        target.cvVideo = null;
        target.videoPlayer = null;

        // Each listener holds the target, so removing the listeners breaks that link from the
        // views back to the activity.
        viewCollectTv.setOnClickListener(null);
        viewCollectTv = null;
        viewLikeTv.setOnClickListener(null);
        viewLikeTv = null;
        viewShareTv.setOnClickListener(null);
        viewShareTv = null;
        viewImTv.setOnClickListener(null);
        viewImTv = null;
        viewCommentTv.setOnClickListener(null);
        viewCommentTv = null;
        viewLoveTv.setOnClickListener(null);
        viewLoveTv = null;

        // The base binding is cleared last, after this screen's own references.
        super.unbind();
    }
}
