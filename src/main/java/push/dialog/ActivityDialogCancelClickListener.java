/*
 * Cancel-button listener for ActivityDialog. It keeps the binding and the dialog in final fields,
 * set once by the constructor, and forwards each click that the debouncing lets through to the
 * dialog.
 */
package push.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.common.dialog.view.ActivityDialog;
import com.telvozo.police.common.dialog.view.ActivityDialog_ViewBinding;

public class ActivityDialogCancelClickListener extends DebouncingOnClickListener {
  public final ActivityDialog_ViewBinding binding;
  public final ActivityDialog dialog;

  public ActivityDialogCancelClickListener(ActivityDialog_ViewBinding binding,
      ActivityDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  /**
   * Passes the clicked view so the shared onViewClicked can tell this button from the confirm
   * one. Debounced against double taps.
   */
  @Override public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
