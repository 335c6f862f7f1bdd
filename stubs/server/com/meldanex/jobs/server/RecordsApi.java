package com.meldanex.jobs.server;

import static com.meldanex.jobs.server.Table.newestFirst;
import static com.meldanex.jobs.server.Table.num;
import static com.meldanex.jobs.server.Table.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the API server stand-in: the paths of application records, favourites list,
 * orders, points, about, feedback and settings.
 * <p>
 * Read from other areas: the person's "applications" (WorkApi; status and step times set by
 * CompanyWorkApi) with their "positions", the "favourites" (CommonApi; type 1 a service, 2/3/4 a
 * local activity, food or tourism item, 5 a position, 6 goods), goods "orders" and the points log
 * "integral_log" (MallApi). Seeded (seed/records.json): "about" (the About us page), "return_addresses"
 * (where goods under after-sales go back to), "shipments" (express_number, company, shipper_code,
 * state 2 in transit / 3 signed / 4 problem, traces of time and station) and "app_versions"
 * (version code, url, content). Made here: "feedback" (user_id, content, created_time) and goods
 * ratings, kept with the other comments in "comments" (kind "goods", target_id the goods id).
 * Orders move 0 unpaid -> 4 closed (cancel), 1 paid -> 6 after-sales (refund), 2 shipped -> 3 to be
 * rated (receipt) or 6 (refund with a reason), 3 -> 5 done (rating); an after-sales order waiting
 * for the goods (refund_status 0) takes the waybill of their return. A user's message settings are
 * users.message_notice and users.message_voice (1 on, the default; each request switches one).
 */
public class RecordsApi {

    private static final String GOODS = "goods";

    RecordsApi(ApiServer server) {
        server.route("app/person/getSendRecordList", RecordsApi::sendRecords);
        server.route("app/user/collectionList", RecordsApi::favourites);
        server.route("app/goods/orderList", RecordsApi::orders);
        server.route("app/goods/orderInfo", RecordsApi::orderInfo);
        server.route("app/order/closeOrder", call -> {
            move(call, MallApi.STATUS_UNPAID, 4, "Only an unpaid order can be cancelled");
            return null;
        });
        server.route("app/order/orderRefund", RecordsApi::refundUnshipped);
        server.route("app/order/applyRefund", RecordsApi::refundWithReason);
        server.route("app/order/affirmReceipt", call -> {
            move(call, 2, 3, "This order has not been shipped").put("receive_time", Clock.now());
            return null;
        });
        server.route("app/order/modifyWaybillNumber", RecordsApi::returnWaybill);
        server.route("app/order/lookLogistics", RecordsApi::logistics);
        server.route("app/goods/goodsComment", RecordsApi::rate);
        server.route("app/user/integralList", RecordsApi::points);
        server.route("app/user/aboutMe", RecordsApi::about);
        server.route("app/user/addFeedback", RecordsApi::feedback);
        server.route("app/user/logout", call -> {
            call.requireUser().put("token", null);
            return null;
        });
        server.route("app/user/modifyMessage", RecordsApi::messageSetting);
        server.route("app/user/getAppVersion", RecordsApi::appVersion);
    }

    // ---- applications ------------------------------------------------------------------------

