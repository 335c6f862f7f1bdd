/*
 * Drives the order screens end to end against the server, whose store rows are the same maps the
 * tests hold. A test buys through the server's API, then moves an order by writing its status or
 * payment fields straight into its row. It opens the list or the detail through the My tab, acts
 * on buttons and dialogs, and checks both the screen and the row. The helpers chain: orders()
 * opens the list, page() picks a status tab, and detail() opens the first row once its status
 * label matches. The last test also points the app's network layer at a port that refuses
 * connections and back.
 */
package com.meldanex.jobs.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.view.activity.mall.MallPayActivity;
import com.meldanex.jobs.view.activity.my.LogisticsActivity;
import com.meldanex.jobs.view.activity.my.MyOrderActivity;
import com.meldanex.jobs.view.activity.my.MyOrderDetailActivity;
import com.meldanex.jobs.view.activity.my.MyOrderEvaluateActivity;
import com.meldanex.jobs.view.adapter.mall.LogisticsAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

/**
 * The user's orders by status with their detail and actions, rating the goods of an order
 * and tracking its delivery.
 */
public class OrdersTest extends RecordsScreens {

    /**
     * Pager indices of the status tabs used below. The tab at index 2, which lists paid orders
     * waiting to ship, is written as a literal where it is used.
     */
    private static final int ALL = 0;
    private static final int TO_RECEIVE = 3;
    private static final int TO_RATE = 4;

    /** A work shirt (white, L) bought in the mall, unpaid, as the mall's confirm screen orders it. */
    private static Map<String, Object> buyShirt(Map<String, Object> user) {
        // Adds a delivery address only when the user has none, so a second purchase reuses the
        // first address instead of adding another.
        if (server.store.table("addresses").where("user_id", user.get("id")).isEmpty()) {
            post(user, "app/goods/modifyDeliveryAddress", "contacts", "Li Lei", "phone", "13800000001",
                    "area", "Beijing Chaoyang", "address", "1 Jianguo Road");
        }
        // Takes the user's first address, which exists after the step above, as the order's
        // delivery address.
        Object address = server.store.table("addresses").where("user_id", user.get("id")).get(0).get("id");
        post(user, "app/goods/buyNow", "deliveryAddressId", String.valueOf(address), "goodsId", "3",
                "quantity", "1", "goodsSpecAttrIds", "1,4");
        // The newest order is taken to be the last row of the table. This holds while the table
        // keeps insertion order and nothing else buys in between.
        List<Map<String, Object>> orders = server.store.table("orders").all();
        return orders.get(orders.size() - 1);
    }

    /** The shop sends the paid order out with that tracking number. */
    private static void ship(Map<String, Object> order, String expressNumber) {
        // Writes the row directly instead of going through the API. The refund test below shows
        // that pay way 4 hides the refund button of a paid order.
        order.put("status", 2);
        order.put("pay_way", 4);
        order.put("express_number", expressNumber);
        order.put("send_out_time", Clock.now());
    }

    /**
     * Each call launches a new home screen. Callers that need data loaded after a server change
     * call it again rather than reusing an older list.
     */
    private static MyOrderActivity orders(Map<String, Object> user) {
        MainActivity main = myPage(user);
        tap(main, R.id.my_order_cv);
        return next(main, MyOrderActivity.class);
    }

    /**
     * Waits on the status label rather than on the tap alone, because the detail fills in from a
     * request. An expected status that never appears fails the wait.
     */
    private static MyOrderDetailActivity detail(MyOrderActivity orders, int tab, String status) {
        RecyclerView list = page(orders, tab);
        waitForText(list, "Work shirt");
        tap(firstRow(list));
        MyOrderDetailActivity detail = next(orders, MyOrderDetailActivity.class);
        waitUntil(() -> status.equals(text(detail, R.id.order_detail_name)));
        return detail;
    }

    @Test
    public void listsAnOrderAndPaysItFromItsDetail() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        // 1000 points cover the shirt: paying takes 400, as the total line and the remaining 600
        // below show.
        user.put("integral", 1000);
        Map<String, Object> order = buyShirt(user);

        MyOrderActivity orders = orders(user);
        RecyclerView all = page(orders, ALL);
        waitForText(all, "Work shirt");
        // The row shows the order number, the unpaid status, the spec, the quantity, the price and
        // a total in points.
        assertTrue(texts(all).toString(), texts(all).containsAll(List.of(
                string(R.string.order_number, order.get("order_number")), string(R.string.obligation), "White L ",
                "×1", "89.00", string(R.string.total_colon) + "400" + string(R.string.integral))));

