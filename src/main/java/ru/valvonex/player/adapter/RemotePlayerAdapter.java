/*
 * Drives playback on a cast receiver through RemoteDevice and plugs into BaseMediaAdapter's
 * lifecycle in place of a local player. initPlayer builds a MediaInfo from the title, posters and
 * video URL. prepare registers this adapter as the device's play-state, progress and error
 * listener and posts a load of that media. Receiver callbacks then feed state back.
 * onProgressUpdated stores position and duration, and onPlayStateChange turns receiver states into
 * the base class's process events, comparing each state with the previous one. doneInner drops the
 * media and releases it on the device.
 */
package ru.valvonex.player.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import ru.valvonex.player.R;
import ru.valvonex.player.adapter.drm.DrmInitializer;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDevice$10;
import ru.valvonex.player.cast.RemoteDevice$3;
import ru.valvonex.player.cast.RemoteDevice$8;
import ru.valvonex.player.cast.RemoteDevice$9;
import ru.valvonex.player.error.MediaPlayerError;
import ru.valvonex.player.error.PlayerError;

public class RemotePlayerAdapter extends BaseMediaAdapter implements RemoteMediaClient.ProgressListener, RemoteDevice.PlayStateListener, RemoteDevice.RemoteDeviceErrorListener {
    private static final String TAG = RemotePlayerAdapter.class.getSimpleName();

    private final RemoteDevice mRemoteDevice;
    private final ImageView mImageView;

    /**
     * Built by initPlayer and loaded in prepare; null before initPlayer and after doneInner, which
     * isReleased reports.
     */
    private MediaInfo mSelectedMedia;
    /**
     * Target of the last start or seek request, or -1 for none; used to skip sending the same seek
     * twice. Volatile, so writes are visible across threads.
     */
    private volatile int mCurrentSeekingPosition;
    /**
     * Last non-negative progress seen by getCurrentPositionInner; -1 after doneInner.
     */
    private volatile int mLastKnownPosition;
    /**
     * Receiver state from the previous onPlayStateChange, used to detect transitions such as
     * leaving buffering or resuming from pause.
     */
    private int mPlayStateStatus;
    /**
     * Latest receiver progress in milliseconds.
     */
    private long mProgress;

