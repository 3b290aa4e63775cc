/*
 * Requests one page of conditions of a given type from the service and tags the call with a new
 * sequence number.
 */
package app.home.model;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.Condition;
import com.telvozo.police.home.bean.GetConditionListRequestParam;

import app.home.contract.ConditionModel;
import app.net.SequenceCounter;
import common.base.BaseModel;
import io.reactivex.Observable;

import java.util.List;

public class ConditionRepository extends BaseModel implements ConditionModel {

    /**
     * 获取所有条件列表信息
     */
    public Observable<BaseResponse<List<Condition>>> getConditions(int start,int type) {

        int sequence = SequenceCounter.getInstance().nextValue();

        GetConditionListRequestParam requestParam = new GetConditionListRequestParam();
        // Page size is fixed at 100, and the caller chooses the start position and the condition
        // type.
        requestParam.setCount(100);
        requestParam.setStart(start);
        requestParam.setType(type);

        return service.getConditionList(sequence, requestParam);
    }

}
