/*
 * Turns player progress and playback events into EventBus messages, each made of a numeric code
 * plus a Bundle or model object. tick is the per-second entry point. It skips repeated or lower
 * second counts, asks needToSendContentTime whether to report content time, and posts watch
 * history on each new second. It also posts a one-time CPA view action after 60 counted seconds, a
 * TNS heartbeat every 30 seconds for each pixel audit titled "tns", and a content-watched event.
 * One-shot flags and the last second seen live in the VideoStatisticData owned by each instance.
 * The protected hooks let subclasses change throttling, the history payload and the watched event.
 */
package ru.valvonex.player.statistics;

import android.os.Bundle;
import android.support.annotation.NonNull;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.logging.L;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.VideoStatisticData;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.adv.AdvProblemContext;
import ru.valvonex.models.content.PixelAudit;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.statistics.IVideoStatistics;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

/**
 * Every outgoing event goes through the EventBus singleton. The only per-playback state is
 * mVideoStatisticData, so each instance tracks one playback's one-shot events.
 */
public class VideoStatistics implements IVideoStatistics {

    /**
     * EventBus message codes. Receivers match on these exact values, so changing a number silently
     * disconnects its listener.
     */
    public static final int SEND_VIDEO_START            = 6118;
    public static final int SEND_VIDEO_FINISH           = 6122;
    public static final int SEND_VIDEO_PAUSE            = 6123;
    public static final int SEND_CONTENT_WATCHED        = 6117;
    public static final int SEND_VIDEO_LINK_NOT_VALID   = 6124; //возможная ошибка в ссылке

    public static final int SEND_LOGGER_CONTENT_TIME        = 6133;
    public static final int SEND_LOGGER_CONTENT_BUFFERING   = 6135;//буферизация во время просмотра
    public static final int SEND_LOGGER_SEEK_BUFFERING_TIME = 6139;//время буферизации кусочка
    public static final int SEND_LOGGER_START_LOADING_TIME  = 6138;//время до старта данных
    public static final int SEND_LOGGER_BANDWIDTH_SPEED     = 6136;
    public static final int SEND_LOGGER_PROBLEM_PLAY        = 6137;
    public static final int SEND_LOGGER_BUFFERING_START     = 6140;
    public static final int SEND_LOGGER_PROBLEM_ADV         = 6141;

    /**
     * Posted with the video id as payload, and only once per instance.
     */
    public static final int MSG_CPA_SEND_ACTION_VIEW = 70400;

    /**
     * Posted with a WatchHistory object on every newly counted second.
     */
    public static final int UPDATE_WATCH_HISTORY = 6203;

    /**
     * Bundle keys read by the receivers of the logger messages. Note that PARAMETER_LINK and
     * PARAMETER_TNS_LINK share the value "link".
     */
    public static final String PARAMETER_DURATION       = "duration";
    public static final String PARAMETER_TYPE_ID        = "type_id";
    public static final String PARAMETER_ORDER_ID       = "order_id";
    public static final String PARAMETER_CREATIVE_ID    = "creative_id";
    public static final String PARAMETER_SITE           = "site";
    public static final String PARAMETER_SESSION_ID     = "sessionId";
    public static final String PARAMETER_ADV_VIDEO_ID   = "adv_video_id";
    public static final String PARAMETER_UID            = "uid";
    public static final String PARAMETER_IVI_UID        = "iviuid";
    public static final String PARAMETER_CONTENT_ID     = "contentid";
    public static final String PARAMETER_FROMSTART      = "fromstart";
    public static final String PARAMETER_SECONDS        = "seconds";
    public static final String PARAMETER_ERROR_ID       = "errorId";
    public static final String PARAMETER_VERSION        = "version";
    public static final String PARAMETER_PLATFORM       = "platform";
    public static final String PARAMETER_WATCH_ID       = "watchid";
    public static final String PARAMETER_LINK           = "link";
    public static final String PARAMETER_DEVICE         = "device";
    public static final String PARAMETER_CONTENT_FORMAT = "content_format";
    public static final String PARAMETER_ERROR_TYPE     = "error_type";
    public static final String PARAMETER_ERROR_MESSAGE  = "error_message";
    public static final String PARAMETER_ERROR_TIME_SEC = "error_time_sec";
    public static final String PARAMETER_CONTENT_URL    = "content_url";
    public static final String PARAMETER_ADV_ERROR_ID   = "adv_error_id";
    public static final String PARAMETER_ADV_ERROR_TYPE = "adv_error_type";
    public static final String PARAMETER_MANUFACTURER   = "manufacturer";
    public static final String PARAMETER_OS_VERSION     = "os_version";
    public static final String PARAMETER_SPEED          = "speed";
    public static final String PARAMETER_PLATFORM_VERSION = "platform_version";
    public static final String PARAMETER_APP_VERSION    = "app_version";
    public static final String PARAMETER_SUBSITE        = "subsite";
    public static final String PARAMETER_IS_ADAPTIVE    = "is_adaptive";
    public static final String PARAMETER_CURRENT_VIDEO_BITRATE  = "current_video_bitrate";
    public static final String PARAMETER_CURRENT_AUDIO_BITRATE  = "current_audio_bitrate";
    public static final String PARAMETER_VIDEO_SEGMENT_URL      = "video_segment_url";
    public static final String PARAMETER_AUDIO_SEGMENT_URL      = "audio_segment_url";
    public static final String PARAMETER_CPU_ARC        = "cpu_arc";

