/*
 * Edits a company's profile for CompanyDetailActivity. companyInfo loads the current data.
 * pushImage uploads a picked image, and changeCompanyInfo saves the edited fields, all through the
 * MyModel instance. Results go back to the view, which must be attached when a request starts. A
 * failed load is reported through companyInfoError, and a failed save shows a toast.
 * startIconPicture launches the picture picker, with cropping chosen by the caller.
 */
package com.meldanex.jobs.company.account.presenter;

import android.app.Activity;
import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.account.model.MyModel;
import com.meldanex.jobs.company.account.view.CompanyDetailActivity;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.FileEntity;
import com.meldanex.jobs.entity.ImgEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.Map;

public class CompanyDetailPresenter extends BasePresenter<CompanyDetailActivity> {

    private MyModel mMyModel = MyModel.getInstance();

    /**
     * 修改企业信息
     */
    public void changeCompanyInfo(String school, String logo, String shortName, String introduce, String label, String scale, String introduceImg, String industryId, String phone) {
        // The school argument decides whether a "school" key is sent at all; the other fields are
        // always sent.
        Map<String, String> map = new ArrayMap<>();
        map.put("logo", logo);
        map.put("shortName", shortName);
        map.put("introduce", introduce);
        map.put("label", label);
        map.put("scale", scale);
        map.put("introduceImg", introduceImg);
        map.put("industryId", industryId);
        // phone is always present: a null or empty phone becomes "", so the field is sent blank
        // rather than left out.
        map.put("phone", CommonUtil.isNoEmpty(phone) ? phone : "");
        if (CommonUtil.isNoEmpty(school)) {
            map.put("school", school);
        }


        mMyModel.changeCompanyInfo(map, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int code, String msg, BaseEntity baseEntity) {
                if (null != getView())
                    getView().changeCompanyInfo(phone);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 企业信息
     */
    public void companyInfo() {
        ArrayMap<String, String> map = new ArrayMap<>();
        mMyModel.companyInfo(map, new HttpObserver<CompanyInfoEntity>() {
            @Override
            public void onNext(int code, String msg, CompanyInfoEntity companyInfoEntity) {
                if (null != getView())
                    getView().companyInfo(companyInfoEntity);
            }

            @Override
            public void onError(int code, String msg) {
                // Unlike the other presenters' companyInfo, a failure here is passed to the view
                // so the screen can react.
                if (null != getView())
                    getView().companyInfoError();
            }
        }, getView().getLifeSubject());
    }

    /**
     * 上传图片
     */
    public void pushImage(File file, int type) {
        // The upload uses the form field "avatar_url", where AuthenticationPresenter uses "img";
        // type comes back with the data to tell the view which image it replaces.
        mMyModel.pushFile(new FileEntity("avatar_url", file),
                new HttpObserver<ImgEntity>() {
                    @Override
                    public void onNext(int code, String msg, ImgEntity imgEntity) {
                        getView().pushImage(imgEntity.getData(), type);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                }, getView().getLifeSubject());
    }

    /**
     * type 1 opens the camera, 2 the image gallery and 3 the video gallery; code returns with the
     * result.
     */
    public void startIconPicture(Activity activity, int type, int code, boolean isCrop) {
        PictureSelectionModel model = null;
        PictureSelector selector = PictureSelector.create(activity);

        if (type == 1) { //拍照
            model = selector.openCamera(PictureMimeType.ofImage());
        } else if (type == 2) { //图片
            model = selector.openGallery(PictureMimeType.ofImage());
        } else if (type == 3) { //视频
            model = selector.openGallery(PictureMimeType.ofVideo());
        }

        // One item at most, cropped to 1:1 only when isCrop is true, and compression is off, so
        // the picked file is used as it is.
        model.maxSelectNum(1).minSelectNum(0).selectionMode(1)
                .previewImage(true).isCamera(true).imageFormat(".png")
                .isZoomAnim(true).sizeMultiplier(0.5f)
                .enableCrop(isCrop)// 是否裁剪
                .compress(false)
                .withAspectRatio(1, 1)// 裁剪比例 ,
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false

                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步false或异步true 压缩

                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框(固定)

                .forResult(code); //结果回调onActivityResult code
    }
}
