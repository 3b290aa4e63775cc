/*
 * Builds the network calls for the alarm-deal screen. One call fetches the deal-result dropdown
 * options and the other submits a deal for one record. Both go through the service inherited from
 * DetailRepository.
 */
package app.home.model;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.home.bean.Combobox;
import com.telvozo.police.home.bean.DealAlarmRequestParam;

import app.home.contract.AlarmDealModel;
import app.net.SequenceCounter;
import io.reactivex.Observable;

import java.util.List;

/**
 * AlarmDealRepository
 */
public class AlarmDealRepository extends DetailRepository implements AlarmDealModel {

    /**
     * 获取下拉框
     */
    public Observable<BaseResponse<List<Combobox>>> getComboboxes() {
        // Each request takes a fresh sequence number from the shared counter before it is sent.
        int sequence = SequenceCounter.getInstance().nextValue();
        return service.getComboboxes(sequence);
    }

    /**
     * 处置告警
     */
    public Observable<BaseResponse> dealAlarm(long recordId, int recordType, String dealRemark, int dealResult) {

        int sequence = SequenceCounter.getInstance().nextValue();

        DealAlarmRequestParam requestParam = new DealAlarmRequestParam();
        requestParam.setRecordId(recordId);
        requestParam.setDealRemark(dealRemark);
        requestParam.setDealResult(dealResult);
        // The record type travels to the server as the report rule type.
        requestParam.setReportRuleType(recordType);

        return service.dealAlarm(sequence, requestParam);
    }
}
