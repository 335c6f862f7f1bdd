/*
 * Binds application records, showing for each row the company logo loaded through GlideUtil, the
 * short company name, the position name, the time, the salary range, a summary line and a status
 * label. The summary joins area, years of experience and an education label looked up by index.
 * Row clicks go to the listener registered through setOnMyCollectClickListener.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.SendRecordListEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * 我的 投递记录分页显示
 */

public class MySendRecordAdapter extends LoadMoreBaseAdapter<SendRecordListEntity.DataBean.ListBean> {

    private OnSendRecordClickListener mListener;

    public MySendRecordAdapter(@NonNull Context context, @NonNull List<SendRecordListEntity.DataBean.ListBean> dataList, int i) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView_(ViewHolder viewHolder, SendRecordListEntity.DataBean.ListBean sendRecordListEntity, int position) {
        ImageView sdCover = viewHolder.getView(R.id.work_company_logo_iv);
        TextView work_company_name_tv = viewHolder.getView(R.id.work_company_name_tv);
        TextView work_type_name_tv = viewHolder.getView(R.id.work_type_name_tv);
        TextView work_money_tv = viewHolder.getView(R.id.work_money_tv);
        TextView work_info_tv = viewHolder.getView(R.id.work_info_tv);
        TextView record_type = viewHolder.getView(R.id.record_type);
        TextView timeTv = viewHolder.getView(R.id.timeTv);

        GlideUtil.loadImageView(getContext(), sendRecordListEntity.getLogo(), sdCover);
        work_company_name_tv.setText(sendRecordListEntity.getShort_name());
        work_type_name_tv.setText(sendRecordListEntity.getName());
        timeTv.setText(sendRecordListEntity.getCreated_time());
        work_money_tv.setText(sendRecordListEntity.getSalary_range());
        // The array is rebuilt from string resources on every bind. Its order fixes which label
        // each education_required value resolves to in CommonUtil.indexToString, so reordering it
        // changes the displayed education.
        String[] edu = new String[]{getContext().getString(R.string.doctor), getContext().getString(R.string.master),getContext().getString(R.string.undergraduate_course), getContext().getString(R.string.junior_college), getContext().getString(R.string.other)};
        // Work years are concatenated with the years suffix before joining. The area, for example
        // "3" plus that suffix, and the education label are then joined with " | " as the
        // separator.
        work_info_tv.setText(CommonUtil.jointString(" | ", sendRecordListEntity.getArea_name(), sendRecordListEntity.getWork_year()+getContext().getString(R.string.yesrs), CommonUtil.indexToString(sendRecordListEntity.getEducation_required(), edu)));
        // Status codes 1 to 6 each set a label. Any other code sets nothing, so the row keeps
        // whatever text record_type already held, which for a recycled holder is the previous
        // row's status.
        switch (sendRecordListEntity.getStatus()) {
            case 1:
                //已投递
                record_type.setText(getContext().getString(R.string.Posted));
                break;
            case 2:
                //被浏览
                record_type.setText(getContext().getString(R.string.Be_viewed));
                break;
            case 3:
                //心倚挂念
                record_type.setText(getContext().getString(R.string.care_a_hang));
                break;
            case 4:
                //面试邀约
                record_type.setText(getContext().getString(R.string.About_the_interview));
                break;
            case 5:
                //面试通过
                record_type.setText(getContext().getString(R.string.pass_the_interview));
                break;
            case 6:
                //不合适
                record_type.setText(getContext().getString(R.string.inappropriate));
                break;
            default:
                break;
        }


        // The handler is rebound on each bind so the captured entity matches the row's current
        // data. mListener is read at click time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onSendRecordClick(sendRecordListEntity);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        // All rows share this one layout, since viewType is not consulted.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_send_record_item, parent, false);
        return new ViewHolder(view);
    }


    /**
     * This replaces any earlier listener. Passing null stops click forwarding because onClick
     * checks for null.
     */
    public void setOnMyCollectClickListener(OnSendRecordClickListener listener){
        mListener = listener;

    }


    public interface OnSendRecordClickListener {
        void onSendRecordClick(SendRecordListEntity.DataBean.ListBean sendRecordListEntity);
    }
}
