/*
 * Shows the comments on one item named in the intent, with a box for posting a new comment,
 * pull-to-refresh, and paging on scroll. initData reads the item id, type and title from the
 * intent, and these are sent with every presenter call. Each request carries a type code and a
 * page number. Replies come back through commentList or commentListError, which update
 * mCommentList, mPage and the adapter's load state. isLoadingMore and the refresh indicator
 * together stop a load more from starting while another is pending or while a refresh is showing.
 */
package com.meldanex.jobs.view.activity.local;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.CommentListEntity;
import com.meldanex.jobs.presenter.local.LocalCommentPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.view.adapter.base.OnLoadMoreScrollListener;
import com.meldanex.jobs.view.adapter.local.LocalCommentAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommentActivity extends ToolbarBaseMvpActivity<LocalCommentPresenter> {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edContent)
    EditText edContent;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llNoComment)
    LinearLayout llNoComment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private String mId;
    private int mType;
    private String mTitle;

    private LocalCommentAdapter mCommentAdapter;

    /**
     * Last page number reported by the server; a load more asks for mPage + 1.
     */
    private int mPage = 1;

    /**
     * Set when a load-more request is sent, and cleared by both its success reply and its failure
     * reply.
     */
    private boolean isLoadingMore;

    private List<CommentListEntity.DataBean.ListBean> mCommentList  = new ArrayList<>();

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.comment));
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("id");
        // -1 when the intent carries no type.
        mType = getIntent().getIntExtra("type", -1);
        mTitle = getIntent().getStringExtra("title");
        tvTitle.setText(mTitle);

        // Asks for page 1 with the first-load code, and shows the content state at once instead of
        // waiting for the reply.
        getPresenter().commentList(mId, mType, 3, 1);
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);

        // The adapter starts out with the empty list created in the field initializer.
        mCommentAdapter = new LocalCommentAdapter(getContext(), mCommentList);
        mCommentAdapter.setOnCommentLikeClickListener(new LocalCommentAdapter.OnCommentLikeClickListener() {
            @Override
            public void onCommentLikeClickListener(CommentListEntity.DataBean.ListBean bean) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(mCommentAdapter);
    }

    @Override
    protected void initEvent() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().commentList(mId, mType, 4, 1);
            }
        });
        recyclerView.addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                // Scroll-triggered loading is ignored while pull-to-refresh is active, so a load
                // more does not start on top of a refresh.
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) return;
                if (!isLoadingMore) {
                    isLoadingMore = true;
                    // Load state 1 is set before the request, and the reply later sets state 2 or
                    // 3.
                    mCommentAdapter.setLoadState(1);
                    getPresenter().commentList(mId, mType, 5, mPage + 1);
                }
            }
        });
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // The box's current text is sent unchanged; this method does not check whether it is
        // empty.
        getPresenter().addComment(edContent.getText().toString(), mId + "", mType);
    }

    /**
     * 评论结果
     */
    public void onSubmitResult(boolean result) {
        // On success the box is cleared and page 1 is reloaded as a refresh, so the new comment
        // appears through the normal refresh path; on failure the typed text stays in the box.
        if (result) {
            edContent.setText("");
            //刷新列表
            getPresenter().commentList(mId, mType, 4, 1);
        }
    }

    /**
     * 评论列表
     * type: 3 = first load, 4 = refresh, 5 = load more
     */
    public void commentList(int type, CommentListEntity entity) {
        List<CommentListEntity.DataBean.ListBean> list = entity.getData().getList();
        // mPage follows the server's page number on every reply, including an empty load-more
        // page.
        mPage = entity.getData().getPageNumber();
        switch (type) {
            case ComConstant.INIT:
                mCommentList = list;
                // An empty first load still shows the content state and leaves the adapter as it
                // was.
                if (CollectionUtil.isEmpty(mCommentList)) {
                    getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
                } else {
                    mCommentAdapter.replaceData(mCommentList);
                }
                break;
            case ComConstant.REFRESH:
                mCommentList = list;
                mSwipeRefreshLayout.setRefreshing(false);
                mCommentAdapter.replaceData(mCommentList);
                break;

            case ComConstant.LOADMORE:
                // The kept list grows by the new page, and isLoadingMore is cleared before the
                // load state is set, so the next scroll can request again.
                mCommentList.addAll(list);
                isLoadingMore = false;
                if (CollectionUtil.isEmpty(list)) {
                    mCommentAdapter.setLoadState(3);
                } else {
                    mCommentAdapter.setLoadState(2);
                    // Passes only the new page.
                    mCommentAdapter.insertItems(list);
                }
                break;
        }
    }

    /**
     * 评论列表加载失败
     */
    public void commentListError(int type) {
        // A first-load failure has no case here, so the content state set in initData stays; a
        // refresh failure only stops the indicator, and a load-more failure frees the guard and
        // returns to load state 2.
        switch (type) {
            case ComConstant.REFRESH:
                mSwipeRefreshLayout.setRefreshing(false);
                break;

            case ComConstant.LOADMORE:
                isLoadingMore = false;
                mCommentAdapter.setLoadState(2);
                break;
        }
    }


    public void commentControl(String data, int control) {
    }
}
