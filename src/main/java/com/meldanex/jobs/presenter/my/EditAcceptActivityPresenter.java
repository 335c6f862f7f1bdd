/*
 * Backs the screen for editing one qualification certificate entry: it validates and submits the
 * entry, deletes it, picks and uploads its picture, and loads the list of certificate types.
 * startIconPicture opens the gallery, and pushImage uploads the chosen file and gives the server's
 * returned value to the view's pushImg. ytAccpet then submits the entry with an image address as
 * imageUrl. Each call goes through the shared MyModel singleton and dereferences getView() when
 * issued, so the activity must still be attached.
 */
package com.meldanex.jobs.presenter.my;

import android.app.Activity;
import android.util.ArrayMap;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.AccpetTypesEntity;
import com.meldanex.jobs.entity.FileEntity;
import com.meldanex.jobs.entity.ImgEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.EditAcceptActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.Map;

public class EditAcceptActivityPresenter extends BasePresenter<EditAcceptActivity> {

    private MyModel mMyModel;

    public EditAcceptActivityPresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * 提交认证内容
     * @param remark 认证备注
     * @param imageUrl 认证图片地址
     */
    public void ytAccpet(String inChinaCertificateId, int id, String remark, String imageUrl) {
        // The image is checked before the remark, so when both are missing only the upload-picture
        // toast is shown and no request is sent.
        if(!CommonUtil.isNoEmpty(imageUrl)) {
            ToastUtil.show(getView().getString(R.string.Please_choose_upload_pictures));
            return;
        }

        if(!CommonUtil.isNoEmpty(remark)) {
            ToastUtil.show(getView().getString(R.string.Please_choose_fill_in_the_certification_remarks));
            return;
        }

        Map<String, String> options = new ArrayMap<>();
        options.put("remark", remark);
        options.put("imageUrl", imageUrl);
        // The numeric id is sent as text, for example 7 becomes "7", while inChinaCertificateId is
        // sent as given.
        options.put("id", id+"");
        options.put("inChinaCertificateId", inChinaCertificateId);

        mMyModel.ytAccpet(options, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String info, NetCommonEntity data) {
                if(getView() != null) {
                    // The raw code, info and entity are passed through so that the activity
                    // decides how to react to the result.
                    getView().ytAccpet(code, info, data);
                }
            }

            @Override
            public void onError(int code, String info) {
            }
        }, getView().getLifeSubject());
    }

    /**
     * 删除认证
     * @param id 认证id
     */
    public void delAuth(int id) {
        Map<String, String> options = new ArrayMap<>();
        options.put("id", id+"");

        mMyModel.delAuth(options, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String info, NetCommonEntity data) {
                // On success the activity is closed; on failure it stays open and the server's
                // info text is shown as a toast.
                if(getView() != null) {
                    getView().finish();
                }
            }

            @Override
            public void onError(int code, String info) {
                ToastUtil.show(info);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 打开相册选择图片
     *
     * @param activity 活动
     */
    public void startIconPicture(Activity activity, int type) {
        // Opens the gallery for images only and allows a single picture, cropped to a square and
        // compressed, with a camera button offered inside the gallery.
        PictureSelectionModel selectionModel = PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage());
        selectionModel.maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 单选或者多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片预览是否增加动画
                .sizeMultiplier(0.5f)// 图片体积压缩比例大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例，如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 是否开启自由裁剪
                .circleDimmedLayer(false)// 是否开启圆形裁剪
                .showCropFrame(false)// 是否显示关闭下面的栏
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步或异步开始裁剪功能，默认异步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(false); // 是否可拖动边框
        // type is the request code, which the activity receives back with the selected media, so
        // it can tell picker calls apart.
        selectionModel.forResult(type);
    }

    /**
     * 上传图片
     * @param file 文件
     */
    public void pushImage(File file) {
        // The file is posted under the field name "img", and the response's data value goes to
        // pushImg; errors go to pushImgError with the server's info text.
        mMyModel.pushFile(new FileEntity("img", file), new HttpObserver<ImgEntity>() {
            @Override
            public void onNext(int code, String info, ImgEntity data) {
                getView().pushImg(data.getData());
            }

            @Override
            public void onError(int code, String info) {
                getView().pushImgError(info);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 获取资格认证列表
     */
    public void accpetTypeList() {
        // No parameters are needed, but the model method still takes a map, so an empty one is
        // passed.
        ArrayMap<String, String> options = new ArrayMap<>();
        mMyModel.accpetTypeList(options, new HttpObserver<AccpetTypesEntity>() {
            @Override
            public void onNext(int code, String info, AccpetTypesEntity data) {
                if(getView() != null) {
                    getView().accpetTypeList(data);
                }
            }

            @Override
            public void onError(int code, String info) {
                ToastUtil.show(info);
            }
        }, getView().getLifeSubject());
    }
}
