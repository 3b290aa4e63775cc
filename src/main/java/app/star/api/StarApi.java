/*
 * Builds star-list requests. Both loaders ask for 100 items from reId and differ only in type: 1
 * for the latest page, 2 for an older page. Each returns the service Observable without
 * subscribing to it.
 */
package app.star.api;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.mine.star.bean.GetStarListRequestParam;

import common.base.BaseModel;
import app.safe.contract.StarContract;

import io.reactivex.Observable;

/**
 * 收藏API
 */
public class StarApi extends BaseModel implements StarContract {

    /**
     * 从reId开始加载一页收藏（type 2）
     */
    public Observable<BaseResponse> loadOlderStars(int seq, long reId){
        return requestStarList(seq, reId, 100, 2);
    }

    /**
     * 加载最新的收藏（type 1）
     */
    public Observable<BaseResponse> loadLatestStars(int seq, long reId){
        return requestStarList(seq, reId, 100, 1);
    }

    /**
     * seq travels beside the param so the subscriber can match the reply to its request, as
     * StarPresenter does with headSeq and tailSeq.
     */
    public final Observable<BaseResponse> requestStarList(int seq, long reId, int count, int type){
        GetStarListRequestParam param = new GetStarListRequestParam();
        param.setCount(count);
        param.setStart(reId);
        param.setType(type);
        return service.getStarList(seq, param);
    }

}
