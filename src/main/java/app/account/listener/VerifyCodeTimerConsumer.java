/*
 * Handles each Long emitted by an RxJava stream, ignoring its value, by focusing the verification
 * code field and showing the keyboard for it.
 */
package app.account.listener;

import com.telvozo.police.account.view.activity.AuthTerminalActivity;

import io.reactivex.functions.Consumer;

public class VerifyCodeTimerConsumer implements Consumer<Long> {
    public final AuthTerminalActivity activity;

    public VerifyCodeTimerConsumer(AuthTerminalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        activity.mEtVerifyCode.focusAndShowKeyboard();
    }
}
