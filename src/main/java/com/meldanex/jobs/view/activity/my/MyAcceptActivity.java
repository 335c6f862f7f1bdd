/*
 * Runs two verification flows, chosen by the "Type" intent extra. Type 1 shows a form where the
 * user picks a verification type from a popup, uploads one picture and submits. Any other type
 * shows the real-name form and fetches the account, whose audit status decides whether a pass,
 * fail or in-review card replaces it. Those cards sit in ViewStubs that are inflated on first use,
 * and the views inside them are looked up only then. Each picture goes through a storage
 * permission request, the picker, onActivityResult and an upload, and the uploaded URL comes back
 * to pushImg under the same request code that started the pick.
 */
package com.meldanex.jobs.view.activity.my;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.AccpetTypesEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.UserEntity;
import com.meldanex.jobs.presenter.my.MyAcceptPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.work.SearchTypeAdapter;
import com.meldanex.jobs.view.custom.CommonPopupWindow;
import com.meldanex.jobs.view.custom.DEditText;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyAcceptActivity extends ToolbarBaseMvpActivity<MyAcceptPresenter> implements View.OnClickListener {

    /**
     * 引图认证
     */
    public static final int YINGTU_ACCEPT = 1;
    /**
     * 实名认证
     */
    public static final int ACCEPRT_MAIN = 2;

    //未通过
    public static final int ACCEPRT_NO_PASS = 4;
    //通过
    public static final int ACCEPRT_PASS = 3;
    //审核中
    public static final int ACCEPRT_ING = 5;

    /**
     * Each stub holds one card. A ViewStub leaves its parent once inflated, so getParent()
     * returning null tells the show* methods it has already been inflated.
     */
    @BindView(R.id.layout_yingtu_accept_vs)
    ViewStub mLayoutYingtuAcceptVs;
    @BindView(R.id.layout_accept_pass_vs)
    ViewStub mLayoutAcceptPassVs;
    @BindView(R.id.layout_accept_no_pass_vs)
    ViewStub mLayoutAcceptNoPassVs;
    @BindView(R.id.layout_accept_ing_vs)
    ViewStub mLayoutAcceptIngVs;

    /**
     * These and the other plain fields for card views stay null until the matching show* method
     * has inflated their stub.
     */
    private TextView mPassNameTv;
    private TextView mPassPassportTv;

    private Button mYtSubmitBtn;
    private RelativeLayout mYtAcceptTypeCvRl;
    private TextView mYtAcceptTypeTv;

    private Button mNoPassAgainBtn;
    private TextView mNoPassWhyTv;

    private Button passAgainBtn;

    @BindView(R.id.accept_passport_mess_icon_sdv)
    ImageView mAcceptPassportMessIconSdv;

    private ImageView mAcceptTypeIconSdv;

    private EditText mAcceptRemakeEt;

    private Button mAcceptPushPicBtn;

    private LinearLayout mYtCvLl,mAcceptIngCvLl,mNoPassCvLl;
    @BindView(R.id.accept_real_cv_rl)
    RelativeLayout mAcceptRealCvRl;
    private ScrollView cvPass;

    /**
     * Filled by accpetTypeList and indexed by selectPosition, which the popup sets.
     */
    private List<AccpetTypesEntity.DataBean> mAccpetTypeList;

    /**
     * Server URL of the uploaded verification picture, set in pushImg; it stays null until an
     * upload has come back.
     */
    private String mYtAcceptImg;
    private CommonPopupWindow popupWindow;

    /**
     * Each request code marks one picture slot. The same code is passed on as the upload flag, so
     * pushImg can tell which field and preview receive the URL.
     */
    private final int REQUEST_CODE_YT_PIC = 111;
    private final int REQUEST_CODE_INFO_PIC = 222;
    private final int REQUEST_CODE_VISA_PIC = 333;
    @BindView(R.id.ivMan)
    ImageView ivMan;
    @BindView(R.id.ivWoman)
    ImageView ivWoman;
    @BindView(R.id.llMan)
    LinearLayout llMan;
    @BindView(R.id.llWoman)
    LinearLayout llWoman;
    @BindView(R.id.accept_real_name_et)
    DEditText mAcceptRealNameEt;
    @BindView(R.id.accept_passport_birthday_et)
    TextView acceptPassportBirthdayEt;
    @BindView(R.id.accept_passport_num_et)
    DEditText mAcceptPassportNumEt;
    @BindView(R.id.accept_real_phone_et)
    DEditText acceptRealPhoneEt;
    @BindView(R.id.accept_real_email_et)
    DEditText acceptRealEmailEt;
    @BindView(R.id.accept_passport_icon_sdv)
    ImageView mAcceptPassportIconSdv;
    @BindView(R.id.accept_confirm_btn)
    Button mAcceptConfirmBtn;

    /**
     * The birthday as epoch milliseconds in string form, set by returnTime and sent with the
     * real-name form.
     */
    private String mTime;

    /**
     * URLs of the two passport pictures, set in pushImg and sent on submit; null if that picture
     * was never uploaded.
     */
    private String mVisaInfoImg, mVisaImg;
    /**
     * The account id from userInfo; it stays "" when the account is missing and is sent with the
     * real-name form.
     */
    private String mId = "";

    /**
     * Marks that no verification type has been picked yet; ytAccpetPic refuses to submit while
     * selectPosition still holds it.
     */
    private static final int ACCEPT_FLAGE = - 1;

    private int selectPosition = ACCEPT_FLAGE;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accept);
    }

    @Override
    protected void initView() {
        // With no "Type" extra the default is ACCEPRT_MAIN, so the real-name flow is shown.
        int accpetType = getIntent().getIntExtra("Type", ACCEPRT_MAIN);
        boolean isShow = getIntent().getBooleanExtra("isShow", false);
        if (accpetType == YINGTU_ACCEPT) {
            setTitle(getString(R.string.new_certification));
        } else {
            setTitle(getString(R.string.real_name_authentication));
        }

        if (accpetType == YINGTU_ACCEPT) {
            showYingTu();
        } else {
            showAccMain();
            // The load layout is set to SUCCESS, the listener that fetches user info is attached,
            // and only then is the state moved to LOADING.
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
            getLoadLayout().setOnLoadListener(new OnLoadListener() {
                @Override
                public void onLoad() {
                    getPresenter().userInfo();
                }
            }).setLayoutState(LoadLayout.LOADING);
        }

        // When "isShow" is true, a skip action opens MainActivity and closes this screen without
        // verifying.
        if (isShow) {
            setRightTitle(getString(R.string.skip)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MyAcceptActivity.this, MainActivity.class));
                    finish();
                }
            });
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // Both gender icons start unselected, so the confirm button needs an explicit choice.
        ivWoman.setSelected(false);
        ivMan.setSelected(false);
    }

    public void showYingTu() {
        // Inflating a ViewStub a second time throws, so the views are looked up and wired only on
        // the first call.
        if (mLayoutYingtuAcceptVs.getParent() != null) {
            mLayoutYingtuAcceptVs.inflate();
            mYtCvLl = findViewById(R.id.yt_cv_ll);
            mYtAcceptTypeCvRl = findViewById(R.id.yt_accept_type_cv_rl);
            mYtAcceptTypeTv = findViewById(R.id.yt_accept_type_tv);
            mAcceptPushPicBtn = findViewById(R.id.accept_push_pic_btn);
            mAcceptTypeIconSdv = findViewById(R.id.accept_type_icon_sdv);
            mAcceptRemakeEt = findViewById(R.id.accept_remake_et);
            mYtSubmitBtn = findViewById(R.id.yt_accept_submit_btn);

            mYtSubmitBtn.setOnClickListener(this);
            mAcceptTypeIconSdv.setOnClickListener(this);
            mYtAcceptTypeCvRl.setOnClickListener(this);
            mAcceptPushPicBtn.setOnClickListener(this);
        }
    }

    public void showAccMain() {
        // The no-pass card exists only after showAccNoPass has run, hence the null check. The pass
        // card is not touched here, which is why the passAgainBtn handler hides it before calling
        // this.
        if (mNoPassCvLl != null) mNoPassCvLl.setVisibility(View.GONE);
        mAcceptRealCvRl.setVisibility(View.VISIBLE);

    }

    public void showAccPass(String realName, String passportNum) {

        if (mLayoutAcceptPassVs.getParent() != null) {
            mLayoutAcceptPassVs.inflate();
            cvPass = findViewById(R.id.cvPass);
            mPassNameTv = findViewById(R.id.pass_name_tv);
            mPassPassportTv = findViewById(R.id.pass_passport_tv);
            passAgainBtn = findViewById(R.id.passAgainBtn);
        }
        // This runs on every call; after the first inflation the fields already hold the card's
        // views.
        passAgainBtn.setOnClickListener(this);
        // A null or empty name or passport number is shown as an empty string in the formatted
        // text.
        mPassNameTv.setText(String.format(getString(R.string.real_name), CommonUtil.isNoEmpty(realName) ? realName : ""));
        mPassPassportTv.setText(String.format(getString(R.string.Passport_No), CommonUtil.isNoEmpty(passportNum) ? passportNum : ""));
        mAcceptRealCvRl.setVisibility(View.GONE);
        cvPass.setVisibility(View.VISIBLE);


    }

    /**
     * The card becomes visible through inflation, and showAccMain hides it again when the user
     * retries.
     */
    public void showAccNoPass(String reason) {
        if (mLayoutAcceptNoPassVs.getParent() != null) {
            mLayoutAcceptNoPassVs.inflate();
            mNoPassCvLl = findViewById(R.id.no_pass_cv_ll);
            mNoPassWhyTv = findViewById(R.id.no_pass_why_tv);
            mNoPassAgainBtn = findViewById(R.id.no_pass_again_btn);
            mNoPassAgainBtn.setOnClickListener(this);
        }
        mNoPassWhyTv.setText(reason);
        mAcceptRealCvRl.setVisibility(View.GONE);

    }

    public void showAccIng() {
        if (mLayoutAcceptIngVs.getParent() != null) {
            mLayoutAcceptIngVs.inflate();
            mAcceptIngCvLl = findViewById(R.id.accept_ing_cv_ll);
        }
        mAcceptIngCvLl.setVisibility(View.VISIBLE);
        mAcceptRealCvRl.setVisibility(View.GONE);
    }

    @OnClick({R.id.accept_confirm_btn, R.id.accept_passport_birthday_et, R.id.accept_passport_mess_icon_sdv,
            R.id.accept_passport_icon_sdv, R.id.llWoman, R.id.llMan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accept_confirm_btn:
                // The form is not sent until one of the two gender icons is selected.
                if(!(ivMan.isSelected() || ivWoman.isSelected())) {
                    ToastUtil.show(getString(R.string.choose_sex));
                    return;
                }
                // Gender is sent as "1" for man and "0" for woman, and the birthday as the
                // millisecond string from returnTime.
                getPresenter().realNameAccept(mId,
                        acceptRealPhoneEt.getText().toString(),
                        acceptRealEmailEt.getText().toString(),
                        mAcceptRealNameEt.getText().toString(),
                        ivMan.isSelected() ? "1" : "0",
                        mAcceptPassportNumEt.getText().toString(),
                        mVisaInfoImg,
                        mVisaImg,
                        mTime + "");
                break;
            case R.id.accept_passport_birthday_et:
                showTimePicker();
                break;
            case R.id.accept_passport_mess_icon_sdv:
                // Both passport pictures use picker mode 2; only the request code tells the two
                // slots apart.
                rxPermissions(2, REQUEST_CODE_INFO_PIC);
                break;
            case R.id.accept_passport_icon_sdv:
                rxPermissions(2, REQUEST_CODE_VISA_PIC);
                break;
            case R.id.llMan:
                // The two icons work as a radio pair: selecting one clears the other.
                ivWoman.setSelected(false);
                ivMan.setSelected(true);
                break;
            case R.id.llWoman:
                ivWoman.setSelected(true);
                ivMan.setSelected(false);
                break;
        }
    }

    private void showTimePicker() {
        getPresenter().timePicker(false);
    }

    public void returnTime(Date date, String currentTime) {
        // Example: a Date at 1000 ms after the epoch gives mTime "1000", while the formatted text
        // is only displayed.
        mTime = date.getTime() + "";
        acceptPassportBirthdayEt.setText(currentTime);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns with another result code, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 有压缩路径时优先使用压缩路径，否则使用原图路径
            String imagePath = "";

            // Only the first picked item is used.
            LocalMedia localMedia = selectList.get(0);
            if (localMedia.isCompressed()) {
                imagePath = localMedia.getCompressPath();
            }
            // The original path is used when the picture was not compressed or its compressed path
            // is empty.
            if (!CommonUtil.isNoEmpty(imagePath)) {
                imagePath = localMedia.getPath();
            }


            // Each known code uploads under that same code; any other request code is ignored.
            switch (requestCode) {
                case REQUEST_CODE_YT_PIC:
                    getPresenter().pushImage(new File(imagePath), REQUEST_CODE_YT_PIC);
                    break;
                case REQUEST_CODE_INFO_PIC:
                    getPresenter().pushImage(new File(imagePath), REQUEST_CODE_INFO_PIC);
                    break;
                case REQUEST_CODE_VISA_PIC:
                    getPresenter().pushImage(new File(imagePath), REQUEST_CODE_VISA_PIC);
                    break;
            }

        }

    }

    private void ytAccpetPic() {
        // The submit is refused until the popup has set a type.
        if (selectPosition == ACCEPT_FLAGE) {
            ToastUtil.show(R.string.Please_select_type);
            return;
        }
        // The type's id is sent, not its position in the list.
        int syslabelid = mAccpetTypeList.get(selectPosition).getId();
        getPresenter().ytAccpet(syslabelid + "", mAccpetTypeList, mAcceptRemakeEt.getText().toString(), mYtAcceptImg);
    }

    public void ytAccpet(int code, String message, NetCommonEntity entity) {
        // The picker's cache directory is cleared once the submission has succeeded, and then the
        // screen closes.
        PictureFileUtils.deleteCacheDirFile(this);
        ToastUtil.show(getString(R.string.Add_authentication_successful));
        finish();
    }

    public void realNameAccept() {
        PictureFileUtils.deleteCacheDirFile(this);
        // After a real-name submission the form is replaced by the in-review card.
        showAccIng();
    }

    public void acceptInfo() {

    }

    public void accpetTypeList(AccpetTypesEntity entity) {
        mAccpetTypeList = entity.getData();
        // The popup is anchored to the type row and only opens once the list has arrived.
        showAcceptList(mYtAcceptTypeCvRl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The type list is fetched again on every tap of the row, and accpetTypeList opens the
            // popup with it.
            case R.id.yt_accept_type_cv_rl:
                getPresenter().accpetTypeList();
                break;
            case R.id.yt_accept_submit_btn:
                ytAccpetPic();
                break;
            case R.id.accept_type_icon_sdv:
                rxPermissions(2, REQUEST_CODE_YT_PIC);
                break;
            case R.id.no_pass_again_btn:
                showAccMain();
                break;
            case R.id.passAgainBtn:
                // showAccMain does not hide the pass card, so it is hidden here first.
                cvPass.setVisibility(View.GONE);
                showAccMain();
                break;
        }
    }

    /**
     * flage is the request code used for the pick. Example: REQUEST_CODE_INFO_PIC (222) stores the
     * URL in mVisaInfoImg and loads it into the passport message image. Any other value is
     * ignored.
     */
    public void pushImg(String imageUrl, int flage) {
        switch (flage) {
            case REQUEST_CODE_YT_PIC:
                mYtAcceptImg = imageUrl;
                GlideUtil.loadImageView(this, imageUrl, mAcceptTypeIconSdv);
                break;
            case REQUEST_CODE_INFO_PIC:
                mVisaInfoImg = imageUrl;
                GlideUtil.loadImageView(this, imageUrl, mAcceptPassportMessIconSdv);
                break;
            case REQUEST_CODE_VISA_PIC:
                mVisaImg = imageUrl;
                GlideUtil.loadImageView(this, imageUrl, mAcceptPassportIconSdv);
                break;

        }

    }

    public void pushImgError(int code, String message) {
        ToastUtil.show(message);

    }


    public void userInfo(UserEntity entity) {
        showAccMain();
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        // A null account skips the id and goes to the branch that stores audit status 0.
        UserEntity.DataBean.AccountBean data = entity.getData().getAccount();
        if (data != null) {
            mId = data.getId()+"";
        }
        // Status 3 shows the pass card, 1 the in-review card and 4 the no-pass card. Any other
        // nonzero status is stored, but the real-name form stays shown.
        if (data != null && data.getAudit_status() != 0) {
            CommonUtil.setAuditStatus(data.getAudit_status());
            if (data.getAudit_status() == ACCEPRT_PASS) {
                showAccPass(data.getName(), data.getId_number());
            } else if (data.getAudit_status() == 1) {
                showAccIng();
            } else if (data.getAudit_status() == ACCEPRT_NO_PASS) {
                showAccNoPass(data.getReason());
            }

        } else {
            // A missing account and status 0 are both stored as 0, meaning not yet verified.
            CommonUtil.setAuditStatus(0);
        }
    }


    public void userInfoError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    private void showAcceptList(View anchor) {
        // Any open popup is closed before a new one is built, so repeated taps do not stack
        // windows.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // With a null or empty type list no popup is shown, though an open one has already been
        // closed.
        if (CollectionUtil.isEmpty(mAccpetTypeList)) return;
        ArrayList<String> dataList = new ArrayList<>();

        for (AccpetTypesEntity.DataBean type : mAccpetTypeList) {
            // A missing or empty language, or "EN", shows each type's English name; any other
            // stored language shows its plain name.
            String language = ACache.get(this).getAsString("language");
            dataList.add(!CommonUtil.isNoEmpty(language) || language.equals("EN") ? type.getEn_name() : type.getName());
        }

        View view = View.inflate(this, R.layout.layout_search_type_rv, null);
        RecyclerView accpetTypeRv = view.findViewById(R.id.work_search_rv);

        SearchTypeAdapter adapter = new SearchTypeAdapter(this, dataList);
        adapter.setSearchTypeClickListener(new SearchTypeAdapter.OnSearchTypeClickListener() {
            @Override
            public void onSearchTypeClick(String selectType, int position) {
                // The position refers to mAccpetTypeList, because dataList is built from it in the
                // same order.
                selectPosition = position;
                mYtAcceptTypeTv.setText(selectType);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        // Scrolling is turned off, so the list inside the popup does not scroll by itself.
        accpetTypeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        accpetTypeRv.setAdapter(adapter);

        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(view)
                .setWidthAndHeight(anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .create();

        popupWindow.showAsDropDown(anchor);

    }

    public void rxPermissions(int mode, int requestCode) {
        RxPermissions rxPermission = new RxPermissions(this);
        // Only a granted permission opens the picker with the given mode and request code; a
        // denial or an error does nothing.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    getPresenter().startIconPicture(MyAcceptActivity.this, mode, requestCode);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
