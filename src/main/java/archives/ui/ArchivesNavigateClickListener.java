/*
 * Butter Knife click listener that forwards a click to ArchivesDetailActivity.onViewClicked; it is
 * built with both the activity and the activity's view binding.
 */
package archives.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.telvozo.police.archives.view.view.ArchivesDetailActivity;
import com.telvozo.police.archives.view.view.ArchivesDetailActivity_ViewBinding;

public class ArchivesNavigateClickListener extends DebouncingOnClickListener {

  public final ArchivesDetailActivity_ViewBinding binding;
  public final ArchivesDetailActivity activity;

  public ArchivesNavigateClickListener(ArchivesDetailActivity_ViewBinding binding,
      ArchivesDetailActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous one is
   * handled, so a double tap calls onViewClicked once.
   */
  @Override public void doClick(View view) {
    // The clicked view is not used: every click goes to the same handler with no arguments.
    activity.onViewClicked();
  }
}
