package com.meldanex.jobs.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldanex.jobs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen listing menu rows, each running its own click listener,
 * with a cancel row under them that closes the dialog. The menu listeners close the dialog
 * themselves when they are done.
 */
public class BottomMenuDialog extends Dialog {

    private final List<String> mTitles;
    private final List<View.OnClickListener> mListeners;

    private BottomMenuDialog(Context context, List<String> titles, List<View.OnClickListener> listeners) {
        super(context);
        mTitles = titles;
        mListeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private View buildContent() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        for (int i = 0; i < mTitles.size(); i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView row = createRow(context, mTitles.get(i));
            row.setOnClickListener(mListeners.get(i));
            root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50)));
        }

        String cancelText = context.getString(R.string.cancel);
        // A caller that already ends its menu with a cancel entry gets no second one.
        if (mTitles.isEmpty() || !cancelText.equals(mTitles.get(mTitles.size() - 1))) {
            TextView cancel = createRow(context, cancelText);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50));
            params.topMargin = dp(context, 8);
            root.addView(cancel, params);
        }
        return root;
    }

    private static TextView createRow(Context context, String title) {
        TextView row = new TextView(context);
        row.setText(title);
        row.setGravity(Gravity.CENTER);
        row.setTextColor(Color.parseColor("#333333"));
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Collects the menu rows in the order they are added.
     */
    public static class Builder {

        private final Context mContext;
        private final List<String> mTitles = new ArrayList<>();
        private final List<View.OnClickListener> mListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public void addMenu(String title, View.OnClickListener listener) {
            mTitles.add(title);
            mListeners.add(listener);
        }

        public BottomMenuDialog create() {
            return new BottomMenuDialog(mContext, new ArrayList<>(mTitles), new ArrayList<>(mListeners));
        }
    }
}
