/*
 * Offline playback statistics: it inherits the shared reporting logic but makes content-time,
 * buffering, kbs and start-loading reports do nothing. It also marks every video-watched event as
 * offline and adds extra flags describing the viewing.
 */
package ru.valvonex.client.media;

import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.statistics.VideoStatisticsImpl;

final class OfflineIviVideoStatistics extends VideoStatisticsImpl {

    public OfflineIviVideoStatistics() {
    }

    public OfflineIviVideoStatistics(IAdvDatabase.Factory factory) {
        super(factory);
    }

    /**
     * Content time is deliberately not reported for offline playback.
     */
    @Override
    public final void sendContentTime(RpcContext rpcContext, int videoVersion, int currentSecond) {
    }

    @Override
    public final VideoWatchedEvent createVideoWatchedEvent(RpcContext rpcContext, int videoVersion, boolean isFinished, int watchTime, int time, String type) {
        // The parent builds the base event first, so the offline fields below are layered on top
        // of what it fills in.
        final VideoWatchedEvent event = super.createVideoWatchedEvent(rpcContext, videoVersion, isFinished, watchTime, time, type);
        event.isOffline = true;
        event.extraFlags.put("offline", true);
        // "seconds" takes watchTime, while "fromstart" takes the time argument.
        event.extraFlags.put("seconds", watchTime);
        event.extraFlags.put("fromstart", time);
        event.extraFlags.put("content_format", type);
        // Unix time in whole seconds, because integer division drops the milliseconds: 12345 ms
        // becomes 12.
        event.extraFlags.put("show_timestamp", System.currentTimeMillis() / 1000);
        return event;
    }

    @Override
    public final void sendBufferingInternal(final int type, RpcContext rpcContext, String uiType, int videoVersion, int currentTime, int durationInSec) {
    }

    @Override
    public final void sendKbs(RpcContext rpcContext, int videoVersion) {
    }

    @Override
    public final void sendStartLoadingTime(RpcContext rpcContext, String videoVersion, int type, int currentTime, int durationInSec) {
    }
}
