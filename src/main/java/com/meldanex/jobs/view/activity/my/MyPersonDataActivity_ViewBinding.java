/*
 * Wires the views of MyPersonDataActivity's layout into the activity's fields and sends clicks on
 * eight of them to the activity's single onViewClicked method. unbind undoes all of this. The
 * constructor looks up each view by id under the source view and casts it to the field's type. For
 * each clickable view it also keeps a private untyped reference, so unbind can detach that view's
 * listener later. The superclass binding runs first in the constructor and last in unbind, so its
 * toolbar views are bound before this class's fields and released after them. unbind may run only
 * once; a second call throws.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;
import com.meldanex.jobs.view.custom.DEditText;

public class MyPersonDataActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets it to null, and that null value marks the binding as
   * already cleared.
   */
  private MyPersonDataActivity target;

  /**
   * The eight clickable views, kept so unbind can remove each listener without another id lookup.
   * All eight share onViewClicked, which receives the clicked view as its only way to tell them
   * apart.
   */
  private View personIconIvView;
  private View personUserNameCvView;
  private View personPhoneCvView;
  private View personEmailCvView;
  private View personSexCvView;
  private View personFeedayCvView;
  private View verifiCodeBtnView;
  private View bindCommitBtnView;

  @UiThread
  public MyPersonDataActivity_ViewBinding(MyPersonDataActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPersonDataActivity_ViewBinding(final MyPersonDataActivity target, View source) {
    // The superclass binds its own views before any field of this class is set.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the
    // requested class. The quoted text names the field, and the method where there is one, in that
    // error message.
    target.mPersonCvLL = Utils.findRequiredViewAsType(source, R.id.person_cv_ll, "field 'mPersonCvLL'", LinearLayout.class);
    View view;
    // For clickable views the lookup and the cast are separate steps. The same View object can
    // then be stored in the typed field and also kept untyped for later listener removal.
    view = Utils.findRequiredView(source, R.id.person_icon_iv, "field 'mPersonIconIv' and method 'onViewClicked'");
    target.mPersonIconIv = Utils.castView(view, R.id.person_icon_iv, "field 'mPersonIconIv'", ImageView.class);
    personIconIvView = view;
    // A DebouncingOnClickListener ignores a click that arrives while another debounced click is
    // still pending on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonUserNameTv = Utils.findRequiredViewAsType(source, R.id.person_user_name_tv, "field 'mPersonUserNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_user_name_cv, "field 'mPersonUserNameCv' and method 'onViewClicked'");
    target.mPersonUserNameCv = Utils.castView(view, R.id.person_user_name_cv, "field 'mPersonUserNameCv'", LinearLayout.class);
    personUserNameCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.person_phone_num_tv, "field 'mPersonPhoneNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_phone_cv, "field 'mPersonPhoneCv' and method 'onViewClicked'");
    target.mPersonPhoneCv = Utils.castView(view, R.id.person_phone_cv, "field 'mPersonPhoneCv'", RelativeLayout.class);
    personPhoneCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonEmailNumTv = Utils.findRequiredViewAsType(source, R.id.person_email_num_tv, "field 'mPersonEmailNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_email_cv, "field 'mPersonEmailCv' and method 'onViewClicked'");
    target.mPersonEmailCv = Utils.castView(view, R.id.person_email_cv, "field 'mPersonEmailCv'", RelativeLayout.class);
    personEmailCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonSexTv = Utils.findRequiredViewAsType(source, R.id.person_sex_tv, "field 'mPersonSexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_sex_cv, "field 'mPersonSexCv' and method 'onViewClicked'");
    target.mPersonSexCv = Utils.castView(view, R.id.person_sex_cv, "field 'mPersonSexCv'", RelativeLayout.class);
    personSexCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPersonFeedayTv = Utils.findRequiredViewAsType(source, R.id.person_feeday_tv, "field 'mPersonFeedayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_feeday_cv, "field 'mPersonFeedayCv' and method 'onViewClicked'");
    target.mPersonFeedayCv = Utils.castView(view, R.id.person_feeday_cv, "field 'mPersonFeedayCv'", RelativeLayout.class);
    personFeedayCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChangeTypeTitleTv = Utils.findRequiredViewAsType(source, R.id.change_type_title_tv, "field 'mChangeTypeTitleTv'", TextView.class);
    // DEditText comes from the app's custom view package. The layout must declare that class at
    // these ids, or the cast fails and the constructor throws.
    target.mChangeContentEt = Utils.findRequiredViewAsType(source, R.id.change_content_et, "field 'mChangeContentEt'", DEditText.class);
    target.mChangeCvLl = Utils.findRequiredViewAsType(source, R.id.change_cv_ll, "field 'mChangeCvLl'", LinearLayout.class);
    target.mBindAccountIv = Utils.findRequiredViewAsType(source, R.id.bind_account_iv, "field 'mBindAccountIv'", ImageView.class);
    target.mBindAccountEt = Utils.findRequiredViewAsType(source, R.id.bind_account_et, "field 'mBindAccountEt'", DEditText.class);
    target.mBindAccountErrorTv = Utils.findRequiredViewAsType(source, R.id.bind_account_error_tv, "field 'mBindAccountErrorTv'", TextView.class);
    target.mVerifiCodeEt = Utils.findRequiredViewAsType(source, R.id.verifi_code_et, "field 'mVerifiCodeEt'", DEditText.class);
    // The verification-code button and the commit button below also go through onViewClicked, like
    // the profile rows above.
    view = Utils.findRequiredView(source, R.id.verifi_code_btn, "field 'mVerifiCodeBtn' and method 'onViewClicked'");
    target.mVerifiCodeBtn = Utils.castView(view, R.id.verifi_code_btn, "field 'mVerifiCodeBtn'", Button.class);
    verifiCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvCode = Utils.findRequiredViewAsType(source, R.id.cvCode, "field 'cvCode'", LinearLayout.class);
    target.mBindVerifyErrorTv = Utils.findRequiredViewAsType(source, R.id.bind_verify_error_tv, "field 'mBindVerifyErrorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_commit_btn, "field 'mBindCommitBtn' and method 'onViewClicked'");
    target.mBindCommitBtn = Utils.castView(view, R.id.bind_commit_btn, "field 'mBindCommitBtn'", Button.class);
    bindCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBindAccountCvLl = Utils.findRequiredViewAsType(source, R.id.bind_account_cv_ll, "field 'mBindAccountCvLl'", LinearLayout.class);
    target.codeIcon = Utils.findRequiredViewAsType(source, R.id.codeIcon, "field 'codeIcon'", ImageView.class);
    // codeLine is bound as a plain View, so any view class at that id is accepted.
    target.codeLine = Utils.findRequiredView(source, R.id.codeLine, "field 'codeLine'");
    target.mSeeIconIv = Utils.findRequiredViewAsType(source, R.id.see_icon_iv, "field 'mSeeIconIv'", ImageView.class);
    target.mSeeIconCvRl = Utils.findRequiredViewAsType(source, R.id.see_icon_cv_rl, "field 'mSeeIconCvRl'", RelativeLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MyPersonDataActivity target = this.target;
    // A null target means unbind already ran. target is cleared before the fields are nulled, so a
    // repeat call fails here with a clear message instead of calling setOnClickListener on a null
    // reference further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to views it no longer owns after unbind.
    target.mPersonCvLL = null;
    target.mPersonIconIv = null;
    target.mPersonUserNameTv = null;
    target.mPersonUserNameCv = null;
    target.mPersonPhoneNumTv = null;
    target.mPersonPhoneCv = null;
    target.mPersonEmailNumTv = null;
    target.mPersonEmailCv = null;
    target.mPersonSexTv = null;
    target.mPersonSexCv = null;
    target.mPersonFeedayTv = null;
    target.mPersonFeedayCv = null;
    target.mChangeTypeTitleTv = null;
    target.mChangeContentEt = null;
    target.mChangeCvLl = null;
    target.mBindAccountIv = null;
    target.mBindAccountEt = null;
    target.mBindAccountErrorTv = null;
    target.mVerifiCodeEt = null;
    target.mVerifiCodeBtn = null;
    target.cvCode = null;
    target.mBindVerifyErrorTv = null;
    target.mBindCommitBtn = null;
    target.mBindAccountCvLl = null;
    target.codeIcon = null;
    target.codeLine = null;
    target.mSeeIconIv = null;
    target.mSeeIconCvRl = null;
    target.radioGroup = null;

    // Each anonymous listener captured target. Removing the listeners breaks the path from the
    // view tree back to the activity.
    personIconIvView.setOnClickListener(null);
    personIconIvView = null;
    personUserNameCvView.setOnClickListener(null);
    personUserNameCvView = null;
    personPhoneCvView.setOnClickListener(null);
    personPhoneCvView = null;
    personEmailCvView.setOnClickListener(null);
    personEmailCvView = null;
    personSexCvView.setOnClickListener(null);
    personSexCvView = null;
    personFeedayCvView.setOnClickListener(null);
    personFeedayCvView = null;
    verifiCodeBtnView.setOnClickListener(null);
    verifiCodeBtnView = null;
    bindCommitBtnView.setOnClickListener(null);
    bindCommitBtnView = null;

    // The superclass is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
