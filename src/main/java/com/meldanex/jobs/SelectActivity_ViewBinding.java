/*
 * Connects SelectActivity's two option views to its fields and click handler, and disconnects them
 * again. The constructor runs the superclass binding first. It then looks up each required view,
 * casts it to TextView, keeps a reference and installs a debouncing click listener that forwards
 * to onViewClicked. unbind reverses this and calls the superclass unbind last.
 */
package com.meldanex.jobs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class SelectActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private SelectActivity target;

  private View personView;
  private View companyView;

  @UiThread
  public SelectActivity_ViewBinding(SelectActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout has no tvPerson view.
    view = Utils.findRequiredView(source, R.id.tvPerson, "field 'tvPerson' and method 'onViewClicked'");
    target.tvPerson = Utils.castView(view, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    // Kept separately so unbind can still remove the listener after the field on target has been
    // nulled.
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCompany, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tvCompany, "field 'tvCompany'", TextView.class);
    companyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectActivity target = this.target;
    // A second unbind throws here, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPerson = null;
    target.tvCompany = null;

    personView.setOnClickListener(null);
    personView = null;
    companyView.setOnClickListener(null);
    companyView = null;

    super.unbind();
  }
}