    /**
     * The TNS start message carries no payload. The heartbeat carries a Bundle with the link and
     * the playback position under "fts".
     */
    public static final int MSG_TNS_START_VIDEO = 10800;
    public static final int MSG_TNS_HEART_BEAT = 10801;
    public static final String PARAMETER_TNS_FTS = "fts";
    public static final String PARAMETER_TNS_LINK = "link";

    /**
     * Compared case-sensitively with PixelAudit.title to pick which audits get heartbeats.
     */
    private static final String TNS = "tns";

    /**
     * Threshold measured in secCount units and compared with >=, so the CPA action fires on the
     * first counted tick at 60 or later.
     */
    private static final int CPA_VIEW_ACTION_SEND_DELAY_SECS = 60;
    /**
     * Holds LastSec, SecCount and the IsVideoStartSent, IsVideoFinishSent, IsVideoWatchedSent and
     * IsCpaViewActionSent flags. It is created in both constructors and never replaced, so the
     * flags last as long as the instance.
     */
    private final VideoStatisticData mVideoStatisticData;
    /**
     * Stays null with the no-argument constructor, and createVideoWatchedEvent then leaves
     * advDatabase null.
     */
    private IAdvDatabase.Factory mDatabaseFactory;
    /**
     * Heartbeat period in secCount units.
     */
    private static final int HALF_MINUTE = 30;

    public VideoStatistics(IAdvDatabase.Factory databaseFactory) {
        mDatabaseFactory = databaseFactory;
        mVideoStatisticData = new VideoStatisticData();
    }

    /**
     * Leaves mDatabaseFactory null, so watched events carry no adv database.
     */
    public VideoStatistics() {
        mVideoStatisticData = new VideoStatisticData();
    }
    /**
     * Регистрирует в статистике время просмотра и связанные с ним события.
     */
    @Override
    public void tick(RpcContext rpcContext, VideoFull pkeyCorrespondingVideoFull, Video currentVideo, boolean isRemote, int secondsSinceStart, int duration, boolean needSendVideoWatched, String vvcContentFormat, boolean isOfflineUrl, int secCount) {
        // All three must be positive. With an unknown or zero duration nothing is reported, not
        // even the watched event.
        if (duration > 0 && secCount > 0 && secondsSinceStart > 0) {
            // Only a strictly larger secCount is processed. Ticks of 5, 5, 4, 6 handle 5 and 6
            // only, so SecCount grows by two and duplicates never reach the senders below.
            if (mVideoStatisticData.LastSec < secCount) {
                mVideoStatisticData.LastSec = secCount;
                mVideoStatisticData.SecCount++;
                Assert.assertTrue(secCount >= 0);
                // pkeyCorrespondingVideoFull must be non-null here and on the watched check below.
                if (needToSendContentTime(secCount, secondsSinceStart, duration, pkeyCorrespondingVideoFull.credits_begin_time)) {
                    sendContentTime(rpcContext, secCount,secondsSinceStart);
                    sendAdditionalData(rpcContext, secCount, duration, secondsSinceStart, pkeyCorrespondingVideoFull.credits_begin_time);
                }
                // Watch history is not throttled: it goes out on every newly counted second.
                sendWatchHistory(rpcContext, currentVideo, secCount, duration, secondsSinceStart);
                sendCpaViewAction(currentVideo, secCount);
                // Fires at secCount 30, 60, 90 and so on. Each fires once, because the LastSec
                // guard blocks a repeat of the same count.
                if(isNeedToSendHeartBeat(secCount)) {//раз в полминуты
                    PixelAudit[] pixelAudits = pkeyCorrespondingVideoFull.pixelAudits;
                    if(pixelAudits != null) {
                        for (PixelAudit pixelAudit : pixelAudits) {
                            // Every audit titled "tns" gets its own heartbeat, and each audit
                            // title must be non-null.
                            if(pixelAudit.title.equals(TNS)) {
                                final String link = pixelAudit.link;
                                sendTnsHeartBeat(link, secondsSinceStart);
                            }
                        }
                    }
                }
            }
            // This sits outside the LastSec guard, so it is checked on every tick. Repeats are
            // stopped by IsVideoWatchedSent inside sendVideoWatched. Offline URLs never trigger it
            // from here.
            if (!isOfflineUrl && needSendVideoWatched && pkeyCorrespondingVideoFull.isWatchedOutMark(secondsSinceStart)) {
                sendVideoWatched(rpcContext, currentVideo.id, isRemote, secCount, secondsSinceStart, vvcContentFormat, false);
            }
        }
    }

