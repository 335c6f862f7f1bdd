/*
 * Adapter for a paged comment list: each row shows the author avatar, a display name, the comment
 * text and a like view whose clicks go to a listener set through setOnCommentLikeClickListener.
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
import com.meldanex.jobs.entity.CommentListEntity;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.GlideUtil;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.base.ViewHolder;

import java.util.List;

public class LocalCommentAdapter extends LoadMoreBaseAdapter<CommentListEntity.DataBean.ListBean> {
    private OnCommentLikeClickListener mOnCommentLikeClickListener;

    public LocalCommentAdapter(@NonNull Context context, @NonNull List<CommentListEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindDataForView_(ViewHolder holder, CommentListEntity.DataBean.ListBean localCommentEntity, int position) {
        ImageView ivAvatar = holder.getView(R.id.ivAvatar);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvLike = holder.getView(R.id.tvLike);
        GlideUtil.loadImageView(getContext(), localCommentEntity.getAvatar_url(), ivAvatar);
        // The name falls back in order from nickname to phone to email, then to an empty string;
        // for example, a comment with no nickname but a phone shows the phone.
        tvName.setText(CommonUtil.isNoEmpty(localCommentEntity.getNickname()) ? localCommentEntity.getNickname() : CommonUtil.isNoEmpty(localCommentEntity.getPhone()) ? localCommentEntity.getPhone() : CommonUtil.isNoEmpty(localCommentEntity.getEmail()) ? localCommentEntity.getEmail() : "");
        tvContent.setText(localCommentEntity.getContent());
        // The like view is hidden on each bind, yet its listener is still attached and reports
        // this row's comment.
        tvLike.setVisibility(View.GONE);
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCommentLikeClickListener != null) {
                    mOnCommentLikeClickListener.onCommentLikeClickListener(localCommentEntity);
                }
            }
        });
    }

    @Override
    protected ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        // Every row, whatever its view type, uses the item_comment layout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }


    /**
     * 评论点赞
     */
    public void setOnCommentLikeClickListener(OnCommentLikeClickListener listener) {
        // While the listener is null, which is its starting value, like clicks do nothing.
        mOnCommentLikeClickListener = listener;
    }

    public interface OnCommentLikeClickListener {
        /**
         * Receives the comment entity of the clicked row, not its position.
         */
        void onCommentLikeClickListener(CommentListEntity.DataBean.ListBean commentEntity);
    }


}
