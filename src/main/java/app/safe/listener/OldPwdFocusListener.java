/*
 * Applies the same length and letter-plus-digit checks to the old-password field on focus loss,
 * with the same toast messages as the new-password check.
 */
package app.safe.listener;

import android.text.TextUtils;
import android.view.View;

import com.telvozo.police.R;
import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity;

public class OldPwdFocusListener implements View.OnFocusChangeListener {
    public final ModifyPwdActivity activity;

    public OldPwdFocusListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String password=activity.getOldPassword();
        // Skips the check while the field still has focus or is empty.
        if (!hasFocus&&!TextUtils.isEmpty(password)){
            if (password.length()<8){
                activity.showToast(R.string.new_password_length_limit);
            }else {
                //包含数字和字母
                boolean isContainsLetter=password.matches(".*[a-zA-Z].*");
                boolean isContainsNumber=password.matches(".*[0-9].*");

                // Both flags must hold, so "12345678" has no letter and gets the format toast.
                if (!(isContainsLetter&&isContainsNumber)){
                    activity.showToast(R.string.new_password_format_error);
                }
            }
        }
    }
}
