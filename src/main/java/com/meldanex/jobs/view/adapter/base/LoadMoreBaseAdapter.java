/*
 * The footer is an extra last row, built in code as a padded, centered TextView. setLoadState
 * rebinds only that row, while showFooter adds or removes it and rebinds everything. All other
 * rows go to the subclass through onCreateViewHolder_ and bindDataForView_.
 */
package com.meldanex.jobs.view.adapter.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldanex.jobs.R;

import java.util.List;

/**
 * A list adapter with a load-more footer after the items (the last row, also when a subclass adds
 * header rows to the count; rows past the data get a null item). Footer states: 1 loading more, 2
 * more can be loaded, 3 nothing more. Subclasses make item holders in onCreateViewHolder_ and bind
 * items in bindDataForView_.
 */
public abstract class LoadMoreBaseAdapter<T> extends RecyclerBaseAdapter<T> {

    public static final int TYPE_FOOTER = -1;

    private boolean mShowFooter = true;
    /**
     * The footer starts visible in state 2 and stays so until setLoadState is called.
     */
    private int mLoadState = 2;

    protected LoadMoreBaseAdapter(@NonNull Context context, @NonNull List<T> data) {
        super(context, data);
    }

    @Override
    public int getItemCount() {
        // With 10 items and the footer shown, the count is 11 and position 10 is the footer.
        return getDataList().size() + (mShowFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // All non-footer rows share view type 0, so subclasses get 0 in onCreateViewHolder_ unless
        // they override this.
        return mShowFooter && position == getItemCount() - 1 ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(getContext());
            footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // 12dp of padding, 24 pixels at density 2.0; the cast drops any fraction.
            int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            return new ViewHolder(footer);
        }
        return onCreateViewHolder_(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(mLoadState == 1 ? R.string.load_more_loading
                    : mLoadState == 3 ? R.string.no_more : R.string.load_more_idle);
        } else {
            // The bounds check keeps get from throwing for rows counted past the data list.
            bindDataForView(holder, position < getDataList().size() ? getDataList().get(position) : null, position);
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, T t, int position) {
        bindDataForView_(holder, t, position);
    }

    protected abstract ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType);

    protected abstract void bindDataForView_(ViewHolder holder, T t, int position);

    public void setLoadState(int state) {
        mLoadState = state;
        if (mShowFooter) {
            // Only the footer row is rebound. When the footer is hidden, the state is just stored
            // and shows once showFooter(true) brings the row back.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void showFooter(boolean show) {
        mShowFooter = show;
        notifyDataSetChanged();
    }
}
