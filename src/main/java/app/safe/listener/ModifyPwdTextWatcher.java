/*
 * Enables the activity's modify button only while all three password fields hold at least eight
 * characters. It ignores the Editable it is given and reads every field from the activity after
 * each edit.
 */
package app.safe.listener;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.telvozo.police.mine.setting.safe.view.view.ModifyPwdActivity;

public class ModifyPwdTextWatcher implements TextWatcher {
    public final ModifyPwdActivity activity;

    public ModifyPwdTextWatcher(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void afterTextChanged(Editable s) {
        String oldPassword=activity.getOldPassword();
        String newPassword=activity.getNewPassword();
        String confirmPassword=activity.getConfirmPassword();
        // Length alone decides here, and the letter and digit rules are checked by the focus
        // listeners, so "aaaaaaaa" in every field still enables the button.
        if (!TextUtils.isEmpty(oldPassword)
                &&!TextUtils.isEmpty(newPassword)
                &&!TextUtils.isEmpty(confirmPassword)
                &&oldPassword.length()>=8
                &&newPassword.length()>=8
                &&confirmPassword.length()>=8){

            activity.mBtnModify.setEnabled(true);
        }else {
            activity.mBtnModify.setEnabled(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
