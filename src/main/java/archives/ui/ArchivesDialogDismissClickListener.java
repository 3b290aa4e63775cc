/*
 * Click handler that dismisses the dialog it was built with, whatever view was clicked.
 */
package archives.ui;

import android.app.Dialog;
import android.view.View;

import com.telvozo.police.archives.view.view.ArchivesDetailActivity;

public class ArchivesDialogDismissClickListener implements View.OnClickListener {

  public final ArchivesDetailActivity activity;
  public final Dialog dialog;

  public ArchivesDialogDismissClickListener(ArchivesDetailActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onClick(View view) {
    // Only the dialog closes; the held activity stays open and is not told of the click.
    this.dialog.dismiss();
  }
}
