/*
 * Robolectric tests that drive the mall screens (goods detail, cart, order confirmation, address
 * list and editor, payment and the WeChat result screen) and check both what the screens show and
 * the rows left in the in-memory tables of `server.store`. Each test logs a user in, seeds cart
 * lines or addresses straight into the store with the private helpers at the bottom, then taps
 * views and follows each started activity with `next`. Screens load their data asynchronously, so
 * every check of loaded text or of a stored row after a tap sits behind `waitUntil`. The static
 * `WXAPIFactory.wechatApp` hook is shared by all tests, so the WeChat test restores it to null
 * before it returns.
 */
package com.meldanex.jobs.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.server.MallApi;
import com.meldanex.jobs.view.activity.mall.GoodsDetailActivity;
import com.meldanex.jobs.view.activity.mall.MallAddressEditActivity;
import com.meldanex.jobs.view.activity.mall.MallAddressListActivity;
import com.meldanex.jobs.view.activity.mall.MallCartActivity;
import com.meldanex.jobs.view.activity.mall.MallConfirmOrderActivity;
import com.meldanex.jobs.view.activity.mall.MallPayActivity;
import com.meldanex.jobs.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart, confirming an order with its address, delivery mode and notes, the
 * shipping addresses, and paying.
 */
public class MallOrderTest extends MallTestCase {

