/*
 * Forwards peer connect, disconnect and peering-mode notifications from script to the events
 * object.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.events.TeleportEvents;
import com.dorsaren.sdk.model.PeeringMode;

public final class PeeringInterface {
    public TeleportEvents events;

    public PeeringInterface(TeleportEvents events) {
        this.events = events;
    }

    @JavascriptInterface
    public void peerOpenConnection(String peerId) {
        events.onPeerConnected(peerId);
    }

    @JavascriptInterface
    public void peerCloseConnection(String peerId) {
        events.onPeerDisconnected(peerId);
    }

    @JavascriptInterface
    public void peeringModeChanged(int peerModeOrdinalValue) {
        // Script must send an ordinal of PeeringMode; a value outside the range of values() throws
        // ArrayIndexOutOfBoundsException.
        PeeringMode peeringMode = PeeringMode.values()[peerModeOrdinalValue];
        events.onPeeringModeChanged(peeringMode);
    }
}
