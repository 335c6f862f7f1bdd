package com.meldanex.jobs;

import com.meldanex.jobs.net.RetrofitUtil;
import com.meldanex.jobs.server.ApiServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: starts the API server stand-in, points the app at it and runs the app from
 * its launcher under Robolectric (AppMainRun), which prints each screen it shows and saves it as a
 * PNG under target/.
 */
public class AppMain {

    public static void main(String[] args) {
        ApiServer server = new ApiServer().start();
        System.setProperty(RetrofitUtil.BASE_URL_PROPERTY, server.baseUrl());
        Result result = JUnitCore.runClasses(AppMainRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
