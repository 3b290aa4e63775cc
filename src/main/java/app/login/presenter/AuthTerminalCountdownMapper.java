/*
 * Turns each tick index of an RxJava interval into the seconds left for
 * AuthTerminalPresenterImpl's countdown.
 */
package app.login.presenter;

import io.reactivex.functions.Function;

/**
 * 类描述：获取倒数计时的秒数
 */
public class AuthTerminalCountdownMapper implements Function<Long, Integer> {
    public final AuthTerminalPresenterImpl presenter;
    public final int totalSeconds;

    public AuthTerminalCountdownMapper(AuthTerminalPresenterImpl presenter, int totalSeconds) {
        this.presenter = presenter;
        this.totalSeconds = totalSeconds;
    }

    /**
     * interval index n maps to totalSeconds - n. With 120, index 0 gives 120 and index 120 gives
     * 0.
     */
    @Override
    public Integer apply(Long aLong) throws Exception {
        // Under take(121) the index stays within 0 to 120, so intValue keeps its full value.
        return totalSeconds - aLong.intValue();
    }
}
