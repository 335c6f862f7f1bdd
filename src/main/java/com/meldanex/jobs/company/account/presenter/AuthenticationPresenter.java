/*
 * Loads and submits the data behind the company verification screens and hands each result to
 * AuthenticationActivity. Each request method builds a string map of form fields and passes it to
 * the MyModel instance with an HttpObserver and the view's lifecycle subject. On success the
 * observer calls the matching method on the view. On failure it either shows the server message as
 * a toast or does nothing. Image work happens in two steps: startIconPicture opens the camera or
 * gallery for a result code, and pushImage uploads the picked file. The view must be attached when
 * a request starts, because its lifecycle subject is read at call time.
 */
package com.meldanex.jobs.company.account.presenter;

import android.app.Activity;
import android.util.ArrayMap;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.company.account.model.MyModel;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.entity.AccpetTypesEntity;
import com.meldanex.jobs.entity.BaseEntity;
import com.meldanex.jobs.entity.FileEntity;
import com.meldanex.jobs.entity.ImgEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.List;
import java.util.Map;

public class AuthenticationPresenter extends BasePresenter<AuthenticationActivity> {

    /**
     * Obtained once from MyModel.getInstance(); every network call in this class goes through it.
     */
    private MyModel mMyModel = MyModel.getInstance();

    /**
     * 认证企业
     */
    public void company(String name, String licenseNumber, String licenseImg, String phone, String address, String longitude, String latitude) {
        // Every field is trimmed before it is sent, so a null argument throws NullPointerException
        // before any request is made.
        Map<String, String> map = new ArrayMap<>();

        map.put("name", name.trim());
        map.put("licenseNumber", licenseNumber.trim());
        map.put("licenseImg", licenseImg.trim());
        map.put("phone", phone.trim());
        map.put("address", address.trim());
        map.put("longitude", longitude.trim());
        map.put("latitude", latitude.trim());

        mMyModel.company(map, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int code, String msg, BaseEntity baseEntity) {
                // The response can arrive after the screen is gone, so the view is checked again
                // before it is notified.
                if (null != getView())
                    getView().company();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the view gets no callback; the user sees only the server's message.
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 法人验证
     */
    public void legalPerson(String name, String phone, String email, String frontPhoto, String reversePhoto, String groupPhoto) {
        // Only the three text fields are trimmed; the photo values are joined with "" so that a
        // null photo is sent as the text "null" instead of throwing.
        Map map = new ArrayMap<>();

        map.put("name", name.trim());
        map.put("phone", phone.trim());
        map.put("email", email.trim());
        map.put("frontPhoto", frontPhoto + "");
        map.put("reversePhoto", reversePhoto + "");
        map.put("groupPhoto", groupPhoto + "");

        mMyModel.legalPerson(map, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int code, String msg, BaseEntity baseEntity) {
                if (null != getView())
                    getView().legalPerson();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * 经办人验证
     */
    public void operation(String name, String phone, String email, String frontPhoto, String reversePhoto, String groupPhoto) {
        Map<String, String> map = new ArrayMap<>();

        map.put("name", name.trim());
        map.put("email", email.trim());
        // A null phone is stored as a null value rather than throwing, unlike name and email.
        map.put("phone", phone != null ? phone.trim() : null);
        // Each photo key is added only when its value is non-empty, so missing photos are left out
        // of the request instead of being sent as blanks.
        if (CommonUtil.isNoEmpty(frontPhoto))
            map.put("frontPhoto", frontPhoto.trim());
        if (CommonUtil.isNoEmpty(reversePhoto))
            map.put("reversePhoto", reversePhoto.trim());
        if (CommonUtil.isNoEmpty(groupPhoto))
            map.put("groupPhoto", groupPhoto.trim());

        mMyModel.operation(map, new HttpObserver<BaseEntity>() {
            @Override
            public void onNext(int code, String msg, BaseEntity baseEntity) {
                if (null != getView())
                    getView().operation();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * Checks the inputs, turns the chosen type name into its id and submits a certificate; failing
     * a check shows a toast and sends nothing.
     */
    public void addIdentifi(String typeName, List<AccpetTypesEntity.DataBean> mSelectTypes, String contents, String imgUrl) {
        Map<String, String> map = new ArrayMap<>();

        if (!CommonUtil.isNoEmpty(typeName)) {
            ToastUtil.show(R.string.Please_select_type);
            return;
        }

        // replace the selected type name with its id
        for (AccpetTypesEntity.DataBean type : mSelectTypes) {
            // The first entry whose name equals typeName wins: "Type A" on an entry with id 7
            // becomes "7". If nothing matches, the name itself is sent unchanged.
            if (typeName.equals(type.getName())) {
                typeName = type.getId() + "";
                break;
            }
        }

        // The image is checked only after the type lookup, so a missing type is reported before a
        // missing image.
        if (!CommonUtil.isNoEmpty(imgUrl)) {
            ToastUtil.show(getView().getString(R.string.Please_upload_pictures));
            return;
        }

        // typeName now holds the id string found by the loop above.
        map.put("inChinaCertificateId", typeName);
        map.put("imageUrl", imgUrl);
        map.put("remark", contents);
        mMyModel.addAuthentica(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if (null != getView())
                    getView().addIdentifi();
            }

            // Failures are ignored: no toast and no view callback.
            @Override
            public void onError(int code, String msg) {
            }
        }, getView().getLifeSubject());
    }

    /**
     * Unlike the other methods, the values are put into the map as given, with no trimming and no
     * emptiness check; the keys are in snake_case.
     */
    public void addRealIdentifi(String img, String name, String num, String contactAddress, String contactPhone,
                                String legalPerson, String legalPersonPhone, String legalPersonEmail, String legalPersonImgs,
                                String businessPerson, String businessPersonPhone, String businessPersonEmail, String businessPersonImgs, String longitude, String latitude) {
        Map<String, String> map = new ArrayMap<>();

        map.put("img", img);
        map.put("name", name);
        map.put("num", num);
        map.put("contact_phone", contactPhone);
        map.put("legal_person", legalPerson);
        map.put("legal_person_phone", legalPersonPhone);
        map.put("legal_person_email", legalPersonEmail);
        map.put("legal_person_imgs", legalPersonImgs);
        map.put("business_person", businessPerson);
        map.put("business_person_phone", businessPersonPhone);
        map.put("business_person_email", businessPersonEmail);
        map.put("business_person_imgs", businessPersonImgs);
        map.put("contact_address", contactAddress);
        map.put("longitude", longitude);
        map.put("latitude", latitude);

        mMyModel.realNameVerify(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if (null != getView())
                    getView().addRealIdentifi();
            }

            // Failures are ignored, so the view is notified only on success.
            @Override
            public void onError(int code, String msg) {
            }
        }, getView().getLifeSubject());
    }

    /**
     * 上传图片
     */
    public void pushImage(File file, int type) {
        // Uploads the file under the form field "img"; type is not sent but is handed back with
        // the returned data so the view knows which image slot the upload fills.
        mMyModel.pushFile(new FileEntity("img", file),
                new HttpObserver<ImgEntity>() {
                    @Override
                    public void onNext(int code, String msg, ImgEntity imgEntity) {
                        getView().pushImg(imgEntity.getData(), type);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                }, getView().getLifeSubject());
    }


    /**
     * 认证类型
     */
    public void accpetTypeList() {
        // This request takes no parameters, so the map stays empty.
        ArrayMap<String, String> map = new ArrayMap<>();
        mMyModel.accpetTypeList(map, new HttpObserver<AccpetTypesEntity>() {
            @Override
            public void onNext(int code, String msg, AccpetTypesEntity accpetTypesEntity) {
                if (null != getView())
                    getView().accpetTypeList(accpetTypesEntity);
            }

            // The type list is not delivered on failure; only the toast appears.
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

            // Failures leave the view without a companyInfo callback.
            @Override
            public void onError(int code, String msg) {
            }
        }, getView().getLifeSubject());
    }


    /**
     * type picks the source (1 takes a camera photo, 2 picks images from the gallery, 3 picks
     * videos from the gallery); code is the request code the picker's result returns with.
     */
    public void startIconPicture(Activity activity, int type, int code) {
        PictureSelectionModel model = null;
        PictureSelector selector = PictureSelector.create(activity);

        if (type == 1) { //拍照
            model = selector.openCamera(PictureMimeType.ofImage());
        } else if (type == 2) { //图片
            model = selector.openGallery(PictureMimeType.ofImage());
        } else if (type == 3) { //视频
            model = selector.openGallery(PictureMimeType.ofVideo());
        }

        // Allows a single item with at most one selection, saves camera shots under "/CustomPath",
        // and compresses images, leaving those under 100 KB as they are; cropping is switched off.
        model.maxSelectNum(1).minSelectNum(0).selectionMode(1)
                .previewImage(true).isCamera(true).imageFormat(".png")
                .isZoomAnim(true).sizeMultiplier(0.5f).setOutputCameraPath("/CustomPath")
                .enableCrop(false)// 是否裁剪
                .compress(true)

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
