package app.net;

import com.telvozo.police.common.http.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class ResultCodeMapper implements Function<BaseResponse, ObservableSource<?>> {

    public final SafeRepository repository;

    /**
     * Instantiates a new Result code mapper.
     *
     * @param repository the repository
     */
    public ResultCodeMapper(SafeRepository repository) {
        this.repository = repository;
    }


    /**
     * Check if the request failed because the auth token has expired.
     *
     * @param response the response
     * @return an error to trigger the token refresh, or the response itself
     */
    @Override
    public ObservableSource<?> apply(BaseResponse response) throws Exception {

        // Only 10001 is turned into an error; every other result, including failure codes, reaches
        // subscribers as an ordinary response. Making it an error is what lets retryWhen further
        // down see it.
        int result = response.getResult();
        //做出反应, 根据result作为判断
        if (result == 10001) {
            //如果出现令牌无或者失效的提示, 就走令牌刷新的步骤
            return Observable.error(new RefreshException());
        }

        return Observable.just(response);
    }
}
