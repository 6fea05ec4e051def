/*
 * Connects live-stream cue parsing to mid-roll ad playback. HLS tags or DASH objects go to a
 * ManifestManager, which calls back into this class through the interfaces it implements to show
 * ads, schedule their stop, request durations and load first ads. All loading, showing and
 * stopping is handed to a MidrollVastManager created in the constructor. The inherited
 * isAdsPlaying flag gates both show paths (cue-driven and instant) and the close path. First ads
 * load either at once or after an EPG update. Duration and EPG requests register this object as
 * their listener and remove it once a result arrives.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.compose.runtime.OpaqueKey$$ExternalSyntheticOutline0;

import com.android.tools.r8.RecordTag;

import java.util.ArrayList;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IAllowMidrolls;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IDurationChecker;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IMidrollPlaying;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IPreLoader;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.DashDataObject;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.ManifestManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseAds;
import nsk.ads.sdk.library.adsmanagment.ads.parent.BaseVastManager;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IMidrollShow;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastClose;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;
import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.DurationData;
import nsk.ads.sdk.library.configurator.data.EpgData;
import nsk.ads.sdk.library.configurator.data.StubMap;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.net.interfaces.IDurationRequester;
import nsk.ads.sdk.library.configurator.net.interfaces.IEpgUpdater;

import okhttp3.Call;

/**
 * Mid-roll ads manager: passes manifest data from the player to the
 * {@link ManifestManager} for cue parsing and drives the
 * {@link MidrollVastManager} to load and show ads
 */
