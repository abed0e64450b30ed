package com.selvovel.dbm.main;

import com.selvovel.agent.ApmUpload;
import com.selvovel.agent.ReportManager;

import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

import apiserver.ApiServer;

/**
 * Robolectric runs this in place of the manifest's AppContextApplication (its "Test" + name rule).
 * The app reads its base URLs once a process (static URL tables, the market's UrlConfig
 * singleton), and Robolectric keeps those statics across all test classes of a run: the stand-in
 * server is started and "app.server" set before the first Application builds them, so every test
 * class, whichever runs first, talks to the same server. Each test starts from the server's first
 * state (no posts, variants or kept-set changes left by the test before).
 */
public class TestAppContextApplication extends AppContextApplication {

    @Override
    public void onCreate() {
        try {
            ApiServer.start();
            ApiServer.reset();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // fresh APM agents, as in a new process (each sends its start or first-open record once)
        ReflectionHelpers.setStaticField(ApmUpload.class, "ins", ReflectionHelpers.callConstructor(ApmUpload.class));
        ReflectionHelpers.setStaticField(ReportManager.class, "instance", ReflectionHelpers.callConstructor(ReportManager.class));
        super.onCreate();
    }
}
