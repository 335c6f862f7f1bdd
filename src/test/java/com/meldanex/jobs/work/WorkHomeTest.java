/*
 * Robolectric tests of the work tab's home feed inside MainActivity. Each test seeds positions in
 * the test server's store, launches MainActivity and takes WorkFragment's RecyclerView and
 * WorkAdapter. It then polls until the feed data arrives before checking it. The first test
 * follows the feed, the header counters, the hot list and the banner into job pages. The second
 * pages through to the end, and the third makes locating fail and answers the city picker with an
 * activity result.
 */
package com.meldanex.jobs.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.WorkRecommEntity;
import com.meldanex.jobs.entity.WorkRecommHotEntity;
import com.meldanex.jobs.view.activity.CityActivity;
import com.meldanex.jobs.view.activity.work.WorkJobDetailActivity;
import com.meldanex.jobs.view.adapter.base.RecyclerBaseAdapter;
import com.meldanex.jobs.view.adapter.work.WorkAdapter;
import com.meldanex.jobs.server.Clock;
import com.meldanex.jobs.view.fragment.MyFragment;
import com.meldanex.jobs.view.fragment.WorkFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home feed of the located city, under MainActivity's work tab.
 */
public class WorkHomeTest extends WorkTestCase {

    /**
     * Collects the feed's job names in adapter order, so whole lists can be compared at once.
     */
    private static List<String> names(WorkAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (WorkRecommEntity.DataBean.ListBean bean : adapter.getDataList()) {
            names.add(bean.getName());
        }
        return names;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedOfTheLocatedCity() {
        Map<String, Object> company = company("13900000001", "Brightsoft");
        // Seeds two Beijing jobs and one Shanghai job. The located city's feed should hold only
        // the first two. Java developer, given 7 views, is the one the hot list is expected to
        // lead with.
        position(company, "Java developer", BEIJING, "views", 7);
        Map<String, Object> android = position(company, "Android developer", BEIJING);
        position(company, "Shop assistant", SHANGHAI);
        // The slide points at the Android job through business_id, so tapping the banner should
        // open that job.
        Map<String, Object> slide = new LinkedHashMap<>();
        slide.put("type", 1);
        slide.put("business_id", android.get("id"));
        slide.put("img", "seed_1.png");
        server.store.table("slides").insert(slide);
        Map<String, Object> user = confirmedPerson("13800000001");
        // One cart line for the first goods row and one unread system message give the cart badge
        // and the unread dot something to show.
        Map<String, Object> cartLine = new LinkedHashMap<>();
        cartLine.put("user_id", user.get("id"));
        cartLine.put("goods_id", server.store.table("goods").all().get(0).get("id"));
        cartLine.put("spec_attr_ids", "");
        cartLine.put("quantity", 1);
        server.store.table("carts").insert(cartLine);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("user_id", user.get("id"));
        message.put("title", "Welcome");
        message.put("content", "Your account is ready.");
        message.put("is_read", 0);
        message.put("created_time", Clock.now());
        server.store.table("system_messages").insert(message);

        MainActivity activity = launch(MainActivity.class);
        WorkFragment work = fragment(activity, WorkFragment.class);
        RecyclerView list = work.getBaseRecyclerView();
        laidOut(list);
        WorkAdapter adapter = (WorkAdapter) list.getAdapter();
        waitUntil(() -> adapter.getDataList().size() == 2);
        assertEquals("Beijing", ((TextView) activity.findViewById(R.id.main_city_tv)).getText().toString());
        // The two Beijing jobs come in the reverse of their seeding order, and the Shanghai job is
        // absent.
        assertEquals(List.of("Android developer", "Java developer"), names(adapter));
        assertEquals("1", ((TextView) activity.findViewById(R.id.main_cart_num_tv)).getText().toString());

        // The unread dot is on the My tab's fragment. The test switches there to check it, then
        // back to the work tab before reading the hot list.
        activity.findViewById(R.id.main_tab_my).performClick();
        View unread = fragment(activity, MyFragment.class).getView().findViewById(R.id.unreadIv);
        waitUntil(() -> unread.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.main_tab_work).performClick();

        // The hot RecyclerView is looked up inside the feed list, so each poll lays the list out
        // again before checking for its two entries.
        waitUntil(() -> {
            laidOut(list);
            RecyclerView hot = list.findViewById(R.id.work_hot_rv);
            return hot.getAdapter() != null && hot.getAdapter().getItemCount() == 2;
        });
        RecyclerView hot = list.findViewById(R.id.work_hot_rv);
        assertEquals("Java developer",
                ((RecyclerBaseAdapter<WorkRecommHotEntity.DataBean>) hot.getAdapter()).getItem(0).getName());

        // The feed row at adapter position 3 is expected to be the Java developer card, and its
        // click opens that job's page.
        row(list, 3).findViewById(R.id.cp_grid_item_layout).performClick();
        WorkJobDetailActivity detail = next(activity, WorkJobDetailActivity.class);
        TextView title = detail.findViewById(R.id.work_info_type_name_tv);
        waitUntil(() -> "Java developer".equals(title.getText().toString()));

        // The banner's first child is taken to be its ViewPager. Once it has one page, clicking
        // that page must start the job page with the Android job's id.
        ViewPager slides = (ViewPager) ((ViewGroup) list.findViewById(R.id.work_banner)).getChildAt(0);
        waitUntil(() -> {
            laidOut(list);
            return slides.getAdapter() != null && slides.getAdapter().getCount() == 1;
        });
        slides.getChildAt(0).performClick();
        assertEquals(String.valueOf(android.get("id")),
                next(activity, WorkJobDetailActivity.class).getIntent().getStringExtra("jobId"));
    }

    @Test
    public void loadsMorePagesToTheEnd() {
        Map<String, Object> company = company("13900000001", "Brightsoft");
        // 45 jobs in pages of 20 give 20 items, then 40, then 45. They are listed in the reverse
        // of their seeding order, so Job 1 is last, at index 44.
        for (int i = 1; i <= 45; i++) {
            position(company, "Job " + i, BEIJING);
        }
        confirmedPerson("13800000001");
        MainActivity activity = launch(MainActivity.class);
        RecyclerView list = fragment(activity, WorkFragment.class).getBaseRecyclerView();
        WorkAdapter adapter = (WorkAdapter) list.getAdapter();
        waitUntil(() -> adapter.getDataList().size() == 20);
        scrollToEnd(list);
        waitUntil(() -> adapter.getDataList().size() == 40);
        scrollToEnd(list);
        waitUntil(() -> adapter.getDataList().size() == 45);
        assertEquals("Job 1", adapter.getDataList().get(44).getName());
        scrollToEnd(list);
        // RecyclerView has no view holder for a row that is not laid out, so each poll scrolls
        // again before reading the footer. The footer must say no_more, and no further items may
        // arrive.
        waitUntil(() -> {
            scrollToEnd(list);
            TextView footer = (TextView) list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;
            return activity.getString(R.string.no_more).equals(footer.getText().toString());
        });
        assertEquals(45, adapter.getDataList().size());
    }

    @Test
    public void feedFollowsThePickedCityWhenLocatingFails() {
        // With this system property cleared, the test expects locating to fail: the city label
        // shows location_failure and the feed stays empty.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        position(company("13900000001", "Brightsoft"), "Shop assistant", SHANGHAI);
        confirmedPerson("13800000001");
        MainActivity activity = launch(MainActivity.class);
        TextView city = activity.findViewById(R.id.main_city_tv);
        waitUntil(() -> activity.getString(R.string.location_failure).equals(city.getText().toString()));
        WorkAdapter adapter = (WorkAdapter) fragment(activity, WorkFragment.class).getBaseRecyclerView().getAdapter();
        assertTrue(adapter.getDataList().isEmpty());

        city.performClick();
        // The city tap starts CityActivity for a result. The test answers it directly with request
        // code 998 and the picked city's name and id, after which the label and the feed follow
        // Shanghai.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CityActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, 998,
                new Intent().putExtra("CityName", SHANGHAI).putExtra("CityId", cityId(SHANGHAI)));
        assertEquals(SHANGHAI, city.getText().toString());
        waitUntil(() -> names(adapter).equals(List.of("Shop assistant")));
    }
}
