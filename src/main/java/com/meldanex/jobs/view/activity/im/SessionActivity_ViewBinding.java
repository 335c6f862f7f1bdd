/*
 * Binds the session screen's title text and back button to the activity's fields and routes clicks
 * on both to onViewClicked. Each view is found with findRequiredView, which fails when the id is
 * absent, and is then cast to its field type. The clicked views are kept so that unbind can detach
 * their listeners. unbind clears the fields and listeners once and throws on a second call.
 */
package com.meldanex.jobs.view.activity.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class SessionActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private SessionActivity target;

  private View sessionUserNameView;
  private View sessionBackView;

  @UiThread
  public SessionActivity_ViewBinding(SessionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SessionActivity_ViewBinding(final SessionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.session_user_name_tv, "field 'mSessionUserNameTv' and method 'onViewClicked'");
    target.mSessionUserNameTv = Utils.castView(view, R.id.session_user_name_tv, "field 'mSessionUserNameTv'", TextView.class);
    sessionUserNameView = view;
    // DebouncingOnClickListener ignores a further click until the current one has been handled, so
    // a quick double tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.session_back, "field 'mSessionBack' and method 'onViewClicked'");
    target.mSessionBack = Utils.castView(view, R.id.session_back, "field 'mSessionBack'", ImageView.class);
    sessionBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSessionUserNameTv = null;
    target.mSessionBack = null;

    // The listeners are detached before the view references are dropped, so the views no longer
    // reach the activity through the anonymous listeners.
    sessionUserNameView.setOnClickListener(null);
    sessionUserNameView = null;
    sessionBackView.setOnClickListener(null);
    sessionBackView = null;

    super.unbind();
  }
}
