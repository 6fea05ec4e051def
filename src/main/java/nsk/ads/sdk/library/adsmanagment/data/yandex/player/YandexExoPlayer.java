/*
 * Plays Yandex instream ads through one ExoPlayer shown in a PlayerView, and turns ExoPlayer state
 * changes into calls on both the Yandex InstreamAdPlayerListener and the app's own
 * AdPlayerCallback. prepareAd stores the VideoAd and loads its media file with playWhenReady off,
 * so the player reaches READY and reports "prepared" without starting. The host then drives
 * playback through playAdVideo, pauseAdVideo and resumeAdVideo. The AdPlayerEvents listener maps
 * isPlaying changes to started, resumed or paused, READY to prepared, ENDED to completed, and
 * errors to onError, while a main-thread Runnable checks progress once a second to fire quartile
 * callbacks. The flags isAdPlaying and exoPlayerIsReady and the quartile flags are shared by these
 * paths and decide whether a new prepareAd call is accepted.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.ui.PlayerView;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayer;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdPlayerListener;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

/**
 * Implements the Yandex player contract, but the Yandex-side playAd, pauseAd and resumeAd do not
 * move the player; actual playback changes go through the public ...AdVideo methods.
 */
public class YandexExoPlayer implements InstreamAdPlayer {
    private final String yExoPlayerName;
    private final PlayerView playerView;
    private final ExoPlayer yandexPlayer;

    /**
     * Set true on the first isPlaying=true event and false at STATE_ENDED or on an error; it
     * separates "started" from "resumed" and keeps the quartile poll running.
     */
    private boolean isAdPlaying = false;
    /**
     * Each quartile flag makes its callback fire at most once per ad; onEndedState clears all
     * three so the next ad reports them again.
     */
    private boolean isFirstQuartile = false;
    private boolean isMidQuartile = false;
    private boolean isThirdQuartile = false;
    /**
     * Set at STATE_READY and cleared at STATE_ENDED or on an error; while set, prepareAd ignores
     * new ads.
     */
    private boolean exoPlayerIsReady = false;
    /**
     * Set when volume drops to zero after the first setVolume, so the next non-zero setVolume
     * sends exactly one unmute event.
     */
    private boolean isMuted = false;

    private AdPlayerCallback adPlayerCallback;
    private AdPlayerGetDurationInterface adPlayerGetDurationInterface;

    /**
     * Handler on the main looper, so the quartile Runnable and its player reads run on the thread
     * that created the player.
     */
    private final Handler adHandler = new Handler(Looper.getMainLooper());
    private final Runnable adRunnable = new Runnable() {
        @Override
        public void run() {
            if (isAdPlaying) {
                // Position over duration as floats, for example 10000 ms of a 20000 ms ad gives
                // 0.5; if the duration is still C.TIME_UNSET the ratio is a tiny negative number
                // and no quartile fires.
                float currentDuration = (float) getAdPosition(videoAd);
                float totalDuration = (float) getAdDuration(videoAd);
                float progress = currentDuration / totalDuration;

                // The checks are nested, so a jump straight to 0.8 fires first, mid and third in
                // one tick, in that order.
                if (progress >= 0.25) {
                    if (!isFirstQuartile) {
                        if (adPlayerCallback != null)
                            adPlayerCallback.onAdFirstQuatile();
                        isFirstQuartile = true;
                    }

                    if (progress >= 0.5) {
                        if (!isMidQuartile) {
                            if (adPlayerCallback != null)
                                adPlayerCallback.onAdMidQuartile();
                            isMidQuartile = true;
                        }

                        if (progress >= 0.75) {
                            if (!isThirdQuartile) {
                                if (adPlayerCallback != null)
                                    adPlayerCallback.onAdThirdQuatile();
                                isThirdQuartile = true;
                            }
                        }
                    }
                }

                // Reposts itself only while isAdPlaying is true, so the loop stops by itself after
                // completion or an error clears the flag.
                adHandler.postDelayed(this, 1000L);
            }
        }
    };


    /**
     * Set only in prepareAd; the event handlers log its media URL, so they read whichever ad
     * prepareAd last accepted.
     */
    private VideoAd videoAd;
    private MediaFile mediaFile;

