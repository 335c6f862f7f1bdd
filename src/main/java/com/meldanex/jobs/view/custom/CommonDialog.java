/*
 * Shows a modal dialog with a title, a confirm button, a cancel button and an optional text field,
 * sized to 80% of the screen width. Callers build it with the texts, register a
 * ClickListenerInterface through setClicklistener, then show it. onCreate inflates the layout and
 * gives both buttons one click handler, which calls the matching callback and then dismisses the
 * dialog. getContent reads the text field, which only exists once onCreate has run.
 */
package com.meldanex.jobs.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meldanex.jobs.R;

public class CommonDialog extends Dialog {

    private String title;//标题
    private String confirmButtonText;//确定按钮的文本
    private String cacelButtonText;//取消按钮的文本
    private Context context;
    private ClickListenerInterface clickListenerInterface;
    private EditText etContents;
    /**
     * Defaults to false, so the four-argument constructor leaves the text field hidden.
     */
    private Boolean isShowEt=false;

    public interface ClickListenerInterface {
        void doConfirm();
        void doCancel();
    }


    public CommonDialog(Context context, String title, String confirmButtonText, String cacelButtonText) {
        super(context, R.style.custom_dialog2);
        this.context=context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
    }
    public CommonDialog(Context context, String title, String confirmButtonText, String cacelButtonText,Boolean isShowEt) {
        super(context, R.style.custom_dialog2);
        this.context=context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
        this.cacelButtonText = cacelButtonText;
        this.isShowEt=isShowEt;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        setContentView(view);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView dialog_confirm = view.findViewById(R.id.dialog_confirm);
        TextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
        etContents=view.findViewById(R.id.etContent);
        // GONE rather than INVISIBLE, so a hidden field takes up no space in the dialog.
        etContents.setVisibility(isShowEt ? View.VISIBLE : View.GONE);
        dialog_title.setText(title);
        dialog_confirm.setText(confirmButtonText);
        dialog_cancel.setText(cacelButtonText);

        dialog_confirm.setOnClickListener(new clickListener());
        dialog_cancel.setOnClickListener(new clickListener());

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Example: on a 1080-pixel-wide display the dialog is (int)(1080 * 0.8) = 864 pixels wide,
        // and the cast drops any fraction.
        lp.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(lp);
    }


    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Both buttons share this handler, so the view id picks the callback, and dismiss runs
            // after either one.
            switch (v.getId()) {
                case R.id.dialog_confirm:
                    clickListenerInterface.doConfirm();
                    break;
                case R.id.dialog_cancel:
                    clickListenerInterface.doCancel();
                    break;
            }
            dismiss();
        }
    }

    /**
     * Must be called after onCreate, because etContents is assigned only in init. It returns the
     * text even when the field is hidden.
     */
    public String getContent() {
        return etContents.getText().toString();
    }
}
