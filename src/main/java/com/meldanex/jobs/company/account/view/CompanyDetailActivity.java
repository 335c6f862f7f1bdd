/*
 * Shows a company account's profile and lets the user edit it: the short name, introduction, up to
 * four tags, company size, industry, contact phone, logo and up to three banner images.
 * CompanyDetailPresenter loads and saves the data, and calls back into the public methods here
 * (companyInfo, companyInfoError, pushImage, changeCompanyInfo) with results. A "type" extra of 1
 * opens the screen straight in the profile-edit panel; any other value opens the summary panel
 * first. Every save goes through one presenter call that takes the whole form, so each save
 * rebuilds all fields from the current views and the banner, avatar and id fields.
 */
package com.meldanex.jobs.company.account.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.presenter.CompanyDetailPresenter;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.SketchTextWatcher;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.IndustryClassifyActivity;
import com.meldanex.jobs.view.widget.BottomMenuDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * The screen holds three panels in one layout: the summary group, the profile-edit group and the
 * phone-edit group. Visibility of llEditDesc decides whether the toolbar's confirm button saves
 * and what the back key does.
 */
public class CompanyDetailActivity extends ToolbarBaseMvpActivity<CompanyDetailPresenter> {

    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tvStatus)
    TextView mTvStatus;
    @BindView(R.id.ivAvatar)
    ImageView mIvAvatar;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvTag)
    TextView mTvTag;
    @BindView(R.id.tvCount)
    TextView mTvCount;
    @BindView(R.id.tvWay)
    TextView mTvWay;
    @BindView(R.id.llComGroup)
    LinearLayout llComGroup;
    @BindView(R.id.llDetailGroup)
    LinearLayout llDetailGroup;
    @BindView(R.id.rlCount)
    LinearLayout rlCount;
    @BindView(R.id.rlTag)
    LinearLayout rlTag;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.rlWay)
    LinearLayout rlWay;

    /**
     * Launch mode read from the intent: 1 means the screen exists only to edit the profile and
     * closes after a save or back press; -1 is used when the extra is absent.
     */
    private int type;
    /**
     * Company-size labels; the position in this array is the size code sent on save and parsed
     * from the loaded scale, so reordering entries changes the stored value.
     */
    private String[] mCompanyNum;
    /**
     * Kept so each menu item's click listener can dismiss the dialog that holds it; it is
     * reassigned every time a menu is shown.
     */
    private BottomMenuDialog mBottomMenuDialog;
    /**
     * Photo source menu; showNumberDialog compares the chosen text against these same string
     * resources to pick camera or album.
     */
    private String[] mPics;
    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        // Panning keeps the focused text field visible when the keyboard opens, without resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_com_detail);
    }

    @BindView(R.id.abbreviation_et)
    EditText abbreviation_et;
    @BindView(R.id.llComDetail)
    LinearLayout llComDetail;
    @BindView(R.id.banner_one)
    ImageView bannerOne;
    @BindView(R.id.dele_banner_one)
    ImageView deleBannerOne;
    @BindView(R.id.banner_two)
    ImageView bannerTwo;
    @BindView(R.id.dele_banner_two)
    ImageView deleBannerTwo;
    @BindView(R.id.banner_three)
    ImageView bannerThree;
    @BindView(R.id.dele_banner_three)
    ImageView deleBannerThree;
    @BindView(R.id.banner_num_tv)
    TextView bannerNumTv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.corporation_name_tv)
    TextView corporationNameTv;
    @BindView(R.id.corporation_address_tv)
    TextView corporationAddressTv;
    /**
     * URL or path of each banner slot; an empty string marks an empty slot, and the three are
     * joined with commas when the form is saved.
     */
    private String bannerOneImg = "", bannerTwoImg = "", bannerThreeImg = "";
    /**
     * Request codes passed through the picture menu, the permission request and the presenter back
     * to pushImage, so each returned image lands in the right slot; 1 is used separately for the
     * size menu.
     */
    private final int BANNER_ONE_ICON = 111, BANNER_TWO_ICON = 112, BANNER_THREE_ICON = 113,HEAD_ICON=114;
    @Override
    protected void initView() {
        // Only type 1 starts in the edit panel; both the absent extra and any other value start on
        // the summary panel.
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            showEditDesc();
        } else {
            resetView();
        }
        mCompanyNum = new String[]{getString(R.string.More_than_2000_people), getString(R.string.five_hundred_two_thousand_person),
                getString(R.string.two_hundred_five_hundred_person), getString(R.string.one_hundred_two_hundred_person),
                getString(R.string.fifty_one_hundred_person), getString(R.string.twenty_fifty_person),
                getString(R.string.twenty_people_here)};
        mPics = new String[]{getString(R.string.photograph), getString(R.string.Select_from_album), getString(R.string.cancel)};
        setRightTitle(getString(R.string.ensure));
        // Each tag field gets its own watcher and length filter, so the four tags are limited the
        // same way.
        edTag1.addTextChangedListener(new SketchTextWatcher(edTag1));
        edTag1.setFilters(new InputFilter[]{new SketchTextWatcher.SketchLengthFilter()});
        edTag2.addTextChangedListener(new SketchTextWatcher(edTag2));
        edTag2.setFilters(new InputFilter[]{new SketchTextWatcher.SketchLengthFilter()});
        edTag3.addTextChangedListener(new SketchTextWatcher(edTag3));
        edTag3.setFilters(new InputFilter[]{new SketchTextWatcher.SketchLengthFilter()});
        edTag4.addTextChangedListener(new SketchTextWatcher(edTag4));
        edTag4.setFilters(new InputFilter[]{new SketchTextWatcher.SketchLengthFilter()});
    }

    @Override
    protected void initData() {
        // The screen starts in the loading state; the listener asks the presenter for the company
        // data, which ends in companyInfo (success) or companyInfoError (error).
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().companyInfo();
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.base_toolbar_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button only acts while the profile-edit panel is showing; on the
                // summary panel a tap does nothing.
                if (llEditDesc.getVisibility() == View.VISIBLE) {
                    String abbreviation = abbreviation_et.getText().toString();
                    String strTag1 = edTag1.getText().toString().trim();
                    String strTag2 = edTag2.getText().toString().trim();
                    String strTag3 = edTag3.getText().toString().trim();
                    String strTag4 = edTag4.getText().toString().trim();
                    String comCount = mTvCount.getText().toString().trim();
                    String strComPhone = tvComName.getText().toString().trim();
                    // The short name is the only required field; the check happens before the save
                    // call, so nothing is sent when it is empty.
                    if (!CommonUtil.isNoEmpty(abbreviation)) {
                        ToastUtil.show(getString(R.string.Please_enter_the_company_name));
                        return;
                    }
                    // Non-empty tags are joined in order. For example, tags "A", "", "C", "D" give
                    // "A,C,D", and the empty second tag leaves no gap.
                    StringBuffer buffer = new StringBuffer();
                    if (!TextUtils.isEmpty(strTag1)) {
                        buffer.append(strTag1 + ",");
                    }
                    if (!TextUtils.isEmpty(strTag2)) {
                        buffer.append(strTag2 + ",");
                    }
                    if (!TextUtils.isEmpty(strTag3)) {
                        buffer.append(strTag3 + ",");
                    }
                    if (!TextUtils.isEmpty(strTag4)) {
                        buffer.append(strTag4);
                    }
                    // The size is sent as the position of the shown label in mCompanyNum, and the
                    // banners as one comma-joined string of the three slots.
                    getPresenter().changeCompanyInfo(mEduId, iconImage,abbreviation, edDesc.getText().toString().trim(), buffer.toString(),
                            CommonUtil.stringToIndex(comCount, mCompanyNum) + "", CommonUtil.jointString(",", bannerOneImg,
                                    bannerTwoImg, bannerThreeImg), mIndusId,strComPhone);
                }
            }
        });
        // The toolbar's back action goes through onBackPressed, so it follows the same panel rules
        // as the hardware back key.
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                onBackPressed();
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.rlCount, R.id.ivAvatar, R.id.rlWay, R.id.rlTag
            ,R.id.banner_one,R.id.banner_two,R.id.banner_three,R.id.dele_banner_three,R.id.dele_banner_two,R.id.dele_banner_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.rlCount:
                // Request code 1 marks the size menu; showNumberDialog treats it as a choice of
                // text rather than a picture request.
                showNumberDialog(mCompanyNum, 1, false);
                break;
            case R.id.rlTag:
                showEditDesc();
                break;
            case R.id.rlWay:
                // The industry picker answers in onActivityResult with its own result code and the
                // chosen names and ids.
                startActivityForResult(new Intent(this,IndustryClassifyActivity.class)
                        .putExtra("titleName",getString(R.string.Select_the_industry)),ComConstant.COMPANY_INFO_INDUSTRY_REQUEST);
                break;
            case R.id.ivAvatar:
                // Only the avatar asks for cropping; banner images are taken uncropped.
                showNumberDialog(mPics, HEAD_ICON, true);
                break;
            case R.id.banner_one:
                showNumberDialog(mPics, BANNER_ONE_ICON, false);
                break;
            case R.id.banner_two:
                showNumberDialog(mPics, BANNER_TWO_ICON, false);
                break;
            case R.id.banner_three:
                showNumberDialog(mPics, BANNER_THREE_ICON, false);
                break;
            // Clearing a slot only empties the local value and refreshes the slots; the server
            // sees the change on the next save.
            case R.id.dele_banner_one:
                bannerOneImg = "";
                bannerControl();
                break;
            case R.id.dele_banner_two:
                bannerTwoImg = "";
                bannerControl();
                break;
            case R.id.dele_banner_three:
                bannerThreeImg = "";
                bannerControl();
                break;
        }
    }

    /**
     * Summary mode: hides the toolbar, turns the status-bar strip white and swaps the edit panel
     * for the summary group.
     */
    private void resetView() {
        findViewById(R.id.base_toolbar_rl).setVisibility(View.GONE);
        findViewById(R.id.statu_bar_view).setBackgroundColor(Color.WHITE);
        llComGroup.setVisibility(View.VISIBLE);
        llEditDesc.setVisibility(View.GONE);
    }

    /**
     * Edit mode: shows the toolbar with the profile title and the status-bar colour, and swaps the
     * summary group for the edit panel.
     */
    private void showEditDesc() {
        setTitle(getString(R.string.Enter_company_profile_and_label));
        findViewById(R.id.base_toolbar_rl).setVisibility(View.VISIBLE);
        findViewById(R.id.statu_bar_view).setBackgroundColor(getResourceColor(R.color.status_bar));
        llComGroup.setVisibility(View.GONE);
        llEditDesc.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the contact-number panel under its own title in place of the summary and profile
     * panels.
     */
    private void showEditPhone() {
        setTitle(getString(R.string.Change_your_contact_number));
        findViewById(R.id.base_toolbar_rl).setVisibility(View.VISIBLE);
        findViewById(R.id.statu_bar_view).setBackgroundColor(getResourceColor(R.color.status_bar));
        llComGroup.setVisibility(View.GONE);
        llEditDesc.setVisibility(View.GONE);
        llEditPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In type 1 the screen closes. Otherwise back first returns from the edit panel to the
        // summary, and only a back press from the summary leaves.
        if (type == 1) {
            finish();
        } else {
            if (llEditDesc.getVisibility() == View.VISIBLE) {
                resetView();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Builds a bottom menu with one item per entry in arrays. requestCode says what the choice is
     * for: 1 for company size, or a picture slot code carried on to the picker.
     */
    public void showNumberDialog(final String[] arrays, final int requestCode,final boolean isCrop) {
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(this);
        for (int i = 0; i < arrays.length; i++) {
            final String menuText = arrays[i];
            builder.addMenu(arrays[i], new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A size choice is shown at once and saved straight away through updateInfo,
                    // without the confirm button.
                    if(requestCode == 1){
                        mTvCount.setText(menuText);
                        updateInfo();
                    }else {
                        // Any item other than photograph or album, such as cancel, only dismisses
                        // the menu.
                        if(menuText.equals(getString(R.string.photograph))){
                            rxPermissions(1,requestCode, isCrop);
                        }else if(menuText.equals(getString(R.string.Select_from_album))){
                            rxPermissions(2,requestCode, isCrop);
                        }
                    }

                    // The field is assigned before show() below, so it already refers to this
                    // dialog by the time any item can be tapped.
                    mBottomMenuDialog.dismiss();
                }
            });
        }
        mBottomMenuDialog = builder.create();
        mBottomMenuDialog.show();
    }

    @Override protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity.RESULT_OK is -1. The industry picker's 995 never enters this branch, so this
        // branch handles only picture results.
        if(resultCode == RESULT_OK){
            List<LocalMedia> mMedias = PictureSelector.obtainMultipleResult(data);
            String path = "";
            // The compressed file is preferred, then the cropped file; if neither gives a
            // non-empty path, the original file path is used.
            if (mMedias.get(0).isCompressed()) {
                path = mMedias.get(0).getCompressPath();
            } else if (mMedias.get(0).isCut()) {
                path = mMedias.get(0).getCutPath();
            }
            if (!CommonUtil.isNoEmpty(path)) {
                path = mMedias.get(0).getPath();
            }
            // The presenter uploads the file and later reports back through pushImage with the
            // same request code.
            getPresenter().pushImage(new File(path),requestCode);
        }
        // The industry picker's result carries display names and both ids, and the change is saved
        // immediately.
        if(requestCode == ComConstant.COMPANY_INFO_INDUSTRY_REQUEST&&resultCode == 995){
            String multiName=data.getStringExtra("multiName");
            mTvWay.setText(multiName);
            mIndusId=data.getStringExtra("keyId");
            mEduId = data.getStringExtra("eduId");
            updateInfo();
        }
    }

    /**
     * 编辑成功显示公司规模
     *
     * @param comNum
     */
    public void changeCompanyNum(String comNum) {
        // Shows the saved company size after an edit succeeds.
        mTvCount.setText(comNum);
    }

    /**
     * Shows a new contact phone in the summary.
     */
    public void changeCompanyPhone(String comPhone) {
        tvPhone.setText(comPhone);
    }

    /**
     * 编辑成功显示公司简称
     *
     * @param s
     */
    public void changeCompanyDesc(String s) {
        mTvName.setText(s);
        ToastUtil.show(getString(R.string.The_profile_and_labels_have_been_saved));
    }

    /**
     * 详情信息
     *
     * @param companyInfo
     */
    public void companyInfo(CompanyInfoEntity companyInfo) {
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        CompanyInfoEntity.DataBean.AccountBean account = companyInfo.getData().getAccount();
        CompanyInfoEntity.DataBean user = companyInfo.getData();
        // A missing account leaves the logo, names and ids empty rather than failing.
        GlideUtil.loadImageView(this, account == null ? "" : account.getLogo(), mIvAvatar);
        iconImage = account == null ? "" : account.getLogo();
        mTvName.setText(account == null ? "" : CommonUtil.isNoEmpty(account.getShort_name()) ? account.getShort_name() : "");
        // With no account the status is 0, which shows as unverified below and skips the
        // verified-details block.
        int auth_status = account == null ? 0 : account.getAuth_status();
        if (auth_status == 3) {
            companyNameTv.setText(account == null ? getString(R.string.full_name) : CommonUtil.isNoEmpty(account.getName()) ? getString(R.string.full_name)+account.getName() : getString(R.string.full_name));
            corporationNameTv.setText(account == null ? getString(R.string.legal_person) : CommonUtil.isNoEmpty(account.getLegalPerson()) ? getString(R.string.legal_person)+account.getLegalPerson() : getString(R.string.legal_person));
            // Status 3 can only come from a non-null account, so account is safe to use here
            // without a check.
            corporationAddressTv.setText(account.getAddress());
            tvPhone.setText(getString(R.string.contact_number_colon)+(account == null ? "" : CommonUtil.isNoEmpty(account.getPhone()) ? account.getPhone() : ""));
            tvComName.setText(account == null ? "" : CommonUtil.isNoEmpty(account.getPhone()) ? account.getPhone() : "");
        }
        String scale = account == null ? "" : account.getScale();
        // An empty scale maps to index 0; any other value must be decimal digits for
        // Integer.parseInt.
        int scaleD = CommonUtil.isNoEmpty(scale)?Integer.parseInt(scale):0;
        mTvCount.setText(account == null ? "" : CommonUtil.indexToString(scaleD, mCompanyNum));
        mTvWay.setText(account == null ? "" : CommonUtil.isNoEmpty(account.getIndustryName()) ? account.getIndustryName().replace(",","/"): "");
        // Status 1 is pending, 3 is authenticated and 4 is not certified; every other value,
        // including 0, shows unverified.
        mTvStatus.setText(getString(auth_status == 1 ? R.string.check_pending : auth_status == 3 ? R.string.authenticated : auth_status == 4 ? R.string.Not_certified : R.string.unverified));
        abbreviation_et.setText(account == null ? "":CommonUtil.isNoEmpty(account.getShort_name()) ? account.getShort_name():"");
        edDesc.setText(account == null ? "" : CommonUtil.isNoEmpty(account.getIntroduce()) ? account.getIntroduce() : "");
        mIndusId = account == null ? "" : CommonUtil.isNoEmpty(account.getIndustry_id()) ? account.getIndustry_id() : "";
        mEduId = account == null ? "" : CommonUtil.isNoEmpty(account.getSchool_id()) ? account.getSchool_id() : "";
        String tags = account == null ? "" : account.getLabel();
        if (CommonUtil.isNoEmpty(tags)) {
            // The first three tags fill the first three fields; every later tag is written into
            // the fourth field, so with "a,b,c,d,e" it ends up holding "e".
            String[] tagArray = tags.split(",");
            for (int i = 0; i < tagArray.length; i++) {
                if (i == 0) {
                    edTag1.setText(tagArray[i]);
                } else {
                    if (i == 1) {
                        edTag2.setText(tagArray[i]);
                    } else {
                        if (i == 2) {
                            edTag3.setText(tagArray[i]);
                        } else {
                            edTag4.setText(tagArray[i]);
                        }
                    }
                }
            }
        }
        String banners = account == null ? "" : account.getIntroduce_img();
        if(CommonUtil.isNoEmpty(banners)) {
            // Banners 0 and 1 fill the first two slots; index 2 and above all go to the third
            // slot, so the last one wins.
            String[] bannerS = banners.split(",");
            for (int i=0;i<bannerS.length;i++){
                if(i==0){
                    GlideUtil.loadImageView(this,bannerS[i],bannerOne);
                    bannerOneImg = bannerS[i];
                }else if(i==1){
                    GlideUtil.loadImageView(this,bannerS[i],bannerTwo);
                    bannerTwoImg = bannerS[i];
                }else{
                    GlideUtil.loadImageView(this,bannerS[i],bannerThree);
                    bannerThreeImg = bannerS[i];
                }
            }
        }else{
            // With no banners every slot is cleared, so values left from an earlier load do not
            // survive a reload.
            bannerOneImg = "";
            bannerTwoImg = "";
            bannerThreeImg = "";
        }
        bannerControl();
    }
    /**
     * Redraws all three slots from the slot fields, showing the placeholder drawable where a slot
     * is empty.
     */
    public void bannerControl(){
        if(CommonUtil.isNoEmpty(bannerOneImg)){
            GlideUtil.loadImageView(this,bannerOneImg,bannerOne);
        }else{
            GlideUtil.loadImageView(this,R.drawable.ytrz_icon,bannerOne);
        }
        if(CommonUtil.isNoEmpty(bannerTwoImg)){
            GlideUtil.loadImageView(this,bannerTwoImg,bannerTwo);
        }else{
            GlideUtil.loadImageView(this,R.drawable.ytrz_icon,bannerTwo);
        }
        if(CommonUtil.isNoEmpty(bannerThreeImg)){
            GlideUtil.loadImageView(this,bannerThreeImg,bannerThree);
        }else{
            GlideUtil.loadImageView(this,R.drawable.ytrz_icon,bannerThree);
        }
        // A delete button is shown only on a slot that holds an image.
        deleBannerThree.setVisibility(CommonUtil.isNoEmpty(bannerThreeImg)?View.VISIBLE:View.GONE);
        deleBannerTwo.setVisibility(CommonUtil.isNoEmpty(bannerTwoImg)?View.VISIBLE:View.GONE);
        deleBannerOne.setVisibility(CommonUtil.isNoEmpty(bannerOneImg)?View.VISIBLE:View.GONE);
        // The count passed to the format string is the number of filled slots; for example, slots
        // "x", "", "y" give 2.
        bannerNumTv.setText(String.format(getString(R.string.Add_new_rounds)
                ,(CommonUtil.isNoEmpty(bannerOneImg)?1:0)+(CommonUtil.isNoEmpty(bannerTwoImg)?1:0)+(CommonUtil.isNoEmpty(bannerThreeImg)?1:0)));
    }

    /**
     * 详情错误
     */
    public void companyInfoError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    /**
     * Industry id, school id and logo URL sent with every save; they come from companyInfo and are
     * then replaced by the industry picker and avatar uploads.
     */
    private String mIndusId = "",iconImage = "";
    private String mEduId = "";
    @BindView(R.id.tvComName)
    EditText tvComName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llEditPhone)
    LinearLayout llEditPhone;

    @BindView(R.id.edDesc)
    EditText edDesc;
    @BindView(R.id.edTag1)
    EditText edTag1;
    @BindView(R.id.edTag2)
    EditText edTag2;
    @BindView(R.id.edTag3)
    EditText edTag3;
    @BindView(R.id.edTag4)
    EditText edTag4;
    @BindView(R.id.llEditDesc)
    LinearLayout llEditDesc;
    /**
     * Called with the uploaded path for the slot that requestCode names; an unknown code changes
     * no field but still refreshes the banners.
     */
    public void pushImage(String path, int requestCode) {
        switch (requestCode){
            case BANNER_ONE_ICON:
                bannerOneImg = path;
                GlideUtil.loadImageView(this,bannerOneImg,bannerOne);
                break;
            case BANNER_TWO_ICON:
                bannerTwoImg = path;
                GlideUtil.loadImageView(this,bannerTwoImg,bannerTwo);
                break;
            case BANNER_THREE_ICON:
                bannerThreeImg = path;
                GlideUtil.loadImageView(this,bannerThreeImg,bannerThree);
                break;
            case HEAD_ICON:
                iconImage = path;
                GlideUtil.loadImageView(this,iconImage,mIvAvatar);
                // A new avatar is saved at once; new banners wait for the next save.
                updateInfo();
                break;
        }
        bannerControl();
    }

    /**
     * Sets the industry id used in the next save and shows its name.
     */
    public void modifyType(String indusId, String industryName) {
        mIndusId = indusId;
        mTvWay.setText(industryName);
    }

    /**
     * Shows a new logo without changing iconImage, so the next save still sends the stored value.
     */
    public void changeHead(String headUrl) {
        GlideUtil.loadImageView(this,headUrl,mIvAvatar);
    }

    /**
     * Save-success callback: a non-empty id is shown as the contact number in both the summary and
     * the edit field, and type 1 closes the screen.
     */
    public void changeCompanyInfo(String id) {
        if(CommonUtil.isNoEmpty(id)) {
            tvPhone.setText(getString(R.string.contact_number_colon)+id);
            tvComName.setText(id);
        }
        ToastUtil.show(getString(R.string.modify_successfully));
        if(type == 1){
            finish();
        }
    }
    /**
     * Sends the same form as the confirm button but skips the short-name check; the size menu,
     * industry picker and avatar upload use it to save at once.
     */
    public void updateInfo(){
        String abbreviation = abbreviation_et.getText().toString();
        String strTag1 = edTag1.getText().toString().trim();
        String strTag2 = edTag2.getText().toString().trim();
        String strTag3 = edTag3.getText().toString().trim();
        String strTag4 = edTag4.getText().toString().trim();
        String comCount = mTvCount.getText().toString().trim();
        String strComPhone = tvComName.getText().toString().trim();
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(strTag1)) {
            buffer.append(strTag1 + ",");
        }
        if (!TextUtils.isEmpty(strTag2)) {
            buffer.append(strTag2 + ",");
        }
        if (!TextUtils.isEmpty(strTag3)) {
            buffer.append(strTag3 + ",");
        }
        if (!TextUtils.isEmpty(strTag4)) {
            buffer.append(strTag4);
        }
        getPresenter().changeCompanyInfo(mEduId, iconImage,abbreviation, edDesc.getText().toString().trim(), buffer.toString(),
                CommonUtil.stringToIndex(comCount, mCompanyNum) + "", CommonUtil.jointString(",", bannerOneImg,
                        bannerTwoImg, bannerThreeImg), mIndusId,strComPhone);
    }


    /**
     * 权限查询
     */
    public void rxPermissions(final int type,final int requestCode, final boolean isCrop) {
        // Asks for storage write permission before the presenter opens the camera (type 1) or
        // album (type 2) with the slot's request code and crop flag.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override public void onSubscribe(Disposable d) {

            }

            @Override public void onNext(Boolean aBoolean) {
                // If permission is denied, nothing happens and the picker is not opened.
                if (aBoolean) {
                    getPresenter().startIconPicture(CompanyDetailActivity.this,type,requestCode, isCrop);
                }
            }

            @Override public void onError(Throwable e) {

            }

            @Override public void onComplete() {

            }
        });
    }
}
