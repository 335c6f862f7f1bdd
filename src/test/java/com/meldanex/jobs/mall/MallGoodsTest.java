/*
 * Covers the mall's goods screens, using the goods seeded by MallTestCase and the test server's
 * store. It walks the mall tab on the main screen, the hot and new lists with their sorts, keyword
 * search, further pages, and the goods detail up to the order confirmation. Screens are launched
 * directly with the extras they read, or reached by taps, and checked through the texts they show.
 * names narrows those texts to goods names found in the store, so ordering checks ignore prices
 * and labels. shownGoods reads the adapter's own data so goods can be counted apart from other
 * list items.
 */
package com.meldanex.jobs.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.meldanex.jobs.MainActivity;
import com.meldanex.jobs.R;
import com.meldanex.jobs.entity.mall.GoodsListEntity;
import com.meldanex.jobs.entity.mall.MallConfirmOrderEntity;
import com.meldanex.jobs.server.CommonApi;
import com.meldanex.jobs.view.activity.mall.GoodsDetailActivity;
import com.meldanex.jobs.view.activity.mall.GoodsListActivity;
import com.meldanex.jobs.view.activity.mall.MallConfirmOrderActivity;
import com.meldanex.jobs.view.activity.mall.MallSearchActivity;
import com.meldanex.jobs.view.adapter.base.LoadMoreBaseAdapter;
import com.meldanex.jobs.view.fragment.MallFragment;
import com.meldanex.jobs.view.fragment.mall.HomeGoodsListFragment;
import com.meldanex.jobs.view.fragment.mall.MallListFragment;
import com.meldanex.jobs.view.fragment.mall.MallSearchFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall's goods: its home page, the "more" lists, search and the goods detail.
 */
public class MallGoodsTest extends MallTestCase {

