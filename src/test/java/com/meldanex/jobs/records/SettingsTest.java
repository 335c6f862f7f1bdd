/*
 * Exercises the settings screen opened from the My tab. Each action is checked on three sides: the
 * screen, the local state read through CommonUtil and ACache, and the user row or other store
 * tables on the server. The message switches also reach the IM client's quiet hours, which the
 * after-hook clears. The language tests pick a language, stop the restart the screen starts, and
 * launch a new settings screen to see the change.
 */
package com.meldanex.jobs.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.util.ACache;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.LoginActivity;
import com.meldanex.jobs.view.activity.my.MySetActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import io.rong.imlib.RongIMClient;

/**
 * The settings (message switches, password, cache, log-out), the update check and the language
 * switch.
 */
public class SettingsTest extends RecordsScreens {

    private static MySetActivity settings(Map<String, Object> user) {
        MainActivity main = myPage(user);
        tap(main, R.id.my_set_cv);
        return next(main, MySetActivity.class);
    }

    @After
    public void endQuietHours() {
        // The IM client is reached through getInstance, so quiet hours set by a test here are
        // cleared after every test rather than left for the next one.
        RongIMClient.getInstance().removeNotificationQuietHours(null);
    }

    @Test
    public void messageSwitchesReachTheServerAndTheIm() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        MySetActivity set = settings(user);
        tap(set, R.id.set_message_cv);
        CheckBox notices = set.findViewById(R.id.message_set_notifi_cb);
        CheckBox sound = set.findViewById(R.id.message_set_voice_cb);
        // Both switches start on.
        assertTrue(notices.isChecked() && sound.isChecked());

        // Turning notices off is stored with opposite values in two places: the local
        // do-not-disturb flag becomes 1 while the server's message_notice becomes 0. The IM client
        // also enters quiet hours.
        tap(notices);
        waitUntil(() -> CommonUtil.getDnd() == 1);
        assertEquals(0, user.get("message_notice"));
        assertTrue(RongIMClient.getInstance().isInQuietHours());

        // The sound switch follows the same pattern, with the local voice flag at 1 and the
        // server's message_voice at 0.
        tap(sound);
        waitUntil(() -> CommonUtil.getVoice() == 1);
        assertEquals(0, user.get("message_voice"));

