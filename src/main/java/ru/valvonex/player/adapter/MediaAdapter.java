/*
 * Contract for a playback adapter: content setup through init, transport control (start, pause,
 * seekTo, stop, destroy), one setter per event listener, and readouts of bitrate, buffered
 * duration, dropped frames and playback speed. Because it extends MediaPlayerProxy,
 * implementations also carry that interface's members.
 */
package ru.valvonex.player.adapter;

import ru.valvonex.player.adapter.adaptermodel.PlayerContentData;
import ru.valvonex.player.model.PlayerView;

public interface MediaAdapter extends MediaPlayerProxy {
    void destroy();

    /**
     * The three bitrate getters return longs; this interface does not fix their units.
     */
    long getAvgFormatBitrate();

    long getAvgNetworkBitrate();

    long getLastFormatBitrate();

    float getPlaybackSpeed();

    long getTotalBufferedDurationMs();

    int getTotalDroppedFramesCount();

    void init(PlayerContentData playerContentData, int i);

    boolean isRemote();

    void pause();

    void seekTo(int i);

    void selectSubtitlesPos(int i);

    /**
     * BufferingListener and OnBufferingUpdateListener are distinct types, each registered through
     * its own setter.
     */
    void setBufferingListener(BufferingListener bufferingListener);

    void setOnAbrQualityChangedListener(OnAbrQualityChangedListener onAbrQualityChangedListener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener onBufferingUpdateListener);

    void setOnCompletionListener(OnCompletionListener onCompletionListener);

    void setOnErrorListener(OnErrorListener onErrorListener);

    void setOnEventErrorListener(OnEventErrorListener onEventErrorListener);

    void setOnPlaybackSpeedChangedListener(OnPlaybackSpeedChangedListener onPlaybackSpeedChangedListener);

    void setOnPreparedListener(OnPreparedListener onPreparedListener);

    void setOnStartPreparingListener(OnStartPreparingListener onStartPreparingListener);

    void setOnVideoSizeUpdateListener(OnVideoSizeUpdateListener onVideoSizeUpdateListener);

    void setPlaybackListener(PlaybackListener playbackListener);

    void setPlaybackSpeed(float f);

    void setPlayerView(PlayerView playerView);

    void setSeekListener(SeekListener seekListener);

    void setTimedTextListener(OnTimedTextListener onTimedTextListener);

    /**
     * Two start overloads exist; MediaPlayerAdapter's startInner() passes -1 to the int form of
     * its base class.
     */
    void start();

    void start(int i);

    void startBuffering();

    void stop();
}
