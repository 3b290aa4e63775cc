/*
 * Shared helpers for the favourites tests. logIn prepares the account, clears the cache and
 * rebuilds the safe server client; open builds the activity. Other helpers read rows from the
 * recycler, reach into the stub server's favourites array and read the cached reIds. Every reading
 * helper first advances the main looper, so callers can use it as a settle step before they
 * assert.
 */
package com.telvozo.police.mine.star.view.view;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.telvozo.police.R;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.AppPrefs;
import app.db.StarDao;
import app.di.AppServices;

import static org.robolectric.Shadows.shadowOf;

/**
 * The favourites screen as the tests drive it: logged in as the seed account with its five
 * favourites (1041, 1023, 1014, 1012, 1003) and an empty cache, the community server set up as the
 * home tab sets it up.
 */
class StarScreen {
    /**
     * The seed account whose favourites the server state holds.
     */
    static final String USER = "13800000001";
    static final String LIST = "/app/safe/record/getCollectionList";
    static final String DELETE = "/app/safe/record/delCollections";

    static void logIn(StubServerRule stub) {
        SessionSupport.logIn(stub, USER);
        // Clearing the cache gives every test the same empty starting point.
        StarDao.getInstance().deleteAllStars();
        // Rebuilds the safe server client from the host and port currently held in AppPrefs.
        AppServices.getInstance().getService().initSafeServer(AppPrefs.getSafeHttpHostIp(), AppPrefs.getSafeHttpHostPort());
    }

    static StarActivity open() {
        return Robolectric.buildActivity(StarActivity.class).setup().get();
    }

    /**
     * Returns the live array in the server state, so adding or removing ids changes what later
     * list calls return.
     */
    static JSONArray favourites(StubServerRule stub) {
        return stub.server.state.community.getJSONObject("accounts").getJSONObject(USER).getJSONArray("favourites");
    }

    /** Lets the screen lay itself out and returns the given text of each row it shows. */
    static List<String> rows(StarActivity activity, int field) {
        // Advancing the main-looper clock by 100 ms runs delayed posts such as layout and adapter
        // updates before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.mRcyStar.getChildCount(); i++) {
            texts.add(((TextView) activity.mRcyStar.getChildAt(i).findViewById(field)).getText().toString());
        }
        return texts;
    }

    /**
     * The position counts attached children, not adapter positions, so it only matches while every
     * row fits on screen.
     */
    static View row(StarActivity activity, int position) {
        rows(activity, R.id.tv_user_name);
        return activity.mRcyStar.getChildAt(position);
    }

    /** Scrolls to the last row; true once the list holds the given number of favourites. */
    static boolean scrolledThrough(StarActivity activity, int count) {
        // Scrolling to the last item is what triggers load more; the check is true only when the
        // presenter and the adapter both hold the count.
        activity.mRcyStar.scrollToPosition(activity.starAdapter.getItemCount() - 1);
        rows(activity, R.id.tv_user_name);
        return activity.presenter.getStars().size() == count && activity.starAdapter.getItemCount() == count;
    }

    static List<Long> cachedIds() {
        List<Long> ids = new ArrayList<>();
        StarDao.getInstance().findStars().forEach(star -> ids.add(star.getReId()));
        return ids;
    }

    /** The layout calls its listener once its spinner animation ends, which Robolectric doesn't play. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // mListener is private, so it is read by reflection and called directly after the layout
        // has been put into the refreshing state.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