    @Nullable
    private InstreamAdPlayerListener mAdPlayerListener;

    /**
     * True until the first setVolume after playAdVideo, so that first call never counts as a user
     * mute.
     */
    private boolean isFirstSetVolume = true;

    private final Context context;

    /**
     * Picks the media source by the URI's path: Util.inferContentType maps an .m3u8 URL to HLS and
     * an .mpd URL to DASH, and anything else, such as an .mp4 file, goes to the progressive
     * source.
     */
    @SuppressLint("SwitchIntDef")
    @OptIn(markerClass = UnstableApi.class)
    private MediaSource createMediaSourceByTypeUrl(Uri uri, MediaItem mediaItem, DataSource.Factory dataSourceFactory) {
        return switch (Util.inferContentType(uri)) {
            case C.CONTENT_TYPE_HLS ->
                    new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            case C.CONTENT_TYPE_DASH ->
                    new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            default ->
                    new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        };
    }

    /**
     * Receives the player's duration when Yandex calls playAd; the value can be C.TIME_UNSET if
     * the media is not yet prepared.
     */
    public interface AdPlayerGetDurationInterface {
        void getDurationOnYandexPlayer(long duration);
    }

    /**
     * App-level ad events fired alongside the Yandex listener; the methods with default bodies are
     * optional for implementers.
     */
    public interface AdPlayerCallback {
        void onAdPrepared();

        void onAdStarted();

        void onAdFirstQuatile();

        void onAdMidQuartile();

        void onAdThirdQuatile();

        void onAdCompleted();

        default void onAdSourceError() {
        }

        default void onAdSkipped() {
        }

        void onAdResumed();

        default void onVideoPaused() {
        }

        /**
         * Called on each mute or unmute detected in setVolume.
         */
        default void dropClick() {
        }
    }

    public void setAdPlayerCallback(AdPlayerCallback adPlayerCallback) {
        this.adPlayerCallback = adPlayerCallback;
    }

    public void setAdPlayerGetDurationInterface(AdPlayerGetDurationInterface adPlayerGetDurationInterface) {
        this.adPlayerGetDurationInterface = adPlayerGetDurationInterface;
    }

    /**
     * Builds the player with controls hidden and playWhenReady false, so preparing an ad never
     * starts playback on its own.
     */
    @UnstableApi
    public YandexExoPlayer(@NonNull PlayerView playerView, Context context, String yExoPlayerName) {
        this.yExoPlayerName = yExoPlayerName;
        this.playerView = playerView;
        playerView.setUseController(false);

        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // Decoder fallback lets ExoPlayer try the next decoder in the list returned by
        // selectDecoderInfos when one fails to initialise.
        renderersFactory.setEnableDecoderFallback(true);
        // Extension renderers are used when they are present in the app; the built-in ones stay
        // available.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        renderersFactory.setMediaCodecSelector(YandexExoPlayer::selectDecoderInfos);
        builder.setRenderersFactory(renderersFactory);

        yandexPlayer = builder.build();
        yandexPlayer.setPlayWhenReady(false);
        yandexPlayer.addListener(new AdPlayerEvents());
        // The AdPlayerEvents listener is attached before any media is set, so the first READY of
        // the first ad reaches onReadyState.
        playerView.setPlayer(yandexPlayer);

        this.context = context;
    }

    /**
     * Codec selector used by the renderers factory; it returns the platform's decoder list,
     * reordered only for H.264.
     */
    private static List<MediaCodecInfo> selectDecoderInfos(
            String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
            throws DecoderQueryException {
        List<MediaCodecInfo> decoderInfos =
                MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        // H.264: try the available decoders in reverse order
        if (MimeTypes.VIDEO_H264.equals(mimeType)) {
            // Reverses a copy, leaving the list returned by MediaCodecUtil untouched; other MIME
            // types keep the platform order.
            List<MediaCodecInfo> reordered = new ArrayList<>(decoderInfos);
            Collections.reverse(reordered);
            return reordered;
        }
        return decoderInfos;
    }


    /**
     * Inner class so its handlers can read and reset the outer player's flags, videoAd and
     * listeners; only the outer constructor creates it.
     */
    public class AdPlayerEvents implements Player.Listener {

        private AdPlayerEvents() {
        }

        @Override
        public void onEvents(Player player, Player.Events events) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

        }

        @Override
        public void onTracksChanged(Tracks tracks) {

        }

        @Override
        public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            NLog.printAdsLog("YandexExoPlayer isLoading? " + yExoPlayerName + ": " + isLoading);
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onAvailableCommandsChanged(Player.Commands commands) {

        }

        @Override
        public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

        }

