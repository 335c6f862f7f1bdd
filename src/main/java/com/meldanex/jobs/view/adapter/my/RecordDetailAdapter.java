/*
 * Shows the progress timeline of one application. Rows whose type equals
 * RecordDetailEntity.INTERVIEW_TYPE get their own view type and layout carrying a multi-line
 * interview notice, and all other rows show a title and a time. getItemViewType and
 * onCreateViewHolder_ agree through the private code 8, while bindDataForView_ repeats the same
 * entity-type test so that each branch looks up views present in the layout inflated for that row.
 * Both branches apply the same timeline styling: a red dot at position 0, a gray dot elsewhere,
 * and the line and divider hidden on the last row.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.RecordDetailEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * 投递记录详情列表
 */

public class RecordDetailAdapter extends LoadMoreBaseAdapter<RecordDetailEntity> {

    private boolean mIsFlag;

    public RecordDetailAdapter(@NonNull Context context, @NonNull List<RecordDetailEntity> dataList) {
        super(context, dataList);
        mIsFlag = true;

    }

    public void setFlag(boolean isFlag){
        mIsFlag = isFlag;
    }



    /**
     * This view-type code is returned for interview rows and matched in onCreateViewHolder_. It
     * has to differ from any value super.getItemViewType returns for ordinary rows, or those rows
     * would get the interview layout.
     */
    private final int INTERVIEW_TYPE = 8;

    @Override
    public int getItemViewType(int position) {
        // With an empty list, no entity is read and the base class picks the type.
        if(!CollectionUtil.isEmpty(getDataList())){
            if (getDataList().get(position).getType() == RecordDetailEntity.INTERVIEW_TYPE) {
                return INTERVIEW_TYPE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    protected void bindDataForView_(ViewHolder viewHolder, RecordDetailEntity recordDetailEntity, int position) {

        // This uses the same test as getItemViewType, so this branch only runs on holders inflated
        // from the interview layout.
        if (recordDetailEntity.getType() == RecordDetailEntity.INTERVIEW_TYPE) {

            ImageView dot_iv = viewHolder.getView(R.id.dot_iv);
            LinearLayout accept_station_tv = viewHolder.getView(R.id.accept_station_tv);
            TextView date_time_tv = viewHolder.getView(R.id.date_time_tv);
            TextView date_content_tv = viewHolder.getView(R.id.date_content_tv);
            TextView accept_time_tv = viewHolder.getView(R.id.accept_time_tv);
            View divider_line_view = viewHolder.getView(R.id.divider_line_view);
            View empty_view = viewHolder.getView(R.id.empty_view);
            View time_line_view = viewHolder.getView(R.id.time_line_view);
            // The notice is built from four optional fields, with empty text substituted for any
            // field that CommonUtil.isNoEmpty rejects. For example, a missing address leaves the
            // time followed by four spaces. The contacts format gets an empty argument, so only
            // its fixed text remains before the person and the phone.
            date_content_tv.setText(getContext().getString(R.string.After_reading_your_resume) + "       \n" +
                    (CommonUtil.isNoEmpty(recordDetailEntity.getInterview_time()) ? recordDetailEntity.getInterview_time() : "")+ "    " + (CommonUtil.isNoEmpty(recordDetailEntity.getInterview_address()) ? recordDetailEntity.getInterview_address() : "") +
                    "\n\n" + String.format(getContext().getString(R.string.linkman_contacts),"") +
                    (CommonUtil.isNoEmpty(recordDetailEntity.getInterview_person()) ? recordDetailEntity.getInterview_person() : "") + "     " + (CommonUtil.isNoEmpty(recordDetailEntity.getInterview_phone()) ? recordDetailEntity.getInterview_phone() : "")
                    + "\n" + getContext().getString(R.string.Good_luck_with_your_interview));

            date_time_tv.setText(CommonUtil.isNoEmpty(recordDetailEntity.getTime()) ? recordDetailEntity.getTime() : "");

            // The interview branch uses the same gray drawable for non-first rows as the plain
            // branch.
            if (position == 0) {
                dot_iv.setBackgroundResource(R.drawable.logistics_icon_red);
            } else {
                dot_iv.setBackgroundResource(R.drawable.recond_icon_gray);
            }
            // The last row, found by comparing against the full list size, hides its line and
            // divider so the timeline ends there. Visibility is set in both cases because holders
            // are recycled.
            if (position == getDataList().size() - 1) {
                time_line_view.setVisibility(View.INVISIBLE);
                divider_line_view.setVisibility(View.INVISIBLE);
            } else {
                time_line_view.setVisibility(View.VISIBLE);
                divider_line_view.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView dot_iv = viewHolder.getView(R.id.dot_iv);
            // In this branch accept_station_tv is looked up as a TextView, while the interview
            // branch reads the same id as a LinearLayout. Keeping the branch test in line with
            // getItemViewType keeps each typed lookup matching its layout.
            TextView accept_station_tv = viewHolder.getView(R.id.accept_station_tv);
            TextView accept_time_tv = viewHolder.getView(R.id.accept_time_tv);
            View divider_line_view = viewHolder.getView(R.id.divider_line_view);
            View empty_view = viewHolder.getView(R.id.empty_view);

            accept_station_tv.setText(CommonUtil.isNoEmpty(recordDetailEntity.getTitle()) ? recordDetailEntity.getTitle() : "");
            accept_time_tv.setText(CommonUtil.isNoEmpty(recordDetailEntity.getTime()) ? recordDetailEntity.getTime() : "");
            View time_line_view = viewHolder.getView(R.id.time_line_view);

            if (position == 0) {
                dot_iv.setBackgroundResource(R.drawable.logistics_icon_red);
            } else {
                dot_iv.setBackgroundResource(R.drawable.recond_icon_gray);
            }
            if (position == getDataList().size() - 1) {
                time_line_view.setVisibility(View.INVISIBLE);
                divider_line_view.setVisibility(View.INVISIBLE);
            } else {
                time_line_view.setVisibility(View.VISIBLE);
                divider_line_view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view;
        // viewType comes from getItemViewType. Any value other than 8 gets the plain record
        // layout.
        if (viewType == INTERVIEW_TYPE) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_record_detail_pass_item, parent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_record_detail_item, parent, false);
        }
        return new ViewHolder(view);
    }

}
