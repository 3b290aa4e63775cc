/*
 * Click handler for one choice in a dialog: it asks ArchivesDetailActivity to navigate to the
 * current archive's address with type 3, then closes the dialog.
 */
package archives.ui;

import android.app.Dialog;
import android.view.View;

import com.telvozo.police.archives.view.view.ArchivesDetailActivity;

public class ArchivesAmapClickListener implements View.OnClickListener {

  public final ArchivesDetailActivity activity;
  public final Dialog dialog;

  public ArchivesAmapClickListener(ArchivesDetailActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * activity.archive must be set before this click. Passes type 3; the sibling listeners pass 1
   * and 2.
   */
  @Override public void onClick(View view) {
    activity.navigateTo(activity.archive.getAddress(), 3);
    // The dialog is closed only after navigateTo returns; if that call throws, it stays open.
    this.dialog.dismiss();
  }
}
