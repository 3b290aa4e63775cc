/*
 * Wraps three server calls used by record detail screens. Each method draws a fresh number from
 * the shared SequenceCounter and passes it, with its own arguments, to the inherited service. The
 * Observable is returned for the caller to schedule and subscribe.
 */
package app.home.model;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.home.bean.GetRecordDetailRequestParam;

import app.home.contract.DetailModel;
import app.net.SequenceCounter;
import common.base.BaseModel;
import io.reactivex.Observable;

import java.util.List;

/**
 * Shared detail requests; the rent detail and deal repositories inherit these calls.
 */
public class DetailRepository extends BaseModel implements DetailModel {

    /**
     * 查询记录明细
     */
    public Observable<BaseResponse> getRecordDetail(long recordId, int recordType) {
        // Each call draws a new sequence value before building its request.
        int sequence = SequenceCounter.getInstance().nextValue();
        // Id and type travel inside the request object, while the sequence is a separate argument
        // to the service call.
        GetRecordDetailRequestParam requestParam = new GetRecordDetailRequestParam();
        requestParam.setRecordId(recordId);
        requestParam.setRecordType(recordType);
        return service.getRecordDetail(sequence, requestParam);
    }

    /**
     * 收藏记录
     */
    public Observable<BaseResponse> collectRecord(long alarmId) {
        int sequence = SequenceCounter.getInstance().nextValue();
        // Only the alarm id is sent with the sequence; no record type accompanies a collect
        // request.
        return service.collectRecord(sequence, alarmId);
    }

    /**
     * 删除收藏
     */
    public Observable<BaseResponse> deleteCollections(List<Long> ids) {
        // The list is passed through as given; callers here send a single id.
        int sequence = SequenceCounter.getInstance().nextValue();
        // The list reaches the service as given; an empty list is not checked here.
        return service.deleteCollections(sequence, ids);
    }
}