        MyOrderDetailActivity detail = detail(orders, ALL, string(R.string.obligation));
        assertEquals(string(R.string.consignee_colon) + "Li Lei", text(detail, R.id.order_username_tv));
        // On an unpaid order the first button opens the payment screen.
        tap(detail, R.id.order_one_btn);
        MallPayActivity pay = next(detail, MallPayActivity.class);
        tap(pay, R.id.tvConfirm);
        waitUntil(() -> pay.findViewById(R.id.llPaySucceed).getVisibility() == View.VISIBLE);
        // The server updates the same row map the test holds: status 1 after payment, and the
        // user's points fall from 1000 to 600.
        assertEquals(1, order.get("status"));
        assertEquals(600, user.get("integral"));

        // A fresh list is opened because the one above was loaded before payment; its tab 2 now
        // shows the order as waiting to ship.
        RecyclerView toShip = page(orders(user), 2);
        waitForText(toShip, string(R.string.wait_send_goods));
    }

    @Test
    public void cancelsAnUnpaidOrderOnlyWhileItIsUnpaid() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        Map<String, Object> order = buyShirt(user);
        MyOrderActivity orders = orders(user);
        RecyclerView all = page(orders, ALL);
        waitForText(all, string(R.string.cancel_order));
        // The row on screen still shows the cancel button, but the server now sees the order as
        // not unpaid. Cancelling is refused with a toast.
        order.put("status", 1);
        tap(firstRow(all).findViewById(R.id.order_two_btn));
        confirm();
        waitForToast("Only an unpaid order can be cancelled");

        // Back at status 0, the same button closes the trade and the server writes status 4.
        order.put("status", 0);
        tap(firstRow(all).findViewById(R.id.order_two_btn));
        confirm();
        waitForText(all, string(R.string.Trading_closed));
        assertEquals(4, order.get("status"));
    }

    @Test
    public void tracksTheDeliveryConfirmsReceiptAndRatesTheGoods() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        Map<String, Object> order = buyShirt(user);
        // ship() stamps the current time; a fixed time replaces it so that the tracking steps
        // asserted below are the same on every run.
        ship(order, "SF1000000001");
        order.put("send_out_time", "2024-05-10 08:00:00");
        MyOrderActivity orders = orders(user);
        RecyclerView toReceive = page(orders, TO_RECEIVE);
        waitForText(toReceive, string(R.string.wait_for_receiving));

        // On an order waiting for receipt, the second button opens tracking and the first confirms
        // receipt.
        tap(firstRow(toReceive).findViewById(R.id.order_two_btn));
        LogisticsActivity logistics = next(orders, LogisticsActivity.class);
        waitUntil(() -> "SF Express: SF1000000001".equals(text(logistics, R.id.tvName)));
        assertEquals(string(R.string.in_transit), text(logistics, R.id.tvState));
        RecyclerView steps = logistics.findViewById(R.id.recyclerView);
        // The first two texts of the steps list are the newest step's time and place; three steps
        // are listed in all.
        assertEquals(List.of("2024-05-11 07:05:00", "Out for delivery in Haidian"), texts(steps).subList(0, 2));
        assertEquals(3, ((LogisticsAdapter) steps.getAdapter()).getDataList().size());

        // Confirming receipt sets status 3 and moves the order out of this tab, which then shows
        // its empty page.
        tap(firstRow(toReceive).findViewById(R.id.order_one_btn));
        confirm();
        waitForEmpty(toReceive);
        assertEquals(3, order.get("status"));

        // A new list is opened so the to-rate tab loads after the status change; the detail shows
        // the receipt time the server wrote on the row.
        MyOrderActivity again = orders(user);
        MyOrderDetailActivity received = detail(again, TO_RATE, string(R.string.remain_evaluated));
        assertEquals(string(R.string.take_goods_time) + order.get("receive_time"), text(received, R.id.order_in_goods_time_tv));
        RecyclerView toRate = page(again, TO_RATE);
        waitForText(toRate, string(R.string.evaluate));
        tap(firstRow(toRate).findViewById(R.id.order_one_btn));
        MyOrderEvaluateActivity rate = next(again, MyOrderEvaluateActivity.class);
        // Submitting with no text only toasts and stays on the screen. With text in the first
        // goods row, the comment is stored against goods 3, the one bought, and the order reaches
        // status 5.
        tap(rate.getRightTv());
        assertEquals(string(R.string.Evaluation_content_cannot_be_empty), toast());
        RecyclerView goods = rate.findViewById(R.id.order_evaluate_rv);
        ((EditText) firstRow(goods).findViewById(R.id.etContent)).setText("Soft cotton, fits well.");
        tap(rate.getRightTv());
        waitForToast(string(R.string.Evaluation_success));
        assertTrue(rate.isFinishing());
        Map<String, Object> comment = server.store.table("comments").first("kind", "goods");
        assertEquals(3, comment.get("target_id"));
        assertEquals("Soft cotton, fits well.", comment.get("content"));
        assertEquals(5, order.get("status"));
    }

    @Test
    public void returnsGoodsWithAReasonAndTheirWaybill() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        Map<String, Object> order = buyShirt(user);
        ship(order, "SF1000000001");
        // ship() sets status 2, so the detail opens as waiting for receipt.
        MyOrderDetailActivity detail = detail(orders(user), ALL, string(R.string.wait_for_receiving));
        // The third button asks for a refund reason in a dialog. Confirming it empty is refused by
        // a toast, and status 2 is kept.
        tap(detail, R.id.order_three_btn);
        confirm();
        assertEquals(string(R.string.Please_enter_refund), toast());
        assertEquals(2, order.get("status"));

        tap(detail, R.id.order_three_btn);
        ((EditText) dialog().findViewById(R.id.etContent)).setText("Wrong size");
        confirm();
        // With a reason, the server sets status 6 and stores the reason. The detail then shows the
        // return address card and the logistics number entry.
        waitUntil(() -> detail.findViewById(R.id.cvEtLogistics).getVisibility() == View.VISIBLE);
        assertEquals(6, order.get("status"));
        assertEquals("Wrong size", order.get("refund_reason"));
        assertEquals("Mall returns desk", text(detail, R.id.tvName));

        // The waybill is required: an empty submit only toasts, while a filled one is stored on
        // the row and shown on the detail.
        tap(detail, R.id.btnSubmit);
        assertEquals(string(R.string.Please_fill_logistics_number), toast());
        ((EditText) detail.findViewById(R.id.etAddressNum)).setText("YT2000000002");
        tap(detail, R.id.btnSubmit);
        waitUntil(() -> (string(R.string.logistics_number) + "YT2000000002").equals(text(detail, R.id.tvSendOrderNum)));
        assertEquals("YT2000000002", order.get("waybill_number"));
    }

    @Test
    public void refundsAnUnshippedOrderPaidByWechatButNotOnePaidWithPoints() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        Map<String, Object> order = buyShirt(user);
        order.put("status", 1);
        order.put("pay_way", 4);
        MyOrderDetailActivity detail = detail(orders(user), ALL, string(R.string.wait_send_goods));
        // With pay way 4, the refund button of a paid, unshipped order is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.order_one_btn).getVisibility());

        order.put("pay_way", 1);
        // The detail is opened again so the new pay way is read; with pay way 1 the button shows.
        detail = detail(orders(user), ALL, string(R.string.wait_send_goods));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_one_btn).getVisibility());
        tap(detail, R.id.order_one_btn);
        confirm();
        // The refund request sets status 6 with refund status 0.
        waitUntil(() -> Integer.valueOf(6).equals(order.get("status")));
        assertEquals(0, order.get("refund_status"));
    }

    /** Points the app at the stand-in, or at a closed port where every request fails to connect. */
    private static void reachServer(boolean reachable) throws IOException {
        String url = server.baseUrl();
        if (!reachable) {
            // ServerSocket(0) takes a free port, and closing it at the end of the try leaves
            // nothing listening there, so connections to that port are refused.
            try (ServerSocket closed = new ServerSocket(0)) {
                url = "http://127.0.0.1:" + closed.getLocalPort() + "/";
            }
        }
        // init runs after the property changes, so the new URL is in place when it runs; every
        // switch in the last test goes through here.
        System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, url);
        RetrofitUtil.init(RuntimeEnvironment.getApplication());
    }

    /** Pulls the list down as a swipe does: the spinner shows and the refresh starts. */
    private static SwipeRefreshLayout pullDown(RecyclerView list) throws ReflectiveOperationException {
        // The list's direct parent must be the swipe layout, or the cast fails.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        // setRefreshing(true) only shows the spinner and does not call the refresh listener. The
        // private listener is therefore read by reflection and called, as a finger swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    /** A first load that fails shows the load error; a failed refresh keeps the orders; a refresh to none stops. */
    @Test
    public void orderListOnFailedLoadsAndARefreshToNoOrders() throws Exception {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        Map<String, Object> order = buyShirt(user);
        // The My page opens while the server is reachable, since it waits for the user's name;
        // only the order list's first load is made to fail.
        MainActivity main = myPage(user);
        reachServer(false);
        tap(main, R.id.my_order_cv);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        RecyclerView all = page(orders, ALL);
        View page = pageOf(all);
        waitUntil(() -> findText(page, string(R.string.load_error)) != null);

        reachServer(true);
        // The retry tap goes to the parent of the error text; with the server back, the order
        // appears.
        tap((View) findText(page, string(R.string.load_error)).getParent());
        waitForText(all, "Work shirt");

        reachServer(false);
        SwipeRefreshLayout swipe = pullDown(all);
        // A failed refresh must stop the spinner and keep the rows already shown. settle lets the
        // list finish redrawing before the check.
        waitUntil(() -> !swipe.isRefreshing());
        settle();
        assertTrue(texts(page).toString(), texts(page).contains("Work shirt"));

        reachServer(true);
        // With the order removed on the server, a refresh that succeeds with no orders shows the
        // empty page, and the spinner stops.
        server.store.table("orders").remove(order.get("id"));
        pullDown(all);
        waitForEmpty(all);
        assertFalse(swipe.isRefreshing());
    }
}
