/*
 * A filter label with up and down arrow icons that cycles between three sort states. The
 * constructor reads the initial status and the label text from XML attributes, inflates the layout
 * and adds it as the only child. A click on the container switches the state, redraws the icons
 * and text color through changeStatus, and then notifies the listener. resetStatus returns the
 * view to NORMAL without notifying the listener.
 */
package com.meldanex.jobs.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldanex.jobs.R;

/**
 * 过滤
 */
public class FilterView extends FrameLayout {

    private ImageView ivDown;
    private ImageView ivUp;
    private TextView tvName;
    public final static int NORMAL = 0; //正常
    public final static int UP = 1; //向上
    public final static int DOWN = 2;//向下
    /**
     * Meant to hold NORMAL, UP or DOWN, but XML can supply any int. Other values are drawn like
     * NORMAL, and a click leaves them unchanged.
     */
    private int status = NORMAL;
    private String name;
    private OnStatusChangeListener listener;

    public FilterView(@NonNull Context context) {
        this(context, null);
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The attributes are read before init so that name and status are already set when the
        // inflated views are first filled.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FilterView, 0, 0);
        status = array.getInt(R.styleable.FilterView_status, NORMAL);
        name = array.getString(R.styleable.FilterView_name);
        array.recycle();
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent and attached by addView at the end. The fields
        // must be assigned before changeStatus runs, because it uses them.
        View view = inflater.inflate(R.layout.widget_mall_filter, null, false);

        tvName = view.findViewById(R.id.tvName);
        ivDown = view.findViewById(R.id.ivDown);
        ivUp = view.findViewById(R.id.ivUp);
        LinearLayout llContainer = view.findViewById(R.id.llContainer);
        tvName.setText(name);
        // Applies the initial status from XML to the icons and the label color.
        changeStatus();

        llContainer.setClickable(true);
        llContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks run NORMAL → UP → DOWN → UP and so on. NORMAL is reached again only
                // through resetStatus.
                if (status == NORMAL || status == DOWN) {
                    status = UP;
                    changeStatus();
                } else if (status == UP) {
                    status = DOWN;
                    changeStatus();
                }
                // Runs after every click, even when the status did not change.
                if (listener != null) {
                    listener.onChanged(status);
                }
            }
        });

        addView(view);
    }

    /**
     * 切换状态
     */
    private void changeStatus() {
        // Each branch sets both arrows and the label color, so every state fully replaces the
        // previous look.
        if (status == UP) {
            ivUp.setImageResource(R.drawable.sssp_icon_arrows_up);
            ivDown.setImageResource(R.drawable.djrm_icon_1);
            tvName.setTextColor(getResources().getColor(R.color.status_bar));
        } else if (status == DOWN) {
            ivUp.setImageResource(R.drawable.sssp_icon_arrows);
            ivDown.setImageResource(R.drawable.djrm_icon_1_pre);
            tvName.setTextColor(getResources().getColor(R.color.status_bar));
        } else {
            ivUp.setImageResource(R.drawable.djrm_icon_2);
            ivDown.setImageResource(R.drawable.djrm_icon_1);
            tvName.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * 重置状态为正常
     */
    public void resetStatus() {
        // Unlike a click, this does not call the listener.
        this.status = NORMAL;
        changeStatus();
    }

    /**
     * 显示的状态
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * 当点击后注册监听,切换状态时回调
     */
    public void setOnStatusChangeListener(OnStatusChangeListener listener) {
        // Only one listener is kept, and passing null stops notifications.
        this.listener = listener;
    }

    public interface OnStatusChangeListener {
        /**
         * 参数status标志当前是向上还是向下，还是正常状态
         */
        void onChanged(int status);
    }
}
