/*
 * Drives the local tab, its search and an item's page against the server's listings, with likes
 * inserted straight into the store to set the hot order. Lists are read by their visible titles
 * through column() and row(). Taps change the server's likes, favourites and comments, and the
 * tests check both the screen and the store, often through CommonApi.isFavourite. Most screens a
 * tap starts are checked only from the intent the shadow records; next() and launch() open real
 * ones.
 */
package com.meldanex.jobs.servicelocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.server.CommonApi;
import com.meldanex.jobs.view.activity.local.CommentActivity;
import com.meldanex.jobs.view.activity.local.LocalDetailActivity;
import com.meldanex.jobs.view.activity.local.LocalSearchActivity;
import com.meldanex.jobs.view.fragment.LocalFragment;
import com.meldanex.jobs.view.fragment.local.LocalChildFragment;
import com.meldanex.jobs.view.fragment.local.LocalSearchFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The local tab's activities, food and tours with their sorts, the search, an item's page.
 */
public class LocalTabTest extends ServiceLocalTestCase {

    /**
     * Switches page without smooth scrolling, then takes the page's fragment from the pager
     * adapter at the same position and returns its list.
     */
    private static RecyclerView tabList(LocalFragment local, int position) {
        ViewPager pager = local.getView().findViewById(R.id.localViewPager);
        pager.setCurrentItem(position, false);
        LocalChildFragment child = (LocalChildFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .getItem(position);
        return child.getBaseRecyclerView();
    }

    /**
     * Inserts a like of a local listing for the user found by phone, bypassing the API.
     */
    private static void like(String phone, int localId) {
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("user_id", server.store.table("users").first("phone", phone).get("id"));
        like.put("kind", "local");
        like.put("target_id", localId);
        server.store.table("likes").insert(like);
    }

    /**
     * The id goes in as a string extra and the type as an int, as the list rows send them.
     */
    private static LocalDetailActivity openLocal(int type, String id) {
        return launch(LocalDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), LocalDetailActivity.class)
                .putExtra("type", type).putExtra("id", id));
    }

    /**
     * The tabs of the located city, hot (likes, then views) and newest first, likes and
     * favourites on the rows, on to an item.
     */
    @Test
    public void tabsSortedByHotAndNew() {
        // The app acts as the second account, as the favourite check on it below shows; the first
        // account only supplies the like that sets the hot order.
        loginAs(1, "13800000041", "secret1");
        loginAs(1, "13800000042", "secret1");
        // This like on listing 4 decides hot food: the noodle house comes first with one like, and
        // the dumpling house second with none.
        like("13800000041", 4);
        MainActivity main = launch(MainActivity.class);
        // The child at index 2 of the bottom bar opens the local tab.
        tap(((RadioGroup) main.findViewById(R.id.main_tab_rg)).getChildAt(2));
        LocalFragment local = fragment(main, LocalFragment.class);
        assertShows(local.getView().findViewById(R.id.localTabLayout),
                string(R.string.native_activity), string(R.string.local_food), string(R.string.local_tourism));

        RecyclerView activities = tabList(local, 0);
        waitUntil(() -> column(activities, R.id.tvTitle).size() == 2);
        assertEquals(List.of("Weekend hiking group", "Language exchange evening"), column(activities, R.id.tvTitle));
        // The newest sort is in the list's first child; choosing it reverses the two activities.
        tap(activities.getChildAt(0).findViewById(R.id.tvNew));
        waitUntil(() -> column(activities, R.id.tvTitle).get(0).equals("Language exchange evening"));
        assertEquals(List.of("Language exchange evening", "Weekend hiking group"), column(activities, R.id.tvTitle));

        RecyclerView food = tabList(local, 1);
        waitUntil(() -> column(food, R.id.tvTitle).size() == 2);
        assertEquals(List.of("Green Garden Noodles", "Golden Dumpling House"), column(food, R.id.tvTitle));
        assertEquals(List.of("1", "0"), column(food, R.id.tvLike));
        // Liking the dumpling house raises its count to 1 and selects it. Favouriting it records a
        // favourite of type 3 for item 3 under the acting user.
        tap(row(food, "Golden Dumpling House").findViewById(R.id.tvLike));
        waitUntil(() -> column(food, R.id.tvLike).equals(List.of("1", "1")));
        assertTrue(row(food, "Golden Dumpling House").findViewById(R.id.tvLike).isSelected());
        tap(row(food, "Golden Dumpling House").findViewById(R.id.tvCollection));
        waitUntil(() -> row(food, "Golden Dumpling House").findViewById(R.id.tvCollection).isSelected());
        assertEquals("1", text(row(food, "Golden Dumpling House").findViewById(R.id.tvCollection)));
        assertTrue(CommonApi.isFavourite(server.store, server.store.table("users").first("phone", "13800000042"), 3, 3));
        // A second tap on like undoes it, leaving only the inserted like in the table.
        tap(row(food, "Golden Dumpling House").findViewById(R.id.tvLike));
        waitUntil(() -> column(food, R.id.tvLike).equals(List.of("1", "0")));
        assertEquals(1, server.store.table("likes").all().size());
        RecyclerView tours = tabList(local, 2);
        waitUntil(() -> column(tours, R.id.tvTitle).equals(List.of("Great Wall day trip")));

        // Tapping a row starts the detail with the food type and the listing id as a string.
        tap(row(food, "Golden Dumpling House"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(LocalChildFragment.FOOD, detail.getIntExtra("type", -1));
        assertEquals("3", detail.getStringExtra("id"));
    }

    /** Searching from the tab's bar, on to a result; no hits; the located city when none is given. */
    @Test
    public void searchTitlesAndKindsOfFood() {
        loginAs(1, "13800000043", "secret1");
        MainActivity main = launch(MainActivity.class);
        tap(((RadioGroup) main.findViewById(R.id.main_tab_rg)).getChildAt(2));
        // Waits until the city label shows the located city before searching.
        waitUntil(() -> "Beijing".equals(text(main.findViewById(R.id.main_city_tv))));
        ((EditText) main.findViewById(R.id.main_search_et)).setText("noodles");
        tap(main.findViewById(R.id.main_search_tv));
        LocalSearchActivity search = next(main, LocalSearchActivity.class);
        assertEquals("Beijing", text(search.findViewById(R.id.tvCity)));
        RecyclerView found = fragment(search, LocalSearchFragment.class).getBaseRecyclerView();
        waitUntil(() -> column(found, R.id.tvTitle).equals(List.of("Green Garden Noodles")));

        ((EditText) search.findViewById(R.id.edContent)).setText("dumplings");
        tap(search.findViewById(R.id.ivSearch));
        waitUntil(() -> column(found, R.id.tvTitle).equals(List.of("Golden Dumpling House")));
        tap(row(found, "Golden Dumpling House"));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("type", -1));
        assertEquals("3", detail.getStringExtra("id"));

        ((EditText) search.findViewById(R.id.edContent)).setText("karaoke");
        tap(search.findViewById(R.id.ivSearch));
        View shown = search.findViewById(R.id.local_list_fl);
        waitUntil(() -> texts(shown).contains(string(R.string.load_empty)));
        assertFalse(texts(shown).contains("Golden Dumpling House"));

        // Changes the reported location to another city. A search with empty text then lists that
        // city's listings and shows its name.
        System.setProperty("jobs.location", "31.2304,121.4737,Shanghai,Shanghai,88 Harbour Road");
        LocalSearchActivity located = launch(LocalSearchActivity.class,
                new Intent(main, LocalSearchActivity.class).putExtra("searchContent", ""));
        // Waits for the fragment to be attached before its list is read.
        waitUntil(() -> !located.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView inShanghai = fragment(located, LocalSearchFragment.class).getBaseRecyclerView();
        waitUntil(() -> column(inShanghai, R.id.tvTitle).equals(List.of("Riverside running club")));
        assertEquals("Shanghai", text(located.findViewById(R.id.tvCity)));
    }

    /** A long search pages on to its end, each listing shown once. */
    @Test
    public void searchPagesOnWithoutRepeats() {
        loginAs(1, "13800000046", "secret1");
        // 25 matching listings on distinct days, all in city 110100, fill more than the first
        // page.
        for (int i = 1; i <= 25; i++) {
            server.store.table("local_items").insert(Map.of("type", 1, "city", 110100, "title", "Picnic " + i,
                    "en_title", "Picnic " + i, "look", 0, "created_time", String.format("2023-01-%02d 10:00:00", i)));
        }
        LocalSearchActivity search = launch(LocalSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LocalSearchActivity.class).putExtra("searchContent", "picnic").putExtra("city", "Beijing").putExtra("cityId", BEIJING));
        RecyclerView found = fragment(search, LocalSearchFragment.class).getBaseRecyclerView();
        // After the next page loads, the adapter counts 26 items. With newest first, the oldest
        // picnic sits at index 24 behind the other 24, so none of them is listed twice.
        loadNextPage(found);
        assertEquals(26, found.getAdapter().getItemCount());
        assertEquals("Picnic 1", text(row(found, 24), R.id.tvTitle));
    }

    /** A restaurant's page: like, favourite, customer service, share and a comment. */
    @Test
    public void restaurantLikeFavouriteContactAndComment() {
        Map<String, Object> user = loginAs(1, "13800000044", "secret1");
        LocalDetailActivity detail = openLocal(LocalDetailActivity.FOOD, "3");
        waitUntil(() -> "Golden Dumpling House".equals(text(detail.findViewById(R.id.tvTitle))));
        // The detail shows the price per person with two decimals, and the view count.
        assertEquals(string(R.string.per_capita) + " 45.00", text(detail.findViewById(R.id.tvFoodPricePer)));
        assertEquals(string(R.string.have_seen, "61"), text(detail.findViewById(R.id.tvFoodView)));
        assertShows(detail.getWindow().getDecorView(), string(R.string.Food_details));

        TextView like = detail.findViewById(R.id.tvFoodLike);
        TextView favourite = detail.findViewById(R.id.tvFoodCollectionAll);
        // Like and favourite both turn selected with a count of 1; the favourite is stored under
        // type 3, and one local like is stored.
        tap(like);
        tap(favourite);
        waitUntil(() -> like.isSelected() && favourite.isSelected());
        assertEquals("1", text(like));
        assertEquals("1", text(favourite));
        assertTrue(CommonApi.isFavourite(server.store, user, 3, 3));
        assertEquals(1, server.store.table("likes").where("kind", "local").size());

        // Customer service starts an intent whose data path names customer_service, and share
        // opens a dialog offering the friends option.
        tap(detail.findViewById(R.id.tvContact));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertTrue(chat.getData().getPath().contains("customer_service"));
        tap(detail.findViewById(R.id.tvShare));
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(string(R.string.Wechat_friends)));

        // A submitted comment appears in the comment list and is stored with kind local.
        tap(detail.findViewById(R.id.tvComment));
        CommentActivity comments = next(detail, CommentActivity.class);
        ((EditText) comments.findViewById(R.id.edContent)).setText("Try the pork and leek ones");
        tap(comments.findViewById(R.id.tvSubmit));
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        waitUntil(() -> column(list, R.id.tvContent).equals(List.of("Try the pork and leek ones")));
        assertEquals("local", server.store.table("comments").all().get(0).get("kind"));

        // Reopening the listing shows the earlier like as selected, and tapping favourite again
        // removes it on the server.
        LocalDetailActivity again = openLocal(LocalDetailActivity.FOOD, "3");
        TextView likeAgain = again.findViewById(R.id.tvFoodLike);
        waitUntil(likeAgain::isSelected);
        tap(again.findViewById(R.id.tvFoodCollectionAll));
        waitUntil(() -> !((TextView) again.findViewById(R.id.tvFoodCollectionAll)).isSelected());
        assertFalse(CommonApi.isFavourite(server.store, user, 3, 3));
    }

    /** An activity is a favourite of its own type; a listing that is gone shows the load error. */
    @Test
    public void activityFavouriteTypeAndGoneListing() {
        Map<String, Object> user = loginAs(1, "13800000045", "secret1");
        LocalDetailActivity detail = openLocal(LocalDetailActivity.ACTIVITY, "1");
        TextView favourite = detail.findViewById(R.id.tvCollectionAll);
        waitUntil(() -> "Weekend hiking group".equals(text(detail.findViewById(R.id.tvTitle))));
        // Favouriting an activity stores it under type 2, not under the food type 3.
        tap(favourite);
        waitUntil(favourite::isSelected);
        assertTrue(CommonApi.isFavourite(server.store, user, 2, 1));
        assertFalse(CommonApi.isFavourite(server.store, user, 3, 1));

        // A tour id with no listing ends on the load error page.
        LocalDetailActivity gone = openLocal(LocalDetailActivity.TOUR, "99");
        waitUntil(() -> texts(gone.getWindow().getDecorView()).contains(string(R.string.load_error)));
    }
}
