/*
 * Checks that tapping a home list row starts the detail screen for its kind of record and passes
 * the Record along. carried() takes the extras through a Parcel, as a real start between
 * activities would, so the checks also show that Record survives being written and read back.
 */
package com.telvozo.police.home.view.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.telvozo.police.db.bean.Record;
import com.telvozo.police.support.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.telvozo.police.support.HomeSupport.openHome;
import static com.telvozo.police.support.HomeSupport.row;
import static com.telvozo.police.support.SessionSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tapping a record on the home list opens its detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeOpenRecordTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** The record the intent carries, after a trip through a Parcel as between activities. */
    private static Record carried(Intent intent) {
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(intent.getExtras());
        // Rewinds to the start so the read begins where the write did.
        parcel.setDataPosition(0);
        // Record's class loader is given so the Bundle can rebuild the Record.
        Bundle extras = parcel.readBundle(Record.class.getClassLoader());
        // Returns the parcel to the pool; extras has already been read out of it.
        parcel.recycle();
        return (Record) extras.getSerializable("BUNDLE_ARCHIVES");
    }

    @Test
    public void alarmOpensTheAlarmDetailAndOtherRecordsTheRentDetailWithTheRecord() {
        logIn(stub, "13800000001");
        HomeFragment home = openHome(stub, 20);

        // Row 0 is the newest record, alarm 1045 with recordType 0.
        row(home.mRcyRecord, 0).performClick();
        Intent alarm = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(AlarmRecordDetailActivity.class.getName(), alarm.getComponent().getClassName());
        Record record = carried(alarm);
        assertEquals(1045L, (long) record.getReId());
        assertEquals(50045L, (long) record.getRecordId());
        assertEquals(0, record.getRecordType());

        // Row 1 is a record of type 2, which opens the rental detail instead.
        row(home.mRcyRecord, 1).performClick();
        Intent rent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(RentRecordDetailActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals(50044L, (long) carried(rent).getRecordId());
        assertEquals(2, carried(rent).getRecordType());
    }
}
