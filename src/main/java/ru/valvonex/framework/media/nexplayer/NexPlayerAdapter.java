/*
 * Implements MediaAdapter with no playback behaviour at all: the constructor keeps neither
 * argument, every control and listener method returns without effect, and every query returns a
 * fixed zero, false or null, whatever was called before it.
 */
package ru.valvonex.framework.media.nexplayer;

import android.content.Context;
import android.view.View;

import ru.valvonex.framework.media.base.MediaAdapter;
import ru.valvonex.framework.media.base.MediaPlayerProxy;
import ru.valvonex.framework.media.drm.UrlBinder;
import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.VideoUrl;

public class NexPlayerAdapter implements MediaAdapter{

    /**
     * As a static final boolean constant, this value is inlined at compile time into any code that
     * reads it.
     */
    public static final boolean NEX_PLAYER_ENABLED = false;

    /**
     * Neither the context nor the UrlBinder is stored, so this object holds no references to them.
     */
    public NexPlayerAdapter(Context context, UrlBinder urlBinder) {
    }

    /**
     * All arguments are ignored, so later calls behave the same whether or not init ran.
     */
    @Override
    public void init(int token, int contentId, MediaFile mediaFile, VideoUrl videoUrl, String title) {
    }

    /**
     * Always 0, so a caller sizing a view from this gets a zero width.
     */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void start() {

    }

    @Override
    public void start(int msec) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {

    }

    @Override
    public void seekTo(int msec) {
    }

    /**
     * Stays false even right after start(), since no call changes any state.
     */
    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    /**
     * The listener is dropped, so none of the registered callbacks ever fire.
     */
    @Override
    public void setOnStartPreparingListener(MediaPlayerProxy.OnStartPreparingListener onStartPreparingListener) {
    }

    @Override
    public void setOnPreparedListener(MediaPlayerProxy.OnPreparedListener onPreparedListener) {
    }

    @Override
    public void setOnCompletionListener(MediaPlayerProxy.OnCompletionListener onCompletionListener) {
    }

    @Override
    public void setOnErrorListener(MediaPlayerProxy.OnErrorListener onErrorListener) {
    }

    @Override
    public void setOnBufferingUpdateListener(MediaPlayerProxy.OnBufferingUpdateListener onBufferingUpdateListener) {
    }

    @Override
    public void setBufferingListener(MediaPlayerProxy.BufferingListener listener) {
    }

    @Override
    public void setPlaybackListener(MediaPlayerProxy.PlaybackListener listener) {
    }

    @Override
    public void setSeekListener(MediaPlayerProxy.SeekListener listener) {
    }

    /**
     * Returns null, so a caller adding this view to a layout must handle the null case.
     */
    @Override
    public View getView() {
        return null;
    }

    /**
     * Reports false even after stop().
     */
    @Override
    public boolean isReleased() {
        return false;
    }

    @Override
    public boolean isRemote() {
        return false;
    }

}
