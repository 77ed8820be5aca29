package com.ch.changhai;

import com.ch.server.StubServer;
import com.ch.util.AMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

/**
 * Base of the tests that talk to the server stand-in: starts it once per JVM, points the JVM's
 * HTTP proxy at it (so the app's fixed addresses reach it) and reloads the seed for each test
 * class. Tests that must not see each other's changes call {@code server.store().reset()}.
 */
public abstract class ServerTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.startOnce();
        server.store().reset();
    }

    /**
     * Each test is the app's fresh start on a phone that has been on a while: AMap's location
     * holds its answers in a phone's first seconds, and its shared client (kept in a static that
     * outlives the test) would listen to the last test's phone.
     */
    @Before
    public void freshStart() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        ReflectionHelpers.setStaticField(AMap.ALocation.class, "client", null);
    }
}
