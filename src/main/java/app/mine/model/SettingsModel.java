package app.mine.model;

import com.telvozo.police.common.http.bean.BaseResponse;

import io.reactivex.Observable;

import common.base.BaseModel;
import app.mine.contract.SettingsContract;
import app.net.SequenceCounter;

public class SettingsModel extends BaseModel implements SettingsContract {
    public SettingsModel() {
    }

    public Observable<BaseResponse<String>> loadSettings() {
        int sequenceNumber = SequenceCounter.getInstance().nextValue();
        // The URL is saved by SettingsSaveConsumer before each response reaches the caller's
        // subscriber. The sequence number is drawn at call time.
        return service.getDownloadPageUrl(sequenceNumber)
                .doOnNext(new SettingsSaveConsumer(this));
    }
}
