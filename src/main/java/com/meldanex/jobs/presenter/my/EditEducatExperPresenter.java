/*
 * Validates, submits and deletes a resume's education entries and shows a date picker for their
 * start and end dates, sitting between EditEducatExpereActivity and the shared MyModel. Each
 * network method builds a string map of form fields and hands it to MyModel together with an
 * HttpObserver and the view's lifecycle subject. The result comes back through a matching success
 * or error method on the view. Adding and editing stop before any request at the first empty field
 * and show a toast instead. Picked dates return through returnTime, tagged with the caller's type
 * so the view knows which field to fill.
 */
package com.meldanex.jobs.presenter.my;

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
import com.meldanex.jobs.entity.EducationExperEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.EditEducatExpereActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class EditEducatExperPresenter extends BasePresenter<EditEducatExpereActivity> {

    /**
     * Taken once from MyModel.getInstance in the constructor and used by every request method in
     * this presenter.
     */
    private MyModel mMyModel;
    /**
     * Holds the picker built by the latest timePicker call; the button listeners read this field
     * when clicked, so they always act on whichever picker was built last.
     */
    private TimePickerView mPvCustomTime;

    public EditEducatExperPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * Updates an existing education entry selected by id. Fields are checked in a fixed order
     * (school, major, start, end, degree), and the first empty one shows its toast and returns.
     * For example, an empty major together with an empty degree reports only the major, and
     * nothing is sent.
     */
    public void editEdcationExper(int resumeId, int id, String schoolName, String majorName, String endTime, String degree, String startTime) {

        Map<String, String> map = new ArrayMap<>();

        // resumeId is put in before validation, but the map is thrown away on any early return, so
        // it only reaches MyModel once every check has passed.
        map.put("resumeId", resumeId + "");

        if (CommonUtil.isNoEmpty(schoolName)) {
            map.put("schoolName", schoolName);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_enter_the_school_name));
            return;
        }

        if (CommonUtil.isNoEmpty(majorName)) {
            map.put("majorName", majorName);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_enter_your_major_name));
            return;
        }

        if (CommonUtil.isNoEmpty(startTime)) {
            map.put("startTime", startTime);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_select_the_admission_time));
            return;
        }

        if (CommonUtil.isNoEmpty(endTime)) {
            map.put("endTime", endTime);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_select_the_time_of_graduation));
            return;
        }

        if (CommonUtil.isNoEmpty(degree)) {
            map.put("degree", degree);
        } else {
            ToastUtil.show(getView().getString(R.string.Please_select_degree));
            return;
        }

        // id is added only after all checks pass; it tells the request which existing entry to
        // change.
        map.put("id", id+"");

        mMyModel.editEdcationExper(map, new HttpObserver<NetCommonEntity>() {
                    @Override
                    public void onNext(int code, String msg, NetCommonEntity entity) {
                        // Callbacks may arrive after the activity has gone, so every view call in
                        // these observers sits behind a null check.
                        if (getView() != null) {
                            // The server's reply is not read here: the bean is rebuilt from the
                            // arguments that were just sent, which lets the view patch its list
                            // without fetching it again.
                            ResumeDetailEntity.DataBean.EducationHistoryListBean educationHistoryListBean = new ResumeDetailEntity.DataBean.EducationHistoryListBean();
                            educationHistoryListBean.setDegree(degree);
                            educationHistoryListBean.setEnd_time(endTime);
                            educationHistoryListBean.setMajor_name(majorName);
                            educationHistoryListBean.setSchool_name(schoolName);
                            educationHistoryListBean.setId(id);
                            educationHistoryListBean.setStart_time(startTime);
                            getView().editEdcationExper(educationHistoryListBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().editEdcationExperError(msg);
                        }
                    }
                },
                getView().getLifeSubject());
    }

    /**
     * Deletes one education entry. The argument is sent as the id field and, on success, handed
     * back unchanged to the view so it can tell which entry was removed.
     */
    public void deteleEdcationExper(final String resumeId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", resumeId);

        mMyModel.deteleEdcationExper(map,
                new HttpObserver<NetCommonEntity>() {
                    @Override
                    public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                        if (getView() != null) {
                            getView().deteleEdcationExper(resumeId);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().deteleEdcationExperError(msg);
                        }
                    }
                },
                getView().getLifeSubject());
    }

    /**
     * Creates a new education entry under resumeId, with the same check order and toasts as
     * editEdcationExper but no id field. The success callback carries no data, so the new entry's
     * values are not passed back to the view from here.
     */
    public void addEdcationExper(int resumeId, String schoolName, String majorName, String endTime, String degree, String startTime) {

        Map<String, String> map = new ArrayMap<>();

        map.put("resumeId", resumeId + "");

        if (CommonUtil.isNoEmpty(schoolName)) {
            map.put("schoolName", schoolName);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_enter_the_school_name));
            return;
        }

        if (CommonUtil.isNoEmpty(majorName)) {
            map.put("majorName", majorName);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_enter_your_major_name));
            return;
        }

        if (CommonUtil.isNoEmpty(startTime)) {
            map.put("startTime", startTime);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_select_the_admission_time));
            return;
        }

        if (CommonUtil.isNoEmpty(endTime)) {
            map.put("endTime", endTime);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_select_the_time_of_graduation));
            return;
        }

        if (CommonUtil.isNoEmpty(degree)) {
            map.put("degree", degree);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_select_degree));
            return;
        }

        mMyModel.addEdcationExper(map, new HttpObserver<NetCommonEntity>() {
                    @Override
                    public void onNext(int code, String msg, NetCommonEntity entity) {
                        if (getView() != null) {
                            getView().addEdcationExper();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().addEdcationExperError(msg);
                        }
                    }
                },
                getView().getLifeSubject());
    }

    /**
     * Fetches the education list with an empty parameter map. The view gets (true, entity) on
     * success and (false, null) on any error, so its handler must expect a null entity whenever
     * the flag is false.
     */
    public void educationHistoryList() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mMyModel.educationHistoryList(map, new HttpObserver<EducationExperEntity>() {
                    @Override
                    public void onNext(int code, String msg, EducationExperEntity experEntity) {
                        if (getView() != null) {
                            getView().educationHistoryList(true, experEntity);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().educationHistoryList(false, null);
                        }
                    }
                },
                getView().getLifeSubject());
    }

    /**
     * Builds and shows a date picker at the bottom of the screen that shows only year, month and
     * day columns. type is passed back untouched with the chosen value, so one view method can
     * serve both the start and end fields. isShowNow decides whether the extra "now" option in the
     * custom layout is visible. Each call builds a fresh picker and replaces mPvCustomTime.
     */
    public void timePicker(final int type, final boolean isShowNow) {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the month arguments 1 and 2 in these bounds mean
        // February and March.
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        //时间选择器 ，自定义布局
        mPvCustomTime = new TimePickerBuilder(getView(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (getView() != null) {
                    // A confirmed date is formatted with DateUtils.DATE_TO_STRING_SHORT_PATTERN
                    // before the view sees it.
                    getView().returnTime(type, DateUtils.DateToString(date, DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_sele_time, new CustomListener() {

                    @Override
                    public void customLayout(final View v) {
                        final Button btnConfirm = v.findViewById(R.id.time_confirm_btn);
                        final TextView tvNow = v.findViewById(R.id.time_now_tv);
                        // GONE rather than INVISIBLE means the hidden "now" option takes up no
                        // space in the layout.
                        if (isShowNow) {
                            tvNow.setVisibility(View.VISIBLE);
                        } else {
                            tvNow.setVisibility(View.GONE);
                        }
                        tvNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (getView() != null) {
                                    // This path skips date formatting: the view receives the text
                                    // view's own label word for word, so returnTime must accept
                                    // that label as well as a formatted date.
                                    getView().returnTime(type, tvNow.getText().toString());
                                }
                                mPvCustomTime.dismiss();
                            }
                        });
                        Button ibCancel = v.findViewById(R.id.time_cancel_btn);
                        btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker report its current wheel selection
                                // through the OnTimeSelectListener above; dismiss comes after it
                                // so the value is delivered before the dialog closes.
                                mPvCustomTime.returnData();
                                mPvCustomTime.dismiss();
                            }
                        });
                        ibCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the dialog and does not call returnTime, so
                                // the view keeps whatever value it had.
                                mPvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getView().getResources().getColor(R.color.status_bar))
                .isDialog(true)
                .build();


        // The layout and window changes below apply only when the picker produced a dialog, which
        // isDialog(true) asks for.
        Dialog mDialog = mPvCustomTime.getDialog();

        if (mDialog != null) {

            // Makes the picker container full width, anchored to the bottom, with zero side
            // margins so it reaches both screen edges.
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


        // Called last so that the layout, gravity and animation settings are in place before the
        // dialog first appears.
        mPvCustomTime.show();
    }
}
