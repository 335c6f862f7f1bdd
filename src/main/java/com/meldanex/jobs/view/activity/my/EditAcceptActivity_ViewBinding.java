/*
 * Binds EditAcceptActivity's views by id into its fields and sends clicks on the type row, the
 * picture button and the submit button to onViewClicked, which switches on the view id. The other
 * five views are bound without listeners. The three clickable views are kept in fields of their
 * own so unbind can remove their listeners. unbind works only once and clears this class's fields
 * before calling the parent's.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class EditAcceptActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private EditAcceptActivity target;

  private View view2131297847;

  private View view2131296303;

  private View view2131297846;

  @UiThread
  public EditAcceptActivity_ViewBinding(EditAcceptActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAcceptActivity_ViewBinding(final EditAcceptActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ytAcceptTypeTv = Utils.findRequiredViewAsType(source, R.id.yt_accept_type_tv, "field 'ytAcceptTypeTv'", TextView.class);
    // Throws an IllegalStateException with this description if the layout lacks the id or the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.yt_accept_type_cv_rl, "field 'ytAcceptTypeCvRl' and method 'onViewClicked'");
    target.ytAcceptTypeCvRl = Utils.castView(view, R.id.yt_accept_type_cv_rl, "field 'ytAcceptTypeCvRl'", RelativeLayout.class);
    view2131297847 = view;
    // The debouncing listener drops a click that comes before it re-enables itself after the last
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvType = Utils.findRequiredViewAsType(source, R.id.cvType, "field 'cvType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.accept_push_pic_btn, "field 'acceptPushPicBtn' and method 'onViewClicked'");
    target.acceptPushPicBtn = Utils.castView(view, R.id.accept_push_pic_btn, "field 'acceptPushPicBtn'", Button.class);
    view2131296303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.acceptTypeIconSdv = Utils.findRequiredViewAsType(source, R.id.accept_type_icon_sdv, "field 'acceptTypeIconSdv'", ImageView.class);
    target.acceptRemakeEt = Utils.findRequiredViewAsType(source, R.id.accept_remake_et, "field 'acceptRemakeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yt_accept_submit_btn, "field 'ytAcceptSubmitBtn' and method 'onViewClicked'");
    target.ytAcceptSubmitBtn = Utils.castView(view, R.id.yt_accept_submit_btn, "field 'ytAcceptSubmitBtn'", Button.class);
    view2131297846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ytCvLl = Utils.findRequiredViewAsType(source, R.id.yt_cv_ll, "field 'ytCvLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditAcceptActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ytAcceptTypeTv = null;
    target.ytAcceptTypeCvRl = null;
    target.cvType = null;
    target.acceptPushPicBtn = null;
    target.acceptTypeIconSdv = null;
    target.acceptRemakeEt = null;
    target.ytAcceptSubmitBtn = null;
    target.ytCvLl = null;

    // Removing the listeners lets the views drop their hold on the activity.
    view2131297847.setOnClickListener(null);
    view2131297847 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131297846.setOnClickListener(null);
    view2131297846 = null;

    // The parent's bindings are cleared after this class's own.
    super.unbind();
  }
}
