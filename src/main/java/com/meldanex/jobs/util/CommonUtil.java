/*
 * Reads the logged-in user afresh from the LoginEntity cached in ACache on each call, so every
 * getter sees the latest saved login. When nothing is cached, the getters fall back to "", -1 or
 * 0. The setters change that same entity and save it back. Message settings live in ACache under
 * their own keys, and accountException clears the login and restarts at the login screen. The
 * other static helpers check text with regular expressions, map labels to 1-based codes and build
 * image URLs.
 */
package com.meldanex.jobs.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meldanex.jobs.MyApplication;
import com.meldanex.jobs.constants.ComConstant;
import com.meldanex.jobs.entity.LoginEntity;
import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.view.activity.LoginActivity;

import java.util.regex.Pattern;

/**
 * Shared helpers: text checks and formatting, and the logged-in user's state, which is read from
 * and written to the login response cached in ACache under "account_entity".
 */
public class CommonUtil {

    /**
     * These are ACache keys for the Rong user id and the message settings; accountException
     * removes the id but keeps the settings.
     */
    private static final String RONG_USER_ID = "rong_user_id";
    private static final String DND = "dnd";
    private static final String VOICE = "voice";
    private static final String TAKE_MESS = "take_mess";
    private static final String VOICE_MESS = "voice_mess";

    public static boolean isNoEmpty(String s) {
        // Blank text and the literal text "null" both count as empty, so " " and "null" give false
        // and "a" gives true.
        return s != null && s.trim().length() > 0 && !"null".equals(s);
    }

    // ---------- the logged-in user ----------

    private static LoginEntity loginEntity() {
        Object entity = ACache.get().getAsObject(ComConstant.ACCOUNT_ENTITY);
        // Null both when nothing is cached and when the cached object is not a LoginEntity.
        return entity instanceof LoginEntity ? (LoginEntity) entity : null;
    }

    private static LoginEntity.DataBean.ObjectBean user() {
        LoginEntity entity = loginEntity();
        // Null when nobody is logged in or the response has no data; each getter below maps that
        // to its default.
        return entity == null || entity.getData() == null ? null : entity.getData().getObject();
    }

    private static void saveUser(LoginEntity entity) {
        ACache.get().put(ComConstant.ACCOUNT_ENTITY, entity);
    }

    public static boolean isLogin() {
        // Logged in means a non-blank token is cached; a token of "null" counts as logged out.
        return isNoEmpty(acacheToken());
    }

    public static String acacheToken() {
        LoginEntity entity = loginEntity();
        return entity == null || entity.getData() == null || entity.getData().getToken() == null
                ? "" : entity.getData().getToken();
    }

    public static String acacheRongToken() {
        LoginEntity.DataBean.ObjectBean user = user();
        return user == null || user.getRong_token() == null ? "" : user.getRong_token();
    }

    public static String acacheUserName() {
        LoginEntity.DataBean.ObjectBean user = user();
        return user == null ? "" : user.getNickname();
    }

    public static String acacheUserImg() {
        LoginEntity.DataBean.ObjectBean user = user();
        return user == null ? "" : user.getAvatar_url();
    }

    public static String getPhone() {
        LoginEntity.DataBean.ObjectBean user = user();
        return user == null ? "" : user.getPhone();
    }

    public static String getEmail() {
        LoginEntity.DataBean.ObjectBean user = user();
        return user == null ? "" : user.getEmail();
    }

    /**
     * 1 job seeker, 2 company, 0 not chosen yet; -1 when nobody is logged in.
     */
    public static int acacheUserType() {
        LoginEntity.DataBean.ObjectBean user = user();
        return user == null ? -1 : user.getAccount_type();
    }

    public static void setAccountType(int type) {
        LoginEntity entity = loginEntity();
        // Does nothing when no user is cached; otherwise the whole entity is written back, so
        // later reads see the new type.
        if (entity != null && entity.getData() != null && entity.getData().getObject() != null) {
            entity.getData().getObject().setAccount_type(type);
            saveUser(entity);
        }
    }

    /**
     * The audit status of the account (company authentication or personal real-name check).
     */
    public static int auditStatus() {
        LoginEntity.DataBean.ObjectBean user = user();
        // Gives 0 when there is no user or no account object.
        return user == null || user.getAccount() == null ? 0 : user.getAccount().getAuth_status();
    }

