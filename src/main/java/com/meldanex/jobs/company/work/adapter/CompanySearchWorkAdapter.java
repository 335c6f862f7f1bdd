/*
 * Binds search-result resume rows for a load-more list. Each row shows the name, expected salary,
 * a joined line of residence, years of work and education, the avatar, the hoped-for position and
 * the date part of the creation time. A tap on a row goes to an optional listener set through
 * setOnWorkClickListener.
 */
package com.meldanex.jobs.company.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.company.entity.CompanySearchWorkListEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * 公司工作搜索页列表适配器
 */

public class CompanySearchWorkAdapter extends LoadMoreBaseAdapter<CompanySearchWorkListEntity.DataBean.ListBean> {

    /**
     * Optional, and null until setOnWorkClickListener is called. It is read at click time, so a
     * listener set after rows are bound still receives their taps.
     */
    private OnCompanyWorkClickListener mListener;

    public CompanySearchWorkAdapter(@NonNull Context context, @NonNull List<CompanySearchWorkListEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final CompanySearchWorkListEntity.DataBean.ListBean resume, int position) {

        TextView workTypeNameTv = holder.getView(R.id.work_type_name_tv);
        TextView workMoneyTv = holder.getView(R.id.work_money_tv);
        TextView workInfoTv = holder.getView(R.id.work_info_tv);
        ImageView workCompanyLogoIv = holder.getView(R.id.work_company_logo_iv);
        TextView workCompanyNameTv = holder.getView(R.id.work_company_name_tv);
        TextView resumeTimeTv = holder.getView(R.id.resume_time_tv);

        workTypeNameTv.setText(CommonUtil.isNoEmpty(resume.getName()) ? resume.getName() : "");
        workMoneyTv.setText(CommonUtil.isNoEmpty(resume.getHope_salary()) ? resume.getHope_salary() : "");

        // Education labels in the order that CommonUtil.indexToString indexes them; the resume's
        // education code selects one, so reordering this array changes which label each code
        // shows.
        String[] eduText = {
                getContext().getString(R.string.doctor),
                getContext().getString(R.string.master),
                getContext().getString(R.string.undergraduate_course),
                getContext().getString(R.string.junior_college),
                getContext().getString(R.string.other)
        };
        // The work year is concatenated with the years label before joining, and the three parts
        // go to CommonUtil.jointString with " | " as the separator.
        workInfoTv.setText(CommonUtil.jointString(" | ",
                resume.getDwell(),
                resume.getWork_year() + getContext().getString(R.string.yesrs),
                CommonUtil.indexToString(resume.getEducation(), eduText)
        ));

        GlideUtil.loadImageView(getContext(), resume.getAvatar(), workCompanyLogoIv);
        workCompanyNameTv.setText(CommonUtil.isNoEmpty(resume.getHope_position()) ? resume.getHope_position() : "");
        // Keeps only the text before the first space of the creation time; a value with no space
        // is shown whole, and an empty or missing value shows nothing.
        resumeTimeTv.setText(CommonUtil.isNoEmpty(resume.getCreated_time()) ? resume.getCreated_time().split(" ")[0] : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is ignored rather than failing.
                if (mListener != null) {
                    mListener.onCompanyWorkClick(resume);
                }
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_company_work_search_rv_item, parent, false);
        return new ViewHolder(view);
    }


    public void setOnWorkClickListener(OnCompanyWorkClickListener listener) {
        mListener = listener;
    }

    public interface OnCompanyWorkClickListener {
        void onCompanyWorkClick(CompanySearchWorkListEntity.DataBean.ListBean workItem);
    }
}
