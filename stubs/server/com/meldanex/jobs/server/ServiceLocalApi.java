package com.meldanex.jobs.server;

import static com.meldanex.jobs.server.Table.newestFirst;
import static com.meldanex.jobs.server.Table.num;
import static com.meldanex.jobs.server.Table.text;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the API server stand-in: the paths of services, local listings, likes and comments.
 * <p>
 * Seeded (seed/service_local.json): "service_types" (id, type (its name), image_url, en_image_url),
 * "services" (id, type_id, city (a city id), title, en_title, label, en_label, image_url and
 * en_image_url (comma-separated file names), thumb_pic, en_thumb_pic, video_url, en_video_url,
 * activity_intro and en_activity_intro (HTML), look (views), created_time) and "local_items" (id,
 * type 1 activity, 2 food, 3 tourism, city, title, en_title, name, en_name (a restaurant's kind of
 * food), image_url, en_image_url, price, video_url, en_video_url, activity_intro, en_activity_intro,
 * look, created_time). Made here: "likes" (user_id, kind "service" or "local", target_id,
 * created_time) and "comments" (user_id, kind, target_id, content, created_time). Favourites are
 * CommonApi's "favourites" with the types the app sends: 1 a service, 2/3/4 a local activity, food
 * or tourism item ({@link #favouriteType}). The counts of likes and favourites are counted from
 * those tables; viewing a detail adds a view.
 */
public class ServiceLocalApi {

    /** The favourites type of a service (app/user/collection). */
    public static final int FAVOURITE_SERVICE = 1;
    public static final String SERVICE = "service";
    public static final String LOCAL = "local";
    /** The sorts of the local list ("desc"). */
    private static final String HOT = "1";

    ServiceLocalApi(ApiServer server) {
        server.route("app/service/getServiceList", ServiceLocalApi::serviceList);
        server.route("app/service/getServiceListByType", ServiceLocalApi::servicesOfType);
        server.route("app/service/getServiceInfo", ServiceLocalApi::serviceInfo);
        server.route("app/service/liked", call -> like(call, SERVICE));
        server.route("app/service/addComment", call -> addComment(call, SERVICE));
        server.route("app/service/commentList", call -> comments(call, SERVICE));
        server.route("app/local/getLocalList", ServiceLocalApi::localList);
        server.route("app/local/getLocalInfo", ServiceLocalApi::localInfo);
        server.route("app/local/liked", call -> like(call, LOCAL));
        server.route("app/local/addComment", call -> addComment(call, LOCAL));
        server.route("app/local/commentList", call -> comments(call, LOCAL));
    }

    /** The favourites type of a local item: 2 activity, 3 food, 4 tourism. */
    public static int favouriteType(Map<String, Object> localItem) {
        return num(localItem.get("type")) + 1;
    }

    // ---- services ----------------------------------------------------------------------------

    /**
     * getServiceList: with "name", the services of the city whose title holds it (the search);
     * without, the service categories that have services in the city (the service tab).
     */
    private static Object serviceList(Call call) {
        String city = call.param("city");
        if (call.params.containsKey("name")) {
            String name = lower(call.param("name").trim());
            List<Map<String, Object>> found = call.store.table("services").where(s -> inCity(s, city)
                    && (lower(s.get("title")).contains(name) || lower(s.get("en_title")).contains(name)));
            return call.page(serviceItems(call, newestFirst(found)));
        }
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> type : call.store.table("service_types").all()) {
            if (!call.store.table("services").where(s -> inCity(s, city)
                    && text(s.get("type_id")).equals(text(type.get("id")))).isEmpty()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", num(type.get("id")));
                item.put("type", type.get("type"));
                item.put("image_url", call.url(type.get("image_url")));
                item.put("en_image_url", call.url(type.get("en_image_url")));
                types.add(item);
            }
        }
        return call.page(types);
    }

    /** getServiceListByType: the services of the city in the category named by "type" (or its id). */
    private static Object servicesOfType(Call call) {
        String type = call.required("type");
        String city = call.param("city");
        Map<String, Object> category = null;
        for (Map<String, Object> row : call.store.table("service_types").all()) {
            if (type.equalsIgnoreCase(text(row.get("type"))) || type.equals(text(row.get("id")))) {
                category = row;
            }
        }
        if (category == null) {
            throw new ApiException("No such service category: " + type);
        }
        String typeId = text(category.get("id"));
        return call.page(serviceItems(call, newestFirst(call.store.table("services")
                .where(s -> inCity(s, city) && typeId.equals(text(s.get("type_id")))))));
    }

    private static List<Map<String, Object>> serviceItems(Call call, List<Map<String, Object>> services) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> service : services) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", num(service.get("id")));
            item.put("title", service.get("title"));
            item.put("en_title", service.get("en_title"));
            item.put("image_url", call.urls(service.get("image_url")));
            item.put("en_image_url", call.urls(service.get("en_image_url")));
            counts(call, item, service, SERVICE, FAVOURITE_SERVICE);
            items.add(item);
        }
        return items;
    }

    /** getServiceInfo: the service, seen once more. */
    private static Object serviceInfo(Call call) {
        Map<String, Object> service = find(call, "services", "The service is no longer offered");
        service.put("look", num(service.get("look")) + 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", num(service.get("id")));
        for (String field : new String[]{"title", "en_title", "label", "en_label", "activity_intro", "en_activity_intro"}) {
            data.put(field, service.get(field));
        }
        for (String field : new String[]{"image_url", "en_image_url", "thumb_pic", "en_thumb_pic", "video_url", "en_video_url"}) {
            data.put(field, call.urls(service.get(field)));
        }
        counts(call, data, service, SERVICE, FAVOURITE_SERVICE);
        return data;
    }

    // ---- local listings ----------------------------------------------------------------------

    /**
     * getLocalList: the items of the city, of one "type" (the tabs) or whose title or name holds
     * "name" (the search); "desc" 1 the most liked and viewed first, 2 (or none) the newest first.
     */
    private static Object localList(Call call) {
        String city = call.param("city");
        String type = call.param("type");
        String name = lower(call.param("name").trim());
        List<Map<String, Object>> found = call.store.table("local_items").where(l -> inCity(l, city)
                && (type.isEmpty() || type.equals(text(l.get("type"))))
                && (name.isEmpty() || lower(l.get("title")).contains(name) || lower(l.get("en_title")).contains(name)
                || lower(l.get("name")).contains(name) || lower(l.get("en_name")).contains(name)));
        newestFirst(found);
        if (HOT.equals(call.param("desc"))) {
            found.sort(Comparator.comparing((Map<String, Object> l) -> likes(call.store, LOCAL, l.get("id")))
                    .thenComparing(l -> num(l.get("look"))).reversed());
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> local : found) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", num(local.get("id")));
            item.put("type", num(local.get("type")));
            for (String field : new String[]{"title", "en_title", "name", "en_name", "price"}) {
                item.put(field, local.get(field));
            }
            item.put("image_url", call.urls(local.get("image_url")));
            item.put("en_image_url", call.urls(local.get("en_image_url")));
            counts(call, item, local, LOCAL, favouriteType(local));
            items.add(item);
        }
        return call.page(items);
    }

    /** getLocalInfo: the item, seen once more. */
    private static Object localInfo(Call call) {
        Map<String, Object> local = find(call, "local_items", "This listing is no longer available");
        local.put("look", num(local.get("look")) + 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", num(local.get("id")));
        for (String field : new String[]{"title", "en_title", "activity_intro", "en_activity_intro", "price"}) {
            data.put(field, local.get(field));
        }
        for (String field : new String[]{"image_url", "en_image_url", "video_url", "en_video_url"}) {
            data.put(field, call.urls(local.get(field)));
        }
        counts(call, data, local, LOCAL, favouriteType(local));
        return data;
    }

    // ---- likes and comments ------------------------------------------------------------------

    private static String table(String kind) {
        return SERVICE.equals(kind) ? "services" : "local_items";
    }

    /** liked: likes the item, or takes the like back when the user has given it already. */
    private static Object like(Call call, String kind) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> target = find(call, table(kind), "Not found");
        Table likes = call.store.table("likes");
        for (Map<String, Object> row : likes.where("user_id", user.get("id"))) {
            if (kind.equals(row.get("kind")) && text(row.get("target_id")).equals(text(target.get("id")))) {
                likes.remove(row.get("id"));
                return new ApiServer.Answer(ApiServer.SUCCESS, "Like taken back", null);
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("kind", kind);
        row.put("target_id", num(target.get("id")));
        row.put("created_time", Clock.now());
        likes.insert(row);
        return new ApiServer.Answer(ApiServer.SUCCESS, "Liked", null);
    }

    /**
     * collection as a local list row sends it: the item's "id", the list's "type" (1 activity,
     * 2 food, 3 tourism) and the state the tap sets, "collect" for the favourite or "well" for the
     * like (1 on, 0 off).
     */
    static Object markFromList(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> item = find(call, table(LOCAL), "Not found");
        if (num(item.get("type")) != call.intParam("type", 0)) {
            throw new ApiException("Not found");
        }
        boolean like = !call.param("well").isEmpty();
        String key = like ? "kind" : "type";
        Map<String, Object> mark = new LinkedHashMap<>();
        mark.put("user_id", user.get("id"));
        mark.put(key, like ? LOCAL : favouriteType(item));
        mark.put("target_id", num(item.get("id")));
        Table table = call.store.table(like ? "likes" : "favourites");
        for (Map<String, Object> row : table.where("user_id", user.get("id"))) {
            if (text(row.get(key)).equals(text(mark.get(key))) && text(row.get("target_id")).equals(text(mark.get("target_id")))) {
                table.remove(row.get("id"));
            }
        }
        if ("1".equals(call.param(like ? "well" : "collect"))) {
            mark.put("created_time", Clock.now());
            table.insert(mark);
        }
        return null;
    }

    private static Object addComment(Call call, String kind) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> target = find(call, table(kind), "Not found");
        String content = call.required("content");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("kind", kind);
        row.put("target_id", num(target.get("id")));
        row.put("content", content);
        row.put("created_time", Clock.now());
        call.store.table("comments").insert(row);
        return null;
    }

    /** commentList: the item's comments, the newest first, with their writers. */
    private static Object comments(Call call, String kind) {
        String id = call.required("id");
        List<Map<String, Object>> rows = call.store.table("comments").where(c -> kind.equals(c.get("kind"))
                && id.equals(text(c.get("target_id"))));
        rows.sort(Comparator.comparing((Map<String, Object> c) -> text(c.get("created_time")))
                .thenComparing(c -> num(c.get("id"))).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : rows) {
            Map<String, Object> writer = call.store.table("users").get(comment.get("user_id"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", num(comment.get("id")));
            item.put("nickname", writer == null ? "" : writer.get("nickname"));
            item.put("phone", writer == null ? "" : writer.get("phone"));
            item.put("email", writer == null ? "" : writer.get("email"));
            item.put("avatar_url", writer == null ? "" : call.url(writer.get("avatar_url")));
            item.put("content", comment.get("content"));
            item.put("created_time", comment.get("created_time"));
            list.add(item);
        }
        return call.page(list);
    }

    // ---- shared ------------------------------------------------------------------------------

    /** The likes and favourites of the item, in all and by the caller. */
    private static void counts(Call call, Map<String, Object> item, Map<String, Object> row, String kind, int favouriteType) {
        Map<String, Object> user = call.user();
        Object id = row.get("id");
        item.put("look", num(row.get("look")));
        item.put("liked", likes(call.store, kind, id));
        item.put("collection", call.store.table("favourites").where(f -> num(f.get("type")) == favouriteType
                && text(f.get("target_id")).equals(text(id))).size());
        item.put("is_like", user != null && !call.store.table("likes").where(l -> kind.equals(l.get("kind"))
                && text(l.get("target_id")).equals(text(id)) && text(l.get("user_id")).equals(text(user.get("id"))))
                .isEmpty() ? 1 : 0);
        item.put("is_collection", CommonApi.isFavourite(call.store, user, favouriteType, num(id)) ? 1 : 0);
    }

    private static int likes(Store store, String kind, Object id) {
        return store.table("likes").where(l -> kind.equals(l.get("kind")) && text(l.get("target_id")).equals(text(id))).size();
    }

    private static Map<String, Object> find(Call call, String table, String missing) {
        Map<String, Object> row = call.store.table(table).get(num(call.required("id")));
        if (row == null) {
            throw new ApiException(missing);
        }
        return row;
    }

    /** Whether the row is in the city (its id; none, "null" or "-1" for every city). */
    private static boolean inCity(Map<String, Object> row, String city) {
        return city == null || city.isEmpty() || "null".equals(city) || "-1".equals(city) || city.equals(text(row.get("city")));
    }

    private static String lower(Object value) {
        return text(value).toLowerCase(Locale.ROOT);
    }

}
