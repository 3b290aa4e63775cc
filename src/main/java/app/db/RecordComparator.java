/*
 * Orders records newest first by reqTime, returning -1 when the first is later; for example, 200
 * against 100 gives -1, so 200 sorts ahead.
 */
package app.db;

import com.telvozo.police.db.bean.Record;

import java.util.Comparator;

public class RecordComparator implements Comparator<Record> {

    // 按请求时间降序
    @Override
    public int compare(Record first, Record second) {
        if (first.getReqTime() > second.getReqTime()) {
            return -1;
        } else if (first.getReqTime() < second.getReqTime()) {
            return 1;
        } else {
            return 0;
        }
    }
}
