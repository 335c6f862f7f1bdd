package com.meldanex.jobs.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldanex.jobs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A share panel at the bottom of the screen: the added targets (icon and name) in a grid of the
 * given number of columns, and an optional cancel row. Tapping a target closes the panel and
 * reports its position in the order the targets were added.
 */
public class OneKeyShareView {

    private final List<Integer> mIcons = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private int mColumn = 4;
    private boolean mCancel;
    private String mCancelText;
    private OnShareSelectedListener mListener;

    public interface OnShareSelectedListener {
        void onShared(int position);
    }

    public OneKeyShareView addView(int iconRes, String name) {
        mIcons.add(iconRes);
        mNames.add(name);
        return this;
    }

    public OneKeyShareView setPanelColumn(int column) {
        mColumn = Math.max(1, column);
        return this;
    }

    public OneKeyShareView setCancel(boolean cancel) {
        mCancel = cancel;
        return this;
    }

    public OneKeyShareView setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public OneKeyShareView setShareSelectedListener(OnShareSelectedListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Builds the panel and shows it over the screen the anchor belongs to.
     */
    public void create(Context context, View anchor) {
        if (!(context instanceof Activity) && anchor != null) {
            context = anchor.getContext();
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 12);
        root.setPadding(0, padding, 0, 0);

        LinearLayout row = null;
        for (int i = 0; i < mNames.size(); i++) {
            if (i % mColumn == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(mColumn);
                root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            View cell = createCell(context, mIcons.get(i), mNames.get(i));
            final int position = i;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (mListener != null) {
                        mListener.onShared(position);
                    }
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        if (mCancel) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#F2F2F2"));
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 8));
            dividerParams.topMargin = padding;
            root.addView(divider, dividerParams);

            TextView cancel = new TextView(context);
            cancel.setText(mCancelText != null ? mCancelText : context.getString(R.string.cancel));
            cancel.setGravity(Gravity.CENTER);
            cancel.setTextColor(Color.parseColor("#333333"));
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        }

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private static View createCell(Context context, int iconRes, String name) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(context, 8);
        cell.setPadding(0, padding, 0, padding);

        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cell.addView(icon, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));

        TextView label = new TextView(context);
        label.setText(name);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.parseColor("#666666"));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(context, 6);
        cell.addView(label, labelParams);
        return cell;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
