/*
 * Handles one player error on the session queue and chooses between passing it on, retrying
 * playback in place, or reporting a failed reload. It reads and changes state on the session
 * controller reached through its SessionErrorListener owner: attempt count, last error time,
 * no-error ticks, token, stopwatch and error flag. Online errors with no network go straight to
 * the media-player error listener. Offline bad-format files go to the delegates. Other errors
 * count an attempt and retry at once for attempts 1 to 4, retry after a delay via
 * RetryTaskRunnable at attempt 5, and report a reload failure after that.
 */
package ru.valvonex.player.session;

import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import java.io.IOException;
import java.util.Set;

import ru.valvonex.logging.L;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.DashAdaptive;
import ru.valvonex.models.format.DashWidevineAdaptive;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.adapter.OnErrorListener;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.error.ExceptionPlayerError;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.error.UrlBindError;
import ru.valvonex.player.error.VideoPlayerErrorCode;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.utils.Analytics;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ReflectUtils;
import ru.valvonex.utils.ThreadUtils;

public final class ErrorHandlingRunnable implements Runnable {
    /**
     * This is the listener that was current when the error was raised; the session's listener is
     * compared against it so that stale errors are dropped.
     */
    public final OnErrorListener listener;
    public final SessionErrorListener owner;
    public final PlayerError error;
    /**
     * The event is filled with error details and then passed to the session or to the reload
     * listener.
     */
    public final PlaybackEvent event;

    public ErrorHandlingRunnable(SessionErrorListener owner, OnErrorListener callback, PlayerError error, PlaybackEvent event) {
        this.owner = owner;
        this.listener = callback;
        this.error = error;
        this.event = event;
    }

