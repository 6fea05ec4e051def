/*
 * Turns player progress and playback events into statistics messages posted on the app-wide
 * EventBus. Each message carries a numeric command and either a model object or a Bundle filled
 * from the RpcContext. tick is the per-second driver: it drops repeated or invalid ticks, decides
 * whether to send a content-time report, sends a watch-history record on every accepted tick, and
 * fires a one-time view action. The one-shot events (video watched, video finish, view action) are
 * guarded by flags in a shared VideoStatisticData, so each fires at most once per instance unless
 * forced. The other methods are stateless builders for buffering, loading, error and bitrate
 * reports.
 */
package ru.valvonex.player.statistics;

import android.os.Bundle;
import android.util.Log;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import ru.valvonex.logging.L;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.VideoStatisticData;
import ru.valvonex.models.adv.AdvProblemContext;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.statistics.VideoStatistics;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public class VideoStatisticsImpl implements VideoStatistics {
    /**
     * Per-instance playback state: the last accepted second, the tick count and the one-shot
     * flags. It is created once in the constructor, and nothing in this class resets it.
     */
    private final VideoStatisticData mVideoStatisticData;

    /**
     * Source of the IAdvDatabase placed into each VideoWatchedEvent. It must be non-null before
     * sendVideoWatched runs, so an instance built with the no-argument constructor needs this
     * field set first.
     */
    protected IAdvDatabase.Factory mDatabaseFactory;

    public VideoStatisticsImpl() {
        this(null);
    }

    public VideoStatisticsImpl(IAdvDatabase.Factory databaseFactory) {
        mDatabaseFactory = databaseFactory;
        mVideoStatisticData = new VideoStatisticData();
    }

    @Override
    public void tick(RpcContext rpcContext, VideoFull videoFull, Video currentVideo, boolean special, int fromStart,
                     int duration, boolean contentTime, String contentFormat,
                     boolean isOffline, int seconds) {
        // A tick is accepted only if all three values are positive and seconds is larger than the
        // last accepted one. A repeated or backward second is therefore ignored, and each seconds
        // value is handled at most once.
        if (duration > 0 && seconds > 0 && fromStart > 0 && mVideoStatisticData.lastSec < seconds) {
            mVideoStatisticData.lastSec = seconds;
            ++mVideoStatisticData.secCount;

            Assert.assertTrue(seconds >= 0);
            // A credits time of 0 means none is known, so the end of the video is used instead.
            final int creditsBeginTime = (videoFull.credits_begin_time != 0) ? videoFull.credits_begin_time : duration;
            // near the credits content time is sent every 5 seconds, otherwise with a decreasing frequency
            final boolean toSend;
            // Near-credits window: the position is within 60 seconds before the credits and more
            // than a minute has been watched. Example with credits at 5400: position 5345 is past
            // 5340 and divisible by 5, so it sends. Position 5400 is not below 5400, so it does
            // not.
            if (fromStart > (creditsBeginTime - 60) && seconds > 60) {
                toSend = ((fromStart < creditsBeginTime) && (fromStart % 5 == 0));
            } else {
                // Outside that window, every second from 1 to 5 sends. After that it sends at 6,
                // 9, 12 and 15, then every fifth second up to 60, then every full minute. For
                // example, 45 sends, but 47 and 90 do not.
                toSend = (seconds >= 0 && seconds <= 5 ||
                        seconds > 5 && seconds <= 15 && seconds % 3 == 0 ||
                        seconds > 15 && seconds <= 60 && seconds % 5 == 0 ||
                        seconds > 60 && seconds % 60 == 0);
            }

            if (toSend) {
                sendContentTime(rpcContext, seconds, fromStart);
            }

            // Unlike content time, watch history is sent on every accepted tick.
            sendWatchHistory(rpcContext, currentVideo, seconds, duration, fromStart);

            // The flag is set as soon as 60 seconds is reached, even if the video has no free
            // option. The view action is therefore never retried later in the same instance.
            if (!mVideoStatisticData.isCpaViewActionSent && seconds >= 60) {
                mVideoStatisticData.isCpaViewActionSent = true;
                if (currentVideo.hasFree()) {
                    EventBus.getInst().sendModelMessage(70400, Integer.valueOf(currentVideo.id));
                }
            }
        }
    }

    @Override
    public final void sendWatchHistory(RpcContext rpcContext, Video currentVideo, int seconds, int duration, int fromStart) {
        IviWatchHistory iviWatchHistory = new IviWatchHistory();
        iviWatchHistory.id = rpcContext.contentid;
        iviWatchHistory.watch_time = fromStart;
        // Integer division turns seconds into whole minutes and drops the remainder, so 5430
        // becomes 90.
        iviWatchHistory.duration = duration / 60;
        // Records the wall-clock time of this report in milliseconds.
        iviWatchHistory.watch_date = Calendar.getInstance().getTimeInMillis();
        iviWatchHistory.watch_duration = seconds;
        iviWatchHistory.season = currentVideo.season;
        iviWatchHistory.episode = currentVideo.episode;
        iviWatchHistory.compilation_id = currentVideo.getCompilationId();

        EventBus.getInst().sendModelMessage(6203, iviWatchHistory);
    }

    /**
     * Builds the content-time report from the RpcContext identifiers plus the current position and
     * the watched seconds, and posts it as command 6133.
     */
    public void sendContentTime(RpcContext rpcContext, int seconds, int fromStart) {
        Bundle b = new Bundle();
        b.putInt("app_version", rpcContext.getAppVersion());
        b.putInt("site", rpcContext.actualSubsiteId);
        b.putString("uid", rpcContext.uid);
        b.putString("iviuid", rpcContext.iviuid);
        b.putInt("contentid", rpcContext.contentid);
        b.putString("watchid", rpcContext.watchid);
        b.putInt("fromstart", fromStart);
        b.putInt("seconds", seconds);
        // The check runs after the bundle is filled, so the values are already in it when it is
        // evaluated.
        Assert.assertTrue(seconds >= 0);

        EventBus.getInst().sendModelMessage(6133, 0, 0, null, b);
    }

    @Override
    public void sendBufferedEvent(RpcContext rpcContext, String currentContentFormat, int currentTime, int durationInSec,
                                  int seconds) {
        if (rpcContext == null) {
            return;
        }

        // A non-positive duration is flagged through Assert, with all three numbers in the
        // message, and then dropped without posting.
        if (seconds <= 0) {
            Assert.assertFalse("impossible buffering event with type=2 and seconds<1, consider research " + currentTime + " " + durationInSec + " " + seconds, true);
            return;
        }

        L.d("currentTime: " + currentTime + " durationInSec: " + durationInSec + " seconds: " + seconds + " contentFormat: " + currentContentFormat);

        sendBufferingInternal(6135, rpcContext, currentContentFormat, currentTime, durationInSec, seconds);
    }

    @Override
    public void sendSeekBufferingTime(RpcContext rpcContext, String contentFormat, int fromStart, int duration, int time) {
        if (rpcContext == null) {
            return;
        }
        L.d("currentTime: " + fromStart + " durationInSec: " + duration + " seconds: " + time + " contentFormat: " + contentFormat);
        sendBufferingInternal(6139, rpcContext, contentFormat, fromStart, duration, time);
    }

    /**
     * Shared builder for both buffering reports; the caller picks the command (6135 or 6139).
     * Compared with the content-time bundle, it adds the device, the content format and the
     * duration.
     */
    public void sendBufferingInternal(int command, RpcContext rpcContext, String contentFormat, int fromStart, int duration, int time) {
        Bundle b = new Bundle();
        b.putString("device", rpcContext.device);
        b.putInt("app_version", rpcContext.getAppVersion());
        b.putInt("site", rpcContext.actualSubsiteId);
        b.putString("uid", rpcContext.uid);
        b.putString("iviuid", rpcContext.iviuid);
        b.putInt("contentid", rpcContext.contentid);
        b.putString("content_format", contentFormat);
        b.putString("watchid", rpcContext.watchid);
        b.putInt("fromstart", fromStart);
        b.putInt("duration", duration);
        b.putInt("seconds", time);
        Assert.assertTrue(time >= 0);

        EventBus.getInst().sendModelMessage(command, 0, 0, null, b);
    }

    @Override
    public void sendStartLoadingTime(RpcContext rpcContext, String currentContentFormat, int fromStart, int durationInSec,
                                     int seconds) {
        if (rpcContext == null) {
            return;
        }

        L.d("duration: " + durationInSec + " contentFormat: " + currentContentFormat);

        Bundle b = new Bundle();
        b.putString("device", rpcContext.device);
        b.putInt("app_version", rpcContext.getAppVersion());
        b.putInt("site", rpcContext.actualSubsiteId);
        b.putString("uid", rpcContext.uid);
        b.putString("iviuid", rpcContext.iviuid);
        b.putInt("contentid", rpcContext.contentid);
        b.putString("content_format", currentContentFormat);
        b.putString("watchid", rpcContext.watchid);
        b.putInt("fromstart", fromStart);
        b.putInt("seconds", seconds);
        b.putInt("duration", durationInSec);
        Assert.assertTrue(seconds >= 0);

        EventBus.getInst().sendModelMessage(6138, 0, 0, null, b);
    }

    @Override
    public final void sendVideoWatched(RpcContext rpcContext, int contentId, boolean isRemote, int seconds, int fromStart,
                                       String contentFormat, boolean force) {
        // Sends once per instance. Passing force=true sends again even after a previous send, and
        // re-sets the flag.
        if (!mVideoStatisticData.isVideoWatchedSent || force) {
            mVideoStatisticData.isVideoWatchedSent = true;
            VideoWatchedEvent event = createVideoWatchedEvent(rpcContext, contentId, isRemote, seconds, fromStart, contentFormat);
            EventBus.getInst().sendModelMessage(6117, event);
        }
    }

    /**
     * Only the context, the remote flag, the content id and a fresh database from the factory are
     * stored. The seconds, position and format arguments are not put into the event, isOffline
     * stays false and extraFlags stays empty.
     */
    public VideoStatisticsImpl.VideoWatchedEvent createVideoWatchedEvent(RpcContext rpcContext, int contentId,
                                                                         boolean isRemote, int seconds, int fromStart,
                                                                         String contentFormat) {
        VideoWatchedEvent result = new VideoWatchedEvent();
        result.rpcContext = rpcContext;
        result.advDatabase = mDatabaseFactory.create();
        result.isRemote = isRemote;
        result.contentId = contentId;
        return result;
    }

    @Override
    public void sendVideoFinish(RpcContext rpcContext, VideoFull videoFull, int fromStart, int seconds) {
        Log.d("VideoStatisticsImpl", "sendVideoFinish: ");
        // Guarded by its own flag, so a second call does nothing. The first call sends a final
        // content-time report before the finish message.
        if (!mVideoStatisticData.isVideoFinishSent) {
            mVideoStatisticData.isVideoFinishSent = true;
            sendContentTime(rpcContext, seconds, fromStart);
            EventBus.getInst().sendModelMessage(6122, videoFull.tns_id);
        }
    }

    @Override
    public final void sendVideoPause(VideoFull videoFull) {
        EventBus.getInst().sendModelMessage(6123, videoFull.tns_id);
    }

    @Override
    public final void sendVideoLinkNotValid(VideoFull videoFull) {
        EventBus.getInst().sendModelMessage(6124, videoFull.tns_id);
    }

    /**
     * The content id comes from currentVideo.id rather than from rpcContext.contentid, which is
     * what the other reports use.
     */
    private static Bundle getErrorBundle(RpcContext rpcContext, Video currentVideo, String contentUrl,
                                         String sbError, int advErrorId) {
        Bundle b = new Bundle();
        b.putInt("app_version", rpcContext.getAppVersion());
        b.putInt("site", rpcContext.actualSubsiteId);
        b.putInt("contentid", currentVideo.id);
        b.putString("content_url", contentUrl);
        b.putString("error_type", sbError);
        b.putInt("adv_error_id", advErrorId);
        return b;
    }

    @Override
    public void sendError(RpcContext rpcContext, Video currentVideo, String contentUrl, String sbError, int advErrorId) {
        Bundle b = getErrorBundle(rpcContext, currentVideo, contentUrl, sbError, advErrorId);
        EventBus.getInst().sendModelMessage(6137, 0, 0, null, b);
    }

    @Override
    public void sendErrorAdaptive(RpcContext rpcContext, Video currentVideo, String contentUrl, String sbError, int advErrorId,
                                  int currentVideoBitrate, int currentAudioBitrate, String videoSegmentUrl, String audioSegmentUrl,
                                  String errorMessage, long errorTimeSec, String currentContentFormat) {
        // Posts under the same command 6137 as sendError. The is_adaptive flag and the extra
        // bitrate, segment and timing fields are what set these reports apart.
        Bundle b = getErrorBundle(rpcContext, currentVideo, contentUrl, sbError, advErrorId);
        b.putBoolean("is_adaptive", true);
        b.putInt("current_video_bitrate", currentVideoBitrate);
        b.putInt("current_audio_bitrate", currentAudioBitrate);
        b.putString("video_segment_url", videoSegmentUrl);
        b.putString("audio_segment_url", audioSegmentUrl);
        b.putString("error_message", errorMessage);
        b.putLong("error_time_sec", errorTimeSec);
        b.putString("content_format", currentContentFormat);
        EventBus.getInst().sendModelMessage(6137, 0, 0, null, b);
    }

    @Override
    public final void sendAdvError(AdvProblemContext advProblemContext) {
        EventBus.getInst().sendModelMessage(6141, advProblemContext);
    }

    @Override
    public void sendKbs(RpcContext rpcContext, int streamBitrate) {
        Bundle b = new Bundle();
        b.putString("iviuid", rpcContext.iviuid);
        b.putString("watchid", rpcContext.watchid);
        b.putInt("speed", streamBitrate);
        b.putInt("contentid", rpcContext.contentid);
        b.putInt("site", rpcContext.actualSubsiteId);
        b.putInt("app_version", rpcContext.getAppVersion());
        b.putString("uid", rpcContext.uid);
        EventBus.getInst().sendModelMessage(6136, 0, 0, null, b);
    }

    @Override
    public void sendEnquedEvents() {
        // DO Nothing
    }

    /**
     * Plain holder posted with command 6117. Only extraFlags is final and pre-created; the other
     * fields are filled by createVideoWatchedEvent.
     */
    public static final class VideoWatchedEvent {
        public final Map<String, Object> extraFlags = new HashMap<>();
        public RpcContext rpcContext;
        public int contentId;
        public boolean isOffline;
        public IAdvDatabase advDatabase;
        public boolean isRemote;
    }
}