        /**
         * A "not playing" report while no ad has started, such as the pause during initial
         * buffering, is only logged and produces no pause callback.
         */
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (!isAdPlaying && !isPlaying) {
                NLog.printAdsLog(">>> YandexExoPlayer onIsPlayingChanged(), " + yExoPlayerName + ": THE SAME STATE, " + isPlaying);
                return;
            }

            if (isPlaying) {
                onResumePlayback();
            } else {
                onPausePlayback();
            }
        }

        /**
         * The first playing event after prepare reports started and later ones report resumed;
         * both callbacks run only when a Yandex listener is set, but isAdPlaying becomes true
         * either way.
         */
        private void onResumePlayback() {
            NLog.printAdsLog("YandexExoPlayer onResumePlayback(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());

            if (mAdPlayerListener != null) {
                if (isAdPlaying) {
                    mAdPlayerListener.onAdResumed(videoAd);
                    if (adPlayerCallback != null)
                        adPlayerCallback.onAdResumed();
                } else {
                    mAdPlayerListener.onAdStarted(videoAd);
                    if (adPlayerCallback != null)
                        adPlayerCallback.onAdStarted();
                }
            }
            isAdPlaying = true;

            // Removing before reposting keeps one poll loop running, even when several resume
            // events arrive in a row.
            adHandler.removeCallbacks(adRunnable);
            adHandler.postDelayed(adRunnable, 1000L);
        }

        /**
         * Reports the pause to both listeners on every not-playing event after the ad has started,
         * including buffering stalls and the stop from releaseAd or stopAd.
         */
        private void onPausePlayback() {
            NLog.printAdsLog("YandexExoPlayer onPausePlayback(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());

            if (mAdPlayerListener != null) {
                mAdPlayerListener.onAdPaused(videoAd);
            }
            if (adPlayerCallback != null) {
                adPlayerCallback.onVideoPaused();
            }
        }

        /**
         * Each new state is first recorded and the method re-enters itself with the same value, so
         * the READY and ENDED branches run on that second pass; IDLE and BUFFERING do nothing
         * else.
         */
        @Override
        public void onPlaybackStateChanged(int currentState) {
            NLog.printAdsLog("YandexExoPlayer onPlaybackStateChanged(), " + yExoPlayerName + ": " + currentState);

            if (mPreviousPlaybackState != currentState) {
                mPreviousPlaybackState = currentState;
                onPlaybackStateChanged(currentState);
                return;
            }

            if (currentState == Player.STATE_READY) {
                exoPlayerIsReady = true;
                onReadyState();
                return;
            }

            if (currentState == Player.STATE_ENDED) {
                exoPlayerIsReady = false;
                onEndedState();
                return;
            }
        }

        /**
         * Starts at 0, which is not one of ExoPlayer's states, so the first reported state always
         * counts as new.
         */
        private int mPreviousPlaybackState;

        /**
         * Clears playback and quartile flags before notifying, so a new prepareAd from either
         * listener's callback is accepted.
         */
        private void onEndedState() {
            NLog.printAdsLog("YandexExoPlayer onEndedState(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());

            isAdPlaying = false;
            isFirstQuartile = false;
            isMidQuartile = false;
            isThirdQuartile = false;

            if (adPlayerCallback != null) {
                adPlayerCallback.onAdCompleted();
            }

            if (mAdPlayerListener != null) {
                mAdPlayerListener.onAdCompleted(videoAd);
            }

            // Stops the quartile poll; together with isAdPlaying=false this stops the loop.
            adHandler.removeCallbacks(adRunnable);
        }

        /**
         * Fires on every READY report, including READY again after a buffering stall, so prepared
         * callbacks can repeat within one ad.
         */
        private void onReadyState() {
            NLog.printAdsLog("YandexExoPlayer onReadyState(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());

            if (mAdPlayerListener != null) {
                mAdPlayerListener.onAdPrepared(videoAd);
            }
            if (adPlayerCallback != null) {
                adPlayerCallback.onAdPrepared();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

        }

        @Override
        @UnstableApi
        public void onPlayerStateChanged(boolean playWhenReady, int state) {

        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        /**
         * Clears both gating flags so a later prepareAd is accepted, reports the error to Yandex
         * with reason UNKNOWN wrapping the ExoPlayer exception, then stops the quartile poll.
         */
        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            NLog.printAdsLog("YandexExoPlayer onPlayerError(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());


            isAdPlaying = false;
            exoPlayerIsReady = false;
            if (mAdPlayerListener != null) {
                mAdPlayerListener.onError(
                        videoAd,
                        new InstreamAdPlayerError(InstreamAdPlayerError.Reason.UNKNOWN, error)
                );
            }

            if (adPlayerCallback != null) {
                adPlayerCallback.onAdSourceError();
            }

            adHandler.removeCallbacks(adRunnable);
        }

        @Override
        public void onPlayerErrorChanged(@Nullable PlaybackException error) {

        }

        @Override
        @UnstableApi
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

        }

        @Override
        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

        }

        @Override
        public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {

        }

        @Override
        public void onAudioSessionIdChanged(int audioSessionId) {

        }

        @Override
        public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

        }

        @Override
        public void onVolumeChanged(float volume) {

        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

        }

        @Override
        @UnstableApi
        public void onCues(List<Cue> cues) {

        }

        @Override
        public void onCues(CueGroup cueGroup) {

        }

        @Override
        @UnstableApi
        public void onMetadata(Metadata metadata) {

        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

        }

        @Override
        public void onDeviceVolumeChanged(int volume, boolean muted) {

        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {

        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {

        }

        @Override
        public void onRenderedFirstFrame() {

        }
    }

    /**
     * Stops the poll before release, so the Runnable never reads a released player; the instance
     * should not be used afterwards.
     */
    public void destroyPlayer() {
        adHandler.removeCallbacks(adRunnable);
        yandexPlayer.release();
    }

    /**
     * Ignores the VideoAd argument and reports the duration of whatever the player has loaded,
     * C.TIME_UNSET while unknown.
     */
    @Override
    public long getAdDuration(@NonNull VideoAd videoAd) {
        return yandexPlayer.getDuration();
    }

    @Override
    public long getAdPosition(@NonNull VideoAd videoAd) {
        return yandexPlayer.getCurrentPosition();
    }

    @Override
    public float getVolume(@NonNull VideoAd videoAd) {
        return yandexPlayer.getVolume();
    }

    /**
     * Uses ExoPlayer's isPlaying, so it returns false while paused or buffering even though
     * isAdPlaying may still be true.
     */
    @Override
    public boolean isPlayingAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer isPlayingAd(): " + videoAd.getMediaFile().getUrl());
        return yandexPlayer.isPlaying();
    }

    /**
     * Only logs; pausing happens through pauseAdVideo.
     */
    @Override
    public void pauseAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer pauseAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());

    }

    public void pauseAdVideo() {
        if (yandexPlayer != null)
            yandexPlayer.pause();
    }

    /**
     * Only reports the current player duration to the duration listener; playback starts through
     * playAdVideo.
     */
    @Override
    public void playAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer playAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
        if (adPlayerGetDurationInterface != null)
            adPlayerGetDurationInterface.getDurationOnYandexPlayer(yandexPlayer.getDuration());
    }

    /**
     * Besides starting playback, resets isFirstSetVolume so the first volume call of this playback
     * is not reported as a mute.
     */
    public void playAdVideo() {
        if (yandexPlayer != null) {
            yandexPlayer.setPlayWhenReady(true);
            yandexPlayer.play();

            isFirstSetVolume = true;
            playerView.onResume();
        }
    }

    @Override
    @OptIn(markerClass = UnstableApi.class)
    public void prepareAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer prepareAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());

        // Ignores the call while an ad is playing; the current VideoAd and media stay loaded.
        if (isAdPlaying) {
            NLog.printAdsLog(">>> ALREADY PLAYING!!! ");
            return;
        }

        // exoPlayerIsReady is cleared at STATE_ENDED and on a player error. While an ad is prepared or playing,
        // later prepareAd calls are ignored and the previous VideoAd stays current.
        if (exoPlayerIsReady) {
            NLog.printAdsLog(">>> Player is READY and WAITING!!! ");
            return;
        }

        this.videoAd = videoAd;
        mediaFile = videoAd.getMediaFile();
        // Создание фабрики источников данных
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(playerView.getContext(), "ad player");
        // Создание медиаисточника
        MediaSource mediaSource;

        // The media file URL becomes both the MediaItem URI and the input to content-type
        // detection.
        Uri mediaUri = Uri.parse(mediaFile.getUrl());
        MediaItem mediaItem = (new MediaItem.Builder()).setUri(mediaUri).build();
        mediaSource = this.createMediaSourceByTypeUrl(mediaUri, mediaItem, dataSourceFactory);

        // Подготовка плеера к воспроизведению медиа
        yandexPlayer.prepare(mediaSource);
    }

    /**
     * Only clears playWhenReady; the media and flags stay as they are, so exoPlayerIsReady still
     * blocks a new prepareAd until STATE_ENDED or an error.
     */
    @Override
    public void releaseAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer releaseAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());

        yandexPlayer.setPlayWhenReady(false);
    }

    /**
     * Only logs; resuming happens through resumeAdVideo.
     */
    @Override
    public void resumeAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer resumeAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
    }

    public void resumeAdVideo() {
        if (yandexPlayer != null)
            yandexPlayer.play();
    }

    /**
     * The started and resumed callbacks on both sides depend on this listener being set, so it
     * should be set before playback begins.
     */
    @Override
    public void setInstreamAdPlayerListener(@Nullable InstreamAdPlayerListener instreamAdPlayerListener) {
        mAdPlayerListener = instreamAdPlayerListener;
    }

    /**
     * A positive volume with a context is scaled by device loudness, while zero volume, or any
     * volume with a null context, is applied as given and treated as mute.
     */
    @Override
    public void setVolume(@NonNull VideoAd videoAd, float volume) {
        if (context != null && volume > 0) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            float currentVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Fraction of the music stream's maximum, for example level 8 of 15 gives about 0.53.
            float percentage = currentVolume / maxVolume;

            // Above 20% of the device maximum the requested volume is halved: at 0.53, a request
            // of 1.0 becomes 0.5, while at 2 of 15 (about 0.13) it stays 1.0.
            yandexPlayer.setVolume(percentage > 0.2F ? volume / 2 : volume);

            // Sends the unmute event and dropClick only on the first non-zero call after a mute.
            if (isMuted) {
                isMuted = false;
                NskConfiguration.sendEvent(TrackerEnum.CLIENT_AD_UNMUTE, null);

                if (adPlayerCallback != null)
                    adPlayerCallback.dropClick();
            }
        } else {
            yandexPlayer.setVolume(volume);

            // Every zero-volume call except the first after playAdVideo sends the mute event and
            // dropClick, even if already muted.
            if (!isFirstSetVolume) {
                isMuted = true;
                NskConfiguration.sendEvent(TrackerEnum.CLIENT_AD_MUTE, null);

                if (adPlayerCallback != null)
                    adPlayerCallback.dropClick();
            }
        }

        if (isFirstSetVolume) {
            isFirstSetVolume = false;
        }
    }

    /**
     * Only notifies the app callback; the player keeps its media and state.
     */
    @Override
    public void skipAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer skipAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
        if (adPlayerCallback != null)
            adPlayerCallback.onAdSkipped();
    }

    /**
     * Clears playWhenReady, which pauses a playing ad and so also raises the pause callbacks, then
     * reports the stop to Yandex.
     */
    @Override
    public void stopAd(@NonNull VideoAd videoAd) {
        NLog.printAdsLog("YandexExoPlayer stopAd(), " + yExoPlayerName + ": " + videoAd.getMediaFile().getUrl());
        yandexPlayer.setPlayWhenReady(false);
        if (mAdPlayerListener != null) {
            mAdPlayerListener.onAdStopped(videoAd);
        }
    }

}
