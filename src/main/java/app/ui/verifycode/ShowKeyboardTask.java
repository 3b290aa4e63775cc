/*
 * Runnable that asks the input method manager obtained from the verify code view to show the soft
 * keyboard for the given field, with no flags.
 */
package app.ui.verifycode;

import android.widget.EditText;

import com.telvozo.core.widget.verificationcodeedittext.VerifyCodeView;

public class ShowKeyboardTask implements Runnable {

    public final VerifyCodeView verifyCodeView;
    public final EditText inputField;

    public ShowKeyboardTask(VerifyCodeView verifyCodeView, EditText inputField) {
        this.verifyCodeView = verifyCodeView;
        this.inputField = inputField;
    }

    @Override
    public void run() {
        VerifyCodeView.getInputMethodManager(verifyCodeView).showSoftInput(inputField, 0);
    }
}
