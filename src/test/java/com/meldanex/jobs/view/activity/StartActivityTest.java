/*
 * Runs StartActivity, the launcher, under Robolectric and checks which screen it starts next for a
 * given ACache state and logged-in user. The keys used are is_first_start, which marks the guide
 * as seen, start_img, which keeps the launch picture, and advertis_img, which keeps fetched
 * adverts for the next start. startAndWait launches the splash and returns the first intent it
 * starts, so a test sets the cache or the login before calling it.
 */
package com.meldanex.jobs.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meldanex.jobs.AppTestCase;
import com.meldanex.jobs.CompanyMainActivity;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.SelectActivity;
import com.meldanex.jobs.company.account.view.AuthenticationActivity;
import com.meldanex.jobs.util.ACache;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The launcher's splash, its first-run guide, and where it goes by the cached login.
 */
public class StartActivityTest extends AppTestCase {

    /** Runs the splash until it opens the next screen and returns that screen's intent. */
    private static Intent startAndWait() {
        StartActivity activity = launch(StartActivity.class);
        // The wait only peeks, so it does not take the intent; the next line then takes it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The key the guide's button stores: the guide was seen. */
    private static void guideSeen() {
        ACache.get().put("is_first_start", "1");
    }

    @Test
    public void firstStartShowsTheGuideThenLaterStartsGoToLogin() {
        // With nothing cached the guide pager shows three pages, and finishing it opens the login.
        StartActivity first = launch(StartActivity.class);
        ViewPager guide = first.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(3, guide.getAdapter().getCount());
        finishGuide(first);
        assertEquals(LoginActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // A later start skips the guide and goes straight to login.
        assertEquals(LoginActivity.class.getName(), startAndWait().getComponent().getClassName());
    }

    @Test
    public void launchPictureIsKeptForTheNextStart() {
        guideSeen();
        StartActivity first = launch(StartActivity.class);
        // With no cached picture the first start shows the logo; once start_img is cached, the
        // next start hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivLogo).getVisibility());
        waitUntil(() -> ACache.get().getAsObject("start_img") != null);
        StartActivity second = launch(StartActivity.class);
        assertEquals(View.GONE, second.findViewById(R.id.ivLogo).getVisibility());
    }

    @Test
    public void goesByUserType() {
        // User type 1 goes to MainActivity and type 0 to SelectActivity.
        loginAs(1, "13800000001", "secret1");
        assertEquals(MainActivity.class.getName(), startAndWait().getComponent().getClassName());

        loginAs(0, "13800000002", "secret2");
        assertEquals(SelectActivity.class.getName(), startAndWait().getComponent().getClassName());
    }

    @Test
    public void companyGoesByAuditStatus() {
        // Type 2 accounts are routed by auth_status: 0 opens AuthenticationActivity with extra
        // type 1, and 3 opens CompanyMainActivity. The same map is changed and reused for the
        // second login.
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("auth_status", 0);
        loginAs(2, "13800000003", "secret3", account);
        Intent intent = startAndWait();
        assertEquals(AuthenticationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));

        account.put("auth_status", 3);
        loginAs(2, "13800000004", "secret4", account);
        assertEquals(CompanyMainActivity.class.getName(), startAndWait().getComponent().getClassName());
    }

    @Test
    public void advertsShowWithCountdown() {
        guideSeen();
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("img_url", "seed_2.png");
        server.store.table("adverts").insert(advert);
        // The adverts one start fetches are shown from the next start on.
        startAndWait();
        // The first start must have cached the fetched adverts under advertis_img.
        assertTrue(ACache.get().getAsObject("advertis_img") != null);
        StartActivity activity = launch(StartActivity.class);
        View banner = activity.findViewById(R.id.cvBanner);
        TextView skip = activity.findViewById(R.id.hump_btn);
        waitUntil(() -> banner.getVisibility() == View.VISIBLE);
        // The skip button shows a countdown; matching 1 or 2 seconds in parentheses shows it is
        // running, and no screen may have started yet.
        waitUntil(() -> skip.getText().toString().matches(".*\\([12]s\\)"));
        assertTrue(shadowOf(activity).peekNextStartedActivity() == null);
        // When the countdown ends the splash goes to login, since no user is logged in here.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
