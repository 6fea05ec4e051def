/*
 * Contract for a playback engine that is started with a manifest URL, serves segment requests at a
 * given playback speed, reports buffering and stats, and accepts pluggable collaborators: a
 * segment acceptor, a URL cleaner, a quality getter and an events listener. Only start declares
 * checked exceptions, rejecting an outdated WebView or failing on I/O.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.interfaces.StatsCallback;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.webview.exceptions.OldWebViewVersionException;

import java.io.IOException;

import ru.valvonex.uikit.tabs.UiKitTabLayout$$ExternalSyntheticLambda2;
import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;
import ru.valvoro.ctc_android_adsdk.PlayerLayerView$$ExternalSyntheticLambda0;

public interface Engine {
    void start(final String manifestUrl) throws OldWebViewVersionException, IOException;

    void buffering();

    void getSegment(final JsRequest request, float speed);

    void registerManifest(final String hash);

    void getStats(StatsCallback callback);

    void setSegmentAcceptor(UiKitTabLayout$$ExternalSyntheticLambda2 acceptor);

    void setUrlCleaner(PlayerLayerView$$ExternalSyntheticLambda0 cleaner);

    void setQualityGetter(DefaultQualityGetter qualityGetter);

    void setTeleportEventsListener(TeleportEventsImpl teleportEvents);

    void release();

}
