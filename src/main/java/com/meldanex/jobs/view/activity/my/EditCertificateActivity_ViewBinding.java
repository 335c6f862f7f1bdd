/*
 * Binds the certificate editor's views and click handling when constructed, and releases them in
 * unbind. For each of ten layout ids it looks up a required view, casts it and assigns it to the
 * matching activity field. A missing view fails with the quoted field name. The seven clickable
 * views get a debouncing listener that forwards to onViewClicked and are also kept in fields so
 * unbind can detach those listeners.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.meldanex.jobs.view.custom.DEditText;

/**
 * Extends the toolbar base binding, so super binds the base views first and super.unbind releases
 * them last.
 */
public class EditCertificateActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private EditCertificateActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners.
   */
  private View picTeacherView;
  private View picOtherView;
  private View certifiNextView;
  private View vcrSdvView;
  private View vcrConfirmView;
  private View deleteTeacherView;
  private View deleteOtherView;

  @UiThread
  public EditCertificateActivity_ViewBinding(EditCertificateActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCertificateActivity_ViewBinding(final EditCertificateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pic_teacher_sdv, "field 'mPicTeacherSdv' and method 'onViewClicked'");
    target.mPicTeacherSdv = Utils.castView(view, R.id.pic_teacher_sdv, "field 'mPicTeacherSdv'", ImageView.class);
    picTeacherView = view;
    // The debouncing listener ignores a click that comes before the previous one has been
    // released, so a quick double tap starts only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pic_other_sdv, "field 'mPicOtherSdv' and method 'onViewClicked'");
    target.mPicOtherSdv = Utils.castView(view, R.id.pic_other_sdv, "field 'mPicOtherSdv'", ImageView.class);
    picOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remark field, and later the two panel containers, are bound without listeners because
    // the activity only reads or toggles them.
    target.mPicNameSdv = Utils.findRequiredViewAsType(source, R.id.pic_name_sdv, "field 'mPicNameSdv'", DEditText.class);
    view = Utils.findRequiredView(source, R.id.certifi_next_btn, "field 'mCertifiNextBtn' and method 'onViewClicked'");
    target.mCertifiNextBtn = Utils.castView(view, R.id.certifi_next_btn, "field 'mCertifiNextBtn'", Button.class);
    certifiNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPicCv = Utils.findRequiredViewAsType(source, R.id.pic_cv, "field 'mPicCv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.vcr_sdv, "field 'mVcrSdv' and method 'onViewClicked'");
    target.mVcrSdv = Utils.castView(view, R.id.vcr_sdv, "field 'mVcrSdv'", ImageView.class);
    vcrSdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vcr_confirm_btn, "field 'mVcrConfirmBtn' and method 'onViewClicked'");
    target.mVcrConfirmBtn = Utils.castView(view, R.id.vcr_confirm_btn, "field 'mVcrConfirmBtn'", Button.class);
    vcrConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mVcrCv = Utils.findRequiredViewAsType(source, R.id.vcr_cv, "field 'mVcrCv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_delete_teacher, "field 'image_delete_teacher' and method 'onViewClicked'");
    target.image_delete_teacher = Utils.castView(view, R.id.image_delete_teacher, "field 'image_delete_teacher'", ImageView.class);
    deleteTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_delete_other, "field 'image_delete_other' and method 'onViewClicked'");
    target.image_delete_other = Utils.castView(view, R.id.image_delete_other, "field 'image_delete_other'", ImageView.class);
    deleteOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditCertificateActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity keeps no references to views after unbind.
    target.mPicTeacherSdv = null;
    target.mPicOtherSdv = null;
    target.mPicNameSdv = null;
    target.mCertifiNextBtn = null;
    target.mPicCv = null;
    target.mVcrSdv = null;
    target.mVcrConfirmBtn = null;
    target.mVcrCv = null;
    target.image_delete_teacher = null;
    target.image_delete_other = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through target.
    picTeacherView.setOnClickListener(null);
    picTeacherView = null;
    picOtherView.setOnClickListener(null);
    picOtherView = null;
    certifiNextView.setOnClickListener(null);
    certifiNextView = null;
    vcrSdvView.setOnClickListener(null);
    vcrSdvView = null;
    vcrConfirmView.setOnClickListener(null);
    vcrConfirmView = null;
    deleteTeacherView.setOnClickListener(null);
    deleteTeacherView = null;
    deleteOtherView.setOnClickListener(null);
    deleteOtherView = null;

    // The base binding is released last, matching the order in which the constructor bound it.
    super.unbind();
  }
}
