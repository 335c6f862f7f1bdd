package com.meldanex.jobs.server;

import static com.meldanex.jobs.server.Table.num;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the API server stand-in: the paths of goods, cart, orders, addresses and paying.
 * <p>
 * Seeded (seed/mall.json): "goods" (id, name, category_id, price as text, original_price (the earlier
 * price, text, may be absent), integral (points), sales, is_recommend, is_hot, created_time,
 * carousel_img_url and details_img_url (comma-separated file names), description (HTML)),
 * "goods_categories" (id, name, parent_id; 0 for the top level),
 * "goods_specs" (id, goods_id, name), "goods_spec_attrs" (id, goods_spec_id, name) and
 * "goods_banners" (goods_id, img_url). Made here: "carts" (user_id, goods_id, spec_attr_ids,
 * quantity), "addresses" (user_id, contacts, phone, area, address) and goods orders.
 * <p>
 * "orders" holds every order a user pays through app/order/nowPay, whatever made it
 * ({@link #newOrder}): id, order_number, user_id, order_type (what it is for: "goods" here), status
 * (0 unpaid, 1 paid and awaiting shipping, 2 shipped, 3 to be rated, 4 closed, 5 done, 6 after-sales),
 * refund_status, amount (money, text), integral (points, int), pay_way (0 until paid; 1 WeChat,
 * 2 Alipay, 4 points), pay_time, created_time; goods orders add goods (JSON text: a list of id, name,
 * carouselImgUrl, price, integral, quantity, goodsSpecAttrList of {attr}), delivery_address (JSON
 * text: contacts, phone, area, address), contacts, phone, address, buyer_message, express_number,
 * waybill_number, send_out_time, receive_time, apply_refund_time, refund_chnage_time, reject_reason.
 * Points are users.integral; each change is logged in "integral_log" ({@link #changePoints}). WeChat and
 * Alipay are answered with the request their SDKs take and leave the order unpaid: only points pay
 * here. What a paid order of another kind brings is registered with {@link #onPaid}.
 */
public class MallApi {

    public static final int STATUS_UNPAID = 0;
    public static final int STATUS_PAID = 1;
    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALIPAY = 2;
    public static final int PAY_POINTS = 4;
    /** The integral_log type of points spent on a purchase ("buy goods" in My points). */
    public static final int POINTS_PURCHASE = 5;
    /** The favourites type of goods (app/user/collection). */
    public static final int FAVOURITE_GOODS = 6;

    /** What paying an order of some kind brings, run once the order is marked paid. */
    public interface PaidAction {
        void paid(Store store, Map<String, Object> order);
    }

    private static final Map<String, PaidAction> PAID_ACTIONS = new ConcurrentHashMap<>();

    MallApi(ApiServer server) {
        server.route("app/goods/goodsCategoryList", MallApi::categories);
        server.route("app/goods/goodsHotList", MallApi::banners);
        server.route("app/goods/newGoodsList", call -> goodsList(call, call.store.table("goods").all(),
                Comparator.comparing((Map<String, Object> g) -> String.valueOf(g.get("created_time"))).reversed()));
        server.route("app/goods/recommendGoodsList", call -> goodsList(call,
                call.store.table("goods").where(g -> num(g.get("is_recommend")) == 1), null));
        server.route("app/goods/hotGoodsList", call -> goodsList(call,
                call.store.table("goods").where(g -> num(g.get("is_hot")) == 1), null));
        server.route("app/goods/searchGoods", MallApi::search);
        server.route("app/goods/goodsInfo", MallApi::detail);
        server.route("app/goods/goodsSpecAttrList", MallApi::specs);
        server.route("app/goods/joinShoppingCart", MallApi::joinCart);
        server.route("app/goods/shoppingCartList", MallApi::cartList);
        server.route("app/goods/delShoppingCart", MallApi::deleteCart);
        server.route("app/goods/shoppingCartNumber", call -> cartLines(call.store, call.requireUser()).size());
        server.route("app/goods/buyNow", MallApi::buyNow);
        server.route("app/goods/shoppingCartBuy", MallApi::cartBuy);
        server.route("app/goods/getDeliveryAddress", MallApi::addresses);
        server.route("app/goods/modifyDeliveryAddress", MallApi::saveAddress);
        server.route("app/goods/deleteDeliveryAddress", MallApi::deleteAddresses);
        server.route("app/order/nowPay", MallApi::nowPay);
        server.route("app/user/totalIntegral", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_integral", String.valueOf(num(call.requireUser().get("integral"))));
            return data;
        });
        onPaid("goods", MallApi::countSales);
    }

    // ---- goods -------------------------------------------------------------------------------

    private static Object categories(Call call) {
        return categoryLevel(call.store.table("goods_categories"), 0, 3);
    }

    private static List<Map<String, Object>> categoryLevel(Table table, int parentId, int depth) {
        List<Map<String, Object>> level = new ArrayList<>();
        for (Map<String, Object> row : table.where(c -> num(c.get("parent_id")) == parentId)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", row.get("name"));
            if (depth > 1) {
                item.put("children", categoryLevel(table, num(row.get("id")), depth - 1));
            }
            level.add(item);
        }
        return level;
    }

    private static Object banners(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : call.store.table("goods_banners").all()) {
            if (byId(call.store.table("goods"), row.get("goods_id")) == null) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("goods_id", num(row.get("goods_id")));
            item.put("img_url", call.url(row.get("img_url")));
            list.add(item);
        }
        return list;
    }

    /**
     * searchGoods: by "name" (a part of the goods name, any case) with "sort" (1/2 price up/down,
     * 3/4 sales up/down), or by "category" (the name of a category at any level).
     */
    private static Object search(Call call) {
        String name = call.param("name").trim().toLowerCase(Locale.ROOT);
        String category = call.params.get("category");
        List<Map<String, Object>> found = call.store.table("goods").where(g ->
                String.valueOf(g.get("name")).toLowerCase(Locale.ROOT).contains(name)
                        && (category == null || inCategory(call.store, g, category)));
        Comparator<Map<String, Object>> order;
        switch (call.param("sort", "0")) {
            case "1":
                order = Comparator.comparing(MallApi::price);
                break;
            case "2":
                order = Comparator.comparing(MallApi::price).reversed();
                break;
            case "3":
                order = Comparator.comparingInt(g -> num(g.get("sales")));
                break;
            case "4":
                order = Comparator.comparingInt((Map<String, Object> g) -> num(g.get("sales"))).reversed();
                break;
            default:
                order = null;
        }
        return goodsList(call, found, order);
    }

    private static boolean inCategory(Store store, Map<String, Object> goods, String name) {
        Map<String, Object> category = byId(store.table("goods_categories"), goods.get("category_id"));
        for (int depth = 0; category != null && depth < 10; depth++) {
            if (name.equals(category.get("name"))) {
                return true;
            }
            category = byId(store.table("goods_categories"), category.get("parent_id"));
        }
        return false;
    }

    /**
     * One page of goods as "priceSort" / "salesSort" ask (1 up, 2 down), or else in the given
     * order, or else by id.
     */
    private static Object goodsList(Call call, List<Map<String, Object>> goods, Comparator<Map<String, Object>> order) {
        if (order == null) {
            order = Comparator.comparingInt(g -> num(g.get("id")));
        }
        String priceSort = call.param("priceSort");
        String salesSort = call.param("salesSort");
        if (!priceSort.isEmpty()) {
            order = Comparator.comparing(MallApi::price);
            order = "2".equals(priceSort) ? order.reversed() : order;
        } else if (!salesSort.isEmpty()) {
            order = Comparator.comparingInt(g -> num(g.get("sales")));
            order = "2".equals(salesSort) ? order.reversed() : order;
        }
        List<Map<String, Object>> sorted = new ArrayList<>(goods);
        sorted.sort(order);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : sorted) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", num(row.get("id")));
            item.put("name", row.get("name"));
            item.put("price", row.get("price"));
            item.put("original_price", row.get("original_price"));
            item.put("carousel_img_url", call.urls(row.get("carousel_img_url")));
            list.add(item);
        }
        return call.page(list);
    }

    private static Object detail(Call call) {
        Map<String, Object> goods = goods(call.store, call.required("id"));
        Map<String, Object> user = call.user();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", goods.get("name"));
        data.put("description", goods.get("description"));
        data.put("price", goods.get("price"));
        data.put("integral", num(goods.get("integral")));
        data.put("carousel_img_url", call.urls(goods.get("carousel_img_url")));
        data.put("details_img_url", call.urls(goods.get("details_img_url")));
        data.put("is_collection", CommonApi.isFavourite(call.store, user, FAVOURITE_GOODS, goods.get("id")) ? 1 : 0);
        data.put("cart_number", user == null ? 0 : cartLines(call.store, user).size());
        return data;
    }

    private static Object specs(Call call) {
        Map<String, Object> goods = goods(call.store, call.required("goodsId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> spec : rowsOf(call.store.table("goods_specs"), "goods_id", goods.get("id"))) {
            List<Map<String, Object>> attrs = new ArrayList<>();
            for (Map<String, Object> attr : rowsOf(call.store.table("goods_spec_attrs"), "goods_spec_id", spec.get("id"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", num(attr.get("id")));
                item.put("name", attr.get("name"));
                attrs.add(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", spec.get("name"));
            item.put("attrs", attrs);
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> goods(Store store, Object id) {
        Map<String, Object> goods = byId(store.table("goods"), id);
        if (goods == null) {
            throw new ApiException("These goods are no longer on sale");
        }
        return goods;
    }

    /**
     * The chosen options of the goods' specs, one of each spec, as ids joined by commas in the
     * order of the specs ("" for goods without specs).
     */
    private static String specAttrIds(Store store, Map<String, Object> goods, String ids) {
        List<String> chosen = new ArrayList<>();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                chosen.add(id.trim());
            }
        }
        List<String> result = new ArrayList<>();
        for (Map<String, Object> spec : rowsOf(store.table("goods_specs"), "goods_id", goods.get("id"))) {
            String pick = null;
            for (Map<String, Object> attr : rowsOf(store.table("goods_spec_attrs"), "goods_spec_id", spec.get("id"))) {
                if (chosen.remove(String.valueOf(attr.get("id")))) {
                    if (pick != null) {
                        throw new ApiException("Please choose one " + spec.get("name"));
                    }
                    pick = String.valueOf(attr.get("id"));
                }
            }
            if (pick == null) {
                throw new ApiException("Please choose the " + spec.get("name"));
            }
            result.add(pick);
        }
        if (!chosen.isEmpty()) {
            throw new ApiException("These goods have no such option");
        }
        return String.join(",", result);
    }

    /** The chosen options: [spec, option, option id] each. */
    private static List<String[]> specAttrs(Store store, Object ids) {
        List<String[]> list = new ArrayList<>();
        for (String id : String.valueOf(ids == null ? "" : ids).split(",")) {
            Map<String, Object> attr = id.isEmpty() ? null : byId(store.table("goods_spec_attrs"), id);
            if (attr != null) {
                Map<String, Object> spec = byId(store.table("goods_specs"), attr.get("goods_spec_id"));
                list.add(new String[]{spec == null ? "" : String.valueOf(spec.get("name")),
                        String.valueOf(attr.get("name")), id});
            }
        }
        return list;
    }

    private static void countSales(Store store, Map<String, Object> order) {
        for (JsonElement line : JsonParser.parseString(String.valueOf(order.get("goods"))).getAsJsonArray()) {
            Map<String, Object> goods = byId(store.table("goods"), line.getAsJsonObject().get("id").getAsString());
            if (goods != null) {
                goods.put("sales", num(goods.get("sales")) + line.getAsJsonObject().get("quantity").getAsInt());
            }
        }
    }

    // ---- cart --------------------------------------------------------------------------------

    private static List<Map<String, Object>> cartLines(Store store, Map<String, Object> user) {
        return store.table("carts").where(line -> sameId(line.get("user_id"), user.get("id"))
                && byId(store.table("goods"), line.get("goods_id")) != null);
    }

    /**
     * joinShoppingCart: with the "id" of a cart line, sets its options and quantity; without,
     * adds the quantity to the line of the same goods and options, or makes one.
     */
    private static Object joinCart(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> goods = goods(call.store, call.required("goodsId"));
        int quantity = call.intParam("quantity", 0);
        if (quantity < 1) {
            throw new ApiException("The quantity must be at least 1");
        }
        String attrIds = specAttrIds(call.store, goods, call.param("goodsSpecAttrId"));
        Table carts = call.store.table("carts");
        String id = call.param("id");
        if (!id.isEmpty() && !"-1".equals(id)) {
            Map<String, Object> line = carts.get(id);
            if (line == null || !sameId(line.get("user_id"), user.get("id"))) {
                throw new ApiException("This item is no longer in your cart");
            }
            line.put("goods_id", goods.get("id"));
            line.put("spec_attr_ids", attrIds);
            line.put("quantity", quantity);
            return null;
        }
        for (Map<String, Object> line : cartLines(call.store, user)) {
            if (sameId(line.get("goods_id"), goods.get("id")) && attrIds.equals(line.get("spec_attr_ids"))) {
                line.put("quantity", num(line.get("quantity")) + quantity);
                return null;
            }
        }
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("user_id", user.get("id"));
        line.put("goods_id", goods.get("id"));
        line.put("spec_attr_ids", attrIds);
        line.put("quantity", quantity);
        line.put("created_time", Clock.now());
        carts.insert(line);
        return null;
    }

    private static Object cartList(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> line : cartLines(call.store, call.requireUser())) {
            Map<String, Object> goods = byId(call.store.table("goods"), line.get("goods_id"));
            List<Map<String, Object>> attrs = new ArrayList<>();
            for (String[] attr : specAttrs(call.store, line.get("spec_attr_ids"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("goods_spec_attr_id", Integer.parseInt(attr[2]));
                item.put("goods_spec_name", attr[0]);
                item.put("goods_spec_attr_name", attr[1]);
                attrs.add(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", line.get("id"));
            item.put("goods_id", num(goods.get("id")));
            item.put("name", goods.get("name"));
            item.put("carousel_img_url", call.urls(goods.get("carousel_img_url")));
            item.put("price", goods.get("price"));
            item.put("integral", num(goods.get("integral")));
            item.put("quantity", line.get("quantity"));
            item.put("attrList", attrs);
            list.add(item);
        }
        return list;
    }

    private static Object deleteCart(Call call) {
        Map<String, Object> user = call.requireUser();
        int removed = 0;
        for (String id : call.required("ids").split(",")) {
            Map<String, Object> line = byId(call.store.table("carts"), id.trim());
            if (line != null && sameId(line.get("user_id"), user.get("id"))) {
                call.store.table("carts").remove(line.get("id"));
                removed++;
            }
        }
        if (removed == 0) {
            throw new ApiException("These items are no longer in your cart");
        }
        return null;
    }

    // ---- orders ------------------------------------------------------------------------------

    /**
     * buyNow: one goods with its options and quantity; "buyerMessage" is the confirm screen's
     * notes (a JSON list of cartId and buyer_message). Answers the order number.
     */
    private static Object buyNow(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> address = address(call, user);
        Map<String, Object> goods = goods(call.store, call.required("goodsId"));
        int quantity = call.intParam("quantity", 0);
        if (quantity < 1) {
            throw new ApiException("The quantity must be at least 1");
        }
        String attrIds = specAttrIds(call.store, goods, call.param("goodsSpecAttrIds"));
        List<String> notes = new ArrayList<>();
        for (Map<String, String> note : notes(call.param("buyerMessage"))) {
            notes.add(note.get("buyer_message"));
        }
        List<Object[]> lines = new ArrayList<>();
        lines.add(new Object[]{goods, attrIds, quantity});
        return goodsOrder(call, user, address, lines, notes).get("order_number");
    }

    /**
     * shoppingCartBuy: the cart lines named in "cartIds" (the confirm screen's notes: a JSON list of
     * cartId and buyer_message), which leave the cart. Answers the order number.
     */
    private static Object cartBuy(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> address = address(call, user);
        List<Object[]> lines = new ArrayList<>();
        List<Map<String, Object>> cartLines = new ArrayList<>();
        List<String> notes = new ArrayList<>();
        for (Map<String, String> note : notes(call.required("cartIds"))) {
            Map<String, Object> line = byId(call.store.table("carts"), note.get("cartId"));
            if (line == null || !sameId(line.get("user_id"), user.get("id"))) {
                throw new ApiException("This item is no longer in your cart");
            }
            Map<String, Object> goods = goods(call.store, line.get("goods_id"));
            lines.add(new Object[]{goods, String.valueOf(line.get("spec_attr_ids")), num(line.get("quantity"))});
            cartLines.add(line);
            notes.add(note.get("buyer_message"));
        }
        Map<String, Object> order = goodsOrder(call, user, address, lines, notes);
        for (Map<String, Object> line : cartLines) {
            call.store.table("carts").remove(line.get("id"));
        }
        return order.get("order_number");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> notes(String json) {
        List<Map<String, String>> notes = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return notes;
        }
        try {
            for (Object item : new Gson().fromJson(json, List.class)) {
                Map<String, Object> note = (Map<String, Object>) item;
                Map<String, String> text = new LinkedHashMap<>();
                text.put("cartId", note.get("cartId") == null ? "" : String.valueOf(note.get("cartId")));
                text.put("buyer_message", note.get("buyer_message") == null ? "" : String.valueOf(note.get("buyer_message")));
                notes.add(text);
            }
        } catch (RuntimeException e) {
            throw new ApiException("The order could not be read");
        }
        return notes;
    }

    /** A goods order of the lines ([goods, option ids, quantity] each), unpaid. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> goodsOrder(Call call, Map<String, Object> user, Map<String, Object> address,
                                                  List<Object[]> lines, List<String> notes) {
        if (lines.isEmpty()) {
            throw new ApiException("Please choose the goods to buy");
        }
        BigDecimal amount = BigDecimal.ZERO;
        int integral = 0;
        List<Map<String, Object>> goodsList = new ArrayList<>();
        for (Object[] line : lines) {
            Map<String, Object> goods = (Map<String, Object>) line[0];
            int quantity = (Integer) line[2];
            amount = amount.add(price(goods).multiply(BigDecimal.valueOf(quantity)));
            integral += num(goods.get("integral")) * quantity;
            List<Map<String, Object>> attrs = new ArrayList<>();
            for (String[] attr : specAttrs(call.store, line[1])) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("attr", attr[1]);
                attrs.add(item);
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(goods.get("id")));
            item.put("name", goods.get("name"));
            item.put("carouselImgUrl", call.urls(goods.get("carousel_img_url")));
            item.put("price", goods.get("price"));
            item.put("integral", String.valueOf(num(goods.get("integral"))));
            item.put("quantity", quantity);
            item.put("goodsSpecAttrList", attrs);
            goodsList.add(item);
        }
        Map<String, Object> delivery = new LinkedHashMap<>();
        for (String field : new String[]{"contacts", "phone", "area", "address"}) {
            delivery.put(field, address.get(field));
        }
        List<String> messages = new ArrayList<>();
        for (String note : notes) {
            if (note != null && !note.trim().isEmpty()) {
                messages.add(note.trim());
            }
        }
        Map<String, Object> order = newOrder(call.store, user, "goods", amount, integral);
        Gson gson = new Gson();
        order.put("goods", gson.toJson(goodsList));
        order.put("delivery_address", gson.toJson(delivery));
        order.put("contacts", address.get("contacts"));
        order.put("phone", address.get("phone"));
        order.put("address", String.valueOf(address.get("area")) + address.get("address"));
        order.put("buyer_message", String.join("\n", messages));
        return order;
    }

    /**
     * Stores a new unpaid order of the user and returns it, with its order number. orderType says
     * what it is for ("goods" here); the caller adds the fields of its kind to the returned record.
     */
    public static Map<String, Object> newOrder(Store store, Map<String, Object> user, String orderType,
                                               BigDecimal amount, int integral) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_number", "");
        order.put("user_id", user.get("id"));
        order.put("order_type", orderType);
        order.put("status", STATUS_UNPAID);
        order.put("refund_status", 0);
        order.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        order.put("integral", integral);
        order.put("goods", "[]");
        order.put("delivery_address", "{}");
        order.put("express_number", "");
        order.put("waybill_number", "");
        order.put("pay_way", 0);
        order.put("pay_time", "");
        order.put("send_out_time", "");
        order.put("apply_refund_time", "");
        order.put("refund_chnage_time", "");
        order.put("reject_reason", "");
        order.put("created_time", Clock.now());
        order = store.table("orders").insert(order);
        order.put("order_number", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", num(order.get("id")) % 10000));
        return order;
    }

    /** Registers what paying an order of that type brings (e.g. a package's chats). */
    public static void onPaid(String orderType, PaidAction action) {
        PAID_ACTIONS.put(orderType, action);
    }

    /**
     * nowPay: pays the user's unpaid order "orderNumber" by "payType". Points (4) are taken at
     * once and the order is paid; WeChat (1) and Alipay (2) get the request their SDK takes.
     */
    private static Object nowPay(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> order = call.store.table("orders").first("order_number", call.required("orderNumber"));
        if (order == null || !sameId(order.get("user_id"), user.get("id"))) {
            throw new ApiException("No such order");
        }
        int payType = call.intParam("payType", 0);
        synchronized (MallApi.class) {
            if (num(order.get("status")) != STATUS_UNPAID) {
                throw new ApiException("This order is not awaiting payment");
            }
            switch (payType) {
                case PAY_POINTS:
                    int need = num(order.get("integral"));
                    int have = num(user.get("integral"));
                    if (have < need) {
                        throw new ApiException("Not enough points: the order needs " + need + ", you have " + have);
                    }
                    changePoints(call.store, user, -need, POINTS_PURCHASE, "Order " + order.get("order_number"));
                    order.put("status", STATUS_PAID);
                    order.put("pay_way", PAY_POINTS);
                    order.put("pay_time", Clock.now());
                    PaidAction action = PAID_ACTIONS.get(String.valueOf(order.get("order_type")));
                    if (action != null) {
                        action.paid(call.store, order);
                    }
                    return null;
                case PAY_WECHAT:
                    return wechatRequest(order);
                case PAY_ALIPAY:
                    Map<String, Object> alipay = new LinkedHashMap<>();
                    alipay.put("orderString", "out_trade_no=" + order.get("order_number")
                            + "&total_amount=" + order.get("amount") + "&subject=Order%20" + order.get("order_number"));
                    return alipay;
                default:
                    throw new ApiException("Please choose a way to pay");
            }
        }
    }

    private static Map<String, Object> wechatRequest(Map<String, Object> order) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appid", "stand-in");
        data.put("partnerid", "stand-in");
        data.put("prepayid", "prepay_" + order.get("order_number"));
        data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("sign", sha256(data.toString()));
        return data;
    }

    /**
     * Adds change (negative to take) to the user's points and logs it in "integral_log" with its
     * type (the My points list's: 1 login, 2 resume sent, 3 comment, 4 like, 5 purchase).
     */
    public static synchronized void changePoints(Store store, Map<String, Object> user, int change, int type,
                                                 String description) {
        user.put("integral", num(user.get("integral")) + change);
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("user_id", user.get("id"));
        log.put("integral", change);
        log.put("type", type);
        log.put("description", description);
        log.put("created_time", Clock.now());
        store.table("integral_log").insert(log);
    }

    // ---- addresses ---------------------------------------------------------------------------

    private static Map<String, Object> address(Call call, Map<String, Object> user) {
        Map<String, Object> address = byId(call.store.table("addresses"), call.required("deliveryAddressId"));
        if (address == null || !sameId(address.get("user_id"), user.get("id"))) {
            throw new ApiException("Please choose a shipping address");
        }
        return address;
    }

    private static Object addresses(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rowsOf(call.store.table("addresses"), "user_id", call.requireUser().get("id"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String field : new String[]{"id", "contacts", "phone", "area", "address"}) {
                item.put(field, row.get(field));
            }
            list.add(item);
        }
        return list;
    }

    /** modifyDeliveryAddress: changes the user's address "id", or adds one without it. */
    private static Object saveAddress(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("contacts", call.required("contacts"));
        String phone = call.required("phone");
        if (!phone.matches("\\+?[0-9][0-9 -]{4,18}[0-9]")) {
            throw new ApiException("Please enter a valid phone number");
        }
        values.put("phone", phone);
        values.put("area", call.required("area"));
        values.put("address", call.required("address"));
        if (call.params.containsKey("id")) {
            Map<String, Object> address = byId(call.store.table("addresses"), call.param("id"));
            if (address == null || !sameId(address.get("user_id"), user.get("id"))) {
                throw new ApiException("No such address");
            }
            address.putAll(values);
            return null;
        }
        values.put("user_id", user.get("id"));
        values.put("created_time", Clock.now());
        call.store.table("addresses").insert(values);
        return null;
    }

    private static Object deleteAddresses(Call call) {
        Map<String, Object> user = call.requireUser();
        int removed = 0;
        for (String id : call.required("ids").split(",")) {
            Map<String, Object> address = byId(call.store.table("addresses"), id.trim());
            if (address != null && sameId(address.get("user_id"), user.get("id"))) {
                call.store.table("addresses").remove(address.get("id"));
                removed++;
            }
        }
        if (removed == 0) {
            throw new ApiException("No such address");
        }
        return null;
    }

    // ---- values ------------------------------------------------------------------------------

    private static BigDecimal price(Map<String, Object> goods) {
        try {
            return new BigDecimal(String.valueOf(goods.get("price")));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The record of that id (ids of seeded records are read as numbers). */
    private static Map<String, Object> byId(Table table, Object id) {
        int wanted = num(id);
        return wanted == 0 ? null : table.get(wanted);
    }

    /** The records whose field holds that id. */
    private static List<Map<String, Object>> rowsOf(Table table, String field, Object id) {
        int wanted = num(id);
        return table.where(row -> num(row.get(field)) == wanted);
    }

    private static boolean sameId(Object a, Object b) {
        return a != null && b != null && num(a) == num(b);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
