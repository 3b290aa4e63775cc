package lib.common.core.widget.swipeback;

/**
 * A screen that can show a text toast.
 */
public interface DialogView {

    void showToast(String msg);
}
