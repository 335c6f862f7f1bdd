/*
 * Runs a form for creating a job posting or editing an existing one, and sends it through
 * PublishJobPresenter only after checking the company's account status. initView fills the option
 * arrays, registers for EventBus, fills the form from a serialized position in edit mode, and asks
 * for the bid floor price. Tapping the toolbar's right text requests company info, and companyInfo
 * collects the fields and calls issuePosition on the presenter. The public methods companyInfo,
 * issuePosition, issueError, returnTime and bidingInfo receive those results. The canPublish flag
 * blocks repeat submissions until a failure path resets it or the screen finishes.
 */
package com.meldanex.jobs.company.work.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.company.entity.CompanyInfoEntity;
import com.meldanex.jobs.company.entity.MyPositionListEntity;
import com.meldanex.jobs.company.work.presenter.PublishJobPresenter;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.BidingInfoBean;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.event.PayStateEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.EditInputFilter;
import com.meldanex.jobs.util.SketchTextWatcher;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.activity.mall.MallPayActivity;
import com.meldanex.jobs.view.activity.my.IndustryClassifyActivity;
import com.meldanex.jobs.view.custom.CommonDialog;
import com.meldanex.jobs.view.widget.BottomMenuDialog;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.luck.picture.lib.entity.EventEntity;
import com.luck.picture.lib.rxbus2.RxBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布职位
 */
public class PublishJobActivity extends ToolbarBaseMvpActivity<PublishJobPresenter> {


