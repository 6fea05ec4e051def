/*
 * Wraps VideoView to track its own play, pause and stop state and to pass playback events to
 * registered PlayerCallback objects and one optional state listener. init installs internal
 * completion, error, prepared and info handlers on the superclass. play and resume set PLAYING,
 * pause sets PAUSED, and completion, error and stopPlayback set STOPPED. getDuration and the error
 * handler read that state, so state changes must go through these methods rather than straight to
 * the superclass.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import nsk.ads.sdk.library.common.logs.NLog;

public class EasyVideoPlayer extends VideoView implements VideoPlayer {

    /**
     * Starts as STOPPED, so getDuration returns 0 even after the media is prepared, until play or
     * resume is called.
     */
    protected VastPlayerState mVastPlayerState = VastPlayerState.STOPPED;
    /**
     * Callbacks are notified in the order they were added. add does not check for duplicates, so a
     * callback added twice gets every event twice, and removePlayerCallback removes only one
     * occurrence.
     */
    private final List<PlayerCallback> videoPlayerCallbacks = new ArrayList<>(1);
    private MediaController mediaController;
    private IEasyVideoPlayerStateListener iEasyVideoPlayerStateListener;
    private Handler progressHandler;
    private Runnable progressRunnable;
    /**
     * Only the String constructor sets this, so with the other constructors the log lines print
     * "null".
     */
    private String containerName;

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public EasyVideoPlayer(Context context, String _containerName) {
        super(context);
        containerName = _containerName;

        init();
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        mVastPlayerState = VastPlayerState.STOPPED;
        mediaController = new MediaController(getContext());
        mediaController.setAnchorView(EasyVideoPlayer.this);
        mediaController.setVisibility(GONE);
        setMediaController(mediaController);

        // The super setters are used because this class's own setOnCompletionListener and
        // setOnErrorListener throw.
        super.setOnCompletionListener(this::onPlayerCompletion);
        super.setOnErrorListener(this::onPlayerError);
        super.setOnPreparedListener(this::onPlayerPrepared);
        super.setOnInfoListener(EasyVideoPlayer::onPlayerInfo);

    }

    private void onPlayerCompletion(final MediaPlayer mp) {
        NLog.printAdsLog("### EasyVideoPlayer COMPLETED!!!");
        // The state is set before callbacks run, so a callback that calls isVideoPlayerStopped or
        // getDuration sees the stopped state.
        mVastPlayerState = VastPlayerState.STOPPED;


        for (final PlayerCallback callback : videoPlayerCallbacks) {
            callback.onComplete();
        }
        if (iEasyVideoPlayerStateListener != null)
            iEasyVideoPlayerStateListener.onPlayerCompleted();
    }

    /**
     * An error that arrives when the player is already STOPPED, such as after completion, is only
     * logged. Otherwise the state moves to STOPPED and callbacks get onError, but the state
     * listener is not told. Returning true marks the error as handled, so MediaPlayer does not go
     * on to report completion.
     */
    private boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        NLog.printAdsLog("### EasyVideoPlayer ERROR!!!");
        if (mVastPlayerState == VastPlayerState.STOPPED) {
            System.out.println(">>> ALARM!!! Error at the end of playing!" + containerName);
        } else {
            mVastPlayerState = VastPlayerState.STOPPED;
            for (final PlayerCallback callback : videoPlayerCallbacks) {
                callback.onError();
            }
        }
        return true;
    }

    private void onPlayerPrepared(MediaPlayer mp) {
        System.out.println("### EasyVideoPlayer onPrepared! " + containerName);
        // The listener is notified before the null check, so it fires even when mp is null.
        if (iEasyVideoPlayerStateListener != null)
            iEasyVideoPlayerStateListener.onMediaPlayerPrepared();

        if (mp == null)
            return;


        // This replaces the info listener on the MediaPlayer itself. A background colour set on
        // the view stays until the first video frame renders, and then it is cleared to
        // transparent.
        mp.setOnInfoListener((mp1, what, extra) -> {
            switch (what) {
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    EasyVideoPlayer.this.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    break;
            }
            return true;
        });

        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mp.setVolume(1.0f, 1.0f);

        // The player does not keep the screen on during playback.
        mp.setScreenOnWhilePlaying(false);
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        mp.setOnBufferingUpdateListener((mp1, percent) -> NLog.printAdsLog("### EasyVideoPlayer BufferingUpdate, " + containerName + " -> " + percent));
    }

    // Marks every info event as handled.
    private static boolean onPlayerInfo(MediaPlayer mp, int what, int extra) {

        return true;
    }

    @Override
    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener l) {
        throw new UnsupportedOperationException();
    }

    /**
     * Attempting to setOnErrorListener on the EasyVideoPlayer will throw a UnsupportedOperationException.
     * The EasyVideoPlayer must keep track of when the video player has encountered an error.
     */
    @Override
    public void setOnErrorListener(final MediaPlayer.OnErrorListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
        NLog.printAdsLog("### EasyVideoPlayer setOnPreparedListener!!!");
    }

    public boolean isVideoPlayerStopped() {
        return mVastPlayerState == VastPlayerState.STOPPED;
    }

    @Override
    public void play() {
        requestFocus();
        super.start();

        // Callbacks get onPlay before the state becomes PLAYING, so getDuration called from onPlay
        // still returns 0.
        for (final PlayerCallback callback : videoPlayerCallbacks) {
            callback.onPlay();
        }
        mVastPlayerState = VastPlayerState.PLAYING;
    }

    @Override
    public void addPlayerCallback(PlayerCallback callback) {
        videoPlayerCallbacks.add(callback);
    }

    @Override
    public void disablePlaybackControls() {
        mediaController.hide();
    }

    @Override
    public void enablePlaybackControls(final int delay) {
        mediaController.show(delay);
    }

    @Override
    public int getDuration() {
        // Returns 0 while stopped instead of querying the superclass, and also returns 0 if the
        // superclass throws.
        if (mVastPlayerState == VastPlayerState.STOPPED)
            return 0;

        try {
            return super.getDuration();
        } catch (final  Exception e) {
            NLog.printAdsLog(">>> EasyVideoPlayer MediaPlayer state ERROR! " + e);
            Log.e("logos", e.toString());
            return 0;
        }
    }

    /**
     * @return Returns an int of the current stream volume.
     * min:0.0
     * max:100.0
     */
    @Override
    public int getVolume() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            // For example, 7 of a maximum of 15 gives 7/15*100 = 46.67, which is truncated to 46.
            // A zero maximum returns 0 and avoids dividing by zero.
            double currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            double maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (maxVolume > 0)
                return (int) (currentVolume / maxVolume * 100);
        }
        return 0;
    }

    @Override
    public void pause() {
        super.pause();

        // Unlike play, the state changes before callbacks run, so onPause sees PAUSED.
        mVastPlayerState = VastPlayerState.PAUSED;
        for (final PlayerCallback callback : videoPlayerCallbacks) {
            callback.onPause();
        }
    }

    @Override
    public void resume() {
        // The view is made visible again because stopPlayback hides it.
        super.setVisibility(View.VISIBLE);
        requestFocus();
        super.start();

        for (final PlayerCallback callback : videoPlayerCallbacks) {
            callback.onResume();
        }
        mVastPlayerState = VastPlayerState.PLAYING;
    }

    @Override
    public void removePlayerCallback(PlayerCallback callback) {
        videoPlayerCallbacks.remove(callback);
    }

    public void setMaxVolume() {
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // This sets the device-wide music stream, not just this player. A flags value of 0
            // means no volume UI is shown.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        }
    }

    @Override
    public void stopPlayback() {
        // The view is hidden even when already stopped. Only the superclass stopPlayback call and
        // the state change are skipped, for example after completion or before the first play.
        super.setVisibility(View.INVISIBLE);

        if (mVastPlayerState == VastPlayerState.STOPPED) {
            return;
        }

        super.stopPlayback();
        mVastPlayerState = VastPlayerState.STOPPED;
    }

    /**
     * Only one listener is held: a new call replaces the previous one, and null clears it.
     */
    public void setPlayerStateListener(IEasyVideoPlayerStateListener listener) {
        iEasyVideoPlayerStateListener = listener;
    }
}
