/*
 * Lists education history entries for resume editing and adds one extra row with an add-education
 * button. getItemCount counts that row, and getItemViewType marks the position just past the data
 * as ADD_TYPE. onCreateViewHolder inflates the button layout for that type and leaves all other
 * types to the base class, and bindDataForView_ wires either the button or an entry's edit icon.
 * Both report to one OnResumeEditClickListener: the button sends null with ADD_TYPE, and the edit
 * icon sends the entry with 4.
 */
package com.meldanex.jobs.view.adapter.my;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.ResumeDetailEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class EditEducationExpereAdapter extends LoadMoreBaseAdapter<ResumeDetailEntity.DataBean.EducationHistoryListBean> {
    private OnResumeEditClickListener mListener;
    /**
     * Serves both as the view type of the trailing button row and as the type code sent to the
     * listener when that button is tapped.
     */
    public static final int ADD_TYPE = 5;

    public EditEducationExpereAdapter(@NonNull Context context, @NonNull List<ResumeDetailEntity.DataBean.EducationHistoryListBean> dataList) {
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
     * With three entries, position 3 equals the list size and becomes the button row, while
     * positions 0 to 2 keep the base type. With no entries, position 0 is the button.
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
    protected void bindDataForView_(ViewHolder holder, final ResumeDetailEntity.DataBean.EducationHistoryListBean resumeEditEntity, int position) {

        // Branches on the holder's view type rather than on the entry, because the button row sits
        // past the end of the data list.
        if (holder.getItemViewType() == ADD_TYPE) {
            ((Button) holder.getView(R.id.edit_add_job_btn)).setText(getContext().getString(R.string.Add_education));
            holder.getView(R.id.edit_add_job_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null entry paired with ADD_TYPE tells the listener to add a new education
                    // record.
                    if(mListener != null) mListener.onResumeEditClick(null,ADD_TYPE);
                }
            });
        }else {
            TextView resumeTimeTv = holder.getView(R.id.resume_time_tv);
            ImageView editResumeIv = holder.getView(R.id.edit_resume_iv);
            TextView resumeContentIv = holder.getView(R.id.resume_content_iv);
            // Start and end times are joined through CommonUtil.jointString with "-" as the
            // separator.
            resumeTimeTv.setText(CommonUtil.jointString("-",resumeEditEntity.getStart_time(),resumeEditEntity.getEnd_time()));
            resumeContentIv.setText(resumeEditEntity.getMajor_name()+" "+resumeEditEntity.getDegree());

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
        void onResumeEditClick(ResumeDetailEntity.DataBean.EducationHistoryListBean resumeEditEntity,int type);
    }
}
