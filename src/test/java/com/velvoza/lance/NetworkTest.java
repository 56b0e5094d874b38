/*
 * Checks the game's network calls on loopback sockets: lookups and probes run on worker threads
 * and report through the main looper, which the tests pump by hand. Outcomes come from GameLog and
 * from log lines under GameWindow.TAG. Each step clears ShadowLog and then waits on GameLog, so it
 * expects that clearing to empty GameLog too.
 */
package com.velvoza.lance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velvoza.jni.JniInterfaceCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private final JniInterfaceCallback game = GameWindow.mJniInterfaceCallback;

    /** Runs what the worker threads hand to the main thread until done holds, ten seconds at most. */
    private static void runMainLooperUntil(BooleanSupplier done) throws InterruptedException {
        // Checks done before each 10 ms sleep and just returns after ten seconds, leaving the next
        // assertion to fail.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Port 0 lets the system pick a free port. Every path waits delayMillis, then answers 200 with
     * the two bytes ok.
     */
    private static HttpServer server(long delayMillis) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and still answers.
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String address(int port) {
        return "127.0.0.1:" + port;
    }

    /**
     * Counts one line per finished probe, answered or refused, so it tells how many probes are
     * done.
     */
    private static long answers() {
        return ShadowLog.getLogsForTag(GameWindow.TAG).stream()
                .filter(item -> item.msg.startsWith("HttpAsyncCallback::")).count();
    }

    @Test
    public void domainLookupAnswersTheGame() throws Exception {
        ShadowLog.clear();
        game.getIpByDomain("localhost");
        runMainLooperUntil(() -> GameLog.last() != null);
        assertEquals("getIpByDomainSuccess(127.0.0.1)", GameLog.last());

        ShadowLog.clear();
        // An unclosed bracket cannot resolve, so the failure callback comes instead.
        game.getIpByDomain("[not-an-address");
        runMainLooperUntil(() -> GameLog.last() != null);
        assertEquals("getIpByDomainFailed()", GameLog.last());
    }

    @Test
    public void fastestAnsweringAddressIsSetAndNoneWhenNoneAnswers() throws Exception {
        ShadowLog.clear();
        // Waiting for both probes means setFastIp for the 0 ms server must still be last after the
        // 400 ms one answers.
        HttpServer slow = server(400);
        HttpServer quick = server(0);
        try {
            game.getFastIp(new ArrayList<>(Arrays.asList(address(slow.getAddress().getPort()),
                    address(quick.getAddress().getPort()))), "game.localhost");
            runMainLooperUntil(() -> answers() == 2);
            assertEquals("setFastIp(" + address(quick.getAddress().getPort()) + ")", GameLog.last());
        } finally {
            slow.stop(0);
            quick.stop(0);
        }

        ShadowLog.clear();
        // Binding then closing a port leaves an address that refuses connections. Probing it twice
        // must log two answers and call nothing in the game.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        game.getFastIp(new ArrayList<>(Arrays.asList(address(closed.getLocalPort()), address(closed.getLocalPort()))), "game.localhost");
        runMainLooperUntil(() -> answers() == 2);
        assertEquals(2, answers());
        assertTrue(GameLog.calls().isEmpty());
    }
}
