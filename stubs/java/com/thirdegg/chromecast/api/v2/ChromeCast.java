/*
 * Stand-in for com.thirdegg.chromecast.api.v2.ChromeCast (see ChromeCasts): one discovered
 * device. Only the members the project calls; with no device on this machine none is ever made.
 */
package com.thirdegg.chromecast.api.v2;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class ChromeCast {

    private final String name;
    private final String title;
    private final String address;

    public ChromeCast(String name, String title, String address) {
        this.name = name;
        this.title = title;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public void connect() throws IOException {
        throw new IOException("No Chromecast at " + address);
    }

    public void disconnect() throws IOException {
    }

    public Application launchApp(String appId) throws IOException {
        throw new IOException("Not connected");
    }

    public void send(String namespace, Request request) throws IOException {
        throw new IOException("Not connected");
    }

    public Status getStatus() throws IOException {
        return new Status(null, Collections.<Application>emptyList());
    }

    /** The device's state: the app that runs on it and the apps it knows. */
    public static class Status {
        public final Application runningApp;
        public final List<Application> applications;

        public Status(Application runningApp, List<Application> applications) {
            this.runningApp = runningApp;
            this.applications = applications;
        }

        public Application getRunningApp() {
            return runningApp;
        }

        public List<Application> getApplications() {
            return applications;
        }
    }

    /** An app on the device. */
    public static class Application {
        public final String id;

        public Application(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