    public void onVideoCompletion() {

    }

    @Override
    public void sendWatchHistory(RpcContext rpcContext, Video video, int secCount, int duration, int secondsSinceStart) {
        // The payload comes from the overridable prepareWatchHistory.
        WatchHistory watchHistory = prepareWatchHistory(rpcContext, video, secCount, duration, secondsSinceStart);
        EventBus.getInst().sendModelMessage(UPDATE_WATCH_HISTORY, watchHistory);
    }

    /**
     * secCount 0 would also match, but tick only passes positive counts.
     */
    private static boolean isNeedToSendHeartBeat(int secCount) {
        return secCount % HALF_MINUTE == 0;
    }
    //решает, нужно ли отправлять время просмотра на текущей секунде
    protected boolean needToSendContentTime(int secCount, int fromStart, int duration, int creditsBeginTime) {
        boolean needToSend = false;
        if(creditsBeginTime == 0) {
            creditsBeginTime = duration;
        }
        if(fromStart <= creditsBeginTime - 60 || secCount <= 60) {
            // && binds tighter than ||, so each range is paired with its own modulo test.
            if(secCount >= 0 && secCount <= 5 || secCount > 5 && secCount <= 15 && secCount % 3 == 0 || secCount > 15 && secCount <= 60 && secCount % 5 == 0 || secCount > 60 && secCount % 60 == 0) {
                needToSend = true;
            }
        } else if(fromStart < creditsBeginTime && fromStart % 5 == 0) {
            needToSend = true;
        }
        return needToSend;
    }

