/*
 * Edits the job-expectation section of a resume that is cached in ACache under "edit_resume".
 * initData fills the form from that cached entity, and the industry and city picker screens send
 * their choices back through onActivityResult. The next/save button checks the fields and passes
 * them to the presenter's editeExpectWork. The editeExpectWork(NetCommonEntity) callback then
 * either writes the form back to the cache and opens EditCertificateActivity, or finishes the
 * screen. The preview button copies the form into the cached entity and opens
 * PreviewResumeActivity, and hourlySalary, set by setMoney, decides the shape of the salary string
 * in both paths.
 */
package com.meldanex.jobs.view.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.CityByNameBean;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.presenter.my.EditeExpectWorkPresenter;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.activity.work.PreviewResumeActivity;
import com.meldanex.jobs.view.custom.DEditText;
import com.meldanex.jobs.view.widget.BottomMenuDialog;

/**
 * 求职信息
 */
public class EditeExpectWorkActivity extends ToolbarBaseMvpActivity<EditeExpectWorkPresenter> {

    @BindView(R.id.expected_position_et)
    DEditText mExpectedPositionEt;
    @BindView(R.id.expected_type_tv)
    TextView mExpectedTypeTv;
    @BindView(R.id.edit_live_tv)
    TextView mEditLiveTv;
    @BindView(R.id.week_rb)
    RadioButton mWeekRb;
    @BindView(R.id.this_month_rb)
    RadioButton mThisMonthRb;
    @BindView(R.id.one_month_rb)
    RadioButton mOneMonthRb;
    @BindView(R.id.think_job_type_tv)
    TextView mThinkJobTypeTv;
    @BindView(R.id.edit_work_content_et)
    EditText mEditWorkContentEt;
    @BindView(R.id.think_next)
    Button mThinkNext;
    private BottomMenuDialog mBottomMenuDialog;
    private String mKeyName;
    private String mKeyId;
    private String mEduId;
    private String cityId;
    /**
     * -1 is the default when the "nextType" extra is absent: the button reads "next step" and a
     * successful save goes on to EditCertificateActivity; any other value reads "save" and a
     * successful save finishes the screen.
     */
    private int nextType = -1;
    /**
     * The position in this array is the type index given to the CommonUtil conversions;
     * showExpectedType also uses it to switch index 1 to the hourly salary form.
     */
    private String[] expectedTypes;
    /**
     * The cached hope-work section; its id is sent on save, and "" is sent when it is null.
     */
    private ResumeDetailEntity.DataBean.HopeWorkBean mResume;
    ResumeDetailEntity mResumeDetailEntity;
    @BindView(R.id.tvMoneyStart)
    EditText tvMoneyStart;
    @BindView(R.id.tvMoneyEnd)
    EditText tvMoneyEnd;
    @BindView(R.id.text_money_tip)
    TextView text_money_tip;
    @BindView(R.id.text_k_tip)
    TextView text_k_tip;
    /**
     * True means the salary is written as "start-end" with no "k" suffix; only setMoney changes
     * it.
     */
    private boolean hourlySalary=false;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.layout_think_job_resume_edit);
    }

    @Override
    protected void initView() {
        nextType = getIntent().getIntExtra("nextType", -1);
        mThinkNext.setText(getString(nextType == -1 ? R.string.next_step : R.string.save));
        // Labels in the order full time, part time, internship; initData and the save path convert
        // between these labels and type indices.
        expectedTypes = new String[]{getString(R.string.full_time), getString(R.string.part_time_job), getString(R.string.internship)};
        setTitle(getString(R.string.Edit_Resume));
        setRightTitle(getString(R.string.preview));
    }

    @Override
    protected void initData() {
        // If nothing is cached, or the entity has no hope-work section, the form stays blank and
        // mResume stays null.
        mResumeDetailEntity = (ResumeDetailEntity) ACache.get().getAsObject("edit_resume");
        if (mResumeDetailEntity != null && mResumeDetailEntity.getData().getHopeWork()!=null) {
            mResume = mResumeDetailEntity.getData().getHopeWork();
            mExpectedPositionEt.setText(mResume == null ? "" : mResume.getHope_position());
            mExpectedTypeTv.setText(mResume == null ? "" : CommonUtil.indexToString(mResume.getHope_type(), expectedTypes));
            mThinkJobTypeTv.setText(mResume == null || !CommonUtil.isNoEmpty(mResume.getHope_industry_name()) ? "" : mResume.getHope_industry_name().replace(",", ">"));
            mKeyName = mResume == null || !CommonUtil.isNoEmpty(mResume.getHope_industry_name()) ? "" : mResume.getHope_industry_name().replace(",", ">");
            mKeyId = mResume == null || !CommonUtil.isNoEmpty(mResume.getHope_industry()) ? "" : mResume.getHope_industry();
            mEduId = mResume == null || !CommonUtil.isNoEmpty(mResume.getSchool_id()) ? "" : mResume.getSchool_id();
            mEditLiveTv.setText(mResume == null ? "" : mResume.getDwell());
            cityId =  mResume.getDwell_city();
            // Worked example: "5k-8k" loses every "k" to become "5-8" and splits into ["5","8"];
            // an hourly "30-50" splits into ["30","50"]; a value with no "-" fills only the start
            // field.
            String[] split = mResume.getHope_salary().replace("k", "").split("-");
            tvMoneyStart.setText(split[0]);
            if(split.length>1){
                tvMoneyEnd.setText(split[1]);
            }
            // The stored start time is compared with the localized week and this-month strings;
            // any other value selects the one-month button.
            if (mResume.getPosts_time().equals(getString(R.string.Week))) {
                mWeekRb.setChecked(true);
            } else if (mResume.getPosts_time().equals(getString(R.string.This_months))) {
                mThisMonthRb.setChecked(true);
            } else {
                mOneMonthRb.setChecked(true);
            }
            mEditWorkContentEt.setText(mResume == null ? "" : mResume.getExplains());
            // Hope type 2 shows the hourly salary form; every other type shows the monthly form.
            setMoney(mResume.getHope_type()!=2);
        }

    }

    @Override
    protected void initEvent() {
        getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                perviewResume(false);
            }
        });
    }

   /**
    * Copies the current form into the hope-work section of mResumeDetailEntity and creates that
    * section if it is missing. When netResume is true the entity goes back into the cache under
    * "edit_resume"; otherwise it is sent as "resumeBean" inside the "bundle" extra to the preview
    * screen. It dereferences mResumeDetailEntity, so initData must have found a cached entity.
    */
   public void perviewResume(boolean netResume){
        String live = mEditLiveTv.getText().toString();
        String position = mExpectedPositionEt.getText().toString();
        String type = mExpectedTypeTv.getText().toString();
        String content = mEditWorkContentEt.getText().toString();
        String start = tvMoneyStart.getText().toString();
        String end = tvMoneyEnd.getText().toString();
        String job = mThinkJobTypeTv.getText().toString();
        ResumeDetailEntity.DataBean.HopeWorkBean hopeWork = mResumeDetailEntity.getData().getHopeWork();
        if(hopeWork==null){
            hopeWork = new ResumeDetailEntity.DataBean.HopeWorkBean();
            mResumeDetailEntity.getData().setHopeWork(hopeWork);
        }
        hopeWork.setDwell_city(cityId);
        hopeWork.setDwell(live);
        hopeWork.setHope_position(position);
        hopeWork.setExplains(content);
        // Same salary format as the save path: start "5" and end "8" give "5-8" hourly and "5k-8k"
        // monthly.
        if(hourlySalary){
            hopeWork.setHope_salary(start+"-"+end);
        }else{
            hopeWork.setHope_salary(start+"k-"+end+"k");
        }
        hopeWork.setHope_industry_name(job);
        hopeWork.setHope_industry(mKeyId);
        // Turns the displayed type label back into its index.
        hopeWork.setHope_type(CommonUtil.stringToIndex(type, expectedTypes));
        if (netResume) {
            ACache.get().put("edit_resume", mResumeDetailEntity);
        }else{
            Bundle bundle=new Bundle();
            bundle.putSerializable("resumeBean",mResumeDetailEntity);
            startActivity(new Intent(this,PreviewResumeActivity.class).putExtra("bundle",bundle));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The city picker returns a display name and an id; the name is shown and cityId is sent
        // on save.
        if (requestCode == ComConstant.RESUME_EXPECT_LOCATION_REQUEST && resultCode == ComConstant.LOCATION_RESULT) {
            updateLocation(data.getStringExtra("CityName"));
            cityId=data.getStringExtra("CityId");
        }
        // 995 is the result code set by IndustryClassifyActivity.resultJob; "multiName" becomes
        // the shown industry text, and keyId is the value the save path requires.
        if (requestCode == ComConstant.RESUME_EXPECT_WORK_REQUEST && resultCode == 995) {
            mKeyName = data.getStringExtra("multiName");
            mEduId = data.getStringExtra("eduId");
            mKeyId = data.getStringExtra("keyId");
            mThinkJobTypeTv.setText(mKeyName);
        }
    }

    public void updateLocation(String location) {
        mEditLiveTv.setText(location);
    }

    /**
     * Four views send their clicks here through the view binding; each case is chosen by view id.
     */
    @OnClick({R.id.think_job_type_cv_rl, R.id.think_next, R.id.edit_live_cv_rl, R.id.expected_type_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.think_job_type_cv_rl://期望行业
                startActivityForResult(new Intent(this, IndustryClassifyActivity.class),
                        ComConstant.RESUME_EXPECT_WORK_REQUEST);
                break;
            case R.id.edit_live_cv_rl://居住地
                startActivityForResult(new Intent(EditeExpectWorkActivity.this, CityActivity.class), ComConstant.RESUME_EXPECT_LOCATION_REQUEST);
                break;
            case R.id.think_next:
                String live = mEditLiveTv.getText().toString();
                String position = mExpectedPositionEt.getText().toString();
                String type = mExpectedTypeTv.getText().toString();
                String content = mEditWorkContentEt.getText().toString();
                String start = tvMoneyStart.getText().toString();
                String end = tvMoneyEnd.getText().toString();
                // The checks run in order and stop at the first failure with a toast; both salary
                // bounds share one message.
                if (!CommonUtil.isNoEmpty(position)) {
                    ToastUtil.show(getString(R.string.Please_fill_expected_position));
                    return;
                }
                if (!CommonUtil.isNoEmpty(type)) {
                    ToastUtil.show(getString(R.string.Please_select_job_type));
                    return;
                }
                if (!CommonUtil.isNoEmpty(mKeyId)) {
                    ToastUtil.show(getString(R.string.Please_select_desired_industry));
                    return;
                }
                if (!CommonUtil.isNoEmpty(live)) {
                    ToastUtil.show(getString(R.string.Please_city_where_work));
                    return;
                }
                if (!CommonUtil.isNoEmpty(start)) {
                    ToastUtil.show(getString(R.string.Please_fill_monthly_salary));
                    return;
                }
                if (!CommonUtil.isNoEmpty(end)) {
                    ToastUtil.show(getString(R.string.Please_fill_monthly_salary));
                    return;
                }
                if (!mWeekRb.isChecked() && !mThisMonthRb.isChecked() && !mOneMonthRb.isChecked()) {
                    ToastUtil.show(getString(R.string.Please_select_expected_starting_time));
                    return;
                }
                // Example: "5" and "8" give "5k-8k"; in hourly mode replace removes every "k",
                // giving "5-8", along with any "k" typed into the fields.
                String salary = start+"k-"+end+"k";
                if(hourlySalary){
                    salary=salary.replace("k","");
                }
                // Arguments in order: hope-work id, resume id, position, type index as a string,
                // industry id, salary, city id, start time as one of three fixed labels checked
                // week first, description, and eduId.
                getPresenter().editeExpectWork(mResume == null ? "" : mResume.getId() + "", mResumeDetailEntity.getData().getId() + "", position, CommonUtil.stringToIndex(type, expectedTypes) + "", mKeyId, salary, cityId, mWeekRb.isChecked() ? "一周内" : mThisMonthRb.isChecked() ? "本个月" : mOneMonthRb.isChecked() ? "一个月" : "", content, mEduId);
                break;
            case R.id.expected_type_tv:
                showExpectedType();
                break;
        }
    }

    /**
     * A new dialog is built on every tap; the menu listeners dismiss it through the
     * mBottomMenuDialog field.
     */
    public void showExpectedType() {
        BottomMenuDialog.Builder builder = new BottomMenuDialog.Builder(this);
        for (int i = 0; i < expectedTypes.length; i++) {
            String typeName = expectedTypes[i];
            // Copies the loop values into locals the anonymous listener can capture.
            int finalI = i;
            builder.addMenu(expectedTypes[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExpectedTypeTv.setText(typeName);
                    mBottomMenuDialog.dismiss();
                    // Index 1 (part time) switches to hourly pay; the other types use monthly pay.
                    if(finalI==1){
                        setMoney(false);
                    }else{
                        setMoney(true);
                    }
                }
            });
        }
        mBottomMenuDialog = builder.create();
        mBottomMenuDialog.show();
    }


    /**
     * Switches the label, hints and "k" suffix between monthly and hourly. It also sets
     * hourlySalary, which decides how both perviewResume and the save path build the salary
     * string.
     */
    public void setMoney(boolean monthly){
        if(monthly){
            hourlySalary=false;
            text_money_tip.setText(getString(R.string.Salary_month));
            tvMoneyStart.setHint(getString(R.string.unit_k));
            tvMoneyEnd.setHint(getString(R.string.unit_k));
            text_k_tip.setVisibility(View.VISIBLE);
        }else{
            hourlySalary=true;
            text_money_tip.setText(getString(R.string.Salary_hour));
            tvMoneyStart.setHint("");
            tvMoneyEnd.setHint("");
            text_k_tip.setVisibility(View.GONE);
        }
    }

    /**
     * 编辑求职信息返回的数据
     *
     * @param netCommonEntity
     */
    public void editeExpectWork(NetCommonEntity netCommonEntity) {
        // In the step-by-step flow the form is first written back to the cache so the later steps
        // see the new data.
        if (nextType == -1) {
            perviewResume(true);
            startActivity(new Intent(this, EditCertificateActivity.class));
        } else {
            finish();
        }
    }

    /**
     * Picks the Chinese name when the cached "language" value is "CN"; otherwise it picks the
     * pinyin; the id is turned into a string.
     */
    public void cityByName(CityByNameBean cityByNameBean) {
        String language = ACache.get(this).getAsString("language");
        CityByNameBean.DataBean data = cityByNameBean.getData();
        String nameSave = data.getId() + "";
        String nameShow;
        if (CommonUtil.isNoEmpty(language) && language.equals("CN")) {
            nameShow = data.getName();
        } else {
            nameShow = data.getPinyin();
        }
    }

    public void editeExpectWorkError(String error) {

    }
}
