/*
 * Shows the company's bought packages and a chooser of packages it can buy, switching between the
 * two panels on one screen. The presenter fills mCompanyDeals through imSetmeal and mGoodsList
 * through buyMealList. initMyMeal and initChooseMeal switch which scroll view is visible and set
 * pageType, which the back key handling reads. A buy action in either list calls the presenter's
 * buyPackage, and the presenter's reply, buyPackage here, opens BuyMealActivity with the order
 * number and the chosen package.
 */
package com.meldanex.jobs.company.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.BaseActivity;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.company.account.adapter.AllMealAdapter;
import com.meldanex.jobs.company.account.adapter.MealAdapter;
import com.meldanex.jobs.company.account.presenter.DealPresenter;
import com.meldanex.jobs.company.entity.BuyMealEntity;
import com.meldanex.jobs.entity.BuyNowEntity;
import com.meldanex.jobs.listener.OnItemClickListener;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class DealActivity extends ToolbarBaseMvpActivity<DealPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MealAdapter adapter;
    private List<BuyMealEntity.DataBean> mCompanyDeals = new ArrayList<>();
    @BindView(R.id.tvBuyOther)
    TextView tvBuyOther;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.llEmptyGroup)
    LinearLayout llEmptyGroup;
    @BindView(R.id.allRecyclerView)
    RecyclerView allRecyclerView;
    @BindView(R.id.tvAllMealConfirm)
    TextView tvAllMealConfirm;
    @BindView(R.id.allScrollView)
    NestedScrollView allScrollView;
    /**
     * The two values pageType can hold: main_type for the own-packages panel and buy_type for the
     * chooser.
     */
    private final int main_type=1;
    private final int buy_type=2;
    private int pageType=main_type;
    /**
     * Stays null until buyMealList has run once. initChooseMeal checks it with
     * CollectionUtil.isEmpty before looping over it.
     */
    private List<BuyMealEntity.DataBean> mGoodsList;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_com_deal);
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        // Both lists are requested from the load listener, so the presenter runs them whenever
        // LoadLayout fires onLoad. The layout is set to LOADING right after the listener is
        // registered.
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().imSetmeal();
                getPresenter().buyMealList();
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back to the front, for example after BuyMealActivity, only
        // the own-packages list is asked for again; the chooser list is not.
        getPresenter().imSetmeal();
    }

    /**
     * Always returns to the own-packages panel. showEmptyView then replaces that panel when the
     * list is empty. The adapter is created on the first non-empty result, and later results only
     * swap its data.
     */
    private void initMyMeal() {
        pageType=main_type;
        setTitle(getString(R.string.My_package));
        scrollView.setVisibility(View.VISIBLE);
        allScrollView.setVisibility(View.GONE);
        llEmptyGroup.setVisibility(View.GONE);
        if (CollectionUtil.isEmpty(mCompanyDeals)){
            showEmptyView();
        }else{
            if (adapter==null){
                adapter = new MealAdapter(DealActivity.this, mCompanyDeals,listener);
                // Vertical scrolling is turned off so the RecyclerView lays out all its rows
                // inside the NestedScrollView, and the outer view does the scrolling.
                recyclerView.setLayoutManager(new LinearLayoutManager(DealActivity.this) {
                    @Override
                    public boolean canScrollVertically() {
                        return false; // 禁止滑动
                    }
                });
                // 如果Item够简单，高度是确定的，打开FixSize将提高性能
                recyclerView.setHasFixedSize(false);
                recyclerView.setAdapter(adapter);
            }else{
                adapter.replaceData(mCompanyDeals);
            }


        }
    }

    /**
     * The confirm button is hidden first and only shown if some item is already checked, so a
     * choice survives going back and forth. For example, with three packages where the second is
     * checked, the loop stops at the second and shows the button.
     */
    private void initChooseMeal() {
        pageType=buy_type;
        setTitle(getString(R.string.Choose_package));
        scrollView.setVisibility(View.GONE);
        allScrollView.setVisibility(View.VISIBLE);
        llEmptyGroup.setVisibility(View.GONE);
        tvAllMealConfirm.setVisibility(View.GONE);

        if (CollectionUtil.isEmpty(mGoodsList)){
            tvAllMealConfirm.setVisibility(View.GONE);
        }else{
            for (BuyMealEntity.DataBean dataBean : mGoodsList) {
                if (dataBean.isCheck()){
                    tvAllMealConfirm.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }
    /**
     * Hides both panels and shows only the empty state, which holds the tvBuy entry into the
     * chooser.
     */
    private void showEmptyView() {
        scrollView.setVisibility(View.GONE);
        allScrollView.setVisibility(View.GONE);
        llEmptyGroup.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initEvent() {
        setOnKeyListener(new BaseActivity.OnKeyClickListener() {
            @Override
            public void clickBack() {
                // On the chooser, back returns to the own-packages panel instead of closing the
                // screen.
                if(pageType==main_type){
                    finish();
                }else{
                    initMyMeal();
                }
            }
        });
    }

    @OnClick({R.id.tvBuyOther, R.id.tvBuy,R.id.tvAllMealConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tvBuyOther and tvBuy both open the chooser. They differ only in where they appear:
            // tvBuy sits in the empty state.
            case R.id.tvBuyOther:
                initChooseMeal();
                break;
            case R.id.tvBuy:
                initChooseMeal();
                break;
            case R.id.tvAllMealConfirm://继续购买
                // The chooser sends the package's getId, while the own-packages list sends
                // getPackage_id. If nothing is selected, the click does nothing.
                BuyMealEntity.DataBean bean=allMealAdapter.getBean();
                if (bean!=null){
                    getPresenter().buyPackage(""+bean.getId(),bean);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Decides using the chooser's visibility rather than pageType, so the system back button
        // also closes the chooser first.
        if (allScrollView.getVisibility()==View.VISIBLE){
            initMyMeal();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * The presenter's success callback replaces the list and redraws. Because initMyMeal always
     * switches panels, a result that arrives while the chooser is open, such as the one onResume
     * asks for, flips the screen back to the own-packages panel.
     */
    public void imSetmeal(BuyMealEntity meal) {
        mCompanyDeals=meal.getData();
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);
        initMyMeal();
    }

    public void imSetmealError() {
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }

    /**
     * A buy action on an owned package buys the same package again, identified by its package_id.
     */
    private OnItemClickListener<BuyMealEntity.DataBean> listener=new OnItemClickListener<BuyMealEntity.DataBean>() {
        @Override
        public void onClick(BuyMealEntity.DataBean bean) {
            getPresenter().buyPackage(""+bean.getPackage_id(),bean);
        }
    };

    /**
     * The chooser adapter reports a string when the selection changes. A non-empty string shows
     * the confirm button and an empty one hides it.
     */
    private OnItemClickListener<String> allMealListener=new OnItemClickListener<String>() {
        @Override
        public void onClick(String s) {
            if (CommonUtil.isNoEmpty(s)){
                tvAllMealConfirm.setVisibility(View.VISIBLE);
            }else{
                tvAllMealConfirm.setVisibility(View.GONE);
            }
        }
    };
    private AllMealAdapter allMealAdapter;
    /**
     * Only stores the list and fills the adapter; it does not change which panel is visible. The
     * adapter is created once and later calls swap its data.
     */
    public void buyMealList(BuyMealEntity meal) {
        mGoodsList=meal.getData();
        if (allMealAdapter==null){
            allMealAdapter=new AllMealAdapter(DealActivity.this,mGoodsList,allMealListener);
            allRecyclerView.setLayoutManager(new LinearLayoutManager(DealActivity.this) {
                @Override
                public boolean canScrollVertically() {
                    return false; // 禁止滑动
                }
            });
            // 如果Item够简单，高度是确定的，打开FixSize将提高性能
            allRecyclerView.setHasFixedSize(false);
            allRecyclerView.setAdapter(allMealAdapter);
        }else{
            allMealAdapter.replaceData(mGoodsList);
        }

    }
    /**
     * 去支付
     */
    public void buyPackage(BuyNowEntity data, BuyMealEntity.DataBean bean) {
        // BuyMealActivity must read the same keys: "orderNumber" from the reply's data, and "bean"
        // inside the "bundle" extra. The bean has to be Serializable for putSerializable.
        Bundle bundle=new Bundle();
        bundle.putSerializable("bean",bean);
        startActivity(new Intent(DealActivity.this,BuyMealActivity.class).
                putExtra("orderNumber",data.getData()).
                putExtra("bundle",bundle));
    }
}
