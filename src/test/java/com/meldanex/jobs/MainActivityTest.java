/*
 * Each test caches a log-in for a new user, launches that user's home screen and, after each tab
 * click, checks the class of the fragment that the pager's adapter returns for its current page.
 * Account type 1 gets the personal home and type 2 the company one.
 */
package com.meldanex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meldanex.jobs.company.account.view.MyFragment;
import com.meldanex.jobs.company.msg.view.IMFragment;
import com.meldanex.jobs.company.work.view.JobsListFragment;
import com.meldanex.jobs.view.adapter.MyFragmentPagerAdapter;
import com.meldanex.jobs.view.fragment.MallFragment;
import com.meldanex.jobs.view.fragment.WorkFragment;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The two home screens: their bottom tabs switch the fragment shown.
 */
public class MainActivityTest extends AppTestCase {

    /**
     * This reads the adapter's item at the current index rather than a view, so the check follows
     * the pager's current item as the tab click set it.
     */
    private static Object shown(ViewPager pager) {
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    @Test
    public void personalTabsSwitchFragments() {
        loginAs(1, "13800000011", "secret1");
        MainActivity activity = launch(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.main_view_pager);
        assertTrue(shown(pager) instanceof WorkFragment);

        // performClick is called with no looper run, so the assertions right after it expect the
        // tab to switch the page within the click itself.
        activity.findViewById(R.id.main_tab_mall).performClick();
        assertTrue(shown(pager) instanceof MallFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_cart_rl).getVisibility());

        activity.findViewById(R.id.main_tab_my).performClick();
        assertTrue(shown(pager) instanceof com.meldanex.jobs.view.fragment.MyFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.main_search_ll).getVisibility());
        TextView name = activity.findViewById(R.id.my_name_tv);
        // The name comes from the server's answer, which is why the test waits; the account number
        // is expected as the shown name.
        waitUntil(() -> "13800000011".equals(name.getText().toString()));
    }

    @Test
    public void companyTabsSwitchFragments() {
        Map<String, Object> company = new LinkedHashMap<>();
        // loginAs stores these company details on the server's user under "account".
        company.put("auth_status", 3);
        loginAs(2, "13800000012", "secret2", company);
        CompanyMainActivity activity = launch(CompanyMainActivity.class);
        ViewPager pager = activity.findViewById(R.id.company_main_view_pager);
        assertTrue(shown(pager) instanceof JobsListFragment);
        activity.findViewById(R.id.company_main_tab_message).performClick();
        assertTrue(shown(pager) instanceof IMFragment);
        activity.findViewById(R.id.company_main_tab_my).performClick();
        assertTrue(shown(pager) instanceof MyFragment);
    }
}
