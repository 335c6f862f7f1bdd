/*
 * Binds applicant rows for a load-more list and sends row actions to a listener passed to the
 * constructor. getItemViewType picks a view type per position. onCreateViewHolder_ inflates the
 * edu layout for EDUCATION_TYPE and the un_edu layout for any other type, and bindDataForView_
 * fills the matching branch, so all three must agree on the type values. Both branches turn the
 * numeric status into a label, show the pass button and interview block only for status 4, and
 * fill that block from JSON held in the entity's content. Taps on export, pass, detail and the
 * whole row call back with the bound entity.
 */
package com.meldanex.jobs.company.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.meldanex.jobs.R;
import com.meldanex.jobs.company.entity.ApplicantListEntity;
import com.meldanex.jobs.entity.PostJsonEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

/**
 * 应聘者列表
 */

public class ApplicantListAdapter extends LoadMoreBaseAdapter<ApplicantListEntity.DataBean.ListBean> {
    /**
     * View type for rows inflated from the edu layout, which holds the video player;
     * onCreateViewHolder_ and bindDataForView_ both compare against it, so a change here must keep
     * them in step.
     */
    private final int EDUCATION_TYPE = 11;
    private final int NO_EDUCATION_TYPE = 12;
    /**
     * Every click handler calls this with no null check, so the constructor needs a non-null
     * listener.
     */
    private OnItemClickListener listener;

