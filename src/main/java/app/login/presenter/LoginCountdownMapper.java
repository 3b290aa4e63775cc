/*
 * Turns interval ticks into seconds remaining: tick n becomes totalSeconds minus n, so with 120
 * tick 0 gives 120 and tick 120 gives 0.
 */
package app.login.presenter;

import io.reactivex.functions.Function;

/**
 *<p>
 *      获取倒数计时的秒数
 *</>
 */
public class LoginCountdownMapper implements Function<Long, Integer> {
    public final LoginPresenterImpl presenter;
    public final int totalSeconds;

    public LoginCountdownMapper(LoginPresenterImpl presenter, int totalSeconds) {
        this.presenter = presenter;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public Integer apply(Long aLong) throws Exception {
        return totalSeconds - aLong.intValue();
    }
}
