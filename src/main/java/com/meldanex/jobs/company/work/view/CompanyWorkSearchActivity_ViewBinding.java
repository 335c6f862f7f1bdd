/*
 * Binds the search activity's views: the constructor finds each required view by id, assigns it to
 * the activity's field, and gives seven of them a click listener that calls onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it can run only once per binding.
 * Lookups start from the root view given, so the activity's layout must already be set before
 * binding.
 */
package com.meldanex.jobs.company.work.view;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

public class CompanyWorkSearchActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CompanyWorkSearchActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View vocationTvView;
    private View typeRvView;
    private View tvCityView;
    private View tvCancelView;
    private View clearIndustryView;
    private View saveIndustryView;
    private View finishIvView;

    @UiThread
    public CompanyWorkSearchActivity_ViewBinding(CompanyWorkSearchActivity target) {
        // Uses the window's decor view as the search root, which covers the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyWorkSearchActivity_ViewBinding(final CompanyWorkSearchActivity target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        this.target = target;

        View view;
        // The description text is used in the exception thrown when the id is missing from the
        // layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.work_search_vocation_tv, "field 'mWorkSearchVocationTv' and method 'onViewClicked'");
        target.mWorkSearchVocationTv = Utils.castView(view, R.id.work_search_vocation_tv, "field 'mWorkSearchVocationTv'", TextView.class);
        vocationTvView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, so
        // one tap runs one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in a single call.
        target.mWorkSearchTv = Utils.findRequiredViewAsType(source, R.id.work_search_tv, "field 'mWorkSearchTv'", TextView.class);
        target.mWorkSearchTypeTv = Utils.findRequiredViewAsType(source, R.id.work_search_type_tv, "field 'mWorkSearchTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.work_search_type_rv, "field 'mWorkSearchTypeRv' and method 'onViewClicked'");
        target.mWorkSearchTypeRv = Utils.castView(view, R.id.work_search_type_rv, "field 'mWorkSearchTypeRv'", LinearLayout.class);
        typeRvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWorkSearchTb = Utils.findRequiredViewAsType(source, R.id.work_search_tb, "field 'mWorkSearchTb'", TabLayout.class);
        target.mWorkSearchVp = Utils.findRequiredViewAsType(source, R.id.work_search_vp, "field 'mWorkSearchVp'", ViewPager.class);
        target.workSearchIndustryTb = Utils.findRequiredViewAsType(source, R.id.work_search_vocation_tb, "field 'workSearchIndustryTb'", TabLayout.class);
        target.workSearchIndustryVp = Utils.findRequiredViewAsType(source, R.id.work_search_vocation_vp, "field 'workSearchIndustryVp'", ViewPager.class);
        target.workSearchIndustryCv = Utils.findRequiredViewAsType(source, R.id.work_search_vocation_cv, "field 'workSearchIndustryCv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvcancel, "field 'tvcancel' and method 'onViewClicked'");
        target.tvcancel = Utils.castView(view, R.id.tvcancel, "field 'tvcancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
        // clear_industry is wired to onViewClicked like the other clickable views.
        view = Utils.findRequiredView(source, R.id.clear_industry, "field 'clearIndustry' and method 'onViewClicked'");
        target.clearIndustry = Utils.castView(view, R.id.clear_industry, "field 'clearIndustry'", TextView.class);
        clearIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadLayout.class);
        view = Utils.findRequiredView(source, R.id.save_industry, "field 'saveIndustry' and method 'onViewClicked'");
        target.saveIndustry = Utils.castView(view, R.id.save_industry, "field 'saveIndustry'", TextView.class);
        saveIndustryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_iv, "field 'finish_iv' and method 'onViewClicked'");
        target.finish_iv = Utils.castView(view, R.id.finish_iv, "field 'finish_iv'", ImageView.class);
        finishIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cvContent = Utils.findRequiredViewAsType(source, R.id.cvContent, "field 'cvContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CompanyWorkSearchActivity target = this.target;
        // Calling unbind twice throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed activity drop its references to the views.
        target.mWorkSearchVocationTv = null;
        target.mWorkSearchTv = null;
        target.mWorkSearchTypeTv = null;
        target.mWorkSearchTypeRv = null;
        target.mWorkSearchTb = null;
        target.mWorkSearchVp = null;
        target.workSearchIndustryTb = null;
        target.workSearchIndustryVp = null;
        target.workSearchIndustryCv = null;
        target.tvCity = null;
        target.tvcancel = null;
        target.edContent = null;
        target.clearIndustry = null;
        target.loadLayout = null;
        target.saveIndustry = null;
        target.finish_iv = null;
        target.cvContent = null;

        // Removing each listener breaks the view-to-activity link that the anonymous listeners
        // held through target.
        vocationTvView.setOnClickListener(null);
        vocationTvView = null;
        typeRvView.setOnClickListener(null);
        typeRvView = null;
        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        clearIndustryView.setOnClickListener(null);
        clearIndustryView = null;
        saveIndustryView.setOnClickListener(null);
        saveIndustryView = null;
        finishIvView.setOnClickListener(null);
        finishIvView = null;

        // The base class bindings are cleared last, after this class's own.
        super.unbind();
    }
}
