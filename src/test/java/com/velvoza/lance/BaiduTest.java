/*
 * Drives the BDSDK wrapper through GameWindow.mJniInterfaceCallback the way the game would.
 * BDGameSDK exposes static fields that choose its answers (loginResultCode, payResultCode) and
 * record its effects (floatViewShown, announcementRequests, the stored listeners). Tests call
 * those listeners directly to simulate SDK replies. That state and GameWindow's isInit and
 * isCallInit flags are static, so @Before clears the flags and @After restores the SDK answers,
 * keeping one test from leaking into the next.
 */
package com.velvoza.lance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.baidu.gamesdk.BDGameSDK;
import com.velvoza.jni.JniInterfaceCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaiduTest {

    /**
     * Static, so it can be used before any GameWindow has started, as the first init test does.
     */
    private final JniInterfaceCallback game = GameWindow.mJniInterfaceCallback;

    @Before
    public void noInitYet() {
        // Both flags are static, so each test starts as if neither side had initialised.
        GameWindow.isInit = false;
        GameWindow.isCallInit = false;
    }

    @After
    public void sdkAnswersAsByDefault() {
        BDGameSDK.loginResultCode = 0;
        // Restores the default pay answer, -31, under which bdPurchase reports bdPurchaseFailed.
        BDGameSDK.payResultCode = -31;
    }

    private GameWindow start() {
        return Robolectric.buildActivity(GameWindow.class).setup().get();
    }

    private int initSuccesses() {
        // Counts over the whole log, so ShadowLog.clear is needed between phases that expect a
        // fresh count.
        return Collections.frequency(GameLog.calls(), "bdInitSuccess()");
    }

    @Test
    public void initSuccessReachesTheGameOnceBothSidesHaveInitialised() {
        // the game asks before the SDK has answered
        game.bdInit("appId", "sid");
        // bdInit alone must not report success while the SDK side has not initialised.
        assertEquals(0, initSuccesses());
        int announcementRequests = BDGameSDK.announcementRequests;
        start();
        assertEquals(1, initSuccesses());
        // Start-up also requests the announcement exactly once.
        assertEquals(announcementRequests + 1, BDGameSDK.announcementRequests);

        // the SDK answers before the game asks
        noInitYet();
        // Empties the log so the count starts again from 0 for the second ordering.
        ShadowLog.clear();
        start();
        assertEquals(0, initSuccesses());
        game.bdInit("appId", "sid");
        // Either order ends in exactly one bdInitSuccess, sent when the second of the two sides
        // finishes.
        assertEquals(1, initSuccesses());
    }

    @Test
    public void initFailureClosesTheFloatView() {
        start();
        BDGameSDK.floatViewShown = true;
        // Calls the listener stored at start-up directly, as the SDK would answer a failed init.
        BDGameSDK.initListener.onResponse(-1, "init failed", null);
        assertFalse(BDGameSDK.floatViewShown);
    }

    @Test
    public void loginSuccessShowsTheFloatViewAndFailureOrCancelClosesIt() {
        start();
        game.bdLogin();
        // Success carries the SDK's uid and then its access token.
        assertEquals("bdLoginSuccess(" + BDGameSDK.getLoginUid() + ", " + BDGameSDK.getLoginAccessToken() + ")", GameLog.last());
        assertTrue(BDGameSDK.floatViewShown);

        // Both non-zero codes must produce only bdLoginFailed and close the float view;
        // ShadowLog.clear makes the single-entry check exact.
        for (int code : new int[]{-20, -1}) {
            BDGameSDK.loginResultCode = code;
            BDGameSDK.floatViewShown = true;
            ShadowLog.clear();
            game.bdLogin();
            assertEquals(Collections.singletonList("bdLoginFailed()"), GameLog.calls());
            assertFalse(BDGameSDK.floatViewShown);
        }
    }

    @Test
    public void purchaseIsUnpaidUnlessTheSdkPaysAndAZeroAmountIsRefused() {
        start();
        game.bdPurchase("600", "order-1", "gems", "extra");
        // Under the default pay answer the purchase is reported as failed.
        assertEquals("bdPurchaseFailed()", GameLog.last());

        BDGameSDK.payResultCode = 0;
        game.bdPurchase("600", "order-2", "gems", "extra");
        assertEquals("bdPurchaseSuccess()", GameLog.last());

        ShadowLog.clear();
        game.bdPurchase("0", "order-3", "gems", "extra");
        // An amount of "0" is refused before the SDK is asked, so nothing reaches the game and
        // only the wrapper's error line is logged.
        assertTrue(GameLog.calls().isEmpty());
        assertTrue(ShadowLog.getLogsForTag("com.velvoza.market.bd.BDSDK").stream()
                .anyMatch(item -> item.msg.equals("pay(): params error!")));
    }

    @Test
    public void accountSwitchRestartsTheGameThroughAlarmReceiver() {
        GameWindow window = start();
        long now = System.currentTimeMillis();
        // An account-switch answer must lead to a restart: the activity finishes, the process is
        // killed and an alarm is set.
        BDGameSDK.changeAccountListener.onResponse(0, "switched", null);
        assertTrue(window.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // Compared with a time taken just before the switch, the alarm must be at least 1000 ms
        // and under 3000 ms ahead.
        assertTrue(alarm.triggerAtTime - now >= 1000 && alarm.triggerAtTime - now < 3000);
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        // The wrapper's id, 9000, must travel in the ID extra of the broadcast.
        assertEquals(9000, broadcast.getIntExtra("ID", -1));

        // Firing the alarm delivers the broadcast, and idling the main looper lets the receiver
        // run and start GameWindow again.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameWindow.class.getName(), started.getComponent().getClassName());
    }
}
