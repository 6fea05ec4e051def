/*
 * Wraps a custom video player in a full-size frame and exposes it to the IMA SDK as a
 * VideoAdPlayer and a ContentProgressProvider. IMA drives playback through loadAd, playAd, pauseAd
 * and stopAd, each of which controls the player and reports to a VastViewInterface listener.
 * Player events flow back through a PlayerCallback into every registered IMA callback. The fields
 * currentAdMediaInfo and isAdDisplayed decide whether events count as ad or content. playAd starts
 * a Timer that reports progress every 250 ms until pauseAd, stopAd or removeVideoPlayer cancels
 * it.
 */
package nsk.ads.sdk.library.adsmanagment.data.vast;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import nsk.ads.sdk.R;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.AdCreativeData;

/**
 * Each instance is tied to one container name, which tags the player, ends log lines and, through
 * isItFirst, tells the listener which container reported.
 */
public class VastView extends RelativeLayout {
    private AdMediaInfo currentAdMediaInfo;
    /**
     * Replaced wholesale by passList; loadAd checks incoming URLs against it when similar ads are
     * dropped. It starts empty, so every URL counts as new until a list is passed.
     */
    private List<AdCreativeData> adCreatives = new ArrayList<>();
    /**
     * Set to true only when the player completes while no ad is displayed; nothing in this class
     * resets it.
     */
    boolean contentHasCompleted;
    /**
     * False after loadAd or stopAd, and true from the first playAd onward; it makes playAd choose
     * resume over play and decides which callbacks player events reach.
     */
    private boolean isAdDisplayed;
    protected VastPlayerState mVastPlayerState;
    private FrameLayout vastUiContainer;
    private EasyVideoPlayer easyVideoPlayer;
    private VideoAdPlayer videoAdPlayer;
    private ContentProgressProvider contentProgressProvider;
    /**
     * Copy-on-write lets the Timer thread iterate while IMA adds or removes callbacks without a
     * ConcurrentModificationException.
     */
    private final List<VideoAdPlayer.VideoAdPlayerCallback> videoAdPlayerCallbacks = new CopyOnWriteArrayList<>();
    private String containerName;
    private VastViewInterface vastViewInterface;
    /**
     * Non-null only while progress polling runs; startAdTracking uses it as a guard so that at
     * most one Timer exists.
     */
    private Timer timer;
    /**
     * Together with INITIAL_DELAY_MS, the first progress report comes 250 ms after playAd and then
     * every 250 ms, about four per second.
     */
    public static final int POLLING_TIME_MS = 250;
    public static final int INITIAL_DELAY_MS = 250;
    /**
     * A zero delay still posts the visibility change to the main looper, so it runs on the UI
     * thread whichever thread calls it.
     */
    public static final int SHOW_HIDE_DELAY = 0;

    /**
     * Callbacks of the EasyVideoPlayer
     */
    private final IEasyVideoPlayerStateListener iEasyVideoPlayerStateListener = new IEasyVideoPlayerStateListener() {
        @Override
        public void onMediaPlayerPrepared() {
            NLog.printAdsLog("### VastView Got message about 'onMediaPlayerPrepared', " + containerName);
            // Reports the URL of the most recently accepted loadAd; nothing is sent before the
            // first loadAd or while no listener is set.
            if (vastViewInterface != null && currentAdMediaInfo != null) {
                vastViewInterface.vastViewOnCreativeLoaded(containerName, currentAdMediaInfo.getUrl());
            }
        }

        @Override
        public void onPlayerCompleted() {
            NLog.printAdsLog("### VastView Got message about 'onPlayerCompleted', " + containerName);
            if (vastViewInterface != null && currentAdMediaInfo != null) {
                vastViewInterface.vastViewOnCreativeCompleted(containerName, currentAdMediaInfo.getUrl());
            }
        }
    };

