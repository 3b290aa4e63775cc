/*
 * Holder interface for a text change listener that has a detailed callback and a simple one.
 */
package app.ui.verifycode;

/**
 *<p>
 *      通知接口
 *</>
 */
public interface TextInputCallbacks {

    /**
     * 通知接口
     */
    interface TextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
        void onTextChange(CharSequence s);

    }

}
