/*
 * Retrofit service interface for record, collection and alarm calls. Each method POSTs a
 * BaseRequest as a JSON body to a path under /app/safe/record/ and returns an RxJava 2 Observable
 * of BaseResponse. Retrofit sends the request only when that Observable is subscribed. Methods
 * typed with a raw BaseResponse leave the payload type to the caller, while the others declare a
 * list type so the converter can build it.
 */
package app.net;

import com.telvozo.police.common.http.bean.BaseRequest;
import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.Archive;
import com.telvozo.police.db.bean.Condition;
import com.telvozo.police.home.bean.Combobox;
import com.telvozo.police.home.bean.DealAlarmRequestParam;
import com.telvozo.police.home.bean.GetConditionListRequestParam;
import com.telvozo.police.home.bean.GetRecordDetailRequestParam;
import com.telvozo.police.home.bean.GetRecordListRequestParma;
import com.telvozo.police.mine.star.bean.GetStarListRequestParam;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * /app/safe/record/ 摄影告警 摄像报警
 */
public interface RecordApi {

    /**
     * Every method repeats this header. With the Gson converter that RetrofitClient installs, the
     * body argument is serialized to JSON. This call takes a raw BaseRequest with no declared
     * parameter type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/record/getNeighList")
    io.reactivex.Observable<BaseResponse> getNeighList(@Body BaseRequest baseRequest);//查询小区和监控信息

    /**
     * The typed BaseRequest fixes which parameter object goes into the body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/record/getRecordList")
    io.reactivex.Observable<BaseResponse> getRecordList(@Body BaseRequest<GetRecordListRequestParma> baseRequest);//查询录像列表

    /**
     * The body carries a list of Long ids, so several collections can be removed in one call.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/record/delCollections")
    io.reactivex.Observable<BaseResponse> delCollections(@Body BaseRequest<List<Long>> baseRequest);//删除收藏

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/record/getCollectionList")
    io.reactivex.Observable<BaseResponse> getCollectionList(@Body BaseRequest<GetStarListRequestParam> baseRequest);//查询收藏列表

    /**
     * The request is raw here, but the response is typed as a list of Combobox.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/record/getDetailType")
    io.reactivex.Observable<BaseResponse<List<Combobox>>> getDetailType(@Body BaseRequest baseRequest);//获取事件类型

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/record/getConditionList")
    io.reactivex.Observable<BaseResponse<List<Condition>>> getConditionList(@Body BaseRequest<GetConditionListRequestParam> baseRequest);//获取上报方式

    /**
     * Takes a raw BaseRequest, and the response is read as a list of Archive.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/record/getNeighArchivesList")
    io.reactivex.Observable<BaseResponse<List<Archive>>> getNeighArchivesList(@Body BaseRequest baseRequest);//获取档案列表

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/record/dealAlarm")
    io.reactivex.Observable<BaseResponse> dealAlarm(@Body BaseRequest<DealAlarmRequestParam> baseRequest);//设置告警状态

    /**
     * The body carries a single Long.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/record/collectRecord")
    io.reactivex.Observable<BaseResponse> collectRecord(@Body BaseRequest<Long> baseRequest);//设置收藏

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/app/safe/record/getRecordDetail")
    io.reactivex.Observable<BaseResponse> getRecordDetail(@Body BaseRequest<GetRecordDetailRequestParam> baseRequest);//获取报警详情
}
