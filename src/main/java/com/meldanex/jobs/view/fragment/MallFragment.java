/*
 * Shows the mall page: a tab strip and view pager whose first page is the recommendation list and
 * whose further pages list goods for each class in the received classify list. A drop-down panel
 * shows the same titles as a four-column grid. obtainData hands the classify request to the load
 * layout, and the success and error callbacks both call updateTabLayout, which rebuilds titles and
 * pages from mAssortmentList. Titles and fragments are built as parallel lists that start with the
 * recommendation entry, so a grid position, a tab position and a pager index all name the same
 * page. The more button toggles the panel, while its background, a grid pick or a tab selection
 * closes it.
 */
package com.meldanex.jobs.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meldanex.jobs.R;
import com.meldanex.jobs.base.fragment.BaseMvpFragment;
import com.meldanex.jobs.entity.GoodsClassifyListEntity;
import com.meldanex.jobs.listener.SearchInterface;
import com.meldanex.jobs.presenter.MallPresenter;
import com.meldanex.jobs.util.ActivitySwitchUtil;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.mall.MallSearchActivity;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.adapter.mall.GoodsClassifyAdapter;
import com.meldanex.jobs.view.adapter.mall.GoodsClassifyLastAdapter;
import com.meldanex.jobs.view.fragment.mall.MallAdviceFragment;
import com.meldanex.jobs.view.fragment.mall.MallListFragment;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseMvpFragment<MallPresenter> implements SearchInterface {
    @BindView(R.id.mallTabLayout)
    SlidingTabLayout mallTabLayout;
    @BindView(R.id.mallViewPager)
    ViewPager mallViewPager;
    @BindView(R.id.recycler_classify_two)
    RecyclerView recyclerClassifyTwo;
    @BindView(R.id.recycler_classify_three)
    RecyclerView recyclerClassifyThree;
    @BindView(R.id.mall_classify_cv_ll)
    LinearLayout mMallClassifyCvLl;
    @BindView(R.id.ivMore)
    ImageView mIvMore;
    /**
     * Owned list that getTabFragment appends to and the pager adapter receives, so it must be
     * cleared before each rebuild.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mPagerAdapter;
    /**
     * Classes from the latest successful response; it stays unassigned until goodsClassifyList
     * runs.
     */
    private List<GoodsClassifyListEntity.DataBean> mAssortmentList;
    private GoodsClassifyAdapter mGoodsClassifyAdapter;
    private GoodsClassifyLastAdapter mGoodsClassifyThreeAdapter;
    @BindView(R.id.mall_classify_bg_view)
    View mMallClassifyBgView;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_mall;
    }

    /**
     * One four-column grid manager is reused by every grid rebuild, so five titles lay out as a
     * row of four and a row of one.
     */
    GridLayoutManager mGoodsClassifyManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
        //重写该方法，返回false表示不允许纵向滚动
        @Override
        public boolean canScrollVertically() {
            return false;
        }

    };

    @Override
    protected void initView() {
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
    }

    @Override
    protected void obtainData() {
        // Registers the classify request as the load layout's listener before entering the loading
        // state, so the listener is in place when that state is set.
        getLoadLayout().setOnLoadListener(() -> getPresenter().goodsClassifyList()).setLayoutState(LoadLayout.LOADING);
    }

    /**
     * Set only once a non-empty class list has been turned into tabs; after that, updateTabLayout
     * returns at once.
     */
    boolean isInitTab = false;

    /**
     * Builds the tabs until a response with classes has been shown. Later calls return at the guard,
     * while a success that arrives after an error still rebuilds them.
     */
    public void updateTabLayout() {
        if (isInitTab) {
            return;
        }
        // Example: an error first leaves no classes, so this stays false and only the
        // recommendation tab is built; a later success with three classes passes the guard, builds
        // four tabs and sets the flag.
        isInitTab = !CollectionUtil.isEmpty(mAssortmentList);
        ArrayList<String> mTabEntities = getGoodsClassifyTabList();
        // The first build creates and attaches the adapter; later builds reuse it and only swap
        // its fragments and titles.
        if (mPagerAdapter == null) {
            mPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), getTabFragment());
            mallViewPager.setAdapter(mPagerAdapter);
            mallTabLayout.setViewPager(mallViewPager, mTabEntities.toArray(new String[mTabEntities.size()]));
        } else {
            // Without this clear, getTabFragment would append to the old pages: a
            // recommendation-only build followed by three classes would give five fragments for
            // four titles.
            mFragments.clear();
            mPagerAdapter.setFragments(getTabFragment());
            mallTabLayout.setViewPager(mallViewPager, mTabEntities.toArray(new String[mTabEntities.size()]));
        }

        initGoodsClassifyRv(mTabEntities);
    }

    /**
     * This appends to the shared mFragments list rather than a new one. updateTabLayout clears
     * that list before a rebuild. With three classes this yields four fragments.
     */
    public ArrayList<Fragment> getTabFragment() {
        mFragments.add(new MallAdviceFragment());
        if (!CollectionUtil.isEmpty(mAssortmentList)) {
            for (GoodsClassifyListEntity.DataBean bean : mAssortmentList) {
                mFragments.add(MallListFragment.newInstance("" + bean.getName()));
            }
        }
        return mFragments;
    }

    /**
     * Returns titles in the same order as getTabFragment: index 0 is the recommendation string and
     * index i + 1 is class i, with a null or empty name shown as an empty title.
     */
    public ArrayList<String> getGoodsClassifyTabList() {
        ArrayList<String> mTabEntities = new ArrayList<>();
        mTabEntities.add(getString(R.string.recommend));
        if (!CollectionUtil.isEmpty(mAssortmentList)) {
            for (GoodsClassifyListEntity.DataBean bean : mAssortmentList) {
                mTabEntities.add(CommonUtil.isNoEmpty(bean.getName()) ? bean.getName() : "");
            }
        }
        return mTabEntities;
    }

    public void initGoodsClassifyRv(List<String> mTabEntities) {
        // 1级分类
        GridLayoutManager mClassifyTwoManager = mGoodsClassifyManager;
        // Only the second-level grid is used; the third-level list is kept hidden.
        recyclerClassifyThree.setVisibility(View.GONE);
        // A new adapter and click listener are made on each rebuild, replacing the previous ones.
        mGoodsClassifyAdapter = new GoodsClassifyAdapter(getActivity());
        mGoodsClassifyAdapter.setOnClassifyListener((pos) -> {
            // pos indexes the title list, which matches the pager order, so tapping the third cell
            // (pos 2) opens the second class page.
            mallViewPager.setCurrentItem(pos);
            mMallClassifyCvLl.setVisibility(View.GONE);
        });
        recyclerClassifyTwo.setLayoutManager(mClassifyTwoManager);
        mGoodsClassifyAdapter.setData(mTabEntities);
        recyclerClassifyTwo.setAdapter(mGoodsClassifyAdapter);
    }

    @Override
    protected void initEvent() {
        mallTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Any tab change closes the drop-down panel.
                mMallClassifyCvLl.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onSearch(String key) {
        // The key travels inside a bundle stored under "key", and that bundle is passed under the
        // name "bundle".
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        ActivitySwitchUtil.openNewActivity(getActivity(), MallSearchActivity.class, "bundle", bundle, false);
    }

    @OnClick({R.id.mall_classify_bg_view, R.id.ivMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivMore:
                // The more button toggles the panel between visible and gone.
                if (mMallClassifyCvLl.getVisibility() == View.VISIBLE) {
                    mMallClassifyCvLl.setVisibility(View.GONE);
                } else {
                    mMallClassifyCvLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.mall_classify_bg_view:
                // A tap on the background view closes the panel.
                mMallClassifyCvLl.setVisibility(View.GONE);
                break;
        }
    }

    public void goodsClassifyList(GoodsClassifyListEntity entity) {
        // The layout leaves the loading state before the tabs are rebuilt from the new data.
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        mAssortmentList = entity.getData();
        updateTabLayout();
    }

    public void goodsClassifyListError() {
        // Builds tabs from the list already held before showing the error state; after an earlier
        // success the guard makes this a no-op, and with no class received yet the lists hold only
        // the recommendation entry.
        updateTabLayout();
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }
}