    public RemotePlayerAdapter(Context context, RemoteDevice remoteDevice) {
        super(context);

        mRemoteDevice = remoteDevice;
        mImageView = new ImageView(context);
        mImageView.setImageResource(R.drawable.cast_ic_notification_on);
        mImageView.setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    protected final String getTag() {
        return TAG;
    }

    /**
     * No-op, because video is not drawn on a local surface.
     */
    @Override
    public final void setSurfaceView(SurfaceView surfaceView) {
    }

    /**
     * Always false, and the setter below discards its argument.
     */
    @Override
    protected final boolean getNeedToStartAfterPrepare() {
        return false;
    }

    @Override
    protected final void setNeedToStartAfterPrepare(boolean needToStart) {
        //ignore
    }

    @Override
    protected final boolean initInner(Context context) {
        // Clearing the seek marker ensures the first start or seek is never mistaken for a repeat.
        mCurrentSeekingPosition = -1;
        return true;
    }

    @Override
    protected final void doneInner() {
        mLastKnownPosition = -1;
        mCurrentSeekingPosition = -1;
        mSelectedMedia = null;
        mRemoteDevice.releaseMedia();
    }

    @Override
    protected final void uninitInner() {
        // With a null title, the next initPlayer leaves out the title metadata.
        mTitle = null;
    }

    @Override
    protected final DrmInitializer getDrmInitializer() {
        return null;
    }

    /**
     * Adds the title, small poster and big poster in that order, each skipped when empty.
     */
    @Override
    protected final boolean initPlayer(Context context) {
        final MediaMetadata mediaMetadata = new MediaMetadata();
        if (!TextUtils.isEmpty(mTitle)) {
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, mTitle);
        }

        if (!TextUtils.isEmpty(mPosterUrl)) {
            mediaMetadata.addImage(new WebImage(Uri.parse(mPosterUrl)));
        }

        if (!TextUtils.isEmpty(mPosterBigUrl)) {
            mediaMetadata.addImage(new WebImage(Uri.parse(mPosterBigUrl)));
        }

        // Declared as buffered MP4 from mVideoUrl.url; a null mVideoUrl throws here.
        mSelectedMedia = new MediaInfo.Builder(mVideoUrl.url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(mediaMetadata)
                .setContentType("video/mp4")
                .build();
        return true;
    }

    @Override
    public final boolean isRemote() {
        return true;
    }

    @Override
    protected final PlayerError prepare(Context context, int startFrom) throws Exception {
        mRemoteDevice.mPlayStateListener = this;
        mRemoteDevice.mProgressListener = this;
        mRemoteDevice.mErrorListener = this;
        // loads the selected media on the device's callback thread
        mRemoteDevice.mCallbackHandler.post(new RemoteDevice$3(mRemoteDevice, mSelectedMedia));
        return null;
    }

    @Override
    protected final void afterPrepare() {
        // Discards any position queued in the base class for seeking after prepare.
        super.setPositionToSeekAfterPrepare(-1);
    }

    @Override
    protected final boolean isPlayingInner() {
        return mPlayStateStatus == MediaStatus.PLAYER_STATE_PLAYING;
    }

    @Override
    protected final int getCurrentPositionInner() {
        // Progress is truncated to int and cached when non-negative; a negative value falls back
        // to the cache. For example, progress 5000 then -1 returns 5000 both times.
        final int newPosition = (int) mProgress;
        if (newPosition >= 0) {
            mLastKnownPosition = newPosition;
        }
        return mLastKnownPosition;
    }

    @Override
    public final boolean isReleased() {
        return mSelectedMedia == null;
    }

    @Override
    protected final void startInner() {
        // Position 0 means: resume without a position from paused, otherwise seek to 0 unless 0
        // was the last request.
        startInner(0);
    }

    @Override
    protected final void startInner(int newPosition) {
        // From paused, a positive position sends RemoteDevice$8 with it, and zero or less sends
        // RemoteDevice$9. Any other state only seeks, and only when the target differs from the
        // last request. The target is recorded either way.
        if (mPlayStateStatus == MediaStatus.PLAYER_STATE_PAUSED) {

            if (newPosition > 0) {
                mRemoteDevice.executeCommand(new RemoteDevice$8(mRemoteDevice, newPosition));
            } else {
               mRemoteDevice.executeCommand(new RemoteDevice$9(mRemoteDevice));
            }

        } else if (mCurrentSeekingPosition != newPosition) {
            mRemoteDevice.seekTo(newPosition);
        }

        mCurrentSeekingPosition = newPosition;
    }

    @Override
    protected final void pauseInner() {
        // The adapter's own state changes only when onPlayStateChange later reports paused.
        mRemoteDevice.executeCommand(new RemoteDevice$10(mRemoteDevice));
    }

    @Override
    protected final void stopInner() {
    }

    @Override
    public final void startBufferingInner() {

    }

    @Override
    protected final boolean seekToInner(int position) {
        // Seeks only when the target differs from both the last known position and the pending
        // seek, and returns true if sent. For example, with last known 5000, seekToInner(5000)
        // returns false.
        if (mLastKnownPosition != position) {
            if (mCurrentSeekingPosition != position) {
                mRemoteDevice.seekTo(position);
                mCurrentSeekingPosition = position;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        // Duration is truncated to int into the inherited mDuration.
        mDuration = (int) (durationMs);
        mProgress = progressMs;
    }

    @Override
    public final void onPlayStateChange(MediaStatus mediaStatus) {
        // The switch runs under the inherited mLock while mPlayStateStatus still holds the
        // previous state.
        synchronized (mLock) {
            switch (mediaStatus.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_IDLE:
                    switch (mediaStatus.getIdleReason()) {
                        // Idle with no reason is treated as loaded and ready.
                        case MediaStatus.IDLE_REASON_NONE:
                            processPrepared();
                            break;
                        case MediaStatus.IDLE_REASON_FINISHED:
                            // Completion counts only if playback was running before.
                            if (mPlayStateStatus == MediaStatus.PLAYER_STATE_PLAYING) {
                                processCompletion();
                            }
                            break;
                        case MediaStatus.IDLE_REASON_ERROR:
                            // An error is reported only when the previous state was also idle.
                            if (mPlayStateStatus == MediaStatus.PLAYER_STATE_IDLE) {
                                notifyError(MediaPlayerError.UNKNOWN, createErrorEventCustomParams());
                            }
                            break;
                    }
                    break;
                case MediaStatus.PLAYER_STATE_PLAYING:
                    // Playing also marks prepared if no ready status came first. It ends
                    // buffering, then reports resume after a pause, or play with -1 otherwise.
                    if (!mIsPrepared) {
                        processPrepared();
                    }
                    if (mPlayStateStatus == MediaStatus.PLAYER_STATE_BUFFERING) {
                        processBufferingEnd();
                    }
                    if (mPlayStateStatus == MediaStatus.PLAYER_STATE_PAUSED) {
                        processResume();
                    } else {
                        processPlay(-1);
                    }
                    break;
                case MediaStatus.PLAYER_STATE_BUFFERING:
                    // Buffering can also be the first sign of prepared.
                    if (!mIsPrepared) {
                        processPrepared();
                    }
                    processBufferingStart();
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:
                    processPause();
                    break;
            }
            // Stored after the switch, so every case above compares against the prior state.
            mPlayStateStatus = mediaStatus.getPlayerState();
        }
    }

    @Override
    public final void onError() {
        // Device errors are reported as UNKNOWN whatever the play state, unlike the idle error
        // case.
        notifyError(MediaPlayerError.UNKNOWN, createErrorEventCustomParams());
    }
}