    public ApplicantListAdapter(@NonNull Context context, @NonNull List<ApplicantListEntity.DataBean.ListBean> list, OnItemClickListener listener) {
        super(context, list);
        this.listener = listener;

    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final ApplicantListEntity.DataBean.ListBean entity, int position) {
        // The edu layout supplies videoView, no_vcr and tvDetail but no avatar, while the other
        // branch reads ivAvatar and tvdate_time; each branch may only look up ids that exist in
        // the layout inflated for its type.
        if (holder.getItemViewType() == EDUCATION_TYPE) {
            TextView tvName = holder.getView(R.id.tvName);
            TextView tvLanguage = holder.getView(R.id.tvLanguage);
            TextView tvDetail = holder.getView(R.id.tvDetail);
            TextView tvStatus = holder.getView(R.id.tvStatus);
            JZVideoPlayerStandard videoView = holder.getView(R.id.videoView);
            TextView tvExport = holder.getView(R.id.tvExport);
            TextView no_vcr = holder.getView(R.id.no_vcr);


            LinearLayout llInterview = holder.getView(R.id.llInterview);
            TextView tvTime = holder.getView(R.id.tvTime);
            TextView tvPlace = holder.getView(R.id.tvPlace);
            TextView tvPass = holder.getView(R.id.tvPass);
            TextView tvContactName = holder.getView(R.id.tvContactName);
            TextView tvContactPhone = holder.getView(R.id.tvContactPhone);

            tvName.setText(CommonUtil.isNoEmpty(entity.getName()) ? entity.getName() : "");
            // Rows are recycled, so both visibility states are set on every bind: with a video,
            // the placeholder text is hidden and the player is set up; otherwise the player is
            // hidden and the placeholder is shown.
            if (CommonUtil.isNoEmpty(entity.getVedio())) {
                no_vcr.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                initVideo(videoView, entity.getVedio(), getContext().getString(R.string.applicant_vcr));
            } else {
                no_vcr.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
            }

            tvLanguage.setText(CommonUtil.isNoEmpty(entity.getLanguage()) ? entity.getLanguage() : "");
            // Status codes 1 to 6 each map to one label; any other code keeps the empty string, so
            // tvStatus shows nothing.
            String statusValue = "";
            if (entity.getStatus() == 1) {
                statusValue = getContext().getString(R.string.To_view_the);//待查看
            } else if (entity.getStatus() == 2) {
                statusValue = getContext().getString(R.string.Have_to_see);//已查看
            } else if (entity.getStatus() == 4) {
                statusValue = getContext().getString(R.string.For_the_interview);//待面试
            } else if (entity.getStatus() == 3) {
                statusValue = getContext().getString(R.string.care_a_hang);//关注
            } else if (entity.getStatus() == 5) {
                statusValue = getContext().getString(R.string.pass_the_interview);//已面试
            } else if (entity.getStatus() == 6) {
                statusValue = getContext().getString(R.string.inappropriate);//不合适
            }
            tvStatus.setText(statusValue);
            tvPass.setVisibility(entity.getStatus() == 4 ? View.VISIBLE : View.GONE);  //控制通过按钮的显示和隐藏
            if (entity.getStatus() == 4) {
                llInterview.setVisibility(View.VISIBLE);
                // Blank defaults are written before parsing so that a recycled row never keeps the
                // previous applicant's interview time, place or contact when content is empty or
                // parses to null.
                tvTime.setText(String.format(getContext().getString(R.string.interview_time), ""));
                tvPlace.setText(String.format(getContext().getString(R.string.interview_location), ""));
                tvContactName.setText(String.format(getContext().getString(R.string.linkman_contacts), ""));
                tvContactPhone.setText("");
                if (CommonUtil.isNoEmpty(entity.getContent())) {
                    //待面试状态需要解析字符串
                    PostJsonEntity jsonEntity = new Gson().fromJson(entity.getContent(), PostJsonEntity.class);
                    // When Gson yields null, the blanks set above stay in place; otherwise each
                    // missing field falls back to an empty string, so the formatted label still
                    // appears with nothing after it.
                    if (jsonEntity != null) {
                        tvTime.setText(String.format(getContext().getString(R.string.interview_time), CommonUtil.isNoEmpty(jsonEntity.getInterviewTime()) ? jsonEntity.getInterviewTime() : ""));
                        tvPlace.setText(String.format(getContext().getString(R.string.interview_location), CommonUtil.isNoEmpty(jsonEntity.getInterviewSite()) ? jsonEntity.getInterviewSite() : ""));
                        tvContactName.setText(String.format(getContext().getString(R.string.linkman_contacts), CommonUtil.isNoEmpty(jsonEntity.getInterviewContactName()) ? jsonEntity.getInterviewContactName() : ""));
                        tvContactPhone.setText(CommonUtil.isNoEmpty(jsonEntity.getInterviewContactPhone()) ? jsonEntity.getInterviewContactPhone() : "");
                    }

                }
            } else {
                // Any status other than 4 hides the whole interview block, including time, place
                // and contacts.
                llInterview.setVisibility(View.GONE);
            }


            // Listeners are re-created on each bind so that they capture the entity bound to this
            // row, not one from an earlier use of the recycled holder.
            tvExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExport(entity);  //导出简历
                }
            });
            // In this layout, both the detail text and the whole row (set after the branches) lead
            // to listener.onClick.
            tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(entity);  //跳转详情简历
                }
            });
            tvPass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPass(entity);  //通过
                }
            });
        } else {
            ImageView ivAvatar = holder.getView(R.id.ivAvatar);
            TextView tvName = holder.getView(R.id.tvName);
            TextView tvLanguage = holder.getView(R.id.tvLanguage);
            TextView tvStatus = holder.getView(R.id.tvStatus);
            TextView tvExport = holder.getView(R.id.tvExport);
            TextView tvPass = holder.getView(R.id.tvPass);
            TextView tvTime = holder.getView(R.id.tvTime);

            LinearLayout llInterview = holder.getView(R.id.llInterview);
            TextView tvDateTime = holder.getView(R.id.tvdate_time);
            TextView tvPlace = holder.getView(R.id.tvPlace);
            TextView tvContactName = holder.getView(R.id.tvContactName);
            TextView tvContactPhone = holder.getView(R.id.tvContactPhone);
            // The un_edu layout shows an avatar image where the edu layout has the video player.
            GlideUtil.loadImageView(getContext(), entity.getAvatar(), ivAvatar);
            tvName.setText(CommonUtil.isNoEmpty(entity.getName()) ? entity.getName() : "");

            tvLanguage.setText(CommonUtil.isNoEmpty(entity.getLanguage()) ? entity.getLanguage() : "");
            String statusValue = "";
            if (entity.getStatus() == 1) {
                statusValue = getContext().getString(R.string.To_view_the);//待查看
            } else if (entity.getStatus() == 2) {
                statusValue = getContext().getString(R.string.Have_to_see);//已查看
            } else if (entity.getStatus() == 4) {
                statusValue = getContext().getString(R.string.For_the_interview);//待面试
            } else if (entity.getStatus() == 3) {
                statusValue = getContext().getString(R.string.care_a_hang);//关注
            } else if (entity.getStatus() == 5) {
                statusValue = getContext().getString(R.string.pass_the_interview);//已面试
            } else if (entity.getStatus() == 6) {
                statusValue = getContext().getString(R.string.inappropriate);//不合适
            }
            tvStatus.setText(statusValue);
            tvPass.setVisibility(entity.getStatus() == 4 ? View.VISIBLE : View.GONE);  //控制通过按钮的显示和隐藏
            // tvTime first shows the creation time; for status 4 it is overwritten below with the
            // formatted interview time.
            tvTime.setText(entity.getCreated_time());
            if (entity.getStatus() == 4) {
                llInterview.setVisibility(View.VISIBLE);
                // Uses the same blank-then-parse order as the edu branch, so a recycled row cannot
                // show stale interview data.
                tvTime.setText(String.format(getContext().getString(R.string.interview_time), ""));
                tvPlace.setText(String.format(getContext().getString(R.string.interview_location), ""));
                tvContactName.setText(String.format(getContext().getString(R.string.linkman_contacts), ""));
                tvContactPhone.setText("");
                if (CommonUtil.isNoEmpty(entity.getContent())) {
                    //待面试状态需要解析字符串
                    PostJsonEntity jsonEntity = new Gson().fromJson(entity.getContent(), PostJsonEntity.class);
                    if (jsonEntity != null) {
                        tvTime.setText(String.format(getContext().getString(R.string.interview_time), CommonUtil.isNoEmpty(jsonEntity.getInterviewTime()) ? jsonEntity.getInterviewTime() : ""));
                        tvPlace.setText(String.format(getContext().getString(R.string.interview_location), CommonUtil.isNoEmpty(jsonEntity.getInterviewSite()) ? jsonEntity.getInterviewSite() : ""));
                        tvContactName.setText(String.format(getContext().getString(R.string.linkman_contacts), CommonUtil.isNoEmpty(jsonEntity.getInterviewContactName()) ? jsonEntity.getInterviewContactName() : ""));
                        tvContactPhone.setText(CommonUtil.isNoEmpty(jsonEntity.getInterviewContactPhone()) ? jsonEntity.getInterviewContactPhone() : "");
                    }

                }
            } else {
                llInterview.setVisibility(View.GONE);
            }


            tvExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onExport(entity);  //导出简历
                }
            });
            // This layout has no tvDetail, so the detail view is reached only through the row
            // click below.
            tvPass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPass(entity);  //通过
                }
            });
        }

        // Set for both view types, so a tap anywhere on the row outside its own clickable children
        // reports onClick with this row's entity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(entity);  //简历详情
            }
        });
    }


    /**
     * Points the player at the video address passed through CommonUtil.imgUrl, with the given
     * title. The thumbnail is loaded with Glide from the raw vedio value and cropped to fill its
     * view.
     */
    public void initVideo(JZVideoPlayerStandard standard, String vedio, String title) {
        standard.setUp(CommonUtil.imgUrl(vedio), 0, title);
        standard.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(vedio).into(standard.thumbImageView);
    }


    /**
     * The load-more footer after the items keeps the footer type. Of the items, only the last
     * reports view type 2; every other one reports EDUCATION_TYPE. Both onCreateViewHolder_ and
     * bindDataForView_ treat any type other than EDUCATION_TYPE the same way, so the last row gets
     * the un_edu layout and the avatar branch.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getDataList().size()) {
            return super.getItemViewType(position);
        }
        // Example with five items: positions 0 to 3 return 11, position 4 returns 2, and position
        // 5, the footer slot, returns the base class type.
        if (position + 1 == getDataList().size()) {
            return 2;
        }
        return EDUCATION_TYPE;
    }


    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == EDUCATION_TYPE) {
            // Inflating with attachToRoot false lets the RecyclerView attach the view itself,
            // while parent still supplies the layout params.
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_com_applicant_edu, parent, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_com_applicant_un_edu, parent, false);
        }
        return new ViewHolder(view);
    }

    /**
     * onClick fires from the row and, in the edu layout, from tvDetail; onPass fires only from the
     * pass button shown for status 4; onExport fires from the export text in both layouts.
     */
    public interface OnItemClickListener {
        void onClick(ApplicantListEntity.DataBean.ListBean entity);

        void onPass(ApplicantListEntity.DataBean.ListBean entity);

        void onExport(ApplicantListEntity.DataBean.ListBean entity);
    }
}
