/*
 * Reports live playback statistics. Player callbacks for buffering, time, problems and playback
 * errors become tasks that run only once a watch id is known, and they are queued until setWatchId
 * supplies one. Load reports go through LiveWatchStatistics, whose send callback hands each
 * StatSendAction to the PersistTasksManager. Playback problem events go to Rocket. setSource,
 * setContentId, setObjectId, setObjectType and setIsTv fill the fields that a task reads when it
 * runs, not when it is queued. So values set after a report was queued still reach that report,
 * while the numeric call arguments are captured at call time.
 */
package ru.valvonex.client.live;

import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import ru.valvonex.appcore.PlaybackStateRunnable;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.tvchannels.LiveStatParamsProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketPlaybackEvent;
import ru.valvonex.statistics.LiveWatchStatistics;
import ru.valvonex.statistics.StatSendAction;
import ru.valvonex.tools.persisttask.PersistTasksManager;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public class LiveStatisticsImpl implements LiveStatistics {
    public final LiveWatchStatistics mWatchStatistics;
    public final Rocket mRocket;
    public final DeviceIdProvider mDeviceIdProvider;

    /**
     * The copy-on-write list lets setWatchId iterate over a snapshot while tasks are added or
     * removed. The boolean result of remove makes sure each queued task is run by only one
     * drainer.
     */
    public final CopyOnWriteArrayList<Runnable> mAwaitingTasks = new CopyOnWriteArrayList<>();

    public String mWatchId;
    public String mUrl;
    public String mContentFormat;
    public int mBroadcastId;
    /** The contentid sent with the load reports; -1 (left out) unless setContentId names one. */
    public int mContentId = -1;
    public String mCurrentObjectType = "broadcast";
    public boolean mIsTv = true;

    @Inject
    public LiveStatisticsImpl(VersionInfoProvider.Runner versionInfoProvider,
                              UserController userController,
                              PersistTasksManager persistTasksManager,
                              Rocket rocket,
                              DeviceIdProvider deviceIdProvider) {
        // Every load report that LiveWatchStatistics builds comes back through this callback as
        // the four ids. It is wrapped in a StatSendAction and handed to the persistent task
        // manager to execute.
        mWatchStatistics = new LiveWatchStatistics(
                new LiveStatParamsProvider(versionInfoProvider, userController, deviceIdProvider),
                (uid, watchSessionUid, uidSession, restore) -> {
                    final StatSendAction task = new StatSendAction(uid, watchSessionUid, uidSession, restore);
                    persistTasksManager.execute(task);
                });
        mRocket = rocket;
        mDeviceIdProvider = deviceIdProvider;
    }

    @Override
    public void setWatchId(String watchId) {
        mWatchId = watchId;

        System.currentTimeMillis();
        // The for loop walks a snapshot, so a task queued during the pass (by a caller that still
        // saw no watch id) is missed. The outer loop repeats until the list is empty.
        do {
            for (Runnable awaitingTask : mAwaitingTasks) {
                if (mAwaitingTasks.remove(awaitingTask)) {
                    Assert.safelyRunTask(awaitingTask);
                }
            }
        } while (!mAwaitingTasks.isEmpty());
    }

    public void awaitWatchId(Runnable task) {
        // With no watch id yet, the task waits in the queue for setWatchId; otherwise it runs
        // immediately on the calling thread.
        if (StringUtils.isEmpty(mWatchId)) {
            mAwaitingTasks.add(task);
        } else {
            Assert.safelyRunTask(task);
        }
    }

    @Override
    public void buffering(final int buffer, final int atTime, final int desiredBuffer) {
        awaitWatchId(
                () -> {
                    Assert.assertTrue("Watch id is unset!!!", StringUtils.nonBlank(mWatchId));
                    mWatchStatistics.bufferingLive(2, mWatchId, atTime, desiredBuffer, mContentFormat, mContentId, mBroadcastId, mCurrentObjectType, mIsTv);
                });
    }

    @Override
    public void bufFromStart(final int buffer, final int atTime, final int desiredBuffer) {
        awaitWatchId(
                () -> {
                    Assert.assertTrue("Watch id is unset!!!", StringUtils.nonBlank(mWatchId));
                    mWatchStatistics.bufferingLive(1, mWatchId, atTime, desiredBuffer, mContentFormat, mContentId, mBroadcastId, mCurrentObjectType, mIsTv);
                });
    }

    @Override
    public void time(final int buffer, final int atTime) {
        // The load report's third type, after from-start (1) and buffering (2).
        awaitWatchId(
                () -> {
                    Assert.assertTrue("Watch id is unset!!!", StringUtils.nonBlank(mWatchId));
                    // Time reports carry no desired buffer, so 0 is sent in its place.
                    mWatchStatistics.bufferingLive(3, mWatchId, atTime, 0, mContentFormat, mContentId, mBroadcastId, mCurrentObjectType, mIsTv);
                });
    }

    @Override
    public void problems(final ExoPlaybackException exception, final String exceptionMessage, final int forwardingProblems, final String playerErrorsStats) {
        // The runnable receives this object and the problem details, and it is held back until a
        // watch id exists, like the other reports.
        awaitWatchId(new PlaybackStateRunnable(this, exceptionMessage, exception, forwardingProblems, playerErrorsStats));
    }

    @Override
    public void onSubtitlesChange(boolean available) {

    }

    @Override
    public void setSource(int broadcastId, String url, String contentFormat) {
        // The broadcast id is also what setObjectId overwrites and what the problem event reports
        // as its object id.
        mUrl = url;
        mContentFormat = contentFormat;
        mBroadcastId = broadcastId;
    }

    @Override
    public void setIsTv() {
        // mIsTv starts true and this sets it to false; nothing in this class sets it back.
        mIsTv = false;
    }

    @Override
    public void setObjectType() {
        // Replaces the default "broadcast"; whichever of the two setObjectType methods runs last
        // decides the reported type.
        mCurrentObjectType = "livestream";
    }

    public void setContentId(int contentId) {
        mContentId = contentId;
    }

    /** The object id is the one setSource's broadcast id fills. */
    public void setObjectId(int objectId) {
        mBroadcastId = objectId;
    }

    public void setObjectType(String objectType) {
        mCurrentObjectType = objectType;
    }

    @Override
    public void sendPlaybackProblemEvent(PlaybackEvent.Error.Severity severity,
                                         PlaybackEvent.Error.Origin origin,
                                         String developerMessage,
                                         String contentFormat,
                                         String url,
                                         int playbackTryCount,
                                         String exoPlayerErrorJson) {
        awaitWatchId(
                () -> {
                    Assert.assertTrue("Watch id is unset!!!", StringUtils.nonBlank(mWatchId));
                    PlaybackEvent playbackEvent = new PlaybackEvent();
                    playbackEvent.forPlaybackProblem();
                    PlaybackEvent.Error error = playbackEvent.mError;
                    error.mDeveloperCode = "LW_EXOPLAYER_ERROR";
                    error.mSeverity = severity;
                    error.mScope = PlaybackEvent.Error.Scope.PLAYBACK;
                    error.mOrigin = origin;
                    error.mDeveloperMessage = developerMessage;
                    playbackEvent.setErrorDetailsDomain(exoPlayerErrorJson);
                    playbackEvent.mContentFormat = contentFormat;
                    playbackEvent.mError.mUrl = url;
                    playbackEvent.mPlaybackTry.mNumber = playbackTryCount;
                    // The token is read when the task runs, after the watch id has arrived, not
                    // when the error was reported.
                    String expToken = mDeviceIdProvider.getStoredVerimatrixToken();
                    RocketPlaybackEvent.PlaybackPayload payload =
                            new RocketPlaybackEvent.PlaybackPayload(playbackEvent, expToken);
                    // The event's object id and type come from the fields at run time, so a later
                    // setSource or setObjectId changes them.
                    RocketBaseEvent.Details details =
                            RocketDetailsCreator.createForPlaybackProblemEvent(
                                    mBroadcastId, mCurrentObjectType, "live", null, null, 0L);
                    mRocket.playbackEvent(payload, details, false);
                });
    }
}