    /**
     * rpcContext is dereferenced without a null check, unlike the buffering senders.
     * sendVideoFinish also uses this method for the final report.
     */
    protected void sendContentTime(RpcContext rpcContext, int secCount, int fromStart) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMETER_APP_VERSION, rpcContext.getAppVersion());
        bundle.putInt(PARAMETER_SITE, rpcContext.actualSubsiteId);
        bundle.putString(PARAMETER_UID, rpcContext.uid);
        bundle.putString(PARAMETER_IVI_UID, rpcContext.iviuid);
        bundle.putInt(PARAMETER_CONTENT_ID, rpcContext.contentid);
        bundle.putString(PARAMETER_WATCH_ID, rpcContext.watchid);
        bundle.putInt(PARAMETER_FROMSTART, fromStart);
        bundle.putInt(PARAMETER_SECONDS, secCount);
        Assert.assertTrue(secCount >= 0);
        EventBus.getInst().sendModelMessage(SEND_LOGGER_CONTENT_TIME, 0, 0, null, bundle);
    }

    /**
     * fts is the playback position (secondsSinceStart), not the counted seconds.
     */
    private static void sendTnsHeartBeat(String link, int watchedTimeInSeconds) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMETER_TNS_LINK, link);
        bundle.putInt(PARAMETER_TNS_FTS, watchedTimeInSeconds);
        EventBus.getInst().sendModelMessage(MSG_TNS_HEART_BEAT, bundle);
    }

    /**
     * The flag is set before the hasFree check. A video without a free option therefore uses up
     * the one-shot, and no CPA action is posted for it on this instance.
     */
    private void sendCpaViewAction(Video currentVideo, int secCount) {
        if(!mVideoStatisticData.IsCpaViewActionSent && secCount >= CPA_VIEW_ACTION_SEND_DELAY_SECS) {
            mVideoStatisticData.IsCpaViewActionSent = true;
            if(currentVideo.hasFree()) {
                EventBus.getInst().sendModelMessage(MSG_CPA_SEND_ACTION_VIEW, currentVideo.id);
            }
        }
    }

    /**
     * Hook with an empty base body. It is called only on ticks where content time was reported,
     * right after sendContentTime.
     */
    protected void sendAdditionalData(RpcContext rpcContext, int secCount, int duration, int fromStart, int credits) {

    }

    /**
     * Duration is stored in whole minutes by integer division, so 3599 seconds becomes 59.
     * watch_time holds the position, watch_duration the counted seconds, and watch_date the
     * current wall-clock time in milliseconds.
     */
    protected WatchHistory prepareWatchHistory(RpcContext rpcContext, Video currentVideo, int secCount, int duration, int fromStart) {
        IviWatchHistory watchHistory = new IviWatchHistory();
        watchHistory.id = rpcContext.contentid;
        watchHistory.watch_time = fromStart;
        watchHistory.duration = duration / 60;
        watchHistory.watch_date = Calendar.getInstance().getTimeInMillis();
        watchHistory.watch_duration = secCount;
        watchHistory.season = currentVideo.season;
        watchHistory.episode = currentVideo.episode;
        watchHistory.compilation_id = currentVideo.getCompilationId();
        return watchHistory;
    }

    @Override
    public void sendBufferedEvent(RpcContext rpcContext, String format, int currentTime, int durationInSec, int seconds) {
        // A null rpcContext drops the event without any report.
        if(rpcContext != null) {
            // Under one second the Assert failure path is taken with the values in its message,
            // and nothing is posted.
            if(seconds < 1) {
                Assert.assertFalse("impossible buffering event with type=2 and seconds<1, consider research " + currentTime + " " + durationInSec + " " + seconds, true);
            } else {
                L.d(1, "currentTime: " + currentTime + " durationInSec: " + durationInSec + " seconds: " + seconds + " contentFormat: " + format);
                sendBufferingInternal(SEND_LOGGER_CONTENT_BUFFERING, rpcContext, format, currentTime, durationInSec, seconds);
            }
        }
    }

    @Override
    public void sendSeekBufferingTime(RpcContext rpcContext, String format, int currentTime, int durationInSec, int seconds) {
        // No lower bound here; negative seconds are caught only by the assert inside
        // sendBufferingInternal.
        if(rpcContext != null) {
            L.d(1, "currentTime: " + currentTime + " durationInSec: " + durationInSec + " seconds: " + seconds + " contentFormat: " + format);
            sendBufferingInternal(SEND_LOGGER_SEEK_BUFFERING_TIME, rpcContext, format, currentTime, durationInSec, seconds);
        }
    }

    @Override
    public void sendBufferingStartEvent(RpcContext rpcContext, String format, int currentTime, int seconds) {
        if(rpcContext != null) {
            L.d(1, "currentTime: " + currentTime + " seconds: " + seconds + " contentFormat: " + format);
            // A buffering start has no known duration, so 0 is sent under the duration key.
            sendBufferingInternal(SEND_LOGGER_BUFFERING_START, rpcContext, format, currentTime, 0, seconds);
        }
    }

    /**
     * Shared Bundle builder for the three buffering messages. msg alone decides which logger event
     * the receiver sees.
     */
    protected void sendBufferingInternal(int msg, RpcContext rpcContext, String format, int currentTime, int durationInSec, int seconds) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMETER_DEVICE, rpcContext.device);
        bundle.putInt(PARAMETER_APP_VERSION, rpcContext.getAppVersion());
        bundle.putInt(PARAMETER_SITE, rpcContext.actualSubsiteId);
        bundle.putString(PARAMETER_UID, rpcContext.uid);
        bundle.putString(PARAMETER_IVI_UID, rpcContext.iviuid);
        bundle.putInt(PARAMETER_CONTENT_ID, rpcContext.contentid);
        bundle.putString(PARAMETER_CONTENT_FORMAT, format);
        bundle.putString(PARAMETER_WATCH_ID, rpcContext.watchid);
        bundle.putInt(PARAMETER_FROMSTART, currentTime);
        bundle.putInt(PARAMETER_DURATION, durationInSec);
        bundle.putInt(PARAMETER_SECONDS, seconds);
        Assert.assertTrue(seconds >= 0);
        EventBus.getInst().sendModelMessage(msg, 0, 0, null, bundle);
    }

    @Override
    public void sendStartLoadingTime(RpcContext rpcContext, String format, int currentTime, int durationInSec, int seconds) {
        // Builds the same keys as sendBufferingInternal but posts them under
        // SEND_LOGGER_START_LOADING_TIME.
        if(rpcContext != null) {
            L.d(1, "duration: " + durationInSec + " contentFormat: " + format);
            Bundle bundle = new Bundle();
            bundle.putString(PARAMETER_DEVICE, rpcContext.device);
            bundle.putInt(PARAMETER_APP_VERSION, rpcContext.getAppVersion());
            bundle.putInt(PARAMETER_SITE, rpcContext.actualSubsiteId);
            bundle.putString(PARAMETER_UID, rpcContext.uid);
            bundle.putString(PARAMETER_IVI_UID, rpcContext.iviuid);
            bundle.putInt(PARAMETER_CONTENT_ID, rpcContext.contentid);
            bundle.putString(PARAMETER_CONTENT_FORMAT, format);
            bundle.putString(PARAMETER_WATCH_ID, rpcContext.watchid);
            bundle.putInt(PARAMETER_FROMSTART, currentTime);
            bundle.putInt(PARAMETER_SECONDS, seconds);
            bundle.putInt(PARAMETER_DURATION, durationInSec);
            Assert.assertTrue(seconds >= 0);
            EventBus.getInst().sendModelMessage(SEND_LOGGER_START_LOADING_TIME, 0, 0, null, bundle);
        }
    }

    @Override
    public void sendVideoWatched(RpcContext rpcContext, int contentId, boolean isRemote, int secCount, int fromStart, String vvcContentFormat, boolean sendAnyway) {
        // sendAnyway bypasses the one-shot. The flag is set to true either way, so later normal
        // calls stay blocked.
        if(!mVideoStatisticData.IsVideoWatchedSent || sendAnyway) {
            mVideoStatisticData.IsVideoWatchedSent = true;
            VideoWatchedEvent videoWatchedEvent = createVideoWatchedEvent(rpcContext, contentId, isRemote, secCount, fromStart, vvcContentFormat);
            // The base createVideoWatchedEvent never sets isOffline. In this class
            // MSG_TNS_START_VIDEO is therefore posted, ahead of the content-watched message,
            // unless an override marks the event offline.
            boolean isLocalSource = videoWatchedEvent.isOffline;
            if(!isLocalSource) {
                EventBus.getInst().sendModelMessage(MSG_TNS_START_VIDEO);
            }
            EventBus.getInst().sendModelMessage(SEND_CONTENT_WATCHED, videoWatchedEvent);
        }
    }

    @NonNull
    protected VideoWatchedEvent createVideoWatchedEvent(RpcContext rpcContext, int contentId, boolean isRemote, int secCount, int fromStart, String vvcContentFormat) {
        VideoWatchedEvent videoWatchedEvent = new VideoWatchedEvent();
        videoWatchedEvent.rpcContext = rpcContext;
        videoWatchedEvent.advDatabase = mDatabaseFactory != null ? mDatabaseFactory.create() : null;
        videoWatchedEvent.isRemote = isRemote;
        videoWatchedEvent.contentId = contentId;
        return videoWatchedEvent;
    }

    private void sendVideoStart(VideoFull pkey) {
        // One-shot per instance; the start message carries the video's tns_id.
        if (!mVideoStatisticData.IsVideoStartSent) {
            mVideoStatisticData.IsVideoStartSent = true;
            EventBus.getInst().sendModelMessage(SEND_VIDEO_START, pkey.tns_id);
        }
    }

    @Override
    public void sendVideoFinish(RpcContext rpcContext, VideoFull pkeyCorrespondingVideoFull, int fromStart, int secCount) {
        if (!mVideoStatisticData.IsVideoFinishSent) {
            mVideoStatisticData.IsVideoFinishSent = true;
            sendContentTime(rpcContext, secCount, fromStart);//оповестили что досмотрели до конца
            EventBus.getInst().sendModelMessage(SEND_VIDEO_FINISH, pkeyCorrespondingVideoFull.tns_id);
        }
    }

    @Override
    public void sendVideoPause(VideoFull pkey) {
        EventBus.getInst().sendModelMessage(SEND_VIDEO_PAUSE, pkey.tns_id);
    }

    @Override
    public void sendVideoLinkNotValid(VideoFull pkey) {
        EventBus.getInst().sendModelMessage(SEND_VIDEO_LINK_NOT_VALID, pkey.tns_id);
    }

    @Override
    public void sendError(RpcContext rpcContext, Video currentVideo, String pkey, boolean isTrailer, String error_type, int errorId) {
        sendError(rpcContext, currentVideo, pkey, isTrailer ? error_type + "_trailer" : error_type, errorId);
    }

    /**
     * The content id comes from currentVideo.id rather than rpcContext.contentid. errorId is
     * stored under the adv_error_id key.
     */
    private Bundle getErrorBundle(RpcContext rpcContext, Video currentVideo, String pkey, String error_type, int errorId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMETER_APP_VERSION, rpcContext.getAppVersion());
        bundle.putInt(PARAMETER_SITE, rpcContext.actualSubsiteId);
        bundle.putInt(PARAMETER_CONTENT_ID, currentVideo.id);
        bundle.putString(PARAMETER_CONTENT_URL, pkey);
        bundle.putString(PARAMETER_ERROR_TYPE, error_type);
        bundle.putInt(PARAMETER_ADV_ERROR_ID, errorId);
        return bundle;
    }

    @Override
    public void sendError(RpcContext rpcContext, Video currentVideo, String pkey, String error_type, int errorId) {
        Bundle bundle = getErrorBundle(rpcContext, currentVideo, pkey, error_type, errorId);
        EventBus.getInst().sendModelMessage(SEND_LOGGER_PROBLEM_PLAY, 0, 0, null, bundle);
    }

    @Override
    public void sendErrorAdaptive(RpcContext rpcContext, Video currentVideo, String pkey, String error_type, int errorId, int current_video_bitrate, int current_audio_bitrate, String video_segment_url, String audio_segment_url, String error_message, long error_time_sec, String contentFormat) {
        Bundle bundle = getErrorBundle(rpcContext, currentVideo, pkey, error_type, errorId);
        bundle.putBoolean(PARAMETER_IS_ADAPTIVE, true);
        bundle.putInt(PARAMETER_CURRENT_VIDEO_BITRATE, current_video_bitrate);
        bundle.putInt(PARAMETER_CURRENT_AUDIO_BITRATE, current_audio_bitrate);
        bundle.putString(PARAMETER_VIDEO_SEGMENT_URL, video_segment_url);
        bundle.putString(PARAMETER_AUDIO_SEGMENT_URL, audio_segment_url);
        bundle.putString(PARAMETER_ERROR_MESSAGE, error_message);
        bundle.putLong(PARAMETER_ERROR_TIME_SEC, error_time_sec);
        bundle.putString(PARAMETER_CONTENT_FORMAT, contentFormat);
        EventBus.getInst().sendModelMessage(SEND_LOGGER_PROBLEM_PLAY, 0, 0, null, bundle);
    }

    @Override
    public void sendAdvError(AdvProblemContext advProblemContext) {
        // The context object is posted as is, without a Bundle.
        EventBus.getInst().sendModelMessage(SEND_LOGGER_PROBLEM_ADV, advProblemContext);
    }

    @Override
    public void sendKbs(RpcContext rpcContext, int kbs) {
        Bundle bundle = new Bundle();
        bundle.putString(PARAMETER_IVI_UID, rpcContext.iviuid);
        bundle.putString(PARAMETER_WATCH_ID, rpcContext.watchid);
        bundle.putInt(PARAMETER_SPEED, kbs);
        bundle.putInt(PARAMETER_CONTENT_ID, rpcContext.contentid);
        bundle.putInt(PARAMETER_SITE, rpcContext.actualSubsiteId);
        bundle.putInt(PARAMETER_APP_VERSION, rpcContext.getAppVersion());
        bundle.putString(PARAMETER_UID, rpcContext.uid);
        EventBus.getInst().sendModelMessage(VideoStatistics.SEND_LOGGER_BANDWIDTH_SPEED, 0, 0, null, bundle);
    }

    @Override
    public void sendEnquedEvents() {
    }

    /**
     * Payload of SEND_CONTENT_WATCHED. Its fields are public and mutable for overrides and
     * receivers. extraFlags starts as an empty HashMap and is never filled in this class.
     */
    public static class VideoWatchedEvent {
        public IAdvDatabase advDatabase;
        public RpcContext rpcContext;
        public final Map<String, Object> extraFlags;
        public boolean isOffline;
        public boolean isRemote;
        public int contentId;

        public VideoWatchedEvent() {
            extraFlags = new HashMap<>();
        }
    }
}
