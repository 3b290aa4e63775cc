/*
 * Builds record-list requests. The all-records and pending-records queries share one builder and
 * differ only in the type code sent. The neighbourhood list with its unread counts is a separate
 * call.
 */
package app.home.model;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.home.bean.GetRecordListRequestParma;

import app.home.contract.RecordModel;
import app.net.SequenceCounter;
import common.base.BaseModel;
import io.reactivex.Observable;

/**
 * 记录列表 Model
 */
public class RecordListRepository extends BaseModel implements RecordModel {


    /**
     * 获取所有记录信息
     */
    public Observable<BaseResponse> getRecords(int sequence, long neighNo, long start, String conditions) {
        // Type code 2 is sent for the all-records query; getPendingRecords sends 1 through the
        // same builder.
        return fetchRecords(sequence, neighNo, 2, start, conditions);
    }


    /**
     * 获取所有待处理记录信息
     */
    public Observable<BaseResponse> getPendingRecords(int sequence, long neighNo, long start, String conditions) {
        return fetchRecords(sequence, neighNo, 1, start, conditions);
    }

    /**
     * The caller supplies the sequence number here, unlike getNeighList, which draws its own from
     * the counter.
     */
    public final Observable<BaseResponse> fetchRecords(int sequence, long neighNo, int type, long start, String conditions) {

        GetRecordListRequestParma requestParma = new GetRecordListRequestParma();
        requestParma.setConditions(conditions);
        // At most 100 records are asked for, beginning at the given start.
        requestParma.setCount(100);
        // A neighNo of -1 means no neighbourhood filter, so the field is left unset in the
        // request.
        if (neighNo != -1) {
            requestParma.setNeighNo(neighNo);
        }
        requestParma.setType(type);
        requestParma.setStart(start);

        return service.getRecordList(sequence, requestParma);
    }

    /**
     * 获取小区列表及其未读数
     */
    public Observable<BaseResponse> getNeighList() {

        int sequence = SequenceCounter.getInstance().nextValue();

        return service.getNeighList(sequence);
    }
}
