/*
 * Handles a Long emission from an RxJava stream, ignoring its value, by opening the main screen
 * when the user session is logged in, otherwise the login screen.
 */
package app.main.listener;

import android.content.Intent;

import app.login.repository.UserSession;
import com.telvozo.police.account.view.activity.LoginActivity;
import com.telvozo.police.main.view.MainActivity;
import com.telvozo.police.main.view.SplashActivity;

public class SplashJumpConsumer implements io.reactivex.functions.Consumer<Long> {
    public final SplashActivity activity;

    public SplashJumpConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        Intent intent;
        if (UserSession.getInstance().isLoggedIn()) {
            intent = new Intent(activity, MainActivity.class);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
        // Finishing the splash activity after starting the next screen keeps Back from returning
        // to the splash.
        activity.finish();
    }
}
