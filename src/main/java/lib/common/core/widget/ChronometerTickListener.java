/*
 * Drives a CountdownTimer from MyChronometer ticks: each tick either takes one off the remaining
 * time and refreshes the text, or stops the timer once the time is used up.
 */
package lib.common.core.widget;

import com.telvozo.core.widget.CountdownTimer;
import com.telvozo.core.widget.MyChronometer;

/**
 * Counts the timer down by one second per tick; at zero it stops the timer and reports the finish.
 */
public class ChronometerTickListener implements MyChronometer.OnTickListener {
    public final CountdownTimer timer;

    public ChronometerTickListener(CountdownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onTick(MyChronometer chronometer) {
        // Starting from 2, the ticks go from 2 to 1 and from 1 to 0, and only the third tick
        // finishes the timer.
        if (CountdownTimer.timeOf(timer) <= 0) {
            timer.stop();
            if (CountdownTimer.finishListenerOf(timer) != null) {
                CountdownTimer.finishListenerOf(timer).onFinish();
            }
        } else {
            CountdownTimer.getAndDecrementTime(timer);
            timer.updateTimeText();
        }
    }
}
