/*
 * Validates, submits and deletes a resume's work-history entries and shows a date picker for their
 * entry and departure dates, acting as presenter for EditWorkExpereActivity over the shared
 * MyModel. The request methods each build a string map of form fields and pass it to MyModel with
 * an HttpObserver and the view's lifecycle subject. Results are routed to paired success and error
 * methods on the view. Add and edit refuse to send anything while a required field is empty and
 * show a toast for the first such field. Selected dates go back through returnTime with the
 * caller's type attached.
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
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.entity.WorkExperListEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.EditWorkExpereActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class EditWorkExperPresenter extends BasePresenter<EditWorkExpereActivity> {
    /**
     * Singleton model fetched once in the constructor; every request below goes through it.
     */
    private MyModel mMyModel;
    /**
     * Replaced on every timePicker call; the click listeners look it up when pressed, so they act
     * on the picker most recently built.
     */
    private TimePickerView mPvCustomTime;

    public EditWorkExperPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * Updates the work entry selected by id. Checks run in the order company, position, start,
     * end, content, and the first empty one shows its toast and returns with nothing sent. For
     * example, with both position and content empty only the position message appears.
     */
    public void editWorkExper(int id, String companyName, String position, String startTime, String endTime, String workContent, int resumeId) {
        Map<String, String> map = new ArrayMap<>();

        if (CommonUtil.isNoEmpty(companyName)) {
            map.put("companyName", companyName);

        } else {
            ToastUtil.show(getView().getString(R.string.please_input_company_name));
            return;
        }
        if (CommonUtil.isNoEmpty(position)) {
            map.put("position", position);
        } else {
            ToastUtil.show(getView().getString(R.string.Please_enter_job_title));
            return;

        }
        if (CommonUtil.isNoEmpty(startTime)) {
            map.put("startTime", startTime);
        } else {
            ToastUtil.show(getView().getString(R.string.Please_select_your_entry_time));
            return;
        }

        if (CommonUtil.isNoEmpty(endTime)) {
            map.put("endTime", endTime);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_select_your_departure_time));
            return;
        }
        if (CommonUtil.isNoEmpty(workContent)) {
            map.put("workContent", workContent);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_enter_the_job_description));
            return;
        }
        // resumeId and id are added only after every check has passed, so a rejected form never
        // builds a complete request.
        map.put("resumeId", resumeId + "");

        map.put("id", id+"");

        mMyModel.editWorkExper(map,
                new HttpObserver<NetCommonEntity>() {
                    @Override
                    public void onNext(int code, String msg, NetCommonEntity entity) {
                        // Null checks cover the view being gone by the time the response arrives.
                        if (getView() != null) {
                            // The bean is filled from the arguments that were sent, not from the
                            // server's reply, so the view can update its list in place without a
                            // reload.
                            ResumeDetailEntity.DataBean.WorkHistoryListBean workHistoryListBean = new ResumeDetailEntity.DataBean.WorkHistoryListBean();
                            workHistoryListBean.setId(id);
                            workHistoryListBean.setCompany_name(companyName);
                            workHistoryListBean.setPosition(position);
                            workHistoryListBean.setStart_time(startTime);
                            workHistoryListBean.setEnd_time(endTime);
                            workHistoryListBean.setWork_content(workContent);

                            getView().editWorkExper(workHistoryListBean);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().editWorkExperError(msg);
                        }
                    }
                },
                getView().getLifeSubject());
    }

    /**
     * Deletes one work entry by id; on success the same id is passed back so the view can drop the
     * matching row.
     */
    public void deteleWorkExper(int id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id + "");
        mMyModel.deleteWorkExper(map,
                new HttpObserver<NetCommonEntity>() {
                    @Override
                    public void onNext(int code, String msg, NetCommonEntity entity) {
                        if (getView() != null) {
                            getView().deteleWorkExper(id);

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().deteleWorkExperError(msg);
                        }
                    }
                },
                getView().getLifeSubject());

    }

    /**
     * Loads the work-history list with an empty parameter map. Success delivers (true, entity);
     * any error delivers (false, null), so the view must not read the entity when the flag is
     * false.
     */
    public void workHistoryList() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mMyModel.workHistoryList(map,
                new HttpObserver<WorkExperListEntity>() {
                    @Override
                    public void onNext(int code, String msg, WorkExperListEntity workExperListEntity) {
                        if (getView() != null) {
                            getView().workHistoryList(true, workExperListEntity);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().workHistoryList(false, null);
                        }
                    }
                },
                getView().getLifeSubject());
    }

    /**
     * Adds a new work entry with the same field checks and toasts as editWorkExper, but with no
     * id. resumeId is already a string here and is put into the map as given. The success callback
     * passes no data back.
     */
    public void addWorkExper(String resumeId, String companyName, String position, String startTime, String endTime, String workContent) {

        Map<String, String> map = new ArrayMap<>();

        if (CommonUtil.isNoEmpty(companyName)) {
            map.put("companyName", companyName);

        } else {
            ToastUtil.show(getView().getString(R.string.please_input_company_name));
            return;
        }
        if (CommonUtil.isNoEmpty(position)) {
            map.put("position", position);
        } else {
            ToastUtil.show(getView().getString(R.string.Please_enter_job_title));
            return;

        }
        if (CommonUtil.isNoEmpty(startTime)) {
            map.put("startTime", startTime);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_select_your_entry_time));
            return;
        }

        if (CommonUtil.isNoEmpty(endTime)) {
            map.put("endTime", endTime);
        } else {
            ToastUtil.show(getView().getString(R.string.Please_select_your_departure_time));
            return;
        }

        if (CommonUtil.isNoEmpty(workContent)) {
            map.put("workContent", workContent);

        } else {
            ToastUtil.show(getView().getString(R.string.Please_enter_the_job_description));
            return;
        }

        map.put("resumeId", resumeId);

        mMyModel.addWorkExper(map,
                new HttpObserver<NetCommonEntity>() {
                    @Override
                    public void onNext(int code, String msg, NetCommonEntity entity) {
                        if (getView() != null) {
                            getView().addWorkExper();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) {
                            getView().addWorkExperError(msg);
                        }
                    }
                },
                getView().getLifeSubject());
    }

    /**
     * Builds and shows a date picker docked at the bottom of the screen that shows only year,
     * month and day. type is not used here except to be handed back with the result, so the view
     * can tell the entry field from the departure field. isShowNow toggles the extra "now" option
     * in the custom layout. Each call creates a new picker.
     */
    public void timePicker(final int type, final boolean isShowNow) {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 2 in these range bounds
        // mean February and March.
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        //时间选择器 ，自定义布局
        mPvCustomTime = new TimePickerBuilder(getView(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (getView() != null) {
                    // A confirmed date reaches the view as a string in
                    // DateUtils.DATE_TO_STRING_SHORT_PATTERN.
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
                        // With isShowNow false the option is GONE, so it leaves no empty gap in
                        // the layout.
                        if (isShowNow) {
                            tvNow.setVisibility(View.VISIBLE);
                        } else {
                            tvNow.setVisibility(View.GONE);
                        }
                        tvNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (getView() != null) {
                                    // Unlike a confirmed date, this sends the label text of the
                                    // "now" option unformatted, so the view's returnTime must
                                    // handle both kinds of value.
                                    getView().returnTime(type, tvNow.getText().toString());
                                }
                                mPvCustomTime.dismiss();
                            }
                        });
                        Button ibCancel = v.findViewById(R.id.time_cancel_btn);
                        btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData pushes the current wheel selection into the
                                // OnTimeSelectListener above, and only then is the dialog
                                // dismissed.
                                mPvCustomTime.returnData();
                                mPvCustomTime.dismiss();
                            }
                        });
                        ibCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the dialog without calling returnTime, so the
                                // field keeps its previous value.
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


        // The positioning and animation changes below run only if the picker produced a dialog,
        // which isDialog(true) requests.
        Dialog mDialog = mPvCustomTime.getDialog();

        if (mDialog != null) {

            // Full width, wrapped height and bottom gravity, with zero side margins, so the picker
            // spans the screen edge to edge at the bottom.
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


        // Shown last so the container layout, window gravity and animation are all set before the
        // dialog appears.
        mPvCustomTime.show();
    }
}
