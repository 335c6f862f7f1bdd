/*
 * Robolectric tests of job search started from the home search bar, and of the industry picker it
 * uses. Each search test seeds positions, starts the search through searchFromHome and reads
 * result names per sort tab through results. results returns an empty list until the tab's
 * fragment and list exist, so waitUntil can keep polling. The tests cover keyword and sort order,
 * filtering by picked industry and by job type, the picker's save rules, and paging that leaves
 * out closed and expired jobs.
 */
package com.meldanex.jobs.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.SearchWorkListEntity;
import com.meldanex.jobs.server.CommonApi;
import com.meldanex.jobs.view.activity.my.IndustryClassifyActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.activity.work.WorkSearchActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.adapter.work.WorkAdapter;
import com.meldanex.jobs.view.fragment.WorkFragment;
import com.meldanex.jobs.view.fragment.my.IndustryClassifyFragment;
import com.meldanex.jobs.view.fragment.work.WorkSearchListFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Job search from the home search bar, with its city, type, industry and sort, and picking the
 * industry.
 */
public class WorkSearchTest extends WorkTestCase {

    /** The results list of the sort tab ("" newest, "1" hottest, "2" best paid, "3" nearest) on screen. */
    private static WorkSearchListFragment tab(WorkSearchActivity activity, String sort) {
        // Matches on the fragment's mCurrType and on isAdded, so a fragment the manager still
        // holds but which is no longer added is not taken for the tab.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkSearchListFragment && fragment.isAdded()
                    && sort.equals(((WorkSearchListFragment) fragment).mCurrType)) {
                return (WorkSearchListFragment) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> results(WorkSearchActivity activity, String sort) {
        // Returns an empty list rather than failing while the tab or its list is still missing.
        List<String> names = new ArrayList<>();
        WorkSearchListFragment tab = tab(activity, sort);
        if (tab != null && tab.getBaseRecyclerView() != null) {
            for (SearchWorkListEntity.DataBean.ListBean bean : ((LoadMoreBaseAdapter<SearchWorkListEntity.DataBean.ListBean>)
                    tab.getBaseRecyclerView().getAdapter()).getDataList()) {
                names.add(bean.getName());
            }
        }
        return names;
    }

    /** The home screen, once its feed has come, and the search started from its bar. */
    private static WorkSearchActivity searchFromHome(String keyword) {
        MainActivity main = launch(MainActivity.class);
        WorkAdapter feed = (WorkAdapter) fragment(main, WorkFragment.class).getBaseRecyclerView().getAdapter();
        // The search starts only after the home feed has data. The keyword typed into the bar is
        // then sent by tapping the search button.
        waitUntil(() -> !feed.getDataList().isEmpty());
        ((EditText) main.findViewById(R.id.main_search_et)).setText(keyword);
        main.findViewById(R.id.main_search_tv).performClick();
        return next(main, WorkSearchActivity.class);
    }

    @Test
    public void findsPublishedJobsByKeywordAndSortsThem() {
        Map<String, Object> brightsoft = company("13900000001", "Brightsoft");
        // Three Beijing jobs match "developer": Accountant fails the keyword and Web developer is
        // in Shanghai. Only two of the three have a salary_range set.
        position(brightsoft, "Senior Java developer", BEIJING, "salary_range", "30k-40k");
        position(brightsoft, "Java developer", BEIJING);
        position(brightsoft, "Android developer", BEIJING, "salary_range", "15k-20k");
        position(brightsoft, "Accountant", BEIJING);
        position(brightsoft, "Web developer", SHANGHAI);
        confirmedPerson("13800000001");

        WorkSearchActivity activity = searchFromHome("developer");
        assertEquals("Beijing", ((TextView) activity.findViewById(R.id.tvCity)).getText().toString());
        // The default tab ("") lists the matches in the reverse of their seeding order.
        waitUntil(() -> results(activity, "").equals(
                List.of("Android developer", "Java developer", "Senior Java developer")));

        ((TabLayout) activity.findViewById(R.id.work_search_tb)).getTabAt(2).select();
        // The best-paid tab puts the 30k-40k job first, then the 15k-20k job, then the job seeded
        // without a salary range.
        waitUntil(() -> results(activity, "2").equals(
                List.of("Senior Java developer", "Android developer", "Java developer")));

        // Clicking the first row of that tab opens the job page for Senior Java developer.
        row(tab(activity, "2").getBaseRecyclerView(), 0).findViewById(R.id.cp_grid_item_layout).performClick();
        WorkJobDetailActivity detail = next(activity, WorkJobDetailActivity.class);
        TextView name = detail.findViewById(R.id.work_info_type_name_tv);
        waitUntil(() -> "Senior Java developer".equals(name.getText().toString()));
    }

    @Test
    public void filtersByPickedIndustryAndType() {
        Map<String, Object> brightsoft = company("13900000001", "Brightsoft");
        position(brightsoft, "Java developer", BEIJING);
        // Two jobs share industry_name "4", and one of them also has type 3. Filtering by the
        // picked industry drops Java developer, and the type filter then drops Android developer.
        position(brightsoft, "Android developer", BEIJING, "industry_name", "4");
        position(brightsoft, "Android intern", BEIJING, "industry_name", "4", "type", 3);
        confirmedPerson("13800000001");
        WorkSearchActivity activity = searchFromHome("");
        waitUntil(() -> results(activity, "").size() == 3);

        activity.findViewById(R.id.work_search_vocation_tv).performClick();
        IndustryClassifyActivity picker = next(activity, IndustryClassifyActivity.class);
        TabLayout industries = picker.findViewById(R.id.work_search_vocation_tb);
        // The test polls until the picker shows its three industry tabs before reading them.
        waitUntil(() -> industries.getTabCount() == 3);
        assertEquals("Internet and IT", industries.getTabAt(0).getText().toString());
        IndustryClassifyFragment first = fragment(picker, IndustryClassifyFragment.class);
        View labels = first.getView().findViewById(R.id.cvLabel);
        TagFlowLayout tags = ((ViewGroup) labels.getParent()).findViewById(R.id.flowLayout);
        assertEquals(3, tags.getChildCount());
        // Picking the second tag of the first industry and tapping save must finish the picker
        // with a result whose multiName is the path checked below.
        tags.getChildAt(1).performClick();
        picker.getRightTv().performClick();
        assertTrue(picker.isFinishing());
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("Internet and IT/Development/Android developer", picked.getStringExtra("multiName"));
        // The result is handed back to the search screen with request code 995. The search's
        // industry label and its results then follow it.
        shadowOf(activity).receiveResult(new Intent(activity, IndustryClassifyActivity.class), 995, picked);
        assertEquals("Internet and IT/Development/Android developer",
                ((TextView) activity.findViewById(R.id.work_search_vocation_tv)).getText().toString());
        waitUntil(() -> results(activity, "").equals(List.of("Android intern", "Android developer")));

        activity.findViewById(R.id.work_search_type_rv).performClick();
        // The type selector is a popup window, so its list is read from the latest popup
        // Robolectric recorded. Row 3 is expected to be internship.
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.work_search_rv);
        row(types, 3).performClick();
        assertEquals(activity.getString(R.string.internship),
                ((TextView) activity.findViewById(R.id.work_search_type_tv)).getText().toString());
        waitUntil(() -> results(activity, "").equals(List.of("Android intern")));
    }

