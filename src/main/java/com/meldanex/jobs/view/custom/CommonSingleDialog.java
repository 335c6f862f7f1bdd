/*
 * Shows a modal dialog with a title and a single confirm button, sized to 80% of the screen width.
 * The caller registers a ClickListenerInterface with setClicklistener. onCreate inflates the
 * layout, and a press on the button calls doConfirm and then dismisses the dialog.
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
import android.widget.TextView;

import com.meldanex.jobs.R;

public class CommonSingleDialog extends Dialog {


    private String title;//标题
    private String confirmButtonText;//确定按钮的文本
    private Context context;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doConfirm();
    }


    public CommonSingleDialog(Context context, String title,String confirmButtonText) {
        super(context, R.style.custom_dialog2);
        this.context=context;
        this.title = title;
        this.confirmButtonText = confirmButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Each call inflates a fresh layout and replaces the content view, so the views from an
     * earlier call are dropped.
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.diaog_single, null);
        setContentView(view);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView dialog_confirm = view.findViewById(R.id.dialog_confirm);
        dialog_title.setText(title);
        dialog_confirm.setText(confirmButtonText);

        dialog_confirm.setOnClickListener(new clickListener());

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // For a 720-pixel-wide display this gives (int)(720 * 0.8) = 576 pixels.
        lp.width = (int) (d.widthPixels * 0.8);
        window.setAttributes(lp);
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The listener has to be registered before the button is pressed. The callback runs
            // before the dialog is dismissed.
            clickListenerInterface.doConfirm();
            dismiss();
        }
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
