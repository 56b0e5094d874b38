/*
 * Robolectric checks of start-up. They confirm that the manifest's application class is Lance and
 * what it sends to the game first. They then check that GameWindow shows its GL view, keeps the
 * screen on, forwards focus changes, handles Back without finishing, and passes each lifecycle
 * step to the BDSDK wrapper. What reached the game is read from GameLog, in call order.
 */
package com.velvoza.lance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void lanceHandsTheCallbackOnAndSendsLanguageAndDeviceInfo() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Lance);
        List<String> calls = GameLog.calls();
        // Indexes 0 and 1 fix the order: the language goes before the device info.
        assertEquals("setLanguage(zh)", calls.get(0));
        // The first three fields may be anything, including empty, but the fourth must be empty.
        assertTrue(calls.get(1), calls.get(1).matches("setDeviceInfo\\(.*, .*, .*, \\)"));
    }

    @Test
    public void gameWindowShowsTheGlViewAndPassesItsLifeOn() {
        ActivityController<GameWindow> controller = Robolectric.buildActivity(GameWindow.class).setup();
        GameWindow window = controller.get();
        // getInstance must return the activity just created, so GameWindow records itself during
        // start-up.
        assertEquals(window, GameWindow.getInstance());
        ViewGroup content = window.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue((window.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        controller.windowFocusChanged(true);
        assertEquals("handleOnWindowFocusChanged(true)", GameLog.last());
        // true means Back is reported as handled, and the next assertion shows it does not finish
        // the activity.
        assertTrue(window.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(!window.isFinishing());

        controller.pause().stop().destroy();
        String bdsdk = "com.velvoza.market.bd.BDSDK";
        // The step names are matched exactly as the wrapper logs them, so these strings must
        // change together with its messages; resume comes from setup() rather than from this
        // chain.
        for (String step : new String[]{"resume() start", "pause() start", "stop() start", "destory() start"}) {
            assertTrue(step, ShadowLog.getLogsForTag(bdsdk).stream().anyMatch(item -> item.msg.equals(step)));
        }
    }
}
