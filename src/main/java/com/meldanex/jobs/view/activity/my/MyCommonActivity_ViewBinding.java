/*
 * Wires the views of MyCommonActivity's layout to its fields through ButterKnife and sends
 * feedback button clicks to the activity's onViewClicked. The constructor lets the superclass bind
 * first, then looks up each required view in the source view and stores it on the activity. unbind
 * clears those fields and the button listener before the superclass cleans up. A binding can be
 * cleared only once, since a second unbind throws.
 */
package com.meldanex.jobs.view.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity_ViewBinding;

/**
 * @ClassName: MyCommonActivity_ViewBinding
 * @Description: 我的公共
 */

public class MyCommonActivity_ViewBinding extends ToolbarBaseMvpActivity_ViewBinding {
    private MyCommonActivity target;
    private View view2131296939;

    @UiThread
    public MyCommonActivity_ViewBinding(MyCommonActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCommonActivity_ViewBinding(final MyCommonActivity target, View source) {
        // The superclass binds its own views before this class binds the screen's views.
        super(target, source);

        // Kept so unbind can reach the activity again and can tell that it has already run.
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or the view has another type, so layout and fields must stay in step.
        target.mMyAboutCv = Utils.findRequiredViewAsType(source, R.id.my_about_cv, "field 'mMyAboutCv'", ScrollView.class);
        target.mAboutContentTv = Utils.findRequiredViewAsType(source, R.id.about_content_tv, "field 'mAboutContentTv'", TextView.class);
        target.mAboutPhoneTv = Utils.findRequiredViewAsType(source, R.id.about_phone_tv, "field 'mAboutPhoneTv'", TextView.class);
        target.mAboutEmailTv = Utils.findRequiredViewAsType(source, R.id.about_email_tv, "field 'mAboutEmailTv'", TextView.class);
        target.mAboutSuggestEmailTv = Utils.findRequiredViewAsType(source, R.id.about_suggest_email_tv, "field 'mAboutSuggestEmailTv'", TextView.class);
        target.mCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'mCompanyNameTv'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.sdvLogo = Utils.findRequiredViewAsType(source, R.id.sdvLogo, "field 'sdvLogo'", ImageView.class);
        target.tvComplaintAdvice = Utils.findRequiredViewAsType(source, R.id.tvComplaintAdvice, "field 'tvComplaintAdvice'", TextView.class);
        target.tvBusinessRelation = Utils.findRequiredViewAsType(source, R.id.tvBusinessRelation, "field 'tvBusinessRelation'", TextView.class);
        target.mMyFeedbackCv = Utils.findRequiredViewAsType(source, R.id.my_feedback_cv, "field 'mMyFeedbackCv'", LinearLayout.class);
        target.mMyFeedbackTextEt = Utils.findRequiredViewAsType(source, R.id.my_feedback_text_et, "field 'mMyFeedbackTextEt'", EditText.class);
        // The feedback button is found once as a plain View and kept in a field, so unbind can
        // later detach its listener. It is then cast for the activity's typed field.
        view2131296939 = Utils.findRequiredView(source, R.id.my_feedback_btn, "field 'mMyFeedbackBtn' and method 'onViewClicked'");
        target.mMyFeedbackBtn = Utils.castView(view2131296939, R.id.my_feedback_btn, "field 'mMyFeedbackBtn'", Button.class);
        // A debouncing listener filters rapid repeated taps, so they do not each reach
        // onViewClicked.
        view2131296939.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyCommonActivity target = this.target;
        // A second call finds target already null and fails rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyAboutCv = null;
        target.mAboutContentTv = null;
        target.mAboutPhoneTv = null;
        target.mAboutEmailTv = null;
        target.mAboutSuggestEmailTv = null;
        target.mCompanyNameTv = null;
        target.tvDesc = null;
        target.sdvLogo = null;
        target.tvComplaintAdvice = null;
        target.tvBusinessRelation = null;
        target.mMyFeedbackCv = null;
        target.mMyFeedbackTextEt = null;
        target.mMyFeedbackBtn = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the
        // button no longer holds the activity after unbinding.
        view2131296939.setOnClickListener(null);
        view2131296939 = null;

        // Superclass cleanup runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
