/*
 * Looks up the views of CompanyDetailActivity's layout under a root view and stores them in the
 * activity's fields, checking each one's type. It also sends clicks on eleven of them to the
 * activity's single onViewClicked method. The constructor does all the lookups and listener wiring
 * in one pass. The eleven clickable views are also kept in this object's own fields, because
 * unbind clears the activity's fields and then still needs these views to remove their listeners.
 * Bind once after the content view exists, and unbind once.
 */
package com.meldanex.jobs.company.account.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class CompanyDetailActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Non-null only between the constructor and unbind; unbind sets it to null, and its null check
   * uses that to reject a second call.
   */
  private CompanyDetailActivity target;

  /**
   * Holds the same view as target.mIvBack, but unbind sets that activity field to null before
   * removing listeners, so this copy is what lets it reach the view.
   */
  private View ivBackView;

  private View rlCountView;

  private View rlWayView;

  private View bannerOneView;

  private View bannerTwoView;

  private View bannerThreeView;

  private View deleBannerThreeView;

  private View deleBannerTwoView;

  private View deleBannerOneView;

  private View rlTagView;

  private View mIvAvatarView;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups below throw instead of returning null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    // The superclass binds its own fields from the same root first, and this constructor then
    // fills in the detail screen's fields.
    super(target, source);

    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener ignores further clicks until the main thread re-enables it, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so the activity must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and the lookup fails the same
    // way if the id is missing.
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llDetailGroup = Utils.findRequiredViewAsType(source, R.id.llDetailGroup, "field 'llDetailGroup'", LinearLayout.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlCount, "field 'rlCount' and method 'onViewClicked'");
    target.rlCount = Utils.castView(view, R.id.rlCount, "field 'rlCount'", LinearLayout.class);
    rlCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWay = Utils.findRequiredViewAsType(source, R.id.tvWay, "field 'tvWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlWay, "field 'rlWay' and method 'onViewClicked'");
    target.rlWay = Utils.castView(view, R.id.rlWay, "field 'rlWay'", LinearLayout.class);
    rlWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.corporationNameTv = Utils.findRequiredViewAsType(source, R.id.corporation_name_tv, "field 'corporationNameTv'", TextView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.corporationAddressTv = Utils.findRequiredViewAsType(source, R.id.corporation_address_tv, "field 'corporationAddressTv'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.bannerNumTv = Utils.findRequiredViewAsType(source, R.id.banner_num_tv, "field 'bannerNumTv'", TextView.class);
    // The three banner images and their three delete buttons each get their own listener, but all
    // of them end up in the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.banner_one, "field 'bannerOne' and method 'onViewClicked'");
    target.bannerOne = Utils.castView(view, R.id.banner_one, "field 'bannerOne'", ImageView.class);
    bannerOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_two, "field 'bannerTwo' and method 'onViewClicked'");
    target.bannerTwo = Utils.castView(view, R.id.banner_two, "field 'bannerTwo'", ImageView.class);
    bannerTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_three, "field 'bannerThree' and method 'onViewClicked'");
    target.bannerThree = Utils.castView(view, R.id.banner_three, "field 'bannerThree'", ImageView.class);
    bannerThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dele_banner_three, "field 'deleBannerThree' and method 'onViewClicked'");
    target.deleBannerThree = Utils.castView(view, R.id.dele_banner_three, "field 'deleBannerThree'", ImageView.class);
    deleBannerThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dele_banner_two, "field 'deleBannerTwo' and method 'onViewClicked'");
    target.deleBannerTwo = Utils.castView(view, R.id.dele_banner_two, "field 'deleBannerTwo'", ImageView.class);
    deleBannerTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dele_banner_one, "field 'deleBannerOne' and method 'onViewClicked'");
    target.deleBannerOne = Utils.castView(view, R.id.dele_banner_one, "field 'deleBannerOne'", ImageView.class);
    deleBannerOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTag, "field 'rlTag' and method 'onViewClicked'");
    target.rlTag = Utils.castView(view, R.id.rlTag, "field 'rlTag'", LinearLayout.class);
    rlTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llComDetail = Utils.findRequiredViewAsType(source, R.id.llComDetail, "field 'llComDetail'", LinearLayout.class);
    // The layout must declare tvComName as an EditText or a subclass of it. A plain TextView at
    // this id makes the cast throw, even though the name starts with tv.
    target.tvComName = Utils.findRequiredViewAsType(source, R.id.tvComName, "field 'tvComName'", EditText.class);
    target.llEditPhone = Utils.findRequiredViewAsType(source, R.id.llEditPhone, "field 'llEditPhone'", LinearLayout.class);
    target.edDesc = Utils.findRequiredViewAsType(source, R.id.edDesc, "field 'edDesc'", EditText.class);
    target.edTag1 = Utils.findRequiredViewAsType(source, R.id.edTag1, "field 'edTag1'", EditText.class);
    target.edTag2 = Utils.findRequiredViewAsType(source, R.id.edTag2, "field 'edTag2'", EditText.class);
    target.edTag3 = Utils.findRequiredViewAsType(source, R.id.edTag3, "field 'edTag3'", EditText.class);
    target.edTag4 = Utils.findRequiredViewAsType(source, R.id.edTag4, "field 'edTag4'", EditText.class);
    target.abbreviation_et = Utils.findRequiredViewAsType(source, R.id.abbreviation_et, "field 'abbreviation_et'", EditText.class);
    target.llEditDesc = Utils.findRequiredViewAsType(source, R.id.llEditDesc, "field 'llEditDesc'", LinearLayout.class);
    target.llComGroup = Utils.findRequiredViewAsType(source, R.id.llComGroup, "field 'llComGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.ivAvatar, "field 'mIvAvatar'", ImageView.class);
    mIvAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The binding is copied to a local and the field cleared before any other work, so a second
    // unbind fails at the null check right away.
    CompanyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds its views after unbind, so code
    // that runs later and touches them gets a NullPointerException.
    target.mIvBack = null;
    target.rlToolBar = null;
    target.mTvName = null;
    target.mTvStatus = null;
    target.llDetailGroup = null;
    target.mTvCount = null;
    target.rlCount = null;
    target.mTvWay = null;
    target.rlWay = null;
    target.tvPhone = null;
    target.corporationNameTv = null;
    target.companyNameTv = null;
    target.corporationAddressTv = null;
    target.mTvTag = null;
    target.bannerNumTv = null;
    target.bannerOne = null;
    target.bannerTwo = null;
    target.bannerThree = null;
    target.deleBannerThree = null;
    target.deleBannerTwo = null;
    target.deleBannerOne = null;
    target.rlTag = null;
    target.llComDetail = null;
    target.tvComName = null;
    target.llEditPhone = null;
    target.edDesc = null;
    target.edTag1 = null;
    target.edTag2 = null;
    target.edTag3 = null;
    target.edTag4 = null;
    target.abbreviation_et = null;
    target.llEditDesc = null;
    target.llComGroup = null;
    target.mIvAvatar = null;

    // Each listener's anonymous class holds the activity through the final target parameter, so
    // removing it stops the view from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlCountView.setOnClickListener(null);
    rlCountView = null;
    rlWayView.setOnClickListener(null);
    rlWayView = null;
    bannerOneView.setOnClickListener(null);
    bannerOneView = null;
    bannerTwoView.setOnClickListener(null);
    bannerTwoView = null;
    bannerThreeView.setOnClickListener(null);
    bannerThreeView = null;
    deleBannerThreeView.setOnClickListener(null);
    deleBannerThreeView = null;
    deleBannerTwoView.setOnClickListener(null);
    deleBannerTwoView = null;
    deleBannerOneView.setOnClickListener(null);
    deleBannerOneView = null;
    rlTagView.setOnClickListener(null);
    rlTagView = null;
    mIvAvatarView.setOnClickListener(null);
    mIvAvatarView = null;

    // The superclass is unbound last, so its own fields are cleared after this class's fields.
    super.unbind();
  }
}
