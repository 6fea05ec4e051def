/*
 * Stand-in for com.thirdegg.chromecast.api.v2.ChromeCasts (a Chromecast discovery library that
 * Maven Central does not serve): a device stand-in; no Chromecast answers on this machine, so
 * discovery finds none. Only the members the project calls.
 */
package com.thirdegg.chromecast.api.v2;

import java.io.Closeable;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChromeCasts {

    /** The devices found by the last discovery. */
    public static final List<ChromeCast> chromeCasts = new CopyOnWriteArrayList<>();

    /** The discovery service, open while a discovery runs. */
    public static Closeable mDNS = null;

    private ChromeCasts() {
    }

    /** Starts discovery again on the network of the given address. */
    public static void restartDiscovery(InetAddress address) {
        chromeCasts.clear();
    }
}