    @Override
    public final void run() {
        SessionErrorListener owner = this.owner;
        OnErrorListener listener = this.listener;
        PlayerError error = this.error;
        PlaybackEvent event = this.event;
        // The error is ignored if the session installed another error listener after this task was
        // queued.
        if (listener != owner.controller.mOnErrorListener) {
            return;
        }
        // The media format is used only for the reload-failed reports. A content format that is
        // not a MediaFormat, or no URL at all, gives null.
        VideoUrl videoUrl = owner.controller.mVideoUrl;
        MediaFormat format;
        if (videoUrl != null) {
            ContentFormat contentFormat = ContentFormat.fromName(videoUrl.contentFormat);
            if (contentFormat instanceof MediaFormat) {
                format = (MediaFormat) contentFormat;
            } else {
                format = null;
            }
        } else {
            format = null;
        }

        Throwable cause_throwable;
        // Every error takes this branch except offline playback failing on an ExceptionPlayerError
        // whose cause is an IOException other than an unrecognised container. That case skips
        // retries and goes to the reload-failed report in the else branch.
        if (!owner.controller.isOffline() || !(error instanceof ExceptionPlayerError) || (cause_throwable = ((ExceptionPlayerError) error).exception.getCause()) == null || !(cause_throwable instanceof IOException) || cause_throwable instanceof UnrecognizedInputFormatException) {
            // The playback watcher is paused for every error on this branch, including suspended
            // or paused sessions where nothing else happens.
            if (owner.controller.mPlaybackWatcher != null) {
                owner.controller.mPlaybackWatcher.pause();
            }

            boolean isDashFormat;
            VideoUrl currentVideoUrl = owner.controller.mVideoUrl;
            if (currentVideoUrl != null) {
                String contentFormat = currentVideoUrl.contentFormat;
                // DASH is detected by a lookup in either the plain or the Widevine DASH name
                // table. A DASH URL skips the first-attempt notification to the media-player error
                // listener.
                isDashFormat = (DashAdaptive.FORMATS_BY_NAME.get(contentFormat) != null) || (DashWidevineAdaptive.FORMATS_BY_NAME.get(contentFormat) != null);
            } else {
                isDashFormat = false;
            }

            // A suspended session only logs the error: no attempt is counted and no retry or
            // report follows.
            if (owner.controller.mIsSuspended) {
                L.l3("catch error while suspended", error);
            } else {
                // Connectivity is read once here. It is used both for the online no-network
                // shortcut and to decide whether to start a connection check.
                boolean connected = NetworkUtils.isNetworkConnected(owner.controller.mContext);
                L.l4("connected: ", connected);
                BasePlaybackFlowController mediaPlayerErrorListener = owner.controller.mMediaPlayerErrorListener;
                // When online with no network, the error is handed straight to the media-player
                // error listener, and no attempt is counted or retry scheduled.
                if (!owner.controller.isOffline() && !connected) {
                    L.l2("pass error and return, it is online and not connected", error);
                    if (mediaPlayerErrorListener != null) {
                        mediaPlayerErrorListener.onMediaPlayerError(error);
                    }
                } else {
                    L.l2(error);
                    L.l2(ReflectUtils.describeFields(error));
                    // The stopwatch is paused before the mIsPaused check, so it stops even when
                    // the error is then only logged.
                    owner.controller.mStopWatch.pause();
                    L.l3("pause stopwatch", owner.controller.mStopWatch);
                    // While mIsPaused is set, the error is only logged, and mWasError stays as it
                    // was.
                    if (owner.controller.mIsPaused) {
                        L.l3("catch error while is paused");
                    } else {
                        // The session is marked as having seen an error before any of the branches
                        // below run.
                        owner.controller.mWasError = true;
                        // When online with a network, a connection check is started. Its
                        // ConnectionResultCallback forwards this same error only if the check then
                        // reports no connection.
                        if (connected && !owner.controller.isOffline()) {
                            if (owner.controller.mConnectionChecker != null) {
                                owner.controller.mConnectionChecker.check(new ConnectionResultCallback(owner, mediaPlayerErrorListener, error));
                            }
                        }

                        // For an offline file with an unrecognised container, the delegates are
                        // told and a playback problem event is sent. No attempt is counted and no
                        // retry is made.
                        if (owner.controller.isOffline() && error instanceof ExceptionPlayerError && (cause_throwable = ((ExceptionPlayerError) error).exception.getCause()) != null && (cause_throwable instanceof UnrecognizedInputFormatException)) {
                            L.l2("pass error and return", error);
                            if (owner.controller.mOfflineFileBadFormatListener != null) {
                                L.l1(error, owner.controller.mOfflineFileBadFormatListener.mOnErrorListener);
                                if (owner.controller.mOfflineFileBadFormatListener.mOnErrorListener != null) {
                                    OfflineFile file = owner.controller.mOfflineFileBadFormatListener.mOfflineFile;
                                    InitializedContentData data =  owner.controller.mOfflineFileBadFormatListener.mOnErrorListener.mPlaybackData.mInitializedContentData;
                                    if (data != null) {
                                        // Each delegate gets the offline file and whether the
                                        // playback type is serial. No delegate is notified while
                                        // the content data is not initialised.
                                        for (PlayerControllerDelegate delegate : (Set<PlayerControllerDelegate>) owner.controller.mOfflineFileBadFormatListener.mOnErrorListener.mDelegates) {
                                            delegate.onOfflineFileBadFormatError(file, data.mPlaybackType.isSerial());
                                        }
                                    }
                                }
                            }

                            event.mError.mDeveloperMessage = "Offline file bad format";
                            event.forPlaybackProblem();
                            owner.controller.onPlaybackEvent(event);
                        } else {
                            // The first error of a run (count still zero, since the increment
                            // comes later) is sent to statistics for non-remote players. For
                            // non-DASH URLs it is also passed to the media-player error listener.
                            // Later errors skip both.
                            if (owner.controller.mPlayAttemptCount == 0) {
                                if (owner.controller.mStatistics != null && !owner.controller.mMediaPlayer.isRemote()) {
                                    owner.controller.mStatistics.sendError(owner.controller.mRpcContext, owner.controller.mVideo, owner.controller.mVideoUrl.url, error.type.text, error.id, owner.controller.mMediaPlayer.isRemote(), owner.controller.mAdditionalDataType, owner.controller.mBroadcastId);
                                }
                                if (!isDashFormat && mediaPlayerErrorListener != null) {
                                    mediaPlayerErrorListener.onMediaPlayerError(error);
                                }
                            }

                            // A content error during the ad stage is only logged and flagged
                            // through Assert. No attempt is counted.
                            if (owner.controller.mSessionStage.isAdvStage()) {
                                L.l2("is adv stage, do nothing");
                                Assert.assertFalse("catch content playing error while adv stage", true);
                            } else {
                                // URL binding errors are reported as a playback problem, without
                                // counting an attempt or retrying.
                                if (error.type instanceof UrlBindError.UrlBindErrorType) {
                                    L.l2("url binder error, return", error);
                                    event.mError.mDeveloperMessage = "Url bind error";
                                    event.forPlaybackProblem();
                                    owner.controller.onPlaybackEvent(event);
                                } else {
                                    // A timeout is classified by what the session was waiting for.
                                    // Start wins over seek, and anything else counts as buffering.
                                    // The enum name becomes the developer code.
                                    if (error.type == PlayerError.TYPE_TIMEOUT) {
                                        VideoPlayerErrorCode errorCode;
                                        if (owner.controller.mWaitingForStart) {
                                            errorCode = VideoPlayerErrorCode.START_TIMEOUT;
                                        } else if (owner.controller.mWaitingForSeek) {
                                            errorCode = VideoPlayerErrorCode.SEEK_TIMEOUT;
                                        } else {
                                            errorCode = VideoPlayerErrorCode.BUFFERING_TIMEOUT;
                                        }
                                        event.mError.mDeveloperCode = errorCode.name();
                                    }

                                    // Each error that reaches this point counts one attempt,
                                    // stamps the error time and resets the no-error tick counter.
                                    owner.controller.mPlayAttemptCount += 1;
                                    owner.controller.mLastErrorTs = System.currentTimeMillis();
                                    owner.controller.mNoErrorTicks = 0;

                                    boolean needToPlay = false;
                                    boolean needToReloadVideo = false;

                                    // Remote players, and the PlayerError.TIMEOUT instance
                                    // (compared by identity), always go to reload. Otherwise
                                    // attempts 1 to 4 replay at once, attempt 5 replays after a
                                    // delay, and attempt 6 onward goes to reload. For example, a
                                    // fourth local error replays immediately, while the sixth
                                    // produces the reload-failed report.
                                    if (owner.controller.mMediaPlayer.isRemote() || error == PlayerError.TIMEOUT) {
                                        needToPlay  = false;
                                        needToReloadVideo = true;
                                    } else {
                                        if (owner.controller.mPlayAttemptCount <= 5) {
                                            needToPlay  = true;
                                            needToReloadVideo = false;
                                        } else if (owner.controller.mPlayAttemptCount > 5 || isDashFormat) {
                                            needToPlay  = false;
                                            needToReloadVideo = true;
                                        } else {
                                            needToPlay  = false;
                                            needToReloadVideo = false;
                                        }
                                    }

                                    L.l2("process error (error, needToPlay, needToReloadVideo, attempts)", error, needToPlay, needToReloadVideo, owner.controller.mPlayAttemptCount);
                                    if (needToPlay) {
                                        owner.controller.mToken++;
                                        // The fifth attempt waits 2000 ms on the main thread. It
                                        // then re-enters the session queue through
                                        // RetryTaskRunnable, which also sends the
                                        // exceeded-attempts analytics event.
                                        if (owner.controller.mPlayAttemptCount == 5) {
                                            L.l2("schedule play after delay (error, attempt, currentPlayingSec)", error, owner.controller.mPlayAttemptCount, owner.controller.mCurrentPlayingSec);
                                            ThreadUtils.getMainThreadHandler().postDelayed(new RetryTaskRunnable(owner, error, 0), 2000L);
                                        } else {
                                            // Attempts 1 to 4 save the current position, with
                                            // seconds scaled to milliseconds (42 s becomes 42000).
                                            // They then restart the same file and URL from that
                                            // second.
                                            owner.controller.saveContentStoppedPositionMillis(owner.controller.mCurrentPlayingSec * 1000);
                                            L.l2("play (error, currentPlayingSec, attempt)", error, owner.controller.mCurrentPlayingSec, owner.controller.mPlayAttemptCount);
                                            owner.controller.playContentInnerNotNotify(owner.controller.mMediaFile, owner.controller.mVideoUrl, owner.controller.mCurrentPlayingSec, owner.controller.mPlayAttemptCount, false);
                                        }
                                    } else if (needToReloadVideo) {
                                        L.l2("reload failed (error, currentPlayingSec, attempt, mediaformat)", error, owner.controller.mCurrentPlayingSec, owner.controller.mPlayAttemptCount, format);
                                        // The domain, all nested messages and the stack trace are
                                        // written into the event before the reload listener and
                                        // analytics see it.
                                        event.setErrorDetailsDomain(error.type.text);
                                        event.mError.mErrorDetails.mNativeMessage = ExceptionsUtils.getAllMessages(error);
                                        event.mError.mErrorDetails.mStackTrace = ExceptionsUtils.getStackTrace(error);
                                        event.mError.mDeveloperMessage = "Video reload failed";
                                        if (owner.controller.mReloadErrorListener != null) {
                                            int baseAppVersion;
                                            RpcContext rpcContext = owner.controller.mRpcContext;
                                            int actualAppVersion = rpcContext.actualAppVersion;
                                            // An actualAppVersion of -1 falls back to
                                            // baseAppVersion.
                                            if (actualAppVersion != -1) {
                                                baseAppVersion = rpcContext.actualAppVersion;
                                            } else {
                                                baseAppVersion = rpcContext.baseAppVersion;
                                            }
                                            // The listener receives the chosen version, app
                                            // version info, the error, the format (possibly null),
                                            // the filled event and the time just stamped for this
                                            // error.
                                            owner.controller.mReloadErrorListener.onVideoReloadFailed(baseAppVersion, owner.controller.mAppData.versionInfo, error, format, event, owner.controller.mLastErrorTs);
                                        }
                                        // Analytics is sent even when no reload listener is
                                        // registered.
                                        Analytics.customEvent("player_reload_failed", "content", owner.controller.mVideo.id, "position", owner.controller.mCurrentPlayingSec, "sessionStage", owner.controller.mSessionStage, "videoUrl", owner.controller.mVideoUrl, "error", error);
                                    }
                                    L.l2("done error handle (error, currentPlayingSec, attempt)", error, owner.controller.mCurrentPlayingSec, owner.controller.mPlayAttemptCount);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Offline playback failed on an I/O error: report the reload failure right away
            if (owner.controller.mReloadErrorListener != null) {
                int baseAppVersion;
                RpcContext rpcContext = owner.controller.mRpcContext;
                int actualAppVersion = rpcContext.actualAppVersion;
                // The version is chosen the same way as on the reload path. Here mLastErrorTs
                // keeps whatever an earlier error stored. No attempt is counted, the event is not
                // filled with error details, and no analytics is sent.
                if (actualAppVersion != -1) {
                    baseAppVersion = rpcContext.actualAppVersion;
                } else {
                    baseAppVersion = rpcContext.baseAppVersion;
                }
                owner.controller.mReloadErrorListener.onVideoReloadFailed(baseAppVersion, owner.controller.mAppData.versionInfo, error, format, event, owner.controller.mLastErrorTs);
            }
        }
    }
}
