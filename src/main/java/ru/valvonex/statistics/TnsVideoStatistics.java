package ru.valvonex.statistics;

import ru.valvonex.models.rpc.RpcContext;

/**
 * The TNS/Mediascope counter of a playback session (TnsVideoStatisticsImpl, or EmptyTnsStatistics
 * where none is sent).
 */
public interface TnsVideoStatistics {

    void sendBigTv(int position);

    void onPostDelayed();

    void tick(int position, int watchingSeconds);

    void sendVideoWatched(RpcContext rpcContext, int offlineWatchedSec, boolean isSourceOnline, int videoDuration,
                          int screenScale, String videoQualityName);

    default void sendVideoWatchedOffline(int diffTime, int videoPosition, int videoDuration) {
    }
}
