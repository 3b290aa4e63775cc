/*
 * Tests how the favourites list loads. The screen first shows the local cache, then the server's
 * first page replaces the rows and the cache. An empty server list shows the no-star placeholder.
 * Scrolling to the end appends older pages of 20 until a shorter page stops load more, and pull to
 * refresh asks for the first page again. Page requests are read back from the stub server's call
 * log as "type:start" pairs, where 1:0 is the first page and 2:id asks for records older than that
 * id.
 */
package com.telvozo.police.mine.star.view.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.R;
import com.telvozo.police.db.bean.Star;
import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.support.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.StarDao;

import static com.telvozo.police.mine.star.view.view.StarScreen.LIST;
import static com.telvozo.police.mine.star.view.view.StarScreen.cachedIds;
import static com.telvozo.police.mine.star.view.view.StarScreen.favourites;
import static com.telvozo.police.mine.star.view.view.StarScreen.rows;
import static com.telvozo.police.support.StubServerRule.await;
import static com.telvozo.police.support.StubServerRule.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourites list: the cache at once, then the server's first page; the empty placeholder;
 * pull to refresh and load more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StarListTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Before
    public void setUp() {
        StarScreen.logIn(stub);
    }

    /**
     * Builds a cache entry with only its reId and name set.
     */
    private static Star cached(long reId, String name) {
        Star star = new Star();
        star.setReId(reId);
        star.setName(name);
        return star;
    }

    @Test
    public void mineTabOpensTheCachedFavouritesNewestFirstThenTheServersPageReplacesThem() {
        // The cache holds 3 before 7, yet the rows below list 7 first, so cached favourites are
        // shown in descending reId order.
        StarDao.getInstance().saveStars(new ArrayList<>(Arrays.asList(cached(3, "Old Three"), cached(7, "Old Seven"))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_tab_mine).performClick();
        // Running the main looper lets the mine fragment attach and lay out before its star entry
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        StarActivity star;
        // The server answers nothing while its state is held: the cache is all there is.
        synchronized (stub.server.state) {
            // The click, the activity build and the first rows read all happen inside the lock, so
            // no server reply can land before the cache rows are checked.
            main.mineFragment.getView().findViewById(R.id.tv_star).performClick();
            Intent intent = nextActivity(main);
            assertEquals(StarActivity.class.getName(), intent.getComponent().getClassName());
            star = Robolectric.buildActivity(StarActivity.class, intent).setup().get();
            assertEquals(Arrays.asList("Old Seven", "Old Three"), rows(star, R.id.tv_user_name));
        }

        List<String> server = Arrays.asList("Lu Lei", "Chen Hong", "Tang Bo", "Gao Qiang", "Sun Tao");
        // Once the lock is released, the reply arrives and replaces the cached rows.
        await(() -> rows(star, R.id.tv_user_name).equals(server));
        // The first request is type 1.
        assertEquals(1, stub.server.lastCall(LIST).params().getIntValue("type"));
        assertEquals(View.GONE, star.mLayoutNoStar.getVisibility());
        // The cache is overwritten with the server's page.
        assertEquals(Arrays.asList(1041L, 1023L, 1014L, 1012L, 1003L), cachedIds());
    }

    @Test
    public void noFavouritesShowTheNoStarPlaceholder() {
        favourites(stub).clear();

        StarActivity star = StarScreen.open();

        await(() -> stub.server.lastCall(LIST) != null && star.mLayoutNoStar.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(star, R.id.tv_user_name).size());
    }

    @Test
    public void loadMoreAppendsOlderPagesUntilAShortOneAndPullToRefreshReloadsTheFirstPage() throws Exception {
        favourites(stub).clear();
        // Adds 45 favourites in descending order, from 1045 down to 1001.
        for (long reId = 1045; reId >= 1001; reId--) {
            favourites(stub).add(reId);
        }

        StarActivity star = StarScreen.open();

        // 20 rows from 1045, then the 20 older than 1026, then the last 5 older than 1006.
        await(() -> StarScreen.scrolledThrough(star, 45));
        // Position i must hold 1045 - i, for example i = 44 holds 1001, so the three pages were
        // appended in order with no gap or repeat.
        for (int i = 0; i < 45; i++) {
            assertEquals(1045L - i, (long) star.presenter.getStars().get(i).getReId());
        }
        // The short page ended load more: scrolling to the end again asks for nothing.
        StarScreen.scrolledThrough(star, 45);
        // await cannot show that a request never happens, so the test sleeps to give any stray
        // load-more request time to reach the server before the log is read.
        Thread.sleep(300);
        assertEquals(Arrays.asList("1:0", "2:1026", "2:1006"), pages());
        // Only the first page is cached: 20 ids, not 45.
        assertEquals(20, cachedIds().size());

        // Removing 1045 on the server means a real reload must start at 1044.
        favourites(stub).remove(Long.valueOf(1045));
        StarScreen.pullToRefresh(star.mSrlRecord);
        await(() -> star.presenter.getStars().get(0).getReId() == 1044);
        // The fourth list call is the refresh, and it asks for the first page again.
        assertEquals("1:0", pages().get(3));
        assertFalse(star.mSrlRecord.isRefreshing());
        assertEquals(1044L, (long) cachedIds().get(0));
    }

    @Test
    public void loadMoreFromFavouriteIdsPastTheIntRangeAsksForThePageAfterTheOldest() {
        favourites(stub).clear();
        // Each new record is a clone of the first community record with its reId changed, and each
        // is also added as a favourite.
        JSONArray records = stub.server.state.community.getJSONArray("records");
        // 3,000,000,000 is above Integer.MAX_VALUE (2,147,483,647), so the load-more start id
        // would be wrong if it were narrowed to an int.
        long first = 3_000_000_000L;
        for (long reId = first; reId < first + 25; reId++) {
            JSONObject record = (JSONObject) records.getJSONObject(0).clone();
            record.put("reId", reId);
            records.add(record);
            favourites(stub).add(reId);
        }

        StarActivity star = StarScreen.open();

        await(() -> StarScreen.scrolledThrough(star, 25));
        // The first page holds first+24 down to first+5, so the next request starts from first+5;
        // getLongValue reads the start without narrowing it.
        assertEquals(Arrays.asList("1:0", "2:" + (first + 5)), pages());
        assertEquals(first, (long) star.presenter.getStars().get(24).getReId());
    }

    @Test
    public void aPageReplyWithoutParamsKeepsTheCachedFavouritesAndStopsTheSpinner() throws Exception {
        StarDao.getInstance().saveStars(new ArrayList<>(Arrays.asList(cached(3, "Old Three"))));
        // The list handler returns null, so every list reply comes back without params.
        stub.server.secured(LIST, call -> null);
        StarActivity star = StarScreen.open();
        await(() -> stub.server.lastCall(LIST) != null);

        StarScreen.pullToRefresh(star.mSrlRecord);

        // The spinner must stop even though no usable page arrived.
        await(() -> !star.mSrlRecord.isRefreshing());
        // The cached row and the cache itself must survive the empty reply.
        assertEquals(Arrays.asList("Old Three"), rows(star, R.id.tv_user_name));
        assertEquals(Arrays.asList(3L), cachedIds());
    }

    /**
     * Returns one "type:start" string per list call, in the order the server received them.
     */
    private List<String> pages() {
        List<String> pages = new ArrayList<>();
        stub.server.calls.stream().filter(c -> c.path.equals(LIST))
                .forEach(c -> pages.add(c.params().getIntValue("type") + ":" + c.params().getLongValue("start")));
        return pages;
    }
}
