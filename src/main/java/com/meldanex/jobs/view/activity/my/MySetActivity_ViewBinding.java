/*
 * Binds the settings screen's views from a source view into fields of a MySetActivity, and clears
 * those fields again. The constructor looks up seven RelativeLayout rows, stores each in the
 * activity and gives each a debounced click listener that forwards to the shared onViewClicked. It
 * also binds a LinearLayout, two ViewStubs and a TextView, which get no listener. unbind nulls
 * every field, detaches the seven listeners, then defers to the base binding, so it may run only
 * once per binding.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class MySetActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, and a null value means the bindings are
   * already cleared.
   */
  private MySetActivity target;

  /**
   * Each view field below keeps one clickable row so unbind can remove its listener later; the
   * seven fields match the seven rows bound in the constructor.
   */
  private View view2131297476;

  private View view2131297472;

  private View view2131297474;

  private View view2131297473;

  private View view2131297471;

  private View view2131296526;

  private View view2131297477;

  @UiThread
  public MySetActivity_ViewBinding(MySetActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window, not only the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySetActivity_ViewBinding(final MySetActivity target, View source) {
    // The base binding runs first and binds the toolbar views shared by ToolbarBaseMvpActivity
    // screens.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method so the error points at the missing binding.
    view = Utils.findRequiredView(source, R.id.set_message_cv, "field 'mSetMessageCv' and method 'onViewClicked'");
    // castView checks that the found view really is a RelativeLayout before assigning it, failing
    // with the field name if it is not.
    target.mSetMessageCv = Utils.castView(view, R.id.set_message_cv, "field 'mSetMessageCv'", RelativeLayout.class);
    view2131297476 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // just handled, so a double tap opens only one screen or starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven rows call this same method, so onViewClicked has to tell them apart by the
        // view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_change_password_cv, "field 'mSetChangePasswordCv' and method 'onViewClicked'");
    target.mSetChangePasswordCv = Utils.castView(view, R.id.set_change_password_cv, "field 'mSetChangePasswordCv'", RelativeLayout.class);
    view2131297472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_clear_cache_cv, "field 'mSetClearCacheCv' and method 'onViewClicked'");
    target.mSetClearCacheCv = Utils.castView(view, R.id.set_clear_cache_cv, "field 'mSetClearCacheCv'", RelativeLayout.class);
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_check_version_cv, "field 'mSetCheckVersionCv' and method 'onViewClicked'");
    target.mSetCheckVersionCv = Utils.castView(view, R.id.set_check_version_cv, "field 'mSetCheckVersionCv'", RelativeLayout.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_cancel_accout_cv, "field 'mSetCancelAccoutCv' and method 'onViewClicked'");
    target.mSetCancelAccoutCv = Utils.castView(view, R.id.set_cancel_accout_cv, "field 'mSetCancelAccoutCv'", RelativeLayout.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvSwitchLanguage, "field 'cvSwitchLanguage' and method 'onViewClicked'");
    target.cvSwitchLanguage = Utils.castView(view, R.id.cvSwitchLanguage, "field 'cvSwitchLanguage'", RelativeLayout.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_update_user, "field 'set_update_user' and method 'onViewClicked'");
    target.set_update_user = Utils.castView(view, R.id.set_update_user, "field 'set_update_user'", RelativeLayout.class);
    view2131297477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no clicks, so no extra field is kept for them and unbind only has to
    // null them.
    target.mSetMainCvLl = Utils.findRequiredViewAsType(source, R.id.set_main_cv_ll, "field 'mSetMainCvLl'", LinearLayout.class);
    // Both ViewStubs are bound as stubs; inflating them is left to the activity.
    target.mImMessageSetVs = Utils.findRequiredViewAsType(source, R.id.im_message_set_vs, "field 'mImMessageSetVs'", ViewStub.class);
    target.mChangePasswordVs = Utils.findRequiredViewAsType(source, R.id.change_password_vs, "field 'mChangePasswordVs'", ViewStub.class);
    target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'mCacheSizeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MySetActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views once the binding is released.
    target.mSetMessageCv = null;
    target.mSetChangePasswordCv = null;
    target.mSetClearCacheCv = null;
    target.mSetCheckVersionCv = null;
    target.mSetCancelAccoutCv = null;
    target.cvSwitchLanguage = null;
    target.set_update_user = null;
    target.mSetMainCvLl = null;
    target.mImMessageSetVs = null;
    target.mChangePasswordVs = null;
    target.mCacheSizeTv = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the activity
    // through target.
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297472.setOnClickListener(null);
    view2131297472 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131297477.setOnClickListener(null);
    view2131297477 = null;

    // The base class clears its own toolbar bindings last, after this screen's fields are gone.
    super.unbind();
  }
}
