/*
 * Drives the My tab and the personal-data screen through the app's own views against the test
 * server, then checks both the screens and the server's store. Each test logs a user in with
 * loginAs, keeps the returned user map and reads it after each edit to see what the server saved.
 * Screens are reached by tapping, with next() taking the activity the tap started. Replies arrive
 * asynchronously, so each step that waits for the server goes through waitUntil or waitForText
 * before asserting.
 */
package com.meldanex.jobs.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.view.activity.my.MyAcceptActivity;
import com.meldanex.jobs.view.activity.my.MyPersonDataActivity;
import com.meldanex.jobs.view.adapter.my.SeeAcceptAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The My page and editing the profile from it.
 */
public class MyPageTest extends ProfileScreens {

    @Test
    public void myPageShowsProfileCertificatesAndOpensItsPages() {
        // Audit status 3 is the case in which the page is expected to show the real name together
        // with the certified text.
        Map<String, Object> user = loginAs(1, "13800001001", "secret1", realName("Ada Stone", 3));
        // One certificate row of type 2 for this user; the badge list is expected to build its
        // icon address from the stored file name, so the check only looks at the ending
        // "/files/seed_3.png".
        Map<String, Object> certificate = new LinkedHashMap<>();
        certificate.put("user_id", user.get("id"));
        certificate.put("type_id", 2);
        certificate.put("image_url", "seed_3.png");
        server.store.table("certificates").insert(certificate);

        MainActivity main = myPage("13800001001");
        waitForText(main, R.id.my_no_real_tv, "Ada Stone");
        assertEquals(main.getString(R.string.certified_pass), text(main, R.id.my_confirm_name_tv));
        RecyclerView badges = main.findViewById(R.id.recyclerView);
        SeeAcceptAdapter adapter = (SeeAcceptAdapter) badges.getAdapter();
        // The badge list loads apart from the profile text, so the test waits for its size rather
        // than relying on the earlier waitForText.
        waitUntil(() -> adapter.getDataList().size() == 1);
        assertTrue(adapter.getDataList().get(0).getIcon().endsWith("/files/seed_3.png"));

        // The avatar opens personal data, and its add-real-name entry opens MyAcceptActivity with
        // Type 1, unlike the resume route below, which passes 2.
        tap(main, R.id.my_icon_sdv);
        next(main, MyPersonDataActivity.class);
        tap(main, R.id.my_add_confirm_name_tv);
        assertEquals(1, next(main, MyAcceptActivity.class).getIntent().getIntExtra("Type", 0));
    }

    @Test
    public void unverifiedPersonSeesThePromptAndIsSentToVerifyBeforeTheResume() {
        // No real-name data is given here, so the page shows the prompt texts instead of a name.
        loginAs(1, "13800001002", "secret2");
        MainActivity main = myPage("13800001002");
        assertEquals(main.getString(R.string.No_real_name), text(main, R.id.my_no_real_tv));
        assertEquals(main.getString(R.string.Certification_immediately), text(main, R.id.my_confirm_name_tv));

        // Tapping the resume starts nothing at once; a dialog asks first, and only its confirm
        // button opens verification with Type 2.
        tap(main, R.id.my_resume_cv);
        assertNull(shadowOf(main).peekNextStartedActivity());
        clickText(dialog(), main.getString(R.string.ensure));
        assertEquals(2, next(main, MyAcceptActivity.class).getIntent().getIntExtra("Type", 0));
    }

