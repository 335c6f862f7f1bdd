/*
 * Drives the verification screens of MyAcceptActivity by validating form input, building string
 * parameter maps, sending them through the shared MyModel and reporting results back through view
 * callbacks. Besides certificate and real-name submissions, it fetches the certificate type list
 * and user details and uploads single images tagged with a caller-chosen type. It also opens a
 * picture selector and shows a date picker dialog at the bottom of the screen. Every network call
 * is passed getView().getLifeSubject(), so a view must be attached when a request starts. The
 * callbacks mostly re-check getView() because a response may arrive after the view is gone.
 */
package com.meldanex.jobs.presenter.my;

import android.app.Activity;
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
import com.meldanex.jobs.entity.AccpetTypesEntity;
import com.meldanex.jobs.entity.FileEntity;
import com.meldanex.jobs.entity.ImgEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.RealNameAcceptEntity;
import com.meldanex.jobs.entity.UserEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.MyAcceptActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 我要认证 presenter
 */

public class MyAcceptPresenter extends BasePresenter<MyAcceptActivity> {

    private MyModel mMyModel;

    /**
     * Kept as a field rather than a local because the button listeners created inside timePicker
     * dismiss and query the picker after it has been built. Each timePicker call replaces it with
     * a new picker.
     */
    private TimePickerView mPvCustomTime;

    public MyAcceptPresenter() {
        mMyModel = MyModel.getInstance();
    }


