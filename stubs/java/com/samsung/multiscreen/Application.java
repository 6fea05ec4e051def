/*
 * Stand-in for com.samsung.multiscreen.Application of the Samsung Smart View SDK (a device-discovery and
 * TV-connection service that no registry serves): no device answers here, so a search finds none
 * and a connection is never made. Only the members the project calls; no canned answers.
 */
package com.samsung.multiscreen;

import android.net.Uri;

/** An application on a device, reached through its channel. */
public class Application extends Channel {
    private final Service service;
    private final Uri id;
    private final String channelId;

    private Application(Service service, Uri id, String channelId) {
        this.service = service;
        this.id = id;
        this.channelId = channelId;
    }

    public static Application create(Service service, Uri id, String channelId) {
        return new Application(service, id, channelId);
    }

    /** No device answers here: the connection fails and the result hears the error. */
    public void connect(Result<Client> result) {
        Error error = new Error("no device answers at " + service.getUri() + " for " + id + "/" + channelId);
        if (getOnErrorListener() != null) {
            getOnErrorListener().onError(error);
        }
        if (result != null) {
            result.onError(error);
        }
    }

    /** Nothing is connected, so there is nothing to close. */
    public void disconnect() {
    }

    /** Nothing is connected: the message goes nowhere. */
    public void publishMessage(String event, Object data, String target) {
    }
}
