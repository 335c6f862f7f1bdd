/*
 * Lists the user's shipping addresses and lets them pick, edit, delete or add one. Rows arrive
 * from the presenter through addressList(), which replaces the adapter data or shows an empty
 * view; failures go through addressListError(). initData() registers a load listener that asks the
 * presenter for the list and sets the layout to LOADING; onResume() and delAddress() set LOADING
 * again. Adding and editing open the edit screen for a result, while selecting a row returns that
 * address to the caller and closes this screen.
 */
package com.meldanex.jobs.view.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.activity.ToolbarBaseMvpActivity;
import com.meldanex.jobs.entity.AddressListEntity;
import com.meldanex.jobs.presenter.mall.MallAddressListPresenter;
import com.meldanex.jobs.util.ActivitySwitchUtil;
import com.meldanex.jobs.util.CollectionUtil;
import com.meldanex.jobs.view.adapter.mall.MallAddressAdapter;
import com.meldanex.jobs.view.widget.loadlayout.LoadLayout;
import com.meldanex.jobs.view.widget.loadlayout.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public class MallAddressListActivity extends ToolbarBaseMvpActivity<MallAddressListPresenter> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_address_add_cv)
    LinearLayout mNoAddressAddCv;
    @BindView(R.id.no_address_cv)
    RelativeLayout mNoAddressCv;
    private MallAddressAdapter adapter;
    /**
     * Last list received; null until the first addressList() call.
     */
    private List<AddressListEntity.DataBean> mAddresses;
    /**
     * Used both as the request code when opening the edit screen and as the result code when
     * returning a selected address.
     */
    private static final int REQUEST_CODE = 1111;

    /**
     * Row callbacks from the adapter; edit and select pass the whole address object as a
     * Serializable under "AddressesBean".
     */
    private MallAddressAdapter.OnItemEditListener listener = new MallAddressAdapter.OnItemEditListener() {
        @Override
        public void onEdit(AddressListEntity.DataBean addressesBean) {
            Bundle bundle = new Bundle();
            // Edit mode makes the edit screen prefill from this object and send an alter request
            // with its id.
            bundle.putInt("type", MallAddressEditActivity.TYPE_EDIT);
            bundle.putSerializable("AddressesBean", addressesBean);
            ActivitySwitchUtil.openNewActivityForResult(MallAddressListActivity.this,
                    MallAddressEditActivity.class, "bundle", bundle, REQUEST_CODE, false);
        }

        @Override
        public void onDelete(AddressListEntity.DataBean addressesBean) {
            // Only the id is sent, as a string; delAddress() then puts the layout back into
            // loading.
            getPresenter().delAddress(addressesBean.getId() + "");
        }

        @Override
        public void onSelected(AddressListEntity.DataBean addressesBean) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("AddressesBean", addressesBean);
            Intent intent = new Intent();
            intent.putExtra("bundle", bundle);
            // The chosen address is returned in a Bundle under "bundle" in the result Intent, the
            // same shape the edit screen reads.
            setResult(REQUEST_CODE, intent);
            finish();
        }

        @Override
        public void onDefault(AddressListEntity.DataBean addressesBean) {
        }
    };

    @Override
    protected void setContentLayout(Bundle bundle) {
        setContentView(R.layout.layout_refresh_recyclerview);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.Select_shipping_address));
        setRightTitle(getString(R.string.newly_increased));
        // The toolbar's right text works as an add button: it opens the edit screen in new mode
        // with no address object.
        findViewById(R.id.base_toolbar_right_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", MallAddressEditActivity.TYPE_NEW);
                ActivitySwitchUtil.openNewActivityForResult(MallAddressListActivity.this,
                        MallAddressEditActivity.class, "bundle", bundle, REQUEST_CODE, false);
            }
        });
    }

    @Override
    protected void initData() {
        // mAddresses is still null here; rows arrive later through replaceData() in addressList().
        adapter = new MallAddressAdapter(this, mAddresses, listener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.setAdapter(adapter);

        getLoadLayout().setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad() {
                getPresenter().addressList();
            }
        }).setLayoutState(LoadLayout.LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, including on return from the edit screen.
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }

    public void addressList(AddressListEntity addressesBeans) {
        // The response object itself must be non-null; only its list may be null or empty.
        mAddresses = addressesBeans.getData();
        getLoadLayout().setLayoutState(LoadLayout.SUCCESS);

        // Empty or null data shows the empty view and clears the adapter rows; otherwise the rows
        // are replaced with the new addresses.
        if (CollectionUtil.isEmpty(mAddresses)) {
            mNoAddressCv.setVisibility(View.VISIBLE);
            adapter.replaceData(new ArrayList<AddressListEntity.DataBean>());
        } else {
            mNoAddressCv.setVisibility(View.GONE);
            adapter.replaceData(mAddresses);
        }
    }

    public void addressListError() {
        // Switches the load layout to its error state; rows already in the adapter are left as
        // they are.
        getLoadLayout().setLayoutState(LoadLayout.ERROR);
    }


    @OnClick(R.id.no_address_add_cv)
    public void onViewClicked() {
        // Same as the toolbar add button: new mode and no address object.
        Bundle bundle = new Bundle();
        bundle.putInt("type", MallAddressEditActivity.TYPE_NEW);
        ActivitySwitchUtil.openNewActivityForResult(this,
                MallAddressEditActivity.class, "bundle", bundle, REQUEST_CODE, false);
    }

    public void delAddress() {
        // Called after a delete; only the layout state changes here.
        getLoadLayout().setLayoutState(LoadLayout.LOADING);
    }
}
