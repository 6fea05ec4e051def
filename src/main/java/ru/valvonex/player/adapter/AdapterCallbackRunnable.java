/*
 * Carries deferred player callbacks and surface changes as one Runnable type, chosen by classId,
 * so they can be posted and run later. Most listener cases first check that the listener captured
 * at posting time is still the one registered on the adapter or controller, so events from a
 * replaced listener are dropped. The controller cases drive its state. Start of preparing restarts
 * the video wait timer, the prepared event picks how to start from mPlaybackState and hands off to
 * the load and proxy listeners, and completion stops and de-initialises the controller. The last
 * two cases apply a pending surface to ExoPlayer only if it is still the one queued in
 * mNextApplyingSurface.
 */
package ru.valvonex.player.adapter;

import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;

import java.util.concurrent.CountDownLatch;

import ru.valvonex.logging.L;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.VideoWaitTimer;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

/**
 * Runnable whose behaviour is chosen by classId; each case casts f$0 and f$1 to its own types,
 * so the id must match the kinds of objects passed to the constructor, or the cast throws
 * ClassCastException.
 */
public final /* synthetic */ class AdapterCallbackRunnable implements Runnable {
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public AdapterCallbackRunnable(Object obj, Object obj2, int classId) {
        this.classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        MediaAdapterController.OnLoadListener andSet;
        // Ids 0 to 7 each have their own case; any other id falls to the default branch, which
        // expects an ExoPlayerAdapter and a Surface that may be null.
        switch (this.classId) {
            case 0:
                BaseMediaAdapter baseMediaAdapter = (BaseMediaAdapter) this.f$0;
                OnCompletionListener onCompletionListener = (OnCompletionListener) this.f$1;
                // The identity check drops the callback when the adapter's completion listener was
                // replaced or cleared after this runnable was posted; cases 5 and 6 repeat this
                // for the prepared and start-preparing listeners.
                if (onCompletionListener == baseMediaAdapter.mOnCompletionListener) {
                    onCompletionListener.onCompletion();
                    return;
                }
                return;
            case 1:
                DelegatingCallback delegatingCallback = (DelegatingCallback) this.f$0;
                // The wrapped callback runs first and the latch is released after it, so a thread
                // waiting on the latch resumes only once surfaceDestroyed has returned; if the
                // callback throws, the latch is not counted down.
                delegatingCallback.callback.surfaceDestroyed(delegatingCallback.holder);
                ((CountDownLatch) this.f$1).countDown();
                return;
            case 2:
                final MediaAdapterController controller3 = (MediaAdapterController) this.f$0;
                // Runs only if the controller still holds the same start-preparing listener.
                if (((OnStartPreparingListener) this.f$1) == controller3.mOnStartPreparingListener) {
                    MediaAdapterController mediaAdapterController = controller3;
                    mediaAdapterController.getClass();
                    L.l3();
                    // The previous timer is stopped and the field cleared before a fresh timer is
                    // created; if there is no adapter, the field stays null.
                    mediaAdapterController.stopVideoWaitTimer();
                    mediaAdapterController.mVideoWaitTimer = null;
                    MediaAdapter mediaAdapter = mediaAdapterController.mMediaAdapter;
                    if (mediaAdapter != null) {
                        // The wait listener is stored on the controller as well as handed to the
                        // timer, so the controller keeps a reference to the current listener.
                        MediaAdapterVideoWaitListener waitListener = new MediaAdapterVideoWaitListener(mediaAdapterController);
                        mediaAdapterController.mOnVideoWaitListener = waitListener;
                        VideoWaitTimer videoWaitTimer = new VideoWaitTimer(mediaAdapter, waitListener);
                        // Throws if this timer is already stopped; a stopped timer cannot be
                        // restarted, only replaced.
                        if (videoWaitTimer.mStop) {
                            throw new IllegalStateException("Can't start after stopVideoWaitTimer called, create new instance of timer");
                        }
                        // Restart order: reset the counter to 0, remove any pending tick, then
                        // post the runnable to run after 1000 ms.
                        videoWaitTimer.mAtomicInteger.set(0);
                        videoWaitTimer.mVideoWaitHandler.removeCallbacks(videoWaitTimer.mRunnable);
                        videoWaitTimer.mVideoWaitHandler.postDelayed(videoWaitTimer.mRunnable, 1000L);
                        mediaAdapterController.mVideoWaitTimer = videoWaitTimer;
                    }
                    OnStartPreparingListener onStartPreparingListener = controller3.mProxyOnStartPreparingListener;
                    if (onStartPreparingListener != null) {
                        onStartPreparingListener.onStartPreparing();
                    }
                    // The load listener is read with get() and left in place, so it is still there
                    // for the prepared event in case 3, which takes it with getAndSet(null).
                    MediaAdapterController.OnLoadListener onLoadListener = (MediaAdapterController.OnLoadListener) controller3.mOnLoadListenerRef.get();
                    if (onLoadListener != null) {
                        onLoadListener.onLoadStarted();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                final MediaAdapterController controller4 = (MediaAdapterController) this.f$0;
                OnPreparedListener onPreparedListener = (OnPreparedListener) this.f$1;
                Object[] objArr = new Object[2];
                objArr[0] = controller4.mOnPreparedListener;
                objArr[1] = controller4.mPlaybackState;
                L.l3(objArr);
                if (onPreparedListener == controller4.mOnPreparedListener) {
                    // Preparing is marked finished and the wait timer stopped before anything
                    // starts, and mPositionToSeekAfterPrepareMs is saved as the paused position.
                    controller4.mIsPreparing.set(false);
                    controller4.stopVideoWaitTimer();
                    controller4.savePausedPositionMs(controller4.mPositionToSeekAfterPrepareMs);
                    Object[] objArr2 = new Object[1];
                    // The state is read once into a local; the switch and the paused flag for
                    // onLoad both use this value, even after setState changes it in the PREPARING
                    // branch. A null state makes the switch throw NullPointerException.
                    PlaybackInfoProvider.PlaybackState playbackState = controller4.mPlaybackState;
                    objArr2[0] = playbackState;
                    L.l4(objArr2);
                    switch (playbackState) {
                        case IDLE:
                            L.l4("don't start from IDLE state");
                            break;
                        case PREPARING:
                            // While still preparing, playback is not started; the controller moves
                            // to waiting for the splash to hide and only buffering begins.
                            controller4.setState(PlaybackInfoProvider.PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE);
                            MediaAdapter mediaAdapter2 = controller4.mMediaAdapter;
                            if (mediaAdapter2 != null) {
                                mediaAdapter2.startBuffering();
                                break;
                            }
                            break;
                        case PAUSED:
                            MediaAdapter mediaAdapter3 = controller4.mMediaAdapter;
                            if (mediaAdapter3 != null) {
                                mediaAdapter3.startBuffering();
                            }
                            // With autoplay off, the pause-command listener is told to pause and
                            // receives mIsPreparing, which was set to false above.
                            if (!controller4.mAutoPlay) {
                                Object[] objArr3 = new Object[2];
                                MediaAdapterController.OnPauseCommandListener onPauseCommandListener = controller4.mOnPauseCommandListener;
                                objArr3[0] = onPauseCommandListener;
                                objArr3[1] = controller4.mIsPreparing.get();
                                L.l4(objArr3);
                                if (onPauseCommandListener != null) {
                                    onPauseCommandListener.onPauseCommand(controller4.mIsPreparing.get());
                                    break;
                                }
                            }
                            break;
                        default:
                            L.l4("Start in onPrepared seekTo: ", Integer.valueOf(controller4.mPositionToSeekAfterPrepareMs));
                            MediaAdapter mediaAdapter4 = controller4.mMediaAdapter;
                            if (mediaAdapter4 != null) {
                                int i = controller4.mPositionToSeekAfterPrepareMs;
                                // A non-negative position starts there, for example 0 gives
                                // start(0) and 15000 gives start(15000); a negative value such as
                                // -1 starts without a position.
                                if (0 <= i) {
                                    mediaAdapter4.start(i);
                                    break;
                                } else {
                                    mediaAdapter4.start();
                                    break;
                                }
                            }
                            break;
                    }
                    Object[] objArr4 = new Object[1];
                    // getAndSet(null) hands the load listener its onLoad at most once, even if
                    // another prepared event follows; paused is true only when the state read
                    // above was PAUSED, and the second argument is always false here.
                    andSet = (MediaAdapterController.OnLoadListener) controller4.mOnLoadListenerRef.getAndSet(null);
                    objArr4[0] = andSet;
                    L.l5(objArr4);
                    if (andSet != null) {
                        andSet.onLoad(playbackState == PlaybackInfoProvider.PlaybackState.PAUSED, false);
                    }
                    Object[] objArr5 = new Object[2];
                    objArr5[0] = "listener:";
                    OnPreparedListener onPreparedListener2 = controller4.mProxyOnPreparedListener;
                    objArr5[1] = onPreparedListener2;
                    L.l2(objArr5);
                    if (onPreparedListener2 != null) {
                        onPreparedListener2.onPrepared();
                    }
                    // When no load listener was waiting, the controller continues by itself
                    // through playAfterPrepared.
                    if (andSet == null) {
                        controller4.playAfterPrepared();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                final MediaAdapterController controller5 = (MediaAdapterController) this.f$0;
                if (((OnCompletionListener) this.f$1) == controller5.mOnCompletionListener) {
                    // State is assigned directly rather than through setState, and the controller
                    // is de-initialised before the proxy is told of completion.
                    controller5.mPlaybackState = PlaybackInfoProvider.PlaybackState.STOPPED;
                    controller5.deInit();
                    OnCompletionListener onCompletionListener2 = controller5.mProxyOnCompletionListener;
                    if (onCompletionListener2 != null) {
                        onCompletionListener2.onCompletion();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                BaseMediaAdapter baseMediaAdapter2 = (BaseMediaAdapter) this.f$0;
                OnPreparedListener onPreparedListener3 = (OnPreparedListener) this.f$1;
                L.l5(baseMediaAdapter2.mOnPreparedListener);
                if (onPreparedListener3 == baseMediaAdapter2.mOnPreparedListener) {
                    onPreparedListener3.onPrepared();
                    return;
                }
                return;
            case 6:
                BaseMediaAdapter baseMediaAdapter3 = (BaseMediaAdapter) this.f$0;
                OnStartPreparingListener onStartPreparingListener2 = (OnStartPreparingListener) this.f$1;
                if (onStartPreparingListener2 == baseMediaAdapter3.mOnStartPreparingListener) {
                    onStartPreparingListener2.onStartPreparing();
                    return;
                }
                return;
            case 7:
                ExoPlayerAdapter exoPlayerAdapter = (ExoPlayerAdapter) this.f$0;
                SurfaceHolder surfaceHolder2 = (SurfaceHolder) this.f$1;
                Player player = exoPlayerAdapter.mPlayer;
                Surface surface2 = exoPlayerAdapter.mNextApplyingSurface;
                // Posts can queue up; only the holder whose surface is still the one queued in
                // mNextApplyingSurface is applied, and older ones are skipped.
                if (surfaceHolder2.getSurface() != surface2) {
                    L.l4("skip applying surface holder", surfaceHolder2, surface2, surface2 == null ? "" : Boolean.valueOf(surface2.isValid()));
                    return;
                }
                // Nothing to do if this holder is already applied or there is no player.
                if (exoPlayerAdapter.mLastSurfaceHolder == surfaceHolder2 || player == null) {
                    return;
                }
                if (!surfaceHolder2.getSurface().isValid()) {
                    Assert.fail("surface should be valid before applied to exoplayer \nnew=" + surfaceHolder2 + " old=" + exoPlayerAdapter.mLastSurface);
                    return;
                } else {
                    // mLastSurfaceHolder is set before the player gets the wrapped holder, so a
                    // repeat post for the same holder stops at the check above.
                    exoPlayerAdapter.mLastSurfaceHolder = surfaceHolder2;
                    player.setVideoSurfaceHolder(new DelegatingSurfaceHolder(surfaceHolder2, exoPlayerAdapter.mMessageHandler));
                    return;
                }
            default:
                ExoPlayerAdapter exoPlayerAdapter2 = (ExoPlayerAdapter) this.f$0;
                Surface surface3 = (Surface) this.f$1;
                ExoPlayer exoPlayer = exoPlayerAdapter2.mPlayer;
                MediaCodecVideoRenderer mediaCodecVideoRenderer = exoPlayerAdapter2.mVideoRenderer;
                Surface surface4 = exoPlayerAdapter2.mNextApplyingSurface;
                // Same staleness check as case 7, but here a null surface passes and is sent to
                // the renderer as the new output.
                if (surface3 != surface4) {
                    L.l4("skip applying surface", surface3, surface4, surface4 == null ? "" : Boolean.valueOf(surface4.isValid()));
                    return;
                }
                // Skips when this surface is already applied or the player or video renderer is
                // missing.
                if (exoPlayerAdapter2.mLastSurface == surface3 || exoPlayer == null || mediaCodecVideoRenderer == null) {
                    return;
                }
                if (surface3 != null && !surface3.isValid()) {
                    Assert.fail("surface should be valid before applied to exoplayer \nnew=" + surface3 + " old=" + exoPlayerAdapter2.mLastSurface);
                    return;
                }
                // The surface goes straight to the video renderer as a player message whose
                // payload is the surface.
                exoPlayerAdapter2.mLastSurface = surface3;
                PlayerMessage createMessage = exoPlayer.createMessage(mediaCodecVideoRenderer);
                createMessage.setType(1);
                createMessage.setPayload(surface3);
                createMessage.send();
                // When the surface is null, the sent message is wrapped in a MessageDeliveryWait
                // and run through ThreadUtils.tryRunWithDeadlineEx_IoAF18A before returning.
                if (surface3 == null) {
                    ThreadUtils.tryRunWithDeadlineEx_IoAF18A(new MessageDeliveryWait(createMessage, 0));
                }
                if (surface3 != null) {
                    // For a new surface, the position is read twice and a seek back by 1 ms is
                    // issued only if both reads match and are above 0; for example 5000 and 5000
                    // give seekTo(4999), while 0, or 5000 then 5016, skip the seek.
                    long currentPosition = exoPlayer.getCurrentPosition();
                    if (currentPosition != exoPlayer.getCurrentPosition() || currentPosition <= 0) {
                        return;
                    }
                    ((BasePlayer) exoPlayer).seekTo(currentPosition - 1);
                    return;
                }
                return;
        }
    }
}
