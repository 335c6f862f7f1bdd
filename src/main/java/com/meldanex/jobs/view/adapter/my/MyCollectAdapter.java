/*
 * Binds rows of a user's collected items for one of six list types fixed at construction. Types 1
 * to 4 share one item layout with a localized icon and title. Type 5 shows a job with company,
 * salary, area, experience and education, and type 6 shows a goods entry with cover, name, points
 * price and list price. onCreateViewHolder_ picks the layout by mType and bindDataForView_ fills
 * the views with a matching mType switch, so the two switches must stay in step. Taps go to one
 * optional listener: the cancel control reports onCancelCollectClick and the whole row reports
 * onMyCollectClick.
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
import com.meldanex.jobs.entity.MyCollectListEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class MyCollectAdapter extends LoadMoreBaseAdapter<MyCollectListEntity.DataBean.ListBean> {
    /**
     * Set once in the constructor and used to choose both the inflated layout and the binding
     * branch; values outside 1 to 6 match no case in either switch.
     */
    private int mType;
    /**
     * Read when a click happens rather than when a row is bound, so a listener set after binding
     * still receives taps; while null, every tap does nothing.
     */
    private OnMyCollectClickListener mListener;
    /**
     * Selects the en_ fields over the default ones for the image and title of types 1 to 4 only;
     * types 5 and 6 ignore it.
     */
    private boolean isEnglish;

    public MyCollectAdapter(boolean isEnglish, @NonNull Context context, @NonNull List<MyCollectListEntity.DataBean.ListBean> list, int type) {
        super(context, list);
        this.mType = type;
        this.isEnglish = isEnglish;
    }

    /**
     * Holders are recycled, so every click listener is replaced on each bind to capture the item
     * being shown; otherwise a reused row would report the item it held before.
     */
    @Override
    protected void bindDataForView_(ViewHolder holder, MyCollectListEntity.DataBean.ListBean myCollectListEntity, int position) {
        switch (mType) {
            case 1:
            case 2:
            case 3:
            case 4:
                ImageView collectIconIv = holder.getView(R.id.collect_icon_iv);
                TextView collectTitleTv = holder.getView(R.id.collect_title_tv);
                TextView collectCancelTv = holder.getView(R.id.collect_cancel_tv);
                String image = "";
                if (isEnglish) {
                    image = myCollectListEntity.getEn_image_url();
                } else {
                    image = myCollectListEntity.getImage_url();
                }
                if (CommonUtil.isNoEmpty(image)) {
                    // Only the first of a comma-separated list of image URLs is shown. With an
                    // empty value the icon is cleared.
                    GlideUtil.loadImageView(getContext(), image.split(",")[0], collectIconIv);
                } else {
                    collectIconIv.setImageDrawable(null);
                }
                String title = "";
                if (isEnglish) {
                    title = myCollectListEntity.getEn_title();
                } else {
                    title = myCollectListEntity.getTitle();
                }
                // Null or empty titles become an empty string, so a recycled row never keeps the
                // previous item's title.
                collectTitleTv.setText(CommonUtil.isNoEmpty(title) ? title : "");

                collectCancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onCancelCollectClick(myCollectListEntity);
                        }
                    }
                });
                break;
            case 5:// 工作

                LinearLayout cpGridItemLayout = holder.getView(R.id.cp_grid_item_layout);
                ImageView logoImageView = holder.getView(R.id.work_company_logo_iv);
                TextView companyNameTv = holder.getView(R.id.work_company_name_tv);
                TextView jobNameTv = holder.getView(R.id.work_job_name_tv);
                TextView moneyTv = holder.getView(R.id.work_money_tv);
                TextView moneyExplainTv = holder.getView(R.id.work_info_tv);
                TextView timeTv = holder.getView(R.id.collect_time_tv);
                TextView collectCancelTV = holder.getView(R.id.collect_cancel_tv);
                // Like the icon above, only the first comma-separated logo URL is loaded.
                if (CommonUtil.isNoEmpty(myCollectListEntity.getLogo())) {
                    GlideUtil.loadImageView(getContext(), myCollectListEntity.getLogo().split(",")[0], logoImageView);
                }
                companyNameTv.setText(CommonUtil.isNoEmpty(myCollectListEntity.getShort_name()) ? myCollectListEntity.getShort_name() : "");
                jobNameTv.setText(CommonUtil.isNoEmpty(myCollectListEntity.getName()) ? myCollectListEntity.getName() : "");
                moneyTv.setText(CommonUtil.isNoEmpty(myCollectListEntity.getSalary_range()) ? myCollectListEntity.getSalary_range() : "");
                // The five education labels are read from resources on each bind, so they follow
                // the current locale. They are passed in this order to CommonUtil.indexToString
                // together with the job's education value.
                String[] educationNames = {getContext().getString(R.string.doctor), getContext().getString(R.string.master),
                        getContext().getString(R.string.undergraduate_course), getContext().getString(R.string.junior_college),getContext().getString(R.string.other)
                };
                // Joins area, work years and the education label with a '|' separator. Work years
                // are concatenated straight onto the years suffix, so a value of 3 becomes '3'
                // followed by that string.
                moneyExplainTv.setText(CommonUtil.jointString("|", myCollectListEntity.getArea_name(), myCollectListEntity.getWork_year() + getContext().getString(R.string.yesrs),
                        CommonUtil.indexToString(myCollectListEntity.getEducation_required(), educationNames)));
                // Keeps only the text before the first space of the creation time, so a value
                // holding a date and a time shows just the date.
                timeTv.setText(CommonUtil.isNoEmpty(myCollectListEntity.getCreated_time()) ? myCollectListEntity.getCreated_time().split(" ")[0] : "");
                collectCancelTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onCancelCollectClick(myCollectListEntity);
                        }
                    }
                });
                break;
            case 6://商品

                ImageView ivGoodsCover = holder.getView(R.id.ivGoodsCover);
                TextView tvName = holder.getView(R.id.tvName);
                TextView tvPrice = holder.getView(R.id.tvPrice);
                TextView tvOldPrice = holder.getView(R.id.tvOldPrice);
                TextView tvSoldCount = holder.getView(R.id.tvSoldCount);

                // The cover uses the first URL of the comma-separated carousel list.
                if (CommonUtil.isNoEmpty(myCollectListEntity.getCarousel_img_url())) {
                    GlideUtil.loadImageView(getContext(), myCollectListEntity.getCarousel_img_url().split(",")[0], ivGoodsCover);
                }
                tvName.setText(CommonUtil.isNoEmpty(myCollectListEntity.getName()) ? myCollectListEntity.getName() : "");
                // The points price is the integral value with the localized points suffix
                // appended; for example, 200 gives '200' followed by that suffix.
                tvPrice.setText(myCollectListEntity.getIntegral() + getContext().getString(R.string.integral));
                tvOldPrice.setText(CommonUtil.isNoEmpty(myCollectListEntity.getPrice()) ? myCollectListEntity.getPrice() : "");
                // In the goods layout, the sold-count view is the one wired to cancel the
                // collection. It reports onCancelCollectClick like the cancel controls of the
                // other types.
                tvSoldCount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onCancelCollectClick(myCollectListEntity);
                        }
                    }
                });
                break;
        }
        // Set for every type, including one that matched no case, so the whole row always reports
        // onMyCollectClick with the bound item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMyCollectClick(myCollectListEntity);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = null;
        // Must mirror the switch in bindDataForView_, because the view IDs looked up there exist
        // only in the layout chosen here for the same type.
        switch (mType) {
            case 1:
                // Types 1 to 4 inflate the same layout and differ only in the data the list holds.
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_my_collect_list_item, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_my_collect_list_item, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_my_collect_list_item, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_my_collect_list_item, parent, false);
                break;
            case 5:// 工作
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_collect_job_item, parent, false);
                break;
            case 6:
                view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_collect_goods, parent, false);
                break;
        }
        return new ViewHolder(view);
    }


    /**
     * Both callbacks receive the bound list item itself, so a handler can use it directly to open
     * or remove that entry.
     */
    public interface OnMyCollectClickListener {
        void onMyCollectClick(MyCollectListEntity.DataBean.ListBean myCollectListEntity);

        void onCancelCollectClick(MyCollectListEntity.DataBean.ListBean myCollectListEntity);
    }

    public void setOnMyCollectClickListener(OnMyCollectClickListener listener) {
        this.mListener = listener;
    }
}
