/*
 * Saves the certificate and video sections tied to a resume and uploads the files they refer to.
 * startIconPicture opens the camera or gallery. pushFile uploads the chosen file under a field
 * name derived from type and returns the server's value with the same type to the view.
 * editCertificate or editVCR then submit the values. Each method goes through the shared MyModel
 * and dereferences getView() when issued, so the activity must be attached.
 */
package com.meldanex.jobs.presenter.my;

import android.app.Activity;
import android.util.ArrayMap;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.FileEntity;
import com.meldanex.jobs.entity.ImgEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.EditCertificateActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.Map;

public class EditCertificatePresenter extends BasePresenter<EditCertificateActivity> {

    private MyModel mMyModel;

    public EditCertificatePresenter() {
        mMyModel = MyModel.getInstance();
    }

    /**
     * id, otherImageUrl and remark are added only when non-empty; resumeId and imageUrl are always
     * sent, and a null imageUrl is sent as an empty string.
     */
    public void editCertificate(String id, int resumeId, String remark, String imageUrl, String otherImageUrl) {
        Map<String, String> options = new ArrayMap<>();

        if(CommonUtil.isNoEmpty(id))
            options.put("id", id);

        options.put("resumeId", resumeId+"");
        options.put("imageUrl", imageUrl == null ? "" : imageUrl);

        if(CommonUtil.isNoEmpty(otherImageUrl))
            options.put("otherImageUrl", otherImageUrl);

        if(CommonUtil.isNoEmpty(remark))
            options.put("remark", remark);

        // A remark needs another certificate image with it: a remark such as "x" with no
        // otherImageUrl stops here with a toast and sends no request.
        if(CommonUtil.isNoEmpty(remark) && !CommonUtil.isNoEmpty(otherImageUrl)) {
            ToastUtil.show(getView().getString(R.string.Please_upload_other_certificates));
            return;
        }

        // 没有任何内容需要提交时直接返回
        if(!CommonUtil.isNoEmpty(imageUrl) && !CommonUtil.isNoEmpty(otherImageUrl) && !CommonUtil.isNoEmpty(remark)) {
            // The view gets the same editCertificate call as after a server success, so it cannot
            // tell an empty submit from a saved one.
            if(getView() != null) {
                getView().editCertificate();
            }
            return;
        }

        // Reached only when at least one of imageUrl, otherImageUrl or remark is non-empty; for
        // example, imageUrl "a.png" alone sends resumeId and imageUrl, plus id when it is present.
        mMyModel.editCertificate(options, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String info, NetCommonEntity data) {
                if(getView() != null) {
                    getView().editCertificate();
                }
            }

            @Override
            public void onError(int code, String info) {
                if(getView() != null) {
                    getView().editCertificateError(info);
                }
            }
        }, getView().getLifeSubject());
    }

    public void editVCR(String vcr) {
        Map<String, String> options = new ArrayMap<>();
        // A value that isNoEmpty rejects is replaced by "", so the vcr key is always sent.
        options.put("vcr", !CommonUtil.isNoEmpty(vcr) ? "" : vcr);

        mMyModel.editVCR(options, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String info, NetCommonEntity data) {
                if(getView() != null) {
                    getView().editVcr();
                }
            }

            @Override
            public void onError(int code, String info) {
                if(getView() != null) {
                    getView().editVcrError();
                }
            }
        }, getView().getLifeSubject());
    }

    public void pushFile(File file, final int type) {
        // type picks the upload field name: 11 gives "qualification", 22 gives
        // "other_certificates", and any other value gives "vcr".
        String fileType = "";
        if(type == 11)
            fileType = "qualification";
        else if(type == 22)
            fileType = "other_certificates";
        else
            fileType = "vcr";

        // A path that is not a regular file fails at once through pushFileError with the same
        // type, and no request is sent.
        if(!file.isFile()) {
            if(getView() != null) {
                getView().pushFileError(type);
            }
            return;
        }

        mMyModel.pushFile(new FileEntity(fileType, file), new HttpObserver<ImgEntity>() {
            @Override
            public void onNext(int code, String info, ImgEntity data) {
                if(getView() != null) {
                    // type is echoed back so the view can store the returned value for the slot
                    // that requested the upload.
                    getView().pushFile(data.getData(), type);
                }
            }

            @Override
            public void onError(int code, String info) {
                if(getView() != null) {
                    getView().pushFileError(type);
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * 打开相机或相册选择图片、视频
     *
     * @param activity 活动
     */
    public void startIconPicture(Activity activity, int selectType, int type) {
        PictureSelectionModel selectionModel = null;
        // selectType 1 opens the camera for images, 2 the gallery for images and 3 the gallery for
        // videos; callers must pass one of these three, because no other value sets selectionModel
        // before the chain below.
        if(selectType == 1) {
            selectionModel = PictureSelector.create(activity).openCamera(PictureMimeType.ofImage());
        } else if(selectType == 2) {
            selectionModel = PictureSelector.create(activity).openGallery(PictureMimeType.ofImage());
        } else if(selectType == 3) {
            selectionModel = PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo());
        }
        selectionModel.maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .selectionMode(PictureConfig.SINGLE)// 单选或者多选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片预览是否增加动画
                .sizeMultiplier(0.5f)// 图片体积压缩比例大小
                .setOutputCameraPath("/Android/data/com.meldanex.jobs/cache/")// 自定义拍照保存路径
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
        // type is the request code, which the activity receives back with the selected media.
        selectionModel.forResult(type);
    }
}
