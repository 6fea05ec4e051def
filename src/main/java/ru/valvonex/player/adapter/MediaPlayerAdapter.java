/*
 * Runs Android's MediaPlayer as a BaseSurfacedMediaAdapter backend. initInner turns the VideoUrl
 * into either a parsed Uri for remote sources or a duplicated file descriptor plus byte length for
 * local files. initPlayer creates the MediaPlayer and registers this object for seven of its
 * callbacks, and prepare sets the data source and calls prepareAsync. Each callback takes mLock
 * and ignores events from any MediaPlayer other than the current mPlayer, so a replaced or
 * released player cannot report into a new session. doneInner detaches mPlayer before releasing
 * it, and isReleased just tests it for null.
 */
package ru.valvonex.player.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import ru.valvonex.logging.L;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.player.settings.PlayerSettings;
import ru.valvonex.player.adapter.drm.DrmInitializer;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.error.ExceptionPlayerError;
import ru.valvonex.player.error.MediaPlayerError;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.error.VideoPlayerErrorCode;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.player.model.PlayerView;
import ru.valvonex.utils.Assert;

public class MediaPlayerAdapter extends BaseSurfacedMediaAdapter implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * A duplicate descriptor owned by this adapter and closed by closeFileDescriptor; it is null
     * for remote sources.
     */
    public FileDescriptor mFileDescriptor;
    /**
     * Byte count from videoUrl.offset to the end of the local file, passed as the length to
     * setDataSource; -1 for remote sources or after a failed open. Example: a 10,000-byte file
     * with offset 2,000 gives 8,000.
     */
    public long mFileLength;
    public final DrmInitializer mDrmInitializer;
    /**
     * Volatile so that isReleased and the callbacks' identity checks on other threads see the
     * latest player or null.
     */
    public volatile MediaPlayer mPlayer = null;
    /**
     * Holds the last remote source; prepare chooses between this and the descriptor by
     * videoUrl.isLocal(), not by which field is set.
     */
    public Uri mUri;

    public MediaPlayerAdapter(@NonNull Context context, @Nullable DrmInitializer drmInitializer, VideoCacheProvider videoCacheProvider, PlayerSettings playerSettings) {
        super(context, videoCacheProvider, playerSettings);
        L.l6();
        this.mDrmInitializer = drmInitializer;
    }

    @Override // ru.valvonex.player.adapter.BaseSurfacedMediaAdapter
    public final void afterPrepare() {
        // Width, height and duration are copied from the prepared player before the base
        // afterPrepare runs, so the base code sees current values.
        L.l6(this.mPlayer);
        Assert.assertNotNull(this.mPlayer);
        this.mVideoWidth = this.mPlayer.getVideoWidth();
        this.mVideoHeight = this.mPlayer.getVideoHeight();
        this.mDuration = this.mPlayer.getDuration();
        super.afterPrepare();
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final void destroyInner() {
        // Order: base teardown, then player reset and release, then the descriptor close, so the
        // descriptor outlives the player that used it.
        super.destroyInner();
        doneInner();
        closeFileDescriptor();
    }

    /**
     * Closes the descriptor duplicated in initInner. MediaPlayer holds its own copy once
     * setDataSource has returned, so closing ours never cuts off a player.
     */
    private void closeFileDescriptor() {
        final FileDescriptor fileDescriptor = this.mFileDescriptor;
        // The field is cleared before closing, so a repeated call finds null and does nothing.
        this.mFileDescriptor = null;
        if (fileDescriptor != null) {
            try {
                // A close failure is ignored; the field is already null, so the descriptor is
                // never closed twice.
                Os.close(fileDescriptor);
            } catch (ErrnoException ignored) {
            }
        }
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final void doneInner() {
        MediaPlayer mediaPlayer = this.mPlayer;
        L.l6(this.mPlayer);
        // Detaching first makes isReleased true at once and makes late callbacks from the old
        // player fail their identity check.
        this.mPlayer = null;
        if (mediaPlayer != null) {
            try {
                // reset and release each have their own try, so a failing reset still lets release
                // run.
                mediaPlayer.reset();
            } catch (Exception unused) {
            }
            try {
                mediaPlayer.release();
            } catch (Exception unused2) {
            }
        }
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final int getCurrentPositionMsInner() {
        Assert.assertNotNull(this.mPlayer);
        return this.mPlayer.getCurrentPosition();
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final DrmInitializer getDrmInitializer() {
        return this.mDrmInitializer;
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final String getTag() {
        return "MediaPlayerAdapter";
    }

    @Override // ru.valvonex.player.adapter.BaseSurfacedMediaAdapter, ru.valvonex.player.adapter.BaseMediaAdapter
    public final boolean initInner(Context context) {
        // The base initInner runs here and again after the source resolves; on a failed open only
        // this first call has run.
        super.initInner(context);
        VideoUrl videoUrl = this.mVideoUrl;
        L.l6(new Object[]{videoUrl});
        Assert.assertNotNull(videoUrl);
        // The descriptor of the previous local file is closed before it is replaced.
        closeFileDescriptor();
        if (!videoUrl.isLocal()) {
            // Remote sources have no known length, hence -1.
            this.mFileLength = -1L;
            this.mUri = Uri.parse(videoUrl.url);
        } else {
            File file = new File(videoUrl.url);
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    // Os.dup gives an independent descriptor, so it stays open after the stream is
                    // closed in the finally block.
                    this.mFileDescriptor = Os.dup(fileInputStream.getFD());
                } finally {
                    fileInputStream.close();
                }
                this.mFileLength = file.length() - videoUrl.offset;
            } catch (Exception e) {
                L.ee(e);
                ExceptionPlayerError exceptionPlayerError = ExceptionPlayerError.get(e);
                String str = "Error when set video path to MediaPlayer; File path: " + videoUrl;
                OnEventErrorListener onEventErrorListener = this.mOnEventErrorListener;
                if (onEventErrorListener != null) {
                    enque(new EventErrorReporter(this, onEventErrorListener, exceptionPlayerError, null, str, true), "eventError");
                } else {
                    L.l4("OnEventErrorListener listener is null");
                }
                closeFileDescriptor();
                this.mFileLength = -1L;
                return false;
            }
        }
        super.initInner(context);
        return true;
    }

    @Override // ru.valvonex.player.adapter.BaseSurfacedMediaAdapter, ru.valvonex.player.adapter.BaseMediaAdapter
    public final boolean initPlayer(Context context) {
        L.l6();
        super.initPlayer(context);
        // With neither a Uri nor a descriptor, no player is created and false is returned.
        if (this.mUri == null && this.mFileDescriptor == null) {
            L.dTag("Back", "We have not video source!");
            return false;
        }
        this.mPlayer = new MediaPlayer();
        // 3 is AudioManager.STREAM_MUSIC.
        this.mPlayer.setAudioStreamType(3);
        // Keeps the screen on while this player is playing.
        this.mPlayer.setScreenOnWhilePlaying(true);
        this.mPlayer.setOnBufferingUpdateListener(this);
        this.mPlayer.setOnPreparedListener(this);
        this.mPlayer.setOnSeekCompleteListener(this);
        this.mPlayer.setOnCompletionListener(this);
        this.mPlayer.setOnInfoListener(this);
        this.mPlayer.setOnErrorListener(this);
        this.mPlayer.setOnVideoSizeChangedListener(this);
        return true;
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final boolean isPlayingInner() {
        Assert.assertNotNull(this.mPlayer);
        return this.mPlayer.isPlaying();
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final boolean isReleased() {
        return this.mPlayer == null;
    }

    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        L.l6(this.mPlayer, Integer.valueOf(i), Boolean.valueOf(mediaPlayer.isPlaying()), Integer.valueOf(mediaPlayer.getCurrentPosition()));
        synchronized (this.mLock) {
            // Events from any player other than the current one are dropped; the same guard
            // appears in every callback below.
            if (mediaPlayer == this.mPlayer) {
                processBufferingUpdate(i);
            }
        }
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        L.l6(this.mPlayer);
        synchronized (this.mLock) {
            if (mediaPlayer == this.mPlayer) {
                processCompletion();
            }
        }
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        L.l6(Integer.valueOf(what), Integer.valueOf(extra));
        synchronized (this.mLock) {
            if (mediaPlayer != this.mPlayer) {
                // Returning false for a stale player leaves the error unhandled by this adapter.
                return false;
            }
            MediaPlayerError playerError = MediaPlayerError.get(what, extra);
            PlaybackEvent createPlaybackProblemEvent = BaseMediaAdapter.createPlaybackProblemEvent(playerError, PlaybackEvent.Error.Severity.CRITICAL_ERROR, PlaybackEvent.Error.Scope.PLAYBACK, PlaybackEvent.Error.Origin.NATIVE, VideoPlayerErrorCode.MEDIAPLAYER_ADAPTER_ERROR);
            notifyError(playerError, createErrorEventCustomParams(), createPlaybackProblemEvent, true);
            // Returning true tells MediaPlayer the error was handled, so it does not go on to call
            // OnCompletionListener.
            return true;
        }
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        synchronized (this.mLock) {
            if (mediaPlayer != this.mPlayer) {
                return false;
            }
            // Other codes return false as unhandled.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                L.l6("buf start");
                processBufferingStart();
                return true;
            } else if (what != MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                return false;
            } else {
                L.l6("buf end");
                processBufferingEnd();
                return true;
            }
        }
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        L.l6(this.mPlayer);
        synchronized (this.mLock) {
            if (mediaPlayer == this.mPlayer) {
                processPrepared();
                // The size is taken from the prepared player right after processPrepared, in case
                // no size-changed callback arrives.
                updateVideoSize(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
            }
        }
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        L.l6(this.mPlayer);
        synchronized (this.mLock) {
            if (mediaPlayer == this.mPlayer) {
                processSeekComplete();
            }
        }
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        L.l6(this.mPlayer, Integer.valueOf(width), Integer.valueOf(height));
        synchronized (this.mLock) {
            if (mediaPlayer == this.mPlayer) {
                updateVideoSize(width, height);
            }
        }
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final void pauseInnerInner() {
        L.l6(this.mPlayer);
        Assert.assertNotNull(this.mPlayer);
        this.mPlayer.pause();
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final PlayerError prepare(int i, Context context) throws IOException {
        L.l6(this.mPlayer);
        Assert.assertNotNull(this.mPlayer);
        VideoUrl videoUrl = this.mVideoUrl;
        // Remote sources use the Context and Uri; local ones use the descriptor with the file
        // offset and the length computed in initInner.
        if (!videoUrl.isLocal()) {
            Assert.assertNotNull(this.mUri);
            this.mPlayer.setDataSource(context, this.mUri);
        } else {
            Assert.assertNotNull(this.mFileDescriptor);
            this.mPlayer.setDataSource(this.mFileDescriptor, videoUrl.offset, this.mFileLength);
        }
        // Preparation is asynchronous; the outcome arrives through onPrepared or onError, and null
        // here means no error so far. A setDataSource IOException propagates to the caller.
        this.mPlayer.prepareAsync();
        return null;
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final void seekToInnerInner(int i) {
        L.l6(this.mPlayer, Integer.valueOf(i));
        Assert.assertNotNull(this.mPlayer);
        this.mPlayer.seekTo(i);
    }

    @Override // ru.valvonex.player.adapter.BaseSurfacedMediaAdapter
    public final void setPlayerAwaitSurface() {
        L.l6(this.mPlayer);
        // A null player is tolerated here; the display is only detached while a surface is
        // awaited.
        if (this.mPlayer != null) {
            this.mPlayer.setDisplay(null);
        }
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final void startBufferingInnerInner() {
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final void startInner() {
        L.l6(this.mPlayer);
        startInner(-1);
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final void startInnerInner() {
        L.l6(this.mPlayer);
        Assert.assertNotNull(this.mPlayer);
        try {
            // A failing start is reported as a critical playback error through notifyError instead
            // of being thrown to the caller.
            this.mPlayer.start();
        } catch (Exception e) {
            ExceptionPlayerError playerError = ExceptionPlayerError.get(e);
            PlaybackEvent createPlaybackProblemEvent = BaseMediaAdapter.createPlaybackProblemEvent(playerError, PlaybackEvent.Error.Severity.CRITICAL_ERROR, PlaybackEvent.Error.Scope.PLAYBACK, PlaybackEvent.Error.Origin.NATIVE, VideoPlayerErrorCode.MEDIAPLAYER_ADAPTER_ERROR);
            notifyError(playerError, createErrorEventCustomParams(), createPlaybackProblemEvent, true);
        }
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final void stopInner() {
        L.l6(this.mPlayer);
        Assert.assertNotNull(this.mPlayer);
        try {
            // Exceptions from stop, such as one thrown when the player is in an invalid state, are
            // swallowed.
            this.mPlayer.stop();
        } catch (Exception unused) {
        }
    }

    @Override // ru.valvonex.player.adapter.BaseMediaAdapter
    public final void updateSurface(PlayerView playerView) {
        L.l6(playerView, this.mPlayer);
        if (this.mPlayer != null) {
            // A null PlayerView detaches the display by passing a null holder.
            SurfaceHolder holder = playerView == null ? null : playerView.getHolder();
            try {
                this.mPlayer.setDisplay(holder);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Only a non-null holder whose surface is invalid is logged as a surface problem; a
            // null holder counts as intended.
            if (holder == null || holder.getSurface().isValid()) {
                return;
            }
            logSurfaceProblem("MediaPlayerAdapter. updateSurface " + holder);
        }
    }
}