    public static void setAuditStatus(int status) {
        LoginEntity entity = loginEntity();
        if (entity != null && entity.getData() != null && entity.getData().getObject() != null) {
            LoginEntity.DataBean.ObjectBean user = entity.getData().getObject();
            if (user.getAccount() == null) {
                // An account object is created when missing so that the status has somewhere to be
                // stored.
                user.setAccount(new LoginEntity.DataBean.ObjectBean.AccountBean());
            }
            user.getAccount().setAuth_status(status);
            saveUser(entity);
        }
    }

    public static void updateRongUserId(String userId) {
        ACache.get().put(RONG_USER_ID, userId);
    }

    /**
     * Leaves the account: clears the cached login, closes every screen and opens the login screen,
     * showing the message when there is one.
     */
    public static void accountException(String message) {
        if (isNoEmpty(message)) {
            ToastUtil.show(message);
        }
        // The login and Rong id are removed before the screens close, so isLogin is already false
        // when the login screen opens.
        ACache.get().remove(ComConstant.ACCOUNT_ENTITY);
        ACache.get().remove(RONG_USER_ID);
        IMUtil.logout();
        ActivityStackManager.getInstance().exitAllActivity();
        Context context = MyApplication.getInstance();
        // The start comes from the application context, so FLAG_ACTIVITY_NEW_TASK is required;
        // CLEAR_TASK leaves the login screen alone in its new task.
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    // ---------- message settings (0 means on) ----------

    public static int getDnd() {
        return intValue(DND);
    }

    public static void setDnd(int dnd) {
        ACache.get().put(DND, String.valueOf(dnd));
    }

    public static int getVoice() {
        return intValue(VOICE);
    }

    public static void setVoice(int voice) {
        ACache.get().put(VOICE, String.valueOf(voice));
    }

    public static void updateRongMessState(boolean takeMess, boolean voiceMess) {
        ACache.get().put(TAKE_MESS, String.valueOf(takeMess));
        ACache.get().put(VOICE_MESS, String.valueOf(voiceMess));
    }

    public static boolean acacheTakeMess() {
        // Defaults to true: only a stored "false", as updateRongMessState writes it, turns this
        // off.
        return !"false".equals(ACache.get().getAsString(TAKE_MESS));
    }

    public static boolean acacheVoiceMess() {
        return !"false".equals(ACache.get().getAsString(VOICE_MESS));
    }

    private static int intValue(String key) {
        String value = ACache.get().getAsString(key);
        // setDnd and setVoice store the values as decimal text; with nothing stored, the result is
        // 0.
        return isNoEmpty(value) ? Integer.parseInt(value) : 0;
    }

    // ---------- checks ----------

    public static boolean isMobileNO(String mobile) {
        // Eleven digits: a 1, then 3 to 9, then nine more. For example, "13812345678" passes and
        // "12812345678" fails.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isPhoneNo(String phone) {
        // An optional +, then 6 to 20 characters that start and end with a digit and may hold
        // spaces or hyphens between; for example, "010-1234567" passes.
        return phone != null && Pattern.matches("^\\+?[0-9][0-9 -]{4,18}[0-9]$", phone);
    }

    public static boolean isEmailNO(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isPasswordNO(String password) {
        return password != null && Pattern.matches("^[A-Za-z0-9]{6,16}$", password);
    }

    /**
     * True when any of the permissions is not granted.
     */
    public static boolean checkfPermission(String[] permissions) {
        // Returns at the first permission not granted, so an empty array gives false; the check
        // uses the application context.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    // ---------- formatting ----------

    /**
     * The label of a 1-based code in items; "" for a code outside them.
     */
    public static String indexToString(int index, String[] items) {
        // Index 2 of {"A","B","C"} gives "B"; 0 or 4 give "".
        return index >= 1 && index <= items.length ? items[index - 1] : "";
    }

    /**
     * The 1-based code of a label in items; 0 when it is not there.
     */
    public static int stringToIndex(String item, String[] items) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(item)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * The non-empty parts joined with the separator.
     */
    public static String jointString(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (isNoEmpty(part)) {
                // The separator goes only between kept parts, so ("/", "A", null, "B") gives
                // "A/B".
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * A full URL for a file path the server gave; full URLs are kept.
     */
    public static String imgUrl(String path) {
        // Null, blank and "null" paths come back unchanged, as do absolute http or https URLs.
        if (!isNoEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // A leading slash is dropped before appending, so "/img/a.png" and "img/a.png" give the
        // same URL.
        return RetrofitUtil.getBaseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void hideSoftInput(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
