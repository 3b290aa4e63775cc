package app.mine.model;

import com.telvozo.police.common.http.bean.BaseResponse;

import io.reactivex.Observable;

import common.base.BaseModel;
import app.mine.contract.ConfigContract;
import app.net.SequenceCounter;

public class ConfigModel extends BaseModel implements ConfigContract {
    public ConfigModel() {
    }

    /**
     * Returns a BaseResponse with no type parameter. The sequence number is drawn when this method
     * is called.
     */
    public Observable<BaseResponse> loadConfig() {
        int sequenceNumber = SequenceCounter.getInstance().nextValue();
        return service.getHistoryVersions(sequenceNumber);
    }

}
