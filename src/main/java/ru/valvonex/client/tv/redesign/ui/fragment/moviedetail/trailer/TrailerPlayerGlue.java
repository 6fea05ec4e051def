/*
 * Plays a trailer through leanback's banner control glue with seeking and every control action
 * turned off, so the trailer simply loops. The constructor uses reflection once to pull the
 * MediaPlayer out of the adapter, and that reference backs muting, unmuting and the video size
 * query. Looping happens in two ways: onUpdateProgress restarts trailers longer than 15000 ms
 * before their last 15000 ms, and onPlayCompleted restarts any trailer that reaches its end.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.trailer;

import android.app.Activity;
import android.graphics.Point;
import android.media.MediaPlayer;
import androidx.leanback.media.MediaPlayerAdapter;
import androidx.leanback.media.PlaybackBannerControlGlue;

import java.lang.reflect.Field;

public final class TrailerPlayerGlue extends PlaybackBannerControlGlue<TrailerMediaPlayerAdapter> {
    private static final int[] SEEK_SPEEDS = new int[]{0}; //disable seek
    private MediaPlayer mMediaPlayer;

    public TrailerPlayerGlue(Activity context, TrailerMediaPlayerAdapter impl) {
        super(context, SEEK_SPEEDS, impl);
        // If the private field is missing or unreadable, the stack trace is printed and
        // mMediaPlayer stays null, so mute and unmute do nothing and getVideoSize returns null.
        try {
            final Field field = MediaPlayerAdapter.class.getDeclaredField("mPlayer");
            field.setAccessible(true);
            mMediaPlayer = (MediaPlayer) field.get(impl);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateProgress() {
        super.onUpdateProgress();
        long currentPosition = getCurrentPosition();
        long duration = getPlayerAdapter().getDuration();
        long timeLeft = duration - currentPosition;
        // For trailers longer than 15000 ms, with 15000 ms or less left, the trailer restarts early. For example, duration 60000 and
        // position 45000 leave 15000, so seekTo(0) and play run.
        if (duration > 15_000 && timeLeft <= 15_000){
            seekTo(0);
            play();
        }

    }

    /**
     * Covers trailers of 15000 ms or less, which the progress check never restarts.
     */
    @Override
    public void onPlayCompleted() {
        super.onPlayCompleted();
        seekTo(0);
        play();
    }


    public void mutePlayer(){
        if (mMediaPlayer != null){
            mMediaPlayer.setVolume(0, 0);
        }
    }

    public void unmutePlayer(){
        if (mMediaPlayer != null){
            mMediaPlayer.setVolume(1, 1);
        }
    }

    /**
     * MediaPlayer reports 0 for a dimension it does not know yet, so a missing player or an
     * unknown size both give null.
     */
    public Point getVideoSize(){
        if (mMediaPlayer == null){
            return null;
        }
        int videoWidth = mMediaPlayer.getVideoWidth();
        int videoHeight = mMediaPlayer.getVideoHeight();
        if (videoWidth == 0 || videoHeight == 0){
            return null;
        }
        return new Point(videoWidth, videoHeight);
    }

    /**
     * No action bits are set, so the glue builds no playback control buttons.
     */
    @Override
    public long getSupportedActions() {
        return 0;
    }

}
