/*
 * Turns a scheduled broadcast into an action: ID 9000 launches GameWindow at once, while any other
 * positive ID that comes with a MESSAGE posts a notification under that ID which opens GameWindow
 * when tapped. Broadcasts with a null context or intent, with no message, or with an ID of zero or
 * below are only logged.
 */
package com.velvoza.lance;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvoza.lance.baidu.R;
import com.velvoza.log.LogOut;
import com.velvoza.utility.Notify;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String TAG = AlarmReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        LogOut.debug(TAG, "onReceive() start");

        if (context != null && intent != null) {
            final String message = intent.getStringExtra("MESSAGE");
            // Defaults to -1, so a broadcast without an ID fails the id > 0 test below.
            final int id = intent.getIntExtra("ID", -1);
            if (id == 9000) {
                // id 9000 launches the game window directly instead of showing a notification
                Intent localIntent = new Intent(context, GameWindow.class);
                // NEW_TASK is needed because the activity is started from a receiver context
                // rather than from an activity.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(localIntent);
            } else if (message != null && id > 0) {
                Intent intentClick = new Intent(context, GameWindow.class);
                intentClick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Notify.notify(context, id, R.drawable.notify, R.drawable.notify,
                        context.getString(R.string.app_name), context.getString(R.string.app_name), message, intentClick);
            }
        }
        LogOut.debug(TAG, "onReceive() end");
    }
}
