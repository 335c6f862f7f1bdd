package com.meldanex.jobs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Locale;

/**
 * Part of the API server stand-in: the paths every area uses. Uploads (kept and served back under
 * /files/), the user's own data (person and company share one record, with their real-name or
 * company details in its "account" map), favourites of every kind (the "favourites" table:
 * user_id, type, target_id), cities (the "cities" table of seed/common.json) and the push id.
 */
public class CommonApi {

    CommonApi(ApiServer server) {
        server.route("app/user/upload", CommonApi::upload);
        server.route("app/user/getUserInfo", call -> userInfo(call, call.requireUser()));
        server.route("app/user/collection", CommonApi::collect);
        server.route("app/user/getCityList", call -> call.store.table("cities").all());
        server.route("app/user/getCityPinyinByName", CommonApi::cityByName);
        server.route("app/user/boundClientId", call -> {
            call.requireUser().put("client_id", call.required("clientId"));
            return null;
        });
    }

    private static Object upload(Call call) {
        call.requireUser();
        if (call.files.isEmpty()) {
            throw new ApiException("No file");
        }
        Object[] file = call.files.values().iterator().next();
        String original = (String) file[0];
        String extension = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
        String name = "upload_" + (call.store.files.size() + 1) + extension;
        call.store.files.put(name, (byte[]) file[1]);
        return call.url(name);
    }

    /** The user as getUserInfo answers it: the person's and the company's fields together. */
    public static Map<String, Object> userInfo(Call call, Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String field : new String[]{"id", "nickname", "phone", "email", "sex", "birthday", "account_type"}) {
            data.put(field, user.get(field));
        }
        data.put("avatar_url", call.url(user.get("avatar_url")));
        data.put("account", account(user));
        return data;
    }

    /** The user's real-name or company details; null until the user has given any. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> account(Map<String, Object> user) {
        return (Map<String, Object>) user.get("account");
    }

    /**
     * Adds the favourite, or removes it when it is there already; a local list row's favourite or
     * like, which gives the state to set, goes to ServiceLocalApi.
     */
    private static Object collect(Call call) {
        if (!call.param("collect").isEmpty() || !call.param("well").isEmpty()) {
            return ServiceLocalApi.markFromList(call);
        }
        Map<String, Object> user = call.requireUser();
        String type = call.required("type");
        String id = call.required("id");
        Table favourites = call.store.table("favourites");
        for (Map<String, Object> row : favourites.where("user_id", user.get("id"))) {
            if (type.equals(String.valueOf(row.get("type"))) && id.equals(String.valueOf(row.get("target_id")))) {
                favourites.remove(row.get("id"));
                return new ApiServer.Answer(ApiServer.SUCCESS, "Removed from favourites", null);
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("type", Integer.parseInt(type));
        row.put("target_id", Integer.parseInt(id));
        row.put("created_time", Clock.now());
        favourites.insert(row);
        return new ApiServer.Answer(ApiServer.SUCCESS, "Added to favourites", null);
    }

    /** Whether the user has the item among the favourites of that type. */
    public static boolean isFavourite(Store store, Map<String, Object> user, int type, Object targetId) {
        if (user == null) {
            return false;
        }
        for (Map<String, Object> row : store.table("favourites").where("user_id", user.get("id"))) {
            if (String.valueOf(type).equals(String.valueOf(row.get("type")))
                    && String.valueOf(targetId).equals(String.valueOf(row.get("target_id")))) {
                return true;
            }
        }
        return false;
    }

    /** The city of that name (a trailing "市" or "city" ignored, any case), with its id and pinyin. */
    private static Object cityByName(Call call) {
        String name = call.required("name").replace("市", "").trim().toLowerCase(Locale.ROOT)
                .replaceAll("\\s*city$", "");
        for (Map<String, Object> city : call.store.table("cities").all()) {
            for (String field : new String[]{"shortName", "name", "pinyin"}) {
                if (name.equals(String.valueOf(city.get(field)).toLowerCase(Locale.ROOT))) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("id", city.get("id"));
                    data.put("name", city.get("shortName"));
                    data.put("pinyin", city.get("pinyin"));
                    return data;
                }
            }
        }
        throw new ApiException("Unknown city: " + call.param("name"));
    }
}
