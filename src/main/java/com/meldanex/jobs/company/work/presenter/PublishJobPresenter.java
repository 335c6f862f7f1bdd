/*
 * Backs the publish-position screen: it checks and submits a position, loads company and bidding
 * info for the form, and shows a bottom date-time picker. issuePosition walks the form fields in a
 * fixed order and copies each one into a request map. It then either sends the map through the
 * shared job model or stops at the first missing field. The picker is built anew on every
 * timePicker call and kept in a field so its buttons can close it, and the chosen time reaches the
 * screen through returnTime. Network requests read the screen's lifecycle subject from getView()
 * at call time.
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
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.company.work.model.JobModel;
import com.meldanex.jobs.company.work.view.PublishJobActivity;
import com.meldanex.jobs.entity.BidingInfoBean;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class PublishJobPresenter extends BasePresenter<PublishJobActivity> {

    /**
     * Singleton from JobModel.getInstance(), shared by issuePosition, companyInfo and bidingInfo.
     */
    private JobModel mJobModel;


    public PublishJobPresenter() {
        mJobModel = JobModel.getInstance();
    }

    /***
     *发标/发布职位
     *
     * @param schoolId          学校id
     * @param bid               标id
     * @param id                职位id
     * @param name              职位名称
     * @param expiredTime       截止日期
     * @param educationRequired 学历要求
     * @param languageRequired  语言要求
     * @param area              工作地点
     * @param type              招聘类型
     * @param isNationwide      工作时间 (the work time field, sent as workTime)
     * @param recruitNumber     招聘人数
     * @param workYear          经验要求
     * @param industryName      行业
     * @param tag               职位标签
     * @param salaryMin         最低薪资
     * @param salaryMax         最高薪资
     * @param duty              工作职责
     * @param required          岗位要求
     * @param lon               坐标地址
     * @param lat               坐标地址
     */
    public void issuePosition(final String schoolId, final String bid, String id, String name, String expiredTime, int educationRequired, String languageRequired,
                              String area, int type, String isNationwide, String recruitNumber, String workYear, String industryName, String tag, String salaryMin, String salaryMax,
                              String duty, String required, String lon, String lat) {
        // Required fields are checked one at a time in this order: name, expiredTime,
        // educationRequired, workYear, languageRequired, area, type, recruitNumber, tag, salary,
        // industryName, duty, required. The first missing one shows its own toast and stops;
        // nothing is sent. Every rejection branch sets the view's canPublish field to true, and the
        // sending path leaves it untouched. Keep each else branch paired with its own check when
        // reordering.
        Map<String, String> map = new ArrayMap<>();
        // Presence of each string field is decided by CommonUtil.isNoEmpty. Because name is the
        // outermost check, a completely empty form always ends at the job title toast.
        if (CommonUtil.isNoEmpty(name)) {
            map.put("name", name);
            // The deadline must be non-empty and also not the literal "0". A value of "0" counts
            // as no deadline chosen and lands on the deadline toast.
            if(CommonUtil.isNoEmpty(expiredTime) && !expiredTime.equals("0")){
                map.put("expiredTime", expiredTime);
                // educationRequired uses 0 for "not selected". Any other value, negatives
                // included, passes and is sent as text, e.g. 3 becomes "3".
                if (educationRequired != 0) {
                    map.put("educationRequired", educationRequired + "");
                    // Only emptiness is checked here, not format, so any non-empty workYear text
                    // is accepted.
                    if(CommonUtil.isNoEmpty(workYear)){
                        map.put("workYear", workYear);
                        // languageRequired is passed through as given once it is non-empty.
                        if (CommonUtil.isNoEmpty(languageRequired)) {
                            map.put("languageRequired", languageRequired);
                            if (CommonUtil.isNoEmpty(area)) {
                                map.put("area", area);
                                // type uses -1 for "not selected", and every other number passes.
                                // The same value later decides how the salary range is formatted.
                                if (type != -1) {
                                    map.put("type", type + "");
                                    // recruitNumber is not parsed, so any non-empty text passes
                                    // this check.
                                    if(CommonUtil.isNoEmpty(recruitNumber)){
                                        map.put("recruitNumber", recruitNumber);
                                        if(CommonUtil.isNoEmpty(tag)){
                                            // The tag argument is sent under the key label, not
                                            // tag.
                                            map.put("label", tag);
                                            // Both salary bounds must be present; if either one is
                                            // empty, the single salary toast is shown.
                                            if (CommonUtil.isNoEmpty(salaryMin) && CommonUtil.isNoEmpty(salaryMax)) {
                                                // Type 2 joins the bounds as entered, so 100 and 200
                                                // give "100-200". Every other type adds a k after
                                                // each bound, so 10 and 20 give "10k-20k". The
                                                // bounds themselves are neither parsed nor compared.
                                                if(type ==2){
                                                    map.put("salaryRange", salaryMin + "-" + salaryMax);
                                                }else{
                                                    map.put("salaryRange", salaryMin + "k-" + salaryMax + "k");
                                                }
                                                // The industry check comes after salary, so a form
                                                // missing both salary and industry reports salary
                                                // first.
                                                if (CommonUtil.isNoEmpty(industryName)) {
                                                    map.put("industryName", industryName);
                                                    if (CommonUtil.isNoEmpty(duty)) {
                                                        map.put("duty", duty);
                                                        if (CommonUtil.isNoEmpty(required)) {
                                                            map.put("required", required);
                                                            // id, lon, lat, bid, schoolId and the work time are
                                                            // optional, and each is sent only when non-empty.
                                                            if (CommonUtil.isNoEmpty(isNationwide)) {
                                                                map.put("workTime", isNationwide);
                                                            }
                                                            if (CommonUtil.isNoEmpty(id)) {
                                                                map.put("id", id);
                                                            }
                                                            if (CommonUtil.isNoEmpty(lon)) {
                                                                map.put("lon", lon);
                                                            }
                                                            if (CommonUtil.isNoEmpty(lat)) {
                                                                map.put("lat", lat);
                                                            }
                                                            if (CommonUtil.isNoEmpty(bid)) {
                                                                map.put("bid", bid);
                                                            }
                                                            if (CommonUtil.isNoEmpty(schoolId)) {
                                                                map.put("schoolId", schoolId);
                                                            }
                                                            // This is reached only when every required check has
                                                            // passed. At that point the map holds all required
                                                            // keys plus whichever optional ones were non-empty.
                                                            mJobModel.issuePosition(map, new HttpObserver<NetCommonEntity>() {
                                                                @Override
                                                                public void onNext(int code, String message, NetCommonEntity netCommonEntity) {
                                                                    if(getView()!=null){
                                                                        // The bid argument, captured as a final parameter,
                                                                        // goes back to the screen with the response entity,
                                                                        // whether or not it was put into the request.
                                                                        getView().issuePosition(netCommonEntity,bid);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(int code, String message) {
                                                                    getView().issueError();
                                                                }
                                                            }, getView().getLifeSubject());

                                                        } else {
                                                            ToastUtil.show(getView().getString(R.string.Please_fill_in_the_job_requirements));
                                                            getView().canPublish = true;
                                                        }
                                                    } else {
                                                        ToastUtil.show(getView().getString(R.string.Please_fill_in_the_job_responsibilities));
                                                        getView().canPublish = true;
                                                    }
                                                } else {
                                                    ToastUtil.show(getView().getString(R.string.Please_select_industry));
                                                    getView().canPublish = true;
                                                }
                                            } else {
                                                ToastUtil.show(getView().getString(R.string.Please_fill_in_the_salary));
                                                getView().canPublish = true;
                                            }
                                        }else{
                                            ToastUtil.show(getView().getString(R.string.Please_fill_in_the_job_title_label));
                                            getView().canPublish = true;
                                        }
                                    }else{
                                        ToastUtil.show(getView().getString(R.string.Please_fill_in_the_recruitment_number));
                                        getView().canPublish = true;
                                    }
                                } else {
                                    ToastUtil.show(getView().getString(R.string.Please_fill_in_the_selection_type));
                                    getView().canPublish = true;
                                }
                            } else {
                                ToastUtil.show(getView().getString(R.string.Please_fill_in_the_work_area));
                                getView().canPublish = true;
                            }
                        } else {
                            ToastUtil.show(getView().getString(R.string.Please_fill_in_the_language_requirement));
                            getView().canPublish = true;
                        }
                    }else{
                        ToastUtil.show(getView().getString(R.string.Please_fill_in_the_years_of_working));
                        getView().canPublish = true;
                    }
                } else {
                    ToastUtil.show(getView().getString(R.string.Please_select_educational_requirements));
                    getView().canPublish = true;
                }
            }else{
                ToastUtil.show(getView().getString(R.string.Please_select_the_deadline));
                getView().canPublish = true;
            }

        } else {
            // This is the outermost rejection, so a missing title takes precedence over every
            // other missing field.
            ToastUtil.show(getView().getString(R.string.Please_fill_in_the_job_title));
            getView().canPublish = true;
        }

    }

    /***
     *公司信息
     */
    public void companyInfo() {
        // Same company-info request as on the list screen, but the result goes to the publish
        // screen. A failure is only shown as a toast of the server message.
        ArrayMap<String, String> map = new ArrayMap<>();
        mJobModel.companyInfo(map, new HttpObserver<CompanyInfoEntity>() {
            @Override
            public void onNext(int code, String message, CompanyInfoEntity companyInfoEntity) {
                if(getView()!=null){
                    getView().companyInfo(companyInfoEntity);
                }
            }

            @Override
            public void onError(int code, String errMessage) {
                ToastUtil.show(errMessage);
            }
        }, getView().getLifeSubject());
    }

    /***
     *校聘信息
     */
    public void bidingInfo() {
        // Sends an empty parameter map. On success the BidingInfoBean is handed to the screen's
        // bidingInfo if it is still attached; on failure only the server message is shown.
        ArrayMap<String, String> map = new ArrayMap<>();
        mJobModel.bidingInfo(map, new HttpObserver<BidingInfoBean>() {
            @Override
            public void onNext(int code, String message, BidingInfoBean bidingInfoBean) {
                if(getView()!=null){
                    getView().bidingInfo(bidingInfoBean);
                }
            }

            @Override
            public void onError(int code, String errMessage) {
                ToastUtil.show(errMessage);
            }
        }, getView().getLifeSubject());
    }

    /**
     * Holds the picker built by the latest timePicker call. The button listeners read this field
     * when clicked, so they act on whichever picker was built most recently.
     */
    private TimePickerView mPvCustomTime;

    /***
     * 时间选择
     *
     * @param isShowNow
     */
    public void timePicker(final boolean isShowNow) {
        // The wheels open on the current date and time.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the 1 here and the 2 below mean the second and third
        // month of the year. set changes only year, month and day, so both range ends keep the
        // current time of day.
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        mPvCustomTime = new TimePickerBuilder(getView(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(getView()!=null){
                    // A wheel pick goes back as the Date plus a string formatted with
                    // DATE_TO_STRING_DETAIAL_PATTERN.
                    getView().returnTime(date,DateUtils.currentFormatDate(date,DateUtils.DATE_TO_STRING_DETAIAL_PATTERN));
                }
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.layout_sele_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies a confirm button, a cancel button and a "now" text,
                // each wired here.
                final Button btnSub = v.findViewById(R.id.time_confirm_btn);
                TextView tvNow = v.findViewById(R.id.time_now_tv);
                // isShowNow only changes the visibility of the now shortcut; its click listener is
                // set in both cases.
                if (isShowNow) {
                    tvNow.setVisibility(View.VISIBLE);
                } else {
                    tvNow.setVisibility(View.GONE);
                }
                tvNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(getView()!=null){
                            // The now shortcut skips the wheels and returns the current moment. It
                            // uses the short pattern, unlike the detailed pattern used for a wheel
                            // pick.
                            getView().returnTime(new Date(System.currentTimeMillis()),DateUtils.DateToString(new Date(System.currentTimeMillis()),DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                        }
                        mPvCustomTime.dismiss();
                    }
                });
                Button btnCancel = v.findViewById(R.id.time_cancel_btn);
                //确定
                btnSub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel selection to the OnTimeSelectListener
                        // above, which calls returnTime; dismiss then closes the dialog.
                        mPvCustomTime.returnData();
                        mPvCustomTime.dismiss();
                    }
                });

                //取消
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the picker, so returnTime is not called.
                        mPvCustomTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .isCenterLabel(false)
                .setDividerColor(getView().getResources().getColor(R.color.status_bar))
                .isDialog(true)
                .build();

        // The dialog is checked for null before restyling. When present, its container is
        // stretched to full width with no side margins and pinned to the bottom.
        Dialog mDialog = mPvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mPvCustomTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // show comes after the restyling so the dialog first appears with the bottom layout and
        // slide animation.
        mPvCustomTime.show();
    }


}
