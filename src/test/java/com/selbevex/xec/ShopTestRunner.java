package com.selbevex.xec;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * Robolectric with the stand-in shop server on a free local port. The server starts before the
 * first App is created, and the app is pointed at it through xec.api.url and xec.map.url.
 */
public class ShopTestRunner extends RobolectricTestRunner {
    private static ShopServer sServer;

    public ShopTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    private static synchronized void startServer() throws InitializationError {
        if (sServer != null) return;
        try {
            sServer = new ShopServer(0, "stubs/shop-server/seed.json");
        } catch (java.io.IOException e) {
            throw new InitializationError(e);
        }
        sServer.start();
        System.setProperty("xec.api.url", sServer.getBaseUrl());
        System.setProperty("xec.map.url", sServer.getBaseUrl());
    }
}
