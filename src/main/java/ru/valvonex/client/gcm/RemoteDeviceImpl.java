/*
 * Wraps a Google Cast session's RemoteMediaClient behind the RemoteDevice interface. Play, pause,
 * stop, seek and volume requests become Command objects that executeCommand posts to the
 * main-thread handler; their results are posted back to that handler as well. Failures go to the
 * error listener, and seek results go to the seek listener. The volatile mRemoteMediaClient is the
 * shared state: once release() sets it to null, later commands and pending callbacks are dropped.
 * The expected order is to construct, call prepare with listeners to load media, send commands,
 * and then call releaseMedia or destroy.
 */
package ru.valvonex.client.gcm;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.RemoteMediaClient.MediaChannelResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;

import ru.valvonex.logging.L;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ExceptionsUtils;
import ru.valvonex.utils.ThreadUtils;

public class RemoteDeviceImpl implements RemoteDevice

{
    /**
     * Client calls, result callbacks and listener removals are all posted here, so they run on the
     * main thread in the order they were posted.
     */
    final Handler mCallbackHandler = ThreadUtils.getMainThreadHandler();
    /**
     * Volatile because it is written by callers and read inside posted lambdas. Null means
     * released, and each posted task re-reads it before use.
     */
    volatile RemoteMediaClient mRemoteMediaClient;
    private final CastDevice mCastDevice;
    private RemoteDevice.SeekCompleteListener mSeekListener;
    private final CastSession mCastSession;
    private volatile PlayStateListener mPlayStateListener;
    private volatile RemoteMediaClient.ProgressListener mProgressListener;
    private volatile RemoteDeviceErrorListener mErrorListener;
    /**
     * Only status updates are forwarded. Each volatile field is copied into a local once, so a
     * concurrent release cannot null it between the check and the call.
     */
    private final RemoteMediaClient.Listener mRemoteMediaClientListener = new RemoteMediaClient.Listener() {
        @Override
        public void onStatusUpdated() {
            final RemoteMediaClient remoteMediaClient = mRemoteMediaClient;
            if (remoteMediaClient != null) {
                final MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
                if (mediaStatus != null) {
                    final PlayStateListener playStateListener = mPlayStateListener;
                    if (playStateListener != null) {
                        playStateListener.onPlayStateChange(mediaStatus);
                    }
                }
            }
        }

        @Override
        public void onMetadataUpdated() {

        }

        @Override
        public void onQueueStatusUpdated() {

        }

        @Override
        public void onPreloadStatusUpdated() {

        }

        @Override
        public void onSendingRemoteMediaRequest() {

        }

        @Override
        public void onAdBreakStatusUpdated() {

        }

    };

    /**
     * The session must already have a remote media client, because addListener is called on it
     * directly.
     */
    public RemoteDeviceImpl(CastSession castSession) {
        mCastSession = castSession;
        mRemoteMediaClient = mCastSession.getRemoteMediaClient();
        mRemoteMediaClient.addListener(mRemoteMediaClientListener);
        mCastDevice = mCastSession.getCastDevice();
    }

    public CastSession getCastSession() {
        return mCastSession;
    }

    @Override
    public void setSeekListener(SeekCompleteListener seekCompleteListener) {
        mSeekListener = seekCompleteListener;
    }

