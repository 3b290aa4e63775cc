/*
 * Pull-to-refresh handler that asks the fragment's presenter to reload the archive list each time
 * the user swipes.
 */
package archives.ui;

import android.support.v4.widget.SwipeRefreshLayout;

import com.telvozo.police.archives.view.view.ArchivesFragment;

public class ArchivesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

  public final ArchivesFragment fragment;

  public ArchivesRefreshListener(ArchivesFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onRefresh() {
    fragment.presenter.loadArchives();
  }
}
