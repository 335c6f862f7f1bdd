/*
 * Drives the job home feed. Position 0 is a banner, position 1 is a horizontal strip of hot jobs,
 * and positions from 2 on are recommended jobs from the base list, offset by two. Banner images
 * and hot jobs arrive through their own setters, and each setter triggers a full rebind. Clicks on
 * recommended rows and hot jobs go to one OnWorkClickListener, tagged with RECOMM_CLICK or
 * HOT_CLICK. Banner taps start the job or company detail screen directly.
 */
package com.meldanex.jobs.view.adapter.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fangxu.library.DragContainer;
import com.fangxu.library.DragListener;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.SlideshowListEntity;
import com.meldanex.jobs.entity.WorkRecommEntity;
import com.meldanex.jobs.entity.WorkRecommHotEntity;
import com.meldanex.jobs.util.BannerUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.work.WorkCompanyDetailActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class WorkAdapter extends LoadMoreBaseAdapter<WorkRecommEntity.DataBean.ListBean> {
    /**
     * View type codes for the two header rows. If the base adapter returned one of these for a
     * list row, onCreateViewHolder would inflate a header layout for it.
     */
    private final int TYPE_BANNER = 99;
    private final int TYPE_HOT = 88;
    /**
     * Passed as the type argument of onWorkClick so the caller can tell a hot-strip click from a
     * recommended-row click.
     */
    public final int HOT_CLICK = 77;
    public final int RECOMM_CLICK = 66;
    /**
     * Created on the first bind of row 1 and reused afterwards.
     */
    private HotWorkAdapter mHotWorkAdapter;
    /**
     * Null until setHotList is called; the span-count checks in initHotRv treat null as a short
     * list.
     */
    private List<WorkRecommHotEntity.DataBean> mHotPositionList;

    private OnWorkClickListener mListener;
    /**
     * Starts empty, so a banner bound before setBannerList gets no images.
     */
    List<SlideshowListEntity.DataBean> images = new ArrayList<>();
    private BannerUtil mBannerUtil;
    public WorkAdapter(@NonNull Context context, @NonNull List<WorkRecommEntity.DataBean.ListBean> list){
        super(context,list);
        mBannerUtil = new BannerUtil();
    }

    // Two header rows (banner and hot jobs) precede the list items
    @Override
    public int getItemCount() {
        // A base count of 3 gives 5 rows: banner, hot strip, then jobs at positions 2 to 4.
        return super.getItemCount() + 2;
    }

    public void setBannerList(List<SlideshowListEntity.DataBean> images){
        this.images = images;
        notifyDataSetChanged();
    }

    public void setHotList(List<WorkRecommHotEntity.DataBean> list){
        // A null list becomes an empty one, so the hot adapter receives a list once this has been
        // called.
        this.mHotPositionList = list==null?new ArrayList<WorkRecommHotEntity.DataBean>():list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The header positions are fixed, so both header rows exist even when no banner or hot
        // data has been set.
        if(position == 0) {
            return TYPE_BANNER;
        }else if(position == 1) {
            return TYPE_HOT;
        }else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        if(viewType == TYPE_BANNER) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_work_banner,parent,false);
            holder = new ViewHolder(view);
        }else if(viewType == TYPE_HOT){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_work_across_rv_item,parent,false);
            holder = new ViewHolder(view);
        }else {
            // Rows that are not headers use the base holder, which comes from onCreateViewHolder_.
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, WorkRecommEntity.DataBean.ListBean bean, int i) {

        // Dispatch uses the holder's view type, matching the layouts chosen in onCreateViewHolder.
        if(holder.getItemViewType()==TYPE_BANNER){
            Banner banner = holder.getView(R.id.work_banner);
            // The banner is reconfigured and restarted with the current images on every bind.
            initBanner(banner);
        }else if(holder.getItemViewType()== TYPE_HOT){
            RecyclerView recyclerView = holder.getView(R.id.work_hot_rv);
            DragContainer dragContainer = holder.getView(R.id.work_dc);
            initHotRv(recyclerView);
            // Dragging the hot strip past its end shows a "no more" toast; the listener is set
            // again on each bind.
            dragContainer.setDragListener(new DragListener() {
                @Override
                public void onDragEvent() {
                    ToastUtil.show(getContext().getString(R.string.no_more));
                }
            });
        }else {
            LinearLayout verRecommTitleLayout = holder.getView(R.id.work_ver_recom_title_cv);
            LinearLayout verRecommItemLayout = holder.getView(R.id.cp_grid_item_layout);
            // The section title appears only on the first job row and is hidden on the others, so
            // recycled rows do not keep it.
            verRecommTitleLayout.setVisibility(i == 2 ? View.VISIBLE : View.GONE);
            // The bean argument is not used here. The job is read at i − 2, so position 2 maps to
            // data index 0.
            final WorkRecommEntity.DataBean.ListBean positionListBean = getDataList().get(i - 2);
            verRecommItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        // The job id is sent as a string together with RECOMM_CLICK.
                        mListener.onWorkClick(positionListBean.getId()+"",RECOMM_CLICK);
                    }
                }
            });
            setHotJobData(holder,positionListBean);


        }
    }

    /**
     * Fills a recommended-job row. Type, education and company scale codes become labels through
     * CommonUtil.indexToString and the string-resource arrays built inline.
     */
    private void setHotJobData(ViewHolder holder, WorkRecommEntity.DataBean.ListBean positionListBean) {
        TextView jobNameTv = holder.getView(R.id.work_type_name_tv);
        TextView jobMoneyTv = holder.getView(R.id.work_money_tv);
        TextView jobSendTimeTv = holder.getView(R.id.resume_time_tv);
        TextView jobInfoTv = holder.getView(R.id.work_info_tv);
        LinearLayout labelLayout = holder.getView(R.id.work_task_cv_ll);
        ImageView companyLogoIv = holder.getView(R.id.work_company_logo_iv);
        TextView companyNameTv = holder.getView(R.id.work_company_name_tv);
        TextView companyIntroTv = holder.getView(R.id.work_company_info_tv);

        String jobName = positionListBean.getName();
        int type = positionListBean.getType();
        // Shows the job name followed by its type label in parentheses, picked from the four-entry
        // array.
        jobNameTv.setText(jobName + "("
                +CommonUtil.indexToString(type,
                new String[]{getContext().getString(R.string.full_time),
                        getContext().getString(R.string.part_time_job),
                        getContext().getString(R.string.internship),
                        getContext().getString(R.string.inchina_approve)})
                +")");
        String workArea = positionListBean.getArea_name();
        String workYears = positionListBean.getWork_year();
        int education = positionListBean.getEducation_required();
        // Area, years plus their suffix, and the education label are joined with " | ".
        jobInfoTv.setText(CommonUtil.jointString(" | ",
                workArea,
                workYears +getContext().getString(R.string.yesrs),
                CommonUtil.indexToString( education,
                        new String[]{getContext().getString(R.string.doctor),
                                getContext().getString(R.string.master),
                                getContext().getString(R.string.undergraduate_course),
                                getContext().getString(R.string.junior_college),
                                getContext().getString(R.string.other)})
                )
        );
        jobMoneyTv.setText(positionListBean.getSalary_range());
        GlideUtil.loadImageView(getContext(),positionListBean.getLogo(),companyLogoIv);
        // Shows an empty text unless CommonUtil.isNoEmpty accepts the short name.
        companyNameTv.setText(CommonUtil.isNoEmpty(positionListBean.getShort_name())?positionListBean.getShort_name():"");
        // Keeps only the part of the creation time before the first space, or shows empty text.
        jobSendTimeTv.setText(CommonUtil.isNoEmpty(positionListBean.getCreated_time())
                ?positionListBean.getCreated_time().split(" ")[0]:"");
        // Financing info, the company-scale label and the industry name are joined with " | ".
        companyIntroTv.setText(CommonUtil.jointString( " | ",
                positionListBean.getFinancing_info(),
                CommonUtil.indexToString(
                        positionListBean.getScale(),
                        new String[]{getContext().getString(R.string.More_than_2000_people),
                                getContext().getString(R.string.five_hundred_two_thousand_person),
                                getContext().getString(R.string.two_hundred_five_hundred_person),
                                getContext().getString(R.string.one_hundred_two_hundred_person),
                                getContext().getString(R.string.fifty_one_hundred_person),
                                getContext().getString(R.string.twenty_fifty_person),
                                getContext().getString(R.string.twenty_people_here)}),
                positionListBean.getIndustry_name()
        ));
        String label = positionListBean.getLabel();
        // Build one tag view per comma-separated label
        if(CommonUtil.isNoEmpty(label)){
            labelLayout.setVisibility(View.VISIBLE);
            // Old tags are cleared first, otherwise a recycled row would keep the previous job's
            // tags. For example, a label of "a,b" gives exactly two tags.
            labelLayout.removeAllViews();
            String[] labels = label.split(",");
            for (String s : labels) {
                TextView tv = new TextView(getContext());
                tv.setBackgroundColor(Color.parseColor("#FF4343"));
                tv.setText(s);
                // Padding and the margins below are raw pixels, while setTextSize(9) is in scaled
                // pixels and the minimum width comes from a dimension resource.
                tv.setPadding(8,2,8,2);
                tv.setTextColor(Color.parseColor("#ffffff"));
                tv.setTextSize(9);
                tv.setMinWidth(getContext().getResources().getDimensionPixelSize(R.dimen.dp_28));
                tv.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = 8;
                lp.topMargin = 8;
                tv.setLayoutParams(lp);
                labelLayout.addView(tv);
            }
        }else{
            // INVISIBLE, unlike GONE, keeps the tag area's space, so rows without labels keep
            // their layout height.
            labelLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void initHotRv(RecyclerView view) {
        GridLayoutManager layoutManager;
        // The hot adapter is created only once; later binds just replace its data. The span count
        // (one row up to five jobs, two rows above that) is set again on each bind to follow the
        // list size.
        if(mHotWorkAdapter == null){
            // A horizontal grid with one or two rows. For example, 5 hot jobs give 1 row and 6
            // give 2.
            view.setHasFixedSize(true);
            // Use two rows once there are more than five hot jobs
            layoutManager = new GridLayoutManager(getContext(),
                    mHotPositionList == null || mHotPositionList.size() <= 5 ? 1 : 2,
                    GridLayoutManager.HORIZONTAL,
                    false){
                // Vertical scrolling is refused, so vertical drags stay with the outer feed.
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            view.setLayoutManager(layoutManager);
            mHotWorkAdapter = new HotWorkAdapter(getContext(),mHotPositionList);
            // Passes the mListener held at this moment; a later setOnWorkClickListener call does
            // not reach the hot adapter. Set the listener before row 1 is first bound.
            mHotWorkAdapter.setOnnWorkClickListener(mListener,HOT_CLICK);
            view.setAdapter(mHotWorkAdapter);
        }else {
            // The span count is only updated when the attached layout manager is a
            // GridLayoutManager.
            if(view.getLayoutManager() instanceof GridLayoutManager){
                ((GridLayoutManager) view.getLayoutManager()).setSpanCount(
                        mHotPositionList == null || mHotPositionList.size() <= 5 ? 1 : 2);
            }
            mHotWorkAdapter.replaceData(mHotPositionList);
        }

    }

    private void initBanner(Banner banner) {
        // URLs are collected in the same order as images, so a banner position indexes images
        // directly.
        List<String> imageUrl = new ArrayList<>();
        for (SlideshowListEntity.DataBean bean : images) {
            imageUrl.add(bean.getImg());
        }
        banner.setImages(imageUrl)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        SlideshowListEntity.DataBean bean = images.get(position);
                        // Type 1 opens job details with a "jobId" extra. Any other type opens
                        // company details with a "comPanyId" extra. Both send the business id as a
                        // string.
                        if(bean.getType() == 1){
                            Intent intent = new Intent(getContext(), WorkJobDetailActivity.class);
                            intent.putExtra("jobId",bean.getBusiness_id()+"");
                            getContext().startActivity(intent);
                        }else{
                            Intent intent = new Intent(getContext(), WorkCompanyDetailActivity.class);
                            intent.putExtra("comPanyId",bean.getBusiness_id()+"");
                            getContext().startActivity(intent);
                        }
                    }
                })
                .setImageLoader(mBannerUtil)
                .start();
    }


    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View v =  LayoutInflater.from(getContext()).inflate(R.layout.adapter_work_vertical_rv_item,parent,false);
        return new ViewHolder(v);
    }

    public void setOnWorkClickListener(OnWorkClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Gets the clicked job id as a string, plus HOT_CLICK or RECOMM_CLICK as the source.
     */
    public interface OnWorkClickListener{
        void onWorkClick(String id, int type);
    }

}