    @Test
    public void editsNicknameAvatarSexBirthdayAndPhone() {
        Map<String, Object> user = loginAs(1, "13800001003", "secret3");
        MainActivity main = myPage("13800001003");
        tap(main, R.id.my_icon_sdv);
        MyPersonDataActivity data = next(main, MyPersonDataActivity.class);
        waitForText(data, R.id.person_phone_num_tv, "13800001003");

        tap(data, R.id.person_user_name_cv);
        type(data, R.id.change_content_et, "Ada");
        tap(data.getRightTv());
        waitForText(data, R.id.person_user_name_tv, "Ada");
        assertEquals("Ada", user.get("nickname"));

        // The wait ends once the server has set avatar_url to a non-empty value; the stored file's
        // bytes must equal the picture that was picked.
        tap(data, R.id.person_icon_iv);
        byte[] picture = pick(data, data.getRightTv(), data.findViewById(R.id.person_icon_iv), "avatar.png");
        waitUntil(() -> !"".equals(user.get("avatar_url")));
        assertArrayEquals(picture, stored(user.get("avatar_url")));

        tap(data, R.id.person_sex_cv);
        tap(dialog().findViewById(R.id.sex_woman));
        tap(dialog().findViewById(R.id.sex_confirm_btn));
        waitForText(data, R.id.person_sex_tv, data.getString(R.string.woman));
        // Choosing woman on this screen stores 0 in the user's sex field.
        assertEquals(0, user.get("sex"));

        // Only the year wheel is set, so month and day come from the picker's current date; the
        // test checks just the year prefix and that the stored value equals the shown text.
        tap(data, R.id.person_feeday_cv);
        yearWheel().setValue(1990);
        tap(dialog().findViewById(R.id.time_confirm_btn));
        waitUntil(() -> text(data, R.id.person_feeday_tv).startsWith("1990-"));
        assertEquals(text(data, R.id.person_feeday_tv), user.get("birthday"));

        tap(data, R.id.person_phone_cv);
        type(data, R.id.bind_account_et, "13800001999");
        // Requesting a code makes the server record it in store.codes under the account being
        // bound, which the test reads and types back.
        tap(data, R.id.verifi_code_btn);
        waitUntil(() -> server.store.codes.containsKey("13800001999"));
        type(data, R.id.verifi_code_et, server.store.codes.get("13800001999"));
        tap(data, R.id.bind_commit_btn);
        waitForText(data, R.id.person_phone_num_tv, "13800001999");
        assertEquals("13800001999", user.get("phone"));
        assertEquals(View.VISIBLE, data.findViewById(R.id.person_cv_ll).getVisibility());

        tap(data, R.id.person_email_cv);
        type(data, R.id.bind_account_et, "ada@example.com");
        tap(data, R.id.verifi_code_btn);
        waitUntil(() -> server.store.codes.containsKey("ada@example.com"));
        type(data, R.id.verifi_code_et, server.store.codes.get("ada@example.com"));
        tap(data, R.id.bind_commit_btn);
        waitForText(data, R.id.person_email_num_tv, "ada@example.com");
        assertEquals("ada@example.com", user.get("email"));
    }

    @Test
    public void refusesAWrongCodeAPhoneOfAnotherUserAndAnEmptyNickname() {
        // The first login creates the account that owns 13800001005, so that number is taken; the
        // second login is the user who edits.
        loginAs(1, "13800001005", "secret5");
        Map<String, Object> user = loginAs(1, "13800001004", "secret4");
        MyPersonDataActivity data = launch(MyPersonDataActivity.class);
        waitForText(data, R.id.person_phone_num_tv, "13800001004");

        tap(data, R.id.person_user_name_cv);
        // An empty nickname is refused on the screen itself with a toast, so no wait is needed.
        type(data, R.id.change_content_et, "");
        tap(data.getRightTv());
        assertEquals(data.getString(R.string.enter_nickname), ShadowToast.getTextOfLatestToast());

        tap(data, R.id.person_phone_cv);
        type(data, R.id.bind_account_et, "13800001998");
        tap(data, R.id.verifi_code_btn);
        waitUntil(() -> server.store.codes.containsKey("13800001998"));
        // Types a code that cannot match the issued one: "111111" if the server issued "000000",
        // otherwise "000000".
        type(data, R.id.verifi_code_et, "000000".equals(server.store.codes.get("13800001998")) ? "111111" : "000000");
        tap(data, R.id.bind_commit_btn);
        waitUntil(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));

        // Puts a known code for the other account's phone so the code check passes and the refusal
        // can only come from the number's owner.
        type(data, R.id.bind_account_et, "13800001005");
        server.store.codes.put("13800001005", "123456");
        type(data, R.id.verifi_code_et, "123456");
        tap(data, R.id.bind_commit_btn);
        waitUntil(() -> "This phone number belongs to another account".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, both the stored phone and the shown phone keep the old number.
        assertEquals("13800001004", user.get("phone"));
        assertEquals("13800001004", text(data, R.id.person_phone_num_tv));
    }
}
