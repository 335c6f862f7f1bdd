/*
 * Adapter for a paged list of local entries with an optional sort header at adapter position 0.
 * When the header shows, every adapter position is one past its data index, so item counts, view
 * types, data lookups and callback indices all add or subtract that one. The header offers two
 * tabs whose choice is kept in selectHot and reported through OnSortClickListener. Data rows show
 * a cover, title, counts and a type tag, and report clicks on the row, like and collection views
 * through OnLocalChildClickListener.
 */
package com.meldanex.jobs.view.adapter.local;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.local.LocalChildEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class LocalChildAdapter extends LoadMoreBaseAdapter<LocalChildEntity.DataBean.ListBean> {

    /**
     * View type returned for the header row; it must not clash with any view type the base adapter
     * returns for data rows.
     */
    private final int TYPE_HEADER_ITEM = 10;

    private OnLocalChildClickListener mListener;
    private OnSortClickListener mOnSortClickListener = null;
    /**
     * Zero hides the search tag on each row; any other value shows a tag chosen from the entry
     * type.
     */
    private int mTag;
    /**
     * True when the hot tab is selected; getSortType turns it into 1 and false into 2, the same
     * codes sent to onSortClick.
     */
    private boolean selectHot = true;
    private boolean headerVisible = true;
    private boolean isEnglish;


    public LocalChildAdapter(boolean isEnglish, @NonNull Context context, @NonNull List<LocalChildEntity.DataBean.ListBean> list, OnLocalChildClickListener mListener, OnSortClickListener mOnSortClickListener, int tag) {
        super(context, list);
        this.mListener = mListener;
        this.mTag = tag;
        this.isEnglish = isEnglish;
        this.mOnSortClickListener = mOnSortClickListener;
    }

    public int getSortType() {
        return selectHot ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        // The header adds one row: with 5 entries the list shows 6 rows while the header is
        // visible.
        if (headerVisible)
            return super.getItemCount() + 1;
        else
            return super.getItemCount();
    }

    /**
     * Passing true shows the header and false hides it; the full refresh runs only on a change,
     * since toggling shifts the position of every data row.
     */
    public void setHeaderInVisible(boolean visible) {
        if (headerVisible != visible) {
            headerVisible = visible;
            notifyDataSetChanged();
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the header type is inflated here; every other type goes to the base adapter.
        if (viewType == TYPE_HEADER_ITEM) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_local_filter, parent, false);
            return new ViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, LocalChildEntity.DataBean.ListBean item, int position) {
        if (holder.getItemViewType() == TYPE_HEADER_ITEM) {
            TextView tvHot = holder.getView(R.id.tvHot);
            TextView tvNew = holder.getView(R.id.tvNew);
            tvHot.setSelected(selectHot);
            tvNew.setSelected(!selectHot);
            // Listeners are set anew on each bind; a click on the already selected tab does
            // nothing, otherwise both tabs flip and the new sort code is reported.
            tvHot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!tvHot.isSelected()) {
                        selectHot = true;
                        tvHot.setSelected(selectHot);
                        tvNew.setSelected(!selectHot);
                        if (mOnSortClickListener != null) {
                            mOnSortClickListener.onSortClick(1);
                        }
                    }
                }
            });
            tvNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!tvNew.isSelected()) {
                        selectHot = false;
                        tvNew.setSelected(!selectHot);
                        tvHot.setSelected(selectHot);
                        if (mOnSortClickListener != null) {
                            mOnSortClickListener.onSortClick(2);
                        }
                    }
                }
            });
        } else {
            TextView tvTitle = holder.getView(R.id.tvTitle);
            TextView tvLike = holder.getView(R.id.tvLike);
            TextView tvView = holder.getView(R.id.tvView);
            TextView tvSearchTag = holder.getView(R.id.tvSearchTag);
            TextView tvCollection = holder.getView(R.id.tvCollection);
            ImageView ivCover = holder.getView(R.id.ivCover);
            TextView tvFoodPricePer = holder.getView(R.id.tvFoodPricePer);
            TextView tvPer = holder.getView(R.id.tvPer);
            TextView tvFoodName = holder.getView(R.id.tvFoodType);

            LocalChildEntity.DataBean.ListBean entity;
            // Maps adapter position to data index: with the header shown, position 3 reads entry
            // 2.
            if (headerVisible) {
                entity = getDataList().get(position - 1);
            } else {
                entity = getDataList().get(position);
            }
            // The English flag picks the English image field; the field may hold comma-separated
            // URLs and only the part before the first comma is loaded, so "a.jpg,b.jpg" loads
            // a.jpg.
            String image_url = isEnglish ? entity.getEn_image_url() : entity.getImage_url();
            if (CommonUtil.isNoEmpty(image_url)) {
                ivCover.setVisibility(View.VISIBLE);
                GlideUtil.loadImageView(getContext(), image_url.split(",")[0], ivCover);
            } else {
                ivCover.setVisibility(View.GONE);
            }

            // The title follows the same language choice, falling back to an empty string when the
            // chosen field is empty.
            String title = isEnglish ? CommonUtil.isNoEmpty(entity.getEn_title()) ? entity.getEn_title() : "" : CommonUtil.isNoEmpty(entity.getTitle()) ? entity.getTitle() : "";
            tvTitle.setText(title);
            tvLike.setSelected(entity.getIs_like() == 1);
            tvCollection.setSelected(entity.getIs_collection() == 1);
            tvLike.setText(entity.getLiked() + "");
            tvCollection.setText(entity.getCollection() + "");
            // The have_seen format string receives the view count as text.
            tvView.setText(String.format(getContext().getString(R.string.have_seen), entity.getLook() + ""));
            // The price label joins the Company_profile string with the price, or with nothing
            // when the price is empty.
            tvFoodPricePer.setText(getContext().getString(R.string.Company_profile) + (CommonUtil.isNoEmpty(entity.getPrice()) ? entity.getPrice() : ""));
            if (CommonUtil.isNoEmpty(entity.getPrice())) {
                tvFoodPricePer.setVisibility(View.VISIBLE);
                tvPer.setVisibility(View.GONE);
            } else {
                tvFoodPricePer.setVisibility(View.GONE);
                tvPer.setVisibility(View.GONE);
            }
            tvFoodPricePer.setVisibility(View.GONE);

            // Type 1 is labelled as an activity, type 2 as food and also shows the localized name,
            // and every other type as a tourist entry.
            if (mTag == 0) {
                tvSearchTag.setVisibility(View.GONE);
            } else {
                tvSearchTag.setVisibility(View.VISIBLE);
                if (entity.getType() == 1) {
                    tvSearchTag.setText(getContext().getString(R.string.activity));
                    tvFoodName.setVisibility(View.GONE);
                } else if (entity.getType() == 2) {
                    tvFoodName.setVisibility(View.VISIBLE);
                    String name = isEnglish ? CommonUtil.isNoEmpty(entity.getEn_name()) ? entity.getEn_name() : "" : CommonUtil.isNoEmpty(entity.getName()) ? entity.getName() : "";
                    tvFoodName.setText(name);
                    tvSearchTag.setText(getContext().getString(R.string.food));
                } else {
                    tvFoodName.setVisibility(View.GONE);
                    tvFoodName.setText("");
                    tvSearchTag.setText(getContext().getString(R.string.tourist));
                }
            }

            // Each click callback passes the data-list index, not the adapter position, together
            // with the entry read at bind time.
            tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLickClick(headerVisible ? position - 1 : position, entity);
                    }
                }
            });

            tvCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCollectClick(headerVisible ? position - 1 : position, entity);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onLocalClick(headerVisible ? position - 1 : position, entity);
                    }
                }
            });

        }
    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_local_child, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Position 0 is the header only while headerVisible is true; other positions use the base
     * adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerVisible && position == 0)
            return TYPE_HEADER_ITEM;

        return super.getItemViewType(position);
    }

    /**
     * Row callbacks; position is the index into getDataList.
     */
    public interface OnLocalChildClickListener {
        void onLocalClick(int position, LocalChildEntity.DataBean.ListBean item);

        void onLickClick(int position, LocalChildEntity.DataBean.ListBean item);

        void onCollectClick(int position, LocalChildEntity.DataBean.ListBean item);
    }


    /**
     * Receives 1 for the hot tab and 2 for the new tab.
     */
    public interface OnSortClickListener {
        void onSortClick(int type);
    }
}
