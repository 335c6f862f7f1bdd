package com.meldanex.jobs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API server stand-in: the start screen's pictures. The launch (guide) pictures and the
 * advert pictures are the records of the "launch_images" and "adverts" tables.
 */
public class StartApi {

    StartApi(ApiServer server) {
        server.route("app/launchGuide/getLaunchImageList", call -> pictures(call, "launch_images"));
        server.route("app/launchGuide/getGuideImageList", call -> pictures(call, "adverts"));
    }

    private List<Map<String, Object>> pictures(Call call, String table) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : call.store.table(table).all()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", row.get("id"));
            item.put("img_url", call.url(row.get("img_url")));
            list.add(item);
        }
        return list;
    }
}
