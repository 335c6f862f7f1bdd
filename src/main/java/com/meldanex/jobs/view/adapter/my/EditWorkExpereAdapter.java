/*
 * Lists work history entries for resume editing and adds one extra row with an add button.
 * getItemCount counts that row, and getItemViewType marks the position just past the data as
 * ADD_TYPE. onCreateViewHolder inflates the button layout for that type and defers other types to
 * the base class. bindDataForView_ wires the button to report null with ADD_TYPE, and each entry's
 * edit icon to report the entry with 4, both through one OnResumeEditClickListener.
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
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class EditWorkExpereAdapter extends LoadMoreBaseAdapter<ResumeDetailEntity.DataBean.WorkHistoryListBean> {
    private OnResumeEditClickListener mListener;
    /**
     * Serves both as the view type of the trailing button row and as the type code sent to the
     * listener when that button is tapped.
     */
    public static final int ADD_TYPE = 5;

    public EditWorkExpereAdapter(@NonNull Context context, @NonNull List<ResumeDetailEntity.DataBean.WorkHistoryListBean> dataList) {
        super(context, dataList);
    }

    /**
     * One more than the base count, so the button row exists even when there are no entries.
     */
    @Override
    public int getItemCount() {
        // add最后一项Button
        return super.getItemCount() + 1;
    }

    /**
     * With no entries, position 0 equals the list size and is the button. With two entries,
     * position 2 is the button and positions 0 and 1 keep the base type.
     */
    @Override
    public int getItemViewType(int position) {

        // 将position==itemCount 设置成按钮类型
        if (getDataList().size() == position) {
            return ADD_TYPE;
        }

        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only the button type is created here; every other view type goes through the base class
        // path.
        if (viewType == ADD_TYPE) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_add_resume_btn_item, parent, false);
            return new ViewHolder(v);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final ResumeDetailEntity.DataBean.WorkHistoryListBean resumeEditEntity, int position) {

        // The button text is not set here, so it keeps whatever the shared button layout defines;
        // the education adapter sets its own label instead.
        if (holder.getItemViewType() == ADD_TYPE) {
            holder.getView(R.id.edit_add_job_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A null entry paired with ADD_TYPE tells the listener to add a new work
                    // record.
                    if(mListener != null) mListener.onResumeEditClick(null,ADD_TYPE);
                }
            });
        }else {
            TextView resumeTimeTv = holder.getView(R.id.resume_time_tv);
            ImageView editResumeIv = holder.getView(R.id.edit_resume_iv);
            TextView resumeContentIv = holder.getView(R.id.resume_content_iv);
            // Both times must be non-empty to show a range. If either one is missing, the time
            // line is cleared instead of showing a lone date next to a dash.
            if (CommonUtil.isNoEmpty(resumeEditEntity.getStart_time()) && CommonUtil.isNoEmpty(resumeEditEntity.getEnd_time())){
                resumeTimeTv.setText(resumeEditEntity.getStart_time()+"-"+resumeEditEntity.getEnd_time());
            }else {
                resumeTimeTv.setText("");
            }
            // The content shows two lines: "company-position" on the first and the work
            // description on the second.
            resumeContentIv.setText(resumeEditEntity.getCompany_name()+"-"+resumeEditEntity.getPosition()+"\n"+resumeEditEntity.getWork_content());

            editResumeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code 4 means edit this existing entry, as opposed to ADD_TYPE (5) for
                    // adding one.
                    if(mListener != null) mListener.onResumeEditClick(resumeEditEntity,4);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_resume_edit_item, parent, false);
        return new ViewHolder(v);
    }

    public void setOnResumeEditClickListener(OnResumeEditClickListener listener){
        this.mListener = listener;
    }

    public interface OnResumeEditClickListener{
        void onResumeEditClick(ResumeDetailEntity.DataBean.WorkHistoryListBean resumeEditEntity,int type);
    }


}
