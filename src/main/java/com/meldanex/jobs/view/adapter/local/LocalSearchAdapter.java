/*
 * Binds search results into rows of a load-more list, choosing English or default image and title
 * fields from the flag given at construction. Each bind fills the title, like and collection
 * counts, view count and price, and picks a category tag from the entry type. It also wires a row
 * tap to the OnSearchClickListener passed in. The like and collection taps only flip the views'
 * selected state.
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

public class LocalSearchAdapter extends LoadMoreBaseAdapter<LocalChildEntity.DataBean.ListBean> {
    private OnSearchClickListener mListener;
    /**
     * Fixed at construction; on every bind it chooses between the en_ fields and the default
     * fields for the image and the title.
     */
    private boolean isEnglish;
    public LocalSearchAdapter(boolean isEnglish,@NonNull Context context, @NonNull List<LocalChildEntity.DataBean.ListBean> list, OnSearchClickListener mListener) {
        super(context, list);
        this.mListener = mListener;
        this.isEnglish = isEnglish;
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, final LocalChildEntity.DataBean.ListBean entity, final int i) {
        final TextView tvTitle = holder.getView(R.id.tvTitle);
        final TextView tvLike = holder.getView(R.id.tvLike);
        TextView tvView = holder.getView(R.id.tvView);
        TextView tvSearchTag = holder.getView(R.id.tvSearchTag);
        final TextView tvCollection = holder.getView(R.id.tvCollection);
        ImageView ivCover = holder.getView(R.id.ivCover);
        TextView tvFoodPricePer = holder.getView(R.id.tvFoodPricePer);
        TextView tvFoodType = holder.getView(R.id.tvFoodType);

        String image_url;
        // The image field may hold several URLs separated by commas.
        if (isEnglish) {
            image_url = entity.getEn_image_url();
        } else {
            image_url = entity.getImage_url();
        }
        // When CommonUtil.isNoEmpty rejects the string, no load is started. Otherwise only the
        // first URL is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
        if (CommonUtil.isNoEmpty(image_url)) {
            GlideUtil.loadImageView(getContext(), image_url.split(",")[0], ivCover);
        }

        tvTitle.setText(isEnglish ? entity.getEn_title() : entity.getTitle());

        // A flag value of 1 means set; any other value shows the view unselected.
        tvLike.setSelected(entity.getIs_like()==1);
        tvCollection.setSelected(entity.getIs_collection()==1);

        // Concatenating with "" turns the numeric counts into text.
        tvLike.setText(""+entity.getLiked());
        tvCollection.setText(""+entity.getCollection());

        // have_seen is a format string that is filled with the look count as a string.
        tvView.setText(String.format(getContext().getString(R.string.have_seen),""+entity.getLook()));

        tvFoodPricePer.setText(CommonUtil.isNoEmpty(entity.getPrice())?entity.getPrice():"");
        // The food type is cleared and the tag made visible on every bind, so a reused holder
        // shows no stale state.
        tvFoodType.setText("");
        tvSearchTag.setVisibility(View.VISIBLE);
        // Type 1 shows the activity tag with the price hidden, type 2 shows the food tag with the
        // price shown, and any other value shows the tourist tag with the price hidden.
        if (entity.getType() == 1) {
            tvSearchTag.setText(getContext().getString(R.string.activity));
            tvFoodPricePer.setVisibility(View.GONE);
        } else if (entity.getType() == 2) {
            tvSearchTag.setText(getContext().getString(R.string.food));
            tvFoodPricePer.setVisibility(View.VISIBLE);
        } else {
            tvFoodPricePer.setVisibility(View.GONE);
            tvSearchTag.setText(getContext().getString(R.string.tourist));
        }

        // These toggles change only the view's selected state. The entity's is_like, is_collection
        // and counts stay as they were, so a later rebind shows the entity values again.
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvLike.setSelected(!tvLike.isSelected());
            }
        });
        tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCollection.setSelected(!tvCollection.isSelected());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, a row tap does nothing.
                if (mListener != null) {
                    mListener.onSearchClick(entity);
                }
            }
        });
    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_local_child, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Receives the entry of the tapped row.
     */
    public interface OnSearchClickListener {
        void onSearchClick(LocalChildEntity.DataBean.ListBean listBean);
    }

}