    @BindView(R.id.select_job_cv_ll)
    LinearLayout mSelectJobCvLl;
    @BindView(R.id.ivChoose)
    ImageView ivChoose;
    @BindView(R.id.ivChooseCompete)
    ImageView ivChooseCompete;
    @BindView(R.id.llCompete)
    LinearLayout llCompete;
    @BindView(R.id.llNoCompete)
    LinearLayout llNoCompete;
    @BindView(R.id.llJobGroup)
    LinearLayout llJobGroup;
    @BindView(R.id.llCompeteGroup)
    LinearLayout llCompeteGroup;
    @BindView(R.id.tvName)
    EditText tvName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvEducation)
    TextView tvEducation;
    @BindView(R.id.edTag1)
    EditText edTag1;
    @BindView(R.id.edTag2)
    EditText edTag2;
    @BindView(R.id.edTag3)
    EditText edTag3;
    @BindView(R.id.edTag4)
    EditText edTag4;
    @BindView(R.id.tvJobWay)
    TextView tvJobWay;
    @BindView(R.id.tvNum)
    EditText tvNum;
    @BindView(R.id.tvLacation)
    TextView tvLacation;
    @BindView(R.id.tvYear)
    EditText tvYear;
    @BindView(R.id.tvWorkTime)
    EditText tvWorkTime;
    @BindView(R.id.tvMoneyStart)
    EditText tvMoneyStart;
    @BindView(R.id.tvMoneyTip)
    TextView tvMoneyTip;
    @BindView(R.id.tvMoneyEnd)
    EditText tvMoneyEnd;
    @BindView(R.id.edJobDesc)
    EditText edJobDesc;
    @BindView(R.id.edJobRequire)
    EditText edJobRequire;
    /**
     * Job type labels, indexed by code minus one: a stored type of 1 shows mTypes[0]. The code at
     * position 2 (mTypes[1]) is the one showMoneyType treats as hourly.
     */
    private String[] mTypes;
    /**
     * Education labels. They are converted to and from the stored education value by
     * CommonUtil.indexToString and stringToIndex.
     */
    private String[] mEducations;
    private String mLongitude;//经度
    private String mLatitude;//纬度

    private BottomMenuDialog mBottomMenuDialog;
    /**
     * Expiry time in epoch milliseconds, set by returnTime or parsed from an existing
     * expired_time. If neither happens it stays 0 and is sent as "0".
     */
    private long mTime;
    /**
     * Holds the industry name from an edited entity, or the keyId returned by
     * IndustryClassifyActivity. It is sent as the industry key and written back with
     * setIndustry_name.
     */
    private String mKeyId = "";
    /**
     * School or education id, taken from the edited entity or from the industry picker's "eduId"
     * result. Empty when neither supplies one.
     */
    private String mEduId = "";
    /**
     * Only set in edit mode. companyInfo overwrites its fields before submitting, and the updated
     * object goes back to the caller in the result bundle.
     */
    private MyPositionListEntity.DataBean.ListBean mPositionDetailEntity;

    /**
     * Values of the "type" intent extra. A missing extra means ISSUE_TYPE.
     */
    public static final int EDIT_TYPE = 1;
    public static final int ISSUE_TYPE = 2;
    private int mCurrType;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.big_pic)
    EditText big_pic;
    private String bid;
    /**
     * Area id from the edited entity or from CityActivity's "CityId". In issue mode it stays null
     * until a city is chosen, and it is sent as addressId.
     */
    private String cityId;
    /**
     * Minimum bid fetched by bidingInfo. While it is 0 the bid hint shows no minimum, and any bid
     * passes the floor check.
     */
    private double bidPrice=0;

    /**
     * One-based job type code, -1 until a type is loaded or chosen. It is passed to the presenter
     * as the position type.
     */
    private int index = -1;
    /**
     * Picks the salary_range format written in edit mode: "start-end" when true, "startk-endk"
     * otherwise.
     */
    boolean hourlySalary = false;


    @Override
    protected void initData() {
    }

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the keyboard opens, so the long form keeps
        // its layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_com_publish_job);
    }

    @Override
    protected void initView() {
        big_pic.setFilters(new InputFilter[]{new EditInputFilter()});
        // bidPrice is still 0 here, so this hint has no minimum. bidingInfo rebuilds it once the
        // floor arrives.
        big_pic.setHint(getString(R.string.Please_enter_the_bidding_price)+(bidPrice==0?"":(getString(R.string.lowest)+bidPrice+getString(R.string.unit))));
        // Needed for payState to receive PayStateEntity events. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mTypes = new String[]{getString(R.string.full_time), getString(R.string.part_time_job), getString(R.string.internship), getString(R.string.inchina_approve)};
        mEducations = new String[]{getString(R.string.doctor), getString(R.string.master), getString(R.string.undergraduate_course), getString(R.string.junior_college), getString(R.string.other)};
        setTitle(getString(R.string.issue_position));
        setRightTitle(getString(R.string.save));
        // The non-compete option starts selected, so no bid text is read unless the user switches.
        ivChoose.setSelected(true);
        mCurrType = getIntent().getIntExtra("type", ISSUE_TYPE);
        if (mCurrType == EDIT_TYPE) {
            // Edit mode expects a Bundle under "bundle" holding the position under "positionBean".
            // A null position shows the error state and leaves the form empty.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            mPositionDetailEntity = (MyPositionListEntity.DataBean.ListBean) bundle.getSerializable("positionBean");
            if (mPositionDetailEntity == null) {
                getLoadLayout().setLayoutState(LoadLayout.ERROR);
            } else {
                getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                initEditPage();
            }
        }

        // Fetches the floor price for every mode. The result arrives in bidingInfo.
        getPresenter().bidingInfo();
        // Each of the four tag fields gets its own watcher and a SketchLengthFilter.
        edTag1.addTextChangedListener(new SketchTextWatcher(edTag1));
        edTag1.setFilters(new InputFilter[]{new SketchTextWatcher.SketchLengthFilter()});
        edTag2.addTextChangedListener(new SketchTextWatcher(edTag2));
        edTag2.setFilters(new InputFilter[]{new SketchTextWatcher.SketchLengthFilter()});
        edTag3.addTextChangedListener(new SketchTextWatcher(edTag3));
        edTag3.setFilters(new InputFilter[]{new SketchTextWatcher.SketchLengthFilter()});
        edTag4.addTextChangedListener(new SketchTextWatcher(edTag4));
        edTag4.setFilters(new InputFilter[]{new SketchTextWatcher.SketchLengthFilter()});

    }

    /**
     * Copies the edited position into the form and into the ids and time that companyInfo later
     * submits.
     */
    private void initEditPage() {
        bid = mPositionDetailEntity.getBid();
        cityId = mPositionDetailEntity.getArea();
        tvTime.setText(CommonUtil.isNoEmpty(mPositionDetailEntity.getExpired_time()) ? mPositionDetailEntity.getExpired_time() : "");
        tvName.setText(mPositionDetailEntity.getName());
        tvEducation.setText(CommonUtil.indexToString(mPositionDetailEntity.getEducation_required(), mEducations));
        String label = mPositionDetailEntity.getLabel();
        if (CommonUtil.isNoEmpty(label)) {
            // Comma-split labels fill the tag fields in order: "a,b,c" fills tags 1 to 3. A fifth
            // or later piece also lands in tag 4, so the last piece wins.
            String[] split = label.split(",");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    edTag1.setText(split[i]);
                } else if (i == 1) {
                    edTag2.setText(split[i]);
                } else if (i == 2) {
                    edTag3.setText(split[i]);
                } else {
                    edTag4.setText(split[i]);
                }
            }
        }
        mEduId = CommonUtil.isNoEmpty(mPositionDetailEntity.getSchool_id()) ? mPositionDetailEntity.getSchool_id() : "";
        tvLanguage.setText(mPositionDetailEntity.getLanguage_required());
        tvLacation.setText(mPositionDetailEntity.getArea_name());
        tvYear.setText("" + mPositionDetailEntity.getWork_year());
        tvWorkTime.setText("" + mPositionDetailEntity.getWork_time());
        tvNum.setText("" + mPositionDetailEntity.getRecruit_number());
        // Strips "k" and splits on "-": "5k-8k" gives start 5 and end 8, and "20-30" gives 20 and
        // 30. A range with no dash leaves the end field empty.
        String[] split = mPositionDetailEntity.getSalary_range().replace("k", "").split("-");
        tvMoneyStart.setText("" + split[0]);
        tvMoneyEnd.setText(split.length > 1 ? split[1] : "");
        edJobDesc.setText("" + mPositionDetailEntity.getDuty());
        edJobRequire.setText("" + mPositionDetailEntity.getRequired());
        // Sets the salary label and hints for the stored type before index is overwritten. A type
        // of 0 or less leaves the type text blank.
        showMoneyType(mPositionDetailEntity.getType());
        index = mPositionDetailEntity.getType();
        if (index >= 1) {
            tvType.setText(mTypes[index - 1]);
        }
        tvJobWay.setText(mPositionDetailEntity.getIndustry());
        // tvJobWay shows the industry while mKeyId keeps industry_name. companyInfo writes them
        // back in the same pairing.
        mKeyId = mPositionDetailEntity.getIndustry_name();
        // Without an expiry string mTime keeps its earlier value, 0 on a fresh screen.
        if (CommonUtil.isNoEmpty(mPositionDetailEntity.getExpired_time()))
            mTime = formatDate(mPositionDetailEntity.getExpired_time());
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone into epoch milliseconds. It
     * is the inverse of transForDate1.
     */
    public static long formatDate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdr.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();

    }

    /**
     * Formats epoch milliseconds with the same pattern as formatDate, in the default time zone. A
     * null time returns "", and a zero mTime formats to the epoch start.
     */
    public static String transForDate1(Long time) {//定义转换方法
        String re_StrTime = "";
        if (time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (time != null) {
                try {
                    re_StrTime = sdf.format(time);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return re_StrTime;
    }

    @Override
    protected void initEvent() {
        // The save text does not submit directly. It asks for company info, and submission
        // continues in companyInfo once that result arrives.
        findViewById(R.id.base_toolbar_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().companyInfo();

            }
        });
        // Routes the toolbar back key through onBackPressed, so the compete-group handling applies
        // there too.
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                onBackPressed();
            }
        });
    }

    @OnClick({2131297647, 2131297695, 2131297629, 2131297646, 2131296867, 2131296850, 2131297445, 2131296769,
            2131296771, 2131297698})
    public void onViewClicked(View view) {
        // ivChoose and ivChooseCompete act as a two-way choice: selecting one clears the other.
        // companyInfo reads only ivChooseCompete.
        switch (view.getId()) {
            case R.id.ivChoose:
                ivChoose.setSelected(true);
                ivChooseCompete.setSelected(false);
                break;
            case R.id.ivChooseCompete:
                ivChoose.setSelected(false);
                ivChooseCompete.setSelected(true);
                break;
            case R.id.tvTime:
                showTimePicker();
                break;
            case R.id.tvType:
                // The same menu builder serves both pickers. Flag 1 means job type and anything
                // else means education.
                showEducationDialog(mTypes, 1);
                break;
            case R.id.tvEducation:
                showEducationDialog(mEducations, 2);
                break;
            case R.id.tvJobWay:
                Intent intentJobWay = new Intent(this, IndustryClassifyActivity.class);
                // Request code 993 is matched with result code 995 in onActivityResult.
                startActivityForResult(intentJobWay, 993);
                break;
            case R.id.tvLacation:
                Intent intentLacation = new Intent(this, CityActivity.class);
                startActivityForResult(intentLacation, ComConstant.LOCATION_REQUEST);
                break;
            default:
                break;
        }
    }

    private void showTimePicker() {
        getPresenter().timePicker(false);
    }

    /**
     * Receives the picked expiry. The stored milliseconds, not the displayed text, are what gets
     * submitted.
     */
    public void returnTime(Date date, String time) {
        mTime = date.getTime();
        tvTime.setText(time);
    }

    /**
     * Builds one menu entry per item. For type flag 1 the chosen position plus one becomes index,
     * and the salary display switches with it. Otherwise only the education text changes.
     */
    public void showEducationDialog(String[] items, int type) {
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(this);
        for (int i = 0; i < items.length; i++) {
            String item = items[i];
            // A per-iteration copy so the click listener captures that entry's position rather
            // than the loop variable.
            int finalI = i;
            builder.addMenu(items[i], new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type == 1) {
                        index = finalI + 1;
                        tvType.setText(item);
                        showMoneyType(index);
                    } else {
                        tvEducation.setText(item);
                    }
                    mBottomMenuDialog.dismiss();
                }
            });
        }
        // The field is assigned before show(), so each entry's click can dismiss it. Each call
        // replaces the previous dialog reference.
        mBottomMenuDialog = builder.create();
        mBottomMenuDialog.show();
    }

    private void showMoneyType(int index) {//兼职选用不同的工资计算单位
        // Reset first so that switching from the hourly type back to another type restores the
        // monthly label and the "k" hint.
        hourlySalary = false;
        String title = getString(R.string.Salary_month);
        String unit = getString(R.string.unit_k);
        // Type code 2, the second entry of mTypes, uses the hourly salary title and no unit hint.
        if (index == 2) {
            title = getString(R.string.Salary_hour);
            unit = "";
            hourlySalary = true;
        }
        tvMoneyTip.setText(title);
        tvMoneyStart.setHint(unit);
        tvMoneyEnd.setHint(unit);
    }


    @Override
    public void onBackPressed() {
        // While the compete group is visible, back returns to the job form and resets the title
        // and right text instead of closing the screen.
        if (llCompeteGroup.getVisibility() == View.VISIBLE) {
            llCompeteGroup.setVisibility(View.GONE);
            llJobGroup.setVisibility(View.VISIBLE);
            setTitle(getString(R.string.issue_position));
            setRightTitle(getString(R.string.next_step));
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Non-empty data is treated as an order number, and the user is sent to MallPayActivity with
     * currentBalance parsed as a double. Completion then arrives through payState. Empty data
     * means the post is complete.
     */
    public void issuePosition(NetCommonEntity netCommonEntity, String currentBalance) {
        if (CommonUtil.isNoEmpty(netCommonEntity.getData())) {
            Intent it = new Intent();
            startActivity(it.setClass(this, MallPayActivity.class).putExtra("type", 1).
                    putExtra("integral", Double.parseDouble(currentBalance)).putExtra("orderNumber", netCommonEntity.getData()));
            finish();

        } else {
            // Only edit mode returns a result: the updated position under "bundle" and "bean", as
            // the caller passed it in.
            if (mCurrType == EDIT_TYPE) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mPositionDetailEntity);
                intent.putExtra("bundle", bundle);
                setResult(Activity.RESULT_OK, intent);
            }
            // Posts the same RxBus event that payState posts, so both completion paths signal
            // listeners alike.
            RxBus.getDefault().post(new EventEntity(-10, 0));
            ToastUtil.show(getString(R.string.issue_succeed));
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Industry results also replace mEduId, so an earlier school id from the edited entity is
        // overwritten.
        if (requestCode == 993 && resultCode == 995) {
            String multiName = data.getStringExtra("multiName");
            mKeyId = data.getStringExtra("keyId");
            mEduId = data.getStringExtra("eduId");
            tvJobWay.setText(multiName);
        }
        // A city pick replaces cityId, which becomes addressId on the next submit.
        if (requestCode == ComConstant.LOCATION_REQUEST && resultCode == ComConstant.LOCATION_RESULT) {
            String CityName = data.getStringExtra("CityName");
            cityId = data.getStringExtra("CityId");
            tvLacation.setText(CityName);
        }
    }

    public boolean canPublish = true;

    /**
     * Called once per save tap. It clears canPublish before doing any work, so a second tap is
     * ignored until issueError, a failed bid check or the non-proceeding status branch sets the
     * flag back.
     */
    public void companyInfo(CompanyInfoEntity entity) {
        if (!canPublish){
            return;
        }
        canPublish = false;
        // Status stays 0 when the account object is missing. Only status 3 continues to
        // submission.
        int status = 0;
        if (entity.getData().getAccount() != null) {
            status = entity.getData().getAccount().getAuth_status();
        }

        if (status == 3) {
            String jobName = tvName.getText().toString().trim();
            String jobRequire = tvEducation.getText().toString().trim();
            String tag1 = edTag1.getText().toString().trim();
            String tag2 = edTag2.getText().toString().trim();
            String tag3 = edTag3.getText().toString().trim();
            String tag4 = edTag4.getText().toString().trim();
            // Joins non-empty tags with commas: tags "a", "", "c", "d" give "a,c,d". When tag 4 is
            // empty the result keeps a trailing comma, as in "a,b,".
            StringBuffer tag = new StringBuffer();
            if (!TextUtils.isEmpty(tag1)) {
                tag.append(tag1 + ",");
            }
            if (!TextUtils.isEmpty(tag2)) {
                tag.append(tag2 + ",");
            }
            if (!TextUtils.isEmpty(tag3)) {
                tag.append(tag3 + ",");
            }
            if (!TextUtils.isEmpty(tag4)) {
                tag.append(tag4);
            }

            String jobTypeDesc = tvType.getText().toString().trim();
            String jobKeywords = tvJobWay.getText().toString().trim();
            String language = tvLanguage.getText().toString().trim();
            String addressId = cityId;
            String exp = tvYear.getText().toString().trim();
            String days = tvWorkTime.getText().toString().trim();
            String num = tvNum.getText().toString().trim();
            String moneyStart = tvMoneyStart.getText().toString().trim();
            String moneyEnd = tvMoneyEnd.getText().toString().trim();
            String duty = edJobDesc.getText().toString().trim();
            String required = edJobRequire.getText().toString().trim();
            String  big_= "" ;
              // The bid text is read only when the compete option is selected. Otherwise an empty
              // bid is sent.
              boolean chooseCompete =  ivChooseCompete.isSelected();
              if (chooseCompete){
                  big_ = big_pic.getText().toString();
              }
            // Edit mode first writes the form back into the entity, so the result returned by
            // issuePosition reflects the submitted values. It then sends the position id.
            if (mCurrType == EDIT_TYPE) {
                mPositionDetailEntity.setName(jobName);
                mPositionDetailEntity.setExpired_time(transForDate1(mTime));
                mPositionDetailEntity.setRecruit_number(num);
                mPositionDetailEntity.setLanguage_required(language);
                mPositionDetailEntity.setArea(addressId);
                mPositionDetailEntity.setType(CommonUtil.stringToIndex(jobTypeDesc, mTypes));
                mPositionDetailEntity.setWork_year(exp);
                mPositionDetailEntity.setWork_time(days);
                mPositionDetailEntity.setEducation_required(CommonUtil.stringToIndex(jobRequire, mEducations));
                mPositionDetailEntity.setIndustry_name(mKeyId);
                mPositionDetailEntity.setIndustry(jobKeywords);
                mPositionDetailEntity.setLabel(tag.toString());
                mPositionDetailEntity.setLabel(tag.toString());
                mPositionDetailEntity.setDuty(duty);
                mPositionDetailEntity.setRequired(required);
                // Salary is stored in the format initEditPage parses: "20-30" for the hourly type,
                // "5k-8k" otherwise.
                if (hourlySalary){
                    mPositionDetailEntity.setSalary_range(moneyStart + "-" + moneyEnd);
                }else {
                    mPositionDetailEntity.setSalary_range(moneyStart + "k-" + moneyEnd+ "k");
                }

                getPresenter().issuePosition(mEduId,big_, mPositionDetailEntity.getId() + "", jobName, mTime + "", CommonUtil.stringToIndex(jobRequire, mEducations),
                        language, addressId, index, days, num, exp, mKeyId, tag.toString(), moneyStart, moneyEnd, duty, required, mLongitude, mLatitude);
            } else {


                if (chooseCompete) {
                    big_ = big_pic.getText().toString();
                    if (CommonUtil.isNoEmpty(big_)) {
                        // A bid below the floor is rejected, and canPublish is reset so the user can
                        // retry. With a floor of 50, a bid of 40 is blocked and 50 passes. An
                        // empty bid skips the check.
                        if ((bidPrice-Double.parseDouble(big_))>0){
                            ToastUtil.show(getString(R.string.The_bidding_price_cannot_be_lower_than)+bidPrice+getString(R.string.unit));
                            canPublish = true;
                            return;
                        }
                    }
                }


                // Issue mode sends an empty id. The bid, if any, has already passed the floor
                // check above.
                getPresenter().issuePosition(mEduId,big_, "", jobName, mTime + "", CommonUtil.stringToIndex(jobRequire, mEducations),
                        language, addressId, index, days, num, exp, mKeyId, tag.toString(), moneyStart, moneyEnd, duty, required, mLongitude, mLatitude);
            }
        } else {
            // Any status other than 3 reopens submission and shows the authentication prompt with
            // that status.
            canPublish = true;
            cancelAccout(status);
        }

    }

    private CommonDialog mCancelAccoutDialog;
    /**
     * 实名认证提示对话框
     *
     */
    private void cancelAccout(final int verify) {
        mCancelAccoutDialog = new CommonDialog(this, getString(R.string.Please_real_name_authentication),  getString(R.string.ensure), getString(R.string.cancel));
        mCancelAccoutDialog.setClicklistener(new CommonDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                                       int  mCurrType;
                // Mapping: 0 to 1, 1 to 6, 3 to 4, 4 to 5, and anything else to 1. companyInfo
                // calls this only for statuses other than 3.
                if (verify == 0) {
                    mCurrType = 1;
                } else if (verify == 1) {
                    mCurrType = 6;
                } else if (verify == 3) {
                    mCurrType = 4;
                } else if (verify == 4) {
                    mCurrType = 5;
                } else {
                    mCurrType = 1;
                }
                startActivity(new Intent(getContext(), AuthenticationActivity.class).putExtra("type", mCurrType));
            }

            @Override
            public void doCancel() {

            }
        });
        mCancelAccoutDialog.show();
    }

    /**
     * Runs on the main thread for any PayStateEntity, whatever its contents. It finishes the
     * screen exactly like the non-payment branch of issuePosition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payState(PayStateEntity state) {
        if (mCurrType == EDIT_TYPE) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", mPositionDetailEntity);
            intent.putExtra("bundle", bundle);
            setResult(Activity.RESULT_OK, intent);
        }
        RxBus.getDefault().post(new EventEntity(-10, 0));
        ToastUtil.show(getString(R.string.issue_succeed));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // payment events.
        EventBus.getDefault().unregister(this);

    }

    /**
     * A null data object keeps the previous floor. A floor of 50 makes the hint read the base
     * text, the "lowest" text, "50.0" and the unit, since the double is concatenated.
     */
    public void bidingInfo(BidingInfoBean netData) {
        if (netData.getData() != null) {
            bidPrice = netData.getData().getFloor_price();
            big_pic.setHint(getString(R.string.Please_enter_the_bidding_price)+(bidPrice==0?"":(getString(R.string.lowest)+bidPrice+getString(R.string.unit))));
        }
    }

    /**
     * Reopens submission after a failed request, so the next save tap is not ignored.
     */
    public void issueError() {
        canPublish = true;
    }
}
