/*
 * Implements MediaAdapter with no behavior. Every void method, including lifecycle, playback
 * control and the listener setters, does nothing, and every numeric getter returns zero. The one
 * exception is isRemote, which returns true, so the stub is still treated as a remote adapter.
 * Listeners passed in are dropped, so no prepared, completion, error, buffering or seek callback
 * ever fires from it.
 */
package ru.valvonex.client.gcm.adapter;

import ru.valvonex.player.adapter.BufferingListener;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.OnAbrQualityChangedListener;
import ru.valvonex.player.adapter.OnBufferingUpdateListener;
import ru.valvonex.player.adapter.OnCompletionListener;
import ru.valvonex.player.adapter.OnErrorListener;
import ru.valvonex.player.adapter.OnEventErrorListener;
import ru.valvonex.player.adapter.OnPlaybackSpeedChangedListener;
import ru.valvonex.player.adapter.OnPreparedListener;
import ru.valvonex.player.adapter.OnStartPreparingListener;
import ru.valvonex.player.adapter.OnTimedTextListener;
import ru.valvonex.player.adapter.OnVideoSizeUpdateListener;
import ru.valvonex.player.adapter.PlaybackListener;
import ru.valvonex.player.adapter.SeekListener;
import ru.valvonex.player.adapter.adaptermodel.PlayerContentData;
import ru.valvonex.player.model.PlayerView;

/**
 * Package-private, so only code in this package, such as the provider, can create it.
 */
class StubMediaAdapter implements MediaAdapter {

    public StubMediaAdapter() {
    }

    /**
     * The content data and start position are ignored; no state is kept between calls.
     */
    @Override
    public void init(PlayerContentData playerContentData, int startFrom) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setSeekListener(SeekListener seekListener) {

    }

    @Override
    public void setPlaybackListener(PlaybackListener playbackListener) {

    }

    @Override
    public void selectSubtitlesPos(int subtitlesPos) {

    }

    @Override
    public boolean isRemote() {
        return true;
    }

    @Override
    public void start() {

    }

    @Override
    public void start(int startFrom) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void seekTo(int pos) {

    }

    @Override
    public int getDurationMs() {
        // Duration and position both report 0, so any code that divides position by duration must
        // guard against a zero duration.
        return 0;
    }

    @Override
    public int getCurrentPositionMs() {
        return 0;
    }

    @Override
    public long getAvgFormatBitrate() {
        return 0;
    }

    @Override
    public long getLastFormatBitrate() {
        return 0;
    }

    @Override
    public long getAvgNetworkBitrate() {
        return 0;
    }

    @Override
    public void startBuffering() {

    }

    @Override
    public void setBufferingListener(BufferingListener bufferingListener) {

    }

    @Override
    public int getTotalDroppedFramesCount() {
        return 0;
    }

    @Override
    public long getTotalBufferedDurationMs() {
        return 0;
    }

    @Override
    public float getPlaybackSpeed() {
        // Reports a speed of 0 whatever was passed to setPlaybackSpeed.
        return 0;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {

    }

    /**
     * The prepared listener is discarded, so a caller that waits for preparation before starting
     * is never called back.
     */
    @Override
    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {

    }

    @Override
    public void setOnErrorListener(OnErrorListener onErrorListener) {

    }

    @Override
    public void setOnEventErrorListener(OnEventErrorListener onErrorListener) {

    }

    @Override
    public void setOnVideoSizeUpdateListener(OnVideoSizeUpdateListener onVideoSizeUpdateListener) {

    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener onBufferingUpdateListener) {

    }

    @Override
    public void setOnStartPreparingListener(OnStartPreparingListener onStartPreparingListener) {

    }

    @Override
    public void setTimedTextListener(OnTimedTextListener listener) {

    }

    @Override
    public void setOnAbrQualityChangedListener(OnAbrQualityChangedListener listener) {

    }

    @Override
    public void setOnPlaybackSpeedChangedListener(OnPlaybackSpeedChangedListener listener) {

    }

    @Override
    public void stop() {

    }

    @Override
    public void setPlayerView(PlayerView playerView) {

    }

    @Override
    public void setPlaybackSpeed(float scale) {

    }
}
