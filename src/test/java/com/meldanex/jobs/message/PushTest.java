/*
 * Checks the push path end to end. Each home screen must store the push SDK's client id on the
 * signed-in user map in the test server's store. A message sent while its receiver has no open
 * session must show a single notification whose content intent opens that chat. The device has one
 * client id, so the company-side wait proves the company's home binds it again for the new
 * account.
 */
package com.meldanex.jobs.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import com.igexin.sdk.PushManager;
import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.view.activity.im.SessionActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Both home screens bind the Getui client id to the account, and a chat message to a user who
 * is not connected arrives through IMReceiver as a notification whose tap opens the chat.
 */
public class PushTest extends MessageScreens {

    @Test
    public void homesBindThePushIdAndAMessageToAnAbsentUserIsANotificationThatOpensTheChat() throws Exception {
        Map<String, Object> company = company("13900001531", "Harbour", 5);
        Map<String, Object> job = position(company, "Java developer");
        Map<String, Object> person = person("13800001531", "Ada Stone");
        String clientId = PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication());

        signIn(person);
        ActivityController<MainActivity> home = start(MainActivity.class);
        // The binding goes through an asynchronous request, so the test waits for the user map to
        // hold the id.
        waitUntil(() -> clientId.equals(person.get("client_id")));
        WorkJobDetailActivity page = jobPage(job);
        tap(page, R.id.work_send_hr_btn);
        ActivityController<SessionActivity> ask = openChat(page);
        send(ask.get(), "Is the job still open?");
        close(ask, home);

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // The company is not signed in when the message is sent, so it arrives as one notification
        // titled with the sender's nickname and carrying the message as its text.
        assertEquals(1, shown.size());
        assertEquals("Ada Stone", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Is the job still open?", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        signIn(company);
        start(CompanyMainActivity.class);
        waitUntil(() -> clientId.equals(company.get("client_id")));
        PendingIntent tapped = shown.get(0).contentIntent;
        // Sending the pending intent is the tap; the chat it starts is recorded on the
        // application, so openChat reads it with null.
        tapped.send();
        settle();
        SessionActivity chat = openChat(null).get();
        assertEquals("Ada Stone", text(chat.getWindow().getDecorView(), R.id.session_user_name_tv));
        assertEquals(Arrays.asList("Ada Stone", "Is the job still open?"), chatTexts(chat));
    }
}
