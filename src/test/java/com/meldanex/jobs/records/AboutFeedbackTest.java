/*
 * Checks the About us screen and the feedback form, both reached from the My page and both shown
 * in MyCommonActivity. About us must show text loaded from the server, and feedback must refuse an
 * empty message and store a filled one.
 */
package com.meldanex.jobs.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.view.activity.my.MyCommonActivity;

import org.junit.Test;

import java.util.Map;

/**
 * About us and feedback.
 */
public class AboutFeedbackTest extends RecordsScreens {

    @Test
    public void showsAboutUs() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        MainActivity main = myPage(user);
        tap(main, R.id.my_about_cv);
        MyCommonActivity about = next(main, MyCommonActivity.class);
        // The about text arrives asynchronously, so the test waits until the view is no longer
        // empty before reading it.
        waitUntil(() -> !text(about, R.id.about_content_tv).isEmpty());
        assertTrue(text(about, R.id.about_content_tv).startsWith("We help foreign professionals find work"));
        assertEquals(string(R.string.fix_phone, "010-6512-3400"), text(about, R.id.about_phone_tv));
        assertEquals(string(R.string.email_colon, "feedback@jobs.example"), text(about, R.id.about_suggest_email_tv));
        assertEquals("Meldanex Jobs Ltd.", text(about, R.id.company_name_tv));
    }

    @Test
    public void sendsFeedbackButNotAnEmptyOne() {
        Map<String, Object> user = loginAs(1, "13800000001", "secret");
        MainActivity main = myPage(user);
        tap(main, R.id.my_feedback_cv);
        MyCommonActivity feedback = next(main, MyCommonActivity.class);
        // Sending with an empty box only shows a toast, and nothing is posted.
        tap(feedback, R.id.my_feedback_btn);
        assertEquals(string(R.string.Please_fill_in_your_feedback), toast());

        EditText box = feedback.findViewById(R.id.my_feedback_text_et);
        box.setText("Please add a filter for remote jobs.");
        tap(feedback, R.id.my_feedback_btn);
        waitForToast(string(R.string.Feedback_success));
        // After a successful send the box is cleared, so the same text cannot be sent twice by
        // mistake.
        assertEquals("", box.getText().toString());
        // Only one feedback row is written in this test, so the first row is the one just sent.
        Map<String, Object> row = server.store.table("feedback").all().get(0);
        assertEquals(user.get("id"), row.get("user_id"));
        assertEquals("Please add a filter for remote jobs.", row.get("content"));
    }
}
