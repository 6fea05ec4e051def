/*
 * Wraps another MediaAdapter and forwards playback control, position, duration, speed and subtitle
 * selection to it, so a subclass only overrides what it changes. Eight listener setters pass the
 * caller's listener through a protected get hook before registering it on the inner adapter; by
 * default each hook returns the listener unchanged, so a subclass can swap in a wrapper and see
 * events first. Four other listeners go straight through with no hook. The video size listener and
 * player view are dropped, and the bitrate, dropped-frame and buffered-duration getters return -1
 * without asking the inner adapter.
 */
package ru.valvonex.player.adapter;

import ru.valvonex.player.adapter.adaptermodel.PlayerContentData;
import ru.valvonex.player.model.PlayerView;
import ru.valvonex.utils.Assert;

public abstract class BaseWrappedMediaAdapter<A extends MediaAdapter> implements MediaAdapter {
    /**
     * Set once in the constructor; every forwarding method reads it with no null check of its own.
     */
    protected final A mMediaAdapter;

    public BaseWrappedMediaAdapter(A mediaAdapter) {
        // Checked before assignment because the forwarding methods below dereference the field
        // directly.
        Assert.assertNotNull(mediaAdapter);

        mMediaAdapter = mediaAdapter;
    }

    /**
     * Returns the inner adapter as its own type A, so callers can reach methods that MediaAdapter
     * does not declare.
     */
    public A getMediaAdapter() {
        return mMediaAdapter;
    }

    /**
     * Adapter is remote
     *
     * @return true if adapter is remote
     */
    @Override
    public boolean isRemote() {
        return mMediaAdapter.isRemote();
    }

    // listeners start

    @Override
    public void setOnStartPreparingListener(OnStartPreparingListener listener) {
        // The listener reaches the inner adapter only after passing through the overridable hook,
        // so a subclass can intercept events before the caller's listener gets them.
        mMediaAdapter.setOnStartPreparingListener(getOnStartPreparingListener(listener));
    }

    /**
     * Default hook returns its argument unchanged; whatever an override returns, including null,
     * is what the inner adapter registers.
     */
    protected OnStartPreparingListener getOnStartPreparingListener(OnStartPreparingListener listener) {
        return listener;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        mMediaAdapter.setOnPreparedListener(getOnPreparedListener(onPreparedListener));
    }

    protected OnPreparedListener getOnPreparedListener(OnPreparedListener listener) {
        return listener;
    }

    /**
     * Not forwarded: a listener set here is discarded, so size changes from the inner adapter
     * never reach the caller through this wrapper.
     */
    @Override
    public void setOnVideoSizeUpdateListener(OnVideoSizeUpdateListener onVideoSizeUpdateListener) {
        // DO NOTHING
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mMediaAdapter.setOnBufferingUpdateListener(getOnBufferingUpdateListener(listener));
    }

    protected OnBufferingUpdateListener getOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        return listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mMediaAdapter.setOnCompletionListener(getOnCompletionListener(listener));
    }

    protected OnCompletionListener getOnCompletionListener(OnCompletionListener listener) {
        return listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mMediaAdapter.setOnErrorListener(getOnErrorListener(listener));
    }

    protected OnErrorListener getOnErrorListener(OnErrorListener listener) {
        return listener;
    }

    @Override
    public void setBufferingListener(BufferingListener listener) {
        mMediaAdapter.setBufferingListener(getBufferingListener(listener));
    }

    protected BufferingListener getBufferingListener(BufferingListener listener) {
        return listener;
    }

    @Override
    public void setPlaybackListener(PlaybackListener listener) {
        mMediaAdapter.setPlaybackListener(getPlaybackListener(listener));
    }

    protected PlaybackListener getPlaybackListener(PlaybackListener listener) {
        return listener;
    }

    @Override
    public void setSeekListener(SeekListener listener) {
        mMediaAdapter.setSeekListener(getSeekListener(listener));
    }

    protected SeekListener getSeekListener(SeekListener listener) {
        return listener;
    }

    @Override
    public void setOnAbrQualityChangedListener(OnAbrQualityChangedListener listener) {
        // Passed straight through with no hook, like the three setters below, so a subclass cannot
        // intercept these events by overriding a getter.
        mMediaAdapter.setOnAbrQualityChangedListener(listener);
    }

    @Override
    public void setOnEventErrorListener(OnEventErrorListener listener) {
        mMediaAdapter.setOnEventErrorListener(listener);
    }

    @Override
    public void setOnPlaybackSpeedChangedListener(OnPlaybackSpeedChangedListener listener) {
        mMediaAdapter.setOnPlaybackSpeedChangedListener(listener);
    }

    @Override
    public void setTimedTextListener(OnTimedTextListener listener) {
        mMediaAdapter.setTimedTextListener(listener);
    }

    // listeners end

    @Override
    public void setPlayerView(PlayerView playerView) {
        // DO NOTHING
    }

    @Override
    public void init(PlayerContentData data, int sessionId) {
        mMediaAdapter.init(data, sessionId);
    }

    @Override
    public void start() {
        mMediaAdapter.start();
    }

    @Override
    public void start(int msec) {
        mMediaAdapter.start(msec);
    }

    @Override
    public void pause() {
        mMediaAdapter.pause();
    }

    @Override
    public void seekTo(int msec) {
        mMediaAdapter.seekTo(msec);
    }

    @Override
    public void stop() {
        mMediaAdapter.stop();
    }

    @Override
    public void destroy() {
        mMediaAdapter.destroy();
    }

    @Override
    public void startBuffering() {
        mMediaAdapter.startBuffering();
    }

    @Override
    public int getDurationMs() {
        return mMediaAdapter.getDurationMs();
    }

    @Override
    public int getCurrentPositionMs() {
        return mMediaAdapter.getCurrentPositionMs();
    }

    /**
     * A no-op in this class and not part of MediaAdapter.
     */
    public void forceScaleSurface(boolean force) {
        // DO NOTHING
    }

    @Override
    public long getAvgNetworkBitrate() {
        // Returns -1 instead of querying the inner adapter; updateAvgNetworkBitrate stores
        // nothing, so the value stays -1 unless a subclass overrides both.
        return -1L;
    }

    /**
     * Accepts the bitrate and discards it.
     */
    public void updateAvgNetworkBitrate(long bitrate) {
        // DO NOTHING
    }

    @Override
    public long getAvgFormatBitrate() {
        return -1L;
    }

    @Override
    public long getLastFormatBitrate() {
        return -1L;
    }

    /**
     * Both values are discarded, so the two format bitrate getters above keep returning -1.
     */
    public void updateFormatBitrates(long avgFormatBitrate, long lastFormatBitrate) {
        // DO NOTHING
    }

    @Override
    public int getTotalDroppedFramesCount() {
        // Also -1 here, and updateDroppedFramesCount below keeps nothing.
        return -1;
    }

    public void updateDroppedFramesCount(int frames) {
        // DO NOTHING
    }

    @Override
    public long getTotalBufferedDurationMs() {
        // The int -1 widens to -1L for this long return.
        return -1;
    }

    @Override
    public float getPlaybackSpeed() {
        // Speed is forwarded, unlike the statistics above.
        return mMediaAdapter.getPlaybackSpeed();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        mMediaAdapter.setPlaybackSpeed(speed);
    }

    @Override
    public void selectSubtitlesPos(int position) {
        mMediaAdapter.selectSubtitlesPos(position);
    }
}
