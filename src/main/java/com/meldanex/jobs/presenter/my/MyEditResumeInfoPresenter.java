/*
 * Presenter for the resume editing screen, tied to EditResumeInfoActivity through BasePresenter.
 * It sends the city lookup, resume save and avatar upload requests through the shared MyModel and
 * passes each successful reply back to the view. It also builds date and gender pickers that open
 * as dialogs at the bottom of the screen, and their buttons report the user's choice straight to
 * the view. Finally it starts a picture selector for one square-cropped image, whose result comes
 * back to the activity under the caller's request code.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.FileEntity;
import com.meldanex.jobs.entity.ImgEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.view.activity.my.EditResumeInfoActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class MyEditResumeInfoPresenter extends BasePresenter<EditResumeInfoActivity> {
    private MyModel mMyModel;

    /**
     * The two picker fields keep the most recently built picker, because the button listeners
     * created during building need a reference to dismiss it; each call to sexPicker or timePicker
     * replaces the previous one.
     */
    private OptionsPickerView mPvCustomOptions = null;
    private TimePickerView mPvCustomTime;

    public MyEditResumeInfoPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**通过城市名称获取城市详细信息*/
    public void cityByName(String cityName) {
        // The request carries one key, "name", holding the city name the caller passed in.
        Map<String, String> map = new ArrayMap<>();
        map.put("name", cityName);
        mMyModel.cityByName(map, new HttpObserver<CityByNameBean>() {

            @Override
            public void onNext(int code, String msg, CityByNameBean bean) {
                // The reply can arrive after the screen is gone, so the view is checked for null
                // before the result is handed over.
                if (getView() != null) {
                    getView().cityByName(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }

    /**编辑个人简历*/
    public void editResumeInfo(String avatar, String real_name, String nationality, String education,
                               String gender, String language, String birthday, String working_years,
                               String desired_job_cityCode, String work_permit_info, String self_description) {
        // Map keys differ from the parameter names: real_name is sent as "name", working_years as
        // "workYear", work_permit_info as "visaType", self_description as "described" and
        // desired_job_cityCode as "city".
        Map<String, String> map = new ArrayMap<>();
        map.put("name", real_name);
        map.put("nationality", nationality);
        // Gender and avatar are optional, so an empty value adds no key to the request.
        if (CommonUtil.isNoEmpty(gender)) {
            map.put("gender", gender);
        }
        map.put("language", language);
        // A birthday of "0" means no date was picked, so the request has no "birthday" key; for
        // example, "0" is skipped and "1990-05-01" is sent unchanged.
        if (!birthday.equals("0")) {
            map.put("birthday", birthday);
        }
        map.put("education", education);
        map.put("workYear", working_years);
        map.put("visaType", work_permit_info);
        map.put("described", self_description);
        map.put("city", desired_job_cityCode);
        if (CommonUtil.isNoEmpty(avatar)) {
            map.put("avatar", avatar);
        }
        mMyModel.editResumeInfo(map, new HttpObserver<NetCommonEntity>() {

            @Override
            public void onNext(int code, String msg, NetCommonEntity bean) {
                if (getView() != null) {
                    getView().editResumeInfo(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }

    /**上传图片*/
    public void pushImage(File file) {
        // The image file goes in the upload form field "avatar_url".
        FileEntity entity = new FileEntity("avatar_url", file);
        mMyModel.pushFile(entity, new HttpObserver<ImgEntity>() {

            @Override
            public void onNext(int code, String msg, ImgEntity imgEntity) {
                // On success only the data part of the ImgEntity reaches the view; on failure the
                // server message goes to pushImageError instead.
                getView().pushImage(imgEntity.getData());
            }

            @Override
            public void onError(int code, String msg) {
                getView().pushImageError(msg);
            }
        }, getView().getLifeSubject());
    }

    /**时间选择器*/
    public void timePicker(boolean isShowNow) {//弹出日期时间选择器

        // Both wheels open on today's date.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so (1900, 1, 23) is 23 February 1900 and (2069, 2, 28) is 28
        // March 2069; these bound the range the wheels can scroll to.
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

//时间选择器
        mPvCustomTime = new TimePickerBuilder(getView(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (getView() != null) {
                    // The view gets the Date itself and a text copy made with
                    // DATE_TO_STRING_SHORT_PATTERN.
                    getView().returnTime(date, DateUtils.DateToString(date, DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_sele_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final Button tvConfirm = v.findViewById(R.id.time_confirm_btn);
                        TextView tvNow = v.findViewById(R.id.time_now_tv);
                        // isShowNow decides whether the "now" shortcut shows in the custom layout.
                        if (isShowNow) {
                            tvNow.setVisibility(View.VISIBLE);
                        } else {
                            tvNow.setVisibility(View.GONE);
                        }
                        tvNow.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (getView() !=null) {
                                    // The "now" shortcut skips the wheels and reports the current
                                    // time directly, then closes the dialog.
                                    getView().returnTime(new Date(System.currentTimeMillis()), DateUtils.DateToString(new Date(System.currentTimeMillis()), DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                                }
                                mPvCustomTime.dismiss();
                            }
                        });
                        Button btnCancel = v.findViewById(R.id.time_cancel_btn);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel date to the OnTimeSelectListener
                                // above, so Confirm reaches returnTime through onTimeSelect and
                                // then closes the dialog.
                                mPvCustomTime.returnData();
                                mPvCustomTime.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mPvCustomTime.dismiss();
                            }
                        });
                    }
                })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getView().getResources().getColor(R.color.status_bar))
                .isDialog(true)
                .build();

        // getDialog returns a dialog only in dialog mode, which isDialog(true) sets; the container
        // is then stretched to full width with no side margins and anchored to the bottom with a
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

    /**
     * 性别选择器
     * */
    public void sexPicker(String sexStr) {
        // The library's selection callback is left empty because the custom layout has no option
        // wheels, and the confirm button below reports the choice.
        mPvCustomOptions = new OptionsPickerBuilder(getView(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
            }
        })
                .setLayoutRes(R.layout.layout_sele_sex, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final RadioButton sexManRb = v.findViewById(R.id.sex_man);
                        final RadioButton sexWomanRb = v.findViewById(R.id.sex_woman);
                        Button confirm_btn = v.findViewById(R.id.sex_confirm_btn);
                        Button cancel_btn = v.findViewById(R.id.sex_cancel_btn);
                        // The radio button is preset from sexStr: text equal to the R.string.man
                        // resource checks male, any other non-empty text checks female, and an
                        // empty value leaves both unchecked.
                        if (CommonUtil.isNoEmpty(sexStr)) {
                            if (sexStr.equals(getView().getString(R.string.man))) {
                                sexManRb.setChecked(true);
                            } else {
                                sexWomanRb.setChecked(true);
                            }
                        }
                        confirm_btn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The view gets 1 when male is checked and 2 in every other case,
                                // so confirming with neither button checked also reports 2.
                                getView().returnSex(sexManRb.isChecked() ? 1 : 2);
                                mPvCustomOptions.dismiss();
                            }
                        });
                        cancel_btn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mPvCustomOptions.dismiss();
                            }
                        });
                    }

                })
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Same bottom placement and slide animation as the date picker's dialog.
        Dialog mDialog = mPvCustomOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mPvCustomOptions.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        mPvCustomOptions.show();
    }

    /**
     * 照片选择器
     *
     * @param sourceType 1(拍照), 2(相册选图片), 3(相册选视频)
     * @param requestSource    结果请求码
     */
    public void startIconPicture(int sourceType, int requestSource) {
        // sourceType chooses the source: 1 opens the camera for images, 2 opens the gallery for
        // images and 3 opens the gallery for videos.
        PictureSelector selector = PictureSelector.create(getView());
        PictureSelectionModel model = null;
        if (sourceType == 1) {
            model = selector.openCamera(PictureMimeType.ofImage());
        } else if (sourceType == 2) {
            model = selector.openGallery(PictureMimeType.ofImage());
        } else if (sourceType == 3) {
            model = selector.openGallery(PictureMimeType.ofVideo());
        }

        // Settings for a single pick with a 1:1 crop and compression; files under 100 KB are not
        // compressed, and compression runs synchronously.
        model.maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 可不写
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(false);// 是否可拖动裁剪框(固定)

        // The selection result comes back to the activity's result handling under requestSource.
        model.forResult(requestSource);
    }

}
