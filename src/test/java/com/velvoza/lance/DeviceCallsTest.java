/*
 * Checks the callback methods the game uses to query the device and to drive Android UI. Each test
 * runs on a fresh GameWindow on a simulated 1920x1080 landscape mdpi display. Values are read
 * through GameWindow.mJniInterfaceCallback, and started intents are captured by ShadowActivity.
 * Network, package-metadata and process state are changed through Robolectric shadows.
 */
package com.velvoza.lance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Process;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.velvoza.jni.JniInterfaceCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowProcess;

import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DeviceCallsTest {

    private final JniInterfaceCallback game = GameWindow.mJniInterfaceCallback;
    private GameWindow window;

    @Before
    public void startOnA1920x1080Display() {
        // At mdpi 1 dp equals 1 px, so the display is 1920 by 1080 pixels, which is what
        // getDisplayWidth and getDisplayHeight must return.
        RuntimeEnvironment.setQualifiers("w1920dp-h1080dp-land-mdpi");
        window = Robolectric.buildActivity(GameWindow.class).setup().get();
    }

    @Test
    public void deviceAndAppInfo() {
        Locale locale = Locale.getDefault();
        TimeZone zone = TimeZone.getDefault();
        // The default locale and zone are JVM-wide, so the finally block restores them for the
        // other tests.
        try {
            Locale.setDefault(Locale.CANADA);
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            assertEquals("CA", game.getCountry());
            // Kolkata's +330 minutes shows half-hour offsets are kept; Etc/GMT+3 is three hours
            // behind GMT because Etc names invert the sign, hence GMT-03:00.
            assertEquals("GMT+05:30", game.getTimeZone());
            assertEquals("Asia/Kolkata", game.getTimeZoneID());
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+3"));
            assertEquals("GMT-03:00", game.getTimeZone());
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
        assertEquals("1.0", game.getAppVer());
        assertEquals(Build.VERSION.RELEASE, game.getAndroidVer());
        assertEquals("zh", game.getLanguage());
        assertEquals(Build.MODEL, game.getModel());
        assertEquals("unknow", game.getSource());
        assertTrue(game.getUUID().matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"));
        // Two calls must differ, so nothing may cache the value.
        assertFalse(game.getUUID().equals(game.getUUID()));
        assertEquals(1920, game.getDisplayWidth());
        assertEquals(1080, game.getDisplayHeight());
    }

    @Test
    public void channelComesFromTheManifestAndIsUnknownWithoutIt() {
        // Removing the UMENG_CHANNEL meta-data afterwards changes the answer, so the channel must
        // be read on every call rather than stored.
        assertEquals("baidu", game.getChannel());
        shadowOf(window.getPackageManager()).getInternalMutablePackageInfo(window.getPackageName())
                .applicationInfo.metaData.remove("UMENG_CHANNEL");
        assertEquals("unknow", game.getChannel());
    }

    @Test
    public void connectStateFollowsTheNetworks() {
        assertTrue(game.getConnectState());
        ShadowConnectivityManager networks = shadowOf((ConnectivityManager) window.getSystemService(Context.CONNECTIVITY_SERVICE));
        // With both the mobile and Wi-Fi entries removed no network is left, so the state turns
        // false.
        networks.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        networks.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        assertFalse(game.getConnectState());
    }

    @Test
    public void webViewIsPlacedLoadedReloadedAndRemoved() {
        game.hideWebView();
        // An empty url must add no web view, and hiding when none is shown must not throw.
        game.showWebView("", 100, 40, 200, 100, 960, 640);
        assertNull(GameWindow.mWebView);

        game.showWebView("http://localhost/notice", 100, 40, 200, 100, 960, 640);
        WebView webView = GameWindow.mWebView;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
        // The 960x640 layout is fitted into 1920x1080 with one scale, min(1920/960, 1080/640) =
        // 1.6875, centred across with a 150 px margin and measured upward from the bottom: left
        // 150+100×1.6875 = 318, top 1080−(40+100)×1.6875 = 843, width 200×1.6875 = 337, height
        // 100×1.6875 = 168, each truncated.
        assertArrayEquals(new int[]{318, 843, 337, 168},
                new int[]{params.leftMargin, params.topMargin, params.width, params.height});
        assertEquals("http://localhost/notice", shadowOf(webView).getLastLoadedUrl());

        game.refreshWebView();
        // Refreshing reloads the same view instead of creating a new one.
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        game.hideWebView();
        assertNull(webView.getParent());
        game.showWebView("http://localhost/notice", 100, 40, 200, 100, 960, 640);
        // Hiding detaches the view, and a later show builds a new one instead of reusing it.
        assertNotSame(webView, GameWindow.mWebView);
    }

    @Test
    public void otherAppsAreStartedWithTheGivenValues() {
        ShadowActivity activity = shadowOf(window);
        game.openUrl("http://localhost/page");
        Intent intent = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://localhost/page", intent.getDataString());

        game.gotoReview();
        intent = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the ending of the URI is checked because either the market: form or the web form
        // may be chosen.
        assertTrue(intent.getDataString().endsWith("details?id=" + window.getPackageName()));

        game.sendMail("player@localhost", "Subject", "Text");
        intent = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // A single address must be wrapped into the array that EXTRA_EMAIL takes.
        assertArrayEquals(new String[]{"player@localhost"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Subject", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Text", intent.getStringExtra(Intent.EXTRA_TEXT));

        game.share("Title", "Subject", "Text");
        intent = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        assertEquals("Title", intent.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real send intent in EXTRA_INTENT, and the subject and text sit
        // on that inner intent.
        Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Text", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitAppFinishesAndKillsTheProcess() {
        game.exitApp();
        assertTrue(window.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
