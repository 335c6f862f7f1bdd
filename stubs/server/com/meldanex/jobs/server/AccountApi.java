package com.meldanex.jobs.server;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the API server stand-in: the paths of log-in, registration, verification codes,
 * password recovery, agreement and account type. Users are the records of the "users" table:
 * phone and email (a user logs in with either), password, nickname, avatar_url, account_type
 * (0 not chosen, 1 person, 2 company), token (set at log-in), and account (a map of real-name or
 * company details, null until given). Third-party sign-ins are the records of "third_logins"
 * (third_type, open_id, user_id); the agreement text is the last record of "agreements"
 * (cn_content, en_content). Verification codes are made here, kept in the store and printed.
 */
public class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    AccountApi(ApiServer server) {
        server.route("app/user/login", AccountApi::login);
        server.route("app/user/thirdLogin", AccountApi::thirdLogin);
        server.route("app/user/sendVerifyCode", call -> sendCode(call, call.required("phone")));
        server.route("app/user/sendEmailCode", call -> sendCode(call, call.required("email")));
        server.route("app/user/register", AccountApi::register);
        server.route("app/user/modifyPassword", AccountApi::modifyPassword);
        server.route("app/user/bindPhone", call -> bind(call, "phone"));
        server.route("app/user/bindEmail", call -> bind(call, "email"));
        server.route("app/user/modifyRegisterProtocol", AccountApi::agreement);
        server.route("app/user/updateAccountType", AccountApi::updateAccountType);
    }

    /** Stores a new user and returns it. */
    public static Map<String, Object> createUser(Store store, String account, String password, int accountType) {
        if (findUser(store, account) != null) {
            throw new ApiException("This account is registered already");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("password", password);
        user.put("phone", account.contains("@") ? "" : account);
        user.put("email", account.contains("@") ? account : "");
        user.put("nickname", account);
        user.put("avatar_url", "");
        user.put("account_type", accountType);
        user.put("account", null);
        return store.table("users").insert(user);
    }

    /** The user whose phone number or e-mail address is the account, or null. */
    public static Map<String, Object> findUser(Store store, String account) {
        if (account == null || account.trim().isEmpty()) {
            return null;
        }
        for (Map<String, Object> user : store.table("users").all()) {
            if (account.equals(user.get("phone")) || account.equals(user.get("email"))) {
                return user;
            }
        }
        return null;
    }

    private static Object login(Call call) {
        Map<String, Object> user = findUser(call.store, call.required("account"));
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

    /**
     * Logs in the user of a third-party account, making a user without phone or e-mail the first
     * time; while the user has neither, the answer is 2007 (the app then asks to bind one).
     */
    private static Object thirdLogin(Call call) {
        String thirdType = call.required("thirdType");
        String openId = call.required("openId");
        Table thirdLogins = call.store.table("third_logins");
        Map<String, Object> user = null;
        for (Map<String, Object> row : thirdLogins.where("open_id", openId)) {
            if (thirdType.equals(row.get("third_type"))) {
                user = call.store.table("users").get(row.get("user_id"));
            }
        }
        if (user == null) {
            Map<String, Object> values = new LinkedHashMap<>();
            values.put("password", "");
            values.put("phone", "");
            values.put("email", "");
            values.put("nickname", call.param("nickname"));
            values.put("avatar_url", call.param("avatar"));
            values.put("sex", call.intParam("gender", 1));
            values.put("account_type", 0);
            values.put("account", null);
            user = call.store.table("users").insert(values);
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("third_type", thirdType);
            link.put("open_id", openId);
            link.put("user_id", user.get("id"));
            thirdLogins.insert(link);
        }
        Map<String, Object> data = logIn(call.server, user);
        if (String.valueOf(user.get("phone")).isEmpty() && String.valueOf(user.get("email")).isEmpty()) {
            return new ApiServer.Answer(ApiServer.BIND_PHONE, "Please bind a phone number or e-mail address", data);
        }
        return data;
    }

    /** Makes a six-digit code for the phone number or e-mail address, keeps it and prints it. */
    private static Object sendCode(Call call, String address) {
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        call.store.codes.put(address, code);
        System.out.println("[api] verification code for " + address + ": " + code);
        return null;
    }

    /** Checks the code last sent to the address; a code is good for one use. */
    private static void useCode(Call call, String address) {
        String code = call.required("code");
        if (!code.equals(call.store.codes.get(address))) {
            throw new ApiException("Wrong verification code");
        }
        call.store.codes.remove(address);
    }

    private static Object register(Call call) {
        String account = call.required("account");
        String password = call.required("password");
        int accountType = call.intParam("accountType", 0);
        if (accountType != 1 && accountType != 2) {
            throw new ApiException("Unknown account type");
        }
        if (findUser(call.store, account) != null) {
            throw new ApiException("This account is registered already");
        }
        useCode(call, account);
        createUser(call.store, account, password, accountType);
        return null;
    }

    /** Sets a new password for the account, checked by the code sent to it. */
    private static Object modifyPassword(Call call) {
        String account = call.required("account");
        String password = call.required("password");
        Map<String, Object> user = findUser(call.store, account);
        if (user == null) {
            throw new ApiException("No such account");
        }
        useCode(call, account);
        user.put("password", password);
        return null;
    }

    /** Binds a phone number or e-mail address (checked by its code) to the user of the token. */
    private static Object bind(Call call, String field) {
        Map<String, Object> user = call.requireUser();
        String address = call.required(field);
        Map<String, Object> owner = findUser(call.store, address);
        if (owner != null && owner != user) {
            throw new ApiException("This " + (field.equals("phone") ? "phone number" : "e-mail address")
                    + " belongs to another account");
        }
        useCode(call, address);
        user.put(field, address);
        return null;
    }

    private static Object agreement(Call call) {
        List<Map<String, Object>> agreements = call.store.table("agreements").all();
        if (agreements.isEmpty()) {
            throw new ApiException("No agreement");
        }
        Map<String, Object> last = agreements.get(agreements.size() - 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("cn_content", last.get("cn_content"));
        data.put("en_content", last.get("en_content"));
        return data;
    }

    private static Object updateAccountType(Call call) {
        Map<String, Object> user = call.requireUser();
        int accountType = call.intParam("accountType", 0);
        if (accountType != 1 && accountType != 2) {
            throw new ApiException("Unknown account type");
        }
        user.put("account_type", accountType);
        return null;
    }
}
