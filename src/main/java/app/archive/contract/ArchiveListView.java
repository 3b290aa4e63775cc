/*
 * View driven by the archive list presenter: it redraws the list and is told whether any archives
 * exist.
 */
package app.archive.contract;

import lib.common.core.base.MessageView;

public interface ArchiveListView extends MessageView {

  void refreshList();
  void setHasData(boolean hasData);
}
