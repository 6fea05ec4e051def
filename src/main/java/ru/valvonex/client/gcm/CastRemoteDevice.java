/*
 * Wraps a Cast session as a RemoteDevice. Playback commands (load, play, pause, seek, stop and
 * volume) are built as Command objects and passed to executeCommand, which runs them on the
 * main-thread handler and posts their asynchronous results back there. Receiver media status
 * updates become prepared, buffering, pause, resume, play and completion calls on the
 * RemotePlayerAdapter in mPlayStateListener, and failed commands are reported through
 * mErrorListener. A custom message namespace carries JSON both ways: incoming subtitle, audio and
 * quality changes go to the ReceiverListener, and setQuality, setSubtitles and setLocalization
 * send numbered requests. After release, queued commands and pending results are dropped.
 */
package ru.valvonex.client.gcm;

import android.os.Handler;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.client.gcm.adapter.RemotePlayerAdapter;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.cast.CastInfo;
import ru.valvonex.models.cast.CastInfoType;
import ru.valvonex.player.adapter.BaseMediaAdapter;
import ru.valvonex.player.cast.ReceiverListener;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.error.RemotePlayerError;
import ru.valvonex.player.error.VideoPlayerErrorCode;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.ThreadUtils;

public class CastRemoteDevice implements RemoteDevice {
    public final CastSession mCastSession;
    public volatile ReceiverListener   mReceiverListener;
    public final CastDevice mCastDevice;
    public volatile RemoteMediaClient mRemoteMediaClient;
    /**
     * The adapter fields are public and volatile so other threads can set them; most readers copy
     * a field into a local once and then check that copy for null.
     */
    public volatile RemotePlayerAdapter mPlayStateListener;
    public volatile RemotePlayerAdapter mErrorListener;
    public volatile RemotePlayerAdapter mProgressListener;
    /**
     * One remote operation. execute starts it and may return a PendingResult; onSuccess or
     * onFailure run later on the main handler, and only while the client is still set. A null
     * result means no result callback fires, and an exception thrown by execute goes to onFailure
     * with a null status.
     */
    public interface Command {
        String name();
        void onSuccess();
        void onFailure(Status status, Exception ex);
        PendingResult execute(RemoteMediaClient remoteMediaClient) throws IOException;
    }

    public interface PlayStateListener {}

    public interface RemoteDeviceErrorListener {}

    /**
     * Base for every command built in this class; the private constructor lets only classes nested
     * here extend it. Its onFailure reports a critical playback error on mErrorListener, so
     * overrides that skip super, such as the one in seekTo, also skip that report.
     */
    public abstract class ErrorHandlerCommand implements Command {
        private ErrorHandlerCommand() {}

        @Override
        public void onFailure(Status status, Exception ex) {
            // в этих случаях не будем слать необходимо
            if (status != null && (status.getStatusCode() == 2103 || status.getStatusCode() == 2100 || status.getStatusCode() == 2001)) {
                return;
            }

            // Both fields are read once, so releaseMedia or release clearing them cannot break the
            // null check below; the error is reported only while both are still set.
            BaseMediaAdapter errorListener = CastRemoteDevice.this.mErrorListener;
            RemoteMediaClient r = CastRemoteDevice.this.mRemoteMediaClient;
            if (errorListener != null && r != null) {
                L.l5();
                // The command name comes first, so the report shows which operation failed; either
                // status or ex may be null here.
                String message = name() + " status=" + status + " ex=" + ex + " " + ExceptionsUtils.getStackTrace(ex);
                L.l5();
                final HashMap<String, String> customParams = errorListener.createErrorEventCustomParams();
                customParams.put("message", message);
                RemotePlayerError error = RemotePlayerError.createForGoogleCast(ex);
                errorListener.notifyError(error, customParams, BaseMediaAdapter.createPlaybackProblemEvent(error, PlaybackEvent.Error.Severity.CRITICAL_ERROR,
                        PlaybackEvent.Error.Scope.PLAYBACK, PlaybackEvent.Error.Origin.NATIVE, VideoPlayerErrorCode.GOOGLE_CAST_REMOTE_ERROR), true);
            }
        }
    }

