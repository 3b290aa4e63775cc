/*
 * Model for login terminal management: it fetches the terminal list and deletes one terminal by
 * id, each through the inherited service with a new sequence value from the shared counter.
 */
package app.mine.safe.model;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.mine.setting.safe.bean.Terminal;

import app.mine.safe.contract.TerminalListModel;
import app.net.SequenceCounter;

import common.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * 终端列表接口
 */
public class TerminalListRepository extends BaseModel implements TerminalListModel {

    /**
     * 获取登录终端列表
     *
     * @return BaseResponse
     */
    public Observable<BaseResponse<List<Terminal>>> requestTerminals() {
        int seq = SequenceCounter.getInstance().nextValue();
        return service.getTerminals(seq);
    }

    /**
     * 删除指定终端
     *
     * @param id 终端id
     * @return BaseResponse
     */
    public Observable<BaseResponse> requestDeleteTerminal(String id) {
        int seq = SequenceCounter.getInstance().nextValue();
        // The id is passed unchanged to cancelTerminal along with the sequence value.
        return service.cancelTerminal(seq, id);
    }
}
