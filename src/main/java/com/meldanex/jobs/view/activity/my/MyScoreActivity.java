/*
 * Shows the user's total points above a MyScoreFragment list, and offers a bottom-sheet date
 * picker opened from the toolbar's right icon. initView puts the fragment in place and asks the
 * presenter for the total with an empty date; the result comes back through setScore. A confirmed
 * date goes only to the fragment through setDate. The "now" option is shown only when timePicker
 * gets true, and it sends today's date to both the fragment and the presenter. The picker lives in
 * a static field that onDestroy dismisses and clears.
 */
package com.meldanex.jobs.view.activity.my;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.presenter.my.MyScoreActivityPresenter;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.view.fragment.my.MyScoreFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyScoreActivity extends ToolbarBaseMvpActivity<MyScoreActivityPresenter> {
    private static final String TAG = MyScoreActivity.class.getSimpleName();
    @BindView(R.id.my_score_num_tv)
    TextView mMyScoreNumTv;
    MyScoreFragment mMyScoreFragment;
    /**
     * Static, so it is not tied to a single activity instance. The button listeners inside
     * timePicker reach the picker through this field, and onDestroy clears it.
     */
    private static TimePickerView mPvCustomTime;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_score);
    }

    @Override
    protected void initView() {
        setRightIv(R.drawable.integrate_nav_icon);
        setTitle(getString(R.string.my_integral));
        initScoreFragment();
        // The first total request passes an empty date string. The picker's now option later
        // passes today's date, formatted with DateUtils.DATE_TO_STRING_SHORT_PATTERN.
        getPresenter().myTotalIntegral("");
    }

    private void initScoreFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is kept in mMyScoreFragment because the picker callbacks call setDate on
        // it. replace swaps out whatever fragment already sits in the container.
        mMyScoreFragment = MyScoreFragment.newInstance("");
        transaction.replace(R.id.my_score_fragment,
                mMyScoreFragment);
        transaction.commit();
    }

    @Override
    protected void initData() {

    }

    /**
     * 总积分
     *
     * @param totalIntegral
     */
    public void setScore(String totalIntegral) {
        // The cumulative_integral resource is a format pattern. The total string is inserted at
        // its placeholder.
        mMyScoreNumTv.setText(String.format(getString(R.string.cumulative_integral), totalIntegral));
    }

    @Override
    protected void initEvent() {
        setOnRightIvClickListener(new ToolbarBaseActivity.OnRightIvClickListener() {
            @Override
            public void onRightIvClickListener() {
                // The toolbar icon opens the picker without the now option.
                timePicker(false);
            }
        });
    }

    /**
     * Builds a new picker on each call and stores it in mPvCustomTime before showing it. The
     * picker shows only year, month and day wheels, opens as a dialog, and takes its buttons from
     * layout_sele_time.
     */
    public void timePicker(final boolean isShowNow) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month index 1 here means February and index 2 on the
        // end date means March.
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        mPvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The confirmed date reaches the fragment as a four-digit year, two-digit month
                // and two-digit day joined by dashes. No new total is requested from the presenter
                // on this path.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                mMyScoreFragment.setDate(format.format(date));
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_sele_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // layout_sele_time must contain time_confirm_btn, time_now_tv and
                        // time_cancel_btn, or the listener calls below fail on a null view.
                        final Button timeConfirmBtn = v.findViewById(R.id.time_confirm_btn);
                        final TextView mTimeNowTv = v.findViewById(R.id.time_now_tv);
                        if (isShowNow) {
                            mTimeNowTv.setVisibility(View.VISIBLE);
                        } else {
                            mTimeNowTv.setVisibility(View.GONE);
                        }
                        mTimeNowTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Today's date is formatted twice, once for the fragment and once
                                // for the presenter, so both receive the same pattern.
                                mMyScoreFragment.setDate(DateUtils.DateToString(new Date(System.currentTimeMillis()),
                                        DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                                getPresenter().myTotalIntegral(DateUtils.DateToString(new Date(System.currentTimeMillis()),
                                        DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                                mPvCustomTime.dismiss();
                            }
                        });
                        Button timeCancelBtn = v.findViewById(R.id.time_cancel_btn);
                        timeConfirmBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onTimeSelect with the wheels'
                                // current date, which runs the setDate path above. dismiss then
                                // closes the dialog.
                                mPvCustomTime.returnData();
                                mPvCustomTime.dismiss();
                            }
                        });
                        timeCancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPvCustomTime.dismiss();
                            }
                        });
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.status_bar))
                .isDialog(true)
                .build();

        // getDialog returns a dialog here because isDialog(true) was set on the builder. Its
        // container is stretched to full width with no side margins and pinned to the bottom.
        Dialog mDialog = mPvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mPvCustomTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

        mPvCustomTime.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing keeps the dialog from outliving its activity's window. Nulling the static
        // field releases the picker built for this activity.
        if (mPvCustomTime != null) {
            mPvCustomTime.dismiss();
            mPvCustomTime = null;
        }
    }
}
