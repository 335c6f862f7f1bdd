/*
 * Binds WorkCompanyDetailActivity's views into its fields and routes clicks on the logo, the
 * location text and the certification card to its onViewClicked. The superclass binds first, and
 * then each required view is found in source by id and cast to the field's type. The three
 * clickable views are kept so that unbind can remove their listeners, and unbind clears every
 * field. unbind can run only once.
 */
package com.meldanex.jobs.view.activity.work;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class WorkCompanyDetailActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * A null value here marks the bindings as cleared; it is set to null at the start of unbind.
   */
  private WorkCompanyDetailActivity target;

  /**
   * The logo view; it is kept only so its click listener can be removed.
   */
  private View view2131296473;
  /**
   * The location text view; it is kept only so its click listener can be removed.
   */
  private View view2131296478;
  /**
   * The certification card view; it is kept only so its click listener can be removed.
   */
  private View view2131296470;

  @UiThread
  public WorkCompanyDetailActivity_ViewBinding(WorkCompanyDetailActivity target) {
    // Searches the whole window, so the layout must be set before this runs or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCompanyDetailActivity_ViewBinding(final WorkCompanyDetailActivity target, View source) {
    // The base toolbar activity's views are bound first; super.unbind runs last, reversing that
    // order.
    super(target, source);

    this.target = target;

    View view;
    // Looked up and then cast in two steps because the same view is both stored and given a
    // listener; a missing id throws with both uses named.
    view = Utils.findRequiredView(source, R.id.company_icon_iv, "field 'mCompanyIconIv' and method 'onViewClicked'");
    target.mCompanyIconIv = Utils.castView(view, R.id.company_icon_iv, "field 'mCompanyIconIv'", ImageView.class);
    view2131296473 = view;
    // Each of the three listeners calls the same onViewClicked, which switches on the clicked
    // view's id, so every id wired here needs a matching case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
    target.mCompanyPeopleNumTv = Utils.findRequiredViewAsType(source, R.id.company_people_num_tv, "field 'mCompanyPeopleNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_location_tv, "field 'mCompanyLocationTv' and method 'onViewClicked'");
    target.mCompanyLocationTv = Utils.castView(view, R.id.company_location_tv, "field 'mCompanyLocationTv'", TextView.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCompanyAcceptIv = Utils.findRequiredViewAsType(source, R.id.company_accept_iv, "field 'mCompanyAcceptIv'", ImageView.class);
    target.mCompanyAcceptTv = Utils.findRequiredViewAsType(source, R.id.company_accept_tv, "field 'mCompanyAcceptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_accept_cv, "field 'mCompanyAcceptCv' and method 'onViewClicked'");
    target.mCompanyAcceptCv = Utils.castView(view, R.id.company_accept_cv, "field 'mCompanyAcceptCv'", RelativeLayout.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCompanyInfoTl = Utils.findRequiredViewAsType(source, R.id.company_info_tl, "field 'mCompanyInfoTl'", TabLayout.class);
    target.mCompanyInfoVp = Utils.findRequiredViewAsType(source, R.id.company_info_vp, "field 'mCompanyInfoVp'", ViewPager.class);
    // The field is named recyclerView, matching both the id and the activity's field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkCompanyDetailActivity target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields read as null.
    target.mCompanyIconIv = null;
    target.mCompanyNameTv = null;
    target.mCompanyPeopleNumTv = null;
    target.mCompanyLocationTv = null;
    target.mCompanyAcceptIv = null;
    target.mCompanyAcceptTv = null;
    target.mCompanyAcceptCv = null;
    target.mCompanyInfoTl = null;
    target.mCompanyInfoVp = null;
    target.recyclerView = null;
    target.company_name = null;

    // Detaching the listeners drops the anonymous objects that capture target, so the views stop
    // referencing the activity.
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;

    // The superclass unbinds last, after this class's views are cleared.
    super.unbind();
  }
}
