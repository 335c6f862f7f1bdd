/*
 * Runs the personal-data screen: it sends the user's profile edits to the server and opens
 * bottom-sheet pickers for birthday and sex. Each request method builds a map of form fields and
 * passes it, with an HttpObserver and the view's life subject, to the shared MyModel singleton.
 * Replies go back to the attached MyPersonDataActivity through its callbacks. The pickers and the
 * media selector do not send anything themselves; they return the chosen date, sex string or media
 * to the view, which decides what to send.
 */
package com.meldanex.jobs.presenter.my;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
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
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.FileEntity;
import com.meldanex.jobs.entity.ImgEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.SendVerifyCodeEntity;
import com.meldanex.jobs.entity.UserEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.MyPersonDataActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MyPersonDataPresenter extends BasePresenter<MyPersonDataActivity> {

    /**
     * Holds the sex picker built by the latest sexPicker call, so the button listeners in its
     * custom layout can dismiss it.
     */
    private OptionsPickerView mPvCustomOptions = null;
    private MyModel mMyModel = null;
    /**
     * Holds the date picker built by the latest timePicker call; the custom-layout listeners read
     * this field when clicked, after build() has assigned it.
     */
    private TimePickerView mPvCustomTime;

    {
        // All presenter instances use the same MyModel singleton for their requests.
        mMyModel = MyModel.getInstance();
    }

    /**
     * 发送邮箱验证码
     *
     * @param email
     */
    public void sendEmailCode(String email) {
        // The email and phone code requests both report success through the view's sendVerifyCode
        // callback; a failure only shows the server message as a toast.
        Map<String, String> map = new ArrayMap<>();
        map.put("email", email);

        // The last argument, getView().getLifeSubject(), is evaluated when the request starts, so
        // the view must be attached when this method is called. The null check in onNext covers a
        // view that detaches before the reply arrives.
        mMyModel.sendEmailCode(map, new HttpObserver<SendVerifyCodeEntity>() {
            @Override
            public void onNext(int code, String msg, SendVerifyCodeEntity entity) {
                if (null != getView()) {
                    getView().sendVerifyCode(entity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 发送手机验证码
     *
     * @param phone
     */
    public void sendVerifyCode(String phone) {
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", phone);

        mMyModel.sendVerifyCode(map, new HttpObserver<SendVerifyCodeEntity>() {
            @Override
            public void onNext(int code, String msg, SendVerifyCodeEntity entity) {
                if (null != getView()) {
                    getView().sendVerifyCode(entity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    public void changeNickName(final String nickName) {
        // A null or empty nickname shows the localized prompt and sends nothing.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.show(getView().getString(R.string.enter_nickname));
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("nickname", nickName);

        mMyModel.changeNickName(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity entity) {
                if (null != getView()) {
                    // The view gets back the nickname that was sent, together with the server code
                    // and message, not a value read from the response.
                    getView().getNickName(code, msg, nickName);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }

    public void changeAccount(final String account, String code, final boolean isPhone) {
        Map<String, String> map = new ArrayMap<>();
        // The same request changes either the phone or the email; isPhone only chooses the form
        // key the account is sent under.
        if (isPhone) {
            map.put("phone", account);
        } else {
            map.put("email", account);
        }
        // The verification code is added only when CommonUtil.isNoEmpty accepts it; otherwise only
        // the account field is sent.
        if (CommonUtil.isNoEmpty(code)) {
            map.put("code", code);
        }
        mMyModel.changeAccount(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity entity) {
                if (null != getView()) {
                    // Here code is the callback's response code, which shadows the method's
                    // verification-code parameter.
                    getView().changePhone(code, msg, isPhone, account);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }

    public void changeSex(final String sex) {
        Map<String, String> map = new ArrayMap<>();
        // The server takes a flag, not the display text. A value equal to the localized man string
        // is sent as "1"; anything else, including null, is sent as "0". The original string is
        // returned to the view on success.
        map.put("sex", TextUtils.equals(getView().getString(R.string.man), sex) ? "1" : "0");
        mMyModel.changeSex(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity entity) {
                if (null != getView()) {
                    getView().changeSex(code, msg, sex);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }

    /**
     * 修改生日
     *
     * @param birthday  时间戳
     * @param showTime  页面显示时间
     */
    public void changeBirthday(Long birthday, final String showTime) {
        Map<String, String> map = new ArrayMap<>();
        // The timestamp is sent as its decimal text; showTime is never sent and is only handed
        // back to the view for display.
        map.put("birthday", birthday + "");
        mMyModel.changeBirthday(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity entity) {
                if (null != getView()) {
                    getView().changeBirthday(code, msg, showTime);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }

    /**
     * 上传头像
     *
     * @param file
     */
    public void pushImage(File file) {
        // Uploads the file as a multipart part named "head". The view receives the ImgEntity data
        // on success, or the error message on failure.
        mMyModel.pushFile(new FileEntity("head", file), new HttpObserver<ImgEntity>() {
            @Override
            public void onNext(int code, String msg, ImgEntity entity) {
                getView().pushImg(entity.getData());
            }

            @Override
            public void onError(int code, String msg) {
                getView().pushImgError(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 修改头像
     *
     * @param url
     */
    public void changeHeadIcon(final String url) {
        Map<String, String> map = new ArrayMap<>();
        // On success the view is given the same url that was sent, not a value from the response.
        map.put("avatar", url);
        mMyModel.changeHeadIcon(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity entity) {
                if (null != getView()) {
                    getView().changeHeadIcon(url);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 获取个人信息
     */
    public void userInfo() {
        // Returns early because getLifeSubject() below needs an attached view.
        if (getView() == null)
            return;
        ArrayMap<String, String> map = new ArrayMap<>();
        // No parameters are sent; the server identifies the user by other means.
        mMyModel.userInfo(map, new HttpObserver<UserEntity>() {
            @Override
            public void onNext(int code, String msg, UserEntity entity) {
                if (null != getView()) {
                    getView().userInfo(entity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (null != getView()) {
                    getView().userInfoError();
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * Builds and shows a year/month/day picker (hours, minutes and seconds are turned off by
     * setType) as a bottom dialog, with custom now, confirm and cancel buttons. isShowNow controls
     * whether the now shortcut is visible.
     */
    public void timePicker(final boolean isShowNow) {

        // The wheels start at the current time.
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments here are one less than the month
        // shown on the wheel.
        startDate.set(1900, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        mPvCustomTime = new TimePickerBuilder(getView(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (null != getView()) {
                    // Gives the view both the Date and its text in DATE_TO_STRING_SHORT_PATTERN.
                    getView().returnTime(date, DateUtils.DateToString(date, DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                }
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate).setLayoutRes(R.layout.layout_sele_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final Button confirmBtn = v.findViewById(R.id.time_confirm_btn);
                TextView timeNowTv = v.findViewById(R.id.time_now_tv);
                if (isShowNow) {
                    timeNowTv.setVisibility(View.VISIBLE);
                } else {
                    timeNowTv.setVisibility(View.GONE);
                }
                timeNowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != getView()) {
                            // The now shortcut skips the wheels and returns the current time in
                            // the same two forms as onTimeSelect.
                            getView().returnTime(new Date(System.currentTimeMillis()), DateUtils.DateToString(new Date(System.currentTimeMillis()), DateUtils.DATE_TO_STRING_SHORT_PATTERN));
                        }
                        mPvCustomTime.dismiss();
                    }
                });
                Button cancelBtn = v.findViewById(R.id.time_cancel_btn);
                confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData() passes the wheel date to onTimeSelect; without it, confirm
                        // would only close the dialog.
                        mPvCustomTime.returnData();
                        mPvCustomTime.dismiss();
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPvCustomTime.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false).setDividerColor(getView().getResources().getColor(R.color.status_bar)).isDialog(true).build();

        // getDialog() is non-null because the builder set isDialog(true); the container and window
        // are then reshaped into a full-width sheet at the bottom.
        Dialog mDialog = mPvCustomTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            // Zero side margins let the container span the whole width of the dialog.
            params.leftMargin = 0;
            params.rightMargin = 0;
            mPvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The slide animation and bottom gravity make the dialog rise from the bottom of
                // the screen.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        mPvCustomTime.show();
    }

    /**
     * Shows a bottom-dialog sex chooser with two radio buttons, pre-checked from the current sex
     * string.
     */
    public void sexPicker(final String sex) {
        //条件选择器
        mPvCustomOptions = new OptionsPickerBuilder(getView(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        })
                .setLayoutRes(R.layout.layout_sele_sex, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final RadioButton sexManRb = v.findViewById(R.id.sex_man);
                        final RadioButton womanRb = v.findViewById(R.id.sex_woman);
                        Button confirmBtn = v.findViewById(R.id.sex_confirm_btn);
                        Button cancelBtn = v.findViewById(R.id.sex_cancel_btn);
                        // A non-empty sex that equals the man string checks the man button; any
                        // other non-empty value checks woman. An empty value leaves both
                        // unchecked.
                        if (CommonUtil.isNoEmpty(sex)) {
                            if (sex.equals(getView().getString(R.string.man))) {
                                sexManRb.setChecked(true);
                            } else {
                                womanRb.setChecked(true);
                            }
                        }

                        confirmBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The result is the localized man string only if that button is
                                // checked; if neither is checked, confirm returns the woman
                                // string.
                                getView().returnSex(sexManRb.isChecked() ? getView().getString(R.string.man) : getView().getString(R.string.woman));
                                mPvCustomOptions.dismiss();
                            }
                        });
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();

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

        // The wheel is given the same two localized strings, but its selection is never used as
        // the result.
        List<String> options1Items = new ArrayList<>();
        options1Items.add(getView().getString(R.string.man));
        options1Items.add(getView().getString(R.string.woman));

        mPvCustomOptions.setPicker(options1Items);
        mPvCustomOptions.show();
    }

    /**
     * 选择图片
     *
     * @param activity
     * @param type        1.相机, 2.相册图片, 3.相册视频
     * @param requestKey
     */
    public void startIconPicture(Activity activity, int type, int requestKey) {
        // Opens the camera for images when type is 1, the gallery for images when it is 2, or the
        // gallery for videos when it is 3, using the shared settings below.
        PictureSelector selector = PictureSelector.create(activity);
        PictureSelectionModel selectionModel = null;

        if (type == 1) {
            selectionModel = selector.openCamera(PictureMimeType.ofImage());
        } else if (type == 2) {
            selectionModel = selector.openGallery(PictureMimeType.ofImage());
        } else if (type == 3) {
            selectionModel = selector.openGallery(PictureMimeType.ofVideo());
        }
        // Selects one item at most, then crops it to a fixed 1:1 frame and compresses it.
        selectionModel.maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量 int
                .selectionMode(1)// 多选 or 单选
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// 加载图片大小 0~1之间
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)//是否显示裁剪的红黑块工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false       true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(false);// 是否可拖动裁剪框(固定)
        // The picked media is delivered to the activity's result callback under requestKey.
        selectionModel.forResult(requestKey);
    }

    /**
     * 申请绑定邮箱
     */
    public void bindEmail(final String email, String code) {
        // The email and code are each turned into strings by concatenation before sending.
        Map map = new ArrayMap<>();
        map.put("email", email + "");
        map.put("code", "" + code);
        mMyModel.bindEmail(map, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int code, String msg, BaseEntity entity) {
                if (null != getView()) {
                    // On success the view gets back the email that was sent.
                    getView().bindEmail(email);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, getView().getLifeSubject());
    }

    /**
     * 申请绑定手机号
     */
    public void bindPhone(final String phone, String code) {
        // The request sends the phone and code fields, both turned into strings by concatenation.
        Map map = new ArrayMap<>();
        map.put("phone", phone + "");
        map.put("code", "" + code);
        mMyModel.bindPhone(map, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int code, String msg, BaseEntity entity) {
                if (null != getView()) {
                    // Unlike bindEmail, no value is passed back to the view on success.
                    getView().bindPhone();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }, getView().getLifeSubject());
    }
}
