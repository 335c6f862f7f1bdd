/*
 * Drives the real-name verification and certificate screens from the My page and checks what
 * reaches the server store and what the screens show afterwards. Each test logs a user in, opens a
 * screen through a My page tap or a direct launch, fills the form, waits on asynchronous loads and
 * then compares the store's account or certificates rows with the screen. pickType and certificate
 * are helpers that the tests share. Stored pictures are compared by their bytes through stored, so
 * the tests show that the uploaded file itself was kept.
 */
package com.meldanex.jobs.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.server.CommonApi;
import com.meldanex.jobs.util.CommonUtil;
import com.meldanex.jobs.view.activity.my.EditAcceptActivity;
import com.meldanex.jobs.view.activity.my.MyAcceptActivity;
import com.meldanex.jobs.view.activity.my.SeeAcceptActivity;
import com.meldanex.jobs.view.adapter.my.SeeAcceptAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Real-name verification and certificate applications, and my certificates: the list the
 * My page's badges open, changing and deleting one.
 */
public class VerificationTest extends ProfileScreens {

    @Test
    public void personSendsRealNameDataAndWaitsForReview() {
        // The same phone number is used to open the My page, so the screen belongs to this user.
        Map<String, Object> user = loginAs(1, "13800002001", "secret1");
        MainActivity main = myPage("13800002001");
        tap(main, R.id.my_confirm_name_tv);
        MyAcceptActivity accept = next(main, MyAcceptActivity.class);

        type(accept, R.id.accept_real_name_et, "Ada Stone");
        type(accept, R.id.accept_real_phone_et, "13800002001");
        type(accept, R.id.accept_real_email_et, "ada@example.com");
        // Tapping the woman option is what the later check expects to find as sex 0.
        tap(accept, R.id.llWoman);
        tap(accept, R.id.accept_passport_birthday_et);
        // The date dialog is confirmed without changing anything, so whatever date it starts on
        // becomes the birthday.
        tap(dialog().findViewById(R.id.time_confirm_btn));
        type(accept, R.id.accept_passport_num_et, "E12345678");
        byte[] front = pick(accept, R.id.accept_passport_mess_icon_sdv, "front.png");
        tap(accept, R.id.accept_confirm_btn);
        // With only the front picture chosen, confirming is refused with this toast, so the back
        // picture is required before anything is sent.
        assertEquals(accept.getString(R.string.Please_select_upload_certificate), ShadowToast.getTextOfLatestToast());
        pick(accept, R.id.accept_passport_icon_sdv, "back.png");
        tap(accept, R.id.accept_confirm_btn);

        // Submitting swaps the form for the in-review card, so the test waits for that card and
        // then checks that the form is hidden.
        waitUntil(() -> accept.findViewById(R.id.accept_ing_cv_ll) != null);
        assertEquals(View.GONE, accept.findViewById(R.id.accept_real_cv_rl).getVisibility());
        Map<String, Object> account = CommonApi.account(user);
        assertEquals(1, account.get("audit_status"));
        assertEquals("Ada Stone", account.get("name"));
        assertEquals("E12345678", account.get("id_number"));
        assertEquals(0, account.get("sex"));
        // passport_img holds the pictures joined by commas, and the front one comes first.
        assertArrayEquals(front, stored(String.valueOf(account.get("passport_img")).split(",")[0]));

        MainActivity again = myPage("13800002001");
        waitForText(again, R.id.my_confirm_name_tv, again.getString(R.string.in_authentication));
        assertEquals("Ada Stone", text(again, R.id.my_no_real_tv));
        // Reopening the My page is also what updates the cached audit status, which now reads 1,
        // under review.
        assertEquals(1, CommonUtil.auditStatus());
    }