    /**
     * 认证申请
     *
     * @param acceptType
     * @param acceptTypes
     * @param address
     * @param imgPath
     */
    public void ytAccpet(String acceptType, List<AccpetTypesEntity.DataBean> acceptTypes, String address, String imgPath) {
        // The type arrives as a display name and is replaced by the id of the first entry whose
        // name equals it. For example, "Passport" with an entry {id 3, name "Passport"} becomes
        // "3". If no entry matches, the name itself is sent as inChinaCertificateId.
        Map<String, String> params = new ArrayMap<>();
        if (CommonUtil.isNoEmpty(acceptType)) {
            for (AccpetTypesEntity.DataBean dataBean : acceptTypes) {
                if (acceptType.equals(dataBean.getName())) {
                    acceptType = dataBean.getId() + "";
                    break;
                }
            }
        } else {
            // An empty type stops here with a toast before the image check is reached, so only one
            // message is shown per attempt.
            ToastUtil.show(R.string.Please_select_type);
            return;
        }
        if (!CommonUtil.isNoEmpty(imgPath)) {
            ToastUtil.show(getView().getString(R.string.Please_upload_pictures));
            return;
        }
        // The free-text address is sent as the remark field, and the image path is sent as given.
        params.put("inChinaCertificateId", acceptType);
        params.put("imageUrl", imgPath);
        params.put("remark", address);
        // The view's ytAccpet receives the raw code and message along with the entity, leaving it
        // to decide what to show.
        mMyModel.ytAccpet(params, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String message, NetCommonEntity entity) {
                if (getView() != null) {
                    getView().ytAccpet(code, message, entity);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }

    /**
     * 获取证件类型
     */
    public void accpetTypeList() {
        // The type list is requested with no parameters. ytAccpet later needs this list to turn a
        // chosen name into an id.
        ArrayMap<String, String> params = new ArrayMap<>();
        mMyModel.accpetTypeList(params, new HttpObserver<AccpetTypesEntity>() {
            @Override
            public void onNext(int code, String message, AccpetTypesEntity entity) {
                if (getView() != null) {
                    getView().accpetTypeList(entity);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }

    /**
     * 实名认证
     *
     * @param recordId
     * @param phone
     * @param email
     * @param realName
     * @param sex
     * @param passportNumber
     * @param imgUrlOne
     * @param imgUrlTwo
     * @param birthday
     */
    public void realNameAccept(String recordId, String phone, String email, String realName, String sex, String passportNumber, String imgUrlOne, String imgUrlTwo, String birthday) {
        // Checks run in a fixed order, and the first failure shows its toast and returns, so the
        // user sees one message at a time. The order is name, phone present, phone format, email,
        // sex, birthday, passport number, then both certificate images.
        Map params = new ArrayMap<>();
        if (!CommonUtil.isNoEmpty(realName)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_your_real_name));
            return;
        }
        if (!CommonUtil.isNoEmpty(phone)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_your_mobile_phone_number));
            return;
        }
        // Format is checked only after presence, so an empty phone gets the fill-in message rather
        // than the invalid-number one.
        if (!CommonUtil.isPhoneNo(phone)) {
            ToastUtil.show(getView().getString(R.string.Please_in_success_your_mobile_phone_number));
            return;
        }
        if (!CommonUtil.isNoEmpty(email)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_the_email_address));
            return;
        }
        if (!CommonUtil.isNoEmpty(sex)) {
            ToastUtil.show(getView().getString(R.string.choose_sex));
            return;
        }

        if (!CommonUtil.isNoEmpty(birthday)) {
            ToastUtil.show(getView().getString(R.string.Please_select_birthday_date));
            return;
        }

        // The record id is optional and is sent as "id" only when non-empty. This happens
        // before the passport check but takes effect only if every later check passes.
        if (CommonUtil.isNoEmpty(recordId)) {
            params.put("id", recordId);
        }
        if (!CommonUtil.isNoEmpty(passportNumber)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_your_passport_number));
            return;
        }
        // Both image URLs must be non-empty, so a single uploaded side is rejected with the same
        // message.
        if (!(CommonUtil.isNoEmpty(imgUrlTwo) && CommonUtil.isNoEmpty(imgUrlOne))) {
            ToastUtil.show(getView().getString(R.string.Please_select_upload_certificate));
            return;
        }
        params.put("phone", phone);
        params.put("email", email);
        // The two image URLs travel as one comma-joined value with the first argument listed
        // first, e.g. "a.png" and "b.png" become "a.png,b.png".
        params.put("passportImg", imgUrlOne + "," + imgUrlTwo);
        params.put("name", realName);
        params.put("birthday", birthday);
        params.put("idNumber", passportNumber);
        params.put("sex", sex);

        // Success only notifies the view; the response entity is not passed on.
        mMyModel.realNameAccept(params, new HttpObserver<RealNameAcceptEntity>() {
            @Override
            public void onNext(int code, String message, RealNameAcceptEntity entity) {
                if (getView() != null)
                    getView().realNameAccept();
            }

            @Override
            public void onError(int code, String message) {

            }
        }, getView().getLifeSubject());
    }

    /**
     * 图片上传
     *
     * @param file
     * @param type 类型
     */
    public void pushImage(File file, final int type) {

        // The file is posted under the part name "img". type is final so the callbacks can hand it
        // back with either the upload data or the error message, letting the view tell which image
        // slot the result belongs to.
        mMyModel.pushFile(new FileEntity("img", file), new HttpObserver<ImgEntity>() {
            @Override
            public void onNext(int code, String message, ImgEntity entity) {
                getView().pushImg(entity.getData(), type);
            }

            @Override
            public void onError(int code, String message) {
                getView().pushImgError(type, message);
            }
        }, getView().getLifeSubject());

    }



    /**
     * 我的详情
     */
    public void userInfo() {
        // Returning early when no view is attached avoids the getView().getLifeSubject() call
        // below, which needs a live view.
        if (getView() == null)
            return;
        ArrayMap<String, String> params = new ArrayMap<>();
        mMyModel.userInfo(params, new HttpObserver<UserEntity>() {
            @Override
            public void onNext(int code, String message, UserEntity entity) {
                if (getView() != null)
                    getView().userInfo(entity);
            }

            @Override
            public void onError(int code, String message) {
                // Failures go to userInfoError instead of a toast, leaving the handling to the
                // view.
                if (getView() != null)
                    getView().userInfoError();
            }
        }, getView().getLifeSubject());
    }

    /**
     * 用户头像选择
     */
    public void startIconPicture(Activity activity, int type, int requestCode) {
        PictureSelectionModel pictureSelectionModel = null;
        PictureSelector pictureSelector = PictureSelector.create(activity);
        // type selects the source: 1 opens the camera for images, 2 opens the gallery for images
        // and 3 opens the gallery for videos.
        if (type == 1) {
            //相机拍照
            pictureSelectionModel = pictureSelector.openCamera(PictureMimeType.ofImage());
        } else if (type == 2) {
            pictureSelectionModel = pictureSelector.openGallery(PictureMimeType.ofImage());
        } else if (type == 3) {
            pictureSelectionModel = pictureSelector.openGallery(PictureMimeType.ofVideo());
        }

        // The same settings apply to all three sources: at most one item, a square 1:1 crop with
        // fixed proportions, compression, PNG output, and rotate and scale gestures. The result is
        // delivered to the activity under requestCode.
        pictureSelectionModel
                .maxSelectNum(1)
                .minSelectNum(0)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)     // 是否显示拍照按钮
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(false)  //能否拖动裁剪框
                .forResult(requestCode);
    }

    /**
     * 选择时间
     */
    public void timePicker(final boolean Now) {
        // The picker opens on the current date. The range bounds come from Calendar.set, whose
        // month argument is zero-based, so 1 and 2 mean the second and third months.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器
        mPvCustomTime = new TimePickerBuilder(getView(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (getView() != null) {
                    getView().returnTime(date, DateUtils.DateToString(date, DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_sele_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button button = v.findViewById(R.id.time_confirm_btn);
                        final TextView now = v.findViewById(R.id.time_now_tv);
                        // The shortcut to the current moment is shown only when the caller passes
                        // true.
                        if (Now) {
                            now.setVisibility(View.VISIBLE);
                        } else {
                            now.setVisibility(View.GONE);

                        }
                        now.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This path skips the wheels and returns the current time,
                                // formatted the same way as a wheel selection. The dialog closes
                                // whether or not a view is attached.
                                if (getView() != null)
                                    getView().returnTime(new Date(System.currentTimeMillis()), DateUtils.DateToString(new Date(System.currentTimeMillis()), DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                                mPvCustomTime.dismiss();
                            }
                        });

                        Button ibCancel = v.findViewById(R.id.time_cancel_btn);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel values to the OnTimeSelectListener
                                // above before the dialog closes. The cancel button below only
                                // closes it.
                                mPvCustomTime.returnData();
                                mPvCustomTime.dismiss();
                            }
                        });
                        ibCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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

        // Because the picker is built as a dialog, its container is stretched to full width with
        // no side margins. The window is pinned to the bottom with a slide animation.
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
