/*
 * Validates and submits shipping address forms for MallAddressEditActivity, either updating an
 * existing address or creating a new one through MallModel. Both methods check the four form
 * fields in the same order and stop at the first empty one with a toast, so no request is made
 * until every field is filled. On success the view is told through alterAddress or addAddress.
 */
package com.meldanex.jobs.presenter.mall;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.meldanex.jobs.R;
import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.mall.MallAddressEditActivity;

import java.util.Map;

public class MallAddressEditPresenter extends BasePresenter<MallAddressEditActivity> {
    private MallModel mMallModel = MallModel.getInstance();

    /**
     * Fields are checked in this order: consignee, phone, area, then detailed address.
     * TextUtils.isEmpty treats null and "" the same way, so if both phone and area are empty only
     * the phone prompt appears.
     */
    public void alterAddress(String consignee, String phone, String detailAddress, String area, String addressId) {
        Map map = new ArrayMap();
        if (TextUtils.isEmpty(consignee)) {
            // The prompts are read from the view's string resources, so the view must be attached
            // at this point.
            ToastUtil.show(getView().getString(R.string.Please_fill_in_the_consignee));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_the_contact_number));
            return;
        }
        if (TextUtils.isEmpty(area)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_your_area));
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_your_detailed_address));
            return;
        }
        map.put("phone", phone + "");
        // The form names differ from the request keys: consignee is sent as contacts and
        // detailAddress as address.
        map.put("contacts", consignee + "");
        map.put("address", detailAddress + "");
        map.put("area", area + "");
        // addressId is the only key this request has beyond what addAddress sends; it is not
        // validated like the form fields.
        map.put("id", addressId + "");
        mMallModel.alterAddress(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int i, String s, NetCommonEntity netCommonEntity) {
                if (getView() != null) {
                    getView().alterAddress();
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        }, getView().getLifeSubject());
    }

    /**
     * Uses the same validation and keys as alterAddress, but the request carries no id.
     */
    public void addAddress(String consignee, String phone, String detailAddress, String area) {
        Map map = new ArrayMap();
        if (TextUtils.isEmpty(consignee)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_the_consignee));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_the_contact_number));
            return;
        }
        if (TextUtils.isEmpty(area)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_your_area));
            return;
        }
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.show(getView().getString(R.string.Please_fill_in_your_detailed_address));
            return;
        }
        map.put("phone", phone + "");
        map.put("contacts", consignee + "");
        map.put("address", detailAddress + "");
        map.put("area", area + "");
        mMallModel.addAddress(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int i, String s, NetCommonEntity netCommonEntity) {
                if (getView() != null) {
                    getView().addAddress();
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        }, getView().getLifeSubject());
    }
}
