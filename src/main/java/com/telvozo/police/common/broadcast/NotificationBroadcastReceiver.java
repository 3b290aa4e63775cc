/*
 * Handles notification broadcasts by their action. For a click whose NOTIFICATION_TYPE is 1, it
 * reads the record type and id from the intent, posts a NewRecordClickEvent on the default
 * EventBus, then opens the matching record detail screen. Other click types are ignored.
 */
package com.telvozo.police.common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telvozo.police.home.view.view.AlarmRecordDetailActivity;
import com.telvozo.police.home.view.view.RentRecordDetailActivity;

import core.bus.EventBus;
import app.util.LogUtils;
import app.state.NewRecordClickEvent;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "NotificationBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A missing extra yields -1, which matches no case, so the click is ignored.
        int notificationType = intent.getIntExtra("NOTIFICATION_TYPE",
                -1);
        if (action.equals("notification_clicked")) {
            LogUtils.error(TAG,"Handle notification click");
            switch (notificationType) {
                case 1:
                    handleReceiveNewRecordClick(context, intent);
                    break;
                default:
                    break;
            }
        } else if (action.equals("notification_cancelled")) {

        }

    }

    public void handleReceiveNewRecordClick(Context context, Intent intent) {
        LogUtils.error(TAG, "Handle receive new record click");
        // Both extras arrive as decimal strings, and a missing or non-numeric value makes valueOf
        // throw.
        final int recordType = Integer.valueOf(intent.getStringExtra("BUNDLE_RECORD_TYPE"));
        long recordId = Long.valueOf(intent.getStringExtra("BUNDLE_RECORD_ID"));
        LogUtils.error(TAG, "handleReceiveNewRecordClick()->recordType = " + recordType);
        LogUtils.error(TAG, "handleReceiveNewRecordClick()->recordId = " + recordId);
        Intent recordDetailIntent;

        // An open detail screen switches to the tapped record.
        NewRecordClickEvent clickEvent = new NewRecordClickEvent();
        clickEvent.setRecordId(recordId);
        clickEvent.setRecordType(recordType);
        EventBus.getDefault().post(clickEvent);

        // Type 0 opens AlarmRecordDetailActivity, and any other value, for example 1 or 2, opens
        // RentRecordDetailActivity.
        if (recordType == 0) {
            recordDetailIntent = new Intent(context, AlarmRecordDetailActivity.class);
        } else {
            recordDetailIntent = new Intent(context, RentRecordDetailActivity.class);
        }

        // The detail screen receives the id as a long and the type as an int, not as the strings
        // this receiver read.
        recordDetailIntent.putExtra("BUNDLE_RECORD_ID", recordId);
        recordDetailIntent.putExtra("BUNDLE_RECORD_TYPE", recordType);
        // A receiver's context is not an activity, so Android requires NEW_TASK to start an
        // activity from it.
        recordDetailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(recordDetailIntent);
    }
}
