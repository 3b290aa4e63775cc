/*
 * When the new-password field loses focus with text in it, shows a length toast below eight
 * characters, otherwise a format toast unless the text holds both a Latin letter and an ASCII
 * digit.
 */
package app.safe.listener;

import android.text.TextUtils;
import android.view.View;

import com.telvozo.police.R;
import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity;

public class NewPwdFocusListener implements View.OnFocusChangeListener {
    public final ModifyPwdActivity activity;

    public NewPwdFocusListener(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String password=activity.getNewPassword();
        if (!hasFocus&&!TextUtils.isEmpty(password)){
            if (password.length()<8){
                activity.showToast(R.string.new_password_length_limit);
            }else {
                //包含数字和字母
                boolean isContainsLetter=password.matches(".*[a-zA-Z].*");
                boolean isContainsNumber=password.matches(".*[0-9].*");
                // "abcdefgh" passes the length check but fails here, while "abcd1234" shows
                // nothing.
                if (!(isContainsLetter&&isContainsNumber)){
                    activity.showToast(R.string.new_password_format_error);
                }
            }
        }
    }
}
