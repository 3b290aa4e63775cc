/*
 * Timer task that flips the code input's cursor between hidden and shown on each run, then
 * requests a redraw with postInvalidate, which works from the timer thread.
 */
package app.ui.verifycode;

import com.telvozo.core.widget.verificationcodeedittext.VerificationCodeEditText;

import java.util.TimerTask;

/**
 *<p>
 *      光标颜色改变任务
 *</>
 */
public class CursorBlinkTask extends TimerTask {
    public final VerificationCodeEditText editText;

    public CursorBlinkTask(VerificationCodeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        VerificationCodeEditText.setCursorHidden(editText, !VerificationCodeEditText.isCursorHidden(editText));
        editText.postInvalidate();
    }
}
