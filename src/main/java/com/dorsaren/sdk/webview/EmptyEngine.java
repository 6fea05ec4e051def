/*
 * Engine that does nothing: every setter, lifecycle and stats method has an empty body, so
 * listeners, acceptors and callbacks passed in are dropped and getStats never calls back.
 * getSegment alone differs, throwing ScriptNotInitializedException so a caller asking for a
 * segment learns that no script is running.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.Engine;
import com.dorsaren.sdk.customization.DefaultQualityGetter;
import com.dorsaren.sdk.interfaces.StatsCallback;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.webview.exceptions.ScriptNotInitializedException;

import ru.valvonex.uikit.tabs.UiKitTabLayout$$ExternalSyntheticLambda2;
import ru.welsavia.channelone.tv1player.p2p.teleport.TeleportEventsImpl;
import ru.valvoro.ctc_android_adsdk.PlayerLayerView$$ExternalSyntheticLambda0;

public final class EmptyEngine implements Engine
{
    @Override
    public final void start(String basePath)
    {
    }

    @Override
    public final void release()
    {
    }

    @Override
    public final void registerManifest(String path)
    {
    }

    @Override
    public final void setTeleportEventsListener(TeleportEventsImpl listener)
    {
    }

    @Override
    public final void setSegmentAcceptor(UiKitTabLayout$$ExternalSyntheticLambda2 segmentAcceptor)
    {
    }

    @Override
    public final void setQualityGetter(DefaultQualityGetter qualityGetter)
    {
    }

    @Override
    public final void setUrlCleaner(PlayerLayerView$$ExternalSyntheticLambda0 urlCleaner)
    {
    }

    @Override
    public final void getSegment(JsRequest jsRequest, float progress)
    {
        // No segment is ever produced; callers that may hold this engine must expect the
        // exception.
        throw new ScriptNotInitializedException("Empty engine can`t initialize script");
    }

    @Override
    public final void getStats(StatsCallback callback)
    {
    }

    @Override
    public final void buffering()
    {
    }
}
