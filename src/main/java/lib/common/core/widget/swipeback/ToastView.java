/*
 * Single-method contract for screens that show a text toast; MessageView declares the same
 * showToast(String) method.
 */
package lib.common.core.widget.swipeback;

/**
 * A screen that can show a text toast.
 */
public interface ToastView {

    void showToast(String msg);
}
