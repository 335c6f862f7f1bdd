/*
 * Backs ApplicantResumeActivity with two actions: changeResumeState posts a new applicant status
 * through the shared JobModel, and timePicker builds and shows a bottom-anchored date-time picker
 * dialog. The picker is kept in mPvCustomTime because the button handlers in its custom layout
 * have to dismiss it. A chosen time reaches the activity through returnTime in one of two ways:
 * from the wheels via the confirm button, or as the current moment via the optional "now" label.
 */
package com.meldanex.jobs.company.work.presenter;

import android.app.Dialog;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.work.model.JobModel;
import com.meldanex.jobs.company.work.view.ApplicantResumeActivity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class ApplicantResumePresenter extends BasePresenter<ApplicantResumeActivity> {
    private JobModel mJobModel = JobModel.getInstance();
    /**
     * Replaced on every timePicker call. The click handlers read this field only when tapped,
     * after build() has assigned it.
     */
    private TimePickerView mPvCustomTime;


    public void changeResumeState(String positionId, String resumeId, String state, String content, String color) {
        Map params = new ArrayMap();
        params.put("resumeId", resumeId);
        params.put("positionId", positionId);
        params.put("status", state);
        params.put("content", content);
        mJobModel.changeResumeState(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int tag, String code, NetCommonEntity entity) {
                if (getView() != null) {
                    // A non-empty color sends the color and the state to the view's
                    // changeResumeState; an empty or null color calls interview() with no
                    // arguments.
                    if (CommonUtil.isNoEmpty(color)) {
                        getView().changeResumeState(color, state);
                    } else {
                        getView().interview();
                    }


                }
            }

            @Override
            public void onError(int tag, String code) {
                // The status that was attempted is passed back to the activity.
                getView().changeResumeStateError(state);
            }
        }, getView().getLifeSubject());
    }

    public void timePicker(boolean isShowNow) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 2 select the second and
        // third months. The two calendars bound how far the wheels can scroll.
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        mPvCustomTime = new TimePickerBuilder(getView(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (getView() != null) {
                    getView().returnTime(date, DateUtils.currentFormatDate(date, DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_sele_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button tvSubmit = v.findViewById(R.id.time_confirm_btn);
                        TextView tvnow = v.findViewById(R.id.time_now_tv);
                        // isShowNow only toggles the visibility of the "now" label; its click
                        // listener is attached in both cases.
                        if (isShowNow) {
                            tvnow.setVisibility(View.VISIBLE);
                        } else {
                            tvnow.setVisibility(View.GONE);
                        }
                        tvnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (getView() != null) {
                                    // This path skips the wheels and formats the current time with
                                    // the short pattern. The confirm path goes through
                                    // onTimeSelect and uses the detailed pattern, so the activity
                                    // can receive strings of different shapes.
                                    getView().returnTime(new Date(System.currentTimeMillis()), DateUtils.DateToString(new Date(System.currentTimeMillis()), DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                                }
                                mPvCustomTime.dismiss();
                            }
                        });
                        Button ivCancel = v.findViewById(R.id.time_cancel_btn);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker hand the current wheel selection to
                                // the OnTimeSelectListener given to the builder.
                                mPvCustomTime.returnData();
                                mPvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(getView().getResources().getColor(R.color.status_bar))
                .isDialog(true)
                .build();

        // The dialog is restyled only when getDialog returns one. The container is then stretched
        // to full width with zero side margins and pinned to the bottom, and the window gets a
        // slide animation.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        mPvCustomTime.show();

    }

}
