/*
 * Drives the service detail screen under Robolectric and checks its effects both on the views and
 * on the server's tables through server.store. Each test logs a user in with loginAs, opens the
 * detail by id, waits for the asynchronous load to fill the views, then taps controls and checks
 * the UI and the stored rows. Like, favourite and view count are checked across two openings of
 * the same id, so the second opening comes only after the first one's taps have settled. The
 * comment tests reach CommentActivity through the detail's comment button and read its list with
 * column and row.
 */
package com.meldanex.jobs.servicelocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldanex.jobs.R;
import com.meldanex.jobs.server.CommonApi;
import com.meldanex.jobs.server.ServiceLocalApi;
import com.meldanex.jobs.view.activity.LoginActivity;
import com.meldanex.jobs.view.activity.local.CommentActivity;
import com.meldanex.jobs.view.activity.service.ServiceDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * A service's page (like, favourite, share, customer service) and its comments.
 */
public class ServiceDetailTest extends ServiceLocalTestCase {

    /** The detail as ServiceListFragment opens it. */
    private static ServiceDetailActivity openService(String id) {
        // Only id and title are passed, and the title is fixed to "Visa", so a later wait for
        // "Work visa application" proves the shown title came from the loaded service and not from
        // this extra.
        return launch(ServiceDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class)
                .putExtra("id", id).putExtra("title", "Visa"));
    }

    /** The page, like and favourite (kept across visits), customer service, share. */
    @Test
    public void likeFavouriteContactAndShare() {
        Map<String, Object> user = loginAs(1, "13800000031", "secret1");
        ServiceDetailActivity detail = openService("1");
        TextView title = detail.findViewById(R.id.service_details_title_tv);
        // The title is filled by the asynchronous load, and the checks below read the other detail
        // fields without waiting, relying on the same load having filled them.
        waitUntil(() -> "Work visa application".equals(text(title)));
        assertEquals("Visa,Work permit", text(detail.findViewById(R.id.service_details_type_tv)));
        // have_seen is a format string; this opening expects "13", and the second opening at the
        // end of the test expects "14", one more per visit.
        assertEquals(string(R.string.have_seen, "13"), text(detail.findViewById(R.id.service_details_see_num_tv)));
        assertEquals("We prepare and file your work visa papers.",
                text(detail.findViewById(R.id.service_details_intro_cv_tv)).trim());

        TextView like = detail.findViewById(R.id.service_details_like_tv);
        TextView favourite = detail.findViewById(R.id.service_details_collect_tv);
        tap(like);
        tap(favourite);
        // Both taps send requests, and waiting on both selected states covers either reply order
        // before the counts are read.
        waitUntil(() -> like.isSelected() && favourite.isSelected());
        assertEquals("1", text(like));
        assertEquals("1", text(favourite));
        // Checks that the favourite reached the store for this user, not just that the button
        // changed state.
        assertTrue(CommonApi.isFavourite(server.store, user, ServiceLocalApi.FAVOURITE_SERVICE, 1));

        // Customer service starts an ACTION_VIEW intent with a URI rather than an activity class,
        // so the check is on the URI path and on a non-empty targetId query parameter.
        tap(detail.findViewById(R.id.service_details_im_tv));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getData().toString(), chat.getData().getPath().contains("customer_service"));
        assertFalse(chat.getData().getQueryParameter("targetId").isEmpty());
        // Share opens a dialog, and its window's texts must include the WeChat-friends option.
        tap(detail.findViewById(R.id.service_details_share_tv));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(string(R.string.Wechat_friends)));

        // A second opening must restore the like and favourite from the server, since nothing in
        // this new activity was tapped.
        ServiceDetailActivity again = openService("1");
        TextView likeAgain = again.findViewById(R.id.service_details_like_tv);
        waitUntil(likeAgain::isSelected);
        assertTrue(((TextView) again.findViewById(R.id.service_details_collect_tv)).isSelected());
        assertEquals(string(R.string.have_seen, "14"), text(again.findViewById(R.id.service_details_see_num_tv)));
        // Tapping a selected like undoes it: the button deselects, the count drops from 1 to 0 and
        // the likes table ends empty.
        tap(likeAgain);
        waitUntil(() -> !likeAgain.isSelected());
        assertEquals("0", text(likeAgain));
        assertEquals(0, server.store.table("likes").size());
    }

    /** A service that is gone shows the load error; a logged-out user's like is refused. */
    @Test
    public void goneServiceAndExpiredLogin() {
        Map<String, Object> user = loginAs(1, "13800000032", "secret1");
        // Id 99 is expected to have no service, so the page must show the load_error text instead
        // of details.
        ServiceDetailActivity gone = openService("99");
        waitUntil(() -> texts(gone.getWindow().getDecorView()).contains(string(R.string.load_error)));

        ServiceDetailActivity detail = openService("2");
        TextView like = detail.findViewById(R.id.service_details_like_tv);
        // Waiting for the count "0" makes sure the page has loaded before the token is swapped.
        waitUntil(() -> "0".equals(text(like)));
        // Changing the token in the logged-in user's map makes the next request fail
        // authentication, as after a later login elsewhere.
        user.put("token", "replaced by a later login");
        tap(like);
        // The refused like shows account_abnormal, leaves the button unselected and writes no
        // like.
        waitUntil(() -> string(R.string.account_abnormal).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(like.isSelected());
        assertEquals(0, server.store.table("likes").size());
        // The login screen is started from the application context, so its intent is read from the
        // application's shadow, not the activity's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /** A long list of comments pages on to its end, each comment shown once. */
    @Test
    public void commentsPageOnWithoutRepeats() {
        Map<String, Object> user = loginAs(1, "13800000035", "secret1");
        // Inserts 25 comments on service 3 dated day 1 to day 25, so Note 25 is newest and Note 1
        // oldest.
        for (int i = 1; i <= 25; i++) {
            server.store.table("comments").insert(Map.of("user_id", user.get("id"), "kind", ServiceLocalApi.SERVICE,
                    "target_id", 3, "content", "Note " + i, "created_time", String.format("2023-01-%02d 10:00:00", i)));
        }
        ServiceDetailActivity detail = openService("3");
        waitUntil(() -> "Apartment finding".equals(text(detail.findViewById(R.id.service_details_title_tv))));
        tap(detail.findViewById(R.id.service_details_Comment_tv));
        RecyclerView list = next(detail, CommentActivity.class).findViewById(R.id.recyclerView);
        // After one more page the adapter holds 26 items, one more than the comments, and Note 1
        // sits at position 24. That puts the oldest comment last, with none repeated or skipped on
        // the way.
        loadNextPage(list);
        assertEquals(26, list.getAdapter().getItemCount());
        assertEquals("Note 1", text(row(list, 24), R.id.tvContent));
    }

    /** The service's comments, a new one shown at the top; an empty one is not sent. */
    @Test
    public void writeAndReadComments() {
        Map<String, Object> other = loginAs(1, "13800000033", "secret1");
        // With this nickname the list later shows "Wang Fang" for this user's comment, while the
        // second user, who has none, is shown by phone number.
        other.put("nickname", "Wang Fang");
        ServiceDetailActivity detail = openService("3");
        waitUntil(() -> "Apartment finding".equals(text(detail.findViewById(R.id.service_details_title_tv))));
        tap(detail.findViewById(R.id.service_details_Comment_tv));
        CommentActivity comments = next(detail, CommentActivity.class);
        assertEquals("Apartment finding", text(comments.findViewById(R.id.tvTitle)));
        EditText box = comments.findViewById(R.id.edContent);
        box.setText("Found a flat in a week");
        tap(comments.findViewById(R.id.tvSubmit));
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // One row confirms the first comment was sent and shown before the user changes.
        waitUntil(() -> column(list, R.id.tvContent).size() == 1);

        // A second user reopens the comment screen from the same detail, so the single row waited
        // for below is the first user's comment loaded from the server.
        loginAs(1, "13800000034", "secret1");
        tap(detail.findViewById(R.id.service_details_Comment_tv));
        CommentActivity mine = next(detail, CommentActivity.class);
        RecyclerView shown = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> column(shown, R.id.tvContent).size() == 1);
        EditText input = mine.findViewById(R.id.edContent);
        // Whitespace alone counts as empty and is refused with a toast, and nothing is sent.
        input.setText("   ");
        tap(mine.findViewById(R.id.tvSubmit));
        assertEquals(string(R.string.Evaluation_content_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        // The padding is trimmed before display, the new comment goes to the top, the input is
        // cleared and the store ends with exactly two comments.
        input.setText("  Helpful agent ");
        tap(mine.findViewById(R.id.tvSubmit));
        waitUntil(() -> column(shown, R.id.tvContent).size() == 2);
        assertEquals(string(R.string.Evaluation_success), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Helpful agent", "Found a flat in a week"), column(shown, R.id.tvContent));
        assertEquals(List.of("13800000034", "Wang Fang"), column(shown, R.id.tvName));
        assertEquals("", input.getText().toString());
        assertEquals(2, server.store.table("comments").size());

        ServiceDetailActivity otherService = openService("4");
        waitUntil(() -> "Document translation".equals(text(otherService.findViewById(R.id.service_details_title_tv))));
        tap(otherService.findViewById(R.id.service_details_Comment_tv));
        CommentActivity none = next(otherService, CommentActivity.class);
        // An empty list gives nothing to wait for, so the test settles before checking that
        // service 4 shows none of service 3's comments.
        settle();
        assertTrue(column(none.findViewById(R.id.recyclerView), R.id.tvContent).isEmpty());
    }
}
