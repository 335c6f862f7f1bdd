package com.meldanex.jobs.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the API server stand-in: the paths of issue 7: log-in, registration, verification codes,
 * password recovery, agreement and account type. Users are the records of the "users" table:
 * account (the phone number or e-mail address they log in with), password, phone, email, nickname,
 * avatar_url, account_type (0 not chosen, 1 person, 2 company), token (set at log-in), and account
 * (a map of real-name or company details, null until given).
 */
public class AccountApi {

    AccountApi(ApiServer server) {
        server.route("app/user/login", AccountApi::login);
    }

    /** Stores a new user and returns it. */
    public static Map<String, Object> createUser(Store store, String account, String password, int accountType) {
        if (store.table("users").first("account", account) != null) {
            throw new ApiException("This account is registered already");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("account", account);
        user.put("password", password);
        user.put("phone", account.contains("@") ? "" : account);
        user.put("email", account.contains("@") ? account : "");
        user.put("nickname", account);
        user.put("avatar_url", "");
        user.put("account_type", accountType);
        user.put("account", null);
        return store.table("users").insert(user);
    }

    private static Object login(Call call) {
        Map<String, Object> user = call.store.table("users").first("account", call.required("account"));
        if (user == null) {
            throw new ApiException("No such account");
        }
        if (!String.valueOf(user.get("password")).equals(call.required("password"))) {
            throw new ApiException(ApiServer.PASSWORD_ERROR, "Wrong password");
        }
        return logIn(call.server, user);
    }

    /**
     * Gives the user a new token and returns the log-in answer's data: the token and the user, with
     * the IM token (the stand-in IM takes the user's id as its token).
     */
    public static Map<String, Object> logIn(ApiServer server, Map<String, Object> user) {
        user.put("token", UUID.randomUUID().toString());
        Map<String, Object> object = new LinkedHashMap<>();
        for (String field : new String[]{"id", "account_type", "phone", "email", "nickname"}) {
            object.put(field, user.get(field));
        }
        String avatar = String.valueOf(user.get("avatar_url"));
        object.put("avatar_url", avatar.isEmpty() || avatar.startsWith("http") ? avatar : server.fileUrl(avatar));
        object.put("rong_token", String.valueOf(user.get("id")));
        Map<String, Object> account = CommonApi.account(user);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("auth_status", account == null ? 0 : statusOf(account));
        object.put("account", account == null ? null : status);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", user.get("token"));
        data.put("object", object);
        return data;
    }

    /** The audit status of a real-name (audit_status) or company (auth_status) record. */
    private static Object statusOf(Map<String, Object> account) {
        Object status = account.get("auth_status");
        return status != null ? status : account.getOrDefault("audit_status", 0);
    }
}
