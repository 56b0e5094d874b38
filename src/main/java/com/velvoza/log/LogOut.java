/*
 * Static pass-throughs with no state, so the tag and message a caller chooses are logged
 * unchanged.
 */
package com.velvoza.log;

import android.util.Log;

/**
 * Log output of every class: debug lines go to Log.d, errors to Log.e.
 */
public class LogOut {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
