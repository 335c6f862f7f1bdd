package com.meldanex.jobs.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

/**
 * A plain dialog around one content view, as ProgressDialog uses it.
 */
public class MaterialDialog {

    private final Dialog mDialog;

    public MaterialDialog(Context context) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setView(View view) {
        mDialog.setContentView(view);
    }

    public void setBackground(Drawable drawable) {
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(drawable);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
