package com.meldanex.jobs.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * An unread badge: the count, "99+" above 99, hidden at 0.
 */
public class UnReadTextView extends AppCompatTextView {

    public UnReadTextView(Context context) {
        super(context);
    }

    public UnReadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnReadTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUnRead(int count) {
        if (count <= 0) {
            setVisibility(GONE);
        } else {
            setText(count > 99 ? "99+" : String.valueOf(count));
            setVisibility(VISIBLE);
        }
    }
}
