/*
 * Reads back, in order, every message that ShadowLog holds under the tag "game", so tests can
 * assert the exact calls and their arguments; ShadowLog.clear starts it afresh.
 */
package com.velvoza.lance;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * What reached the game: the native stand-in logs each call under the tag "game".
 */
class GameLog {

    static List<String> calls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
            calls.add(item.msg);
        }
        return calls;
    }

    static String last() {
        List<String> calls = calls();
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }
}
