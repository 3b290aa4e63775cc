/*
 * Checks that the download-QR screen draws the download page link. It seeds AppPrefs with an older
 * link, builds the screen, waits until the server's link has replaced it in both the field and the
 * prefs, and then decodes the shown bitmap with ZXing. A second screen, built after the server has
 * stopped, must still draw the link the first one saved.
 */
package com.telvozo.police.mine.setting.about.view.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telvozo.police.R;
import com.telvozo.police.support.SessionSupport;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AppPrefs;

import static com.telvozo.police.support.StubServerRule.await;
import static org.junit.Assert.assertEquals;

/**
 * The download page's QR code on the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadQrCodeTest {
    /**
     * The link the stub server answers with; the seeded link differs from it, so the replacement
     * can be seen.
     */
    private static final String PAGE = "http://127.0.0.1/app/download/police";

    @Rule
    public StubServerRule stub = new StubServerRule();

    /** What a scanner reads from the code the screen shows. */
    private static String scan(DownloadQRCodeActivity screen) throws Exception {
        // The cast assumes the image view holds a BitmapDrawable, and the test fails with a
        // ClassCastException otherwise.
        Bitmap bitmap = ((BitmapDrawable) screen.mIvQrcode.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row with a stride equal to the width,
        // which is the layout RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white for QRCodeReader; decode throws if
        // no code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void drawsTheStoredPageAtOnceAndTheServersNewOneWhenItComes() throws Exception {
        SessionSupport.logIn(stub, "13800000001");
        AppPrefs.setDownloadQrcodeUrl("http://127.0.0.1/app/download/old");

        DownloadQRCodeActivity screen = Robolectric.buildActivity(DownloadQRCodeActivity.class).setup().get();
        assertEquals(screen.getString(R.string.title_activity_download_qrcode), screen.mTvTitle.getText().toString());
        // Polls until the server's link has replaced the seeded one on the screen.
        await(() -> PAGE.equals(screen.downloadUrl));
        assertEquals(PAGE, AppPrefs.getDownloadQrcodeUrl());
        assertEquals(PAGE, scan(screen));

        // Without an answer from the server the stored page is drawn.
        stub.server.stop();
        // What is drawn now is the link the first screen saved to AppPrefs, not the older seeded
        // one.
        DownloadQRCodeActivity again = Robolectric.buildActivity(DownloadQRCodeActivity.class).setup().get();
        assertEquals(PAGE, scan(again));
    }
}
