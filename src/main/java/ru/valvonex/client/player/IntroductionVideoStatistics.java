/*
 * Sends statistics for introduction videos through VideoStatisticsBase, but drops bandwidth and
 * offline-watch reports and tags every error's mode as a trailer mode.
 */
package ru.valvonex.client.player;

import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.statistics.VideoStatisticsBase;
import ru.valvonex.tools.WatchHistoryUpdater;

public class IntroductionVideoStatistics extends VideoStatisticsBase {

    public IntroductionVideoStatistics(WatchHistoryUpdater watchHistoryUpdater, IAdvDatabase.Factory advDatabaseFactory) {
        super(watchHistoryUpdater, advDatabaseFactory);
    }

    /**
     * Empty body, so bandwidth reports for these videos are dropped.
     */
    @Override
    public void sendKbs(final RpcContext rpcContext, final int kbs, final boolean failed) {
    }

    /**
     * Empty body, so offline watch reports are not sent.
     */
    @Override
    public void sendVideoWatchedOffline(final int content_id, final int time, final int total) {
    }

    @Override
    public void sendError(final RpcContext rpcContext, final Video video, final String quality, final String mode, final int error, final boolean is_resource, final String resource_url, final int actionId) {
        // Only the mode changes: mode m is sent as m_trailer, and all other fields pass through as
        // given.
        super.sendError(rpcContext, video, quality, mode + "_trailer", error, is_resource, resource_url, actionId);
    }
}
