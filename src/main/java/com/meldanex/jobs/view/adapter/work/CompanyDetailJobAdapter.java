/*
 * Shows a company's job postings as rows with title, salary, an area, experience and education
 * line, the company logo and short name, financing and size, the posting date, and a strip of red
 * label chips. Education and company size arrive as indexes that CommonUtil.indexToString maps
 * into string arrays built from resources on each bind. The chips are rebuilt from the
 * comma-separated label text every time a row is bound. A tap on the row's item layout passes the
 * job to the listener set through setOnWorkClickListener.
 */
package com.meldanex.jobs.view.adapter.work;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.CompanyListEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * Use 公司的职位
 */

public class CompanyDetailJobAdapter extends LoadMoreBaseAdapter<CompanyListEntity.DataBean> {
    /**
     * Read at tap time; while null, taps on a row do nothing.
     */
    private OnCompanyWorkClickListener mListener;

    public CompanyDetailJobAdapter(@NonNull Context context, @NonNull List<CompanyListEntity.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final CompanyListEntity.DataBean job, int position) {
        TextView typeNameView = holder.getView(R.id.work_type_name_tv);
        TextView moneyView = holder.getView(R.id.work_money_tv);
        TextView infoView = holder.getView(R.id.work_info_tv);
        LinearLayout taskLayout = holder.getView(R.id.work_task_cv_ll);
        ImageView logoView = holder.getView(R.id.work_company_logo_iv);
        TextView companyNameView = holder.getView(R.id.work_company_name_tv);
        TextView companyInfoView = holder.getView(R.id.work_company_info_tv);
        TextView timeView = holder.getView(R.id.resume_time_tv);
        LinearLayout itemLayout = holder.getView(R.id.cp_grid_item_layout);

        typeNameView.setText(job.getName());
        moneyView.setText(job.getSalary_range());
        // indexToString maps the job's education index into this array, so the order of entries is
        // the mapping; reordering them changes which label every index shows.
        String[] educationNames = {getContext().getString(R.string.doctor), getContext().getString(R.string.master),
                getContext().getString(R.string.undergraduate_course), getContext().getString(R.string.junior_college), getContext().getString(R.string.other)};
        // Work years are concatenated with the years suffix, e.g. 3 becomes "3" followed by that
        // string, and jointString joins area, years and education with " | ".
        infoView.setText(CommonUtil.jointString(" | ", job.getArea_name(), job.getWork_year() + getContext().getString(R.string.yesrs), CommonUtil.indexToString(job.getEducation_required(), educationNames)));

        GlideUtil.loadImageView(getContext(), job.getLogo(), logoView);
        companyNameView.setText(job.getShort_name());
        // Same rule as the education array: the company scale index selects from this order, from
        // the largest size to the smallest.
        String[] companySizeNames = {getContext().getString(R.string.More_than_2000_people),
                getContext().getString(R.string.five_hundred_two_thousand_person),
                getContext().getString(R.string.two_hundred_five_hundred_person),
                getContext().getString(R.string.one_hundred_two_hundred_person),
                getContext().getString(R.string.fifty_one_hundred_person),
                getContext().getString(R.string.twenty_fifty_person),
                getContext().getString(R.string.twenty_people_here)};
        // Financing info, when present, is placed before the size label with " | " between them,
        // e.g. "F | S"; without it only the size label "S" is shown.
        companyInfoView.setText((CommonUtil.isNoEmpty(job.getFinancing_info()) ? job.getFinancing_info() + " | " : "") + CommonUtil.indexToString(job.getScale(), companySizeNames));
        // Keeps only the text before the first space of the creation time; a value without a space
        // is shown whole.
        timeView.setText(job.getCreated_time().split(" ")[0]);
        String task = job.getLabel();
        if (CommonUtil.isNoEmpty(task)) {
            taskLayout.setVisibility(View.VISIBLE);
            // Rows are recycled, so chips added for an earlier entry must be removed first or they
            // would pile up with the new ones.
            taskLayout.removeAllViews();
            // Each comma-separated piece becomes one chip, e.g. "a,b,c" gives three chips.
            String[] labels = task.split(",");
            for (String label : labels) {
                TextView tv = new TextView(getContext());
                tv.setBackgroundColor(Color.parseColor("#FF4343"));
                tv.setText(label);
                tv.setPadding(2, 3, 2, 3);
                tv.setTextColor(Color.parseColor("#ffffff"));
                // setTextSize with a bare number is read in scaled pixels, while the padding and
                // margins set here are raw pixels.
                tv.setTextSize(9);
                tv.setGravity(Gravity.CENTER);
                // Only the minimum width comes from a dimension resource and is converted to
                // pixels for the current screen.
                tv.setMinWidth(getContext().getResources().getDimensionPixelSize(R.dimen.dp_28));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = 9;
                params.topMargin = 8;
                params.gravity = Gravity.CENTER_VERTICAL;
                tv.setLayoutParams(params);
                taskLayout.addView(tv);
            }
        } else {
            // INVISIBLE keeps the strip's space in the layout, unlike GONE, so rows without labels
            // keep the same height; any old chips stay in it but are hidden.
            taskLayout.setVisibility(View.INVISIBLE);
        }

        // The listener sits on the inner item layout, not on holder.itemView, so only taps inside
        // that layout reach it.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCompanyWorkClick(job);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_work_vertical_rv_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void setOnWorkClickListener(OnCompanyWorkClickListener mListener) {
        this.mListener = mListener;
    }

    public interface OnCompanyWorkClickListener {
        void onCompanyWorkClick(CompanyListEntity.DataBean item);
    }
}