    @Test
    public void industryPickerNeedsAPickUnlessOptional() {
        confirmedPerson("13800000001");
        // With the "type" extra set to 1, saving with nothing picked still finishes and returns an
        // empty keyId.
        IndustryClassifyActivity optional = launch(IndustryClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IndustryClassifyActivity.class).putExtra("type", 1));
        waitUntil(() -> ((TabLayout) optional.findViewById(R.id.work_search_vocation_tb)).getTabCount() == 3);
        optional.getRightTv().performClick();
        assertTrue(optional.isFinishing());
        assertEquals("", shadowOf(optional).getResultIntent().getStringExtra("keyId"));

        // Without that extra, saving with nothing picked shows a toast with the literal text
        // checked below and keeps the picker open.
        IndustryClassifyActivity required = launch(IndustryClassifyActivity.class);
        waitUntil(() -> ((TabLayout) required.findViewById(R.id.work_search_vocation_tb)).getTabCount() == 3);
        required.getRightTv().performClick();
        assertEquals("请选择行业", ShadowToast.getTextOfLatestToast());
        assertTrue(!required.isFinishing());
    }

    /** With no industries to pick from, saving leaves the picker open. */
    @Test
    public void industryPickerWithNoIndustriesStaysOpenOnSave() {
        confirmedPerson("13800000001");
        // Removes each industries row by its id, so the picker starts with no tabs. The tab count
        // is then read without polling.
        server.store.table("industries").all().forEach(row -> server.store.table("industries").remove(row.get("id")));
        IndustryClassifyActivity picker = launch(IndustryClassifyActivity.class);
        assertEquals(0, ((TabLayout) picker.findViewById(R.id.work_search_vocation_tb)).getTabCount());
        picker.getRightTv().performClick();
        assertFalse(picker.isFinishing());
    }

    @Test
    public void listsOnlyOpenJobsAndPagesWithoutRepeats() {
        Map<String, Object> brightsoft = company("13900000001", "Brightsoft");
        Map<String, Object> harbour = company("13900000002", "Harbour Labs");
        // Harbour Labs is the only company given coordinates here, and its job is expected first
        // on the nearest tab.
        CommonApi.account(harbour).put("longitude", "116.3980");
        CommonApi.account(harbour).put("latitude", "39.9090");
        position(harbour, "Near developer", BEIJING);
        // The state-0 job and the expired job both match the keyword but must not appear. With the
        // near job and 24 more, 25 open jobs match, spread over pages of 20.
        position(brightsoft, "Deleted developer", BEIJING, "state", 0);
        position(brightsoft, "Expired developer", BEIJING, "expired_time", "2020-01-01 00:00:00");
        for (int i = 1; i <= 24; i++) {
            position(brightsoft, "Developer " + i, BEIJING);
        }
        confirmedPerson("13800000001");
        WorkSearchActivity activity = searchFromHome("developer");
        waitUntil(() -> results(activity, "").size() == 20);
        scrollToEnd(tab(activity, "").getBaseRecyclerView());
        // The poll stops at 25 or more, so repeated rows that push the count past 25 fail the
        // exact size check instead of timing out. The HashSet check then rules out duplicate
        // names.
        waitUntil(() -> results(activity, "").size() >= 25);
        List<String> all = results(activity, "");
        assertEquals(25, all.size());
        assertEquals(25, new HashSet<>(all).size());
        assertTrue(!all.contains("Deleted developer") && !all.contains("Expired developer"));

        ((TabLayout) activity.findViewById(R.id.work_search_tb)).getTabAt(3).select();
        waitUntil(() -> !results(activity, "3").isEmpty());
        assertEquals("Near developer", results(activity, "3").get(0));
    }
}
