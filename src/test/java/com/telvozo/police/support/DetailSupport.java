/*
 * Test helpers for record-detail screens. logIn sets up a session and then starts the community
 * server client from the address that SessionSupport stored. Two builders create the intents a
 * detail screen is opened with, one from the home list and one from a notification. The rest read
 * back server state (a record, an account's favourites) and what views show. record and favourites
 * read the StubServer's community state directly, not through the app.
 */
package com.telvozo.police.support;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.db.bean.Record;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config.AppPrefs;
import app.di.AppServices;

import static org.robolectric.Shadows.shadowOf;

/**
 * Record-detail helpers: a session with the community server set up, the intents the home list
 * and the notification open a detail with, and what an icon or a list shows.
 */
public class DetailSupport {

    /** Logs the account in and points the app at the community server, as the home tab does. */
    public static void logIn(StubServerRule stub, String user) {
        SessionSupport.logIn(stub, user);
        // SessionSupport.logIn has just stored the community IP and port in AppPrefs, so they must
        // be read after it, not before.
        AppServices.getInstance().getService().initSafeServer(AppPrefs.getSafeHttpHostIp(), AppPrefs.getSafeHttpHostPort());
    }

    /** The intent the home list opens a row with (HomeRecordClickListener): the row as BUNDLE_ARCHIVES. */
    public static Intent fromList(Class<?> screen, long recordId, int recordType, long reId) {
        Record record = new Record();
        record.setRecordId(recordId);
        record.setRecordType(recordType);
        record.setReId(reId);
        // Only recordId, recordType and reId are set on the Record. The screen gets the whole
        // object under a single extra, unlike fromNotification, which sends two separate extras.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("BUNDLE_ARCHIVES", record);
    }

    /** The intent a tapped notification opens a record with (NotificationBroadcastReceiver). */
    public static Intent fromNotification(Class<?> screen, long recordId, int recordType) {
        // These are the same extra keys and types that NewRecordNotificationTest finds on the
        // intent a tapped notification opens.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("BUNDLE_RECORD_ID", recordId)
                .putExtra("BUNDLE_RECORD_TYPE", recordType);
    }

    /** The record of the seed with that recordId, as the server holds it now. */
    public static JSONObject record(StubServerRule stub, long recordId) {
        // This is a linear search through the community seed's records. The first record with a
        // matching recordId is returned as the same JSONObject the server holds.
        for (Object item : stub.server.state.community.getJSONArray("records")) {
            if (((JSONObject) item).getLongValue("recordId") == recordId) {
                return (JSONObject) item;
            }
        }
        // An unknown id fails the test instead of returning null.
        throw new AssertionError("no record " + recordId);
    }

    /** The account's favourites (reIds) on the server. */
    public static List<Long> favourites(StubServerRule stub, String user) {
        List<Long> ids = new ArrayList<>();
        for (Object id : stub.server.state.community.getJSONObject("accounts").getJSONObject(user).getJSONArray("favourites")) {
            // Each element is read as a Number and widened to long, since the JSON parser may have
            // produced an Integer or a Long.
            ids.add(((Number) id).longValue());
        }
        return ids;
    }

    /** The drawable resource an image view shows. */
    public static int imageRes(ImageView view) {
        // Reports the resource id Robolectric recorded when the drawable was created.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Measures and lays out a list so that its rows exist as child views. */
    public static RecyclerView layOut(RecyclerView list) {
        // At 1080 by 400 px, only the rows that fit within 400 px are created as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        return list;
    }
}
