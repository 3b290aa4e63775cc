/*
 * Fetches the history version list through the service inherited from BaseModel, numbering each
 * request with the next SequenceCounter value and passing the Observable back with no side step.
 */
package app.mine.model;

import com.telvozo.police.common.http.bean.BaseResponse;

import io.reactivex.Observable;

import common.base.BaseModel;
import app.mine.contract.VersionListContract;
import app.net.SequenceCounter;

public class VersionListModel extends BaseModel implements VersionListContract {
    public VersionListModel() {
    }

    /**
     * Returns a BaseResponse with no type parameter. The sequence number is drawn when this method
     * is called.
     */
    public Observable<BaseResponse> requestVersionList() {
        int sequenceNumber = SequenceCounter.getInstance().nextValue();
        return service.getHistoryVersions(sequenceNumber);
    }

}