    /**
     * Only this constructor sets containerName; the XML constructors leave it null until setName,
     * so their player is tagged "nullPLAY".
     */
    public VastView(Context context, String name) {
        super(context);
        containerName = name;
        createView(context);
    }

    public VastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView(context);
    }

    public VastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView(context);
    }

    /**
     * The method creates EasyVideoPlayer object and all callbacks
     * related to video content.
     */
    private void createEasyVideoPlayer(Context context) {
        /* Creating the player */
        FrameLayout.LayoutParams easyVideoPlayerParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // The player spans the full width at its natural height, centred in the container.
        easyVideoPlayerParams.gravity = Gravity.CENTER;
        easyVideoPlayer = new EasyVideoPlayer(context, containerName);
        easyVideoPlayer.setLayoutParams(easyVideoPlayerParams);
        // For example, a container named "A" tags its player "APLAY".
        easyVideoPlayer.setTag(containerName + "PLAY");
        easyVideoPlayer.bringToFront();

        // This listener forwards prepare and completion to vastViewInterface, separately from the
        // IMA callbacks registered below.
        easyVideoPlayer.setPlayerStateListener(iEasyVideoPlayerStateListener);

        vastUiContainer.addView(easyVideoPlayer);

        // A new adapter is built on every call, so initVideoPlayer replaces it, while registered
        // callbacks survive because they live in a field.
        videoAdPlayer = createVideoAdPlayer();
        // Content progress is computed by progressUpdate whenever IMA asks, not cached.
        contentProgressProvider = () -> progressUpdate();

        easyVideoPlayer.addPlayerCallback(new VideoPlayer.PlayerCallback() {
            @Override
            public void onComplete() {
                // Completion while an ad is displayed ends that ad; otherwise it is treated as the
                // end of content and sets contentHasCompleted.
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onEnded() " + containerName);
                        callback.onEnded(currentAdMediaInfo);
                    }
                } else {
                    contentHasCompleted = true;
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onContentComplete() " + containerName);
                        callback.onContentComplete();
                    }
                }
            }

            @Override
            public void onError() {
                // Error, pause, play and resume are forwarded only while an ad is displayed;
                // during content they are dropped.
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onError() " + containerName);
                        callback.onError(currentAdMediaInfo);
                    }
                }
            }

            @Override
            public void onPause() {
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onPause() " + containerName);
                        callback.onPause(currentAdMediaInfo);
                    }
                }
            }

            @Override
            public void onPlay() {
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onPlay() " + containerName);
                        callback.onPlay(currentAdMediaInfo);
                    }
                }
            }

            @Override
            public void onResume() {
                if (isAdDisplayed) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                        NLog.printAdsLog("### VideoAdPlayer onResume() " + containerName);
                        callback.onResume(currentAdMediaInfo);
                    }
                }
            }
        });
    }

    private VideoAdPlayer createVideoAdPlayer() {
        return new VideoAdPlayer() {
            /// Shows or hides the player on the main thread
            private void showEasyPlayer(boolean show) {
                int visibility = show ? View.VISIBLE : View.GONE;
                // The null check runs when the post executes, since removeVideoPlayer may have
                // cleared the player in the meantime.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (easyVideoPlayer != null) {
                        easyVideoPlayer.setVisibility(visibility);
                    }
                }, SHOW_HIDE_DELAY);
            }

            @Override
            public void addCallback(@NonNull VideoAdPlayer.VideoAdPlayerCallback callback) {
                videoAdPlayerCallbacks.add(callback);
            }

            @NonNull
            @Override
            public VideoProgressUpdate getAdProgress() {
                // This runs on the Timer thread; reading the field once into a local keeps the
                // check and the reads on the same player.
                EasyVideoPlayer player = easyVideoPlayer;
                // Reports not ready before the first playAd, after stopAd, or while the duration
                // is zero or negative.
                if (!isAdDisplayed || player == null || player.getDuration() <= 0) {
                    NLog.printAdsLog("### VideoAdPlayer VIDEO_TIME_NOT_READY ! " + containerName);
                    return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                }
                NLog.printAdsLog("### VideoAdPlayer Position = " + player.getCurrentPosition() +
                        ", Duration = " + player.getDuration() + ", " + containerName);
                return new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
            }

            @Override
            public int getVolume() {
                if (easyVideoPlayer != null) {
                    return easyVideoPlayer.getVolume();
                }
                // Returns 0 once the player has been removed.
                return 0;
            }

            @Override
            public void loadAd(@NonNull AdMediaInfo adMediaInfo, @NonNull AdPodInfo adPodInfo) {
                NLog.printAdsLog("### VastView loadAd() " + adMediaInfo.getUrl() +
                        ", adPodInfo DURATION = " + adPodInfo.getMaxDuration() + ", " + containerName);

                // When dropping similar ads is configured, a URL already in adCreatives is refused
                // and the listener is told which container saw it. No state changes, so
                // currentAdMediaInfo still names the previous ad.
                if (NskConfiguration.shouldDropSimilarAds()) {
                    if (!urlIsNewMedia(adMediaInfo.getUrl())) {
                        vastViewInterface.vastViewOnSimilarAds(isItFirst());
                        return;
                    }
                }
                currentAdMediaInfo = adMediaInfo;
                // Reset so that the next playAd starts the media with play rather than resume.
                isAdDisplayed = false;
                if (easyVideoPlayer != null) {
                    easyVideoPlayer.setVideoPath(currentAdMediaInfo.getUrl());
                    vastViewInterface.vastViewOnLoad(containerName, adMediaInfo.getUrl(), adPodInfo.getMaxDuration());
                    // The listener receives the URL to record and whether this is the first
                    // container.
                    vastViewInterface.vastViewOnNewMediaToSave(adMediaInfo.getUrl(), isItFirst());
                }
            }

            @Override
            public void pauseAd(@NonNull AdMediaInfo adMediaInfo) {
                if (easyVideoPlayer == null) {
                    NLog.printAdsLog(">>> Player is NULL ! " + containerName);
                    return;
                }
                if (easyVideoPlayer.isPlaying()) {
                    NLog.printAdsLog(">>> VastView PLAYING NOW !! " + containerName);
                }
                // A pause for media other than the current one is ignored. The check is skipped
                // while no media has been loaded.
                if (currentAdMediaInfo != null && !adMediaInfo.getUrl().equals(currentAdMediaInfo.getUrl())) {
                    NLog.printAdsLog(">>> VastView: This video already has been used BEFORE !!! " + adMediaInfo.getUrl() + ", PauseAd, " + containerName);
                    return;
                }
                NLog.printAdsLog("### VastView pauseAd() " + adMediaInfo.getUrl() + ", " + containerName);
                // Polling stops before the pause so no frozen positions are reported; playAd
                // restarts it.
                stopTracking();
                NLog.printAdsLog(">>> VastView pauseAd(), IS AdDisplayed ? " + isAdDisplayed);
                easyVideoPlayer.pause();
                vastViewInterface.vastViewOnPause(containerName);
            }

            @Override
            public void playAd(@NonNull AdMediaInfo adMediaInfo) {
                if (easyVideoPlayer == null) return;
                NLog.printAdsLog("### VastView playAd() " + adMediaInfo.getUrl() + ", " + containerName);
                // startAdTracking returns early if a timer already runs, so repeated playAd calls
                // do not stack timers.
                startAdTracking();
                // The listener sees the flag before it changes, so it can tell a first start
                // (false) from a resume (true).
                vastViewInterface.vastViewOnPlay(containerName, isAdDisplayed);
                if (isAdDisplayed) {
                    NLog.printAdsLog("### VastView playAd(), WAS started");
                    easyVideoPlayer.resume();
                } else {
                    NLog.printAdsLog("### VastView playAd(), NOT YET started");
                    NLog.printAdsLog("### Volume = " + easyVideoPlayer.getVolume());
                    isAdDisplayed = true;
                    // Makes the player visible again if an earlier stopAd hid it.
                    showEasyPlayer(true);
                    easyVideoPlayer.play();
                }
            }

            @Override
            public void release() {
                NLog.printAdsLog("### VastView release(), " + containerName);
                if (easyVideoPlayer != null && easyVideoPlayer.isPlaying()) {
                    NLog.printAdsLog(">>> VastView PLAYING NOW !! " + containerName);
                }
            }

            @Override
            public void removeCallback(@NonNull VideoAdPlayer.VideoAdPlayerCallback callback) {
                NLog.printAdsLog("### VastView removeCallback(), " + containerName);
                videoAdPlayerCallbacks.remove(callback);
            }

            @Override
            public void stopAd(@NonNull AdMediaInfo adMediaInfo) {
                NLog.printAdsLog("### VastView stopAd() " + adMediaInfo.getUrl() + ", " + containerName);
                if (easyVideoPlayer == null) {
                    return;
                }
                // The same URL guard as in pauseAd: a stop for other media is ignored.
                if (currentAdMediaInfo != null && !adMediaInfo.getUrl().equals(currentAdMediaInfo.getUrl())) {
                    return;
                }

                stopTracking();
                // Cleared so that later player events are treated as content and getAdProgress
                // reports not ready.
                isAdDisplayed = false;
                easyVideoPlayer.stopPlayback();
                vastViewInterface.vastViewOnStop(containerName);
                showEasyPlayer(false);
            }
        };
    }

    /**
     * Compares containerName with the string resource R.string.first, so a name must have been set
     * before calling it.
     */
    private boolean isItFirst() {
        return containerName.equals(getContext().getString(R.string.first));
    }

    /**
     * Returns not ready when there is no player, when an ad is displayed, or when the duration is
     * not positive. Otherwise it returns the player's position and duration.
     */
    private VideoProgressUpdate progressUpdate() {
        if (easyVideoPlayer != null) {
            if (isAdDisplayed || easyVideoPlayer.getDuration() <= 0) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            NLog.printAdsLog("### VideoAdPlayer Position = " + easyVideoPlayer.getCurrentPosition() +
                    ", Duration = " + easyVideoPlayer.getDuration() + ", " + containerName);
            return new VideoProgressUpdate(easyVideoPlayer.getCurrentPosition(), easyVideoPlayer.getDuration());
        } else {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
    }

    /**
     * The method start the timer that will keep track of the playback.
     */
    private void startAdTracking() {
        // Keeps a single timer; only stopTracking clears the field.
        if (timer != null) {
            return;
        }
        timer = new Timer();
        TimerTask updateTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, calling getAdProgress once per callback;
                // the result may be VIDEO_TIME_NOT_READY.
                if (videoAdPlayer != null) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : videoAdPlayerCallbacks) {
                        callback.onAdProgress(currentAdMediaInfo, videoAdPlayer.getAdProgress());
                    }
                }
            }
        };
        timer.schedule(updateTimerTask, INITIAL_DELAY_MS, POLLING_TIME_MS);
    }

    /**
     * The method stops the timer that keep track of the playback.
     */
    private void stopTracking() {
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is nulled to let
            // startAdTracking create a new one.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * To avoid running a Video that was already run
     */
    private boolean urlIsNewMedia(String newUrl) {
        // A linear scan by exact string equality; with an empty list every URL is new.
        for (AdCreativeData creative : adCreatives) {
            if (creative.getMediaUrl().equals(newUrl)) {
                NLog.printAdsLog("### VastView Check Is new Media?\nOld = " + creative.getMediaUrl() + "\nnew = " + newUrl);
                return false;
            }
        }
        return true;
    }

    public void createView(Context context) {
        // Starts the view stopped, with no ad displayed and the UI hidden.
        isAdDisplayed = false;
        mVastPlayerState = VastPlayerState.STOPPED;
        vastUiContainer = new FrameLayout(context);
        FrameLayout.LayoutParams vastUIContainerParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        vastUiContainer.setLayoutParams(vastUIContainerParams);
        vastUiContainer.setLayoutParams(vastUIContainerParams);
        vastUiContainer.setTag("vastUiContainer");
        /// (!) It hides ui before the creative is loaded
        vastUiContainer.setVisibility(View.INVISIBLE);
        vastUiContainer.setClickable(true);
        vastUiContainer.setFocusable(true);
        vastUiContainer.setBackgroundColor(Color.TRANSPARENT);
        // The container takes clicks and focus itself and keeps focus from reaching the player
        // inside it.
        vastUiContainer.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        // This must come after vastUiContainer is created, because the player is added to it.
        createEasyVideoPlayer(context);
    }

    public ContentProgressProvider getContentProgressProvider() {
        return contentProgressProvider;
    }

    public String getName() {
        return containerName;
    }

    public FrameLayout getVastUiContainer() {
        return vastUiContainer;
    }

    public VideoAdPlayer getVideoAdPlayer() {
        return videoAdPlayer;
    }

    /**
     * Stops and detaches the old player, then builds a new player and a new VideoAdPlayer, so
     * callers must fetch getVideoAdPlayer again. It relies on vastUiContainer, which
     * removeVideoPlayer sets to null.
     */
    public void initVideoPlayer() {
        NLog.printAdsLog("### VastView initVideoPlayer(), " + containerName);
        if (easyVideoPlayer != null) {
            easyVideoPlayer.stopPlayback();
            vastUiContainer.removeView(easyVideoPlayer);
        }
        createEasyVideoPlayer(vastUiContainer.getContext());
    }

    public boolean isPlayerAvailable() {
        if (easyVideoPlayer == null) {
            return false;
        }
        // The player counts as available only when it reports itself stopped.
        return easyVideoPlayer.isVideoPlayerStopped();
    }

    public void passList(List<AdCreativeData> creativeList) {
        // Keeps the caller's list reference, so urlIsNewMedia sees later changes the caller makes
        // to it.
        adCreatives = creativeList;
    }

    /**
     * Pauses the current media of the player.
     */
    public void pauseVideoPlayer() {
        NLog.printAdsLog("### VastView pauseVideoPlayer(), " + containerName);
        easyVideoPlayer.pause();
    }

    public void removeVideoPlayer() {
        // The timer stops first, then the player is torn down. The final stopAd on the old adapter
        // returns early because easyVideoPlayer is already null, so vastViewOnStop is not sent.
        stopTracking();
        if (easyVideoPlayer != null) {
            easyVideoPlayer.stopPlayback();
            easyVideoPlayer.setVisibility(View.GONE);
            easyVideoPlayer = null;
            vastUiContainer.setVisibility(View.GONE);
            vastUiContainer = null;
            // The whole view is hidden only when a player existed.
            this.setVisibility(View.GONE);
        }
        if (videoAdPlayer != null) {
            if (currentAdMediaInfo != null) {
                videoAdPlayer.stopAd(currentAdMediaInfo);
            }
            videoAdPlayer = null;
        }
    }

    public void setName(String name) {
        containerName = name;
        // The container's view id follows the name: first_container for the first,
        // second_container for any other. It needs vastUiContainer, so it cannot run after
        // removeVideoPlayer.
        if (containerName.equals(getContext().getString(R.string.first))) {
            vastUiContainer.setId(R.id.first_container);
        } else {
            vastUiContainer.setId(R.id.second_container);
        }
    }

    /**
     * loadAd, playAd, pauseAd and stopAd call this listener without a null check, so it must be
     * set before IMA starts loading ads.
     */
    public void setVastViewInterface(VastViewInterface vastViewInterface) {
        this.vastViewInterface = vastViewInterface;
    }
}
