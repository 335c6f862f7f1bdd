/*
 * Shows short or long toasts through one shared Toast, so a new message overwrites the text and
 * duration of that toast rather than queuing another. The Toast is created lazily from the Context
 * stored by init, so init must run before the first show. cancelToast hides the current toast and
 * keeps the instance for reuse.
 */
package com.meldanex.jobs.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 统一集合Toast字符串提示
 *
 */

public class ToastUtil {

    private static Toast mToast;
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static void show(CharSequence s) {
        // A null message is ignored here.
        if (s==null)return;
        if (mToast == null) {
            mToast = Toast.makeText(mContext, s, Toast.LENGTH_SHORT);
        } else {
            // The existing toast is reused: its text and duration are updated, and show() displays
            // it again.
            mToast.setText(s);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showLong(CharSequence s) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, s, Toast.LENGTH_LONG);
        } else {
            mToast.setText(s);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    public static void show(int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, resId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(resId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showLong(int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, resId, Toast.LENGTH_LONG);
        } else {
            mToast.setText(resId);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    /**
     * 关闭所有的Toast
     */
    public static void cancelToast() {
        if (mToast != null) mToast.cancel();
    }
}
