/*
 * Plays video through a SurfaceView and keeps the player's life in step with the surface's.
 * Surface callbacks arrive on the UI thread and are re-sent as messages to the adapter's looper,
 * where handleMessage runs them under mLock. When a surface is created, the adapter stores the
 * holder and either attaches it or restarts preparation. When its size changes, the adapter
 * applies any pending seek once the surface matches the video size, and when it is destroyed the
 * player is torn down. initPlayer fails until a holder exists, and subclasses supply start, pause,
 * seek and surface attachment.
 */
package ru.valvonex.framework.media.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import junit.framework.Assert;

import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.model.value.VideoUrl;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public abstract class BaseSurfacedMediaAdapter extends BaseMediaAdapter implements SurfaceHolder.Callback {

    /**
     * SurfaceView that keeps the video's aspect ratio, ignores touch and trackball input, and maps
     * headset and media keys onto the adapter's play and pause.
     */
    private class VideoSurfaceView extends SurfaceView {
        public VideoSurfaceView(final Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
            int height = getDefaultSize(mVideoHeight, heightMeasureSpec);

            // Example: a 1920x1080 video in a 1000x1000 space gives 1920*1000 > 1080*1000, so
            // height becomes 1080*1000/1920 = 1125 truncated to 562 and width stays 1000; with
            // either video size still zero the default size is kept.
            if ((mVideoWidth > 0) && (mVideoHeight > 0)) {
                // Ensure the video is shown with the same aspect ratio
                if (mVideoWidth * height > mVideoHeight * width) {
                    height = mVideoHeight * width / mVideoWidth;
                } else if (mVideoWidth * height < mVideoHeight * width) {
                    width = mVideoWidth * height / mVideoHeight;
                }
            }
            setMeasuredDimension(width, height);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(final MotionEvent event) {
            return false;
        }

        @Override
        public boolean onTrackballEvent(final MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onKeyDown(final int keyCode, final KeyEvent event) {
            // Keys act on the player only while it is unreleased and prepared; otherwise they fall
            // through to the default SurfaceView handling.
            synchronized (mLock) {
                if (!isReleased()) {
                    if (mIsPrepared) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_HEADSETHOOK:
                            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                if (isPlayingInner()) {
                                    pause();
                                } else {
                                    start();
                                }
                                return true;
                            // Stop only pauses and does not consume the key, so the event still
                            // reaches the super handler.
                            case KeyEvent.KEYCODE_MEDIA_STOP:
                                pause();
                                break;
                        }
                    }
                }
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Message codes for surface callbacks re-sent to the adapter's looper; arg1 and arg2 carry the
     * new width and height for a change, and obj carries the holder for a creation.
     */
    private static final int MSG_SURFACE_CHANGED = 1;
    private static final int MSG_SURFACE_CREATED = 2;
    private static final int MSG_SURFACE_DESTROYED = 3;

    private final SurfaceView mView;
    protected volatile SurfaceHolder mSurfaceHolder = null;
    private volatile int mSurfaceWidth;
    private volatile int mSurfaceHeight;
    /**
     * Set by init so the next initInner posts one relayout; onSurfaceCreated clears it when it
     * restarts preparation itself.
     */
    private boolean mNeedToInvalidateSurface;
    /**
     * Tells startInner whether to report a resume or a fresh play; init and uninitInner reset it.
     */
    private volatile boolean mIsPaused = false;

    protected BaseSurfacedMediaAdapter(final Context context, final Looper looper) {
        super(looper);
        mView = new VideoSurfaceView(context);
        mView.getHolder().addCallback(this);
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void init(final int token, final int appVersion, @NonNull final VersionInfo versionInfo, final String session, final int contentId,
                     @NonNull final MediaFile mediaFile, @NonNull final VideoUrl videoUrl, @Nullable final String title) {
        mNeedToInvalidateSurface = true;
        mIsPaused = false;
        super.init(token, appVersion, versionInfo, session, contentId, mediaFile, videoUrl, title);
    }

    @Override
    protected void uninitInner() {
        mIsPaused = false;
        super.uninitInner();
    }

    @Override
    protected boolean initInner(final Context context, final String title) {
        // View layout calls must run on the UI thread, so the relayout is posted there, and the
        // flag limits it to once per init.
        if (mNeedToInvalidateSurface) {
            mNeedToInvalidateSurface = false;
            BaseUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mView.requestLayout();
                    mView.invalidate();
                }
            }, mView);
        }

        return true;
    }

    @Override
    protected boolean initPlayer(final Context context) {
        L.dTag("Back", "Opening video", " ", this);
        boolean result = true;
        // A player cannot be opened without a surface, so false is returned until surfaceCreated
        // has delivered a holder.
        if (mSurfaceHolder == null) {
            L.dTag("Back", "Surface is not inited yet!");
            result = false;
        }
        return result;
    }

    @Override
    protected void afterInitPlayer(final Context context) {
        if (mSurfaceHolder != null) {
            updateSurface(mSurfaceHolder);
        }
    }

    @Override
    protected void afterPrepare() {
        L.dTag("Back", "Seek to: ", getPositionToSeekAfterPrepare(), " ", this, " width: ", mVideoWidth, " height: ", mVideoHeight);
        L.dTag("Back", "Surface width: ", mSurfaceWidth, " surface height: ", mSurfaceHeight);

        // Example: with a 1280x720 video on a 1920x1080 surface, the fixed size is posted and this
        // returns early, so the surfaceChanged that follows with 1280x720 applies the pending
        // seek. When the video size is still zero, setSurfaceSize returns false and
        // afterPrepareInner runs at once.
        if (setSurfaceSize(mVideoWidth, mVideoHeight)) {
            if ((mSurfaceWidth != mVideoWidth) || (mSurfaceHeight != mVideoHeight)) {
                return;
            }
        }

        afterPrepareInner(false);
    }

    @Override
    protected final void startInner(final int msec) {
        // A negative msec means start from the current position, and a seek is skipped when the
        // player is already at the target.
        if (msec >= 0) {
            if (msec != getCurrentPositionInner()) {
                seekToInnerInner(msec);
            }
        }

        startInnerInner();

        if (mIsPaused) {
            mIsPaused = false;
            processResume();
        } else {
            processPlay(msec);
        }
    }

    protected abstract void startInnerInner();

    @Override
    protected final void pauseInner() {
        mIsPaused = true;

        pauseInnerInner();
    }

    protected abstract void pauseInnerInner();

    @Override
    protected boolean seekToInner(final int msec) {
        // A negative position throws AssertionFailedError instead of reaching the subclass seek.
        Assert.assertTrue(msec >= 0);
        seekToInnerInner(msec);
        return true;
    }

    protected abstract void seekToInnerInner(int msec);

    /**
     * Posts setFixedSize to the UI thread, so true only means a positive size was queued, not that
     * it took effect; the holder is read again there because the surface may be gone by then.
     */
    private boolean setSurfaceSize(final int surfaceWidth, final int surfaceHeight) {
        boolean result = false;
        if ((surfaceWidth > 0) && (surfaceHeight > 0)) {
            BaseUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final SurfaceHolder surfaceHolder = mSurfaceHolder;
                    if (surfaceHolder != null) {
                        surfaceHolder.setFixedSize(surfaceWidth, surfaceHeight);
                    }
                }
            }, mView);
            result = true;
        }
        return result;
    }

    /**
     * Subclasses call this when the player reports new dimensions; the resize then comes back as
     * surfaceChanged.
     */
    protected void updateVideoSize(final int width, final int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        setSurfaceSize(mVideoWidth, mVideoHeight);
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // Re-sent so surface handling runs on the adapter's looper under mLock, in order with the
        // other messages.
        sendMessage(MSG_SURFACE_CREATED, holder);
    }

    private void onSurfaceCreated(final SurfaceHolder holder) {
        synchronized (mLock) {
            mSurfaceHolder = holder;
            if (!isReleased()) {
                if (mSurfaceHolder.getSurface().isValid()) {
                    updateSurface(mSurfaceHolder);
                }
            } else {
                // Player was released; prepare again now that a surface exists
                if (!mIsStarting && (getVideoUrl() != null)) {
                    // Clearing the flag stops initInner from posting a relayout for a restart that
                    // is already caused by a fresh surface.
                    mNeedToInvalidateSurface = false;
                    startPrepare(mView.getContext());
                }
            }
        }
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {
        sendMessage(MSG_SURFACE_CHANGED, width, height);
    }

    private void onSurfaceChanged(final int width, final int height) {
        synchronized (mLock) {
            mSurfaceWidth = width;
            mSurfaceHeight = height;
            // Acts only once the surface has taken the video's size. The pending seek position is
            // read and then reset so it is applied once, and a seek start is reported only when
            // playback will not start by itself.
            if (!isReleased() && mIsPrepared && (mVideoWidth == mSurfaceWidth) && (mVideoHeight == mSurfaceHeight)) {
                final boolean needToStartAfterPrepare = getNeedToStartAfterPrepare();
                final int posAfterPrepare = getPositionToSeekAfterPrepare();
                resetPositionToSeekAfterPrepare();
                if (posAfterPrepare >= 0) {
                    if (seekToInner(posAfterPrepare)) {
                        if (!needToStartAfterPrepare) {
                            processSeekStart(posAfterPrepare);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            case MSG_SURFACE_CHANGED: {
                onSurfaceChanged(msg.arg1, msg.arg2);
                break;
            }
            case MSG_SURFACE_CREATED: {
                //noinspection ConstantConditions
                onSurfaceCreated((SurfaceHolder) msg.obj);
                break;
            }
            case MSG_SURFACE_DESTROYED: {
                onSurfaceDestroyed();
                break;
            }
        }

        // Every message, including the surface ones, is still passed to the base handler.
        return super.handleMessage(msg);
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        sendMessage(MSG_SURFACE_DESTROYED);
    }

    private void onSurfaceDestroyed() {
        synchronized (mLock) {
            // The holder is cleared first so that initPlayer fails until a new surface arrives.
            mSurfaceHolder = null;
            if (!isReleased()) {
                doneInner();
                L.dTag("Back", "Media player is null");
            }
        }
    }

    /**
     * Subclasses attach the holder to their player here; afterInitPlayer and onSurfaceCreated call
     * it.
     */
    protected abstract void updateSurface(SurfaceHolder surfaceHolder);
}
