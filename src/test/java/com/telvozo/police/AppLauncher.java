/*
 * launch starts StubServer on port 80, drives the app from its manifest launcher through the
 * splash or guide into the next screen, and saves a PNG of each screen under target. The server is
 * stopped in finally even when a step throws.
 */
package com.telvozo.police;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;


import com.telvozo.police.main.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in server, then launches the app as Android does,
 * under Robolectric, and saves what the screen shows. Not a test: surefire runs it only when named
 * with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        StubServer server = new StubServer().start(80);
        try {
            launchApp();
        } finally {
            server.stop();
        }
    }

    private void launchApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Asking the package manager makes the first screen whatever the manifest marks as
        // launcher, not a class named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so it is visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the main looper's queued tasks so work posted during startup is done before the
        // screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        save(activity, "screen-splash.png");

        if (activity instanceof SplashActivity) {
            // The guide: walk to its last page and press the open button, as a user does.
            ViewPager pager = ((SplashActivity) activity).mViewPager;
            if (pager.getVisibility() == View.VISIBLE) {
                // Jumps straight to the last page, count minus one, so that page's open button
                // exists.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                ((SplashActivity) activity).lastFragment.mBtnOpen.performClick();
            } else {
                Thread.sleep(1600);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Robolectric records the started intent without opening a screen, so the next
            // activity is built by hand from that intent.
            Intent next = shadowOf(activity).getNextStartedActivity();
            Activity opened = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // MainActivity is saved as screen-main.png, and LoginActivity as screen-login.png.
            save(opened, "screen-" + opened.getClass().getSimpleName().replace("Activity", "").toLowerCase() + ".png");
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out at the full display size gives the decor view bounds to draw
        // into.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // In native graphics mode the draw fills the bitmap with real pixels.
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
