package archives.ui;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.telvozo.police.archives.view.view.ArchivesDetailActivity;
import com.telvozo.police.archives.view.view.ArchivesFragment;

import app.archive.presenter.ArchiveListPresenterImpl;

import java.io.Serializable;

public class ArchivesItemClickListener implements BaseQuickAdapter.OnItemClickListener {

  public final ArchivesFragment fragment;

  public ArchivesItemClickListener(ArchivesFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * fragment.presenter must be an ArchiveListPresenterImpl. Its archive list must line up with the
   * adapter rows, because position indexes that list directly.
   */
  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent(ArchivesFragment.getFragmentContext(fragment),ArchivesDetailActivity.class);
    intent.putExtra("BUNDLE_ARCHIVES",(Serializable) ((ArchiveListPresenterImpl)fragment.presenter).getArchives().get(position));
    fragment.startActivity(intent);
  }
}
