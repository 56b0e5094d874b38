/*
 * Checks local pushes under Robolectric: startLocalPush on the game's JNI callback schedules a
 * repeating alarm, firing it through the shadow alarm manager yields notification 7 that opens
 * GameWindow, and stopLocalPush removes the alarm. start() builds a fresh GameWindow before each
 * test and keeps the shadows of its alarm and notification services for the assertions.
 */
package com.velvoza.lance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velvoza.jni.JniInterfaceCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {

    /**
     * The interval type that the first test ties to a one-day repeat.
     */
    private static final int PUSH_INTERVAL_TYPE_DAY = 4;

    private final JniInterfaceCallback game = GameWindow.mJniInterfaceCallback;
    private GameWindow window;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void start() {
        // setup() takes the activity through create, start, resume and visible before any test
        // calls the game.
        window = Robolectric.buildActivity(GameWindow.class).setup().get();
        alarms = shadowOf((AlarmManager) window.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) window.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Fires the earliest scheduled alarm and returns notification 7. Idling the main looper lets
     * the delivered broadcast run before the notification is read.
     */
    private Notification fire() {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        return notifications.getNotification(7);
    }

    @Test
    public void pushFiresIntoANotificationAndANewPushForTheIdReplacesItsMessage() {
        long now = System.currentTimeMillis();
        game.startLocalPush(60, "Your energy is full", 7, PUSH_INTERVAL_TYPE_DAY);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(24 * 60 * 60 * 1000L, alarm.interval);
        // 60 s is 60000 ms, and the extra 2000 ms allows for time passing after now is read.
        assertTrue(alarm.triggerAtTime - now >= 60000 && alarm.triggerAtTime - now < 62000);

        Notification notification = fire();
        assertEquals("Lance", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your energy is full", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(GameWindow.class.getName(), opens.getComponent().getClassName());

        // Same id, new text: the next alarm to fire must carry the new message.
        game.startLocalPush(60, "A gift is waiting", 7, PUSH_INTERVAL_TYPE_DAY);
        assertEquals("A gift is waiting", fire().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void alertThirtyDaysAheadIsSetThirtyDaysAhead() {
        long now = System.currentTimeMillis();
        // 30 days is 2,592,000,000 ms, above the int limit of 2,147,483,647, so the delay must be
        // worked out in long.
        game.startLocalPush(30 * 24 * 60 * 60, "Come back", 7, PUSH_INTERVAL_TYPE_DAY);
        long delay = alarms.peekNextScheduledAlarm().triggerAtTime - now;
        assertTrue(delay >= 30 * 24 * 60 * 60 * 1000L && delay < 30 * 24 * 60 * 60 * 1000L + 2000);
    }

    @Test
    public void stopLocalPushCancelsTheAlarm() {
        game.startLocalPush(60, "Your energy is full", 7, PUSH_INTERVAL_TYPE_DAY);
        game.stopLocalPush(7);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void receiverIgnoresAnIdOfZeroOrLessAndAMissingMessage() {
        // Drives the receiver directly: an ID of 0, no ID, and no MESSAGE must each post nothing.
        AlarmReceiver receiver = new AlarmReceiver();
        receiver.onReceive(window, new Intent().putExtra("ID", 0).putExtra("MESSAGE", "Come back"));
        receiver.onReceive(window, new Intent().putExtra("MESSAGE", "Come back"));
        receiver.onReceive(window, new Intent().putExtra("ID", 7));
        assertEquals(0, notifications.size());
    }
}
