package archives.ui;

import android.content.Intent;
import android.view.View;

import com.telvozo.police.archives.view.view.ArchivesDetailActivity;
import com.telvozo.police.archives.view.view.ArchivesFragment;

import app.archive.presenter.ArchiveListPresenterImpl;

import java.io.Serializable;

public class ArchivesItemClickListener implements d.c.a.a.a.f_2.b_2 {

  public final ArchivesFragment fragment;

  public ArchivesItemClickListener(ArchivesFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * fragment.presenter must be an ArchiveListPresenterImpl. Its archive list must line up with the
   * adapter rows, because position indexes that list directly.
   */
  @Override public void a(d.c.a.a.a.f_2 adapter, View view, int position) {
    Intent intent = new Intent(ArchivesFragment.contextOf(fragment),ArchivesDetailActivity.class);
    intent.putExtra("BUNDLE_ARCHIVES",(Serializable) ((ArchiveListPresenterImpl)fragment.presenter).getArchives().get(position));
    fragment.startActivity(intent);
  }
}
