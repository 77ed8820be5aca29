package com.ch.changhai;

import com.ch.server.StubServer;

import org.junit.BeforeClass;

import java.io.IOException;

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
}
