/*
 * Requests the archive list through the inherited service and tags each request with the next
 * value from the sequence counter.
 */
package app.archive.model;

import com.telvozo.police.common.http.bean.BaseResponse;
import com.telvozo.police.db.bean.Archive;

import app.archive.contract.ArchiveDataSource;
import app.net.SequenceCounter;

import common.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class ArchiveRemoteModel extends BaseModel implements ArchiveDataSource {

  public Observable<BaseResponse<List<Archive>>> fetchArchives() {
    // The number is drawn when fetchArchives is called, not when the returned Observable is
    // subscribed.
    int seq = SequenceCounter.getInstance().nextValue();
    return service.getArchives(seq);
  }

}
