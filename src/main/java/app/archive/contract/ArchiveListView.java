package app.archive.contract;

import core.mvp.MessageView;

public interface ArchiveListView extends MessageView {

  /**
   * Called after the presenter's archive list changes in place; setHasData receives whether it is
   * non-empty.
   */
  void refreshList();
  void setHasData(boolean hasData);
}
