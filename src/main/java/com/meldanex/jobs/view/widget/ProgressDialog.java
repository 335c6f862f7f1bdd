/*
 * Wraps a MaterialDialog that shows an inflated progress layout on a transparent background.
 * Touching outside never dismisses it, while back-button cancelling is on by default and can be
 * switched with setCancelable.
 */
package com.meldanex.jobs.view.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.meldanex.jobs.R;

public class ProgressDialog {

    private MaterialDialog mMaterialDialog;

    public ProgressDialog(Context context) {
        mMaterialDialog = new MaterialDialog(context);
        mMaterialDialog.setView(LayoutInflater.from(context).inflate(R.layout.layout_progress, null));
        mMaterialDialog.setBackground(context.getResources().getDrawable(R.color.transparent));
        mMaterialDialog.setCanceledOnTouchOutside(false);
        mMaterialDialog.setCancelable(true);
    }

    public void setCancelable(boolean cancel) {
        mMaterialDialog.setCancelable(cancel);
    }

    public void showDialog() {
        mMaterialDialog.show();
    }

    public void dismissDialog() {
        mMaterialDialog.dismiss();
    }

}
