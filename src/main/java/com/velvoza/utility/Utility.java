/*
 * Static device and platform helpers that share no state apart from the log tag. The id getters
 * and startBrowser catch every exception and fall back to "" or false, while restart, share and
 * the time-zone methods let failures propagate. getIPByDomainAsync follows the same thread pattern
 * as HttpAsync: a new thread does the blocking work, and a Handler on the main Looper delivers
 * exactly one callback.
 */
package com.velvoza.utility;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.velvoza.log.LogOut;

import java.net.InetAddress;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Device ids, time zone, browser, share, DNS lookup and restart helpers.
 */
public class Utility {

    private final static String TAG = Utility.class.getSimpleName();

    /**
     * One of these fires per lookup, on the main thread; getIPByDomainAsync only ever passes -1 to
     * onError.
     */
    public interface GetIPByDomainAsyncCallback {
        void onGet(String ip);
        void onError(int err);
    }

    /**
     * Opens url in whatever app views it. False when there is no context or it can't be opened.
     */
    public static boolean startBrowser(Context context, String url) {
        boolean result = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a context that is not an Activity, such as the application, start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each id getter answers "" when the id can't be read.
     */
    public static String getDeviceId(Context context) {
        String id = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service (a null manager) or a refused permission throws, and the
            // catch turns that into "".
            id = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id != null ? id : "";
    }

    public static String getMacAddr(Context context) {
        String mac = "";
        try {
            // Takes the Wi-Fi service from the application context; a null manager or null
            // connection info throws, and the catch turns that into "".
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            mac = wm.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac != null ? mac : "";
    }

    public static String getAndroidID(Context context) {
        String id = "";
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id != null ? id : "";
    }

    /**
     * Sends a broadcast with the extra ID = id to receiver about a second from now, then ends the
     * activity and the process; the receiver starts the game again.
     */
    public static void restart(Activity activity, Class<?> receiver, int id) {
        LogOut.debug(TAG, "restart() start");
        Intent intent = new Intent(activity, receiver);
        intent.putExtra("ID", id);
        // Request code id with FLAG_UPDATE_CURRENT makes a second restart with the same id reuse
        // the same pending broadcast, so setting the alarm replaces the earlier one rather than
        // adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // RTC counts in wall-clock time and does not wake a sleeping device, so the broadcast can
        // be delayed until the device is awake.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
        // The alarm is set before the kill because the system keeps it after this process is gone.
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    /**
     * The current offset from GMT, as "GMT+08:00".
     */
    public static String getTimeZone() {
        // getOffset at the current instant includes daylight saving, and dividing ms by 60000
        // gives minutes: Asia/Kolkata gives 19,800,000 ms → 330 min → GMT+05:30, and Etc/GMT+3
        // gives -10,800,000 → -180 → GMT-03:00.
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        // Locale.US keeps the digits ASCII whatever the default locale is; the sign is written
        // separately and abs is applied, so -90 minutes becomes '-' with 01:30 instead of a
        // negative hour.
        return String.format(Locale.US, "GMT%c%02d:%02d", minutes < 0 ? '-' : '+', Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    public static String getTimeZoneID() {
        // Returns the zone's name, such as Asia/Kolkata, rather than an offset.
        return TimeZone.getDefault().getID();
    }

    /**
     * Resolves domain on a worker thread and answers on the main thread: onGet with the address,
     * or onError(-1) when it can't be resolved.
     */
    public static void getIPByDomainAsync(final String domain, final GetIPByDomainAsyncCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String ip = null;
                try {
                    // Returns the first address the resolver lists, IPv4 or IPv6; a domain that is
                    // already a literal address comes back unchanged without a lookup.
                    ip = InetAddress.getByName(domain).getHostAddress();
                } catch (Exception e) {
                    LogOut.error(TAG, "getIPByDomainAsync(): " + e);
                }
                final String result = ip;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onGet(result);
                        } else {
                            callback.onError(-1);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Offers text to the apps that share plain text, in a chooser headed by title.
     */
    public static void share(Context context, String title, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Started without NEW_TASK and outside any try, so a context that can't start it throws to
        // the caller, unlike the helpers above.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