    /**
     * Only seekTo uses this, and it calls it without a null check, so it must be set before any
     * seek or play(startTime > 0).
     */
    public SeekCompleteListener mSeekListener;
    /**
     * Commands, their result callbacks and listener removals are all posted here, so they run one
     * at a time in posting order.
     */
    public final Handler mCallbackHandler = ThreadUtils.getMainThreadHandler();
    public final RemoteMediaClient.Listener mRemoteMediaClientListener = new RemoteMediaClient.Listener() {

        @Override
        public void onQueueStatusUpdated() {
        }

        @Override
        public void onPreloadStatusUpdated() {
        }

        @Override
        public void onStatusUpdated() {
            // Status updates can arrive after release has cleared the client; then nothing is
            // dispatched.
            RemoteMediaClient client = mRemoteMediaClient;
            if (client != null) {
                MediaStatus status = client.getMediaStatus();
                if (status != null) {
                    RemotePlayerAdapter playStateListener = mPlayStateListener;
                    if (playStateListener != null) {
                        // Holding the adapter's lock makes reading its flags, calling its process
                        // methods and storing the new state a single step for other code that
                        // locks the same object.
                        synchronized (playStateListener.mLock) {
                            // Values follow MediaStatus: 1 idle, 2 playing, 3 paused, 4 buffering.
                            // Any other state only updates mPlayStateStatus.
                            final int playerState = status.getPlayerState();
                            switch (playerState) {
                                case 1: {
                                    // IDLE
                                    switch (status.getIdleReason()) {
                                        case 1: {
                                            if (!playStateListener.mIsPrepared) {
                                                playStateListener.processPrepared();
                                            }
                                            if (playStateListener.mIsBuffering) {
                                                playStateListener.mIsBuffering = false;
                                                playStateListener.processBufferingEnd();
                                            }
                                            // Completion fires only on the first idle update after
                                            // active playback. For example, state 2 followed by a
                                            // finished idle calls processCompletion and stores 1,
                                            // so a repeated finished update sees 1 and does
                                            // nothing.
                                            if (playStateListener.mPlayStateStatus == MediaStatus.PLAYER_STATE_BUFFERING ||
                                                    playStateListener.mPlayStateStatus == MediaStatus.PLAYER_STATE_PAUSED ||
                                                    playStateListener.mPlayStateStatus == MediaStatus.PLAYER_STATE_PLAYING) {
                                                playStateListener.processCompletion();
                                            }
                                        }
                                        break;
                                        case 0: {
                                            if (!playStateListener.mIsPrepared) {
                                                playStateListener.processPrepared();
                                            }
                                        }
                                    }
                                    break;
                                }
                                case 3: {
                                    // Pause is reported on every paused update, repeats included,
                                    // because the previous state is not checked.
                                    playStateListener.processPause();
                                    break;
                                }
                                case 4: {
                                    if (!playStateListener.mIsPrepared) {
                                        playStateListener.processPrepared();
                                    }
                                    // Buffering start is reported once per buffering spell,
                                    // guarded by mIsBuffering, and only if the adapter counts as
                                    // prepared after the call above.
                                    if (!playStateListener.mIsBuffering) {
                                        if (playStateListener.mIsPrepared) {
                                            playStateListener.mIsBuffering = true;
                                            playStateListener.processBufferingStart();
                                        }
                                    }
                                    break;
                                }
                                case 2: {
                                    if (!playStateListener.mIsPrepared) {
                                        playStateListener.processPrepared();
                                    }
                                    // Previous state 4 followed by playing calls
                                    // processBufferingEnd and then processPlay(-1), because 4 is
                                    // not paused; previous state 3 calls processResume instead.
                                    if (playStateListener.mPlayStateStatus == MediaStatus.PLAYER_STATE_BUFFERING) {
                                        playStateListener.processBufferingEnd();
                                        playStateListener.mIsBuffering = false;
                                    }
                                    if (playStateListener.mPlayStateStatus == MediaStatus.PLAYER_STATE_PAUSED) {
                                        playStateListener.processResume();
                                    }
                                    else {
                                        playStateListener.processPlay(-1);
                                    }
                                    break;
                                }
                            }
                            // The next update compares against this stored state, so it has to be
                            // written after the switch.
                            playStateListener.mPlayStateStatus = playerState;
                        }
                    }
                }
            }
        }

        @Override
        public void onSendingRemoteMediaRequest() {
        }

        @Override
        public void onAdBreakStatusUpdated() {
        }

        @Override
        public void onMetadataUpdated() {
        }
    };