    @Test
    public void verificationScreenShowsTheReviewOutcome() {
        // The account is seeded with 4 through realName, and this screen shows that as a refusal
        // together with its reason.
        Map<String, Object> user = loginAs(1, "13800002002", "secret2", realName("Ada Stone", 4));
        MyAcceptActivity refused = launch(MyAcceptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAcceptActivity.class).putExtra("Type", 2));
        waitUntil(() -> refused.findViewById(R.id.no_pass_why_tv) != null);
        assertEquals("The passport picture is blurred", text(refused, R.id.no_pass_why_tv));
        tap(refused, R.id.no_pass_again_btn);
        // Trying again brings the form back into view on the same screen.
        assertEquals(View.VISIBLE, refused.findViewById(R.id.accept_real_cv_rl).getVisibility());

        // The account map is changed in place, so the next launch of the screen reads status 3 and
        // shows the passed card.
        CommonApi.account(user).put("audit_status", 3);
        MyAcceptActivity passed = launch(MyAcceptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAcceptActivity.class).putExtra("Type", 2));
        waitUntil(() -> passed.findViewById(R.id.pass_name_tv) != null);
        assertEquals(passed.getString(R.string.real_name, "Ada Stone"), text(passed, R.id.pass_name_tv));
        assertEquals(passed.getString(R.string.Passport_No, "E12345678"), text(passed, R.id.pass_passport_tv));
        assertEquals(3, CommonUtil.auditStatus());
    }

    @Test
    public void personAppliesForACertificateThatTheMyPageThenShows() {
        Map<String, Object> user = loginAs(1, "13800002003", "secret3");
        MainActivity main = myPage("13800002003");
        tap(main, R.id.my_add_confirm_name_tv);
        MyAcceptActivity apply = next(main, MyAcceptActivity.class);

        // Submitting with no type chosen is checked first and gives the type toast, even though no
        // picture has been chosen yet.
        tap(apply, R.id.yt_accept_submit_btn);
        assertEquals(apply.getString(R.string.Please_select_type), ShadowToast.getTextOfLatestToast());
        // Place 1 in the list is the TEFL certificate, and the store keeps it as type_id 2, so
        // list places map to type_id place + 1.
        pickType(apply, 1);
        assertEquals("Teaching certificate (TEFL)", text(apply, R.id.yt_accept_type_tv));
        tap(apply, R.id.yt_accept_submit_btn);
        assertEquals(apply.getString(R.string.Please_upload_pictures), ShadowToast.getTextOfLatestToast());

        byte[] picture = pick(apply, R.id.accept_type_icon_sdv, "tefl.png");
        type(apply, R.id.accept_remake_et, "Shanghai, 2019");
        tap(apply, R.id.yt_accept_submit_btn);
        // A successful submit closes the screen, and that is the signal that the row has been
        // written.
        waitUntil(apply::isFinishing);
        assertEquals(apply.getString(R.string.Add_authentication_successful), ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> rows = server.store.table("certificates").where("user_id", user.get("id"));
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).get("type_id"));
        assertEquals("Shanghai, 2019", rows.get(0).get("remark"));
        assertArrayEquals(picture, stored(rows.get(0).get("image_url")));

        MainActivity again = myPage("13800002003");
        SeeAcceptAdapter badges = (SeeAcceptAdapter) ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter();
        // The badge list on the reopened My page loads asynchronously, so the test waits until the
        // one new certificate appears.
        waitUntil(() -> badges.getDataList().size() == 1);
        assertArrayEquals(picture, stored(badges.getDataList().get(0).getIcon()));
    }

    /** Picks the certificate type at that place in the list the type row drops down. */
    private static void pickType(Activity activity, int index) {
        // The type row opens a popup, which the test finds as the latest popup window Robolectric
        // recorded.
        tap(activity, R.id.yt_accept_type_cv_rl);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.work_search_rv);
        // A RecyclerView only has child rows after layout, so the popup's list goes through
        // laidOut before the row at index is tapped.
        tap(laidOut(types).getChildAt(index));
    }

    /**
     * Seeds a certificate row with a given id and type, and its picture is named after the type,
     * so type 3 gives seed_3.png.
     */
    private static void certificate(Map<String, Object> user, int id, int type) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("user_id", user.get("id"));
        row.put("type_id", type);
        row.put("image_url", "seed_" + type + ".png");
        server.store.table("certificates").insert(row);
    }

    @Test
    public void badgeOpensTheCertificateListWhereOneIsChangedAndDeleted() {
        Map<String, Object> user = loginAs(1, "13800002004", "secret4");
        // Certificate 1 has type 3 and certificate 5 has type 2. The list shows certificate 5
        // first, as the TEFL title on the edit screen and the later check on id 5 both show.
        certificate(user, 1, 3);
        certificate(user, 5, 2);
        MainActivity main = myPage("13800002004");
        RecyclerView badges = main.findViewById(R.id.recyclerView);
        waitUntil(() -> ((SeeAcceptAdapter) badges.getAdapter()).getDataList().size() == 2);
        // Tapping a badge on the My page opens the full certificate list.
        tap(row(badges, 0));
        SeeAcceptActivity list = next(main, SeeAcceptActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> ((SeeAcceptAdapter) rows.getAdapter()).getDataList().size() == 2);

        tap(row(rows, 0));
        EditAcceptActivity edit = next(list, EditAcceptActivity.class);
        assertEquals("Teaching certificate (TEFL)", text(edit, R.id.yt_accept_type_tv));
        // Place 0 is type_id 1. The remark is changed too, and only those two are sent, so the
        // picture stays seed_2.png.
        pickType(edit, 0);
        type(edit, R.id.accept_remake_et, "Renewed in 2024");
        tap(edit, R.id.yt_accept_submit_btn);
        waitUntil(edit::isFinishing);
        assertEquals(edit.getString(R.string.modify_successfully), ShadowToast.getTextOfLatestToast());
        Map<String, Object> changed = server.store.table("certificates").get(5);
        assertEquals(1, changed.get("type_id"));
        assertEquals("Renewed in 2024", changed.get("remark"));
        assertArrayEquals(stored("seed_2.png"), stored(changed.get("image_url")));

        // Back on the list, fetched again as it is resumed (here a new one: the edit screen shared
        // the list's entry instead of a parcelled copy).
        SeeAcceptActivity back = launch(SeeAcceptActivity.class);
        // The launched list loads the rows again from the store, so row 0 is still certificate 5.
        RecyclerView againRows = back.findViewById(R.id.recyclerView);
        waitUntil(() -> ((SeeAcceptAdapter) againRows.getAdapter()).getDataList().size() == 2);
        tap(row(againRows, 0));
        EditAcceptActivity again = next(back, EditAcceptActivity.class);
        pickType(again, 0);
        // The right-hand text of the title bar deletes the open certificate, after which only
        // certificate 1, the type-3 one, is left.
        tap(again.getRightTv());
        waitUntil(again::isFinishing);
        List<Map<String, Object>> left = server.store.table("certificates").where("user_id", user.get("id"));
        assertEquals(1, left.size());
        assertEquals(1, left.get(0).get("id"));

        // Only the remark changed, no type picked: the certificate keeps its type.
        SeeAcceptActivity last = launch(SeeAcceptActivity.class);
        RecyclerView lastRows = last.findViewById(R.id.recyclerView);
        waitUntil(() -> ((SeeAcceptAdapter) lastRows.getAdapter()).getDataList().size() == 1);
        tap(row(lastRows, 0));
        EditAcceptActivity remarkOnly = next(last, EditAcceptActivity.class);
        type(remarkOnly, R.id.accept_remake_et, "Class B");
        tap(remarkOnly, R.id.yt_accept_submit_btn);
        waitUntil(remarkOnly::isFinishing);
        // left holds the store's own row map from the earlier query, so the edit on certificate 1
        // shows up in it without a new query.
        assertEquals(3, left.get(0).get("type_id"));
        assertEquals("Class B", left.get(0).get("remark"));
    }
}
