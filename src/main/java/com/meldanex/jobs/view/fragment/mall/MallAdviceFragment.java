/*
 * Builds the mall's recommendation home page: a banner plus three two- or five-column grids, for
 * recommended, hot and new goods. The first load (through the load layout's listener) and each
 * swipe-to-refresh make the same four presenter calls. Each reply lands in its own callback. Every
 * goods callback stops the refresh spinner, sets the layout to SUCCESS and fills its section, so
 * the first reply to arrive ends the loading state. The "more" links open GoodsListActivity with a
 * type code for the section.
 */
package com.meldanex.jobs.view.fragment.mall;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseMvpFragment;
import com.meldanex.jobs.entity.GoodsBannerEntity;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.listener.OnItemClickListener;
import com.meldanex.jobs.presenter.mall.MallAdvicePresenter;
import com.meldanex.jobs.util.BannerUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.mall.GoodsDetailActivity;
import com.meldanex.jobs.view.activity.mall.GoodsListActivity;
import com.meldanex.jobs.view.adapter.mall.MallIndexAdapter;
import com.meldanex.jobs.view.adapter.mall.MallIndexHotAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城-推荐
 */
public class MallAdviceFragment extends BaseMvpFragment<MallAdvicePresenter> {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerViewAdvice)
    RecyclerView recyclerViewAdvice;
    @BindView(R.id.tvMoreAdvice)
    TextView tvMoreAdvice;
    @BindView(R.id.llAdvice)
    LinearLayout llAdvice;
    @BindView(R.id.recyclerViewHot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.tvMoreHot)
    TextView tvMoreHot;
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.recyclerViewNew)
    RecyclerView recyclerViewNew;
    @BindView(R.id.tvMoreNew)
    TextView tvMoreNew;
    @BindView(R.id.llNew)
    LinearLayout llNew;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * The three adapters stay null until their section's first data arrives. That null check
     * decides whether a section's setup builds the grid or only swaps the data.
     */
    private MallIndexAdapter newAdapter;
    private MallIndexAdapter adviceAdapter;
    private MallIndexHotAdapter hotAdapter;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_mall_advice;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void obtainData() {

        // Sets the listener first, then puts the layout into LOADING, so the four requests below
        // are tied to that load.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().goodsBanner();
                getPresenter().newGoodsList();
                getPresenter().recommendGoodsList();
                getPresenter().hotGoodsList();
            }
        }).setLayoutState(LoadLayout.LOADING);

    }

    /**
     * The three item listeners act the same way: each opens the detail screen with the tapped
     * item's id.
     */
    private OnItemClickListener<GoodsListEntity.DataBean.ListBean> adviceListener=
            new OnItemClickListener<GoodsListEntity.DataBean.ListBean>() {
        @Override
        public void onClick(GoodsListEntity.DataBean.ListBean dataBean) {
            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                    .putExtra("id",dataBean.getId()));
        }
    };
    private OnItemClickListener<GoodsListEntity.DataBean.ListBean> newListener=
            new OnItemClickListener<GoodsListEntity.DataBean.ListBean>() {
        @Override
        public void onClick(GoodsListEntity.DataBean.ListBean dataBean) {
            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                    .putExtra("id",dataBean.getId()));
        }
    };
    private OnItemClickListener<GoodsListEntity.DataBean.ListBean> hotListener=
            new OnItemClickListener<GoodsListEntity.DataBean.ListBean>() {
        @Override
        public void onClick(GoodsListEntity.DataBean.ListBean dataBean) {
            startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                    .putExtra("id",dataBean.getId()));
        }
    };

    private void setupNew(List<GoodsListEntity.DataBean.ListBean> list) {
        if (newAdapter==null) {
            newAdapter=new MallIndexAdapter(getContext(),list,newListener, MallIndexAdapter.Type.NEW);
            // Two columns with vertical scrolling turned off, so the grid never scrolls on its
            // own. setHasFixedSize(false) lets its size change with the number of items.
            recyclerViewNew.setLayoutManager(new GridLayoutManager(getContext(),2){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerViewNew.setHasFixedSize(false);
            recyclerViewNew.setAdapter(newAdapter);
        }else {
            // Later calls reuse the adapter and layout manager and only replace the items.
            newAdapter.replaceData(list);
        }
    }

    private void setupHot(List<GoodsListEntity.DataBean.ListBean> list) {
        if (hotAdapter==null) {
            hotAdapter=new MallIndexHotAdapter(getContext(),list,hotListener);
            // Five columns with both scroll directions turned off.
            recyclerViewHot.setLayoutManager(new GridLayoutManager(getContext(),5){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            recyclerViewHot.setHasFixedSize(false);
            recyclerViewHot.setAdapter(hotAdapter);
        }else {
            hotAdapter.replaceData(list);
        }
    }

    private void setupAdvice(List<GoodsListEntity.DataBean.ListBean> list) {
        if (adviceAdapter==null) {
            adviceAdapter=new MallIndexAdapter(getContext(),list,adviceListener, MallIndexAdapter.Type.ADVICE);
            recyclerViewAdvice.setLayoutManager(new GridLayoutManager(getContext(),2){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recyclerViewAdvice.setHasFixedSize(false);
            recyclerViewAdvice.setAdapter(adviceAdapter);
        }else {
            adviceAdapter.replaceData(list);
        }
    }

    /**
     * mDataList and banners must be in the same order, because a click at a given position looks
     * up the goods id in banners at that same index.
     */
    private void setupBanner(List<String> mDataList, final List<GoodsBannerEntity.DataBean> banners) {
        banner.setImages(mDataList)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        int goods_id=banners.get(position).getGoods_id();
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                .putExtra("id",goods_id));
                    }
                })
                .setImageLoader(new BannerUtil())
                .start();
    }

    @Override
    protected void initEvent() {
        // A pull-to-refresh makes the same four requests as the first load.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().goodsBanner();
                getPresenter().newGoodsList();
                getPresenter().recommendGoodsList();
                getPresenter().hotGoodsList();
            }
        });
    }

    @OnClick({R.id.tvMoreAdvice, R.id.tvMoreHot, R.id.tvMoreNew})
    public void onViewClicked(View view) {
        // Starts at 0, so an id that matches no case opens the recommended list.
        int type=0;
        switch (view.getId()) {
            case R.id.tvMoreAdvice:
                type=0;
                break;
            case R.id.tvMoreHot:
                type=1;
                break;
            case R.id.tvMoreNew:
                type=2;
                break;
        }
        startActivity(new Intent(getActivity(), GoodsListActivity.class)
                .putExtra("type",type));
    }

    //热门商品列表
    public void HotGoodsList(GoodsListEntity entity) {
        // Unlike the other two goods callbacks, this one sets the layout state before stopping the
        // spinner; both steps run either way.
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        mSwipeRefresh.setRefreshing(false);
        setupHot(entity.getData().getList());
    }

    public void HotGoodsListError() {

    }

    //推荐商品列表
    public void recommendGoodsList(GoodsListEntity entity) {
        mSwipeRefresh.setRefreshing(false);
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        setupAdvice(entity.getData().getList());
    }

    public void recommendGoodsListError() {
    }

    //新品首发列表
    public void newGoodsList(GoodsListEntity entity) {
        mSwipeRefresh.setRefreshing(false);
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        setupNew(entity.getData().getList());
    }

    public void newGoodsListError() {
    }

    public void bannerImgs(GoodsBannerEntity entity) {
        List<GoodsBannerEntity.DataBean> data= entity.getData();
        ArrayList<String> list=new ArrayList<>();
        // Builds the image URLs in the same order as data, so banner position i always maps back
        // to data entry i.
        for (GoodsBannerEntity.DataBean b:data
                ) {
            list.add(CommonUtil.imgUrl(b.getImg_url()));
        }
        setupBanner(list,data);
    }

    public void bannerImgsError() {

    }
}
