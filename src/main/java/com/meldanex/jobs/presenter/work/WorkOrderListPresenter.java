/*
 * Backs MyOrderListFragment with paged order listing and per-order actions (cancel, confirm
 * receipt and refund) through MyModel. The NetCommonEntity returned by each action is not
 * inspected. On success the fragment receives the order id it asked about. Every call reads
 * getView().getLifeSubject() when issued, and failed actions become toasts.
 */
package com.meldanex.jobs.presenter.work;

import android.util.ArrayMap;

import com.meldanex.jobs.base.presenter.BasePresenter;
import com.meldanex.jobs.entity.NetCommonEntity;
import com.meldanex.jobs.entity.OrderListEntity;
import com.meldanex.jobs.model.MyModel;
import com.meldanex.jobs.net.HttpObserver;
import com.meldanex.jobs.util.ToastUtil;
import com.meldanex.jobs.view.fragment.my.MyOrderListFragment;

import java.util.Map;

public class WorkOrderListPresenter extends BasePresenter<MyOrderListFragment> {

    private MyModel mMyModel = MyModel.getInstance();

    public void orderList(int pageNumber, final int status,final int updateType){
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNumber", "" + pageNumber);
        // A status of -1 leaves the status key out of the request entirely. Any other value, such
        // as 2, is sent as "2".
        if(status!=-1){
            map.put("status", "" + status);
        }
        mMyModel.orderList(map, new HttpObserver<OrderListEntity>() {
            @Override
            public void onNext(int code, String msg, OrderListEntity orderListEntity) {
                if(getView()!=null){
                    // updateType is never sent. It is echoed to both callbacks so the fragment can
                    // match each reply to the load that requested it.
                    getView().orderList(orderListEntity,updateType);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(getView()!=null){
                    getView().orderListError(updateType);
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
                    // Unlike WorkOrderDetailPresenter.cancelOrder, this version passes the id to
                    // the view and shows a toast on failure instead of staying silent.
                    getView().cancelOrder(id);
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
                    getView().affirmReceipt(id);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

    public void orderRefund(final String id){
        Map<String, String> map = new ArrayMap<>();
        map.put("id", "" + id);
        mMyModel.orderRefund(map, new HttpObserver<NetCommonEntity>() {
            @Override
            public void onNext(int code, String msg, NetCommonEntity netCommonEntity) {
                if(getView()!=null){
                    // As with the other actions here, the id sent is handed back unchanged and the
                    // response body is ignored.
                    getView().orderRefund(id);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        }, getView().getLifeSubject());
    }

}
