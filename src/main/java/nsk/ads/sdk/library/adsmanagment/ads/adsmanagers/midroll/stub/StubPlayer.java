/*
 * Fills a given stretch of time with stub video clips and plays them one after another in a single
 * VideoView, reporting progress to an IStubPlayerInterface listener. setVideoDuration converts
 * milliseconds to seconds and fills the queue from the stub map, going through the priorities in
 * order. loadFirstStub or loadFirstDumbPrerollStub then gives the head of the queue to the
 * VideoView. The prepared, completion and error callbacks drive the chain from there, and a
 * main-thread timer guards each setVideoURI call. A link stays at the head of stubLinkList while
 * it is prepared and is removed only once it starts, or when it times out as the first stub.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import nsk.ads.sdk.R;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IStubPlayerInterface;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.data.StubLink;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.data.StubOnePriorityArray;
import nsk.ads.sdk.library.configurator.data.StubOneQualityMap;
import nsk.ads.sdk.library.configurator.data.StubPriority;

public class StubPlayer {

    // Период таймаута setVideoURI для первого стаба
    private static final int SET_URI_TIMEOUT_INITIAL = 8000;
    // Период таймаута setVideoURI для второго и последующих стабов
    private static final int SET_VIDEO_URI_TIMEOUT_STARTED = 4000;

    private final StubMap stubMap;
    /**
     * Queue of links to play; canPrepareNextStub reads index 0 without removing it.
     */
    private final List<StubLink> stubLinkList;
    /**
     * When false, onPrepared marks the clip ready but neither starts it, pauses it nor tells the
     * listener.
     */
    private boolean isAllowPlayStubs = true;
    /**
     * Set for a preroll stub: onPrepared starts it at once, start and end notifications are
     * skipped, and onError does not report completion.
     */
    private boolean isSingleDumbStub = false;
    private final String currentVideoQuality;
    private VideoView videoView;
    /**
     * Set by onPrepared and consumed by resumeVideoView, so each preparation starts playback at
     * most once.
     */
    private boolean isReady = false;
    /**
     * True until a non-preroll clip starts; it selects the 8000 ms timeout and makes a timeout
     * skip to the next link instead of ending the chain.
     */
    private boolean isFirstStubPlay;
    /**
     * True after a completion has prepared another link, so onPrepared starts it without waiting
     * for resumeVideoView.
     */
    private boolean chainMode = false;
    /**
     * Seconds still to fill, reduced as links are queued.
     */
    private double stubsVideoDuration;
    private String currentStubId = "";
    private String currentStubUrl = "";

    private Handler timeoutHandler;
    private Runnable timeoutRunnable;
    /**
     * Armed when a URI is set and cleared on prepare, completion or error, so a timer that still
     * fires afterwards does nothing.
     */
    private boolean timeoutIsAllow;
    /**
     * True from setVideoURI until the clip starts or the queue runs out; isAvailableStubs counts
     * it as available.
     */
    private boolean isWaiting = false;
    private boolean isStubPlayerPLaying;
    private final Context context;
    /**
     * Set when any priority pass queues a link; createMediaItems repeats its passes only while
     * this holds.
     */
    boolean addedOnesGlobal;

    private IStubPlayerInterface iStubPlayerInterface;

    /**
     * The listener must be set before a URI is loaded, because onTimeout and onError call it
     * without checking for null.
     */
    public StubPlayer(Context context, StubMap stubMap, String currentVideoQuality) {
        this.context = context;
        this.stubMap = stubMap;
        this.currentVideoQuality = currentVideoQuality;
        stubLinkList = new ArrayList<>();
        isFirstStubPlay = true;
        isStubPlayerPLaying = false;
        createVideoView();
        initializationHandler();
    }

    private void addMediaItem(StubLink stubLink) {
        stubLinkList.add(stubLink);
    }

    /**
     * Loads the head link and arms the timeout, returning false and clearing isWaiting when the
     * queue is empty.
     */
    private boolean canPrepareNextStub() {
        showReadyStubsDuration();
        if (stubLinkList.isEmpty()) {
            isWaiting = false;
            return false;
        } else {
            NLog.printStubLog("### STUB Player setVideoURI, " + stubLinkList.get(0).toString());
            StubLink currentStubLink = stubLinkList.get(0);
            String rawUrl = currentStubLink.getStubUrl();
            videoView.setVideoURI(Uri.parse(rawUrl));
            currentStubId = String.valueOf(currentStubLink.getStubId());
            // Only the reported copy of the URL has '&' replaced by '~'; the VideoView gets the
            // raw string.
            currentStubUrl = rawUrl.replace('&', '~');

            int timeout = isFirstStubPlay ? SET_URI_TIMEOUT_INITIAL : SET_VIDEO_URI_TIMEOUT_STARTED;

            // Cancelling first keeps at most one timer pending, for example 8000 ms for the first
            // stub and 4000 ms for later ones.
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutHandler.postDelayed(timeoutRunnable, timeout);
            timeoutIsAllow = true;
            isWaiting = true;
            return true;
        }
    }

    /**
     * Rebuilds the queue from scratch for the current quality, taking priorities FIRST to FOURTH
     * in each pass.
     */
    private void createMediaItems() {
        NLog.printStubLog("StubPlayer.createMediaItems() time=" + System.currentTimeMillis());
        stubLinkList.clear();

        do {
            addedOnesGlobal = false;
            // Shown marks are reset before every pass, so each pass starts from a fresh map.
            stubMap.resetShowedInStabMap();
            StubOneQualityMap stubOneQualityMap = stubMap.getStubOneQualityMapOrEmpty(
                    currentVideoQuality);
            createMediaItemsOnePriority(stubOneQualityMap, StubPriority.FIRST);
            createMediaItemsOnePriority(stubOneQualityMap, StubPriority.SECOND);
            createMediaItemsOnePriority(stubOneQualityMap, StubPriority.THIRD);
            createMediaItemsOnePriority(stubOneQualityMap, StubPriority.FOURTH);
        } while (stubsVideoDuration > 0 && addedOnesGlobal);
    }

    /**
     * FIRST to THIRD get one pass each with a false filter flag; FOURTH uses a null flag and
     * repeats while it keeps adding links and time remains.
     */
    private void createMediaItemsOnePriority(StubOneQualityMap stubOneQualityMap,
            StubPriority stubPriority) {
        boolean added;
        StubOnePriorityArray stubOnePriorityArray = stubOneQualityMap.getStabOnePriorityArrayOrEmpty(
                stubPriority);
        do {
            // Skips the priority entirely once the time is already filled.
            if (stubsVideoDuration <= 0) break;
            added = false;
            List<Integer> showCountList = stubOnePriorityArray.getShowCountListAscending(
                    stubsVideoDuration,
                    (stubPriority == StubPriority.FOURTH) ? null : false);

            for (Integer showCount : showCountList) {
                List<StubLink> stubLinks = stubOnePriorityArray.filter((stubPriority
                                == StubPriority.FOURTH) ? null : false, showCount, null, null,
                        stubsVideoDuration).sortByDurationDescending();
                // Links run longest first and each one that fits is taken; with 30 s left and
                // links of 20, 15 and 8 s, it takes 20, skips 15 and takes 8, leaving 2 s.
                for (StubLink stubLink : stubLinks) {
                    if (stubLink.getDuration() <= stubsVideoDuration) {
                        addMediaItem(stubLink);
                        added = true;
                        addedOnesGlobal = true;
                        stubsVideoDuration -= stubLink.getDuration();
                    }
                }
            }
        } while (stubsVideoDuration > 0.0 && (stubPriority == StubPriority.FOURTH) && added);
    }

    /**
     * Builds a full-width, vertically centred view whose MediaController is attached but hidden,
     * so no playback controls appear.
     */
    private void createVideoView() {
        NLog.printStubLog("### STUB Player createVideoView");
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        videoView = new VideoView(context);
        videoView.setLayoutParams(params);
        MediaController mediaController = new MediaController(context);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        mediaController.setVisibility(View.GONE);
        videoView.setMediaController(mediaController);

        videoView.setId(R.id.stub_container);
        videoView.setTag("videoView - STUB");
        setListeners();
    }

    /**
     * The timer runs on the main looper, the same thread the VideoView callbacks use.
     */
    private void initializationHandler() {
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = this::onTimeout;
    }

    /**
     * Acts only while armed. For the first stub it stops playback, drops the head that failed and
     * loads the next link, which re-arms the timer. For later stubs it ends the chain.
     */
    private void onTimeout() {
        if (timeoutIsAllow) {
            NLog.printAdsLog("### STUB Player SetVideoURI timeout error !!!");
            timeoutIsAllow = false;
            iStubPlayerInterface.notifyAboutTimeoutError(currentStubId, currentStubUrl);
            removeTimeoutTimer();
            if (isFirstStubPlay) {
                videoView.stopPlayback();
                if (!stubLinkList.isEmpty()) {
                    stubLinkList.remove(0);
                }
                NLog.printAdsLog("### STUB Player: Try change URI");
                if (canPrepareNextStub()) {
                    NLog.printAdsLog("### STUB Player: Changed to next URI");
                } else {
                    NLog.printAdsLog("### STUB Player: stubLinkList isEmpty!");
                }
            } else {
                if (iStubPlayerInterface != null) {
                    iStubPlayerInterface.onStubPlayingComplete();
                }
            }
        }
    }

    /**
     * Reports the end of the finished clip before canPrepareNextStub overwrites currentStubId and
     * currentStubUrl, then either chains the next link or reports completion.
     */
    private void onCompletion(MediaPlayer mediaPlayer) {
        // Воспроизведение стаба завершено
        NLog.printStubLog("### STUB Player onCompletionListener() -> " + videoView.getDuration());

        removeTimeoutTimer();
        if (timeoutIsAllow) {
            timeoutIsAllow = false;
        }
        sendEndStubEvent();
        if (canPrepareNextStub()) {
            NLog.printStubLog("### STUB Player links in chain: " + stubLinkList.size());
            chainMode = true;
        } else {
            chainMode = false;
            if (iStubPlayerInterface != null) {
                iStubPlayerInterface.onStubPlayingComplete();
            }
        }
    }

    /**
     * Reports the error and cancels the timer. When the map has stubs and this is not a preroll,
     * it also reports the clip end and completion. Returning true stops VideoView from showing its
     * own error dialog.
     */
    private boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Произошла ошибка в проигрывателе стабов
        NLog.printStubLog("### STUB Player onErrorListener() -> " + videoView.getDuration());
        isWaiting = false;
        iStubPlayerInterface.notifyAboutPlayingError(currentStubId, currentStubUrl);
        removeTimeoutTimer();
        if (timeoutIsAllow) {
            timeoutIsAllow = false;
        }
        NLog.printStubLog("### STUB StubPlayer Error");

        if (StubMap.stabMapIsNotEmpty(stubMap) && !isSingleDumbStub) {
            sendEndStubEvent();
            if (iStubPlayerInterface != null) {
                iStubPlayerInterface.onStubPlayingComplete();
            }
        }

        return true;
    }

    /**
     * A preroll or chained clip starts at once; a first clip is paused until the caller invokes
     * resumeVideoView after onStubPrepared.
     */
    private void onPrepared(final MediaPlayer mediaPlayer) {
        NLog.printStubLog("### STUB Player onPrepared() -> " + videoView.getDuration());

        isReady = true;
        timeoutIsAllow = false;

        if (!isAllowPlayStubs) {
            NLog.printStubLog("### STUB Player NOT allowed");
            return;
        }

        if (isSingleDumbStub || chainMode) {
            resumeVideoView();
        } else {
            videoView.pause();
        }

        if (iStubPlayerInterface != null) {
            iStubPlayerInterface.onStubPrepared();
        }

        mediaPlayer.setOnBufferingUpdateListener(
                new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        NLog.printAdsLog("### STUB Player BufferingUpdate -> " + percent);
                    }
                });
    }

    /**
     * Does nothing before initializationHandler has run.
     */
    private void removeTimeoutTimer() {
        if (timeoutHandler == null || timeoutRunnable == null) {
            return;
        }

        try {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            NLog.printStubLog("### STUB Player TimeoutTimer removed");
        } catch (Exception e) {
            NLog.printStubLog("### STUB Player ERROR stopRunnable: " + e);
        }
    }

    private void sendEndStubEvent() {
        if (!isSingleDumbStub && iStubPlayerInterface != null) {
            iStubPlayerInterface.notifyAboutSingleStubEnd(currentStubId, currentStubUrl);
        }
    }

    private void setListeners() {
        NLog.printStubLog("### STUB Player setListeners");
        videoView.setOnCompletionListener(this::onCompletion);
        videoView.setOnErrorListener(this::onError);
        videoView.setOnPreparedListener(this::onPrepared);
    }

    /**
     * Sums the queued durations in seconds, for logging only.
     */
    private void showReadyStubsDuration() {
        double duration = 0;
        for (StubLink stubLink : stubLinkList) {
            duration += stubLink.getDuration();
        }
        NLog.printStubLog("### Стабы в цепочке готовы на " + duration);
    }

    /**
     * Rounds milliseconds to whole seconds, for example 14600 to 15, and asks the map whether it
     * holds that duration.
     */
    public boolean checkConcreteDuration(long videoTimeLeft) {
        NLog.printStubLog(
                "StubPlayer.checkConcreteDuration(" + videoTimeLeft + ") time=" + System.currentTimeMillis());
        return StubMap.stabMapContainsDuration(stubMap, Math.round(videoTimeLeft / (float) 1000));
    }

    public String getCurrentStubId() {
        return currentStubId;
    }

    public String getCurrentStubUrl() {
        return currentStubUrl;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void initVideoView() {
        isWaiting = false;
        NLog.printStubLog("StubPlayer.initVideoView() time=" + System.currentTimeMillis());
        if (videoView == null) createVideoView();
    }

    public boolean isAllowPlayStubs() {
        return isAllowPlayStubs;
    }

    /**
     * True while links remain queued or a URI is still loading.
     */
    public boolean isAvailableStubs() {
        showReadyStubsDuration();
        return !stubLinkList.isEmpty() || isWaiting;
    }

    public boolean isStubPlayerPLaying() {
        return isStubPlayerPLaying;
    }

    /**
     * The queue must not be empty, since the log line reads index 0 first.
     */
    public void loadFirstDumbPrerollStub() {
        isSingleDumbStub = true;
        NLog.printStubLog("### Preroll STUB to show: " + stubLinkList.get(0).toString());
        if (canPrepareNextStub()) {
            chainMode = false;
        }
    }

    /**
     * Cancels any armed timer before loading the head, so the new URI gets a fresh timeout.
     */
    public void loadFirstStub() {
        isSingleDumbStub = false;
        NLog.printStubLog("### STUB first to show: " + stubLinkList.get(0).toString());
        if (timeoutIsAllow) {
            timeoutIsAllow = false;
            removeTimeoutTimer();
        }
        if (canPrepareNextStub()) {
            chainMode = false;
        }
    }

    public void pauseVideoView() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Keeps the queue and the VideoView but resets the state, so the next load uses the first-stub
     * timeout again.
     */
    public void releaseStubPlayer() {
        if (videoView != null) {
            videoView.suspend();
        }
        isFirstStubPlay = true;
        isStubPlayerPLaying = false;
        isWaiting = false;
        isReady = false;
        chainMode = false;
        removeTimeoutTimer();
    }

    /**
     * Starts only a prepared clip, from position 0, and only then removes it from the queue.
     */
    public void resumeVideoView() {
        NLog.printStubLog(
                "### STUB Player resumeVideoView() " + videoView.getDuration() + ", isReady ? "
                        + isReady);
        if (isReady) {
            isReady = false;
            if (videoView != null) {
                videoView.seekTo(0);
                videoView.start();
                stubLinkList.remove(0);
                isStubPlayerPLaying = true;
                if (iStubPlayerInterface != null) {
                    iStubPlayerInterface.onStubPlayingStarted();
                }

                isWaiting = false;
                // Preroll stubs leave isFirstStubPlay unchanged and send no start notification.
                if (!isSingleDumbStub) {
                    isFirstStubPlay = false;
                    NLog.printStubLog("### STUB Player STARTED");
                    IStubPlayerInterface listener = iStubPlayerInterface;
                    if (listener != null) {
                        listener.notifyAboutSingleStubStart(currentStubId, currentStubUrl);
                    }
                }
            }
        }
    }

    public void setIsAllowPlayStubs(boolean isAllowPlayStubs) {
        this.isAllowPlayStubs = isAllowPlayStubs;
    }

    public void setStubPlayerInterface(IStubPlayerInterface iStubPlayerInterface) {
        this.iStubPlayerInterface = iStubPlayerInterface;
    }

    /**
     * Converts to seconds (95000 becomes 95.0) and rebuilds the queue only when the map has stubs;
     * otherwise the queue stays as it was.
     */
    public void setVideoDuration(long videoDurationAfterPreroll) {
        NLog.printStubLog("StubPlayer.setVideoDuration(" + videoDurationAfterPreroll + ") time="
                + System.currentTimeMillis());
        stubsVideoDuration = videoDurationAfterPreroll / (float) 1000;
        if (StubMap.stabMapIsNotEmpty(stubMap)) {
            createMediaItems();
        }
    }
}
