/*
 * Connects an ExoPlayer-based ad player to the instream ad library's VideoPlayer contract for one
 * ad slot. It shows and hides the slot's views and forwards playback milestones to a single
 * YandexInstreamListener. Calls must follow this order: the constructor collects the views,
 * createYandexAdPlayer builds the player and registers adPlayerCallback, prepareViedeoAd binds an
 * InstreamAd through an InstreamAdBinder, and playAd starts playback once the player has reported
 * prepared. Player callbacks and binder listeners share the adCompleted, adSkipped and isPrepared
 * flags and end in closeAd(int), which reports one listener method and then destroys the player.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.player;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.PlayerView;

import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdBinder;
import com.yandex.mobile.ads.instream.InstreamAdListener;
import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;
import com.yandex.mobile.ads.instream.player.content.VideoPlayer;
import com.yandex.mobile.ads.instream.player.content.VideoPlayerListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexInstreamView;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

public class YPlayerEasy implements VideoPlayer {
    private boolean adCompleted = false;
    private boolean adSkipped = false;
    private String yPlayerName;
    /**
     * Reason codes for closeAd(int); only 0, 40, 50, 60, 80 and 100 have a case there, and any
     * other code only destroys the player.
     */
    public static final int AD_LOADING_ERROR = 0;
    public static final int AD_COMPLETED = 40;
    public static final int AD_FIRST_QUARTILE = 10;
    public static final int AD_MID_QUARTILE = 20;
    public static final int AD_THIRD_QUARTILE = 30;
    public static final int AD_SKIPPED = 50;
    public static final int AD_CLOSED = 60;
    public static final int AD_CLICKED = 80;
    public static final int AD_LOADING_TIMEOUT = 70;
    public static final int AD_PLAYING_ERROR = 100;
    public static final int AD_LOADING_NO_AD = 90;
    /**
     * When true, the next onVideoPaused sends one ADVERT_CLICK event and clears it; dropClick
     * clears it without sending anything.
     */
    private boolean its_upper = false;
    private InstreamAdBinder instreamAdBinder;
    private YandexExoPlayer yandexExoPlayer;
    private View instreamMainView;
    private YandexInstreamListener yandexInstreamListener;
    private PlayerView playerView;
    private Context context;
    private InstreamAdView instreamAdView;
    private VideoPlayerListener videoPlayerListener;
    /**
     * Set by the player's onAdPrepared and cleared by onAdSourceError or a new prepareViedeoAd;
     * playAd refuses to start while it is false.
     */
    private boolean isPrepared;
    /**
     * Receives events from YandexExoPlayer once createYandexAdPlayer registers it, and turns them
     * into flag updates, view changes, tracker events and listener calls.
     */
    private final YandexExoPlayer.AdPlayerCallback adPlayerCallback = new YandexExoPlayer.AdPlayerCallback() {

        @Override
        public void dropClick() {
            its_upper = false;
        }

        @Override
        public void onAdCompleted() {
            NLog.printAdsLog("YPlayerEasy onAdCompleted(): " + yPlayerName);
            // Set before the views are hidden, so the binder's later onInstreamAdCompleted only
            // releases the player instead of reporting a skip.
            adCompleted = true;
            if (instreamAdView != null) hideView();
            if (yandexInstreamListener != null) yandexInstreamListener.onAdCompleted();
        }

        @Override
        public void onAdFirstQuatile() {
            if (yandexInstreamListener != null) yandexInstreamListener.onAdFirstQuartile();
        }

        @Override
        public void onAdMidQuartile() {
            if (yandexInstreamListener != null) yandexInstreamListener.onAdMidQuartile();
        }

        @Override
        public void onAdPrepared() {
            NLog.printAdsLog("YPlayerEasy onAdPrepared(): 1, " + yPlayerName );
            isPrepared = true;
            if (yandexInstreamListener != null) yandexInstreamListener.onYPlayerAdPrepared();
        }

        @Override
        public void onAdResumed() {
            NLog.printAdsLog("YPlayerEasy onAdResumed(): " + yPlayerName);
            if (yandexInstreamListener != null) yandexInstreamListener.onAResumed();
        }

        @Override
        public void onAdSkipped() {
            NLog.printAdsLog("YPlayerEasy onAdSkipped(): " + yPlayerName);
            // Set first so that onInstreamAdCompleted returns early and the skip reaches the
            // listener only once, through closeAd(AD_SKIPPED) below.
            adSkipped = true;
            hideView();
            closeAd(AD_SKIPPED);
            // The tracker event is sent after closeAd has already destroyed the player.
            NskConfiguration.sendEvent(TrackerEnum.CLIENT_AD_BLOCK_SKIP, null);
        }

        @Override
        public void onAdSourceError() {
            NLog.printAdsLog("YPlayerEasy onAdSourceError(): " + yPlayerName);
            // Clearing the flag means a following playAd takes the not-ready branch and reports
            // onAdNotPrepared.
            isPrepared = false;
            if (yandexInstreamListener != null) yandexInstreamListener.onAdSourceError();
            NskConfiguration.sendEvent(TrackerEnum.ERROR, null);
        }

        @Override
        public void onAdStarted() {
            NLog.printAdsLog("YPlayerEasy onAdStarted(): " + yPlayerName);
            // Raises the ad container above its sibling views; the listener is called here without
            // a null check, so it must already be set.
            instreamMainView.bringToFront();
            yandexInstreamListener.onAdStarted();
        }

        @Override
        public void onAdThirdQuatile() {
            if (yandexInstreamListener != null) yandexInstreamListener.onAdThirdQuartile();
        }

        @Override
        public void onVideoPaused() {
            if (its_upper) {
                its_upper = false;
                NskConfiguration.sendEvent(TrackerEnum.ADVERT_CLICK, null);
            }

        }

    };

    /**
     * Only stores the views and context; the ad player is built later by createYandexAdPlayer.
     */
    public YPlayerEasy(Context context, YandexInstreamView yandexInstreamView, String yPlayerName) {
        this.context = context;
        instreamAdView = yandexInstreamView.getInstreamAdView();
        this.yPlayerName = yPlayerName;
        instreamMainView = yandexInstreamView.getView();
        this.playerView = yandexInstreamView.getPlayerView();
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden slot also gives up its layout space.
     */
    private void hideView () {
        NLog.printAdsLog("YPlayerEasy hideView(): " + yPlayerName);
        if( instreamMainView != null )
        instreamMainView.setVisibility(View.GONE);
        if (playerView != null) playerView.setVisibility(View.GONE);
    }

    @UnstableApi
    public void createYandexAdPlayer() {
        // prepareViedeoAd and killPlayer use yandexExoPlayer without a null check, so this method
        // must run first.
        yandexExoPlayer = new YandexExoPlayer(playerView, context, yPlayerName);
        yandexExoPlayer.setAdPlayerCallback(adPlayerCallback);
        playerView.setFocusable(true);
    }

    public void setYandexInstreamListener(YandexInstreamListener yandexInstreamListener) {
        this.yandexInstreamListener = yandexInstreamListener;
    }

    /**
     * Returns fixed values to the binder for the content video: zero duration and position, and
     * full volume.
     */
    @Override
    public long getVideoDuration() {
        return 0;
    }

    @Override
    public long getVideoPosition() {
        return 0;
    }

    @Override
    public float getVolume() {
        return 1f;
    }

    /**
     * closeAd() unbinds, hides the views, reports onAdClosed and destroys the player, after which
     * destroyPlayer is called on it again directly.
     */
    public void killPlayer() {
        closeAd();
        yandexExoPlayer.destroyPlayer();
    }

    @Override
    public void pauseVideo() {
        NLog.printAdsLog("YPlayerEasy pauseVideo(): " + yPlayerName);
        if (yandexExoPlayer != null) yandexExoPlayer.pauseAdVideo();
    }

    public void playAd() {

        NLog.printAdsLog("YPlayerEasy playAd(): " + yPlayerName);
        // Starts only if the player exists and has reported prepared; otherwise it hides the slot
        // and tells the listener so it can move on.
        if (yandexExoPlayer != null && isPrepared) {
            instreamMainView.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.VISIBLE);
            yandexExoPlayer.playAdVideo();
        } else {
            NLog.printAdsLog("YPlayerEasy NOT ready " + yPlayerName);
            hideView();
            if (yandexInstreamListener != null) yandexInstreamListener.onAdNotPrepared();
        }
    }

    @Override
    public void prepareVideo() {
        NLog.printAdsLog("YPlayerEasy prepareVideo(): " + yPlayerName);
        // The binder asks the content video to prepare, and this answers at once through its
        // listener.
        if (videoPlayerListener != null) videoPlayerListener.onVideoPrepared();
    }

    public void prepareViedeoAd(InstreamAd ad) {
        // The flags are reset for each ad so the previous ad's completion or skip does not steer
        // the new ad's end handling.
        isPrepared = false;
        adCompleted = false;
        adSkipped = false;
        // The player reports the ad duration through this hook, which requestDuration passes to
        // the listener.
        yandexExoPlayer.setAdPlayerGetDurationInterface(duration -> {
            YPlayerEasy.this.requestDuration(duration);
        });
        // yandexExoPlayer plays the ad, and this object is given to the binder as its content
        // VideoPlayer.
        instreamAdBinder = new InstreamAdBinder(context, ad, yandexExoPlayer, this);
        instreamAdBinder.setInstreamAdListener(new InstreamAdListener() {
            @Override
            public void onError(@NonNull String s) {
                NLog.printAdsLog("YPlayerEasy onError(): " + yPlayerName);
                hideView();
                // A binder error is reported as AD_LOADING_ERROR, which maps to onAdLoadingError,
                // and then the player is destroyed.
                closeAd(AD_LOADING_ERROR);
            }

            @Override
            public void onInstreamAdCompleted() {
                NLog.printAdsLog("YPlayerEasy onInstreamAdCompleted(): " + yPlayerName);
                hideView();
                // A completion or skip from the player was already reported to the listener, so
                // only the player is released here. Otherwise the same event is
                // reported to the listener as a skip.
                if (adSkipped) return;
                if (adCompleted) {
                    if (yandexExoPlayer != null) yandexExoPlayer.destroyPlayer();
                } else closeAd(AD_SKIPPED);
            }

            @Override
            public void onInstreamAdPrepared() {
                NLog.printAdsLog("YPlayerEasy onInstreamAdPrepared(): " + yPlayerName);
            }
        });

        // Of these playback callbacks, only onAdClicked reaches the listener; the rest only log
        // the VideoAd.
        instreamAdBinder.setVideoAdPlaybackListener(new VideoAdPlaybackListener() {
            @Override
            public void onAdClicked(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdClicked(): " + videoAd);
                if (yandexInstreamListener != null) yandexInstreamListener.onAdClicked();
            }

            @Override
            public void onAdCompleted(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdCompleted(): " + videoAd);
            }

            @Override
            public void onAdError(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdError(): " + videoAd);
            }

            @Override
            public void onAdPaused(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdPaused(): " + videoAd);
            }

            @Override
            public void onAdPrepared(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdPrepared(): " + videoAd);
            }

            @Override
            public void onAdResumed(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdResumed(): " + videoAd);

            }

            @Override
            public void onAdSkipped(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdSkipped(): " + videoAd);
            }

            @Override
            public void onAdStarted(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdStarted(): " + videoAd);
            }

            @Override
            public void onAdStopped(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onAdStopped(): " + videoAd);
            }

            @Override
            public void onImpression(@NonNull VideoAd videoAd) {
                NLog.printAdsLog("### VideoAdPlaybackListener onImpression(): " + videoAd);
            }

            @Override
            public void onVolumeChanged(@NonNull VideoAd videoAd, float volume) {
                NLog.printAdsLog("### VideoAdPlaybackListener onVolumeChanged(): " + videoAd);
            }
        });

        // Both listeners are attached before bind, so they are in place when the binder starts
        // driving the ad view.
        instreamAdBinder.bind(instreamAdView);

    }

    /**
     * Passes the duration value on unchanged, and does nothing if no listener is set.
     */
    private void requestDuration(long durationCallback) {
        NLog.printAdsLog("YPlayerEasy setAdPlayerGetDurationInterface(): " + yPlayerName);
        if (yandexInstreamListener!=null) yandexInstreamListener.getDurationOnYandexPlayer(durationCallback);
    }


    @Override
    public void resumeVideo() {
        NLog.printAdsLog("YPlayerEasy resumeVideo(): " + yPlayerName);
        if (yandexExoPlayer != null) yandexExoPlayer.resumeAdVideo();
    }

    @Override
    public void setVideoPlayerListener(@Nullable VideoPlayerListener videoPlayerListener) {
        this.videoPlayerListener = videoPlayerListener;
    }

    // Reports the reason to the listener, then releases the ad player.
    private void closeAd(int reason) {
        // Each case calls the listener without a null check, so setYandexInstreamListener must
        // have been called before any of these reasons occurs.
        switch (reason) {
            case AD_LOADING_ERROR:
                yandexInstreamListener.onAdLoadingError();
                break;
            case AD_COMPLETED:
                yandexInstreamListener.onAdCompleted();
                break;
            case AD_CLICKED:
                yandexInstreamListener.onAdClicked();
                break;
            case AD_SKIPPED:
                yandexInstreamListener.onAdSkipped();
                break;
            case AD_CLOSED:
                yandexInstreamListener.onAdClosed();
                break;
            case AD_PLAYING_ERROR:
                yandexInstreamListener.onYandexPlayingError();
                break;
        }
    // Runs for every reason, including codes without a case, so any closeAd call ends with the
    // player destroyed.
    if (yandexExoPlayer != null ) yandexExoPlayer.destroyPlayer();
    }

    /**
     * Uses instreamAdBinder, so prepareViedeoAd must have run first; it unbinds before hiding and
     * reports AD_CLOSED.
     */
    public void closeAd() {
        NLog.printAdsLog("YPlayerEasy closeAd(): " + yPlayerName);
        instreamAdBinder.unbind();
        hideView();
        closeAd(AD_CLOSED);
    }

    /**
     * Callbacks from YPlayerEasy to its owner; the default methods only log, so implementers may
     * leave them out.
     */
    public interface YandexInstreamListener {
        void onAdStarted();

        void onAdLoadingError();
        void onAdCompleted();
        void onAdSkipped();
        void onAdClicked();
        void onAdClosed();
        void onYandexPlayingError();

        default void onAdSourceError() {
            NLog.printAdsLog("YPlayerEasy onAdSourceError(): ");
        }

        void onAdNotPrepared();

        default void onYPlayerAdPrepared() {
            NLog.printAdsLog("YPlayerEasy onYPlayerAdPrepared(): 2");
        }

        void onAdFirstQuartile();
        void onAdMidQuartile();
        void onAdThirdQuartile();

        /**
         * Called when the ad player reports that the ad resumed.
         */
        void onAResumed();

        /**
         * Receives the duration value from the player hook set up in prepareViedeoAd.
         */
        default void getDurationOnYandexPlayer(long callback) {
            NLog.printAdsLog("YPlayerEasy getDurationOnYandexPlayer(): " + callback);
        }


    }

}
