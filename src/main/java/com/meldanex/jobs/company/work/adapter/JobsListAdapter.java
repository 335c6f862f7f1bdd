/*
 * Binds the company's own job postings for a load-more list and routes each row's controls to the
 * OnJobClickListener passed to the constructor. bindDataForView_ fills the title, hot tag, online
 * state from the expiry time, salary, a joined line of area, job type and education, posting date,
 * applicant count, logo, company name and a joined company line. It then fills up to four labels
 * from a comma-separated string. Five tap targets per row call the five listener methods with the
 * bound entity.
 */
package com.meldanex.jobs.company.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.company.entity.MyPositionListEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.DateUtils;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * @description 我的职位列表
 */

public class JobsListAdapter extends LoadMoreBaseAdapter<MyPositionListEntity.DataBean.ListBean> {
    /**
     * Every click handler uses this with no null check, so the constructor needs a non-null
     * listener.
     */
    private OnJobClickListener listener;

    public JobsListAdapter(@NonNull Context context, @NonNull List<MyPositionListEntity.DataBean.ListBean> list, OnJobClickListener listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final MyPositionListEntity.DataBean.ListBean positionRes, int position) {
        RelativeLayout item_layout = holder.getView(R.id.cp_grid_item_layout);
        TextView workTypeNameTv = holder.getView(R.id.work_type_name_tv);
        TextView tvOnLineStatus = holder.getView(R.id.tvOnLineStatus);
        TextView workMoneyTv = holder.getView(R.id.work_money_tv);
        TextView workInfoTv = holder.getView(R.id.work_info_tv);
        LinearLayout workTaskCvLl = holder.getView(R.id.work_task_cv_ll);
        TextView workTask1Tv = holder.getView(R.id.work_task_1_tv);
        TextView workTask2Tv = holder.getView(R.id.work_task_2_tv);
        TextView workTask3Tv = holder.getView(R.id.work_task_3_tv);
        TextView workTask4Tv = holder.getView(R.id.work_task_4_tv);
        TextView updateTime = holder.getView(R.id.update_time);
        ImageView workCompanyLogoIv = holder.getView(R.id.work_company_logo_iv);
        TextView workCompanyNameTv = holder.getView(R.id.work_company_name_tv);
        TextView workCompanyInfoTv = holder.getView(R.id.work_company_info_tv);
        TextView tvHotTag = holder.getView(R.id.tvHotTag);
        TextView tvRefreshJob = holder.getView(R.id.tvRefreshJob);
        workTypeNameTv.setText(positionRes.getName());
        // Only a hot value of 1 shows the tag; any other value hides it, which also clears a tag
        // left over from a recycled row.
        tvHotTag.setVisibility(positionRes.getHot() == 1 ? View.VISIBLE : View.GONE);
        // The parsed expiry is compared with System.currentTimeMillis(), so it is treated as epoch
        // milliseconds. The job shows online only while the expiry is strictly later than now:
        // 1000 ms ahead gives online, and exactly now (difference 0) gives Tape_out.
        long expiresAt = DateUtils.formatDateSecond(positionRes.getExpired_time());
        String onLineStatuValue = expiresAt - System.currentTimeMillis() > 0 ? getContext().getString(R.string.Online) : getContext().getString(R.string.Tape_out);
        tvOnLineStatus.setText(onLineStatuValue);
        workMoneyTv.setText(positionRes.getSalary_range());

        String[] eduText = {
                getContext().getString(R.string.doctor),
                getContext().getString(R.string.master),
                getContext().getString(R.string.undergraduate_course),
                getContext().getString(R.string.junior_college),
                getContext().getString(R.string.other)
        };
        // Area, job type and education are joined with " | ". The type code picks from full time,
        // part time, internship and inchina_approve, and the education code picks from eduText.
        workInfoTv.setText(CommonUtil.jointString(" | ",
                positionRes.getArea_name(),//地址
                CommonUtil.indexToString(positionRes.getType(), new String[]{
                        getContext().getString(R.string.full_time),
                        getContext().getString(R.string.part_time_job),
                        getContext().getString(R.string.internship),
                        getContext().getString(R.string.inchina_approve)
                }), //职位类型
                CommonUtil.indexToString(positionRes.getEducation_required(), eduText)//学历
        ));

        // Shows only the part of the creation time before its first space.
        updateTime.setText(positionRes.getCreated_time().split(" ")[0]);
        TextView tvShowApplicant = holder.getView(R.id.tvShowApplicant);
        // The applicant count is turned into a String before it is placed into the
        // Check_the_applicant format.
        tvShowApplicant.setText(String.format(getContext().getString(R.string.Check_the_applicant), positionRes.getNumber() + ""));//查看*个应聘者
        GlideUtil.loadImageView(getContext(), positionRes.getLogo(), workCompanyLogoIv);
        workCompanyNameTv.setText(CommonUtil.isNoEmpty(positionRes.getShort_name()) ? positionRes.getShort_name() : "");

        // Company size labels in the order that the scale code indexes them through
        // CommonUtil.indexToString.
        String[] scaleArr = {
                getContext().getString(R.string.More_than_2000_people),
                getContext().getString(R.string.five_hundred_two_thousand_person),
                getContext().getString(R.string.two_hundred_five_hundred_person),
                getContext().getString(R.string.one_hundred_two_hundred_person),
                getContext().getString(R.string.fifty_one_hundred_person),
                getContext().getString(R.string.twenty_fifty_person),
                getContext().getString(R.string.twenty_people_here),
        };
        // The company line is joined with "|" and no spaces, unlike the " | " of the job info line
        // above.
        workCompanyInfoTv.setText(CommonUtil.jointString(
                "|",
                positionRes.getFinancing_info(),
                CommonUtil.indexToString(positionRes.getScale(), scaleArr),
                positionRes.getIndustry())
        );

        //标签处理
        String label = positionRes.getLabel();
        // Labels fill at most four slots in order, and any label after the fourth is not shown.
        // Each slot's visibility is set in both cases because the holder may be recycled; for
        // example, "a,b" shows slots 1 and 2 and hides 3 and 4.
        if (CommonUtil.isNoEmpty(label)) {
            workTaskCvLl.setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings, so a label made only of commas, such as
            // ",", yields length 0: the container stays visible with all four slots hidden.
            final String[] labelArr = label.split(",");
            if (labelArr.length > 0) {
                workTask1Tv.setVisibility(View.VISIBLE);
                workTask1Tv.setText(labelArr[0]);
            } else {
                workTask1Tv.setVisibility(View.GONE);
            }
            if (labelArr.length > 1) {
                workTask2Tv.setVisibility(View.VISIBLE);
                workTask2Tv.setText(labelArr[1]);
            } else {
                workTask2Tv.setVisibility(View.GONE);
            }
            if (labelArr.length > 2) {
                workTask3Tv.setText(labelArr[2]);
                workTask3Tv.setVisibility(View.VISIBLE);
            } else {
                workTask3Tv.setVisibility(View.GONE);
            }
            if (labelArr.length > 3) {
                workTask4Tv.setVisibility(View.VISIBLE);
                workTask4Tv.setText(labelArr[3]);
            } else {
                workTask4Tv.setVisibility(View.GONE);
            }
        } else {
            // With no label text, the whole label row is hidden and the individual slots are left
            // as they were.
            workTaskCvLl.setVisibility(View.GONE);
        }

        // Each handler is recreated on bind to capture this row's entity. The applicant count,
        // refresh, delete, share and the row itself map to onShowApplicant, onRefresh, onDelete,
        // onShare and onClick.
        holder.getView(R.id.tvShowApplicant).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShowApplicant(positionRes);
            }
        });
        holder.getView(R.id.tvRefreshJob).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefresh(positionRes);
            }
        });
        holder.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                listener.onDelete(positionRes);
            }
        });
        holder.getView(R.id.ivShare).setOnClickListener(new View.OnClickListener() { //分享
            @Override
            public void onClick(View v) {
                listener.onShare(positionRes);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(positionRes);
            }
        });
    }


    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        // One layout serves every item row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_com_job, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each method receives the entity of the row whose control was tapped; onClick comes from a
     * tap on the row outside its four other tap targets.
     */
    public interface OnJobClickListener {
        void onClick(MyPositionListEntity.DataBean.ListBean entity);

        void onDelete(MyPositionListEntity.DataBean.ListBean entity);

        void onRefresh(MyPositionListEntity.DataBean.ListBean entity);

        void onShare(MyPositionListEntity.DataBean.ListBean entity);

        void onShowApplicant(MyPositionListEntity.DataBean.ListBean entity);
    }
}
