/*
 * Checks the points screen against rows written straight into the server's points log, plus one
 * purchase paid with points. It covers the total, the history rows and a date filter picked on a
 * wheel dialog. The second test loads past the first page by scrolling and then filters, showing
 * that the filtered list replaces the loaded rows instead of adding to them.
 */
package com.meldanex.jobs.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.view.activity.my.MyScoreActivity;
import com.meldanex.jobs.view.adapter.my.MyScoreAdapter;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's points, their total and history, filtered by date.
 */
public class PointsTest extends RecordsScreens {

    /**
     * Inserts a log row directly, bypassing the API, so its time can be set freely; the
     * description is left empty.
     */
    private static void logPoints(Map<String, Object> user, int type, int points, String time) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("integral", points);
        row.put("type", type);
        row.put("description", "");
        row.put("created_time", time);
        server.store.table("integral_log").insert(row);
    }

    /** Picks the day on the date picker the toolbar icon opens, and confirms it. */
    private static void filter(MyScoreActivity score, int year, int month, int day) {
        tap(score, R.id.base_toolbar_right_iv);
        // The first three number wheels found in the dialog are taken as year, month and day, in
        // that order.
        List<NumberPicker> wheels = findAll(dialog(), NumberPicker.class);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        tap(dialog().findViewById(R.id.time_confirm_btn));
    }

    @Test
    public void showsTotalAndHistoryWithPointsSpentInTheMallByDate() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        // 1000 points go in, and paying the shirt with pay type 4 takes 400, leaving the 600 total
        // the screen must show.
        user.put("integral", 1000);
        logPoints(user, 1, 10, "2024-05-10 08:00:00");
        logPoints(user, 4, 5, "2024-05-10 12:00:00");
        post(user, "app/goods/modifyDeliveryAddress", "contacts", "Li Lei", "phone", "13800000001",
                "area", "Beijing", "address", "1 Jianguo Road");
        post(user, "app/goods/buyNow", "deliveryAddressId", "1", "goodsId", "3", "quantity", "1",
                "goodsSpecAttrIds", "1,4");
        post(user, "app/order/nowPay", "orderNumber", (String) server.store.table("orders").get(1).get("order_number"),
                "payType", "4");

        MainActivity main = myPage(user);
        tap(main, R.id.my_score_v);
        MyScoreActivity score = next(main, MyScoreActivity.class);
        waitUntil(() -> string(R.string.cumulative_integral, "600").equals(text(score, R.id.my_score_num_tv)));
        RecyclerView history = score.findViewById(R.id.base_recycler_view);
        waitForText(history, "-400");
        List<String> rows = texts(history);
        // Each history row gives three texts (title, time, amount), newest first. The purchase
        // made now leads the list, and its time starts with today's date.
        String points = " " + string(R.string.integral_0);
        assertEquals(List.of(string(R.string.buy_goods) + points, Clock.now().substring(0, 10)),
                List.of(rows.get(0), rows.get(1).substring(0, 10)));
        assertTrue(rows.containsAll(List.of("+5", "+10", string(R.string.give_like) + points)));

        filter(score, 2024, 5, 10);
        // Only that day's two log rows remain, later first: +5 at index 2 and +10 at index 5.
        waitUntil(() -> !texts(history).contains("-400"));
        assertEquals(List.of("+5", "+10"), List.of(texts(history).get(2), texts(history).get(5)));

        filter(score, 2024, 5, 11);
        // A day with no rows shows the empty page.
        waitForEmpty(history);
    }

    @Test
    public void aDateFilterAfterPagingStartsAtItsFirstPage() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        // 24 rows at distinct minutes plus one on another day make 25, more than the first page of
        // 20.
        for (int i = 0; i < 24; i++) {
            logPoints(user, 1, 1, String.format("2024-04-01 08:%02d:00", i));
        }
        logPoints(user, 3, 7, "2024-05-10 08:00:00");
        MainActivity main = myPage(user);
        tap(main, R.id.my_score_v);
        MyScoreActivity score = next(main, MyScoreActivity.class);
        RecyclerView history = score.findViewById(R.id.base_recycler_view);
        MyScoreAdapter rows = (MyScoreAdapter) history.getAdapter();
        waitUntil(() -> rows.getDataList().size() == 20);
        // The list gets an explicit size and layout so scrollBy can move it and reach the next
        // page. The loop stops once all 25 rows are loaded, or after 100 scrolls.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 600);
        for (int i = 0; i < 100 && rows.getDataList().size() < 25; i++) {
            history.scrollBy(0, 500);
            settle();
        }
        assertEquals(25, rows.getDataList().size());

        filter(score, 2024, 5, 10);
        waitForText(history, "+7");
        // The adapter holds exactly the one matching row, so the filtered load starts at the first
        // page and replaces the 25 rows.
        assertEquals(1, rows.getDataList().size());
    }
}
