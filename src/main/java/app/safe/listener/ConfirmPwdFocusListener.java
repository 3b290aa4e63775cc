/*
 * Checks the confirm-password field when it loses focus, reading both entries from the activity
 * and showing one toast for the first rule that fails: fewer than eight characters, not equal to
 * the new password, or missing a letter or a digit.
 */
package app.safe.listener;

import android.text.TextUtils;
import android.view.View;

import com.telvozo.police.R;
import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity;

public class ConfirmPwdFocusListener implements View.OnFocusChangeListener {
    public final ModifyPwdActivity activity;

    public ConfirmPwdFocusListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String password=activity.getConfirmPassword();
        // Runs only on focus loss with text present, so an empty or still-focused field raises no
        // toast.
        if (!hasFocus&&!TextUtils.isEmpty(password)){
            if (password.length()<8){
                activity.showToast(R.string.new_password_length_limit);
            }else if(!password.equals(activity.getNewPassword())){
                activity.showToast(R.string.password_mismatch_tis);
            }else {
                //包含数字和字母
                boolean isContainsLetter=password.matches(".*[a-zA-Z].*");
                boolean isContainsNumber=password.matches(".*[0-9].*");
                if (!(isContainsLetter&&isContainsNumber)){
                    activity.showToast(R.string.new_password_format_error);
                }
            }
        }
    }
}