    /** Add from the detail, the badge, change a quantity, delete, check out. */
    @Test
    public void cartAddChangeDeleteAndCheckOut() {
        // The returned map is the same row the server changes: later tests put points into it and
        // read the server's deduction back from it.
        Map<String, Object> user = loginAs(1, "13800000020", "secret1");
        GoodsDetailActivity shirt = openGoods(3);
        // The same colour is added twice, and each round waits for a single cart row whose
        // quantity equals the round number, so the second add merges into the existing line rather
        // than inserting a new one.
        for (int i = 1; i <= 2; i++) {
            tap(shirt.findViewById(R.id.tvAdd));
            View chooser = chooser();
            clickText(chooser, "Blue");
            clickText(chooser, string(R.string.addCart));
            // The loop variable changes each round, so the lambda below needs this effectively
            // final copy.
            int quantity = i;
            waitUntil(() -> cart(user).size() == 1 && quantity == (int) cart(user).get(0).get("quantity"));
        }
        waitUntil(() -> string(R.string.added_shopping_cart).equals(toast()));
        GoodsDetailActivity pen = openGoods(1);
        tap(pen.findViewById(R.id.tvAdd));
        // The pen is added without picking a spec, so its line carries no chosen colour.
        clickText(chooser(), string(R.string.addCart));
        waitUntil(() -> cart(user).size() == 2);
        assertEquals(2, cart(user).get(0).get("quantity"));
        // The shirt line holds the picked colour together with the size the chooser had selected,
        // in that order.
        assertEquals("2,3", cart(user).get(0).get("spec_attr_ids"));

        MainActivity main = launch(MainActivity.class);
        TextView badge = main.findViewById(R.id.main_cart_num_tv);
        // The badge counts cart lines, not units: two shirts and one pen give "2", not "3".
        waitUntil(() -> "2".equals(badge.getText().toString()));
        forgetStarted(main);
        tap(main.findViewById(R.id.main_cart_rl));
        MallCartActivity cartScreen = next(main, MallCartActivity.class);
        RecyclerView list = cartScreen.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list).size() == 2);
        View shirtRow = rows(list).get(0);
        // The spec text keeps its trailing space, so the expected string must match it exactly.
        assertTrue(texts(shirtRow).containsAll(List.of("Work shirt", "Colour Blue Size M ", "¥89.00", "2")));

        // Plus on the row changes the stored quantity as well as the field, as the next two lines
        // show.
        tap(shirtRow.findViewById(R.id.tvAdd));
        waitUntil(() -> "3".equals(((TextView) rows(list).get(0).findViewById(R.id.etCount)).getText().toString()));
        assertEquals(3, cart(user).get(0).get("quantity"));
        tap(cartScreen.findViewById(R.id.llChooseAll));
        // Choose-all sums every line: 3 × 89.00 = 267.00 for the shirts, so the pen line adds
        // 12.50 to reach 279.50.
        assertEquals("279.50", ((TextView) cartScreen.findViewById(R.id.tvAllPrice)).getText().toString());

        // The toolbar's right button switches the cart into its delete mode. Choose-all left both
        // rows checked, so tapping the first row unchecks the shirt and Delete removes only the
        // pen.
        tap(cartScreen.findViewById(R.id.base_toolbar_right_tv));
        tap(rows(list).get(0).findViewById(R.id.cvChoose));
        tap(cartScreen.findViewById(R.id.tvDelete));
        waitUntil(() -> rows(list).size() == 1);
        assertEquals(1, cart(user).size());
        assertEquals(3, cart(user).get(0).get("goods_id"));

        // The shirt is still unchecked at this point, so confirming is refused with a toast and no
        // screen is started.
        tap(cartScreen.findViewById(R.id.tvConfirm));
        assertEquals(string(R.string.Please_select_product), toast());
        tap(rows(list).get(0).findViewById(R.id.cvChoose));
        tap(cartScreen.findViewById(R.id.tvConfirm));
        MallConfirmOrderActivity confirm = next(cartScreen, MallConfirmOrderActivity.class);
        // Checking out from the cart passes type 1 to the confirmation screen.
        assertEquals(1, confirm.getIntent().getIntExtra("type", 0));
        assertTrue(texts(confirm.findViewById(R.id.recyclerView)).contains("Work shirt"));
    }

    /** An address added, edited, deleted and picked; the mode and notes; the order made. */
    @Test
    public void confirmOrderWithNewAddressModeAndNotes() {
        Map<String, Object> user = loginAs(1, "13800000021", "secret1");
        // Two lines are seeded directly, but only the first one (the shirt, quantity 2) is checked
        // out, so the pen must survive in the cart after the order.
        addToCart(user, 3, "2,4", 2);
        addToCart(user, 1, "", 1);
        MallConfirmOrderActivity confirm = checkOutFirstRow(2);

        tap(confirm.findViewById(R.id.tvConfirm));
        assertEquals(string(R.string.Please_select_the_shipping_address), toast());
        tap(confirm.findViewById(R.id.rlAddress));
        // The intent is read before `next` takes it, because `receiveResult` further down needs
        // the original request intent to hand the list's result back.
        Intent toList = shadowOf(confirm).peekNextStartedActivity();
        // The controller is kept so the list can be paused and resumed; it reloads its rows on
        // resume.
        ActivityController<MallAddressListActivity> listScreen = nextController(confirm, MallAddressListActivity.class);
        MallAddressListActivity addresses = listScreen.get();
        // A user with no addresses sees the empty-state card instead of the list.
        waitUntil(() -> addresses.findViewById(R.id.no_address_cv).getVisibility() == View.VISIBLE);

        tap(addresses.findViewById(R.id.no_address_add_cv));
        MallAddressEditActivity add = next(addresses, MallAddressEditActivity.class);
        ((EditText) add.findViewById(R.id.edReceiver)).setText("Li Wei");
        ((EditText) add.findViewById(R.id.edArea)).setText("Guangdong Guangzhou Haizhu");
        ((EditText) add.findViewById(R.id.edAddress)).setText("1 Park Road");
        // Saving checks the fields in turn: a missing phone is refused first, then the too-short
        // "12", and only a valid number saves and closes the editor.
        tap(add.findViewById(R.id.tvSave));
        assertEquals(string(R.string.Please_fill_in_the_contact_number), toast());
        ((EditText) add.findViewById(R.id.edPhone)).setText("12");
        tap(add.findViewById(R.id.tvSave));
        waitUntil(() -> "Please enter a valid phone number".equals(toast()));
        ((EditText) add.findViewById(R.id.edPhone)).setText("13800001111");
        tap(add.findViewById(R.id.tvSave));
        waitUntil(add::isFinishing);
        assertEquals(string(R.string.Add_address_successful), toast());

        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        // Without this pause and resume the list would not show the address saved in the editor.
        listScreen.pause().resume();
        waitUntil(() -> rows(list).size() == 1);
        tap(rows(list).get(0).findViewById(R.id.tvEdit));
        MallAddressEditActivity edit = next(addresses, MallAddressEditActivity.class);
        // The editor opens with the saved address filled in.
        assertEquals("13800001111", ((EditText) edit.findViewById(R.id.edPhone)).getText().toString());
        ((EditText) edit.findViewById(R.id.edAddress)).setText("2 Park Road");
        tap(edit.findViewById(R.id.tvSave));
        waitUntil(edit::isFinishing);

        // A second address is written straight into the store, and the list picks it up on the
        // next resume.
        addAddress(user, "Old office", "13800002222", "Beijing", "9 Long Street");
        listScreen.pause().resume();
        // The area and the street are joined with no separator after the label.
        waitUntil(() -> texts(list).contains(string(R.string.address_colon) + "Beijing9 Long Street"));
        // The Beijing address is the second row, so deleting it leaves one row for this user.
        tap(rows(list).get(1).findViewById(R.id.tvDelete));
        waitUntil(() -> !texts(list).contains(string(R.string.address_colon) + "Beijing9 Long Street"));
        assertEquals(1, server.store.table("addresses").where("user_id", user.get("id")).size());

        // Tapping a row picks that address and closes the list with a result. Robolectric does not
        // deliver that result on its own, so the next line passes it back to the confirmation
        // screen.
        tap(rows(list).get(0));
        assertTrue(addresses.isFinishing());
        shadowOf(confirm).receiveResult(toList, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        // The confirmation screen shows the edited street, not the original "1 Park Road".
        assertTrue(texts(confirm.findViewById(R.id.rlAddress)).containsAll(List.of(string(R.string.consignee_colon) + "Li Wei",
                "13800001111", string(R.string.address_colon) + "Guangdong Guangzhou Haizhu2 Park Road")));

        tap(confirm.findViewById(R.id.post_mode_cv_ll));
        // The delivery-mode dialog reuses the ids of a two-choice picker, and its second choice
        // sets snail mail.
        View mode = dialog();
        tap(mode.findViewById(R.id.sex_woman));
        tap(mode.findViewById(R.id.sex_confirm_btn));
        assertEquals(string(R.string.snail_mail), ((TextView) confirm.findViewById(R.id.post_mode_name_tv)).getText().toString());
        // Each order line has its own message field; the note typed here becomes the order's buyer
        // message.
        RecyclerView lines = confirm.findViewById(R.id.recyclerView);
        ((EditText) rows(lines).get(0).findViewById(R.id.edMessage)).setText("Leave it at the door");

        // With an address picked, confirming creates the order on the server and opens the pay
        // screen with the order number and points.
        tap(confirm.findViewById(R.id.tvConfirm));
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        MallPayActivity pay = next(confirm, MallPayActivity.class);
        Map<String, Object> order = server.store.table("orders").first("order_number", pay.getIntent().getStringExtra("orderNumber"));
        assertEquals(0, order.get("status"));
        // Only the checked shirt line is ordered: 2 × 89.00 = 178.00. The order starts unpaid with
        // status 0.
        assertEquals("178.00", order.get("amount"));
        assertEquals(800, order.get("integral"));
        assertEquals(800.0, pay.getIntent().getDoubleExtra("integral", 0), 0);
        assertTrue(order.get("goods").toString().contains("\"name\":\"Work shirt\""));
        assertTrue(order.get("goods").toString().contains("\"quantity\":2"));
        // The seeded spec ids "2,4" are stored in the order as the Blue and L attributes.
        assertTrue(order.get("goods").toString().contains("{\"attr\":\"Blue\"},{\"attr\":\"L\"}"));
        assertTrue(order.get("delivery_address").toString().contains("\"address\":\"2 Park Road\""));
        assertEquals("Leave it at the door", order.get("buyer_message"));
        // The ordered shirt line leaves the cart and the unchecked pen line stays.
        assertEquals(1, cart(user).size());
        assertEquals(1, cart(user).get(0).get("goods_id"));
    }

    /** Goods with no price check out from the cart; deleting the only address empties the list. */
    @Test
    public void checkOutGoodsWithoutPriceAndDeleteTheOnlyAddress() {
        Map<String, Object> user = loginAs(1, "13800000026", "secret1");
        // Emptying goods 1's price shows that checkout still works for goods without a price.
        server.store.table("goods").get(1).put("price", "");
        addToCart(user, 1, "", 1);
        addAddress(user);
        MallConfirmOrderActivity confirm = checkOutFirstRow(1);
        assertTrue(texts(confirm.findViewById(R.id.recyclerView)).contains("Gel pen set"));

        tap(confirm.findViewById(R.id.rlAddress));
        MallAddressListActivity addresses = next(confirm, MallAddressListActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list).size() == 1);
        // Deleting the only address brings back the empty-state card, and the address row is
        // removed from the store.
        tap(rows(list).get(0).findViewById(R.id.tvDelete));
        waitUntil(() -> addresses.findViewById(R.id.no_address_cv).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(list).size());
        assertTrue(server.store.table("addresses").where("user_id", user.get("id")).isEmpty());
    }

    /** Buy now, then WeChat and Alipay leave the order unpaid, points pay it. */
    @Test
    public void payWithPointsAfterWechatAndAlipayLeaveItUnpaid() {
        Map<String, Object> user = loginAs(1, "13800000022", "secret1");
        // 1000 points are enough to cover this order's 200, which is why the points option is
        // offered below.
        user.put("integral", 1000);
        addAddress(user);
        GoodsDetailActivity mug = openGoods(5);
        // Buy now goes straight from the chooser to confirmation, skipping the cart, with the
        // chooser's default colour.
        tap(mug.findViewById(R.id.tvBuy));
        clickText(chooser(), string(R.string.buy_immediately));
        MallConfirmOrderActivity confirm = next(mug, MallConfirmOrderActivity.class);
        tap(confirm.findViewById(R.id.rlAddress));
        Intent toList = shadowOf(confirm).peekNextStartedActivity();
        MallAddressListActivity addresses = next(confirm, MallAddressListActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        waitUntil(() -> rows(list).size() == 1);
        tap(rows(list).get(0));
        shadowOf(confirm).receiveResult(toList, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        tap(confirm.findViewById(R.id.tvConfirm));
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        MallPayActivity pay = next(confirm, MallPayActivity.class);
        Map<String, Object> order = server.store.table("orders").first("order_number", pay.getIntent().getStringExtra("orderNumber"));
        assertTrue(order.get("goods").toString().contains("{\"attr\":\"Black\"}"));

        TextView need = pay.findViewById(R.id.tvAllPrice);
        // The total line shows the points needed next to the user's points.
        waitUntil(() -> string(R.string.need_integral_usable_integral, 200, 1000).equals(need.getText().toString()));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.llCardPay).getVisibility());

        // No WeChat app is hooked in here, so WeChat pay only asks for the client to be installed.
        tap(pay.findViewById(R.id.llWxPay));
        tap(pay.findViewById(R.id.tvConfirm));
        waitUntil(() -> "请先安装微信客户端".equals(toast()));
        // Alipay reports a cancel in this environment, and neither attempt changes the order's
        // status or shows success.
        tap(pay.findViewById(R.id.llAliPay));
        tap(pay.findViewById(R.id.tvConfirm));
        waitUntil(() -> string(R.string.cancel).equals(toast()));
        assertEquals(0, order.get("status"));
        assertEquals(View.GONE, pay.findViewById(R.id.llPaySucceed).getVisibility());

        // Paying with points marks the order paid, takes 1000 − 200 = 800 points from the user,
        // logs −200 as a points purchase and updates the goods' sales count.
        tap(pay.findViewById(R.id.llCardPay));
        tap(pay.findViewById(R.id.tvConfirm));
        waitUntil(() -> pay.findViewById(R.id.llPaySucceed).getVisibility() == View.VISIBLE);
        assertEquals(MallApi.STATUS_PAID, order.get("status"));
        assertEquals(MallApi.PAY_POINTS, order.get("pay_way"));
        assertEquals(800, user.get("integral"));
        Map<String, Object> log = server.store.table("integral_log").first("user_id", user.get("id"));
        assertEquals(-200, log.get("integral"));
        assertEquals(MallApi.POINTS_PURCHASE, log.get("type"));
        assertEquals(89, ((Number) server.store.table("goods").get(5).get("sales")).intValue());
    }

    /** Points short of the order, an order paid already and another user's order are refused. */
    @Test
    public void payRefusesShortPointsPaidAndOthersOrders() {
        Map<String, Object> user = loginAs(1, "13800000023", "secret1");
        user.put("integral", 150);
        // The order is made on the server directly for this user, so no cart or confirmation
        // screen is involved.
        Map<String, Object> order = MallApi.newOrder(server.store, user, "goods", new BigDecimal("49.90"), 200);
        MallPayActivity pay = openPay(order);
        TextView need = pay.findViewById(R.id.tvAllPrice);
        waitUntil(() -> string(R.string.need_integral_usable_integral, 200, 150).equals(need.getText().toString()));
        // With 150 of the 200 points needed, the points option is hidden, and a confirm is refused
        // without deducting points or writing a log.
        assertEquals(View.GONE, pay.findViewById(R.id.llCardPay).getVisibility());
        tap(pay.findViewById(R.id.tvConfirm));
        waitUntil(() -> "Not enough points: the order needs 200, you have 150".equals(toast()));
        assertEquals(0, order.get("status"));
        assertEquals(150, user.get("integral"));
        assertTrue(server.store.table("integral_log").all().isEmpty());

        // Now the points would be enough, but the order is marked paid, so it is still refused and
        // nothing is deducted.
        user.put("integral", 200);
        order.put("status", MallApi.STATUS_PAID);
        tap(openPay(order).findViewById(R.id.tvConfirm));
        waitUntil(() -> "This order is not awaiting payment".equals(toast()));
        assertEquals(200, user.get("integral"));

        // A second user logs in with plenty of points, and the order is reset to unpaid so that
        // only its ownership blocks payment.
        Map<String, Object> stranger = loginAs(1, "13800000024", "secret1");
        stranger.put("integral", 1000);
        order.put("status", MallApi.STATUS_UNPAID);
        MallPayActivity strangerPay = openPay(order);
        tap(strangerPay.findViewById(R.id.tvConfirm));
        waitUntil(() -> "No such order".equals(toast()));
        assertEquals(View.GONE, strangerPay.findViewById(R.id.llPaySucceed).getVisibility());
        assertEquals(1000, stranger.get("integral"));
    }

    /** With WeChat installed, its answer reaches the app's pay result screen; only a paid one shows success. */
    @Test
    public void wechatAnswerShowsSuccessOnlyWhenPaid() {
        Map<String, Object> user = loginAs(1, "13800000025", "secret1");
        MallPayActivity pay = openPay(MallApi.newOrder(server.store, user, "goods", new BigDecimal("49.90"), 200));
        // A one-element array lets the lambda below read an answer the test changes between
        // attempts.
        int[] answer = {BaseResp.ErrCode.ERR_USER_CANCEL};
        // The WeChat app: it takes the pay request and opens the app's result screen with its answer.
        WXAPIFactory.wechatApp = (context, req) -> {
            PayResp resp = new PayResp();
            resp.errCode = answer[0];
            Bundle extras = new Bundle();
            // The response is written into a bundle, then the pay result screen is started by
            // class name inside the app's package.
            resp.toBundle(extras);
            context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity").putExtras(extras));
            // The hook's return value tells the caller whether the request was a pay request.
            return req instanceof PayReq;
        };
        try {
            tap(pay.findViewById(R.id.llWxPay));
            tap(pay.findViewById(R.id.tvConfirm));
            waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
            // The result screen finishes itself once it has handled the answer; a cancel leaves
            // the success panel hidden.
            assertTrue(next(pay, WXPayEntryActivity.class).isFinishing());
            assertEquals(View.GONE, pay.findViewById(R.id.llPaySucceed).getVisibility());

            // With an OK answer, the same confirm tap makes the pay screen show success.
            answer[0] = BaseResp.ErrCode.ERR_OK;
            tap(pay.findViewById(R.id.tvConfirm));
            waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
            next(pay, WXPayEntryActivity.class);
            assertEquals(View.VISIBLE, pay.findViewById(R.id.llPaySucceed).getVisibility());
        } finally {
            // The hook is cleared even when an assertion fails, so the other tests run with no
            // WeChat app and get the install prompt.
            WXAPIFactory.wechatApp = null;
        }
    }

    /**
     * Opens the detail screen for a goods id and returns only once the name has loaded, so add and
     * buy taps act on loaded data.
     */
    private static GoodsDetailActivity openGoods(int id) {
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id));
        TextView name = detail.findViewById(R.id.tvGoodsName);
        waitUntil(() -> name.getText().length() > 0);
        return detail;
    }

    /** The pay screen as the order list opens it for an unpaid order. */
    /** Opens the cart, waits for its rows, checks the first and confirms: the order's confirm screen. */
    private static MallConfirmOrderActivity checkOutFirstRow(int rows) {
        MallCartActivity cartScreen = launch(MallCartActivity.class);
        RecyclerView cartList = cartScreen.findViewById(R.id.recyclerView);
        // The argument is the number of cart rows to wait for. Only the first row is checked, so
        // the other lines are not ordered.
        waitUntil(() -> rows(cartList).size() == rows);
        tap(rows(cartList).get(0).findViewById(R.id.cvChoose));
        tap(cartScreen.findViewById(R.id.tvConfirm));
        return next(cartScreen, MallConfirmOrderActivity.class);
    }

    /**
     * Opens the pay screen the way confirmation does: the order number as a string and the points
     * as a double, converted from whatever number type the order row stores.
     */
    private static MallPayActivity openPay(Map<String, Object> order) {
        return launch(MallPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), MallPayActivity.class)
                .putExtra("orderNumber", order.get("order_number").toString())
                .putExtra("integral", ((Number) order.get("integral")).doubleValue()));
    }

    /**
     * Lists the carts-table rows whose user_id matches the user, in the order `where` returns
     * them; the tests read the first row as the earliest added line.
     */
    private static List<Map<String, Object>> cart(Map<String, Object> user) {
        return server.store.table("carts").where("user_id", user.get("id"));
    }

    /**
     * Writes a cart line straight into the store, skipping the screens; pass an empty attrIds for
     * goods that were added without a spec.
     */
    private static void addToCart(Map<String, Object> user, int goodsId, String attrIds, int quantity) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("user_id", user.get("id"));
        line.put("goods_id", goodsId);
        line.put("spec_attr_ids", attrIds);
        line.put("quantity", quantity);
        server.store.table("carts").insert(line);
    }

    /**
     * Adds the default address, the same one the editor test types in, so pay tests can pick an
     * address without using the editor.
     */
    private static void addAddress(Map<String, Object> user) {
        addAddress(user, "Li Wei", "13800001111", "Guangdong Guangzhou Haizhu", "1 Park Road");
    }

    /**
     * Inserts an address row for the user with the contacts, phone, area and address columns that
     * the address list shows.
     */
    private static void addAddress(Map<String, Object> user, String contacts, String phone, String area, String street) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("user_id", user.get("id"));
        address.put("contacts", contacts);
        address.put("phone", phone);
        address.put("area", area);
        address.put("address", street);
        server.store.table("addresses").insert(address);
    }
}
