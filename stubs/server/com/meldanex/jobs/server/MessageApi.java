package com.meldanex.jobs.server;

import static com.meldanex.jobs.server.Table.text;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API server stand-in: the paths of system messages, chat peers and resumes sent in chat.
 * System messages are the rows of "system_messages" (id, user_id, title, content, is_read 0/1, created_time),
 * each user seeing only its own; any area may add one with {@link #systemMessage}. Chat peers are looked up
 * by their IM id, which is the user's id (AccountApi.logIn). The resumes offered in a chat are the user's rows
 * of ProfileApi's "resumes". The company's chat quota is CompanyAccountApi's.
 */
public class MessageApi {

    /** The labels of a resume's education code (1 to 5), as the app's resume screens order them. */
    private static final String[] EDUCATION = {"Doctorate", "Master", "Bachelor", "Junior college", "Other"};

    MessageApi(ApiServer server) {
        server.route("app/user/getMessageUnReadNumber", MessageApi::unreadNumber);
        server.route("app/user/sysMessageList", MessageApi::messageList);
        server.route("app/user/sysMessageInfo", MessageApi::messageInfo);
        server.route("app/user/delSysMessage", call -> {
            call.store.table("system_messages").remove(ownMessage(call).get("id"));
            return null;
        });
        server.route("app/user/getUserNicknameAndAvatar", MessageApi::nicknamesAndAvatars);
        server.route("app/resume/getResumeList", MessageApi::resumeList);
    }

    /** Stores an unread system message for the user and returns it. */
    public static Map<String, Object> systemMessage(Store store, Object userId, String title, String content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", userId);
        row.put("title", title);
        row.put("content", content);
        row.put("is_read", 0);
        row.put("created_time", Clock.now());
        return store.table("system_messages").insert(row);
    }

    /** The user's system messages, newest first. */
    private static List<Map<String, Object>> messagesOf(Call call) {
        Object userId = call.requireUser().get("id");
        List<Map<String, Object>> rows = call.store.table("system_messages").where("user_id", userId);
        rows.sort((a, b) -> {
            int byTime = String.valueOf(b.get("created_time")).compareTo(String.valueOf(a.get("created_time")));
            return byTime != 0 ? byTime : Integer.compare((Integer) b.get("id"), (Integer) a.get("id"));
        });
        return rows;
    }

    /** How many of the user's system messages are unread, in the field the app reads ("is_read"). */
    private static Object unreadNumber(Call call) {
        int unread = 0;
        for (Map<String, Object> row : messagesOf(call)) {
            if (!isRead(row)) {
                unread++;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("is_read", unread);
        return data;
    }

    private static Object messageList(Call call) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : messagesOf(call)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", row.get("id"));
            item.put("title", row.get("title"));
            item.put("content", row.get("content"));
            item.put("created_time", row.get("created_time"));
            item.put("is_read", isRead(row) ? 1 : 0);
            items.add(item);
        }
        return call.page(items);
    }

    /** One of the user's messages, which is read from then on. */
    private static Object messageInfo(Call call) {
        Map<String, Object> row = ownMessage(call);
        row.put("is_read", 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", row.get("title"));
        data.put("content", row.get("content"));
        data.put("created_time", row.get("created_time"));
        return data;
    }

    private static Map<String, Object> ownMessage(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> row = call.store.table("system_messages").get(call.required("id"));
        if (row == null || !String.valueOf(user.get("id")).equals(String.valueOf(row.get("user_id")))) {
            throw new ApiException("No such message");
        }
        return row;
    }

    private static boolean isRead(Map<String, Object> row) {
        return "1".equals(String.valueOf(row.get("is_read")));
    }

    /**
     * The names and pictures of the users of the comma-separated IM ids ("ids"): a person's nickname and
     * avatar, a company's short name (else its name, else the nickname) and logo. Ids of no user (such as
     * the customer service's) are left out.
     */
    private static Object nicknamesAndAvatars(Call call) {
        call.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : call.required("ids").split(",")) {
            Map<String, Object> user = id.trim().matches("\\d+") ? call.store.table("users").get(id.trim()) : null;
            if (user == null) {
                continue;
            }
            Map<String, Object> account = CommonApi.account(user);
            String nickname = text(user.get("nickname"));
            String shortName = account == null ? "" : text(account.get("short_name"));
            if (shortName.isEmpty()) {
                shortName = account == null ? "" : text(account.get("name"));
            }
            if (shortName.isEmpty()) {
                shortName = nickname;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", user.get("id"));
            item.put("account_type", user.get("account_type"));
            item.put("nickname", nickname);
            item.put("avatar_url", call.url(user.get("avatar_url")));
            item.put("short_name", shortName);
            item.put("logo", call.url(account == null ? "" : account.get("logo")));
            list.add(item);
        }
        return list;
    }

    /** The user's resumes (a person has at most one), as the chat's and the application's resume pickers show them. */
    private static Object resumeList(Call call) {
        Map<String, Object> user = call.requireUser();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> resume : call.store.table("resumes").where("user_id", user.get("id"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> hope = (Map<String, Object>) resume.get("hopeWork");
            Object code = resume.get("education");
            int education = code instanceof Number ? ((Number) code).intValue() : 0;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", resume.get("id"));
            item.put("name", text(resume.get("name")));
            item.put("hope_position", hope == null ? "" : text(hope.get("hope_position")));
            item.put("education", education >= 1 && education <= EDUCATION.length ? EDUCATION[education - 1] : "");
            item.put("created_time", text(resume.get("created_time")));
            list.add(item);
        }
        return list;
    }

}
