/*
 * Requests a page address from the server through the service inherited from BaseModel, numbers
 * each request from the global SequenceCounter, and chains a consumer that stores good results in
 * AppPrefs before callers see them.
 */
package app.mine.model;

import com.telvozo.police.common.http.bean.BaseResponse;

import io.reactivex.Observable;

import common.base.BaseModel;
import app.mine.contract.DownloadQrCodeContract;
import app.net.SequenceCounter;

public class DownloadQrCodeModel extends BaseModel implements DownloadQrCodeContract {
    public DownloadQrCodeModel() {
    }

    public Observable<BaseResponse<String>> requestDownloadPageUrl() {
        int sequenceNumber = SequenceCounter.getInstance().nextValue();
        // The URL is saved by DownloadUrlSaveConsumer before each response reaches the caller's
        // subscriber. The sequence number is drawn at call time.
        return service.getDownloadPageUrl(sequenceNumber)
                .doOnNext(new DownloadUrlSaveConsumer(this));
    }
}
