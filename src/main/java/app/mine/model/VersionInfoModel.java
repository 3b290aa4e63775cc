/*
 * Builds the version-check request by taking the next value from the shared SequenceCounter and
 * passing it, with the version name, to the service's checkVersion call.
 */
package app.mine.model;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.mine.setting.about.bean.CheckVersionResponseParams;

import io.reactivex.Observable;

import common.base.BaseModel;
import app.mine.contract.VersionInfoContract;
import app.net.SequenceCounter;

public class VersionInfoModel extends BaseModel implements VersionInfoContract {
    public VersionInfoModel() {
    }

    public Observable<BaseResponse<CheckVersionResponseParams>> requestVersionInfo(String versionName) {
        // The number is drawn when this method is called, so each call uses up one, even if the
        // Observable is never subscribed.
        int sequenceNumber = SequenceCounter.getInstance().nextValue();
        return service.checkVersion(sequenceNumber, versionName);
    }
}
