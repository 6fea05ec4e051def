/*
 * Sends statistics for offline playback. A finished watch becomes a WatchHistoryOffline record,
 * stamped with server time in UTC and posted on the event bus together with the server version.
 * Watched events are flagged offline and carry extra fields. Start-loading, buffering, kbps and
 * content-time reports are ignored. Only the two-argument constructor sets mTimeProvider, so the
 * two sending methods need that constructor.
 */
package ru.valvonex.client.player;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.WatchHistoryOffline;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.statistics.VideoStatisticsBase;
import ru.valvonex.statistics.VideoStatistics;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.WatchHistoryUpdater;
import ru.valvonex.utils.DateUtils;

class OfflineIviVideoStatistics extends VideoStatisticsBase {
    public TimeProvider mTimeProvider;

    /**
     * Leaves mTimeProvider null; calling either method that reads it would then throw a
     * NullPointerException.
     */
    public OfflineIviVideoStatistics() {}

    public OfflineIviVideoStatistics(WatchHistoryUpdater watchHistoryUpdater, IAdvDatabase.Factory databaseFactory) {
        super(watchHistoryUpdater, databaseFactory);
        mTimeProvider = AppComponentHolder.getInstance().mMainComponent.serverTimeSynchronizer();
    }

    @Override
    public final void sendVideoWatchedOffline(int serverVersion, int contentId, int watchTime) {
        WatchHistoryOffline watchHistory = new WatchHistoryOffline();
        watchHistory.contentId = contentId;
        watchHistory.watchTime = watchTime;
        final long watchDate = mTimeProvider.getServerTime();
        // A new SimpleDateFormat per call, because that class is not thread-safe and must not be
        // shared. Fixing the zone to UTC keeps the stamp independent of the device zone, since the
        // pattern prints no zone.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        watchHistory.watchDate = DateUtils.formatDate(dateFormat, watchDate);
        final EventBus eventBus = EventBus.sInstance;
        // With no event bus instance the record is dropped and nothing is retried.
        if (eventBus != null) {
            eventBus.sendModelMessage(6199, new Pair<>(serverVersion, watchHistory));
        }
    }

    @Override
    public final VideoStatistics.VideoWatchedEvent createVideoWatchedEvent(RpcContext rpcContext, int mVersion, boolean isEnd, int time, int startPosition, String reason, String format, int startTime) {
        final VideoStatistics.VideoWatchedEvent videoWatchedEvent = super.createVideoWatchedEvent(rpcContext, mVersion, isEnd, time, startPosition, reason, format, startTime);
        // Starts from the base event and adds offline marks. The extra flags map is changed in
        // place on the returned event.
        videoWatchedEvent.isOffline = true;
        final HashMap<String, Object> videoWatchedData = videoWatchedEvent.extraFlags;
        videoWatchedData.put("offline", true);
        // seconds is the watched time and fromstart the start position. content_format holds the
        // value passed as reason.
        videoWatchedData.put("seconds", time);
        videoWatchedData.put("fromstart", startPosition);
        videoWatchedData.put("content_format", reason);
        // Server time is in milliseconds and is cut to whole seconds: 90_500 becomes 90.
        videoWatchedData.put("show_timestamp", mTimeProvider.getServerTime() / 1000L);
        return videoWatchedEvent;
    }

    /**
     * This and the next three overrides send nothing, so offline playback produces none of these
     * reports.
     */
    @Override
    public final void sendStartLoadingTime(RpcContext mRpcContext, String id, int mVersion, int time, int startemb, boolean fromCache, int loadingCount, String proxyPort, int mProgress) {
        //nothing
    }

    @Override
    public final void sendBufferingInternal(int mVersion, RpcContext rpcContext, String id, int time, int duration, int start, boolean reconnect, int useOffset, String saveto, int seeks) {
        //nothing
    }

    @Override
    public final void sendKbs(RpcContext mRpcContext, int mVersion, boolean fromCache) {
        //nothing
    }

    @Override
    public final void sendContentTime(RpcContext rpcContext, int mVersion, int sec, boolean fromCache, int appVersion, String id, int timeOffset) {
        //nothing
    }
}
