/*
 * Binds the address form's eight views into the edit activity. Debounced clicks on the area field,
 * the choose icon and the save button are routed to the activity's onViewClicked(View), which
 * switches on the view's id. Lookups run against a root view, the decor view when only the
 * activity is given, and throw if an id is missing or has the wrong type. unbind() reverses
 * everything once: it nulls the activity's fields, removes the three listeners and then lets the
 * base class release its own.
 */
package com.meldanex.jobs.view.activity.mall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

public class MallAddressEditActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  private MallAddressEditActivity target;

  /**
   * Clickable views retained only so unbind() can remove their listeners.
   */
  private View mEdAreaView;

  private View mIvChooseView;

  private View mTvSaveView;

  @UiThread
  public MallAddressEditActivity_ViewBinding(MallAddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallAddressEditActivity_ViewBinding(final MallAddressEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edReceiver = Utils.findRequiredViewAsType(source, R.id.edReceiver, "field 'edReceiver'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
    // The area field is an EditText but is also bound for clicks; in the activity a click opens
    // the region picker.
    view = Utils.findRequiredView(source, R.id.edArea, "field 'edArea' and method 'onViewClicked'");
    target.edArea = Utils.castView(view, R.id.edArea, "field 'edArea'", EditText.class);
    mEdAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.edAddress, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivChoose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.ivChoose, "field 'ivChoose'", ImageView.class);
    mIvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    mTvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two non-clickable labels are bound last; each lookup is independent, so their position
    // does not matter.
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    MallAddressEditActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edReceiver = null;
    target.edPhone = null;
    target.edArea = null;
    target.edAddress = null;
    target.ivChoose = null;
    target.tvSave = null;
    target.tvReceiver = null;
    target.tvPhone = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    mEdAreaView.setOnClickListener(null);
    mEdAreaView = null;
    mIvChooseView.setOnClickListener(null);
    mIvChooseView = null;
    mTvSaveView.setOnClickListener(null);
    mTvSaveView = null;

    super.unbind();
  }
}