    /** The mall's home page, and the ways on from it: a goods, a "more" list, the search bar. */
    @Test
    public void mallHomeShowsBannerListsAndCategoryTabs() {
        loginAs(1, "13800000010", "secret1");
        MainActivity main = launch(MainActivity.class);
        ((RadioGroup) main.findViewById(R.id.main_tab_rg)).getChildAt(3).performClick();
        MallFragment mall = fragment(main, MallFragment.class);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) mall.getView().findViewById(R.id.mallTabLayout)).getChildAt(0);
        // The tab strip holds the recommend tab and one tab per category, four in all.
        waitUntil(() -> tabs.getChildCount() == 4);
        assertEquals(Arrays.asList(string(R.string.recommend), "Office", "Clothing", "Home"), texts(tabs));

        View home = mall.getView().findViewById(R.id.swipeRefresh);
        RecyclerView recommended = home.findViewById(R.id.recyclerViewAdvice);
        RecyclerView hot = home.findViewById(R.id.recyclerViewHot);
        RecyclerView newest = home.findViewById(R.id.recyclerViewNew);
        // The home sections fill separately, so one wait covers all three counts together.
        waitUntil(() -> rows(recommended).size() == 3 && rows(hot).size() == 4 && rows(newest).size() == 8);
        assertTrue(texts(recommended).containsAll(Arrays.asList("Gel pen set", "12.50", "Hardcover notebook", "Travel mug")));
        assertTrue(texts(hot).containsAll(Arrays.asList("Work shirt", "89.00", "Ceramic cup")));
        assertEquals("Travel mug", texts(newest).get(0));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> banner.getAdapter() != null);
        assertEquals(2, banner.getAdapter().getCount());

        tabs.getChildAt(1).performClick();
        // Category pages are child fragments told apart by their category argument, so the Office
        // page is found by that argument, not by position.
        View office = mall.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MallListFragment && "Office".equals(f.getArguments().getString("category")))
                .map(Fragment::getView).findFirst().get();
        waitUntil(() -> texts(office).contains("Sticky notes"));
        assertTrue(texts(office).containsAll(Arrays.asList("Gel pen set", "Hardcover notebook", "Desk organiser")));
        // The category page holds only Office goods: Travel mug, shown on the home page, is
        // absent.
        assertFalse(texts(office).contains("Travel mug"));

        forgetStarted(main);
        // The third recommended row opens the detail for goods id 5, and the hot section's more
        // link opens the list of type HOT.
        rows(recommended).get(2).performClick();
        assertEquals(5, next(main, GoodsDetailActivity.class).getIntent().getIntExtra("id", 0));
        tap(home.findViewById(R.id.tvMoreHot));
        assertEquals(GoodsListActivity.HOT, next(main, GoodsListActivity.class).getIntent().getIntExtra("type", -1));
        ((EditText) main.findViewById(R.id.main_search_et)).setText(" note ");
        main.findViewById(R.id.main_search_tv).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(MallSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("note", search.getBundleExtra("bundle").getString("key"));
    }

    /** The "more" lists, sorted by price and by sales. */
    @Test
    public void moreListSortsByPriceAndSales() {
        // The HOT list is launched directly, and its default order is checked before any sort is
        // chosen.
        GoodsListActivity list = launch(GoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("type", GoodsListActivity.HOT));
        View shown = list.findViewById(R.id.goods_list_fl);
        waitUntil(() -> texts(shown).contains("Ceramic cup"));
        assertEquals(Arrays.asList("Gel pen set", "Work shirt", "Travel mug", "Ceramic cup"), names(shown));

        tap(list.findViewById(R.id.filterPrice).findViewById(R.id.llContainer));
        // Each sort tap reloads the list, so the wait compares whole orderings rather than one
        // name.
        waitUntil(() -> names(shown).equals(Arrays.asList("Gel pen set", "Ceramic cup", "Travel mug", "Work shirt")));

        tap(list.findViewById(R.id.filterSold).findViewById(R.id.llContainer));
        waitUntil(() -> names(shown).equals(Arrays.asList("Work shirt", "Travel mug", "Gel pen set", "Ceramic cup")));

        GoodsListActivity newest = launch(GoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("type", GoodsListActivity.NEW));
        View newShown = newest.findViewById(R.id.goods_list_fl);
        waitUntil(() -> texts(newShown).contains("Ceramic cup"));
        tap(newest.findViewById(R.id.filterPrice).findViewById(R.id.llContainer));
        // The NEW list here shows all eight seeded goods, put in price order by one tap.
        waitUntil(() -> names(newShown).equals(Arrays.asList("Sticky notes", "Gel pen set", "Hardcover notebook",
                "Ceramic cup", "Desk organiser", "Travel mug", "Canvas work apron", "Work shirt")));
    }

    /** Search with the sorts and earlier prices; no hits; an empty keyword is not searched. */
    @Test
    public void searchFindsSortsAndReportsNothingFound() {
        // The third stored goods row gets an earlier price. In the results only the first row,
        // Hardcover notebook, shows it, and the other row's old price is empty.
        server.store.table("goods").get(2).put("original_price", "22.00");
        Bundle key = new Bundle();
        key.putString("key", "note");
        MallSearchActivity search = launch(MallSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallSearchActivity.class).putExtra("bundle", key));
        View shown = search.findViewById(R.id.search_fl);
        waitUntil(() -> names(shown).size() == 2);
        assertEquals(Arrays.asList("Hardcover notebook", "Sticky notes"), names(shown));
        RecyclerView found = fragment(search, MallSearchFragment.class).getBaseRecyclerView();
        assertEquals("22.00", text(row(found, 0), R.id.tvOldPrice));
        assertEquals("", text(row(found, 1), R.id.tvOldPrice));

        View price = search.findViewById(R.id.filterPrice).findViewById(R.id.llContainer);
        // A second tap on the price sort turns the order round.
        tap(price);
        waitUntil(() -> names(shown).equals(Arrays.asList("Sticky notes", "Hardcover notebook")));
        tap(price);
        waitUntil(() -> names(shown).equals(Arrays.asList("Hardcover notebook", "Sticky notes")));
        View sold = search.findViewById(R.id.filterSold).findViewById(R.id.llContainer);
        tap(sold);
        // settle lets the reload from the first sold tap finish before the second tap, whose order
        // is then checked.
        settle();
        tap(sold);
        waitUntil(() -> names(shown).equals(Arrays.asList("Sticky notes", "Hardcover notebook")));

        ((EditText) search.findViewById(R.id.edContent)).setText("umbrella");
        tap(search.findViewById(R.id.ivSearch));
        waitUntil(() -> texts(shown).contains(string(R.string.load_empty)));
        assertTrue(names(shown).isEmpty());

        ((EditText) search.findViewById(R.id.edContent)).setText("  ");
        tap(search.findViewById(R.id.ivSearch));
        assertEquals(string(R.string.Please_enter_your_search_keywords), toast());
    }

    /**
     * More pages of search and of a "more" list load as it is scrolled to its end, each once, and
     * the end stops them.
     */
    @Test
    public void searchAndMoreListLoadMorePagesToTheEnd() {
        // Twenty Note pad goods plus the two seeded goods that match note give 22 results, more
        // than the first page of 20.
        for (int i = 1; i <= 20; i++) {
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("name", "Note pad " + i);
            goods.put("category_id", 8);
            goods.put("price", "3.00");
            goods.put("integral", 10);
            goods.put("created_time", "2024-06-01 09:00:00");
            server.store.table("goods").insert(goods);
        }
        Bundle key = new Bundle();
        key.putString("key", "note");
        MallSearchActivity search = launch(MallSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallSearchActivity.class).putExtra("bundle", key));
        RecyclerView list = fragment(search, MallSearchFragment.class).getBaseRecyclerView();
        waitUntil(() -> shownGoods(list).size() == 20);
        scrollToEnd(list);
        // pulled up to the end once more before the page arrives: it is still asked for once
        list.scrollBy(0, -100);
        scrollToEnd(list);
        // Once the next page has arrived and things settle, there are 22 goods with 22 distinct
        // ids, so the page was added once and no goods repeat.
        waitUntil(() -> shownGoods(list).size() > 20);
        settle();
        assertEquals(22, shownGoods(list).size());
        assertEquals(22, shownGoods(list).stream().map(GoodsListEntity.DataBean.ListBean::getId).distinct().count());
        // Scrolling to the end again loads nothing more and shows the no_more text.
        scrollToEnd(list);
        waitUntil(() -> texts(list).contains(string(R.string.no_more)));
        assertEquals(22, shownGoods(list).size());

        GoodsListActivity newest = launch(GoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("type", GoodsListActivity.NEW));
        // The NEW list first shows 20 of its 28 goods, the eight seeded plus the twenty added; one
        // scroll to the end brings the other 8.
        RecyclerView more = fragment(newest, HomeGoodsListFragment.class).getBaseRecyclerView();
        waitUntil(() -> shownGoods(more).size() == 20);
        scrollToEnd(more);
        settle();
        assertEquals(28, shownGoods(more).size());
    }

    @SuppressWarnings("unchecked")
    private static List<GoodsListEntity.DataBean.ListBean> shownGoods(RecyclerView list) {
        // Counts goods only, from the adapter's data list, whatever other items the list shows.
        return ((LoadMoreBaseAdapter<GoodsListEntity.DataBean.ListBean>) list.getAdapter()).getDataList();
    }

    /** The detail, favourite, contact, share, and buying with a chosen spec and quantity. */
    @Test
    public void detailFavouriteShareAndBuyWithSpec() {
        // The returned user map is what the favourite check below is made against.
        Map<String, Object> user = loginAs(1, "13800000011", "secret1");
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", 3));
        View page = detail.findViewById(R.id.tvGoodsName).getRootView();
        waitUntil(() -> texts(page).contains("Work shirt"));
        // Goods 3 shows its price and its points price, 400 followed by the integral string.
        assertTrue(texts(page).containsAll(Arrays.asList("89.00", "400" + string(R.string.integral))));

        View favourite = detail.findViewById(R.id.tvCollection);
        assertFalse(favourite.isSelected());
        tap(favourite);
        waitUntil(favourite::isSelected);
        // The favourite is checked in the store for this user and goods id 3, not only on the
        // button.
        assertTrue(CommonApi.isFavourite(server.store, user, 6, 3));

        tap(detail.findViewById(R.id.tvContact));
        // Contacting starts an activity whose data URI contains customer_service.
        assertTrue(shadowOf(detail).getNextStartedActivity().getData().toString().contains("customer_service"));
        tap(detail.findViewById(R.id.tvShare));
        assertTrue(texts(dialog()).contains(string(R.string.Wechat_friends)));
        // The share dialog is dismissed before buying.
        ShadowDialog.getLatestDialog().dismiss();

        tap(detail.findViewById(R.id.tvBuy));
        View chooser = chooser();
        assertTrue(texts(chooser).containsAll(Arrays.asList("Colour", "White", "Blue", "Size", "M", "L",
                string(R.string.buy_immediately))));
        // Choosing Blue and XL and pressing + once orders two items of that spec.
        clickText(chooser, "Blue");
        clickText(chooser, "XL");
        clickText(chooser, "+");
        clickText(chooser, string(R.string.buy_immediately));

        MallConfirmOrderActivity confirm = next(detail, MallConfirmOrderActivity.class);
        @SuppressWarnings("unchecked")
        List<MallConfirmOrderEntity.ListBean> lines = (List<MallConfirmOrderEntity.ListBean>)
                confirm.getIntent().getBundleExtra("bundle").getSerializable("bean");
        // The order carries the chosen spec as attribute ids 2,5 with a count of 2. The totals are
        // twice the unit prices: 2 × 400 points is 800.0 and 2 × 89.00 is 178.0.
        assertEquals("2,5", lines.get(0).getGoodsSpecAttrId());
        assertEquals(2, lines.get(0).getCount());
        assertEquals("800.0" + string(R.string.integral), ((TextView) confirm.findViewById(R.id.tvAllPrice)).getText().toString());
        assertEquals("178.0", ((TextView) confirm.findViewById(R.id.tvAllMoney)).getText().toString());
    }

    /** Goods that are gone: the detail says it could not load. */
    @Test
    public void goneGoodsShowLoadError() {
        loginAs(1, "13800000012", "secret1");
        // No goods row has id 99, so the detail never gets its data.
        GoodsDetailActivity detail = launch(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", 99));
        View page = detail.findViewById(R.id.tvGoodsName).getRootView();
        waitUntil(() -> texts(page).contains(string(R.string.load_error)));
        assertEquals("These goods are no longer on sale", toast());
    }

    /** The goods names a list shows, in order. */
    private static List<String> names(View list) {
        // Keeps only texts that are names of goods in the store, in screen order, so prices and
        // labels drop out. Any other text that equals a goods name would be kept as well.
        List<String> names = new ArrayList<>();
        for (String text : texts(list)) {
            if (server.store.table("goods").first("name", text) != null) {
                names.add(text);
            }
        }
        return names;
    }
}
