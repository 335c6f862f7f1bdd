/*
 * Drives the cart screen through MallModel: loading the cart, deleting entries and changing an
 * entry's quantity, with results handed to MallCartActivity. Callbacks check getView() before
 * using it because the activity may be gone when the response arrives. The view must still be
 * attached when a method is called, since it supplies the lifecycle subject.
 */
package com.meldanex.jobs.presenter.mall;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.mall.MallCartEntity;
import com.meldanex.jobs.model.MallModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.mall.MallCartActivity;

import java.util.Map;

public class MallCartPresenter extends BasePresenter<MallCartActivity> {
    private MallModel mMallModel = MallModel.getInstance();

    public void cartList() {
        Map<String, String> map = new ArrayMap<>();
        mMallModel.cartList(map, new HttpObserver<MallCartEntity>() {
            @Override
            public void onNext(int code, String msg, MallCartEntity data) {
                if (getView() != null) {
                    getView().cartList(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed load only shows the server message as a toast; the view is not
                // notified.
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * specId is sent under the key ids. Because it is final, it can be handed back to delCart on
     * success, so the view knows which entry was removed.
     */
    public void delCart(final String specId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("ids", specId);
        mMallModel.delCart(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity data) {
                if (getView() != null) {
                    getView().delCart(specId);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {

                }
            }
        }, getView().getLifeSubject());
    }

    public void submitCart(String ids) {
        Map<String, String> map = new ArrayMap<>();
        mMallModel.delCart(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity data) {
                if (getView() != null) {

                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {

                }
            }
        }, getView().getLifeSubject());
    }

    /**
     * Unlike the detail screen's version, cartId is always sent here, with no -1 check. count and
     * position are not sent; they are passed back to goodsAddcart so the view can update that row.
     */
    public void goodsAddCart(final int count, final int position, final int cartId, String goodsId, String goodsSpecAttrId, int quantity) {
        Map map = new ArrayMap<>();
        map.put("id", cartId +"");
        map.put("goodsId", goodsId);
        map.put("goodsSpecAttrId", goodsSpecAttrId);
        // quantity is sent as text, so 2 becomes "2".
        map.put("quantity", quantity + "");
        mMallModel.goodsAddCart(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity data) {
                if (getView() != null) {
                    getView().goodsAddcart(count, position);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }
}
