/*
 * Relays the server-connected notification from script to the events object, ignoring a null or
 * empty server id.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.events.TeleportEvents;

public final class ServerConnectionInterface  {
    public TeleportEvents events;

    public ServerConnectionInterface(TeleportEvents events) {
        this.events = events;
    }

    @JavascriptInterface
    public void onServerConnected(String serverId) {
        if (serverId == null || serverId.isEmpty()) {
            return;
        }
        events.onServerConnected(serverId);
    }
}
