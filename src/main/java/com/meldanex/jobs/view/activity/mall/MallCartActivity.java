/*
 * Shows the shopping cart and lets the user check items, change quantities, delete checked items
 * or send them to order confirmation. The presenter loads the cart on each resume and on load
 * retry, then calls back cartList, delCart or goodsAddcart. mCartList holds the server items, and
 * their check flags drive the total price and the select-all icon. The toolbar's right button
 * switches between normal mode, which shows the confirm panel, and edit mode, which shows the
 * delete button, and status records which mode is on screen.
 */
package com.meldanex.jobs.view.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.mall.MallCartEntity;
import com.meldanex.jobs.entity.mall.MallConfirmOrderEntity;
import com.meldanex.jobs.listener.OnMallCartItemListener;
import com.meldanex.jobs.presenter.mall.MallCartPresenter;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.adapter.mall.MallCartAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */

public class MallCartActivity extends ToolbarBaseMvpActivity<MallCartPresenter> {
    private static final int STATUS_EMPTY = 0;
    private static final int STATUS_NORMAL = 1;
    private static final int STATUS_EDIT = 2;
    /**
     * Starts empty until the first cart response; the toolbar toggle switches to edit from any
     * value other than edit.
     */
    private int status = STATUS_EMPTY;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivChooseAll)
    ImageView ivChooseAll;
    @BindView(R.id.llChooseAll)
    LinearLayout llChooseAll;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.llConfirmPanel)
    LinearLayout llConfirmPanel;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    private MallCartAdapter adapter;
    /**
     * Replaced by the list in each non-empty cart response; setAllPrice and setChooseAll read its
     * check flags.
     */
    private List<MallCartEntity.DataBean> mCartList = new ArrayList<>();

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_cart);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.shopping_cart));

    }

    @Override
    protected void initData() {
        // The listener passes row actions to the presenter and refreshes the total.
        adapter = new MallCartAdapter(this, mCartList, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);
        // Shows 0.00 before any data arrives.
        setAllPrice();
        getLoadLayout().setNoDataViewId(R.layout.layout_empty_shopping_cart);
        getLoadLayout().setOnLoadListener(new OnLoadListener() {
                    @Override
                    public void onLoad() {
                        // A retry from the load layout sends the same cart request as onResume.
                        getPresenter().cartList();
                    }
                }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is fetched again on every resume, so it is also refreshed after returning from
        // screens this one opens.
        getPresenter().cartList();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.base_toolbar_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == STATUS_EDIT) {
                    setItemStatus(STATUS_NORMAL);
                } else {
                    setItemStatus(STATUS_EDIT);
                }
            }
        });
    }

    @OnClick({R.id.llChooseAll, R.id.tvConfirm, R.id.tvDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChooseAll:
                setChooseAll();
                break;
            case R.id.tvConfirm:
                // Goes ahead only when getAffirmOrder returns something non-empty; each checked
                // item becomes one confirm-order entry.
                if (adapter != null && CommonUtil.isNoEmpty(adapter.getAffirmOrder())) {
                    ArrayList<MallConfirmOrderEntity.ListBean> list = new ArrayList<>();
                    for (MallCartEntity.DataBean bean : adapter.getDataList()) {
                        if (bean.isCheck()) {
                            // An empty or non-numeric price is passed as 0, as the total
                            // counts it.
                            MallConfirmOrderEntity.ListBean listBean =
                                    new MallConfirmOrderEntity.ListBean(
                                            bean.getCarousel_img_url(),
                                            bean.getGoods_id(),
                                            bean.getIntegral(),
                                            parsePrice(bean.getPrice()),
                                            bean.getName(),
                                            bean.getQuantity(),
                                            "");
                            listBean.setCartId(bean.getId());
                            list.add(listBean);
                        }
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", list);
                    // Type 1 makes the confirm screen submit a shopping-cart purchase instead of a
                    // buy-now order.
                    startActivity(new Intent(this, MallConfirmOrderActivity.class)
                            .putExtra("type", 1)
                            .putExtra("bundle", bundle));
                } else {

                    ToastUtil.show(getString(R.string.Please_select_product));
                }
                break;
            case R.id.tvDelete:
                if (adapter != null && CommonUtil.isNoEmpty(adapter.getSelectorId())) {
                    // After the delete request, the presenter's delCart callback reloads the cart.
                    getPresenter().delCart(adapter.getSelectorId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the price as a double, or 0 when it is empty or cannot be parsed: "12.5" gives 12.5,
     * "abc" gives 0.
     */
    private double parsePrice(String price) {
        if (!CommonUtil.isNoEmpty(price)) {
            return 0;
        }
        try {
            return Double.parseDouble(price);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 设置点击全选的方法
     */
    private void setChooseAll() {
        for (int i = 0; i < mCartList.size(); i++) {
            // Each item takes the inverse of the icon's current state, so the icon may flip only
            // after the loop. With the icon selected, every item becomes unchecked and then the
            // icon is cleared.
            mCartList.get(i).setCheck(!ivChooseAll.isSelected());
        }
        ivChooseAll.setSelected(!ivChooseAll.isSelected());
        setAllPrice();
        adapter.notifyDataSetChanged();
    }
    /**
     * 设置item状态
     *
     * @param status
     */
    private void setItemStatus(int status) {
        // Empty clears the right title and shows the empty-cart layout. Otherwise normal shows the
        // confirm panel and hides delete, and edit does the reverse.
        if (status == STATUS_EMPTY) {
            setRightTitle("");
            getLoadLayout().setLayoutState(LoadLayout.NO_DATA);
        } else {
            //设置编辑状态
            if (status == STATUS_NORMAL) {
                setRightTitle(getString(R.string.edit));
                llConfirmPanel.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
            } else {
                setRightTitle(getString(R.string.finish));
                llConfirmPanel.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
            }
        }
        // Stored after the views change, so the toggle reads the mode that is now shown.
        this.status = status;
    }

    /**
     * 设置总的价格
     */
    private void setAllPrice() {
        DecimalFormat df = new DecimalFormat("0.00");
        // Sums price times quantity over checked items: price 12.50 with quantity 2, plus price 3
        // with quantity 1, gives 28.00.
        double price = 0.00;
        for (int i = 0; i < mCartList.size(); i++) {
            if (mCartList.get(i).isCheck()) {
                if (CommonUtil.isNoEmpty(mCartList.get(i).getPrice())) {
                    price += parsePrice(mCartList.get(i).getPrice()) * mCartList.get(i).getQuantity();
                }
            }
        }
        if(price==0.00){
            tvAllPrice.setText("0.00");
        }else {
            tvAllPrice.setText(df.format(price));
        }
    }

    private OnMallCartItemListener listener = new OnMallCartItemListener() {
        @Override
        public void onSub(int position) {
            // Builds the item's spec attribute ids as a comma list, for example 3 and 7 become
            // "3,7", and asks the presenter for one less than the current quantity.
            MallCartEntity.DataBean mall = adapter.getDataList().get(position);
            StringBuilder id = new StringBuilder();
            for (MallCartEntity.DataBean.AttrListBean bean : mall.getAttrList()) {
                // The first id goes in without a leading comma, which is detected by the builder
                // still being empty.
                if (CommonUtil.isNoEmpty(id.toString())) {
                    id.append("," + bean.getGoods_spec_attr_id());
                } else {
                    id.append("" + bean.getGoods_spec_attr_id());
                }
            }
            // The -1 delta and the position come back through goodsAddcart, which updates the row
            // locally.
            getPresenter().goodsAddCart(-1, position, mall.getId(), mall.getGoods_id() + "", id.toString(), mall.getQuantity() - 1);
        }

        @Override
        public void onAdd(int position) {
            // Builds the same id list as onSub, but asks for one more than the current quantity,
            // with a +1 delta.
            MallCartEntity.DataBean mall = adapter.getDataList().get(position);
            StringBuilder id = new StringBuilder();
            for (MallCartEntity.DataBean.AttrListBean bean : mall.getAttrList()) {
                if (CommonUtil.isNoEmpty(id.toString())) {
                    id.append("," + bean.getGoods_spec_attr_id());
                } else {
                    id.append("" + bean.getGoods_spec_attr_id());
                }
            }
            getPresenter().goodsAddCart(1, position, mall.getId(), mall.getGoods_id() + "", id.toString(), mall.getQuantity() + 1);
        }

        @Override
        public void onCheckChange(int position) {
            // Only the total price is recomputed when a check changes.
            setAllPrice();
        }

        @Override
        public void onClick(MallCartEntity.DataBean dataBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", dataBean);
            // Opens the goods detail with the cart row id, the goods id and the whole item in a
            // bundle.
            startActivity(new Intent(MallCartActivity.this, GoodsDetailActivity.class)
                    .putExtra("cartId",dataBean.getId())
                    .putExtra("id", dataBean.getGoods_id())
                    .putExtra("bundle", bundle));
        }
    };

    public void cartList(MallCartEntity cartEntity) {
        // A null response, null data or an empty list all show the empty state.
        if (cartEntity == null || cartEntity.getData() == null || CollectionUtil.isEmpty(cartEntity.getData())) {
            setItemStatus(STATUS_EMPTY);
        } else {
            mCartList = cartEntity.getData();
            getLoadLayout().setLayoutState(LoadLayout.SUCCESS);

            setItemStatus(STATUS_NORMAL);
            adapter.replaceData(mCartList);
            int count = 0;
            for (MallCartEntity.DataBean bean : mCartList) {
                if (bean.isCheck()) {
                    count++;
                }
            }
            // The select-all icon is on only when every item is checked: 3 of 3 turns it on, 2 of
            // 3 turns it off.
            ivChooseAll.setSelected(count == mCartList.size());
        }
    }

    public void delCart(String strings) {
        // The deleted ids are not used; the cart is simply fetched again.
        getPresenter().cartList();
    }

    /**
     * 数量加减结果回调
     * @param status 数量变化值
     * @param position item位置
     */
    public void goodsAddcart(int status, int position) {
        // Applies the delta only when the result stays at least 1. Quantity 1 with -1 would give 0
        // and is ignored, while quantity 1 with +1 becomes 2.
        if (adapter.getDataList().get(position).getQuantity() + status >= 1) {
            adapter.getDataList().get(position).setQuantity(adapter.getDataList().get(position).getQuantity() + status);
            adapter.notifyDataSetChanged();
            setAllPrice();
        }
    }
}
