/*
 * Performs order operations for MyOrderDetailActivity through the shared MyModel: loading the
 * order detail, cancelling, refunding, applying for a refund, confirming receipt and changing a
 * waybill number. Each call builds a string map and passes an HttpObserver together with
 * getView().getLifeSubject(), which is read at call time. On success it notifies the activity only
 * if the activity is still attached. Failed actions show the server message as a toast; a failed
 * detail load calls orderDeatilError, and a failed cancel is silent.
 */
package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.OrderDetailEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.activity.my.MyOrderDetailActivity;

import java.util.Map;

public class WorkOrderDetailPresenter extends BasePresenter<MyOrderDetailActivity> {

    private MyModel mMyModel = MyModel.getInstance();

    public void orderDeatil(final  String id){
        Map<String, String> map = new ArrayMap<>();
        // The "" + id concatenation turns id into a string, so a null id is sent as the text
        // "null" rather than being left out.
        map.put("id", "" + id);
        mMyModel.orderDeatil(map, new HttpObserver<OrderDetailEntity>() {
            @Override
            public void onNext(int code, String msg, OrderDetailEntity orderDetailEntity) {
                if(getView()!=null){
                    getView().orderDeatil(orderDetailEntity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(getView()!=null){
                    getView().orderDeatilError();
                }
            }
        }, getView().getLifeSubject());
    }

    public void cancelOrder(final String id){
        Map<String, String> map = new ArrayMap<>();
        map.put("id", "" + id);
        mMyModel.cancelOrder(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    // In this presenter the cancel notification carries no id, unlike
                    // WorkOrderListPresenter.cancelOrder, which passes the id back.
                    getView().cancelOrder();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }, getView().getLifeSubject());
    }

    /**
     * Sends only the order id; applyRefund below is the variant that also carries a reason.
     */
    public void orderRefund(final String id){
        Map<String, String> map = new ArrayMap<>();
        map.put("id", "" + id);
        mMyModel.orderRefund(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    getView().orderRefund();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }


    public void affirmReceipt(final String id){
        Map<String, String> map = new ArrayMap<>();
        map.put("id", "" + id);
        mMyModel.affirmReceipt(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    // The requested id is echoed back to the view rather than read from the
                    // response.
                    getView().affirmReceipt(id);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }


    public void applyRefund(final String id,final String reason){
        Map<String, String> map = new ArrayMap<>();
        map.put("id", "" + id);
        // A null reason is sent as the text "null", just as a null id would be.
        map.put("reason", "" + reason);
        mMyModel.applyRefund(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    getView().applyRefund(id);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    /**
     * The argument order matters: the waybill number comes first and the order number second. Both
     * go into the map, but on success the view gets back only the new waybill number.
     */
    public void modifyWaybillNumber(final String number,final String orderNumber){
        Map<String, String> map = new ArrayMap<>();
        map.put("orderNumber", "" + orderNumber);
        map.put("number", "" + number);
        mMyModel.modifyWaybillNumber(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    getView().modifyWaybillNumber(number);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }
}
