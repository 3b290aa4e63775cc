/*
 * Opens the archive detail screen for a tapped list row, passing along the selected Archive taken
 * from the fragment's presenter.
 */
package archives.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.telvozo.police.archives.view.view.ArchivesDetailActivity;
import com.telvozo.police.archives.view.view.ArchivesFragment;

public class ArchivesItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final ArchivesFragment fragment;

  public ArchivesItemClickListener(ArchivesFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The presenter's archive list must line up with the adapter rows, because position indexes
   * that list directly.
   */
  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The context comes from a static helper on the fragment rather than from the clicked view.
    Intent intent = new Intent(ArchivesFragment.getFragmentContext(fragment),ArchivesDetailActivity.class);
    // Any screen that reads this extra must use the same BUNDLE_ARCHIVES key; putExtra accepts the
    // Archive only because it is a Parcelable or Serializable type.
    intent.putExtra("BUNDLE_ARCHIVES",fragment.presenter.getArchives().get(position));
    fragment.startActivity(intent);
  }
}
