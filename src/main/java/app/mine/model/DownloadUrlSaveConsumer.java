/*
 * Side-effect step of the page-address request: for each response it writes the returned string to
 * AppPrefs, so later readers of the stored URL see the newest usable value.
 */
package app.mine.model;

import android.text.TextUtils;

import com.telvozo.police.common.http.bean.BaseResponse;

import app.config.AppPrefs;

/**
 * Attached by DownloadQrCodeModel.requestDownloadPageUrl. A failed or empty response leaves the
 * stored URL as it was, so the last good value is kept.
 */
public class DownloadUrlSaveConsumer implements io.reactivex.functions.Consumer<BaseResponse<String>> {
    public final DownloadQrCodeModel model;

    public DownloadUrlSaveConsumer(DownloadQrCodeModel model) {
        this.model = model;
    }

    @Override
    public void accept(BaseResponse<String> baseResponse) throws Exception {
        // Stores the returned URL only for a successful, non-empty response
        if (baseResponse.isOk()) {
            String params = baseResponse.getParams();
            // TextUtils.isEmpty is true for both null and "", so neither replaces the stored URL.
            if (!TextUtils.isEmpty(params)) {
                AppPrefs.setDownloadQrcodeUrl(params);
            }
        }
    }
}
