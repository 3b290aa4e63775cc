/*
 * A JUnit rule that starts a StubServer on port 80 before each test and stops it afterwards. It
 * also re-enables ButterKnife's click guard, so that taps in the new test are not ignored. Its two
 * static helpers wait by running the Robolectric main looper in a loop while the app's network
 * threads work. await fails after 10 s. nextActivity builds on await to return the next intent an
 * activity starts.
 */
package com.telvozo.police.support;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the stand-in server (stubs/server) on 127.0.0.1:80 for one test, from its seed. The cloud
 * URL points at it through surefire's police.server.url setting; the community address is what
 * its getBindingSafeCloud hands out.
 */
public class StubServerRule extends ExternalResource {
    /**
     * Tests and helpers read server.state and server.calls through this field. It is set only once
     * before has run.
     */
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer().start(80);
        // ButterKnife ignores clicks until a posted message re-enables them; a message left behind
        // by an earlier test never runs, so the flag is set here.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Override
    protected void after() {
        // Stopping the server frees port 80 for the next test's rule.
        server.stop();
    }

    /** Waits for the next activity the given one starts (permission requests aside). */
    public static Intent nextActivity(Activity activity) {
        // A one-element array lets the lambda hand the intent it finds back to this method.
        Intent[] next = new Intent[1];
        await(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Started intents without a component are skipped. This drops implicit intents, such
            // as permission requests, until an explicit screen start is found or none are left.
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
            next[0] = intent;
            return intent != null;
        });
        return next[0];
    }

    /** Runs the main looper until the condition holds, while the app's network threads work. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10 seconds on the monotonic clock. The condition is checked after every
        // looper run, including the first, so a condition that already holds returns without
        // sleeping.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep gives the network threads time to deliver before the looper runs
                // again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
