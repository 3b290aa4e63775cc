/*
 * Orders records by reId with the highest first.
 */
package app.home.presenter;

import com.telvozo.police.db.bean.Record;

import java.util.Comparator;

public class RecordComparator implements Comparator<Record> {

    public final RecordPresenterImpl presenter;

    public RecordComparator(RecordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(Record record1, Record record2) {
        // The arguments are swapped for descending order, so reIds 9 and 5 put 9 first;
        // Long.compare avoids the overflow that subtraction could cause.
        return Long.compare(record2.getReId(), record1.getReId());
    }
}
