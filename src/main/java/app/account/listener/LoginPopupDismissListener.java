/*
 * When the account popup closes, sets the arrow image to a fixed drawable resource. It also makes
 * the popup close on outside touches and gives it a transparent background drawable.
 */
package app.account.listener;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

import com.telvozo.police.account.view.activity.LoginActivity;

public class LoginPopupDismissListener implements PopupWindow.OnDismissListener {
    public final LoginActivity activity;

    public LoginPopupDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.mImgAccountListArrow.setImageResource(2131165381);
        LoginActivity.getAccountPopup(activity).setOutsideTouchable(true);
        LoginActivity.getAccountPopup(activity).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
