/*
 * Builds push messages in the JSON form PushManager reads, plus small helpers the push tests
 * share. These helpers build the cmd-specific arg objects, fake a logged-in session and tap a
 * shown notification. push() wraps a title, subtitle and arg into {"aps":{...}} with a pid made
 * from the send time, so later send times give newer pids. tap() depends on the notification's
 * PendingIntent and on the main looper being run to reach the screen it opens.
 */
package com.telvozo.police.push;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telvozo.police.db.bean.LoginUser;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.login.repository.UserSession;

import static org.robolectric.Shadows.shadowOf;

/**
 * Push payloads as the server sends them (whole-app.md §6): {"aps":{pid, cmd, alert, validTime,
 * arg}}, the pid being the send time in ms followed by four more characters.
 */
public class PushPayloads {

    /**
     * validTime is a string of seconds. With "60", a push sent 120 000 ms ago is already expired
     * (PushReceiveTest relies on that). A null arg is stored as null, and fastjson's default
     * toJSONString leaves null values out of the text.
     */
    public static String push(long sendTime, String validTime, int cmd, String title, String subtitle, Object arg) {
        JSONObject alert = new JSONObject();
        alert.put("title", title);
        alert.put("subtitle", subtitle);
        JSONObject aps = new JSONObject();
        // The pid is the decimal send time with the text "0001" appended. For example, sendTime
        // 1000 gives "10000001", so pids compare in send-time order only while the send times have
        // the same number of digits.
        aps.put("pid", sendTime + "0001");
        aps.put("sender", "server");
        aps.put("source", "1");
        aps.put("cmd", cmd);
        aps.put("alert", alert);
        // messageId repeats the send time as a number.
        aps.put("messageId", sendTime);
        aps.put("validTime", validTime);
        aps.put("arg", arg);
        JSONObject root = new JSONObject();
        root.put("aps", aps);
        return root.toJSONString();
    }

    /** Sent now, valid for a minute. */
    public static String push(int cmd, String title, String subtitle, Object arg) {
        return push(System.currentTimeMillis(), "60", cmd, title, subtitle, arg);
    }

    /** cmd 1003's arg: {lackNeigh:[{neighNo, neighName}]}, from pairs of number and name. */
    public static JSONObject lackNeighs(Object... noAndName) {
        JSONArray list = new JSONArray();
        // The arguments are taken in pairs, number then name. For example, (11, "North", 12,
        // "South") gives two entries. An odd count fails at noAndName[i + 1] with
        // ArrayIndexOutOfBoundsException, and no arguments give an empty lackNeigh list.
        for (int i = 0; i < noAndName.length; i += 2) {
            JSONObject neigh = new JSONObject();
            neigh.put("neighNo", noAndName[i]);
            neigh.put("neighName", noAndName[i + 1]);
            list.add(neigh);
        }
        JSONObject arg = new JSONObject();
        arg.put("lackNeigh", list);
        return arg;
    }

    /** cmd 1004's arg: {recordInfo:{recordType, neighNo, recordId}}. */
    public static JSONObject recordInfo(int recordType, long recordId) {
        JSONObject info = new JSONObject();
        info.put("recordType", recordType);
        // Every record built here belongs to neighNo 11.
        info.put("neighNo", 11);
        info.put("recordId", recordId);
        JSONObject arg = new JSONObject();
        arg.put("recordInfo", info);
        return arg;
    }

    /**
     * Taps the notification: the system sends its broadcast (through the test's application, as
     * NotificationHelper keeps the context of the first one) and returns the screen it opens.
     */
    public static Intent tap(Notification notification) {
        Application app = RuntimeEnvironment.getApplication();
        // The PendingIntent itself is not fired. Its saved intent is broadcast directly through
        // the test application.
        app.sendBroadcast(shadowOf(notification.contentIntent).getSavedIntent());
        // Lets the receiver run and start its activity before the started activities are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started. Reading also removes the intent from the shadow's
        // queue, so each tap sees only its own screen.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Somebody is logged in (no server needed). */
    public static void logInLocally(String userName) {
        // Only the name and a token derived from it are set, and only in UserSession. Nothing is
        // written to the database or sent to a server.
        LoginUser user = new LoginUser();
        user.setUserName(userName);
        user.setAccessToken("token-" + userName);
        UserSession.getInstance().setCurrentUser(user);
    }

    /** ButterKnife's click guard, left off by an earlier test, is turned back on (as StubServerRule does). */
    public static void enableClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target object is null. This is the same reflection
        // StubServerRule.before performs.
        enabled.setBoolean(null, true);
    }
}
