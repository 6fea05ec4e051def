/*
 * Builds Android Bundles of playback statistics from an RpcContext and posts them to
 * EventBus.sInstance under numeric message codes; when no bus instance exists, each send is
 * skipped. mVideoStatisticData carries state across calls. tick records the highest second seen
 * and counts ticks, sendContentTime marks that a content-time message went out, and
 * sendVideoFinish and sendVideoWatched use flags there to limit repeats. On each new second, tick
 * decides whether to post content time and always forwards the position to the watch history
 * updater. Buffering and seek-buffering messages share one bundle layout through
 * sendBufferingInternal.
 */
package ru.valvonex.player.statistics;

import android.os.Bundle;

import ru.valvonex.logging.L;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.VideoStatisticData;
import ru.valvonex.models.adv.AdvProblemContext;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.statistics.VideoStatistics;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.WatchHistoryUpdater;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public class VideoStatisticsBase implements VideoStatistics {

    /**
     * Receives the position from sendWatchHistory on every accepted tick; the no-arg constructor
     * leaves it null, so it must be assigned before tick runs.
     */
    public WatchHistoryUpdater mWatchHistoryController;
    public IAdvDatabase.Factory mDatabaseFactory;

    /**
     * Created in both constructors and never replaced, so its flags and counters persist for the
     * life of this object.
     */
    public final VideoStatisticData mVideoStatisticData;

    public VideoStatisticsBase() {
        mVideoStatisticData = new VideoStatisticData();
    }

    public VideoStatisticsBase(WatchHistoryUpdater watchHistoryUpdater, IAdvDatabase.Factory factory) {
        mWatchHistoryController = watchHistoryUpdater;
        mDatabaseFactory = factory;
        mVideoStatisticData = new VideoStatisticData();
    }

    @Override
    public final void sendAdvError(final AdvProblemContext advProblemContext) {
        // Posts the problem context object itself rather than a Bundle.
        final EventBus bus = EventBus.sInstance;
        if (bus != null) {
            bus.sendModelMessage(6141, advProblemContext);
        }
    }

    @Override
    public void sendVideoFinish(final RpcContext watchEventContext, final VideoDescriptor videoDescriptor, final int durationInSec,
                                final int itemId, final boolean remoteDeviceConnected,
                                final String objectType, final int objectId) {
        // Fires only after a content-time message has actually been posted, and only once; the
        // flag is set before sending, so a repeated call does nothing.
        if (mVideoStatisticData.isFirstContentTimeSent && !mVideoStatisticData.isVideoFinishSent) {
            mVideoStatisticData.isVideoFinishSent = true;
            // durationInSec goes in as currentTime (posted as seconds) and itemId as the value
            // posted under fromstart.
            sendContentTime(watchEventContext, durationInSec, itemId, remoteDeviceConnected, watchEventContext.contentid, objectType, objectId);
            final EventBus bus = EventBus.sInstance;
            if (bus != null) {
                bus.sendModelMessage(6122, 0, 0, null, null);
            }
        }
    }

    @Override
    public void sendVideoWatched(RpcContext watchEventContext, int durationInSec, boolean remoteDeviceConnected,
                                 int itemId,int secondCount, String contentFormat, boolean fullScreen,
                                 String objectType, int objectId) {
        // The first call always posts; later calls post again only when fullScreen is true.
        if (!mVideoStatisticData.isVideoWatchedSent || fullScreen) {
            mVideoStatisticData.isVideoWatchedSent = true;
            VideoStatistics.VideoWatchedEvent params = createVideoWatchedEvent(watchEventContext, durationInSec,
                    remoteDeviceConnected, itemId,secondCount, contentFormat, objectType, objectId);
            final EventBus bus = EventBus.sInstance;
            if (bus != null) {
                bus.sendModelMessage(6117, params);
            }
        }
    }

    @Override
    public void sendVideoWatchedOffline(final int itemId, final int durationInSec, final int secondCount) {
    }

    @Override
    public void sendEnquedEvents() {
        // ignore
    }

    public VideoStatistics.VideoWatchedEvent createVideoWatchedEvent(RpcContext watchEventContext, int durationInSec,
                                                        boolean remoteDeviceConnected, int itemId,int secondCount,
                                                        String contentFormat, String objectType, int objectId) {
        VideoStatistics.VideoWatchedEvent e = new VideoStatistics.VideoWatchedEvent();
        mDatabaseFactory.create();

        return e;
    }

    @Override
    public void sendContentTime(final RpcContext rpcContext, final int currentTime, final int loadingDuration,
                                   final boolean isCast,  final int contentId, final String objectType, final int objectId) {
        // Watch the parameter order: currentTime is posted as seconds and loadingDuration as
        // fromstart. tick passes lastSecond and currentTime, so lastSecond 30 at position 32 posts
        // seconds 30 and fromstart 32.
        final Bundle b = new Bundle();
        b.putInt("app_version", rpcContext.getAppVersion(isCast));
        // Cast sessions report castSubsiteId and local playback reports actualSubsiteId; every
        // bundle in this class makes the same choice.
        b.putInt("site", isCast ? rpcContext.castSubsiteId : rpcContext.actualSubsiteId);
        b.putString("uid", rpcContext.uid);
        b.putString("iviuid", rpcContext.iviuid);
        b.putInt("contentid", contentId);
        b.putString("watchid", rpcContext.watchid);
        b.putInt("fromstart", loadingDuration);
        b.putInt("seconds", currentTime);
        Assert.assertTrue(currentTime >= 0);
        // object_type is added only when non-blank and object_id only when not negative, so null
        // and -1 leave both out.
        if (StringUtils.nonBlank(objectType)) b.putString("object_type", objectType);
        if (objectId > -1) b.putInt("object_id", objectId);
        final EventBus bus = EventBus.sInstance;

        if (bus != null) {
            // The flag is set only when a bus exists, so sendVideoFinish stays blocked while
            // nothing has actually been posted.
            mVideoStatisticData.isFirstContentTimeSent = true;
            bus.sendModelMessage(6133, 0, 0, null, b);
        }
    }

    @Override
    public void sendStartLoadingTime(final RpcContext watchEventContext, final String contentFormat,
                                        final int itemId, final int loadingDuration, final int currentTime,
                                        final boolean remoteDeviceConnected, final int contentId,
                                        final String objectType, final int objectId) {
        // A null context makes the call a no-op.
        if (watchEventContext != null) {
            L.l3(1, "duration: " + loadingDuration + " contentFormat: " + contentFormat);
            final Bundle b = new Bundle();
            b.putString("device", watchEventContext.device);
            b.putInt("app_version", watchEventContext.getAppVersion(remoteDeviceConnected));
            b.putInt("site", remoteDeviceConnected ? watchEventContext.castSubsiteId : watchEventContext.actualSubsiteId);
            b.putString("uid", watchEventContext.uid);
            b.putString("iviuid", watchEventContext.iviuid);
            b.putInt("contentid", contentId);
            b.putString("content_format", contentFormat);
            b.putString("watchid", watchEventContext.watchid);
            // itemId is posted as fromstart; DelayedFilterStatistics passes its queued FromStart
            // value here.
            b.putInt("fromstart", itemId);
            b.putInt("seconds", currentTime);
            b.putInt("duration", loadingDuration);
            Assert.assertTrue(currentTime >= 0);
            if (StringUtils.nonBlank(objectType)) b.putString("object_type", objectType);
            if (objectId > -1) b.putInt("object_id", objectId);
            final EventBus bus = EventBus.sInstance;
            if (bus != null) {
                bus.sendModelMessage(6138, 0, 0, null, b);
            }
        }
    }

    @Override
    public void sendBufferedEvent(final RpcContext watchEventContext, final String contentFormat,
                                     final int itemId, final int loadingDuration,
                                     final int currentTime, final boolean remoteDeviceConnected,
                                     final int contentId, final String objectType, final int objectId) {
        // A null context posts nothing.
        if (watchEventContext == null) {
            return;
        }
        // Positions below one second are reported through Assert.assertFalse with a true condition
        // and then dropped. The seek variant below has no such check, so a seek at position 0 is
        // still posted.
        if (currentTime < 1) {
            Assert.assertFalse("impossible buffering event with type=2 and seconds<1, consider research " +
                    itemId + " " + loadingDuration + " " + currentTime, true);
            return;
        }

        L.l4(1, "currentTime: " + itemId + " durationInSec: " + loadingDuration + " seconds: " + currentTime
                + " contentFormat: " + contentFormat);

        // Same bundle as a seek-buffering message, differing only in the message code.
        sendBufferingInternal(6135, watchEventContext, contentFormat,
                itemId, loadingDuration, currentTime, remoteDeviceConnected, contentId, objectType, objectId);
    }

    @Override
    public void sendSeekBufferingTime(final RpcContext watchEventContext, final String contentFormat,
                                         final int itemId, final int loadingDuration,
                                         final int currentTime, final boolean remoteDeviceConnected,
                                         final int contentId, final String objectType, final int objectId) {
        if (watchEventContext == null) {
            return;
        }
        L.l4(1, "currentTime: " + itemId + " durationInSec: " + loadingDuration + " seconds: " + currentTime
                + " contentFormat: " + contentFormat);
        sendBufferingInternal(6139, watchEventContext, contentFormat,
                itemId, loadingDuration, currentTime, remoteDeviceConnected, contentId, objectType, objectId);
    }

    /**
     * Callers check the context for null; this method dereferences it directly. Its keys match the
     * bundle built by sendStartLoadingTime.
     */
    public void sendBufferingInternal(final int messageType, final RpcContext watchEventContext, final String contentFormat,
                                       final int itemId, final int loadingDuration,
                                       final int currentTime, final boolean remoteDeviceConnected,
                                       final int contentId, final String objectType, final int objectId) {
        final Bundle b = new Bundle();
        b.putString("device", watchEventContext.device);
        b.putInt("app_version", watchEventContext.getAppVersion(remoteDeviceConnected));
        b.putInt("site", remoteDeviceConnected ? watchEventContext.castSubsiteId : watchEventContext.actualSubsiteId);
        b.putString("uid", watchEventContext.uid);
        b.putString("iviuid", watchEventContext.iviuid);
        b.putInt("contentid", contentId);
        b.putString("content_format", contentFormat);
        b.putString("watchid", watchEventContext.watchid);
        b.putInt("fromstart", itemId);
        b.putInt("duration", loadingDuration);
        b.putInt("seconds", currentTime);
        if (StringUtils.nonBlank(objectType)) b.putString("object_type", objectType);
        if (objectId > -1) b.putInt("object_id", objectId);
        Assert.assertTrue(currentTime >= 0);
        final EventBus bus = EventBus.sInstance;
        if (bus != null) {
            bus.sendModelMessage(messageType, 0, 0, null, b);
        }
    }

    @Override
    public final void sendWatchHistory(final int contentId, final int currentTime) {
        // Called on every accepted tick with the current position, independent of the throttled
        // content-time schedule.
        WatchHistoryUpdater.ChangedData changed = new WatchHistoryUpdater.ChangedData(contentId, currentTime);
        mWatchHistoryController.updateWatchHistory(changed);
    }

    public Bundle getErrorBundle(final RpcContext watchEventContext, final Video video, final String url,
                                         final String errorType, final int internalError,
                                         final boolean remoteDeviceConnected,
                                         final String contentFormat, final int contentId) {
        Bundle b = new Bundle();
        // contentid is taken from video.id, so video must not be null.
        b.putInt("app_version", watchEventContext.getAppVersion(remoteDeviceConnected));
        b.putInt("site", remoteDeviceConnected ? watchEventContext.castSubsiteId : watchEventContext.actualSubsiteId);
        b.putInt("contentid", video.id);
        b.putString("content_url", url);
        b.putString("error_type", errorType);
        b.putInt("adv_error_id", internalError);

        return b;
    }

    @Override
    public void sendError(final RpcContext rpcContext, final Video video, final String url, final String errorType,
                          final int internalError, final boolean remoteDeviceConnected,
                          final String contentFormat, final int contentId) {
        // The bundle comes from getErrorBundle, which is public and not final, so a subclass can
        // extend the payload.
        final Bundle b = getErrorBundle(rpcContext, video, url, errorType, internalError,
                remoteDeviceConnected, contentFormat, contentId);
        final EventBus bus = EventBus.sInstance;
        if (bus != null) {
            bus.sendModelMessage(6137, 0, 0, null, b);
        }
    }

    @Override
    public void sendKbs(final RpcContext rpcContext, final int avgRate, final boolean remoteDeviceConnected) {
        // Reports the average rate under speed, and contentid comes from the context rather than
        // from an argument.
        final Bundle b = new Bundle();
        b.putString("iviuid", rpcContext.iviuid);
        b.putString("watchid", rpcContext.watchid);
        b.putInt("speed", avgRate);
        b.putInt("contentid", rpcContext.contentid);
        b.putInt("site", remoteDeviceConnected ? rpcContext.castSubsiteId : rpcContext.actualSubsiteId);
        b.putInt("app_version", rpcContext.getAppVersion(remoteDeviceConnected));
        b.putString("uid", rpcContext.uid);
        if (StringUtils.nonBlank(null)) b.putString("object_type", null);
        final EventBus bus = EventBus.sInstance;
        if (bus != null) {
            bus.sendModelMessage(6136, 0, 0, null, b);
        }
    }

    @Override
    public void tick(final RpcContext watchEventContext, final DescriptorLocalization localization,
                     final Video video, final boolean remoteDeviceConnected, final int currentTime,
                     final int durationInSec, final boolean fullScreen, final String contentFormat, final boolean userPaused,
                     final int lastSecond, final String objectType, final int objectId) {
        // A tick counts only with a positive duration, position and lastSecond, and only when
        // lastSecond exceeds the largest one stored. lastSec is never lowered here, so repeats and
        // backward jumps are ignored until playback passes the previous maximum. localization and
        // watchEventContext must not be null once this guard passes.
        if (durationInSec > 0 && lastSecond > 0 && currentTime > 0 && mVideoStatisticData.lastSec < lastSecond) {
            mVideoStatisticData.lastSec = lastSecond;
            // secCount therefore counts distinct increasing seconds, not calls.
            mVideoStatisticData.secCount++;
            Assert.assertTrue(lastSecond >= 0);
            //в этом месте остаются только уникальные, возрастающие lastSecond
            //теперь шлем сообщение если
            // - до начала титров осталось меньше 5 секунд
            // - до начала титров меньше 60 секунд: каждые 5 секунд
            // - в остальных случаях по этим периодам:
            // первые 5 секунд каждую секунду
            // с 5 до 15 секунд каждые 3 секунды
            // с 15 до 60 каждые 5 секунд
            // больше минуты каждую минуту
            final boolean send;

            // без начала титров считаем от конца видео
            int creditsBegin = localization.credits_begin_time;
            if (creditsBegin == 0) creditsBegin = durationInSec;
            // Example with durationInSec 1200 and no credits time: positions above 1195 post on
            // every accepted tick.
            if (currentTime > creditsBegin - 5) {
                send = true;
            } else if (currentTime > creditsBegin - 60) {
                // Within a minute of credits, position 1150 posts only when lastSecond is a
                // multiple of 5. These near-credits tests use currentTime, while the schedule
                // below uses lastSecond.
                if (currentTime < creditsBegin && lastSecond % 5 == 0) {
                    send = true;
                } else {
                    send = false;
                }
            } else if (lastSecond >= 0 && lastSecond <= 5 ||
                    lastSecond > 5 && lastSecond <= 15 && lastSecond % 3 == 0 ||
                    lastSecond > 15 && lastSecond <= 60 && lastSecond % 5 == 0 ||
                    lastSecond > 60 && lastSecond % 60 == 0) {
                send = true;
            } else {
                send = false;
            }
            if (send) {
                sendContentTime(watchEventContext, lastSecond, currentTime, remoteDeviceConnected,
                        watchEventContext.contentid, objectType, objectId);
            }
            // Watch history is updated on every accepted tick, whether or not content time was
            // posted.
            sendWatchHistory(watchEventContext.contentid, currentTime);
        }
    }
}
