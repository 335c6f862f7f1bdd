/*
 * Runs a company verification activity that shows one of several screens, picked by the integer
 * "type" intent extra, each held in a ViewStub and inflated on first use. The three-step company
 * flow moves forward only when the presenter calls back company(), legalPerson() and then
 * operation(). Tapping an image slot asks for storage permission, opens the picker with a request
 * code, uploads the chosen file in onActivityResult, and receives the URL in pushImg, which stores
 * it by that same code. The mCurrType field records the visible screen, and the back-key handler
 * uses it to step back or finish.
 */
package com.meldanex.jobs.company.account.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.presenter.AuthenticationPresenter;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.AccpetTypesEntity;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.work.SearchTypeAdapter;
import com.meldanex.jobs.view.custom.CommonPopupWindow;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 认证
 */
public class AuthenticationActivity extends ToolbarBaseMvpActivity<AuthenticationPresenter> implements View.OnClickListener {

    /**
     * Screen identifiers, used both as intent "type" values and as mCurrType. initView has cases
     * only for 0, 1, 4, 5 and 6; values 2 and 3 are set when the user moves forward from step one.
     */
    public static final int YINGTU_ACCEPT = 0;
    public static final int ACCEPRT_ONE = 1;
    public static final int ACCEPRT_TWO = 2;
    public static final int ACCEPRT_THERE = 3;
    public static final int ACCEPRT_PASS = 4;     // 审核通过
    public static final int ACCEPRT_NO_PASS = 5;  // 审核未通过
    public static final int ACCEPRT_ING = 6;      // 已提交审核 || 审核中
    /**
     * Picker request codes. Each code goes through rxPermissions to the picker, comes back in
     * onActivityResult, is passed to pushImage, and finally reaches pushImg, which uses it to
     * choose the URL field and preview view.
     */
    private final int YINGTU_CODE = 0;
    private final int REAL_ONE_CODE = 1;
    private final int REAL_TWO_CODE = 2;
    private final int REAL_THREE_CODE = 3;
    private final int REAL_FOUR_CODE = 4;
    private final int REAL_FIVE_CODE = 5;
    private final int REAL_SIX_CODE = 6;
    private final int REAL_SEVEN_CODE = 7;
    /**
     * Each stub can be inflated once. Inflating removes the stub from its parent, which is why the
     * show methods test getParent() to tell whether the layout already exists.
     */
    @BindView(R.id.vsAuthentication1)
    ViewStub vsAuthentication1;
    @BindView(R.id.vsAuthentication2)
    ViewStub vsAuthentication2;
    @BindView(R.id.vsAuthentication3)
    ViewStub vsAuthentication3;
    @BindView(R.id.layout_yingtu_accept_vs)
    ViewStub layoutYingtuAcceptVs;
    @BindView(R.id.layout_accept_pass_vs)
    ViewStub layoutAcceptPassVs;
    @BindView(R.id.layout_accept_no_pass_vs)
    ViewStub layoutAcceptNoPassVs;
    @BindView(R.id.layout_accept_ing_vs)
    ViewStub layoutAcceptIngVs;    // 审核中 / 已提交审核
    private TextView tvNoPassWhy;

    /**
     * These widgets stay null until their stub is inflated, so onClick guards every text read
     * against null.
     */
    private Button mAcceptConfirmBtn1, mAcceptConfirmBtn2, mAcceptConfirmBtn3, mYtSubmitBtn, mAcceptPushPicBtn;
    private EditText mTvComName, mTvComCode, mTvComPhone, mTvComOwnerName2, mTvComOwnerPhone2, mTvComOwnerEmail2, mTvComOwnerName3, mTvComOwnerPhone3, mTvComOwnerEmail3;
    private TextView mTvComAddress, mYtAcceptTypeTv;
    private int mIntentType;
    private ImageView mAcceptTypeIconSdv, mAcceptTypeIconSdv1, mSdvOwnerCard1, mSdvOwnerCard2, mSdvOwnerCard3, mSdvCard1, mSdvCard2, mSdvCard3;
    private EditText mAcceptRemakeEt;

