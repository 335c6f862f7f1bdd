/*
 * Loads and deletes the user's shipping addresses for MallAddressListActivity through MallModel.
 * addressList sends an empty parameter map and hands the result to addressList, or to
 * addressListError on failure. delAddress reports success through delAddress.
 */
package com.meldanex.jobs.presenter.mall;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.AddressListEntity;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.view.activity.mall.MallAddressListActivity;

import java.util.Map;

public class MallAddressListPresenter extends BasePresenter<MallAddressListActivity> {
    private MallModel mMallModel = MallModel.getInstance();

    public void addressList() {
        Map<String, String> map = new ArrayMap<>();
        mMallModel.addressList(map, new HttpObserver<AddressListEntity>() {
            @Override
            public void onNext(int code, String msg, AddressListEntity data) {
                // The callback checks getView() again because the activity may be gone by the time
                // the response arrives.
                if (getView() != null) {
                    getView().addressList(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().addressListError();
                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * ids is passed through unchanged as a single string, so if several ids must be combined, the
     * caller has to join them first.
     */
    public void delAddress(String ids) {
        Map<String, String> map = new ArrayMap<>();
        map.put("ids", ids);
        mMallModel.delAddress(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity data) {
                if (getView() != null) {
                    getView().delAddress();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }
}