public final class MidrollAdsManager extends BaseAds implements IMidrollPlaying, IVastClose,
        IMidrollShow, IAllowMidrolls, IPreLoader, IEpgUpdater, IDurationRequester, IDurationChecker {

    private static final long TIME_TOO_SHORT_LIMIT = 7000L; //at or below this duration (ms) the EPG update is skipped

    /**
     * Created by createAdsManager in the constructor and never set to null here, so the methods
     * that skip the null check rely on the constructor having run.
     */
    private MidrollVastManager midrollVastManager;

    private ManifestManager manifestManager; //Manifest parser
    /**
     * Set by loadFirstAds and cleared by loadFirstAdsWithHandler, which pairs one posted load with
     * one loadFirstAds call.
     */
    private boolean isMidrollAdsLoadStarted = false;
    private boolean timeTooShort = false;
    /**
     * Returned by isScteFound() and reset to false in closeVastAds.
     */
    private boolean isScteFound;

    /**
     * Created lazily by needInstantShowMidrolls on the main looper; the runnable closes ads when
     * the midroll duration runs out, and closeVastAds removes it if ads close first.
     */
    Handler instantShowAdsHandler;
    Runnable instantShowAdsRunnable;

    /**
     * Constructor
     */
    public MidrollAdsManager(Context context, RelativeLayout container, YandexViews yandexViews) {
        super(context);

        // midrollVastManager must exist before anything else runs, because the setters and show
        // paths forward to it.
        createAdsManager(container, yandexViews);
        initManifestManager();
    }

    private void initManifestManager() {
        // The null check keeps one ManifestManager per instance even if this runs again.
        if (manifestManager == null) {
            manifestManager = new ManifestManager();
            // The same object is registered for all six callback interfaces, so every cue-driven
            // event comes back to this manager.
            manifestManager.setAllowMidrolls(this);
            manifestManager.setDevMidrollInterface(this);
            manifestManager.setVastCloseInterface(this);
            manifestManager.setMidrollShowInterface(this);
            manifestManager.setIPreLoadInterface(this);
            manifestManager.setIDurationChecker(this);
        }
    }

    /**
     * create midroll ad player
     */
    @Override
    public void createAdsManager(RelativeLayout container, YandexViews yandexViews) {
        midrollVastManager = new MidrollVastManager(context, this, container, AdType.MID_ROLL, yandexViews);
    }

    /**
     * start parsing DASH object
     */
    public void startParsingDashObject(DashDataObject dashObject) {
        if (manifestManager != null) {
            manifestManager.dashTaskCatchingTags(dashObject);
        }
    }

    /**
     * start parsing manifest with arraylist of tags and time
     * @param tags            manifest tags
     * @param manifestTime    manifest time
     */
    public void startParsingHlsManifest(ArrayList<String> tags, long manifestTime) {
        if (manifestManager != null) {
            manifestManager.hlsTaskCatchingTags(tags, manifestTime);
        }
    }

    /**
     * force playing
     */
    public void instantShowMidroll() {
        // Uses the duration, upid and avail number already held by midrollVastManager, whether
        // they came from setExternalCueParams or from manifest parsing.
        needInstantShowMidrolls();
    }

    /**
     * set cue parameters and show midroll at once
     */
    @Deprecated
    public void instantShowMidroll(long duration, int upid, int availNum) {
        // Parameters are stored first so that needInstantShowMidrolls reads the new duration.
        setExternalCueParams(duration, upid, availNum);
        needInstantShowMidrolls();
    }

    /**
     * set cue parameters
     */
    public void setExternalCueParams(long duration, int upid, int availNum) {
        // The numeric upid is stored as its decimal string; each setter skips the call if
        // midrollVastManager is null.
        this.setUpid(String.valueOf(upid));
        this.setAvailNumber(availNum);
        this.setDurationMidroll(duration);
    }

    /**
     * show ads at once and close them after the midroll duration
     */
    public void needInstantShowMidrolls() {
        long durationMidroll = midrollVastManager.getDurationMidroll();
        // Example: a duration of 0 logs the alarm and returns before the block start event is
        // sent, so nothing is shown.
        if (durationMidroll <= 0L) {
            NLog.printAdsLog(">>> ALARM!!! Midroll duration is " + durationMidroll);
            return;
        }

        // Sent before the isAdsPlaying check, so a call made while an ad plays still emits the
        // block start event without showing anything.
        midrollVastManager.sendAdBlockStartEvent();
        RecordTag.m(new StringBuilder("MidrollAdsManager.needInstantShowMidrolls(").append(durationMidroll)
                .append(") time="));

        if (!isAdsPlaying) {
            midrollVastManager.setVastStartingTime();

            midrollVastManager.setVastAdsIsNowAllow(true); //ads can start now
            if (instantShowAdsHandler == null) {
                instantShowAdsHandler = new Handler(Looper.getMainLooper());
            }
            if (instantShowAdsRunnable == null) {
                // Built only on the first call and then reused, so the duration in its log message
                // is the one captured at that first call.
                instantShowAdsRunnable = () -> {
                    NLog.printAdsLog("### Instant closing by time = " + System.currentTimeMillis() +
                            ", duration was " + durationMidroll);
                    needCloseVastAdsByTime();
                };
            }
            // Removing before posting leaves one pending close; with a duration of 30000 the close
            // runs about 30 seconds after this call.
            instantShowAdsHandler.removeCallbacks(instantShowAdsRunnable);
            instantShowAdsHandler.postDelayed(instantShowAdsRunnable, durationMidroll);

            // The close timer is already posted, so if showAds returns false isAdsPlaying stays
            // false, and when the timer fires closeVastAds does nothing while
            // setIsBlockPlaying(false) still runs.
            boolean mr = midrollVastManager.showAds(); //now show ADS

            if (mr) {
                isAdsPlaying = true;
            }
        }
    }

    /**
     * schedule stopping of ads by the manifest manager
     */
    private void launchStopAds(long duration) {
        // No null check; manifestManager is created in the constructor.
        manifestManager.launchStopAds(duration);
    }

    /**
     * check parsing data
     */
    public void checkCueStorage() {
        if (manifestManager != null) {
            manifestManager.requestNextCueFromStorage();
        }
    }

    /**
     * Ending order: block-end and content-begin events, then playback disabled and ads destroyed,
     * then manifest callbacks removed, and last the listener told whether a Close must be sent, as
     * decided in forceCloseAds.
     */
    @Override
    public void vastAdsPlayingFinish() {
        NLog.printAdsLog("MidrollAdsManager.vastAdsPlayingFinish(), isAdsPlaying ? " + isAdsPlaying);

        if (midrollVastManager != null) {
            midrollVastManager.sendBlockEndAndContentBeginEvents();
            midrollVastManager.disableAllowPlayAds();
            midrollVastManager.destroyAds();
            midrollVastManager.setVastAdsIsNowAllow(false);
        }

        if (manifestManager != null) {
            manifestManager.removeManifestManagerCallBacks();
        }

        if (iVastPlaying != null) {
            iVastPlaying.vastAdsPlayingFinish(isNeedSentCloseAd);
        }
    }

    /**
     * request duration data
     */
    @Override
    public void requestDuration(String upid, int availNum) {
        // The listener is registered before the request so that the result reaches
        // onDurationRequestSuccess or onDurationRequestError.
        NskConfiguration.durationRequester.setDurationRequestInterface(this);
        NskConfiguration.requestDurationData(upid, availNum);
    }

    @Override
    public void onDurationRequestSuccess(DurationData result) {
        // A positive duration replaces the cue's duration; zero or negative is treated like an
        // error and the next stored cue is requested.
        if (result.getDuration() > 0) {
            manifestManager.useNewDuration(result.getDuration());
        } else {
            manifestManager.requestNextCueFromStorage();
        }

        NskConfiguration.durationRequester.removeDurationRequestInterface(this);
    }

    @Override
    public void onDurationRequestError(String errorMessage) {
        NLog.printAdsLog(">>> DURATION data NOT updated!!! Message = " + errorMessage);
        manifestManager.requestNextCueFromStorage();
        NskConfiguration.durationRequester.removeDurationRequestInterface(this);
    }

    /**
     * The Call is ignored; handling is the same as the message-only error.
     */
    @Override
    public void onDurationRequestError(Call call, String errorMessage) {
        onDurationRequestError(errorMessage);
    }

    /**
     * EPG success and EPG error both continue to load ads with useSelfData false; only the log
     * line differs.
     */
    @Override
    public void onEpgUpdateSuccess(EpgData epgData) {
        NLog.printAdsLog("### EPG data for MidrollAdsManager updated, time = " + System.currentTimeMillis() +
                ", EPG = " + epgData);
        loadFirstAdsWithHandler(false);
    }

    @Override
    public void onEpgUpdateError(String errorMessage) {
        NLog.printAdsLog("### EPG data NOT updated!!! Message = " + errorMessage);
        loadFirstAdsWithHandler(false);
    }

    @Override
    public void onEpgUpdateError(Call call, String errorMessage) {
        onEpgUpdateError(errorMessage);
    }

    /**
     * loadFirstAds (fetching data to start)
     */
    @Override
    public void loadFirstAds(long duration) {
        // Example: 5000 ms gives true and ads load at once with useSelfData true; 30000 ms
        // requests an EPG update and loads from its callback with false.
        timeTooShort = duration <= TIME_TOO_SHORT_LIMIT;
        // Must be set before either path, otherwise loadFirstAdsWithHandler would post nothing.
        isMidrollAdsLoadStarted = true;
        if (timeTooShort) {
            //no EPG update, load at once
            loadFirstAdsWithHandler(true);
            return;
        }
        // Registered before the update so the EPG callbacks reach this object.
        NskConfiguration.epgDownloader.setEpgUpdaterInterface(this);
        NskConfiguration.updateEpgData();
    }

    /**
     * Runs at most once per loadFirstAds call because the flag is cleared on entry. If the
     * short-duration path and EPG callbacks both arrive, only the first one posts the load. The
     * runnable is rebuilt on each post, so it carries the useSelfData value of that call.
     */
    private void loadFirstAdsWithHandler(boolean useSelfData) {
        if (isMidrollAdsLoadStarted) {
            isMidrollAdsLoadStarted = false;
            if (handlerAdLoad == null) {
                handlerAdLoad = new Handler(Looper.getMainLooper());
            }
            runnableAdLoad = () -> midrollVastManager.loadFirstAds(useSelfData);
            handlerAdLoad.post(runnableAdLoad);
            // Unregisters from EPG updates on the short-duration path too, where nothing was
            // registered by this call.
            NskConfiguration.epgDownloader.removeEpgUpdaterInterface(this);
        }
    }

    /**
     * start showing ads at mid-roll position
     */
    @Override
    public void needShowMidrolls(long durationVideo) {
        RecordTag.m(OpaqueKey$$ExternalSyntheticOutline0.m_4(durationVideo, "MidrollAdsManager.needShowMidrolls(", ") time="));
        // Cue-driven path: unlike needInstantShowMidrolls, the stop is scheduled by the manifest
        // manager with durationVideo rather than by a local handler.
        if (!isAdsPlaying) {
            midrollVastManager.setVastStartingTime();
            // The stop is scheduled before showAds, so it is in place even when showAds returns
            // false.
            launchStopAds(durationVideo);

            midrollVastManager.setVastAdsIsNowAllow(true); //ads can start now
            boolean allowShowAds = midrollVastManager.showAds();

            if (allowShowAds) {
                isAdsPlaying = true;
            }
        }
    }

    @Override
    public void needCloseVastAdsByTime() {
        closeVastAds();
        // After closing, false is forwarded to midrollVastManager.setIsBlockPlaying.
        setIsBlockPlaying(false);
    }

    @Override
    public void forceCloseAds() {
        boolean needToSentCloseAd = true; //when closing manual - need to send Close
        forceCloseAds(needToSentCloseAd);
    }

    /**
     * isNeedSentCloseAd is read later by vastAdsPlayingFinish. Example: closeAds false with
     * nothing playing gives false and closes nothing; closeAds false while playing gives true and
     * closes.
     */
    @Override
    public void forceCloseAds(boolean closeAds) {
        isNeedSentCloseAd = closeAds || isAdsPlaying; //always send close if ads are playing

        if (isAdsPlaying) {
            closeVastAds();
        }
    }

    public void dropCurrentAd() {
        NLog.printAdsLog(">>> PrerollAdsManager dropCurrentAd()");
        // isAdsPlaying is left unchanged; only the current ad is suspended in midrollVastManager.
        midrollVastManager.suspendCurrentAndWaitNext();
    }

    @Override
    public void pauseAds(boolean pause) {
    }

    /**
     * resume another ads after finish (for example - yandex or rtb)
     * @param secondAdsResumeVast
     */
    @Override
    public void resumeAds(boolean secondAdsResumeVast) {
        midrollVastManager.requestResumeVastManager(secondAdsResumeVast);
    }

    @Override
    public void needSendStartEvent() {
        if (midrollVastManager != null) {
            midrollVastManager.sendAdBlockStartEvent();
        }
    }

    /**
     * set url for playing ad as stub
     */
    public void prepareAdsAsStub(String videoAddress) {
        midrollVastManager.setAdAsStubUrl(videoAddress);
    }

    /**
     * data for NSK ad
     */
    @Override
    public void prepareDataAds(DataAds dataAds) {
        midrollVastManager.initializationAds(dataAds);
    }

    /**
     * data for stub
     */
    public void prepareDataStub(StubMap dataStub, String stubVideoUrl) {
        midrollVastManager.initializationStubPlayer(dataStub, stubVideoUrl);
    }

    /**
     * close completely
     */
    @Override
    public void closeVastAds() {
        // Does nothing unless an ad is marked playing, so repeated calls from the timer, errors or
        // a stub end close only once.
        if (isAdsPlaying) {
            if (midrollVastManager.isAdListIsEnded()) {
                NLog.printAdsLog("### Midroll LIST is ended!");
            }

            if (!isAdsPlaying && !midrollVastManager.isAdListIsEnded() && midrollVastManager.isAdStarted()) {
                NLog.printAdsLog("### Seems already closed");
                return;
            }

            // The stub-stopped flag and stub end event come before stopAds, for stubs that have
            // started.
            if (midrollVastManager.isStubPlayingStarted()) {
                midrollVastManager.setSubPlayingStopped();
                midrollVastManager.sendStubEndEvent();
            }
            // Flags are cleared before stopAds, so isMidrollPlaying reports false from here on.
            isAdsPlaying = false;
            isScteFound = false;

            if (midrollVastManager != null) {
                midrollVastManager.stopAds();
            }

            // Cancels any pending instant-close timer so it cannot fire after this close.
            if (instantShowAdsHandler != null && instantShowAdsRunnable != null) {
                instantShowAdsHandler.removeCallbacks(instantShowAdsRunnable);
            }
        }
    }

    @Override
    public void setStartUnregisterProcess() {
        midrollVastManager.setUnregistering();
    }

    @Override
    public void setIsVastPlaying(boolean isVastPlaying) {
        // Overwrites the flag without stopping or starting anything, so it changes what
        // closeVastAds and the show paths do next.
        isAdsPlaying = isVastPlaying;
    }

    /**
     * is a mid-roll ad playing now?
     */
    @Override
    public boolean isMidrollPlaying() {
        return isAdsPlaying;
    }

    @Override
    public boolean isScteFound() {
        return isScteFound;
    }

    @Override
    public void isVastAdsPlaying(boolean vastAdsPlaying) {
        // Playback state is passed on only while a mid-roll is marked playing.
        if (isAdsPlaying) {
            if (iVastPlaying != null) {
                iVastPlaying.isVastAdsPlaying(vastAdsPlaying);
            }
        }
    }

    @Override
    public long getDurationMidroll() {
        // No null check, unlike the setters below.
        return midrollVastManager.getDurationMidroll();
    }

    @Override
    public void setDurationMidroll(long duration) {
        if (midrollVastManager != null) {
            midrollVastManager.setDurationMidroll(duration);
        }
    }

    @Override
    public void setUpid(String upid) {
        if (midrollVastManager != null) {
            midrollVastManager.setCurrentUpid(upid);
        }
    }

    /**
     * @param availNumber
     *            set availNumber (from SCTE 35)
     */
    @Override
    public void setAvailNumber(int availNumber) {
        if (midrollVastManager != null) {
            midrollVastManager.setAvailNumber(availNumber);
        }
    }

    /**
     * allow or block starting of midrolls
     */
    public void setIsAllowStartMidrolls(boolean allowStartMidrolls) {
        if (manifestManager != null) {
            // Forwarded to the manifest manager, which holds the allow flag.
            manifestManager.setIsAllowStartMidrolls(allowStartMidrolls);
        }
    }

    @Override
    public void setIsBlockPlaying(boolean allowPlaying) {
        if (midrollVastManager != null) {
            midrollVastManager.setIsBlockPlaying(allowPlaying);
        }
    }

    @Override
    public void notAvailableOnDownloadingAds() {
        // The manifest manager's stop runnable runs at once, then the listener is told ads could
        // not be downloaded.
        if (manifestManager != null) {
            manifestManager.runStopAdsRunnable();
        }

        if (iVastPlaying != null) {
            iVastPlaying.notAvailableOnDownloadingAds();
        }
    }

    @Override
    public void onAdClicked(AdType adType) {
        // Always reports MID_ROLL whatever type is passed, and dereferences iVastPlaying without a
        // null check.
        iVastPlaying.onAdClicked(AdType.MID_ROLL);
        NLog.printAdsLog(">>> MidrollAdsManager DUMB Interface");
    }

    @Override
    public void onVastAdReadyToPlay() {
        // VAST and Yandex readiness both reach the listener as the same midrollVideoReadyToPlay
        // call.
        if (iVastPlaying != null) {
            iVastPlaying.midrollVideoReadyToPlay();
        }
    }

    @Override
    public void onYandexAdReadyToPlay() {
        if (iVastPlaying != null) {
            iVastPlaying.midrollVideoReadyToPlay();
        }
    }

    @Override
    public void adBlockFailure(AdType adType) {
        // Passes the given type through, unlike adListEnded, which always reports MID_ROLL.
        iVastPlaying.adBlockFailure(adType);
    }

    @Override
    public void adListEnded(AdType adType) {
        iVastPlaying.adListEnded(AdType.MID_ROLL);
    }

    @Override
    public void closeMidrollBecauseError() {
        // Error closes and stub-end closes both go through closeVastAds, so they also clear flags
        // and cancel the instant-close timer.
        closeVastAds();
    }

    @Override
    public void closeMidrollBecauseStubIsPlayingEnd() {
        closeVastAds();
    }
}