        // Turning notices back on reverses all three, including leaving quiet hours.
        tap(notices);
        waitUntil(() -> CommonUtil.getDnd() == 0);
        assertEquals(1, user.get("message_notice"));
        assertFalse(RongIMClient.getInstance().isInQuietHours());
    }

    @Test
    public void changesThePasswordWithTheCodeSentToThePhone() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        MySetActivity set = settings(user);
        tap(set, R.id.set_change_password_cv);
        // The phone number is shown masked.
        assertEquals(string(R.string.phone_number_colon) + "138****0001", text(set, R.id.account_et));
        tap(set, R.id.verify_code_btn);
        // The server keeps the code it issues in its codes map under the phone number, and the
        // test reads it from there later to enter the right code.
        waitUntil(() -> server.store.codes.containsKey("13800000001"));

        ((TextView) set.findViewById(R.id.change_confirm_password_et)).setText("newsecret");
        ((TextView) set.findViewById(R.id.change_again_password_et)).setText("newsecret2");
        tap(set, R.id.change_commit_btn);
        // The mismatch is refused on the screen at once, which is why the toast is read without
        // waiting.
        assertEquals(string(R.string.two_passwords_do_not_match), toast());

        ((TextView) set.findViewById(R.id.change_again_password_et)).setText("newsecret");
        ((TextView) set.findViewById(R.id.verify_code_et)).setText("000000");
        // A wrong code is refused by the server, and the stored password stays as it was.
        tap(set, R.id.change_commit_btn);
        waitForToast("Wrong verification code");
        assertEquals("secret", user.get("password"));

        ((TextView) set.findViewById(R.id.verify_code_et)).setText(server.store.codes.get("13800000001"));
        // With the issued code, the password changes on the server and the screen goes back to the
        // main settings list.
        tap(set, R.id.change_commit_btn);
        waitForToast(string(R.string.modify_successfully));
        assertEquals("newsecret", user.get("password"));
        assertEquals(View.VISIBLE, set.findViewById(R.id.set_main_cv_ll).getVisibility());
    }

    @Test
    public void clearsTheCacheButKeepsTheLogin() throws IOException {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        File pictures = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures");
        assertTrue(pictures.mkdirs());
        // Writes 50 KB into the app's cache folder, so the size shown has a known lower bound in
        // KB.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "avatar.png"))) {
            out.write(new byte[50 * 1024]);
        }
        MySetActivity set = settings(user);
        waitUntil(() -> text(set, R.id.cache_size_tv).endsWith("KB"));
        String before = text(set, R.id.cache_size_tv);
        assertTrue(before, Double.parseDouble(before.replace("KB", "")) >= 50);

        // Clearing asks first in a dialog titled with the clear-cache text. After confirming, the
        // size drops below 50 KB, the folder is gone and the login is still held.
        tap(set, R.id.set_clear_cache_cv);
        assertEquals(string(R.string.clear_cache),
                ((TextView) dialog().findViewById(R.id.dialog_title)).getText().toString());
        confirm();
        waitUntil(() -> !before.equals(text(set, R.id.cache_size_tv)));
        assertTrue(Double.parseDouble(text(set, R.id.cache_size_tv).replace("KB", "")) < 50);
        assertFalse(pictures.exists());
        assertTrue(CommonUtil.isLogin());
    }

    @Test
    public void logsOutToTheLoginScreen() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        MySetActivity set = settings(user);
        // Logging out clears the token on the server, shows a toast, starts the login screen and
        // finishes settings.
        tap(set, R.id.set_cancel_accout_cv);
        confirm();
        waitUntil(() -> user.get("token") == null);
        waitForToast(string(R.string.log_out));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(CommonUtil.isLogin());
        assertTrue(set.isFinishing());
    }

    @Test
    public void offersAnUpdateOnlyWhenTheServerHoldsANewerVersion() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        MySetActivity set = settings(user);
        tap(set, R.id.set_check_version_cv);
        // The stored app version is newer, so the check opens an alert with the version-updating
        // title and the server's release note.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(string(R.string.version_updating), shadowOf(offer).getTitle().toString());
        assertEquals("Faster job search and a new points history.", shadowOf(offer).getMessage().toString());
        offer.dismiss();

        // After the stored version is set to 1, a second check gets five settle rounds to answer.
        // The earlier alert must still be the latest dialog, so no new offer was shown.
        server.store.table("app_versions").all().get(0).put("version", 1);
        tap(set, R.id.set_check_version_cv);
        for (int i = 0; i < 5; i++) {
            settle();
        }
        assertSame(offer, ShadowDialog.getLatestDialog());
    }

    @Test
    public void switchesTheScreensToChinese() throws InterruptedException {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        MySetActivity set = settings(user);
        assertEquals("Settings", text(set, R.id.base_toolbar_title_tv));
        chooseLanguage(set, string(R.string.Chinese));
        // The choice is stored as CN and shows on a newly launched screen.
        assertEquals("CN", ACache.get().getAsString("language"));
        assertEquals("设置", text(launch(MySetActivity.class), R.id.base_toolbar_title_tv));
    }

    @Test
    public void switchesTheScreensBackToEnglish() throws InterruptedException {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        // The stored language is set before the screen opens, so settings start in Chinese.
        ACache.get().put("language", "CN");
        MySetActivity set = settings(user);
        assertEquals("设置", text(set, R.id.base_toolbar_title_tv));
        chooseLanguage(set, "英文");
        assertEquals("EN", ACache.get().getAsString("language"));
        assertEquals("Settings", text(launch(MySetActivity.class), R.id.base_toolbar_title_tv));
    }

    /**
     * Picks the language in the menu. The app then restarts its process, which would end the
     * tests' process too: the restart is stopped before it fires, and the tests open the screens
     * anew as the restarted app does. (Within one process the resources of a language used
     * before stay changed, so each test switches once.)
     */
    private static void chooseLanguage(MySetActivity set, String language) throws InterruptedException {
        tap(set, R.id.cvSwitchLanguage);
        clickText(dialog(), language);
        // Keeps a running thread whose class is nested in MySetActivity; if several match, the
        // last one seen is kept.
        Thread restart = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(MySetActivity.class.getName() + "$")) {
                restart = thread;
            }
        }
        assertNotNull("no restart was started", restart);
        // Interrupting the thread and then joining it makes the test wait until that thread has
        // ended.
        restart.interrupt();
        restart.join();
    }
}
