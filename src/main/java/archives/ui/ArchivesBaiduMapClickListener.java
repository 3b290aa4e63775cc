/*
 * Click handler for one choice in a dialog: it asks ArchivesDetailActivity to navigate to the
 * current archive's address with type 1, then closes the dialog.
 */
package archives.ui;

import android.app.Dialog;
import android.view.View;

import com.telvozo.police.archives.view.view.ArchivesDetailActivity;

public class ArchivesBaiduMapClickListener implements View.OnClickListener {

  public final ArchivesDetailActivity activity;
  public final Dialog dialog;

  public ArchivesBaiduMapClickListener(ArchivesDetailActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * activity.archive must be set before this click. Passes type 1; the sibling listeners pass 2
   * and 3.
   */
  @Override public void onClick(View view) {
    activity.navigateTo(activity.archive.getAddress(), 1);
    // The dialog is closed only after navigateTo returns; if that call throws, it stays open.
    this.dialog.dismiss();
  }
}
