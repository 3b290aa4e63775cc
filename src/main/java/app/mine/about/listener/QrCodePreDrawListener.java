/*
 * Makes the activity's QR code image view square once, just before it is drawn, by setting its
 * layout height to its measured width.
 */
package app.mine.about.listener;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.telvozo.police.mine.setting.about.view.view.DownloadQRCodeActivity;

public class QrCodePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final DownloadQRCodeActivity activity;

    public QrCodePreDrawListener(DownloadQRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first so it runs only once; otherwise the layout change
        // below would trigger it again on the next pass.
        activity.mIvQrcode.getViewTreeObserver().removeOnPreDrawListener(this);

        // Set the height to be the same as the width
        ViewGroup.LayoutParams layoutParams = activity.mIvQrcode.getLayoutParams();
        int width = activity.mIvQrcode.getWidth();
        layoutParams.height = width;
        activity.mIvQrcode.setLayoutParams(layoutParams);
        return true;
    }
}
