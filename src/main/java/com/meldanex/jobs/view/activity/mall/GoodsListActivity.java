/*
 * Shows a goods list for one of three categories chosen by the launching intent, with a fragment
 * doing the listing and three sort controls above it. The title is picked from the intent's type.
 * A HomeGoodsListFragment is then created with that type and the current price and sold sort
 * values. The price and sold filters are mutually exclusive: changing one resets the other and the
 * default label. Every change pushes the new sort pair into the same fragment instance through
 * changedSort().
 */
package com.meldanex.jobs.view.activity.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.presenter.mall.GoodsListPresenter;
import com.meldanex.jobs.view.fragment.mall.HomeGoodsListFragment;
import com.meldanex.jobs.view.widget.FilterView;

/**
 * 商品列表：推荐 / 应季热销 / 新品上市
 */
public class GoodsListActivity extends ToolbarBaseMvpActivity<GoodsListPresenter> {
    @BindView(R.id.filterPrice)
    FilterView filterPrice;
    @BindView(R.id.filterSold)
    FilterView filterSold;
    @BindView(R.id.filterDefault)
    TextView mFilterDefault;

    /**
     * Category read from the intent; -1 when the extra is absent.
     */
    private int currType;

    private HomeGoodsListFragment mHomeGoodsListFragment;

    public static final int ADVICE = 0;//推荐
    public static final int HOT = 1;//应季热销
    public static final int NEW = 2;//新品上市

    @Override
    protected void setContentLayout(Bundle bundle) {
        setContentView(R.layout.activity_mall_goods_list);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        // Example: a missing "type" extra gives -1, which matches neither NEW nor ADVICE, so the
        // seasonal-hot title is used; the -1 is still passed on to the fragment.
        currType = getIntent().getIntExtra("type", -1);

        if (currType == NEW) {
            setTitle(getString(R.string.new_arrival));
        } else if (currType == ADVICE) {
            setTitle(getString(R.string.inchina_recommend));
        } else {
            setTitle(getString(R.string.season_hot_sale));
        }

        // The sort values are read before any user interaction, so they reflect the filters'
        // initial status.
        mHomeGoodsListFragment = HomeGoodsListFragment.newInstance(currType, getPriceSort(), getSoldSort());
        // changedSort() later relies on mHomeGoodsListFragment being the very instance installed
        // here.
        getSupportFragmentManager().beginTransaction().replace(R.id.goods_list_fl, mHomeGoodsListFragment).commit();
    }

    @Override
    protected void initEvent() {
        //价格筛选
        filterPrice.setOnStatusChangeListener(new FilterView.OnStatusChangeListener() {
            @Override
            public void onChanged(int status) {
                //销量和价格同直接只有一种状态
                filterSold.resetStatus();
                mFilterDefault.setTextColor(Color.parseColor("#999999"));
                changedSort();
            }
        });

        //销量筛选
        filterSold.setOnStatusChangeListener(new FilterView.OnStatusChangeListener() {
            @Override
            public void onChanged(int status) {
                //销量和价格同直接只有一种状态
                filterPrice.resetStatus();
                mFilterDefault.setTextColor(Color.parseColor("#999999"));
                changedSort();
            }
        });
    }

    /**
     * 按当前价格和销量筛选状态刷新列表排序
     */
    public void changedSort() {
        // Requires initView() to have run first; before that the fragment field is null.
        mHomeGoodsListFragment.setSort(getPriceSort(), getSoldSort());
    }

    /**
     * 获取销量排序参数
     */
    public String getSoldSort() {
        // Status 1 maps to "1"; status 0, 2 and any other value map to the empty string.
        int status = filterSold.getStatus();
        if (status == 1) {
            return "1";
        } else if (status == 2) {
            return "";
        } else if (status == 0) {
            return "";
        }
        return "";
    }

    /**
     * 获取价格排序参数
     */
    public String getPriceSort() {
        // Same mapping as getSoldSort(): only status 1 yields "1", everything else the empty
        // string.
        int status = filterPrice.getStatus();
        if (status == 1) {
            return "1";
        } else if (status == 2) {
            return "";
        }
        return "";
    }

    @OnClick(R.id.filterDefault)
    public void onViewClicked() {//默认
        // Default sort highlights this label and resets both filters, so the fragment gets the
        // sort pair produced by their reset status.
        mFilterDefault.setTextColor(Color.parseColor("#FF4343"));
        filterSold.resetStatus();
        filterPrice.resetStatus();
        changedSort();
    }
}
