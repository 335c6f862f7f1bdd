/*
 * Lists resumes with a select toggle on each row and keeps single selection in the beans' checked
 * flags. seleResume rewrites those flags across the data list and rebinds. getSelecotrResume then
 * reads back the checked bean. Tapping the selector changes selection, while tapping elsewhere on
 * the row goes to OnSendResumeClickListener instead.
 */
package com.meldanex.jobs.view.adapter.work;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.SendResumeEntity;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class SendResumeAdapter  extends LoadMoreBaseAdapter<SendResumeEntity.DataBean> {

    private OnSendResumeClickListener mListener;
    public SendResumeAdapter(@NonNull Context context, @NonNull List<SendResumeEntity.DataBean> list){
        super(context, list);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final SendResumeEntity.DataBean bean, int i) {
        TextView resumeTimeTv = holder.getView(R.id.resume_time_tv);
        TextView resumeTypeTv = holder.getView(R.id.resume_type_tv);
        TextView reusmeInfoTv = holder.getView(R.id.reusme_info_tv);
        TextView resumeSelectorTv = holder.getView(R.id.resume_selector_tv);
        // Name, hoped-for position and education are joined with "-" by CommonUtil.jointString.
        reusmeInfoTv.setText(CommonUtil.jointString("-",bean.getName(),bean.getHope_position(),bean.getEducation()));
        // Only the part before the first space of the creation time is shown, so "day time"
        // displays as "day".
        resumeTimeTv.setText(bean.getCreated_time().split(" ")[0]);
        resumeTypeTv.setText(getContext().getString(R.string.Online_resume));
        // Selected state and label text are both set on every bind, so a recycled row never keeps
        // another resume's selection.
        if(bean.isChecked()){
            resumeSelectorTv.setSelected(true);
            resumeSelectorTv.setText(getContext().getString(R.string.pitch_on));
        }else{
            resumeSelectorTv.setSelected(false);
            resumeSelectorTv.setText(getContext().getString(R.string.select));
        }
        // The selector toggles selection, while the row click below reports the bean to the
        // listener.
        resumeSelectorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seleResume(bean);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.onSendResumeClick(bean);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_resume_item,viewGroup,false);
        return new ViewHolder(view);
    }

    public void setOnSendResumeClickListener(OnSendResumeClickListener listener){
        this.mListener = listener;
    }
    public interface OnSendResumeClickListener{
        void onSendResumeClick(SendResumeEntity.DataBean bean);
    }

    /**
     * Beans are compared by reference, so only that exact instance toggles. With A checked,
     * picking B clears A and checks B; picking B again leaves nothing checked.
     */
    public void seleResume(SendResumeEntity.DataBean bean){
        List<SendResumeEntity.DataBean> beanList = getDataList();
        if(!CollectionUtil.isEmpty(beanList)){
            for (SendResumeEntity.DataBean dataBean : beanList) {
                if(dataBean == bean){
                    dataBean.setChecked(!dataBean.isChecked());
                }else{
                    dataBean.setChecked(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first checked bean, or null when the list is empty or nothing is checked;
     * seleResume keeps at most one checked.
     */
    public SendResumeEntity.DataBean getSelecotrResume(){
        SendResumeEntity.DataBean bean = null;
        List<SendResumeEntity.DataBean> beanList = getDataList();
        if(CollectionUtil.isEmpty(beanList)){
            return bean;
        }
        for (SendResumeEntity.DataBean dataBean : beanList) {
            if(dataBean.isChecked()){
                bean = dataBean;
                break;
            }
        }
        return bean;
    }
}