    /** getSendRecordList: the person's applications, the newest first, of one "status" or all. */
    private static Object sendRecords(Call call) {
        Map<String, Object> user = call.requireUser();
        String status = call.param("status");
        List<Map<String, Object>> rows = call.store.table("applications").where(row ->
                same(row.get("user_id"), user.get("id")) && (status.isEmpty() || same(row.get("status"), status)));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : newestFirst(rows)) {
            Map<String, Object> item = position(call, call.store.table("positions").get(num(row.get("position_id"))));
            item.remove("id");
            item.put("position_id", num(row.get("position_id")));
            item.put("status", num(row.get("status")));
            item.put("content", CompanyWorkApi.content(row));
            item.put("created_time", text(row.get("created_time")));
            items.add(item);
        }
        return call.page(items);
    }

    /** A position as the job rows show it, with its company's current name and logo. */
    private static Map<String, Object> position(Call call, Map<String, Object> position) {
        Map<String, Object> row = position == null ? new LinkedHashMap<>() : position;
        Map<String, Object> company = null;
        Map<String, Object> owner = call.store.table("users").get(num(row.get("company_user_id")));
        if (owner != null) {
            company = CommonApi.account(owner);
        }
        if (company == null) {
            company = new LinkedHashMap<>();
        }
        String areaName = text(row.get("area_name"));
        Map<String, Object> city = call.store.table("cities").get(num(row.get("area")));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", num(row.get("id")));
        item.put("name", text(row.get("name")));
        item.put("short_name", firstOf(text(company.get("short_name")), text(row.get("short_name"))));
        item.put("logo", call.url(firstOf(text(company.get("logo")), text(row.get("logo")))));
        item.put("salary_range", text(row.get("salary_range")));
        item.put("area_name", areaName.isEmpty() && city != null ? text(city.get("shortName")) : areaName);
        item.put("work_year", text(row.get("work_year")));
        item.put("education_required", num(row.get("education_required")));
        return item;
    }

    // ---- favourites --------------------------------------------------------------------------

    /**
     * collectionList: the user's favourites of one "type", the newest first, whose title or name
     * holds "name" (any case); items that are gone are left out.
     */
    private static Object favourites(Call call) {
        Map<String, Object> user = call.requireUser();
        int type = call.intParam("type", 0);
        if (type < 1 || type > 6) {
            throw new ApiException("Unknown kind of favourite");
        }
        String keyword = call.param("name").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> rows = call.store.table("favourites").where(row ->
                same(row.get("user_id"), user.get("id")) && num(row.get("type")) == type);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : newestFirst(rows)) {
            Map<String, Object> item = favourite(call, type, row.get("target_id"));
            if (item == null) {
                continue;
            }
            String words = (text(item.get("title")) + " " + text(item.get("en_title")) + " " + text(item.get("name"))
                    + " " + text(item.get("short_name"))).toLowerCase(Locale.ROOT);
            if (words.contains(keyword)) {
                item.put("created_time", text(row.get("created_time")));
                items.add(item);
            }
        }
        return call.page(items);
    }

    private static Map<String, Object> favourite(Call call, int type, Object targetId) {
        Map<String, Object> item = new LinkedHashMap<>();
        if (type == WorkApi.FAVOURITE_POSITION) {
            Map<String, Object> position = call.store.table("positions").get(num(targetId));
            return position == null ? null : position(call, position);
        }
        if (type == MallApi.FAVOURITE_GOODS) {
            Map<String, Object> goods = call.store.table("goods").get(num(targetId));
            if (goods == null) {
                return null;
            }
            item.put("id", num(goods.get("id")));
            item.put("name", text(goods.get("name")));
            item.put("carousel_img_url", call.urls(goods.get("carousel_img_url")));
            item.put("integral", String.valueOf(num(goods.get("integral"))));
            item.put("price", text(goods.get("price")));
            return item;
        }
        Map<String, Object> row;
        if (type == ServiceLocalApi.FAVOURITE_SERVICE) {
            row = call.store.table("services").get(num(targetId));
        } else {
            row = call.store.table("local_items").get(num(targetId));
            if (row != null && ServiceLocalApi.favouriteType(row) != type) {
                row = null;
            }
        }
        if (row == null) {
            return null;
        }
        item.put("id", num(row.get("id")));
        item.put("title", text(row.get("title")));
        item.put("en_title", text(row.get("en_title")));
        item.put("image_url", call.urls(row.get("image_url")));
        item.put("en_image_url", call.urls(row.get("en_image_url")));
        return item;
    }

    // ---- orders ------------------------------------------------------------------------------

    /** orderList: the user's goods orders, the newest first, of one "status" or all. */
    private static Object orders(Call call) {
        Map<String, Object> user = call.requireUser();
        String status = call.param("status");
        List<Map<String, Object>> rows = call.store.table("orders").where(order ->
                same(order.get("user_id"), user.get("id")) && GOODS.equals(order.get("order_type"))
                        && (status.isEmpty() || same(order.get("status"), status)));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> order : newestFirst(rows)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", num(order.get("id")));
            item.put("order_number", text(order.get("order_number")));
            item.put("status", num(order.get("status")));
            item.put("refund_status", num(order.get("refund_status")));
            item.put("amount", text(order.get("amount")));
            item.put("integral", String.valueOf(num(order.get("integral"))));
            item.put("goods", text(order.get("goods")));
            item.put("delivery_address", text(order.get("delivery_address")));
            item.put("express_number", text(order.get("express_number")));
            item.put("created_time", text(order.get("created_time")));
            items.add(item);
        }
        return call.page(items);
    }

    /** The user's goods order of that field's value. */
    private static Map<String, Object> order(Call call, String field, String value) {
        Map<String, Object> user = call.requireUser();
        for (Map<String, Object> order : call.store.table("orders").where(field, value)) {
            if (same(order.get("user_id"), user.get("id")) && GOODS.equals(order.get("order_type"))) {
                return order;
            }
        }
        throw new ApiException("No such order");
    }

    /** orderInfo: the order's times and state; its contacts are where returned goods go. */
    private static Object orderInfo(Call call) {
        Map<String, Object> order = order(call, "id", call.required("id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", num(order.get("status")));
        data.put("pay_way", num(order.get("pay_way")));
        List<Map<String, Object>> returns = call.store.table("return_addresses").all();
        Map<String, Object> back = returns.isEmpty() ? new LinkedHashMap<>() : returns.get(0);
        data.put("contacts", text(back.get("contacts")));
        data.put("phone", text(back.get("phone")));
        data.put("address", text(back.get("address")));
        for (String field : new String[]{"pay_time", "send_out_time", "receive_time", "apply_refund_time", "refund_chnage_time",
                "reject_reason", "waybill_number"}) {
            data.put(field, text(order.get(field)));
        }
        return data;
    }

    /** Moves the user's order "id" from one status to another, or refuses with the message. */
    private static Map<String, Object> move(Call call, int from, int to, String refusal) {
        Map<String, Object> order = order(call, "id", call.required("id"));
        synchronized (RecordsApi.class) {
            if (num(order.get("status")) != from) {
                throw new ApiException(refusal);
            }
            order.put("status", to);
        }
        return order;
    }

    /** orderRefund: a paid order not yet shipped goes to after-sales. */
    private static Object refundUnshipped(Call call) {
        Map<String, Object> order = move(call, MallApi.STATUS_PAID, 6,
                "Only an order that has not been shipped yet can be refunded here");
        order.put("refund_status", 0);
        order.put("apply_refund_time", Clock.now());
        return null;
    }

    /** applyRefund: a shipped or received order goes to after-sales with the "reason". */
    private static Object refundWithReason(Call call) {
        Map<String, Object> order = order(call, "id", call.required("id"));
        String reason = call.required("reason");
        synchronized (RecordsApi.class) {
            int status = num(order.get("status"));
            if (status != 2 && status != 3) {
                throw new ApiException("Only a shipped order can be returned");
            }
            order.put("status", 6);
            order.put("refund_status", 0);
            order.put("refund_reason", reason);
            order.put("apply_refund_time", Clock.now());
        }
        return null;
    }

    /** modifyWaybillNumber: the waybill "number" of the goods sent back for order "orderNumber". */
    private static Object returnWaybill(Call call) {
        Map<String, Object> order = order(call, "order_number", call.required("orderNumber"));
        String number = call.required("number");
        if (num(order.get("status")) != 6 || num(order.get("refund_status")) != 0) {
            throw new ApiException("This order is not waiting for returned goods");
        }
        order.put("waybill_number", number);
        return null;
    }

    /** lookLogistics: the carrier and the tracking of "expressNumber", the latest step first. */
    @SuppressWarnings("unchecked")
    private static Object logistics(Call call) {
        call.requireUser();
        String number = call.required("expressNumber");
        Map<String, Object> shipment = call.store.table("shipments").first("express_number", number);
        if (shipment == null) {
            throw new ApiException("No tracking information for this number yet");
        }
        List<Map<String, Object>> traces = new ArrayList<>((List<Map<String, Object>>) shipment.get("traces"));
        traces.sort(Comparator.comparing((Map<String, Object> t) -> text(t.get("time"))).reversed());
        JsonArray steps = new JsonArray();
        for (Map<String, Object> trace : traces) {
            JsonObject step = new JsonObject();
            step.addProperty("AcceptTime", text(trace.get("time")));
            step.addProperty("AcceptStation", text(trace.get("station")));
            steps.add(step);
        }
        JsonObject info = new JsonObject();
        info.addProperty("Success", true);
        info.addProperty("LogisticCode", number);
        info.addProperty("ShipperCode", text(shipment.get("shipper_code")));
        info.addProperty("State", num(shipment.get("state")));
        info.addProperty("EBusinessID", "stand-in");
        info.add("Traces", steps);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", text(shipment.get("company")));
        data.put("info", info.toString());
        return data;
    }

    /**
     * goodsComment: the ratings ("comments": a JSON list of content and goods_id) of the goods of
     * the received order "orderNumber", which is then done.
     */
    private static Object rate(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> order = order(call, "order_number", call.required("orderNumber"));
        List<String> goodsIds = new ArrayList<>();
        for (JsonElement line : JsonParser.parseString(text(order.get("goods"))).getAsJsonArray()) {
            goodsIds.add(line.getAsJsonObject().get("id").getAsString());
        }
        List<Map<String, Object>> ratings = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(call.required("comments")).getAsJsonArray()) {
                JsonObject comment = element.getAsJsonObject();
                String goodsId = comment.has("goods_id") ? comment.get("goods_id").getAsString() : "";
                String content = comment.has("content") ? comment.get("content").getAsString().trim() : "";
                if (!goodsIds.contains(goodsId)) {
                    throw new ApiException("These goods are not in the order");
                }
                if (!content.isEmpty()) {
                    Map<String, Object> rating = new LinkedHashMap<>();
                    rating.put("user_id", user.get("id"));
                    rating.put("kind", GOODS);
                    rating.put("target_id", num(goodsId));
                    rating.put("order_number", order.get("order_number"));
                    rating.put("content", content);
                    rating.put("created_time", Clock.now());
                    ratings.add(rating);
                }
            }
        } catch (IllegalStateException | JsonSyntaxException e) {
            throw new ApiException("The ratings could not be read");
        }
        if (ratings.isEmpty()) {
            throw new ApiException("Please write a rating");
        }
        synchronized (RecordsApi.class) {
            if (num(order.get("status")) != 3) {
                throw new ApiException("This order is not waiting for a rating");
            }
            for (Map<String, Object> rating : ratings) {
                call.store.table("comments").insert(rating);
            }
            order.put("status", 5);
        }
        return null;
    }

    // ---- points ------------------------------------------------------------------------------

    /** integralList: the user's points changes, the newest first, of one "date" (yyyy-MM-dd) or all. */
    private static Object points(Call call) {
        Map<String, Object> user = call.requireUser();
        String date = call.param("date").trim();
        List<Map<String, Object>> rows = call.store.table("integral_log").where(row ->
                same(row.get("user_id"), user.get("id")) && text(row.get("created_time")).startsWith(date));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : newestFirst(rows)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", num(row.get("type")));
            item.put("integral", String.valueOf(num(row.get("integral"))));
            item.put("created_time", text(row.get("created_time")));
            items.add(item);
        }
        return call.page(items);
    }

    // ---- about, feedback, settings -----------------------------------------------------------

    private static Object about(Call call) {
        List<Map<String, Object>> rows = call.store.table("about").all();
        if (rows.isEmpty()) {
            throw new ApiException("Nothing to show");
        }
        Map<String, Object> about = rows.get(rows.size() - 1);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String field : new String[]{"declaration", "declaration_en", "connent", "telephone", "email", "email1"}) {
            data.put(field, text(about.get(field)));
        }
        data.put("logo", call.url(about.get("logo")));
        return data;
    }

    private static Object feedback(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("content", call.required("content"));
        row.put("created_time", Clock.now());
        call.store.table("feedback").insert(row);
        return null;
    }

    /** modifyMessage: switches the user's message notices ("type" 2) or their sound (1). */
    private static Object messageSetting(Call call) {
        Map<String, Object> user = call.requireUser();
        String field;
        switch (call.param("type")) {
            case "1":
                field = "message_voice";
                break;
            case "2":
                field = "message_notice";
                break;
            default:
                throw new ApiException("Unknown message setting");
        }
        synchronized (RecordsApi.class) {
            user.put(field, user.get(field) == null || num(user.get(field)) == 1 ? 0 : 1);
        }
        return null;
    }

    /** getAppVersion: the latest version of the app the server holds. */
    private static Object appVersion(Call call) {
        List<Map<String, Object>> versions = call.store.table("app_versions").all();
        if (versions.isEmpty()) {
            return null;
        }
        versions.sort(Comparator.comparingInt(v -> num(v.get("version"))));
        Map<String, Object> latest = versions.get(versions.size() - 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", num(latest.get("version")));
        data.put("url", text(latest.get("url")));
        data.put("content", text(latest.get("content")));
        return data;
    }

    // ---- values ------------------------------------------------------------------------------

    private static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    private static String firstOf(String first, String second) {
        return first.isEmpty() ? second : first;
    }
}