    @Override
    public void setVolume(final float volume) {
        // Volume goes through the session rather than the media client. Since execute returns
        // null, executeCommand registers no result callback, and onSuccess is never reached.
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public PendingResult<RemoteMediaClient.MediaChannelResult> execute(RemoteMediaClient remoteMediaClient) throws Exception {
                mCastSession.setVolume(volume);
                return null;
            }

            @Override
            public void onSuccess(RemoteMediaClient remoteMediaClient) {
                L.l5();
            }

            @Override
            public String name() {
                return "volume";
            }
        });
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        RemoteDeviceImpl that = (RemoteDeviceImpl) object;

        // Equality and the hash use only the Cast device id, so two wrappers for the same device
        // compare equal even when their sessions differ.
        return mCastDevice.getDeviceId().equals(that.mCastDevice.getDeviceId());
    }

    @Override
    public int hashCode() {
        return mCastDevice.getDeviceId().hashCode();
    }

    public void prepare(
            final MediaInfo mediaInfo,
            PlayStateListener playStateListener,
            RemoteMediaClient.ProgressListener progressListener,
            RemoteDeviceErrorListener errorListener) {

        // Listeners are stored at once on the caller's thread, while the load itself is posted.
        L.l5();
        mPlayStateListener = playStateListener;
        mProgressListener = progressListener;
        mErrorListener = errorListener;

        mCallbackHandler.post(() -> {
            // If release already ran, the load is skipped. Otherwise the client is re-read from
            // the session before loading.
            if (mRemoteMediaClient == null) {
                return;
            }
            mRemoteMediaClient = mCastSession.getRemoteMediaClient();
            final RemoteMediaClient remoteMediaClient = mRemoteMediaClient;
            final RemoteMediaClient.ProgressListener progressListener = mProgressListener;
            if (remoteMediaClient != null) {
                if (progressListener != null) {
                    // Progress is reported every 500 ms. The listener is added before load, so it
                    // sees progress from the start.
                    remoteMediaClient.addProgressListener(progressListener, 500);
                }
                remoteMediaClient.load(mediaInfo);
            }
        });
    }

    @Override
    public void releaseMedia() {
        L.l5();
        final RemoteMediaClient remoteMediaClient = mRemoteMediaClient;
        final RemoteMediaClient.ProgressListener progressListener = mProgressListener;
        if (remoteMediaClient != null && progressListener != null) {
            mCallbackHandler.post(() -> remoteMediaClient.removeProgressListener(progressListener));
        }
        mPlayStateListener = null;
        mProgressListener = null;
        mErrorListener = null;
    }

    @Override
    public void destroy() {
        L.l5();
        // The error listener and client are captured before releaseMedia clears the listener, so
        // the posted report still has both.
        final RemoteDeviceErrorListener errorListener = mErrorListener;
        final RemoteMediaClient remoteMediaClient = mRemoteMediaClient;
        if (errorListener != null && remoteMediaClient != null) {
            // Destroying while an error listener is still set means releaseMedia was not called
            // first, and this is reported as an error.
            mCallbackHandler.post(() -> errorListener.onError(remoteMediaClient, "listeners are not empty when destroyed"));
        }
        // releaseMedia reads mRemoteMediaClient to remove the progress listener, so it must run
        // before release nulls that field.
        releaseMedia();
        release();
    }

    @Override
    public void release() {
        L.l5();
        final RemoteMediaClient remoteMediaClient = mRemoteMediaClient;
        // The field is nulled at once so executeCommand and any already-posted tasks see the
        // released state. Removing the status listener uses the captured client.
        mRemoteMediaClient = null;
        if (remoteMediaClient != null) {
            mCallbackHandler.post(() -> remoteMediaClient.removeListener(mRemoteMediaClientListener));
        }
    }

    /**
     * Все команды выполняется внутри handler'a
     */
    public interface Command {
        PendingResult<MediaChannelResult> execute(RemoteMediaClient remoteMediaClient) throws Exception;
        void onSuccess(RemoteMediaClient remoteMediaClient);
        void onFailure(@Nullable Status status, @Nullable Exception e);
        String name();
    }

    /**
     * Default failure handling sends the error listener a message made of the command name, the
     * status and the exception with its stack trace, but only while both the listener and the
     * client are still set. A Status failure arrives with a null exception.
     */
    abstract class ErrorHandlerCommand implements Command {

        @Override
        public void onFailure(@Nullable Status status, @Nullable Exception e) {
            final RemoteDeviceErrorListener remoteDeviceErrorListener = mErrorListener;
            final RemoteMediaClient remoteMediaClient = mRemoteMediaClient;
            if (remoteDeviceErrorListener != null && remoteMediaClient != null) {
                L.l5();
                remoteDeviceErrorListener.onError(remoteMediaClient, name() + " status=" + status + " ex=" + e + " "+ExceptionsUtils.getStackTrace(e));
            }
        }
    }

    /**
     * The client is checked on the caller's thread and checked again inside the posted task. If
     * execute returns null, nothing more happens. An exception thrown by execute goes to
     * onFailure(null, ex). Result callbacks are re-posted and dropped if the device was released
     * in the meantime.
     */
    private void executeCommand(final Command command) {
        if (mRemoteMediaClient != null) {
            mCallbackHandler.post(() -> {
                final RemoteMediaClient remoteMediaClient = mRemoteMediaClient;
                if (remoteMediaClient != null) {
                    try {
                        PendingResult<MediaChannelResult> pendingResult = command.execute(remoteMediaClient);
                        if (pendingResult != null) {
                            pendingResult.setResultCallback(new ResultCallbacks<MediaChannelResult>() {
                                @Override
                                public void onSuccess(@NonNull final MediaChannelResult result) {
                                    // Re-posting runs onSuccess on the handler with the current
                                    // client, which may not be the one that execute used.
                                    mCallbackHandler.post(() -> {
                                        final RemoteMediaClient client = mRemoteMediaClient;
                                        if(client != null) {
                                            command.onSuccess(client);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(@NonNull final Status status) {
                                    mCallbackHandler.post(() -> {
                                        if(mRemoteMediaClient != null) {
                                            command.onFailure(status, null);
                                        }
                                    });
                                }
                            });
                        }
                    } catch (Exception ex) {
                        if(mRemoteMediaClient != null) {
                            command.onFailure(null, ex);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void play(final int pos) {
        L.l5(pos);
        // A positive position plays and then seeks once play succeeds. For example, play(30000)
        // sends play, and its onSuccess calls seekTo(30000), which posts a second command. Zero or
        // a negative position only plays.
        if (pos > 0) {
            executeCommand(new ErrorHandlerCommand() {
                @Override
                public PendingResult<MediaChannelResult> execute(RemoteMediaClient remoteMediaClient) {
                    L.l5(pos);
                    return remoteMediaClient.play();
                }


                @Override
                public void onSuccess(RemoteMediaClient remoteMediaClient) {
                    L.l5(pos);
                    seekTo(pos);
                }

                @Override
                public String name() {
                    return "play & seek";
                }
            });
        } else {
            executeCommand(new ErrorHandlerCommand() {
                @Override
                public PendingResult<MediaChannelResult> execute(RemoteMediaClient remoteMediaClient) {
                    L.l5(pos);
                    return remoteMediaClient.play();
                }

                @Override
                public void onSuccess(RemoteMediaClient remoteMediaClient) {
                    L.l5();
                }

                @Override
                public String name() {
                    return "play";
                }
            });
        }
    }

    @Override
    public void play() {
        L.l5();
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public PendingResult<MediaChannelResult> execute(RemoteMediaClient remoteMediaClient) {
                L.l5();
                return remoteMediaClient.play();
            }

            @Override
            public void onSuccess(RemoteMediaClient remoteMediaClient) {
                L.l5();
            }

            @Override
            public String name() {
                return "play";
            }
        });
    }

    @Override
    public void pause() {
        L.l5();
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public PendingResult<MediaChannelResult> execute(RemoteMediaClient remoteMediaClient) {
                L.l5();
                return remoteMediaClient.pause();
            }

            @Override
            public void onSuccess(RemoteMediaClient remoteMediaClient) {
                L.l5();
            }

            @Override
            public String name() {
                return "pause";
            }
        });
    }

    @Override
    public void stop() {
        L.l5();
        L.l5(0);
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public PendingResult<MediaChannelResult> execute(RemoteMediaClient remoteMediaClient) {
                L.l5();
                return remoteMediaClient.stop();
            }

            @Override
            public void onSuccess(RemoteMediaClient remoteMediaClient) {
                L.l5();
            }

            // Logs the status after the default error report.
            @Override
            public void onFailure(@Nullable Status status, @Nullable Exception e) {
                super.onFailure(status, e);
                L.l5(status);
            }

            @Override
            public String name() {
                return "stop";
            }
        });
    }

    @Override
    public void done() {
        L.l5();
    }

    @Override
    public void seekTo(final int pos) {
        L.l5(pos);
        executeCommand(new ErrorHandlerCommand() {
            @Override
            public PendingResult<MediaChannelResult> execute(RemoteMediaClient remoteMediaClient) {
                L.l5(pos);
                // The int position is widened to the long that RemoteMediaClient.seek takes, in
                // milliseconds.
                return remoteMediaClient.seek(pos);
            }

            @Override
            public void onSuccess(RemoteMediaClient remoteMediaClient) {
                L.l5(pos);
                // Seek results go only to the seek listener. The failure override does not call
                // super, so seek failures never reach the error listener.
                mSeekListener.success(pos);
            }

            @Override
            public void onFailure(@Nullable Status status, @Nullable Exception e) {
                L.l5(pos);
                mSeekListener.failure();
            }

            @Override
            public String name() {
                return "seek to";
            }
        });
    }

    @Override
    public String getDeviceName() {
        // Builds "friendly (model version)", trimming each part. For example, " TV " with "M1" and
        // "2" gives "TV (M1 2)". An empty friendly name with only version "2" gives "(2)". With
        // neither model nor version, the result is just the trimmed friendly name, possibly "".
        final StringBuilder sb;
        String friendlyName = mCastDevice.getFriendlyName();
        final String modelName = mCastDevice.getModelName();
        String deviceVersion = mCastDevice.getDeviceVersion();

        if (friendlyName != null) {
            sb = new StringBuilder(friendlyName.trim());
        } else {
            sb = new StringBuilder();
        }
        if (!TextUtils.isEmpty(modelName) || !TextUtils.isEmpty(deviceVersion)) {
            if (sb.length() > 0) sb.append(" ");
            sb.append("(");

            if (!TextUtils.isEmpty(modelName)) {
                sb.append(modelName.trim());

                if (!TextUtils.isEmpty(deviceVersion)) {
                    sb.append(" ");
                    sb.append(deviceVersion.trim());
                }
            } else {
                // This branch is reached only when deviceVersion is non-empty, because the outer
                // condition required model or version.
                Assert.assertFalse(TextUtils.isEmpty(deviceVersion));
                // modelName == null, deviceVersion != null
                sb.append(deviceVersion.trim());
            }

            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Receives every non-null MediaStatus from status updates while it is set.
     */
    public interface PlayStateListener {
        void onPlayStateChange(final MediaStatus mediaStatus);
    }

    /**
     * Receives the client and a text message describing the failure.
     */
    public interface RemoteDeviceErrorListener {
        void onError(RemoteMediaClient remoteMediaClient, String message);
    }
}