    private RelativeLayout mYtAcceptTypeCvRl;
    private CommonPopupWindow popupWindow;
    /**
     * Verification types from accpetTypeList; selectPosition indexes into this list when the form
     * is submitted.
     */
    private List<AccpetTypesEntity.DataBean> mVerifyList;
    /**
     * -1 means no type has been picked yet, and submit is refused until the popup sets a real
     * index.
     */
    private int selectPosition = -1;
    private LinearLayout mYtCvLl;

    /**
     * Uploaded image URLs, filled by pushImg according to request code. Each stays null until its
     * slot gets an upload.
     */
    private String mOneUrl, mTwoUrl, mThreeUrl, mFourUrl, mFiveUrl, mSixUrl, mSevenUrl, mYingTuUrl;
    private Button noPassReset;
    /**
     * Coordinates returned as strings by the address screen and passed unchanged to the
     * presenter's company call.
     */
    private String mLatitude;
    private String mLongitude;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_authentication);
    }

    @Override
    protected void initView() {
        // A missing extra gives -1, which matches no case below, so no screen is inflated.
        mIntentType = getIntent().getIntExtra("type", -1);
        if (mIntentType == YINGTU_ACCEPT) {
            setTitle(getString(R.string.new_certification));
        } else {
            setTitle(getString(R.string.CompanyAuthentication));
        }
        switch (mIntentType) {
            case YINGTU_ACCEPT:
                showYingTu();
                break;
            case ACCEPRT_ONE:
                showAccMain1();
                break;
            case ACCEPRT_PASS:
                showAccPass();
                break;
            case ACCEPRT_NO_PASS:
                showAccNoPass();
                break;
            case ACCEPRT_ING:
                showAccIng();
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                // With audit status 0, back goes to accountException instead of closing the
                // activity.
                if (CommonUtil.auditStatus() == 0) {
                    CommonUtil.accountException("");
                } else {
                    // The activity finishes on any non-form screen, on step one, or on the screen
                    // it was opened with. In the step flow opened with type 1, step two (2 ≠ 1)
                    // hides its layout and shows step one again, and step three returns to step
                    // two.
                    if (mCurrType == YINGTU_ACCEPT || mCurrType == ACCEPRT_ING || mCurrType == ACCEPRT_PASS || mCurrType == ACCEPRT_NO_PASS ||
                            mCurrType == mIntentType || mCurrType == ACCEPRT_ONE) {
                        finish();
                    } else if (mCurrType == ACCEPRT_TWO) {
                        vsAuthentication2.setVisibility(View.GONE);
                        showAccMain1();
                    } else if (mCurrType == ACCEPRT_THERE) {
                        vsAuthentication3.setVisibility(View.GONE);
                        showAccMain2();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * The screen currently shown. Each show method sets it, and the back handler reads it.
     */
    private int mCurrType;

    /**
     * 审核中
     */
    public void showAccIng() {
        mCurrType = ACCEPRT_ING;
        // Inflates only on the first call; later calls leave the already inflated layout as it is.
        if (layoutAcceptIngVs.getParent() != null) {
            layoutAcceptIngVs.inflate();
        }
    }

    /**
     * 审核通过
     */
    public void showAccPass() {
        mCurrType = ACCEPRT_PASS;
        layoutAcceptPassVs.inflate();
        TextView pass_title_name = findViewById(R.id.pass_title_name);
        TextView pass_name_tv = findViewById(R.id.pass_name_tv);
        TextView pass_passport_tv = findViewById(R.id.pass_passport_tv);
        findViewById(R.id.passAgainBtn).setOnClickListener(this);
        // The fields start with an empty name and number and are filled later, when
        // companyInfo(entity) receives the account data.
        pass_title_name.setText(getString(R.string.Enterprise_certification_passed));
        pass_name_tv.setText(String.format(getString(R.string.company_name_colon), ""));
        pass_passport_tv.setText(String.format(getString(R.string.business_license_number_colon), ""));
        // The reply comes back through companyInfo(entity), which fills in the name and the masked
        // licence number.
        getPresenter().companyInfo();
    }

    /**
     * 审核不通过
     */
    public void showAccNoPass() {
        mCurrType = ACCEPRT_NO_PASS;
        layoutAcceptNoPassVs.inflate();
        noPassReset = findViewById(R.id.no_pass_again_btn);
        // Kept as a field so companyInfo can show the rejection reason; it stays null on every
        // other screen.
        tvNoPassWhy = findViewById(R.id.no_pass_why_tv);
        noPassReset.setOnClickListener(this);
        getPresenter().companyInfo();
    }

    /**
     * 公司认证
     */
    public void showAccMain1() {
        mCurrType = ACCEPRT_ONE;
        // The first visit inflates the layout and wires its views. Later visits, after going back
        // or re-verifying, only make the hidden layout visible again, so any text already typed is
        // kept.
        if (vsAuthentication1.getParent() != null) {
            vsAuthentication1.inflate();
            mTvComName = findViewById(R.id.tvComName);
            mTvComCode = findViewById(R.id.tvComCode);
            mTvComPhone = findViewById(R.id.tvComPhone);
            mTvComAddress = findViewById(R.id.tvComAddress);
            mAcceptTypeIconSdv1 = findViewById(R.id.accept_type_icon_sdv_1);
            mAcceptConfirmBtn1 = findViewById(R.id.accept_confirm_btn_1);
            mAcceptTypeIconSdv1.setOnClickListener(this);
            mAcceptConfirmBtn1.setOnClickListener(this);
            mTvComAddress.setOnClickListener(this);
        } else {
            vsAuthentication1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 公司负责人
     */
    public void showAccMain2() {
        mCurrType = ACCEPRT_TWO;
        if (vsAuthentication2.getParent() != null) {
            vsAuthentication2.inflate();
            mTvComOwnerName2 = findViewById(R.id.tvComOwnerName_2);// 负责人姓名
            mTvComOwnerPhone2 = findViewById(R.id.tvComOwnerPhone_2); // 负责人手机
            mTvComOwnerEmail2 = findViewById(R.id.tvComOwnerEmail_2);// 负责人邮箱
            mSdvOwnerCard1 = findViewById(R.id.sdvOwnerCard_1);//负责人身份证正面
            mSdvOwnerCard2 = findViewById(R.id.sdvOwnerCard_2);//负责人身份证反面
            mSdvOwnerCard3 = findViewById(R.id.sdvOwnerCard_3); // 手持号
            mAcceptConfirmBtn2 = findViewById(R.id.accept_confirm_btn_2);//提交
            mAcceptConfirmBtn2.setOnClickListener(this);
            mSdvOwnerCard1.setOnClickListener(this);
            mSdvOwnerCard2.setOnClickListener(this);
            mSdvOwnerCard3.setOnClickListener(this);
        } else {
            vsAuthentication2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 公司实际运营人
     */
    public void showAccMain3() {
        mCurrType = ACCEPRT_THERE;
        // Unlike steps one and two, this step sets VISIBLE after both a first inflate and a later
        // visit.
        if (vsAuthentication3.getParent() != null) {
            vsAuthentication3.inflate();
            mTvComOwnerName3 = findViewById(R.id.tvComOwnerName_3);// 负责人姓名
            mTvComOwnerPhone3 = findViewById(R.id.tvComOwnerPhone_3); // 负责人手机
            mTvComOwnerEmail3 = findViewById(R.id.tvComOwnerEmail_3);// 负责人邮箱
            mSdvCard1 = findViewById(R.id.sdvCard_1);   // 身份证
            mSdvCard2 = findViewById(R.id.sdvCard_2);
            mSdvCard3 = findViewById(R.id.sdvCard_3); // 手持号
            mAcceptConfirmBtn3 = findViewById(R.id.accept_confirm_btn_3);//提交
            mAcceptConfirmBtn3.setOnClickListener(this);
            mSdvCard1.setOnClickListener(this);
            mSdvCard2.setOnClickListener(this);
            mSdvCard3.setOnClickListener(this);
        }
        vsAuthentication3.setVisibility(View.VISIBLE);
    }

    /**
     * 默认引途认证
     */
    public void showYingTu() {
        mCurrType = YINGTU_ACCEPT;
        layoutYingtuAcceptVs.inflate();
        mYtAcceptTypeCvRl = findViewById(R.id.yt_accept_type_cv_rl);
        mYtAcceptTypeTv = findViewById(R.id.yt_accept_type_tv);
        mAcceptPushPicBtn = findViewById(R.id.accept_push_pic_btn);
        mAcceptTypeIconSdv = findViewById(R.id.accept_type_icon_sdv);
        mAcceptRemakeEt = findViewById(R.id.accept_remake_et);
        mYtSubmitBtn = findViewById(R.id.yt_accept_submit_btn);
        mYtSubmitBtn.setOnClickListener(this);
        mAcceptTypeIconSdv.setOnClickListener(this);
        mYtAcceptTypeCvRl.setOnClickListener(this);

        mAcceptPushPicBtn.setText(getString(R.string.Upload_business_license));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // All form values are read on every click whatever the source view. Fields from stubs that
        // were never inflated give "", so the per-button checks below work on any screen.
        String name = mTvComName == null ? "" : mTvComName.getText().toString().trim();
        String code = mTvComCode == null ? "" : mTvComCode.getText().toString().trim();
        String address = mTvComAddress == null ? "" : mTvComAddress.getText().toString().trim();
        String phone = mTvComPhone == null ? "" : mTvComPhone.getText().toString().trim();
        String name2 = mTvComOwnerName2 == null ? "" : mTvComOwnerName2.getText().toString().trim();
        String phone2 = mTvComOwnerPhone2 == null ? "" : mTvComOwnerPhone2.getText().toString().trim();
        String email2 = mTvComOwnerEmail2 == null ? "" : mTvComOwnerEmail2.getText().toString().trim();

        String name3 = mTvComOwnerName3 == null ? "" : mTvComOwnerName3.getText().toString().trim();
        String phone3 = mTvComOwnerPhone3 == null ? "" : mTvComOwnerPhone3.getText().toString().trim();
        String email3 = mTvComOwnerEmail3 == null ? "" : mTvComOwnerEmail3.getText().toString().trim();

        switch (id) {
            // Both the pass and the rejected screens restart the flow at step one.
            case R.id.passAgainBtn:
                showAccMain1();
                break;
            case R.id.yt_accept_submit_btn:
                if (selectPosition == -1) {
                    ToastUtil.show(R.string.Please_select_type);
                    return;
                }
                // The id is turned into a String by concatenation. mYingTuUrl may still be null if
                // no icon was uploaded.
                int typeId = mVerifyList.get(selectPosition).getId();
                AuthenticationPresenter presenter = getPresenter();
                presenter.addIdentifi(typeId + "", mVerifyList, mAcceptRemakeEt.getText().toString(), mYingTuUrl);
                break;
            case R.id.yt_accept_type_cv_rl:
                // The type list reply goes to accpetTypeList, which opens the dropdown under this
                // row.
                getPresenter().accpetTypeList();
                break;
            case R.id.accept_type_icon_sdv:
                // 选择图片
                rxPermissions(2, YINGTU_CODE);
                break;
            case R.id.accept_type_icon_sdv_1:
                // 营业执照选择图片
                rxPermissions(2, REAL_ONE_CODE);
                break;
            case R.id.tvComAddress:
                // The chosen address, latitude and longitude come back in onActivityResult.
                startActivityForResult(new Intent(this, CompanyAddressActivity.class), ComConstant.COMPANY_ADDRESS_REQUEST);
                break;
            case R.id.accept_confirm_btn_1:
                // Checks run in order and stop at the first missing value: name, licence number,
                // phone, address, then the uploaded licence image. Success leads to the company()
                // callback, which moves to step two.
                if (!CommonUtil.isNoEmpty(name)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_the_company_name));
                    return;
                }
                if (!CommonUtil.isNoEmpty(code)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_the_company_business_license_number));
                    return;
                }
                if (!CommonUtil.isNoEmpty(phone)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_the_company_telephone_number));
                    return;
                }
                if (!CommonUtil.isNoEmpty(address)) {
                    ToastUtil.show(getString(R.string.Please_select_the_company_address));
                    return;
                }
                if (!CommonUtil.isNoEmpty(mOneUrl)) {
                    ToastUtil.show(getString(R.string.Please_upload_your_business_license));
                    return;
                }
                getPresenter().company(name, code, mOneUrl, phone, address, mLongitude, mLatitude);
                break;
            case R.id.accept_confirm_btn_2:
                // Only the three text fields are checked; the three ID photo URLs can be sent as
                // null.
                if (!CommonUtil.isNoEmpty(name2)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_the_name_of_the_legal_person));
                    return;
                }
                if (!CommonUtil.isNoEmpty(phone2)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_the_phone_of_the_legal_person));
                    return;
                }
                if (!CommonUtil.isNoEmpty(email2)) {
                    ToastUtil.show(getString(R.string.Please_fill_in_the_email_of_the_legal_person));
                    return;
                }
                getPresenter().legalPerson(name2, phone2, email2, mTwoUrl, mThreeUrl, mFourUrl);
                break;
            case R.id.accept_confirm_btn_3:
                // Step three sends its values with no checks. Success calls operation().
                getPresenter().operation(name3, phone3, email3, mFiveUrl, mSixUrl, mSevenUrl);
                break;
            case R.id.sdvOwnerCard_1:
                rxPermissions(2, REAL_TWO_CODE);
                break;
            case R.id.sdvOwnerCard_2:
                rxPermissions(2, REAL_THREE_CODE);
                break;
            case R.id.sdvOwnerCard_3:
                rxPermissions(2, REAL_FOUR_CODE);
                break;
            case R.id.sdvCard_1:
                rxPermissions(2, REAL_FIVE_CODE);
                break;
            case R.id.sdvCard_2:
                rxPermissions(2, REAL_SIX_CODE);
                break;
            case R.id.sdvCard_3:
                rxPermissions(2, REAL_SEVEN_CODE);
                break;
            case R.id.no_pass_again_btn: // 重新认证
                showAccMain1();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is handled as a picker result, and only the first selected item is used.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = images.get(0);
            String path = "";
            // Uses the compressed path when one exists and is not empty, and otherwise falls back
            // to the original path.
            if (media.isCompressed()) {
                path = media.getCompressPath();
            }
            if (!CommonUtil.isNoEmpty(path)) {
                path = media.getPath();
            }
            AuthenticationPresenter presenter = getPresenter();
            // The request code is passed through so that pushImg, once the upload finishes, knows
            // which slot the URL belongs to.
            presenter.pushImage(new File(path), requestCode);

        }
        // This branch checks the result code, not the request code, against the address constant
        // before reading the address extras.
        if (resultCode == ComConstant.COMPANY_ADDRESS_REQUEST) {  // 请求地址
            String title = data.getStringExtra("address");
            mLatitude = data.getStringExtra("latitude");
            mLongitude = data.getStringExtra("longitude");
            mTvComAddress.setText(title);
        }
    }

    /**
     * Stores the uploaded URL in the field matching the request code and loads it into that slot's
     * preview. An unknown code does nothing.
     */
    public void pushImg(String paths, int requestCode) {
        switch (requestCode) {
            case YINGTU_CODE:   // 认证图标
                mYingTuUrl = paths;
                GlideUtil.loadImageView(this, paths, mAcceptTypeIconSdv);
                break;
            case REAL_ONE_CODE: // 营业执照
                mOneUrl = paths;
                GlideUtil.loadImageView(this, paths, mAcceptTypeIconSdv1);
                break;
            case REAL_TWO_CODE: // 负责人身份证正面
                mTwoUrl = paths;
                GlideUtil.loadImageView(this, paths, mSdvOwnerCard1);
                break;
            case REAL_THREE_CODE:// 负责人身份证反面
                mThreeUrl = paths;
                GlideUtil.loadImageView(this, paths, mSdvOwnerCard2);
                break;
            case REAL_FOUR_CODE:// 负责人手持号照片
                mFourUrl = paths;
                GlideUtil.loadImageView(this, paths, mSdvOwnerCard3);
                break;
            case REAL_FIVE_CODE:// 运营人身份证照正面
                mFiveUrl = paths;
                GlideUtil.loadImageView(this, paths, mSdvCard1);
                break;
            case REAL_SIX_CODE:// 运营人身份证照反面
                mSixUrl = paths;
                GlideUtil.loadImageView(this, paths, mSdvCard2);
                break;
            case REAL_SEVEN_CODE:// 运营人手持
                mSevenUrl = paths;
                GlideUtil.loadImageView(this, paths, mSdvCard3);
                break;
        }
    }

    /**
     * Success callback for the verification submit: a toast, then the activity closes.
     */
    public void addIdentifi() {
        ToastUtil.show(getString(R.string.Add_authentication_successful));
        finish();
    }

    /**
     * Keeps the fetched types and at once opens the selection popup under the type row.
     */
    public void accpetTypeList(AccpetTypesEntity entity) {
        mVerifyList = entity.getData();
        showAcceptList(mYtAcceptTypeCvRl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示选项
     *
     * @param anChor
     */
    private void showAcceptList(View anChor) {
        // Closes any popup still open before a new one is built, so taps on the row never stack
        // popups.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // An empty or missing list shows no popup, and selectPosition stays unchanged.
        if (CollectionUtil.isEmpty(mVerifyList)) {
            return;
        }
        final ArrayList<String> types = new ArrayList<>();
        for (AccpetTypesEntity.DataBean data : mVerifyList) {
            // The language is read from the cache for each item. When it is empty or "EN", the
            // English name is shown; otherwise the default name is shown. Short-circuit evaluation
            // skips equals when isNoEmpty is false.
            ACache acache = ACache.get(this);
            String data_latest = acache.getAsString("language");
            types.add(!CommonUtil.isNoEmpty(data_latest) || data_latest.equals("EN") ? data.getEn_name() : data.getName());
        }
        LinearLayout inflate = (LinearLayout) View.inflate(this, R.layout.layout_search_type_rv, null);
        RecyclerView rv = inflate.findViewById(R.id.work_search_rv);
        SearchTypeAdapter adapter = new SearchTypeAdapter(this, types);
        adapter.setSearchTypeClickListener(new SearchTypeAdapter.OnSearchTypeClickListener() {
            @Override
            public void onSearchTypeClick(String title, int pos) {
                // The position indexes types, which was built in the same order as mVerifyList, so
                // it matches the entity used on submit.
                selectPosition = pos;
                mYtAcceptTypeTv.setText(title);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        // Vertical scrolling is turned off so the list lays out every row inside the WRAP_CONTENT
        // popup.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(adapter);
        // The popup is as wide as the anchor row and opens as a dropdown below it.
        popupWindow = new CommonPopupWindow.Builder(this).setView(inflate).setWidthAndHeight(anChor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.AnimDown).create();
        popupWindow.showAsDropDown(anChor);
    }

    public void companyInfo(CompanyInfoEntity entity) {
        // Auth status 3 fills the pass screen texts, and status 4 shows the rejection reason.
        // These values are separate from the screen constants above.
        CompanyInfoEntity.DataBean.AccountBean account = entity.getData().getAccount();
        CompanyInfoEntity.DataBean data = entity.getData();
        if (account != null) {
            if (account.getAuth_status() == 3) {
                String name = account.getName();
                String number = account.getBusiness_license_number();
                // Numbers of 10 or more characters are masked. HideMobile needs more than 9, so
                // this check keeps it from returning "".
                if (number.length() >= 10) {
                    number = HideMobile(number);
                }
                TextView pass_title_name = findViewById(R.id.pass_title_name);
                TextView pass_name_tv = findViewById(R.id.pass_name_tv);
                TextView pass_passport_tv = findViewById(R.id.pass_passport_tv);

                pass_title_name.setText(getString(R.string.Enterprise_certification_passed));
                pass_name_tv.setText(String.format(getString(R.string.company_name_colon), name));
                pass_passport_tv.setText(String.format(getString(R.string.business_license_number_colon), number));
            }
            if (tvNoPassWhy != null && account.getAuth_status() == 4) {
                // Appending "" makes the argument a String for setText.
                tvNoPassWhy.setText(account.getReason() + "");
            }
        }
    }

    /**
     * 输入数字字符串，返回****处理后的字符串
     *
     * @param phone
     * @return
     */
    public static String HideMobile(String phone) {
        // Input that is empty or 9 characters or shorter leaves the builder empty, so the method
        // returns "".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(phone) && phone.length() > 9) {
            // Stars the 8 characters at indexes base+1 through base+8, roughly centred. For length
            // 18, base = 10/2 - 1 = 4, giving 5 kept, 8 stars, 5 kept. For length 10, base = 0,
            // giving the first char, 8 stars, the last char. For length 11, integer division also
            // gives base = 0, so the last two chars are kept.
            int base = (phone.length() - 8) / 2 - 1;// 计算*开始位置

            for (int i = 0; i < phone.length(); i++) {
                char val = phone.charAt(i);
                if (i > base && i <= base + 8) {// 判断起始
                    sb.append('*');
                } else {
                    sb.append(val);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Success of step three: step three is hidden and the review-in-progress screen is shown. With
     * audit status 0, the company main screen opens, the status is set to 1, and this activity
     * finishes.
     */
    public void operation() {
        vsAuthentication3.setVisibility(View.GONE);
        showAccIng();
        ToastUtil.show(getString(R.string.AuthenticationOk));
        if (CommonUtil.auditStatus() == 0) {
            Intent intent = new Intent(this, CompanyMainActivity.class);
            startActivity(intent);
            CommonUtil.setAuditStatus(1);
            finish();
        }
    }

    /**
     * Success of step one hides its layout and moves to step two.
     */
    public void company() {
        vsAuthentication1.setVisibility(View.GONE);
        showAccMain2();
    }

    /**
     * Success of step two hides its layout and moves to step three.
     */
    public void legalPerson() {
        vsAuthentication2.setVisibility(View.GONE);
        showAccMain3();
    }

    /**
     * 动态获取权限
     *
     * @param type        选择图片的类型
     * @param requestCode 请求的类型
     */
    public void rxPermissions(int type, int requestCode) {
        // Asks for external storage write permission and opens the picker only if it is granted. A
        // denial or an error does nothing, so the image slot stays unchanged.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    AuthenticationPresenter presenter = getPresenter();
                    // The picker's result returns to onActivityResult under the given request
                    // code.
                    presenter.startIconPicture(AuthenticationActivity.this, type, requestCode);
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

    public void addRealIdentifi() {
    }

}