    /**
     * Without a media client, status updates never arrive and executeCommand drops every command.
     */
    public CastRemoteDevice(CastSession session) {
        mCastSession = session;
        mRemoteMediaClient = session.getRemoteMediaClient();
        if (mRemoteMediaClient != null) {
            mRemoteMediaClient.addListener(mRemoteMediaClientListener);
        }
        else {
            L.e("cast: media client is absent!");
        }

        mCastDevice = session.getCastDevice();

        try {
            // Messages on the custom namespace are parsed as JSON into CastInfo, and the type
            // picks which ReceiverListener method gets the id or the key.
            final Cast.MessageReceivedCallback messageReceivedCallback = new Cast.MessageReceivedCallback() {
                @Override
                public void onMessageReceived(CastDevice castDevice, String namespace, String message) {
                    L.d("cast", namespace, message);
                    try {
                        final CastInfo info = JacksonJsoner.read(CastInfo.class, message);
                        final CastInfoType type = info.type;
                        // Read once so that a listener cleared during dispatch is not
                        // dereferenced; with no listener the message is only logged.
                        final ReceiverListener listener = mReceiverListener;
                        switch (type) {
                            case SUBTITLE_UPDATED: {
                                if (listener != null) {
                                    L.d("cast", "subtitle changed by cast receiver", info.id);
                                    listener.onSubtitlesChanged(info.id);
                                }
                                break;
                            }
                            case LOCALIZATION_UPDATED: {
                                if (listener != null) {
                                    L.d("cast", "localization changed by cast receiver", info.id);
                                    listener.onLocalizationChanged(info.id);
                                }
                                break;
                            }
                            case QUALITY_UPDATED: {
                                if (listener != null) {
                                    L.d("cast", "quality changed by cast receiver", info.key);
                                    listener.onQualityChanged(info.key);
                                }
                                break;
                            }
                        }
                    } catch (IOException ex) {
                        // A message that cannot be parsed is logged and dropped.
                        L.e(ex);
                    }
                }
            };
            // Registration can throw IOException; it is logged and the constructor still
            // completes, only without these receiver notices.
            session.setMessageReceivedCallbacks("urn:x-cast:com.ivi.cast.controls", messageReceivedCallback);
        }
        catch (IOException ex) {
            L.e(ex);
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Equality goes by Cast device id, so wrappers around sessions on the same device are
        // equal, and two wrappers with null devices are equal too.
        final CastDevice that = ((CastRemoteDevice) o).mCastDevice;
        if (mCastDevice == null) return that == null;
        if (that == null) return false;
        return mCastDevice.getDeviceId().equals(that.getDeviceId());
    }

    @Override
    public int hashCode() {
        // Matches equals: the same id gives the same hash, and a null device hashes to -1.
        return mCastDevice == null ? -1 : mCastDevice.getDeviceId().hashCode();
    }

    public void executeCommand(final Command command) {
        // Without a client the command is dropped and no callback runs.
        if (mRemoteMediaClient != null) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Read again on the main thread, because release may have run between posting
                    // and running.
                    final RemoteMediaClient mediaClient = mRemoteMediaClient;
                    if (mediaClient != null) {
                        try {
                            final PendingResult pendingResult = command.execute(mediaClient);
                            // A null result, as from setVolume, leaves the command with no success
                            // or failure callback.
                            if (pendingResult != null) {
                                pendingResult.setResultCallback(new ResultCallbacks<RemoteMediaClient.MediaChannelResult>() {
                                    @Override
                                    public void onSuccess(final RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                                        // Result callbacks are posted again to the main handler
                                        // and dropped there if release has cleared the client in
                                        // the meantime.
                                        mCallbackHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                final RemoteMediaClient mediaClient = mRemoteMediaClient;
                                                if (mediaClient != null) {
                                                    command.onSuccess();
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(final Status status) {
                                        mCallbackHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                final RemoteMediaClient mediaClient = mRemoteMediaClient;
                                                if (mediaClient != null) {
                                                    // A failure from a result carries the status and no
                                                    // exception.
                                                    command.onFailure(status, null);
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            // Exceptions from execute carry a null status, so the status-code
                            // filter in ErrorHandlerCommand never skips them.
                            if (CastRemoteDevice.this.mRemoteMediaClient != null) {
                                command.onFailure(null, ex);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public String getFriendlyDeviceName() {
        return mCastDevice != null ? mCastDevice.getFriendlyName() : null;
    }

    public void seekTo(final int positionMs) {
        L.l5(positionMs);
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public String name() {
                return "seek to";
            }

            @Override
            public PendingResult execute(RemoteMediaClient remoteMediaClient) {
                L.l5(positionMs);
                // A target of 0 ms is sent as 1 ms; any other value, negative ones included, is
                // sent unchanged.
                return remoteMediaClient.seek(positionMs == 0 ? 1 : positionMs);
            }

            @Override
            public void onSuccess() {
                L.l5(positionMs);
                mSeekListener.success(positionMs);
            }

            // Overrides the base without calling super, so a failed seek goes only to
            // mSeekListener and never to mErrorListener.
            @Override
            public void onFailure(Status status, Exception ex) {
                L.l5(positionMs);
                mSeekListener.failure();
            }
        });
    }

    public void stop() {
        L.l5();
        L.l5(0);
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public String name() {
                return "stop";
            }

            @Override
            public PendingResult execute(RemoteMediaClient remoteMediaClient) {
                L.l5();
                return remoteMediaClient.stop();
            }

            @Override
            public void onSuccess() {
                L.l5();
            }

            @Override
            public void onFailure(Status status, Exception ex) {
                // Calls super, so a failed stop is also reported as a playback error, subject to
                // the status-code filter.
                super.onFailure(status, ex);
                L.l5(status);
            }
        });
    }

    public void pause() {
        L.l5();
        // No onFailure override here, so failures use the base reporting; play below is the same.
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public String name() {
                return "pause";
            }

            @Override
            public PendingResult execute(RemoteMediaClient remoteMediaClient) {
                L.l5();
                return remoteMediaClient.pause();
            }

            @Override
            public void onSuccess() {
                L.l5();
            }
        });
    }

    public void play() {
        L.l5();
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public String name() {
                return "play";
            }

            @Override
            public PendingResult execute(RemoteMediaClient remoteMediaClient) {
                L.l5();
                return remoteMediaClient.play();
            }

            @Override
            public void onSuccess() {
                L.l5();
            }
        });
    }

    /**
     * Loads the media built by the player adapter on the receiver and starts it at startFromSec
     * (0 or less starts at the beginning). Does nothing without media.
     */
    public void onPrepare(final int startFromSec, final MediaInfo media) {
        L.l5(startFromSec);
        if (media == null) {
            return;
        }
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public String name() {
                return "load";
            }

            @Override
            public PendingResult execute(RemoteMediaClient remoteMediaClient) {
                // Autoplay starts playback as soon as the receiver loads. The start becomes
                // milliseconds as a long, so 90 s gives 90000 ms without int overflow for large
                // values.
                final MediaLoadRequestData request = new MediaLoadRequestData.Builder()
                        .setMediaInfo(media)
                        .setAutoplay(true)
                        .setCurrentTime(startFromSec > 0 ? startFromSec * 1000L : 0L)
                        .build();
                return remoteMediaClient.load(request);
            }

            @Override
            public void onSuccess() {
                L.l5(startFromSec);
            }
        });
    }

    public void play(final int startTime) {
        L.l5(startTime);
        // A positive start plays first and seeks only after play succeeds; if play fails, no seek
        // is made.
        if (startTime > 0) {
            executeCommand(new ErrorHandlerCommand() {
                @Override
                public String name() {
                    return "play & seek";
                }

                @Override
                public PendingResult execute(RemoteMediaClient remoteMediaClient) {
                    L.l5(startTime);
                    return remoteMediaClient.play();
                }

                @Override
                public void onSuccess() {
                    L.l5(startTime);
                    // startTime goes to seekTo unchanged as its positionMs.
                    seekTo(startTime);
                }
            });
        }
        else {
            executeCommand(new ErrorHandlerCommand() {
                @Override
                public String name() {
                    return "play";
                }

                @Override
                public PendingResult execute(RemoteMediaClient remoteMediaClient) {
                    L.l5(startTime);
                    return remoteMediaClient.play();
                }

                @Override
                public void onSuccess() {
                    L.l5();
                }
            });
        }
    }

    @Override
    public void release() {
        L.l5();
        // Clearing the client first means any command or result already posted to the main handler
        // sees null and does nothing.
        mReceiverListener = null;
        mReceiverListener = null;
        final RemoteMediaClient remoteMediaClient = mRemoteMediaClient;
        mRemoteMediaClient = null;
        if (remoteMediaClient != null) {
            final RemoteMediaClient.Listener listener = mRemoteMediaClientListener;
            // The listener is removed on the main thread, after everything already posted there.
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    remoteMediaClient.removeListener(listener);
                }
            });
        }
    }

    /**
     * Detaches the per-media adapters but keeps the client, so new media can be loaded afterwards;
     * removing the progress listener is posted to the main thread like other client calls.
     */
    public void releaseMedia() {
        L.l5();
        final RemoteMediaClient remoteMediaClient = mRemoteMediaClient;
        if (remoteMediaClient != null) {
            final RemotePlayerAdapter progressListener = mProgressListener;
            if (progressListener != null) {
                mCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        remoteMediaClient.removeProgressListener(progressListener);
                    }
                });
            }
        }

        // Cleared at once, so status updates or errors handled after this point find no adapter
        // and are ignored.
        mPlayStateListener = null;
        mProgressListener = null;
        mErrorListener = null;
        mReceiverListener = null;
    }

    @Override
    public double getVolume() {
        // Reads the session volume, or 0 without a session.
        final Callable<Double> volumeGetter = new Callable<Double>() {
            @Override
            public Double call() {
                final CastSession session = mCastSession;
                double volume = 0;

                if (session != null) {
                    volume = session.getVolume();
                }
                return volume;
            }
        };

        // the volume has to be read on the main thread
        Object volume = null;
        // On the main thread the value is read directly; on other threads the read is handed to
        // the main thread and the caller waits for it.
        if (ThreadUtils.isOnMainThread()) {
            try {
                volume = volumeGetter.call();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (Thread.interrupted()) {
            // This branch runs only when the caller's interrupt flag was set, and
            // Thread.interrupted() clears that flag. A Result.Failure from the helper leaves
            // volume null, which gives 0.
            final Object result = ThreadUtils.runBlockingWithAssert_IoAF18A(volumeGetter);
            if (!(result instanceof Result.Failure)) {
                volume = result;
            }
        } else {
            // The latch holds the calling thread until the main-thread task stores the value;
            // countDown sits in finally so an exception cannot leave the caller blocked.
            final CountDownLatch latch = new CountDownLatch(1);
            final AtomicReference<Object> reference = new AtomicReference<>();
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        reference.set(volumeGetter.call());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        latch.countDown();
                    }
                }
            });
            try {
                latch.await();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            // If the wait is interrupted before the task runs, the reference is still empty and 0
            // is returned.
            volume = reference.get();
        }
        return volume != null ? (Double) volume : 0;
    }

    @Override
    public void setVolume(final int volume) {
        // This goes through executeCommand, so it runs on the main thread and is dropped when
        // there is no media client, even though it only uses the session.
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public String name() {
                return "volume";
            }

            @Override
            public PendingResult execute(RemoteMediaClient remoteMediaClient) throws IOException {
                // Volume is taken as a percentage: 50 becomes 0.5 on the session. Null is
                // returned, so onSuccess never runs, and an IOException reaches onFailure with a
                // null status.
                mCastSession.setVolume(volume / 100.0);
                return null;
            }
            @Override
            public void onSuccess() {
                L.l5();
            }
        });
    }

    @Override
    public void setReceiverListener(final ReceiverListener listener) {
        mReceiverListener = listener;
    }

    @Override
    public void setQuality(final String quality) {
        CastSession session = mCastSession;
        // The request holds a counter value, a type and the session id. The first request after
        // construction has requestId 0 and the next has 1, whichever of the three request methods
        // sends it.
        JSONObject json = new JSONObject();
        try {
            json.put("requestId", mRequestId++);
            json.put("type", "QUALITY");
            json.put("qualityId", quality);
            json.put("mediaSessionId", session.getSessionId());
        }
        catch (JSONException ex) {
            // On a JSON error the message is still sent with whatever fields were added before the
            // failure.
            L.e(ex);
        }
        // Sent on the same namespace the constructor listens on; unlike commands, it goes out from
        // the calling thread with no result handling.
        session.sendMessage("urn:x-cast:com.ivi.cast.controls", json.toString());
    }

    @Override
    public void setSubtitles(final int subsId) {
        CastSession session = mCastSession;
        JSONObject json = new JSONObject();
        try {
            json.put("requestId", mRequestId++);
            // Same request shape as setQuality, with trackId in place of qualityId.
            json.put("type", "SUBTITLES_TRACK");
            json.put("trackId", subsId);
            json.put("mediaSessionId", session.getSessionId());
        }
        catch (JSONException ex) {
            L.e(ex);
        }
        session.sendMessage("urn:x-cast:com.ivi.cast.controls", json.toString());
    }

    /**
     * Post-incremented by all three request methods, so each request from this device takes the
     * next number.
     */
    public int mRequestId = 0;

    @Override
    public void setLocalization(final int id) {
        CastSession session = mCastSession;
        JSONObject json = new JSONObject();
        try {
            json.put("requestId", mRequestId++);
            // Same shape as setSubtitles; only the type field tells the two track requests apart.
            json.put("type", "AUDIO_TRACK");
            json.put("trackId", id);
            json.put("mediaSessionId", session.getSessionId());
        }
        catch (JSONException ex) {
            L.e(ex);
        }
        session.sendMessage("urn:x-cast:com.ivi.cast.controls", json.toString());
    }
}
