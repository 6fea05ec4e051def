/*
 * Loads and plays ads of one AdType through two alternating slots, each a VastLoader with a
 * VastAdsManager for IMA VAST ads or a YandexAdsManager for Yandex instream ads, so one slot can
 * load while the other plays. loadAds walks the DataAds list by queuePositionAds; load callbacks
 * mark the free slot loaded, build its manager and init it, while failures zero the block's
 * availability and post another loadAds until none remain. The first/second loaded and ready flags
 * are the state every path shares and flips. initDataAds and initializationHandlers must run
 * before loadFirstAds, and subclasses supply URLs, listeners and the showing logic.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.yandex.mobile.ads.instream.InstreamAd;
import com.yandex.mobile.ads.instream.InstreamAdLoadListener;
import com.yandex.mobile.ads.instream.InstreamAdLoader;
import com.yandex.mobile.ads.instream.InstreamAdRequestConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import nsk.ads.sdk.R;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastViewInterface;
import nsk.ads.sdk.library.adsmanagment.data.yandex.YandexAdsManager;
import nsk.ads.sdk.library.adsmanagment.data.yandex.player.YPlayerEasy;
import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;
import nsk.ads.sdk.library.adsmanagment.loader.VastInterface;
import nsk.ads.sdk.library.adsmanagment.loader.VastLoader;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.AdCreativeData;
import nsk.ads.sdk.library.configurator.data.AdLoadParam;
import nsk.ads.sdk.library.configurator.data.AdvertisingEventParams;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.ExtendedEventParams;
import nsk.ads.sdk.library.configurator.data.MonitoringError;
import nsk.ads.sdk.library.configurator.data.MonitoringParams;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;

/**
 * Base Abstract class, which providing <br>
 * -> Events for Audience<br>
 * -> Ads Loading by request providing from Classes, based on this class
 */
public abstract class BaseVastManager implements VastInterface, InstreamAdLoadListener, VastViewInterface {
    /**
     * Passed to IMA's setLoadVideoTimeout in initVastVideo as the media load limit for each VAST
     * creative.
     */
    public static final int DEFAULT_TIMEOUT_FOR_VAST_MEDIA_LOAD = 6000; // (ms)
    public static final int PREROLL_TIMEOUT_FOR_VAST_MEDIA_LOAD = 6000; // (ms)
    /**
     * Prefix for the error_code value sent with ADSERROR on IMA load and play errors; an IMA error
     * number N is sent as IMAerror_N.
     */
    protected static final String IMA_ERROR_PART = "IMAerror_";
    /**
     * Prefix for error_code when a loaded ad repeats a stored one, followed by the ad id and
     * creative id joined with an underscore, as in Similar_ads_error_<adId>_<creativeId>.
     */
    protected static final String SIMILAR_ADS_ERROR_PART = "Similar_ads_error_";
    protected static final String TOO_LONG_AD_ERROR_PART = "Too_long_ad_error_";
    /**
     * Passed to setBitrateKbps in initVastVideo, so it caps the media bitrate IMA picks at 800
     * kbps.
     */
    public static final int VAST_MEDIA_BITRATE_LIMITER = 800;
    /**
     * Budget floor in timeLimitCheck: once availableAdTime drops below this, no further ad is
     * prepared.
     */
    protected static final double MIN_AD_LENGTH = 5.0; // (sec)
    /**
     * reloadAttemptCounter is an int compared against this double, so the int is widened for the
     * comparison; the counter returns to 0 when reLoadAds moves to the next block or when
     * timeLimitCheck accepts an ad.
     */
    protected static final double BAD_ATTEMPT_COUNTER = 2.0;
    /**
     * Delay before the loadAds retry that attemptLoadAdsAfterShow posts.
     */
    private static final int DEFAULT_TIME_ATTEMPT_LOAD_NEXT_VAST_ADS = 1000; // (ms)
    /**
     * Delay in milliseconds before failLoadedAds posts the next loadAds on adsLoaderHandler.
     */
    private static final int ADS_LOADER_HANDLER_DELAY = 100; // (ms)
    /**
     * Block id stamped on stub loads by loadAdsAsStub; vastPlayingError checks for it, so a stub
     * playback error never reaches failLoadedAds.
     */
    protected static final int ADS_AS_STUB_FAKE_BLOCK_ID = -111;
    protected static final int ADS_AS_STUB_FAKE_ID = -222;
    /**
     * Interval at which runnableStartAds re-posts itself while showAds() returns false.
     */
    protected static final int TIMER_DEFAULT_NEXT_ATTEMPT = 100;
    private static final int LIMIT_FOR_ADS_AS_STUB = 5;

    protected Context context;
    /**
     * Host layout that prepareVastManager attaches each slot's inner container to; its own layout
     * params are reused when a container has none.
     */
    protected RelativeLayout vastContainer;

    /**
     * Supplies the two Yandex instream views: the first slot's player is built on
     * getFirstYandexInstreamView, the second's on getSecondYandexInstreamView.
     */
    protected final YandexViews yandexViews;
    /**
     * Selects which DataAds list this manager walks and whose availability counters are reset;
     * also sent as the SPOT_TYPE placeholder value.
     */
    protected AdType adType;

    /**
     * One loader per slot; destroyAds sets both to null and
     * checkFirstVastLoader/checkSecondVastLoader recreate them lazily before the next VAST or stub
     * load.
     */
    protected VastLoader firstVastLoader, secondVastLoader;

    /**
     * Per-slot IMA wrappers built in setVastManager; once built, a slot's wrapper is reused across
     * loads by swapping its inner AdsManager.
     */
    protected VastAdsManager firstVastAdsManager, secondVastAdsManager;

    /**
     * Per-slot Yandex managers, rebuilt with a fresh YPlayerEasy on each Yandex load in
     * setYandexManager.
     */
    protected YandexAdsManager firstPlayYandex, secondPlayYandex;

    /**
     * True from a successful Yandex load until dropValues; while true, loadAds refuses to start
     * another request.
     */
    protected boolean isYandexManagerLoaded = false;
    /**
     * Slot flags for Yandex loads; onInstreamAdLoaded fills the first free one and clears the
     * other, so at most one is true at a time.
     */
    private boolean firstYandexLoaded = false, secondYandexLoaded = false;
    /**
     * Set by setYandexManager next to the loaded flags; they choose which player initYandexVideo
     * prepares and whose params the Yandex tracking events use.
     */
    protected boolean firstYandexReady = false, secondYandexReady = false;

    /**
     * Set when a VAST load succeeds while playing is allowed; setVastManager builds a manager only
     * while it is true, and loadAds stays idle until it is cleared.
     */
    protected boolean isVastManagerLoaded = false;
    /**
     * VAST slot flags; a new load goes into the first slot whenever firstVastLoaded is false,
     * otherwise into the second, and success, play errors, similar-ad detection and over-long ads
     * flip them so at most one is true.
     */
    protected boolean firstVastLoaded = false, secondVastLoaded = false;
    /**
     * Tell which slot has a built VastAdsManager ready to init and show; listener setup, init,
     * visibility swaps and monitoring pick the first slot whenever its flag is set.
     */
    protected boolean firstVastPlayManagerReady = false, secondVastPlayManagerReady = false;
    /**
     * isAllowPlayAds gates each load result and play error handler: when false they call
     * vastAdsHasFinished instead of continuing. adsIsProcessLoading is true while a request is in
     * flight and also drops repeated error and timeout reports for one request.
     */
    protected boolean isAdStarted = false,
            adsIsNowAllow = true,
            isAllowPlayAds = false,
            adsIsProcessLoading = false;
    /**
     * Cleared on VAST success and by dropValues; loadAds refuses to run while it is true.
     */
    private boolean isVastManagerLoading = false;

    /**
     * Raised by each load method when a request starts; cleared by dropValues.
     */
    private boolean isVastBlocksAvailableFromLoading;
    /**
     * Zero-based index into the DataAds list for adType; load params carry it plus one as the
     * block position.
     */
    protected final AtomicInteger queuePositionAds = new AtomicInteger();

    /**
     * Main-looper handler created in initializationHandlers; while null, failLoadedAds ends the
     * list instead of scheduling another load.
     */
    private Handler adsLoaderHandler;

    /**
     * Main-looper handler that runs runnableStartAds to poll showAds(); built once, and its
     * pending posts are removed by removeHandlerAndRunnableAds.
     */
    protected Handler handlerStartAds;

    protected DataAds dataAds;

    protected Runnable runnableStartAds;

    /**
     * Inner containers found inside each slot's VAST UI and attached to vastContainer by
     * prepareVastManager; clearAllViewsInVastContainer empties and drops them so the next prepare
     * looks them up again.
     */
    protected ViewGroup firstInVastContainer, secondInVastContainer;

    protected WebView currentWebView;

    /**
     * Spot number for requests; getSpotIdForRequest sends it unchanged only before anything has
     * started, otherwise spotId + 1.
     */
    protected int spotId = 1;
    /**
     * Summed into the loaded-creatives field of the monitoring params built by
     * getAdsManagerCurrentAdParams.
     */
    protected int firstLoadedCreativesCounter = 0, secondLoadedCreativesCounter = 0;
    /**
     * Bumped on each vastAdsRequest callback and reported in every MonitoringParams built here;
     * reset by dropValues.
     */
    protected int adReqCounter = 0;
    /**
     * UPID sent in load params, block events and the {{UPID}} substitution of stub responses.
     */
    protected String currentUpid = "";

    /**
     * Per-slot event params: the VAST ones are built when a load starts, the Yandex ones are
     * copied from startingYandexAdvertisingParams when that slot receives its ad.
     */
    protected AdvertisingEventParams firstAdvertisingEventParams, secondAdvertisingEventParams,
            firstYandexAdvertisingEventParams, secondYandexAdvertisingEventParams,
            startingYandexAdvertisingParams;

    /**
     * Both go back to true in dropValues; isFirstStartIma together with shortMode selects the
     * short VAST loader timeout.
     */
    protected final AtomicBoolean isFirstStartAd = new AtomicBoolean(true);
    protected final AtomicBoolean isFirstStartIma = new AtomicBoolean(true);
    protected boolean isFirstAdsPlaying;  //первый блок проигрывается
    /**
     * Records which SDK the latest start call used: DEFAULT for VAST, or YANDEX.
     */
    protected AdCategory playAdCategory = AdCategory.DEFAULT;

    protected int adsCount = 0;  //считаем количество блоков
    protected int reloadAttemptCounter = 0;  //считаем неудачные попытки произвести запрос за блок VAST

    protected double availableAdTime = 0.0; //доступное время для размещения рекламных блоков в полном размере
    /**
     * Stub load flags: loadAdsAsStub raises the first, and vastLoadedSuccess moves it to the
     * second when that load succeeds.
     */
    protected boolean adsAsStubLoading = false;
    protected boolean adsAsStubIsLoaded = false;

    /**
     * Media URLs of the creatives currently in each slot, reported in monitoring params and copied
     * into the slot's AdCreativeData.
     */
    protected String firstCurrentMediaUrl = "", secondCurrentMediaUrl = "";

    /**
     * Current creative record per slot, replaced by saveNewAdCreative and appended to
     * adCreativeStorage by vastViewOnNewMediaToSave.
     */
    protected AdCreativeData firstAdCreative = new AdCreativeData("", "");
    protected AdCreativeData secondAdCreative = new AdCreativeData("", "");

    /**
     * History of shown creatives, handed to each VastAdsManager for similar-ad checks and searched
     * by adStorageContainsThisAdId; cleared by dropValues.
     */
    protected List<AdCreativeData> adCreativeStorage = new ArrayList<>();
    /**
     * Streak of similar-ad hits; two in a row make matchedAdFound fail the block, and each newly
     * saved media resets it.
     */
    protected int matchedCreativesCounter = 0;

    /**
     * Set when the block-end event goes out; the constructor starts it at false and dropValues
     * does not touch it.
     */
    protected final AtomicBoolean finishingEventWasSent = new AtomicBoolean(false);
    /**
     * Lets CONTENT_BEGIN go out at most once per cycle; dropValues re-arms it and setUnregistering
     * disarms it.
     */
    protected boolean contentBeginEventShouldBeSent = true;

    /**
     * Empty means no UID yet; getBlockUid fills it lazily and dropValues empties it, so the next
     * block gets a new UUID.
     */
    private String blockUid = "";
    /**
     * Copied from loadFirstAds; picks the short VAST loader timeout while isFirstStartIma is still
     * true.
     */
    private boolean shortMode = false;

    /**
     * Both loaders are created here, named by the first and second string resources, with this
     * class as their callback, so loading can start before any check helper runs.
     */
    public BaseVastManager(Context context,
                           RelativeLayout vastContainer,
                           AdType adType,
                           YandexViews yandexViews) {
        this.context = context;
        this.vastContainer = vastContainer;
        this.adType = adType;
        this.yandexViews = yandexViews;

        firstVastLoader = new VastLoader(context, context.getString(R.string.first));
        firstVastLoader.setVastInterface(this);
        secondVastLoader = new VastLoader(context, context.getString(R.string.second));
        secondVastLoader.setVastInterface(this);

        finishingEventWasSent.set(false);
    }

    /**
     * Hands the ready VastAdsManager to the subclass listener hook, preferring the first slot;
     * with neither slot ready no listener is attached.
     */
    private void setVastListener() {
        if (firstVastPlayManagerReady) {
            setVastListener(firstVastAdsManager);
        } else if (secondVastPlayManagerReady) {
            setVastListener(secondVastAdsManager);
        }
    }

    /**
     * Chooses the slot by the loaded flags that onInstreamAdLoaded set, preferring the first; with
     * neither set no listener is attached.
     */
    private void setYandexListener() {
        if (firstYandexLoaded) {
            setYandexListener(firstPlayYandex);
        } else if (secondYandexLoaded) {
            setYandexListener(secondPlayYandex);
        }
    }

    /**
     * Rebuilds the first loader only after destroyLoaders has nulled it, and reattaches this class
     * as its callback.
     */
    private void checkFirstVastLoader() {
        if (firstVastLoader == null) {
            firstVastLoader = new VastLoader(context, context.getString(R.string.first));
            firstVastLoader.setVastInterface(this);
            NLog.printAdsLog("BaseVastManager.loadVastAds() ReCreate firstVastLoader");
        }
    }

    private void checkSecondVastLoader() {
        if (secondVastLoader == null) {
            secondVastLoader = new VastLoader(context, context.getString(R.string.second));
            secondVastLoader.setVastInterface(this);
            NLog.printAdsLog("BaseVastManager.loadVastAds() ReCreate secondVastLoader");
        }
    }

    /**
     * Removes each loader's listeners, interfaces and view before nulling it; the check helpers
     * rebuild the loaders on demand.
     */
    private void destroyLoaders() {
        NLog.printAdsLog("### BaseVastManager.destroyVastLoaders()");

        if (firstVastLoader != null) {
            firstVastLoader.removeListenersAndInterfaces();
            firstVastLoader.removeVastView();
            firstVastLoader = null;
        }
        if (secondVastLoader != null) {
            secondVastLoader.removeListenersAndInterfaces();
            secondVastLoader.removeVastView();
            secondVastLoader = null;
        }
    }

    /**
     * Clears isAllowPlayAds first, so any load callback arriving afterwards goes to
     * vastAdsHasFinished; then each IMA wrapper loses its listeners and is paused and destroyed,
     * each Yandex manager is stopped, and all four fields become null.
     */
    private void destroyManagers() {
        NLog.printAdsLog("BaseVastManager.destroyManagers() time=" + System.currentTimeMillis());

        isAllowPlayAds = false;

        if (firstVastAdsManager != null) {
            firstVastAdsManager.removeListeners();
            firstVastAdsManager.pause();
            firstVastAdsManager.destroy();
            firstVastAdsManager = null;
        } else {
            NLog.printAdsLog("### FirstVastAdsManager already killed!");
        }
        if (secondVastAdsManager != null) {
            secondVastAdsManager.removeListeners();
            secondVastAdsManager.pause();
            secondVastAdsManager.destroy();
            secondVastAdsManager = null;
        } else {
            NLog.printAdsLog("### SecondVastAdsManager already killed!");
        }

        if (firstPlayYandex != null) {
            firstPlayYandex.stopVideo();
            firstPlayYandex = null;
        } else {
            NLog.printAdsLog("### FirstPlayYandex already killed!");
        }

        if (secondPlayYandex != null) {
            secondPlayYandex.stopVideo();
            secondPlayYandex = null;
        } else {
            NLog.printAdsLog("### SecondPlayYandex already killed!");
        }
    }

    /**
     * Все внутренние флаги в изначальное состояние
     */
    private void dropValues() {
        NLog.printAdsLog("BaseVastManager.dropValues() time=" + System.currentTimeMillis());
        // Rewinds to the top of the ad list, so the next loadAds starts from position 0.
        queuePositionAds.set(0);

        isFirstStartAd.set(true);
        isFirstStartIma.set(true);

        isVastManagerLoaded = false;
        isVastManagerLoading = false;
        isVastBlocksAvailableFromLoading = false;
        adsIsNowAllow = true;
        isAllowPlayAds = false;
        isFirstAdsPlaying = true;
        isAdStarted = false;

        isAdsLoaded = false;
        firstVastLoaded = false;
        secondVastLoaded = false;
        firstVastPlayManagerReady = false;
        secondVastPlayManagerReady = false;
        adsIsProcessLoading = false;

        isYandexManagerLoaded = false;
        firstYandexLoaded = false;
        secondYandexLoaded = false;
        firstYandexReady = false;
        secondYandexReady = false;

        adsCount = 0;
        spotId = 1;
        firstLoadedCreativesCounter = 0;
        secondLoadedCreativesCounter = 0;
        adReqCounter = 0;

        // Only the VAST params are cleared; the Yandex params keep their last values until
        // initDataAds or the next Yandex load replaces them.
        firstAdvertisingEventParams = null;
        secondAdvertisingEventParams = null;

        firstCurrentMediaUrl = "";
        secondCurrentMediaUrl = "";

        // Forces a new UUID on the next getBlockUid call.
        blockUid = "";

        adCreativeStorage.clear();
        matchedCreativesCounter = 0;

        contentBeginEventShouldBeSent = true;
    }

    @NonNull
    private ExtendedEventParams getExtendedParamsForBaseAdvertising(AdvertisingEventParams advertisingEventParams) {
        // A null slot falls back to the default params so the event still goes out, with the
        // missing params logged.
        if (advertisingEventParams == null) {
            NLog.printAdsLog(">>> ALARM! No AdvertisingParams !!!");
            advertisingEventParams = AdvertisingEventParams.getDefaultParams();
        }
        ExtendedEventParams params = new ExtendedEventParams();
        // Every value becomes a string for placeholder substitution; the numeric getters go
        // through String.valueOf.
        String upid = advertisingEventParams.getUpid();

        String sellerId = String.valueOf(advertisingEventParams.getSellerId());

        String adBlockUid = getBlockUid();

        String spotId1 = advertisingEventParams.getSpotId();
        String spotType = adType.getAdType();
        String duration = String.valueOf(advertisingEventParams.getBlockDuration());
        String pst = String.valueOf(advertisingEventParams.getPstTime());
        String vastId = String.valueOf(advertisingEventParams.getVastId());
        String vastTagUrl = advertisingEventParams.getVastUrl();

        // Each ampersand in the VAST URL becomes a tilde before substitution, e.g. a=1&b=2 becomes
        // a=1~b=2.
        vastTagUrl = vastTagUrl.replace('&', '~');

        String traceId = advertisingEventParams.getTraceId();

        // Keys are regex-escaped placeholder tokens with escaped braces, the same form
        // loadAdsAsStub passes to replaceAll.
        Map<String, String> placeholders = new HashMap<>(10);
        placeholders.put("\\{\\{UPID\\}\\}", upid);
        placeholders.put("\\{\\{SELLER_ID\\}\\}", sellerId);
        placeholders.put("\\{\\{ADBLOCKUID\\}\\}", adBlockUid);
        placeholders.put("\\{\\{SPOTID\\}\\}", spotId1);
        placeholders.put("\\{\\{SPOT_TYPE\\}\\}", spotType);
        placeholders.put("\\{\\{DUR\\}\\}", duration);
        placeholders.put("\\{\\{PST\\}\\}", pst);
        placeholders.put("\\{\\{VAST_TAG_ID\\}\\}", vastId);
        placeholders.put("\\{\\{VAST_TAG_URL\\}\\}", vastTagUrl);
        placeholders.put("\\{\\{TRACEID\\}\\}", traceId);
        params.setParamsForPlaceholder(Collections.unmodifiableMap(placeholders));
        return params;
    }

    /**
     * Subclass builds the request URL for a DataAds entry; loadAds, reLoadAds and matchedAdFound
     * pass its result as the VAST tag or Yandex URL.
     */
    public abstract String getAdsUrl(DataAds.Ad ad);

    /**
     * Returns 1 only while spotId is 1, no ad has started and neither Yandex slot holds an ad;
     * otherwise spotId + 1, e.g. spotId 1 with isAdStarted true gives 2.
     */
    private int getSpotIdForRequest() {
        return (spotId == 1 && !isAdStarted && !firstYandexLoaded && !secondYandexLoaded) ?
                1 : spotId + 1;
    }

    /**
     * The first call after construction or dropValues creates a random UUID and later calls reuse
     * it, so all requests and events of one block share it.
     */
    public String getBlockUid() {
        if (blockUid.isEmpty()) {
            blockUid = UUID.randomUUID().toString();
            NLog.printAdsLog("### UUID generated: " + blockUid);
        }
        return blockUid;
    }

    /**
     * Returns null until initDataAds or a load sets the slot, since the fields start unset and
     * dropValues nulls them; getExtendedParamsForBaseAdvertising covers that case.
     */
    public AdvertisingEventParams getCurrentAdvertisingEventParams(boolean firstPlayer) {
        if (firstPlayer) return firstAdvertisingEventParams;
        else return secondAdvertisingEventParams;
    }

    /**
     * The flag picks the slot's params; the placeholder map is built fresh on each call, so it
     * reflects the current block UID and adType.
     */
    public ExtendedEventParams getExtendedParamsForBaseAdvertisingEvent(boolean firstPlayer) {
        NLog.printAdsLog("BaseVastManager.getExtendedParamsForBaseAdvertisingEvent() " +
                "firstVastReady? " + firstPlayer);

        AdvertisingEventParams advertisingEventParams;
        if (firstPlayer) {
            advertisingEventParams = firstAdvertisingEventParams;
        } else {
            advertisingEventParams = secondAdvertisingEventParams;
        }

        return getExtendedParamsForBaseAdvertising(advertisingEventParams);
    }

    /**
     * Chooses by firstYandexReady alone, so the second slot's params are used whenever the first
     * is not ready, including when neither is.
     */
    public ExtendedEventParams getExtendedYandexParamsForBaseAdvertisingEvent() {
        NLog.printAdsLog("BaseVastManager.getExtendedYandexParamsForBaseAdvertisingEvent() " +
                "firstYandexReady? " + firstYandexReady);

        return getExtendedParamsForBaseAdvertising(firstYandexReady ?
                firstYandexAdvertisingEventParams : secondYandexAdvertisingEventParams);
    }

    /**
     * Creates the handler and runnable once and reuses them, so removeHandlerAndRunnableAds can
     * cancel the single runnable instance.
     */
    private void initializationHandlerAndRunnableAds() {
        if (handlerStartAds == null) {
            handlerStartAds = new Handler(Looper.getMainLooper());
        }

        if (runnableStartAds == null) {
            runnableStartAds = () -> {
                // Once posted, the loop ends as soon as showAds() reports success or
                // isAllowPlayAds goes false.
                if (isAllowPlayAds) {
                    if (!showAds()) { // NB! начинается цикличный вызов по Таймеру, пока нет возможности начать показ
                        handlerStartAds.postDelayed(runnableStartAds, TIMER_DEFAULT_NEXT_ATTEMPT);
                    }
                }
            };
        }
    }

    /**
     * Attaches the subclass listener and configures IMA rendering for the ready slot: no
     * preloading, no custom tabs, the 800 kbps cap, MP4 only and the media load timeout.
     */
    private void initVastVideo(String vastViewName) {
        NLog.printAdsLog("BaseVastManager.initVastVideo() time=" + System.currentTimeMillis());

        setVastListener();
        AdsRenderingSettings adsRenderingSettings =
                ImaSdkFactory.getInstance().createAdsRenderingSettings();
        adsRenderingSettings.setEnablePreloading(false);
        adsRenderingSettings.setEnableCustomTabs(false);
        adsRenderingSettings.setBitrateKbps(BaseVastManager.VAST_MEDIA_BITRATE_LIMITER);

        ArrayList<String> mimeTypes  = new ArrayList<>();
        mimeTypes.add("video/mp4");
        adsRenderingSettings.setMimeTypes(mimeTypes);

        adsRenderingSettings.setLoadVideoTimeout(DEFAULT_TIMEOUT_FOR_VAST_MEDIA_LOAD);
        // init goes to the first slot if it is ready, else the second; with neither ready the
        // settings are built and dropped.
        if (firstVastPlayManagerReady) {
            firstVastAdsManager.init(adsRenderingSettings);
        } else if (secondVastPlayManagerReady) {
            secondVastAdsManager.init(adsRenderingSettings);
        }
    }

    /**
     * Prepares the ready slot's Yandex player after the subclass listener has been attached.
     */
    private void initYandexVideo() {
        NLog.printAdsLog("BaseVastManager.initYandexVideo() time=" + System.currentTimeMillis());

        setYandexListener();

        if (firstYandexReady) {
            firstPlayYandex.prepareVideo();
        } else if (secondYandexReady) {
            secondPlayYandex.prepareVideo();
        }
    }

    /**
     * Must run before loadFirstAds: it stores the ad list, resets availability for adType and
     * gives all four slots default params so tracking has params before the first load.
     */
    public void initDataAds(DataAds dataAds) {
        NLog.printAdsLog("BaseVastManager.initDataAds(DataAds dataAds) time=" + System.currentTimeMillis());
        this.dataAds = dataAds;
        dataAds.resetAdTypeCountAvailable(adType);
        firstAdvertisingEventParams = AdvertisingEventParams.getDefaultParams();
        secondAdvertisingEventParams = AdvertisingEventParams.getDefaultParams();
        firstYandexAdvertisingEventParams = AdvertisingEventParams.getDefaultParams();
        secondYandexAdvertisingEventParams = AdvertisingEventParams.getDefaultParams();
    }

    /**
     * Creates the loader handler and the showAds polling pair on the main looper; without it
     * failLoadedAds cannot schedule the next load.
     */
    public void initializationHandlers() {
        NLog.printAdsLog("BaseVastManager.initializationHandlers() time=" + System.currentTimeMillis());

        adsLoaderHandler = new Handler(Looper.getMainLooper());
        initializationHandlerAndRunnableAds();
    }

    /**
     * Вызов метода означает успешную загрузку рекламных Vast-блоков, готовых к показу
     *
     * @param vastView      -> View If there is one of them
     * @param adsManager    -> That success Ads Loaded
     * @param adLoadParam   -> Load parameters, with the block position in blocks List FROM DataAds.java
     */
    @Override
    public void vastLoadedSuccess(@NonNull VastView vastView,
                                  AdsManager adsManager,
                                  @NonNull AdLoadParam adLoadParam) {
        NLog.printAdsLog(">>> vastLoadedSuccess(), " + vastView.getName());
        // Success closes the loading state, and a stub load is recorded as loaded.
        isVastManagerLoading = false;

        if (adsAsStubLoading) {
            adsAsStubLoading = false;
            adsAsStubIsLoaded = true;
        }

        // Loaded ads are kept only while playing is allowed; otherwise the block is ended.
        if (isAllowPlayAds) {
            adsIsProcessLoading = false;

            isVastManagerLoaded = true;
            // Ping-pong: the first slot is taken when free, else the second, and the other flag is
            // cleared; from neither loaded, two successes give first, then second.
            if (!firstVastLoaded) {
                firstVastLoaded = true;
                secondVastLoaded = false;
                NLog.printAdsLog("BaseVastManager.vastLoadedSuccess(), FIRST");
            } else if (!secondVastLoaded) {
                firstVastLoaded = false;
                secondVastLoaded = true;
                NLog.printAdsLog("BaseVastManager.vastLoadedSuccess(), SECOND");
            }

            // preloadVastAds builds or refreshes the slot's manager with the block id from the
            // load params, then inits IMA.
            preloadVastAds(vastView, adsManager, adLoadParam.getVastBlockId());
        } else {
            vastAdsHasFinished();
        }
    }

    /**
     * Вызов метода значит ПРОВАЛ
     *
     * @param adLoadParam  -> Parameters of the failed load
     * @param adErrorEvent -> Error event from IMA
     * @param isFirst      -> Whether the first loader failed
     */
    @Override
    public void vastLoadedError(AdLoadParam adLoadParam, AdErrorEvent adErrorEvent, boolean isFirst) {
        NLog.printAdsLog("BaseVastManager.vastLoadedError(), vastBlockId = "
                + adLoadParam.getVastBlockId());
        // afterLoadingError clears adsIsProcessLoading, so once one error or timeout for a request
        // has been handled, later reports for it stop here.
        if (!adsIsProcessLoading) {
            NLog.printAdsLog("### Error already registered!");
            return;
        }

        // The failing slot's params feed the ADSERROR event, with the IMA error number appended as
        // error_code.
        ExtendedEventParams extendedParams = getExtendedParamsForBaseAdvertisingEvent(isFirst);

        AdError.AdErrorCode errorCode = adErrorEvent.getError().getErrorCode();
        String errorNumber = (IMA_ERROR_PART + errorCode.getErrorNumber());
        Map<String, String> appendParams = new HashMap<>(1);
        appendParams.put("error_code", errorNumber);
        extendedParams.setParamsForAppend(Collections.unmodifiableMap(appendParams));
        NskConfiguration.sendEventWithExtraParams(
                TrackerEnum.ADSERROR,
                extendedParams,
                null);

        // Monitoring uses the failing slot's VAST URL with the error flag 1.
        String latestVastUrl = isFirst ? firstAdvertisingEventParams.getVastUrl() : secondAdvertisingEventParams.getVastUrl();
        MonitoringParams monitoringParams = getParamsForVastLoaded(latestVastUrl, 1);

        // Error numbers 1010 and 303 are reported through the regular VAST_LOADED callback with
        // the error flag set; other codes go out as a monitoring error carrying the code name and
        // number.
        if (errorCode.getErrorNumber() == 1010 || errorCode.getErrorNumber() == 303) {
            NskConfiguration.makeMonitoringCallback(TrackerEnum.VAST_LOADED, monitoringParams);
        } else {
            NskConfiguration.makeMonitoringErrorCallback(
                    monitoringParams,
                    new MonitoringError(
                            adErrorEvent.getError().getErrorCode().name(),
                            String.valueOf(errorCode.getErrorNumber())
                    )
            );
        }

        afterLoadingError(adLoadParam);
    }

    /**
     * Shared tail of load errors and timeouts: while playing is allowed it clears the loading
     * guard and passes the block id to failLoadedAds; otherwise it ends the block.
     */
    public void afterLoadingError(AdLoadParam adLoadParam) {
        if (isAllowPlayAds) {
            adsIsProcessLoading = false;
            failLoadedAds(adLoadParam.getVastBlockId());
        } else {
            vastAdsHasFinished();
        }
    }

    /**
     * Вызов метода значит, что загрузка VAST не уложилась в таймаут
     */
    @Override
    public void vastTimeoutError(AdLoadParam adLoadParam, boolean isFirst) {
        NLog.printAdsLog("BaseVastManager.vastTimeoutError(), vastBlockId = " + adLoadParam.getVastBlockId());
        // Same duplicate guard as vastLoadedError, so whichever of a timeout or an error is
        // handled first for a request, the other is dropped.
        if (!adsIsProcessLoading) {
            NLog.printAdsLog("### Error already registered!");
            return;
        }

        ExtendedEventParams extendedParams = getExtendedParamsForBaseAdvertisingEvent(isFirst);
        Map<String, String> appendParams = new HashMap<>(1);
        // Timeouts carry error_message instead of error_code and send no monitoring callback.
        appendParams.put("error_message", "Timeout Error");
        extendedParams.setParamsForAppend(Collections.unmodifiableMap(appendParams));
        NskConfiguration.sendEventWithExtraParams(
                TrackerEnum.ADSERROR,
                extendedParams,
                null);

        afterLoadingError(adLoadParam);
    }

    /**
     * Builds the manager before initVastVideo, because init reads the ready flags that
     * setVastManager sets.
     */
    private void preloadVastAds(VastView vastView, AdsManager adsManager, int id) {
        NLog.printAdsLog("BaseVastManager.preloadVastAds(VastView " + vastView.getName() + ", AdsManager, " + id + ") time=" + System.currentTimeMillis());

        setVastManager(vastView, adsManager, id);

        initVastVideo(vastView.getName());
    }

    private void setVastManager(VastView vastView, AdsManager adsManager, int adsManagerId) {
        NLog.printAdsLog("### is isVastManagerLoaded ? " + isVastManagerLoaded + ", is firstVastLoaded ? "
                + firstVastLoaded + ", is secondVastLoaded ? " + secondVastLoaded);
        // A null AdsManager is only logged; it is still stored in the slot's manager.
        if (adsManager == null) {
            NLog.printAdsLog(">>> ALARM!!! AdsManager == null !!!");
        }
        // Fills the slot whose loaded flag vastLoadedSuccess just set, then marks that slot ready
        // and the other not ready.
        if (isVastManagerLoaded) {
            if (firstVastLoaded) {
                if (firstVastAdsManager == null) {
                    firstVastAdsManager = new VastAdsManager(vastView, adsManager, adsManagerId, adCreativeStorage);
                } else {
                    // Reuse path: the old AdsManager is removed before the new one, its id and the
                    // shared creative storage are installed.
                    firstVastAdsManager.removeAdsManager();
                    firstVastAdsManager.setAdsManager(adsManager);
                    firstVastAdsManager.setAdsManagerId(adsManagerId);
                    firstVastAdsManager.updateSavedAds(vastView, adCreativeStorage);
                }
                firstVastPlayManagerReady = true;
                secondVastPlayManagerReady = false;
                NLog.printAdsLog(">>> setVastManager: firstVastPlayManagerReady");
            } else if (secondVastLoaded) {
                if (secondVastAdsManager == null) {
                    secondVastAdsManager = new VastAdsManager(vastView, adsManager, adsManagerId, adCreativeStorage);
                } else {
                    secondVastAdsManager.removeAdsManager();
                    secondVastAdsManager.setAdsManager(adsManager);
                    secondVastAdsManager.setAdsManagerId(adsManagerId);
                    secondVastAdsManager.updateSavedAds(vastView, adCreativeStorage);
                }
                firstVastPlayManagerReady = false;
                secondVastPlayManagerReady = true;
                NLog.printAdsLog(">>> setVastManager: secondVastPlayManagerReady");
            } else {
                NLog.printAdsLog(">>> ALARM!!! Nobody is ready!");
            }
        } else {
            NLog.printAdsLog(">>> ALARM!!! VastManager NOT Loaded!");
        }
        // Runs in every branch, so the VastView reports similar ads and new media to this class.
        setVastViewInterface(vastView);
    }

    /**
     * Вызов метода значит ПРОВАЛ, все ошибки загрузки
     */
    @Override
    public void onInstreamAdFailedToLoad(@NonNull String errorMsg) {
        NLog.printAdsLog("BaseVastManager.onInstreamAdFailedToLoad(), reason = " + errorMsg);

        if (isAllowPlayAds) {
            adsIsProcessLoading = false;
            // The callback carries only a message, so the current queue position is what goes to
            // failLoadedAds.
            failLoadedAds(queuePositionAds.get());
        } else {
            vastAdsHasFinished();
        }
    }

    /**
     * Вызов метода означает успешную загрузку рекламных Yandex-блоков, готовых к показу
     */
    @Override
    public void onInstreamAdLoaded(@NonNull InstreamAd instreamAd) {
        NLog.printAdsLog("BaseVastManager.onInstreamAdLoaded( " + instreamAd.getAdBreaks().size() + " ) time=" + System.currentTimeMillis());
        if (isAllowPlayAds) {
            adsIsProcessLoading = false;

            isYandexManagerLoaded = true;
            // Same ping-pong as the VAST slots; the params captured by loadYandexInstream are
            // copied into whichever slot takes the ad.
            if (!firstYandexLoaded) {
                firstYandexLoaded = true;
                secondYandexLoaded = false;
                firstYandexAdvertisingEventParams = startingYandexAdvertisingParams;
            } else if (!secondYandexLoaded) {
                firstYandexLoaded = false;
                secondYandexLoaded = true;
                secondYandexAdvertisingEventParams = startingYandexAdvertisingParams;
            }

            preloadYandexAds(instreamAd);
        } else {
            vastAdsHasFinished();
        }
    }

    @OptIn(markerClass = androidx.media3.common.util.UnstableApi.class)
    private void preloadYandexAds(InstreamAd instreamAd) {
        NLog.printAdsLog("BaseVastManager.preloadYandexAds(InstreamAd instreamAd) time=" + System.currentTimeMillis());

        setYandexManager(instreamAd);

        initYandexVideo();
    }

    @UnstableApi
    private void setYandexManager(InstreamAd instreamAd) {
        NLog.printAdsLog("BaseVastManager.setYandexManager(InstreamAd instreamAd) time=" + System.currentTimeMillis());
        if (isYandexManagerLoaded) {
            if (firstYandexLoaded) {
                YPlayerEasy yPlayerEasy = new YPlayerEasy(context, yandexViews.getFirstYandexInstreamView(),
                        context.getString(R.string.first));
                yPlayerEasy.createYandexAdPlayer();
                firstPlayYandex = new YandexAdsManager(yPlayerEasy, instreamAd, 0);
                firstYandexReady = true;
                secondYandexReady = false;
            } else if (secondYandexLoaded) {
                YPlayerEasy yPlayerEasy = new YPlayerEasy(context, yandexViews.getSecondYandexInstreamView(),
                        context.getString(R.string.second));
                yPlayerEasy.createYandexAdPlayer();
                secondPlayYandex = new YandexAdsManager(yPlayerEasy, instreamAd, 1);
                firstYandexReady = false;
                secondYandexReady = true;
            }
        }
    }

    public boolean isAdStarted() {
        return isAdStarted;
    }

    /**
     * Drops any pending showAds poll; exceptions are printed and swallowed.
     */
    private void removeHandlerAndRunnableAds() {
        NLog.printAdsLog("BaseVastManager.removeHandlerAndRunnableAds() time=" + System.currentTimeMillis());
        try {
            if (handlerStartAds != null && runnableStartAds != null) {
                handlerStartAds.removeCallbacks(runnableStartAds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full teardown in order: loaders, managers, pending show polls, then every flag and counter
     * back to its start value; dataAds, both handlers and the Yandex params remain, so
     * loadFirstAds can start again.
     */
    public void destroyAds() {
        destroyLoaders();
        destroyManagers();
        removeHandlerAndRunnableAds();
        dropValues();
    }

    /**
     * Empties and forgets both inner containers; prepareVastManager then looks them up again from
     * the managers' UI.
     */
    public void clearAllViewsInVastContainer() {
        if (firstInVastContainer != null) {
            firstInVastContainer.removeAllViews();
            firstInVastContainer = null;
        }

        if (secondInVastContainer != null) {
            secondInVastContainer.removeAllViews();
            secondInVastContainer = null;
        }
    }

    /**
     * Like destroyManagers but also kills each wrapper's video player; isAllowPlayAds is cleared
     * first so load callbacks end the block, and the other flags and the loaders are left
     * unchanged.
     */
    public void killManagersAndAdViews() {
        NLog.printAdsLog("### BaseVastManager.killManagersAndAdViews() time=" + System.currentTimeMillis());

        isAllowPlayAds = false;

        if (firstVastAdsManager != null) {
            firstVastAdsManager.removeListeners();
            firstVastAdsManager.pause();
            firstVastAdsManager.destroy();
            firstVastAdsManager.killVideoPlayer();
            firstVastAdsManager = null;
        }

        if (secondVastAdsManager != null) {
            secondVastAdsManager.removeListeners();
            secondVastAdsManager.pause();
            secondVastAdsManager.destroy();
            secondVastAdsManager.killVideoPlayer();
            secondVastAdsManager = null;
        }

        if (firstPlayYandex != null) {
            firstPlayYandex.stopVideo();
            firstPlayYandex.killYandexPlayer();
            firstPlayYandex = null;
        }

        if (secondPlayYandex != null) {
            secondPlayYandex.stopVideo();
            secondPlayYandex.killYandexPlayer();
            secondPlayYandex = null;
        }
    }

    @Override
    public void vastViewOnNewMediaToSave(String newMediaToSave, boolean isFirst) {
        matchedCreativesCounter = 0;
        if (isFirst) {
            firstAdCreative.setMediaUrl(newMediaToSave);
            adCreativeStorage.add(firstAdCreative);
        } else {
            secondAdCreative.setMediaUrl(newMediaToSave);
            adCreativeStorage.add(secondAdCreative);
        }

        NLog.printAdsLog("### Saved Storage: " + adCreativeStorage);
    }

    /**
     * Starts a new creative record for the slot from the IMA ad's ids; its media URL is filled
     * later by setFirstMediaUrl/setSecondMediaUrl or vastViewOnNewMediaToSave.
     */
    public void saveNewAdCreative(boolean isFirst, Ad currentAd) {
        if (isFirst) {
            firstAdCreative = new AdCreativeData(currentAd.getAdId(), currentAd.getCreativeId());
        } else {
            secondAdCreative = new AdCreativeData(currentAd.getAdId(), currentAd.getCreativeId());
        }
    }

    /**
     * Linear scan; a match needs both ad id and creative id equal, compared with Objects.equals so
     * null matches null. Empty storage returns false.
     */
    public boolean adStorageContainsThisAdId(Ad currentAd) {
        String adId = currentAd.getAdId();
        String creativeId = currentAd.getCreativeId();

        for (AdCreativeData savedCreative : adCreativeStorage) {
            NLog.printAdsLog(">>> Stored Ids: " + savedCreative.getAdId() + ", " + savedCreative.getCreativeId());
            NLog.printAdsLog(">>> NEW Ids   : " + adId + ", " + creativeId);
            NLog.printAdsLog(">>> Title     : " + currentAd.getTitle());
            if (Objects.equals(savedCreative.getAdId(), adId) && Objects.equals(savedCreative.getCreativeId(), creativeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called when no usable block is left, from loadAds, reLoadAds and failLoadedAds.
     */
    public abstract void adListEnded();

    /**
     * Called by failLoadedAds right after adListEnded when no further load can be scheduled.
     */
    public abstract void adBlockFailure(AdType adType);

    /**
     * Marks the ad at this position as exhausted, then either posts loadAds after 100 ms or, with
     * no handler or no available ads, ends the list and reports the failure.
     */
    public void failLoadedAds(int failedPosition) {
        NLog.printAdsLog("BaseVastManager.failLoadedAds(" + failedPosition + ") time=" + System.currentTimeMillis());

        DataAds.Ad ad = dataAds.getAd(adType, failedPosition);
        // A null entry is skipped; the scheduling below runs either way.
        if (ad != null) {
            ad.zeroCountAvailable();
        }
        if (adsLoaderHandler != null && isAdArrayHaveAvailableAds()) {
            adsLoaderHandler.postDelayed(
                    () -> loadAds(),
                    ADS_LOADER_HANDLER_DELAY
            );
        } else {
            adListEnded();
            adBlockFailure(adType);
        }
    }

    /**
     * Retry path after a rejected ad: requests the block at the current position up to the attempt
     * limit, then advances the queue and resets the counter while ads remain; without
     * isAllowPlayAds, or while a request runs, it does nothing.
     */
    public void reLoadAds() {
        NLog.printAdsLog("BaseVastManager.reLoadAds() time=" + System.currentTimeMillis());

        NLog.printAdsLog("isAllowPlayAds = " + isAllowPlayAds + ", adsIsProcessLoading = " + adsIsProcessLoading);
        if (isAllowPlayAds && !adsIsProcessLoading) {
            int adArraySize = dataAds.getAdListSize(adType);
            if (adArraySize > 0
                    && queuePositionAds.get() < adArraySize
                    && isAdArrayHaveAvailableAds()) {
                DataAds.Ad ad = dataAds.getAd(adType, queuePositionAds.get());
                if (ad != null) {
                    // A block is requested only while provideOneCall() returns true; otherwise, or
                    // past the attempt limit, control falls through to the advance below.
                    if (ad.provideOneCall()) {
                        if (reloadAttemptCounter <= BAD_ATTEMPT_COUNTER) { // IF <=2 - 3 attempts
                            reloadAttemptCounter++;
                            switch (ad.getCategory()) {
                                case DEFAULT -> loadVastAds(getAdsUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId()); //  Loading URL for VAST Ad Loader
                                case YANDEX -> loadYandexInstream(getAdsUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId());
                                default -> reLoadAds(); //NB! Case if we get empty category from DataAds
                            }
                            return;
                        }
                    }
                    // too many attempts or no calls left: move on to the next block
                    queuePositionAds.getAndIncrement();
                    // Recursion continues only while some ad still has availability; otherwise the
                    // position stays advanced and nothing is requested.
                    if (isAdArrayHaveAvailableAds()) {
                        reloadAttemptCounter = 0;
                        reLoadAds();
                    }
                }
            } else {
                // An empty list or a position past its end ends the list.
                adListEnded();
            }
        }
    }

    /**
     * Subclass tries to show a loaded ad; returning false keeps runnableStartAds polling every 100
     * ms.
     */
    public abstract boolean showAds();

    /**
     * Attaches the slot's inner container to vastContainer on first use and starts that slot's IMA
     * manager; the first flag wins when both are true.
     */
    public void prepareVastManager(boolean isFirstVastAdsManager, boolean isSecondVastAdsManager) {
        NLog.printAdsLog("BaseVastManager.prepareVastManager(" + isFirstVastAdsManager + ", " + isSecondVastAdsManager + ") time=" + System.currentTimeMillis());
        NLog.printAdsLog("### CHILDREN in MAIN container --> " + vastContainer.getChildCount());

        if (isFirstVastAdsManager) {
            if (firstInVastContainer == null) {
                NLog.printAdsLog(">>> firstInVastContainer == null");
                // The first container is searched inside the manager's UI container, the second
                // from its root view; a missing view throws IllegalStateException.
                firstInVastContainer = firstVastAdsManager.getVastUiContainer().findViewById(R.id.first_container);
                if (firstInVastContainer != null) {
                    firstInVastContainer.setVisibility(View.VISIBLE);

                    // A container with layout params is added as is; otherwise vastContainer's own
                    // RelativeLayout.LayoutParams object gets CENTER_IN_PARENT (-1 is
                    // RelativeLayout.TRUE) and is passed as the child's params, so the cast needs
                    // vastContainer to sit in a RelativeLayout.
                    if (firstInVastContainer.getLayoutParams() != null) {
                        vastContainer.addView(firstInVastContainer);
                    } else {
                        RelativeLayout.LayoutParams sacrifice = (RelativeLayout.LayoutParams) vastContainer.getLayoutParams();
                        sacrifice.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        vastContainer.addView(firstInVastContainer, sacrifice);
                    }
                } else {
                    NLog.printAdsLog(">>> ERROR: firstInVastContainer not ready!");
                    throw new IllegalStateException("initializationsAdsLogic first");
                }
            }

            NLog.printAdsLog("### CHILDREN in FIRST container --> " + firstInVastContainer.getChildCount());

            firstVastAdsManager.start(); // инициирует первый слой для проигрывания

        } else if (isSecondVastAdsManager) {
            if (secondInVastContainer == null) {
                secondInVastContainer = secondVastAdsManager.getVastUiContainer().getRootView().findViewById(R.id.second_container);

                if (secondInVastContainer != null) {
                    // The second container starts hidden; showViewAfterAdResumed later swaps
                    // visibility between the two.
                    secondInVastContainer.setVisibility(View.INVISIBLE);
                    if (secondInVastContainer.getLayoutParams() != null) {
                        vastContainer.addView(secondInVastContainer);
                    } else {
                        RelativeLayout.LayoutParams sacrifice = (RelativeLayout.LayoutParams) vastContainer.getLayoutParams();
                        sacrifice.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        vastContainer.addView(secondInVastContainer, sacrifice);
                    }
                } else {
                    NLog.printAdsLog(">>> ERROR: secondInVastContainer not ready!");
                    throw new IllegalStateException("initializationsAdsLogic first");
                }
            } else {
                if (vastContainer.getChildCount() == 1) {
                    NLog.printAdsLog(">>> secondInVastContainer NOT null");
                }
            }
            NLog.printAdsLog(">>> CHILDREN in SECOND container --> " + secondInVastContainer.getChildCount());

            secondVastAdsManager.start(); // инициирует второй слой для проигрывания
        }
    }

    /**
     * Subclass hook that ends the current block; each load result and play error handler calls it
     * when isAllowPlayAds is false.
     */
    public abstract void vastAdsHasFinished();

    /**
     * Resumes the chosen Yandex player and tells the subclass ads are playing; the first flag
     * wins, and both false does nothing.
     */
    public void resumeYandexManager(boolean isFirstAdsManager, boolean isSecondAdsManager) {
        if (isFirstAdsManager) {
            firstPlayYandex.resumeVideo();
            vastAdsIsPlayingNow(true);
        } else if (isSecondAdsManager) {
            secondPlayYandex.resumeVideo();
            vastAdsIsPlayingNow(true);
        }
    }

    public void pauseYandexManager(boolean isFirstAdsManager, boolean isSecondAdsManager) {
        if (isFirstAdsManager) {
            firstPlayYandex.pauseVideo();
        } else if (isSecondAdsManager) {
            secondPlayYandex.pauseVideo();
        }
    }

    /**
     * Pauses only the chosen slot's IMA wrapper; no pause event is sent here, sendEventAboutPause
     * does that.
     */
    public void pauseVastManager(boolean isFirstVastAdsManager, boolean isSecondVastAdsManager) {
        if (isFirstVastAdsManager) {
            firstVastAdsManager.pause();
        } else if (isSecondVastAdsManager) {
            secondVastAdsManager.pause();
        }
    }

    public abstract void requestPauseVastManager(boolean pauseFirst);

    public abstract void requestResumeVastManager(boolean resumeFirst);

    public abstract void setVastListener(VastAdsManager vastAdsManager);

    public abstract void setYandexListener(YandexAdsManager playAds);

    /**
     * A null slot reports not playing.
     */
    public boolean firstYandexAdsManagerPlaying() {
        return ((firstPlayYandex != null) && (firstPlayYandex.isAdsNowPlaying()));
    }

    public boolean secondYandexAdsManagerPlaying() {
        return ((secondPlayYandex != null) && (secondPlayYandex.isAdsNowPlaying()));
    }

    /**
     * Sends the tracker event with the slot's placeholders, and the same monitoring params to both
     * the advertising and the monitoring channel.
     */
    public void sendTrackingAndMonitoringEvents(Ad currentVastAd, boolean isFirstVast, TrackerEnum trackerEnum) {
        MonitoringParams monitoringParams = getAdsManagerCurrentAdParams(currentVastAd, isFirstVast);
        NskConfiguration.sendAdvertisingEvent(
                trackerEnum,
                getExtendedParamsForBaseAdvertisingEvent(isFirstVast),
                monitoringParams);

        NskConfiguration.makeMonitoringCallback(trackerEnum, monitoringParams);
    }

    /**
     * Placeholder params are built from isFirstAdsManager alone, so with both flags false the
     * second slot's params are built but nothing is sent.
     */
    public void sendEventAboutPause(boolean isFirstAdsManager, boolean isSecondAdsManager) {
        ExtendedEventParams extendedEventParams =
                getExtendedParamsForBaseAdvertisingEvent(isFirstAdsManager);
        if (isFirstAdsManager) {
            MonitoringParams params = getParamsForVastLoaded(firstAdvertisingEventParams.getVastUrl(), 0);
            NskConfiguration.sendAdvertisingEvent(
                    TrackerEnum.CLIENT_AD_PAUSE,
                    extendedEventParams,
                    params);
        } else if (isSecondAdsManager) {
            MonitoringParams params = getParamsForVastLoaded(secondAdvertisingEventParams.getVastUrl(), 0);
            NskConfiguration.sendAdvertisingEvent(
                    TrackerEnum.CLIENT_AD_PAUSE,
                    extendedEventParams,
                    params);
        }
    }

    public void sendEventAboutResume(boolean isFirstAdsManager, boolean isSecondAdsManager) {
        ExtendedEventParams extendedEventParams =
                getExtendedParamsForBaseAdvertisingEvent(isFirstAdsManager);

        if (isFirstAdsManager) {
            MonitoringParams params = getParamsForVastLoaded(firstAdvertisingEventParams.getVastUrl(), 0);
            NskConfiguration.sendAdvertisingEvent(
                    TrackerEnum.CLIENT_AD_RESUME,
                    extendedEventParams,
                    params);
        } else if (isSecondAdsManager) {
            MonitoringParams params = getParamsForVastLoaded(secondAdvertisingEventParams.getVastUrl(), 0);
            NskConfiguration.sendAdvertisingEvent(
                    TrackerEnum.CLIENT_AD_RESUME,
                    extendedEventParams,
                    params);
        }
    }

    /**
     * Yandex events carry placeholders from the ready Yandex slot and no monitoring params.
     */
    public void sendYandexTrackerEvent(TrackerEnum trackerEvent) {
        NskConfiguration.sendAdvertisingEvent(
                trackerEvent, getExtendedYandexParamsForBaseAdvertisingEvent(), null);
    }

    /**
     * Block start always uses the first slot's params.
     */
    public void sendAdBlockStartEvent() {
        ExtendedEventParams extendedEventParams = getExtendedParamsForBaseAdvertisingEvent(true);
        NskConfiguration.sendAdvertisingEvent(TrackerEnum.CLIENT_AD_BLOCK_START, extendedEventParams, null);
    }

    public void sendBlockEndAndContentBeginEvents() {
        // Nothing is sent unless an ad actually started; block end goes out on each call and
        // content begin only once until dropValues re-arms it.
        if (!isAdStarted) return;
        finishingEventWasSent.set(true);
        NskConfiguration.sendEventWithUpidAndBlockUid(
                TrackerEnum.CLIENT_AD_BLOCK_END, currentUpid, getBlockUid());

        if (contentBeginEventShouldBeSent) {
            contentBeginEventShouldBeSent = false;
            NskConfiguration.sendEventWithUpidAndBlockUid(
                    TrackerEnum.CONTENT_BEGIN, currentUpid, getBlockUid());
        }
    }

    /**
     * Swaps which slot counts as loaded; with the first loaded it becomes unloaded, so the next
     * load refills the first slot. Neither loaded stays neither.
     */
    public void invertVastLoadersState() {
        if (firstVastLoaded) {
            firstVastLoaded = false;
            secondVastLoaded = true;
        } else if (secondVastLoaded) {
            firstVastLoaded = true;
            secondVastLoaded = false;
        }
    }

    /**
     * Fresh random id per request, used as the trace id in load params, event params and the
     * {{TRACEID}} stub substitution.
     */
    public String generateTraceId() {
        return UUID.randomUUID().toString();
    }

    public abstract void initializationAds(DataAds dataAds);

    /**
     * When false, startVastManager resumes the ad without setting isAdStarted, so
     * sendBlockEndAndContentBeginEvents then sends nothing.
     */
    public void setVastAdsIsNowAllow(boolean isAdsNowAllow) {
        this.adsIsNowAllow = isAdsNowAllow;
    }

    public abstract void setIsBlockPlaying(boolean isBlockPlaying);

    /**
     * Updates both the reported media URL and the slot's current creative record.
     */
    public void setFirstMediaUrl(String firstCurrentMediaUrl) {
        this.firstCurrentMediaUrl = firstCurrentMediaUrl;
        firstAdCreative.setMediaUrl(firstCurrentMediaUrl);
    }

    public void setSecondMediaUrl(String secondCurrentMediaUrl) {
        this.secondCurrentMediaUrl = secondCurrentMediaUrl;
        secondAdCreative.setMediaUrl(secondCurrentMediaUrl);
    }

    /**
     * Only the request counter, VAST URL and error flag are filled; the other four fields are
     * empty strings, and isError goes out as its decimal text, e.g. 1 becomes "1".
     */
    public MonitoringParams getParamsForVastLoaded(String vastUrl, int isError) {
        return new MonitoringParams(
                "",
                String.valueOf(adReqCounter),
                "",
                "",
                "",
                vastUrl,
                String.valueOf(isError)
        );
    }

    @Override
    public void vastAdsRequest(String vastUrl) {
        adReqCounter += 1;
        NskConfiguration.makeMonitoringCallback(
                TrackerEnum.AD_REQUEST_NO_WRAPPER,
                new MonitoringParams("", String.valueOf(adReqCounter), "", "", "", vastUrl, "")
        );
    }

    @Override
    public void sayLoadStarted() {
        NLog.printAdsLog(">>> BaseVastManager, says: LoadStarted!!!");
    }

    /**
     * Creative id, content type and the trailing flag depend on currentAd: null gives empty
     * strings, otherwise the flag is "0". Media and VAST URLs come from the slot chosen by
     * isFirstVast, and the creative count sums both slots' counters.
     */
    public MonitoringParams getAdsManagerCurrentAdParams(Ad currentAd, boolean isFirstVast) {
        return new MonitoringParams(
                currentAd == null ? "" : currentAd.getCreativeId(),
                String.valueOf(adReqCounter),
                String.valueOf(firstLoadedCreativesCounter + secondLoadedCreativesCounter),
                isFirstVast ? firstCurrentMediaUrl : secondCurrentMediaUrl,
                currentAd == null ? "" : currentAd.getContentType(),
                isFirstVast ? firstAdvertisingEventParams.getVastUrl() : secondAdvertisingEventParams.getVastUrl(),
                currentAd != null ? "0" : ""
        );
    }

    @Override
    public void vastViewOnSimilarAds(boolean isFirst) {
        VastAdsManager currentVast = isFirst ? firstVastAdsManager : secondVastAdsManager;
        Ad currentAd = currentVast.getCurrentAdFromManager();
        matchedAdFound(isFirst, currentAd, SIMILAR_ADS_ERROR_PART);
    }

    /**
     * Reports the repeat as ADSERROR, then while playing is allowed reloads the same block once
     * more into the slot just used; a second consecutive repeat resets the streak and fails the
     * block.
     */
    public void matchedAdFound(boolean isFirst, @NonNull Ad currentAd, String errorType) {
        matchedCreativesCounter += 1;
        NLog.printAdsLog("### MatchedAdFound, first? " + isFirst + ", " + currentAd.getAdId() + ", " + currentAd.getCreativeId());

        // Monitoring params come from whichever slot is ready to play, first preferred,
        // independent of isFirst; null when neither is ready.
        MonitoringParams monitoringParams = firstVastPlayManagerReady && firstVastAdsManager != null ?
                getAdsManagerCurrentAdParams(currentAd, true) :
                secondVastPlayManagerReady && secondVastAdsManager != null ?
                        getAdsManagerCurrentAdParams(currentAd, false) :
                        null;

        ExtendedEventParams extendedParams =
                getExtendedParamsForBaseAdvertisingEvent(isFirst);
        Map<String, String> appendParams = new HashMap<>(1);
        appendParams.put("error_code", SIMILAR_ADS_ERROR_PART + currentAd.getAdId() + "_" + currentAd.getCreativeId());
        extendedParams.setParamsForAppend(Collections.unmodifiableMap(appendParams));

        NskConfiguration.sendEventWithExtraParams(
                TrackerEnum.ADSERROR,
                extendedParams,
                monitoringParams);

        if (isAllowPlayAds) {
            adsIsProcessLoading = false;

            isVastManagerLoaded = false;
            // Clearing the loaded flag and swapping slots makes reloadVastAds put the new request
            // into the slot whose ad repeated.
            invertVastLoadersState();

            DataAds.Ad ad = dataAds.getAd(adType, queuePositionAds.get());
            if (ad != null) {
                // The streak is 1 after the first repeat, so one reload happens; a second repeat
                // with no new media in between reaches 2 and the block is failed.
                if (matchedCreativesCounter < 2) {
                    NLog.printAdsLog("### MatchedAdFound RELOAD");
                    reloadVastAds(ad.getVastId(), getAdsUrl(ad), ad.getBlockId(), ad.getSellerId());
                } else {
                    matchedCreativesCounter = 0;
                    failLoadedAds(ad.getBlockId());
                }
            } else vastAdsHasFinished();
        } else {
            vastAdsHasFinished();
        }
    }

    /**
     * Handles an IMA error during playback: reports ADSERROR, then while playing is allowed swaps
     * the slot flags and fails the block whose loader owned the failed slot.
     */
    public void vastPlayingError(AdErrorEvent adErrorEvent, boolean isFirst) {
        NLog.printAdsLog("BaseVastManager.vastPlayingError(" + adErrorEvent.getError() + ")");

        MonitoringParams monitoringParams = firstVastPlayManagerReady && firstVastAdsManager != null ?
                getAdsManagerCurrentAdParams(firstVastAdsManager.getCurrentAdFromManager(), true) :
                secondVastPlayManagerReady && secondVastAdsManager != null ?
                        getAdsManagerCurrentAdParams(secondVastAdsManager.getCurrentAdFromManager(), false) :
                        null;

        AdError.AdErrorCode errorCode = adErrorEvent.getError().getErrorCode();

        ExtendedEventParams extendedParams = getExtendedParamsForBaseAdvertisingEvent(isFirst);
        Map<String, String> appendParams = new HashMap<>(1);
        appendParams.put("error_code", IMA_ERROR_PART + errorCode.getErrorNumber());
        extendedParams.setParamsForAppend(Collections.unmodifiableMap(appendParams));
        NskConfiguration.sendEventWithExtraParams(
                TrackerEnum.ADSERROR,
                extendedParams,
                monitoringParams);

        if (isAllowPlayAds) {
            adsIsProcessLoading = false;

            isVastManagerLoaded = false;
            // Stays 0 when neither slot is marked loaded, and that 0 then goes to failLoadedAds.
            int failedVastBlockId = 0;
            if (firstVastLoaded) {
                firstVastLoaded = false;
                secondVastLoaded = true;
                failedVastBlockId = firstVastLoader.getVastBlockId();
                NLog.printAdsLog("BaseVastManager.vastPlayingError(), FIRST");
            } else if (secondVastLoaded) {
                firstVastLoaded = true;
                secondVastLoaded = false;
                failedVastBlockId = secondVastLoader.getVastBlockId();
                NLog.printAdsLog("BaseVastManager.vastPlayingError(), SECOND");
            }
            // Stub loads carry the fake block id, so their playback errors are only logged and no
            // block is zeroed.
            if (failedVastBlockId == ADS_AS_STUB_FAKE_BLOCK_ID) {
                NLog.printAdsLog(">>> AdsAsStub vastPlayingError ERROR!!!");
            } else {
                failLoadedAds(failedVastBlockId);
            }
        } else {
            vastAdsHasFinished();
        }
    }

    /**
     * Destroys the given wrapper only; its listeners and the slot field are left as they are.
     */
    public void forcedStopPlaying(VastAdsManager vastAdsManager) {
        vastAdsManager.destroy();
    }

    /**
     * Registers this manager for the view's similar-ad and new-media callbacks.
     */
    public void setVastViewInterface(VastView vastView) {
        vastView.setVastViewInterface(this);
    }

    /**
     * Reset by dropValues together with the other load flags.
     */
    protected boolean isAdsLoaded;

    /**
     * Starts a new break: it enables playing, resets availability for adType and runs loadAds from
     * the current queue position; a null dataAds sends an ADSERROR carrying only spot id and spot
     * type instead.
     */
    public void loadFirstAds(boolean shortContent) {
        this.shortMode = shortContent;
        if (dataAds != null) {
            isAllowPlayAds = true;
            isFirstAdsPlaying = true;

            dataAds.resetAdTypeCountAvailable(adType); // сброс счётчика доступности рекламы
            loadAds();
        } else {
            NLog.printAdsLog("BaseVastManager.loadFirstAds() with NULL dataAds!");
            ExtendedEventParams extendedParams = new ExtendedEventParams();
            Map<String, String> appendParams = new HashMap<>(1);
            appendParams.put("error_message", "NULL dataAds");
            extendedParams.setParamsForAppend(Collections.unmodifiableMap(appendParams));
            // Uses the raw spotId here, not getSpotIdForRequest.
            String position = String.valueOf(spotId);
            String spotType = adType.getAdType();
            Map<String, String> placeholders = new HashMap<>(2);
            placeholders.put("\\{\\{SPOTID\\}\\}", position);
            placeholders.put("\\{\\{SPOT_TYPE\\}\\}", spotType);
            extendedParams.setParamsForPlaceholder(Collections.unmodifiableMap(placeholders));
            NskConfiguration.sendEventWithExtraParams(TrackerEnum.ADSERROR, extendedParams, null);
        }
    }

    /**
     * Starts one request for the block at queuePositionAds, and only when no slot is loaded,
     * nothing is loading and playing is allowed; blocks without calls left are skipped by
     * advancing the position and recursing while availability remains.
     */
    public void loadAds() {
        NLog.printAdsLog("BaseVastManager.loadAds() time=" + System.currentTimeMillis() + ", queuePositionAds = " + queuePositionAds.get());
        NLog.printAdsLog("isVastManagerLoaded = " + isVastManagerLoaded + ", isYandexManagerLoaded = " + isYandexManagerLoaded
                + ", isVastManagerLoading = " + isVastManagerLoading + ", isAllowPlayAds = " + isAllowPlayAds + ", adsIsProcessLoading = " + adsIsProcessLoading);
        if (dataAds != null && !isVastManagerLoaded && !isYandexManagerLoaded && !isVastManagerLoading
                && isAllowPlayAds && !adsIsProcessLoading) {
            int adArraySize = dataAds.getAdListSize(adType);
            if (adArraySize > 0
                    && queuePositionAds.get() < adArraySize
                    && isAdArrayHaveAvailableAds()) {
                DataAds.Ad ad = dataAds.getAd(adType, queuePositionAds.get());
                if (ad != null) {
                    // E.g. position 0 with no calls left moves to 1 and tries again, while an
                    // unknown category retries the same position.
                    if (ad.provideOneCall()) {
                        switch (ad.getCategory()) {
                            case DEFAULT -> loadVastAds(getAdsUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId()); //  Тут указаны все переменные для VAST
                            case YANDEX -> loadYandexInstream(getAdsUrl(ad), ad.getVastId(), ad.getBlockId(), ad.getSellerId()); //  Тут Только URL-адрес
                            default -> loadAds(); //NB! Case if we get empty category from DataAds
                        }
                    } else {
                        queuePositionAds.getAndIncrement();
                        if (isAdArrayHaveAvailableAds()) loadAds();
                    }
                }
            } else {
                adListEnded();
            }
        }
    }

    /**
     * Base value 0; both are non-final, so a subclass override changes the pst and duration
     * carried by every load and event param built here.
     */
    public int getPstSec() {
        return 0;
    }

    public int getDurationSec() {
        return 0;
    }

    /**
     * Suppresses CONTENT_BEGIN until dropValues re-arms it.
     */
    public void setUnregistering() {
        contentBeginEventShouldBeSent = false;
    }


    /**
     * Repeats a block after a similar ad: like loadVastAds, but it passes spotId as is, does not
     * recreate loaders and skips the busy check.
     */
    public void reloadVastAds(int vastId, String vastResponse, int blockId, int sellerId) {
        NLog.printAdsLog("BaseVastManager.reloadVastAds(" + vastResponse + ", " + blockId + ", " + sellerId + ") time=" + System.currentTimeMillis());

        isVastBlocksAvailableFromLoading = true;
        adsIsProcessLoading = true;

        String traceId = generateTraceId();
        // Short timeout only on the first IMA start of a short-content break; otherwise the
        // default.
        long timeout = (isFirstStartIma.get() && shortMode) ? NskConfiguration.getShortVastLoaderTimeout() : NskConfiguration.getDefaultVastLoaderTimeout();
        // The block position is one-based: queue position 0 is sent as 1.
        AdLoadParam adLoadParam = new AdLoadParam(vastId,
                vastResponse,
                getBlockUid(),
                blockId,
                adType,
                spotId,
                sellerId,
                queuePositionAds.get() + 1,
                currentUpid,
                NskConfiguration.getContentCategory(),
                NskConfiguration.getContentTheme(),
                getPstSec(),
                getDurationSec(),
                timeout,
                traceId);
        try {
            // Targets the first slot when it is not loaded, else the second if free; with both
            // loaded nothing is requested.
            if (!firstVastLoaded) {
                //FIRST - стартуем первый сервис...
                NLog.printAdsLog("firstVastLoader started again, time = " + System.currentTimeMillis());
                // Event params are stored before loadAd, so callbacks for this request read the
                // matching VAST URL and trace id.
                firstAdvertisingEventParams = new AdvertisingEventParams(
                        vastId,
                        vastResponse, //vastUrl
                        getBlockUid(), //blockUid
                        spotId, //spotId
                        sellerId, //sellerId
                        blockId, //vastBlockId
                        currentUpid, //upid
                        getDurationSec(),
                        getPstSec(),
                        traceId
                );
                firstVastLoader.loadAd(adLoadParam);
            } else {
                if (!secondVastLoaded) {
                    //SECOND - стартуем второй сервис...
                    NLog.printAdsLog("secondVastLoader started again, time = " + System.currentTimeMillis());
                    secondAdvertisingEventParams = new AdvertisingEventParams(
                            vastId,
                            vastResponse, //vastUrl
                            getBlockUid(), //blockUid
                            spotId, //spotId
                            sellerId, //sellerId
                            blockId, //vastBlockId
                            currentUpid, //upid
                            getDurationSec(),
                            getPstSec(),
                            traceId
                    );
                    secondVastLoader.loadAd(adLoadParam);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a stub VAST response after filling its placeholders; it marks the stub as loading so
     * vastLoadedSuccess can flag it loaded, and sends the fake block id, zero vast and seller ids
     * and an empty upid in the load params.
     */
    public void loadAdsAsStub(String vastResponseNotReady, long durationContentSec, int pstSecContent, int adsAvailable) {
        NLog.printAdsLog("BaseVastManager.loadAdsAsStub(" + vastResponseNotReady + ") time=" + System.currentTimeMillis());
        isVastBlocksAvailableFromLoading = true;
        adsIsProcessLoading = true;
        adsAsStubLoading = true;

        checkFirstVastLoader();
        checkSecondVastLoader();

        String traceId = generateTraceId();
        // The sent PST is the content position plus 5 s, floored at 0: pstSecContent 10 gives 15,
        // -8 gives 0.
        int durDeMarker = 5;
        int pstDeMarker = pstSecContent + durDeMarker;
        int positivePst = Math.max(pstDeMarker, 0);

        // A zero duration and a non-positive ads count become empty strings rather than 0.
        String replaceDuration = (durationContentSec == 0) ? "" : String.valueOf(durationContentSec);
        String replacePst = String.valueOf(positivePst);
        String replaceAdAvailable = (adsAvailable > 0) ? String.valueOf(adsAvailable) : "";

        // Case-insensitive patterns, so {{upid}} and {{UPID}} both match.
        vastResponseNotReady = vastResponseNotReady
                .replaceAll("(?i)\\{\\{UPID\\}\\}", currentUpid)
                .replaceAll("(?i)\\{\\{DUR\\}\\}", replaceDuration)
                .replaceAll("(?i)\\{\\{PST\\}\\}", replacePst)
                .replaceAll("(?i)\\{\\{AVAIL_NUM\\}\\}", replaceAdAvailable)
                .replaceAll("(?i)\\{\\{TRACEID\\}\\}", traceId);

        // The load request gets positivePst as pst and the default loader timeout regardless of
        // shortMode.
        AdLoadParam adLoadParam = new AdLoadParam(
                0,
                vastResponseNotReady,
                getBlockUid(),
                ADS_AS_STUB_FAKE_BLOCK_ID,
                adType,
                getSpotIdForRequest(),
                0,
                queuePositionAds.get() + 1,
                "",
                NskConfiguration.getContentCategory(),
                NskConfiguration.getContentTheme(),
                positivePst,
                getDurationSec(),
                NskConfiguration.getDefaultVastLoaderTimeout(),
                traceId);

        try {
            // Both loaders busy is only logged; the slot choice below still goes by the loaded
            // flags.
            if (firstVastLoader.vastViewPlayerBusy() && secondVastLoader.vastViewPlayerBusy()) {
                NLog.printAdsLog(">>> ALARM !!! Both VastLoaders are BUSY!");
            }
            if (!firstVastLoaded) {
                //FIRST - стартуем первый сервис...
                NLog.printAdsLog("firstVastLoader loadAdsAsStub started, time = " + System.currentTimeMillis());

                firstAdvertisingEventParams = new AdvertisingEventParams(
                        0, //fakeVastId
                        vastResponseNotReady, //vastUrl
                        getBlockUid(), //blockUid
                        getSpotIdForRequest(), //spotId
                        0, //fakeSellerId
                        ADS_AS_STUB_FAKE_BLOCK_ID, //fakeVastBlockId
                        currentUpid, //upid
                        getDurationSec(),
                        getPstSec(),
                        traceId
                );
                firstVastLoader.loadAdsAsStub(adLoadParam);
            } else {
                if (!secondVastLoaded) {
                    //SECOND - стартуем второй сервис...
                    NLog.printAdsLog("secondVastLoader loadAdsAsStub started, time = " + System.currentTimeMillis());

                    secondAdvertisingEventParams = new AdvertisingEventParams(
                            0, //fakeVastId
                            vastResponseNotReady, //vastUrl
                            getBlockUid(), //blockUid
                            getSpotIdForRequest(), //spotId
                            0, //fakeSellerId
                            ADS_AS_STUB_FAKE_BLOCK_ID, //fakeVastBlockId
                            currentUpid, //upid
                            getDurationSec(),
                            getPstSec(),
                            traceId
                    );
                    secondVastLoader.loadAdsAsStub(adLoadParam);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a VAST request for a DataAds block: rebuilds any nulled loader, raises the loading
     * guard, and hands the load to the first slot if it is free, else the second.
     */
    public void loadVastAds(String vastResponse, int vastId, int blockId, int sellerId) {
        checkFirstVastLoader();
        checkSecondVastLoader();

        NLog.printAdsLog("BaseVastManager.loadVastAds(" + vastResponse + ", " + blockId + ", " + sellerId + ") time=" + System.currentTimeMillis());

        isVastBlocksAvailableFromLoading = true;
        adsIsProcessLoading = true;

        String traceId = generateTraceId();
        long defaultTimeout = isFirstStartIma.get() && shortMode ?
                NskConfiguration.getShortVastLoaderTimeout() :
                NskConfiguration.getDefaultVastLoaderTimeout();
        AdLoadParam adLoadParam = new AdLoadParam(vastId,
                vastResponse,
                getBlockUid(),
                blockId,
                adType,
                getSpotIdForRequest(),
                sellerId,
                queuePositionAds.get() + 1,
                currentUpid,
                NskConfiguration.getContentCategory(),
                NskConfiguration.getContentTheme(),
                getPstSec(),
                getDurationSec(),
                defaultTimeout,
                traceId);
        try {
            if (firstVastLoader.vastViewPlayerBusy() && secondVastLoader.vastViewPlayerBusy()) {
                NLog.printAdsLog(">>> ALARM !!! Both VastLoaders are BUSY!");
            }
            if (!firstVastLoaded) {
                //FIRST - стартуем первый сервис...
                NLog.printAdsLog("firstVastLoader started, time = " + System.currentTimeMillis());
                // Stored before loadAd, so callbacks for this request read the matching params.
                firstAdvertisingEventParams = new AdvertisingEventParams(
                        vastId,
                        vastResponse, //vastUrl
                        getBlockUid(), //blockUid
                        getSpotIdForRequest(), //spotId
                        sellerId, //sellerId
                        blockId, //vastBlockId
                        currentUpid, //upid
                        getDurationSec(),
                        getPstSec(),
                        traceId
                );
                firstVastLoader.loadAd(adLoadParam);
            } else {
                if (!secondVastLoaded) {
                    //SECOND - стартуем второй сервис...
                    NLog.printAdsLog("secondVastLoader started, time = " + System.currentTimeMillis());
                    secondAdvertisingEventParams = new AdvertisingEventParams(
                            vastId,
                            vastResponse, //vastUrl
                            getBlockUid(), //blockUid
                            getSpotIdForRequest(), //spotId
                            sellerId, //sellerId
                            blockId, //vastBlockId
                            currentUpid, //upid
                            getDurationSec(),
                            getPstSec(),
                            traceId

                    );
                    secondVastLoader.loadAd(adLoadParam);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Yandex path: a new InstreamAdLoader is built per request with this class as listener, an
     * ad-request event is sent with the same load params a VAST request would carry, and the event
     * params wait in startingYandexAdvertisingParams until onInstreamAdLoaded assigns them to a
     * slot.
     */
    public void loadYandexInstream(String vastUrl, int vastId, int blockId, int sellerId) {
        NLog.printAdsLog("BaseVastManager.loadYandexInstream(" + vastUrl + ") time=" + System.currentTimeMillis());

        String traceId = generateTraceId();
        AdLoadParam adLoadParam = new AdLoadParam(vastId,
                vastUrl,
                getBlockUid(),
                blockId,
                adType,
                getSpotIdForRequest(),
                sellerId,
                queuePositionAds.get() + 1,
                currentUpid,
                NskConfiguration.getContentCategory(),
                NskConfiguration.getContentTheme(),
                getPstSec(),
                getDurationSec(),
                NskConfiguration.getDefaultVastLoaderTimeout(),
                traceId);

        isVastBlocksAvailableFromLoading = true;
        // Raised before loadInstreamAd, as in the VAST paths.
        adsIsProcessLoading = true;

        InstreamAdLoader instreamAdLoader = new InstreamAdLoader(context);
        instreamAdLoader.setInstreamAdLoadListener(this);
        instreamAdLoader.loadInstreamAd(context, new InstreamAdRequestConfiguration.Builder(vastUrl).build());
        NskConfiguration.sendAdRequestNoWrapperEvent(adLoadParam);

        startingYandexAdvertisingParams = new AdvertisingEventParams(
                vastId,
                vastUrl, //vastUrl
                getBlockUid(), //blockUid
                getSpotIdForRequest(), //spotId
                sellerId, //sellerId
                blockId, //vastBlockId
                currentUpid, //upid
                getDurationSec(),
                getPstSec(),
                traceId
        );
    }

    /**
     * Delegates to DataAds for adType; dataAds must already be set by initDataAds.
     */
    public boolean isAdArrayHaveAvailableAds() {
        boolean areAdsAvailable = dataAds.isAdTypeHaveAvailableAds(adType);
        NLog.printAdsLog("isHaveAdsHadAvailableCount() => " + areAdsAvailable);
        return areAdsAvailable;
    }

    /**
     * Null-safe pass-through of the playing flag that firstVastAdsManagerPlaying and
     * secondVastAdsManagerPlaying read back.
     */
    public void setAdsNowPlaying(VastAdsManager vastAdsManager, boolean isAdsNowPlaying) {
        if (vastAdsManager != null) {
            NLog.printAdsLog("### Set AdsManager.nowPlaying to " + isAdsNowPlaying + ", ID = " + vastAdsManager.getAdsManagerId());
            vastAdsManager.setAdsNowPlaying(isAdsNowPlaying);
        }
    }

    public void setYandexAdsNowPlaying(YandexAdsManager yandexAdsManager, boolean isAdsNowPlaying) {
        if (yandexAdsManager != null) {
            yandexAdsManager.setAdsNowPlaying(isAdsNowPlaying);
        }
    }

    public boolean firstVastAdsManagerPlaying() {
        return ((firstVastAdsManager != null) && (firstVastAdsManager.isAdsNowPlaying()));
    }

    public boolean secondVastAdsManagerPlaying() {
        return ((secondVastAdsManager != null) && (secondVastAdsManager.isAdsNowPlaying()));
    }

    public abstract void vastAdsIsPlayingNow(boolean isAdsNowPlaying);

    /**
     * Shows only the ready slot's container and hides the other, first slot preferred; the tagged
     * play view is brought to front, and any exception there, such as a missing tag, is swallowed.
     */
    public void showViewAfterAdResumed() {
        NLog.printAdsLog("BaseVastManager.showViewAfterAdResumed() time=" + System.currentTimeMillis());
        if (firstVastPlayManagerReady && secondVastPlayManagerReady) {
            NLog.printAdsLog(">>> ALARM!!! BOTH VAST are ready!");
        }

        if (firstVastPlayManagerReady) {
            if (secondVastAdsManager != null) {
                if (secondInVastContainer != null) {
                    NLog.printAdsLog("Second child counter = " + secondInVastContainer.getChildCount());
                    secondInVastContainer.setVisibility(View.INVISIBLE);
                    NLog.printAdsLog("Second - INVISIBLE");
                }
            }

            if (firstVastAdsManager != null) {
                if (firstInVastContainer != null) {
                    NLog.printAdsLog("First child counter = " + firstInVastContainer.getChildCount());

                    NLog.printAdsLog("First - VISIBLE");
                    firstInVastContainer.setVisibility(View.VISIBLE);
                    try {
                        View button = firstInVastContainer.findViewWithTag("FirstPLAY");
                        button.bringToFront();

                        // For the first slot the whole root view is also raised and redrawn; the
                        // second slot only redraws its container.
                        firstInVastContainer.getRootView().bringToFront();
                        firstInVastContainer.getRootView().invalidate();
                    } catch (Exception ignored) {
                    }
                }
            }
        } else if (secondVastPlayManagerReady) {
            if (secondVastAdsManager != null) {
                if (secondInVastContainer != null) {
                    NLog.printAdsLog("Second child = " + secondInVastContainer.getChildCount());
                    NLog.printAdsLog("Second - VISIBLE");
                    secondInVastContainer.setVisibility(View.VISIBLE);
                    try {
                        View button = secondInVastContainer.findViewWithTag("SecondPLAY");
                        button.bringToFront();
                        secondInVastContainer.invalidate();
                    } catch (Exception ignored) {
                    }
                }
            }

            if (firstVastAdsManager != null) {
                if (firstInVastContainer != null) {
                    NLog.printAdsLog("First child = " + firstInVastContainer.getChildCount());
                    firstInVastContainer.setVisibility(View.INVISIBLE);
                    NLog.printAdsLog("First - INVISIBLE");
                }
            }
        }
    }

    /**
     * Resumes the chosen IMA wrapper, records VAST as the playing category and marks the ad
     * started only while ads are allowed.
     */
    public void startVastManager(boolean isFirstAdsManager, boolean isSecondAdsManager) {
        NLog.printAdsLog("BaseVastManager.startVastManager(" + isFirstAdsManager + ", " + isSecondAdsManager + ") time=" + System.currentTimeMillis());

        playAdCategory = AdCategory.DEFAULT; //---> VAST!

        if (isFirstAdsManager) {
            firstVastAdsManager.resume();
            if (adsIsNowAllow) isAdStarted = true;
        } else if (isSecondAdsManager) {
            secondVastAdsManager.resume();

            if (adsIsNowAllow) isAdStarted = true;
        }
    }

    public void startYandexManager(boolean isFirstAdsManager, boolean isSecondAdsManager) {
        NLog.printAdsLog("BaseVastManager.startYandexManager(" + isFirstAdsManager + ", " + isSecondAdsManager + ") time=" + System.currentTimeMillis());

        playAdCategory = AdCategory.YANDEX;    //---> YANDEX !

        if (isFirstAdsManager) {
            // The Yandex manager is flagged as playing before playVideo, so playing checks already
            // see it during the start.
            setYandexAdsNowPlaying(firstPlayYandex, true);
            firstPlayYandex.playVideo();
        } else if (isSecondAdsManager) {
            setYandexAdsNowPlaying(secondPlayYandex, true);
            secondPlayYandex.playVideo();
        }
    }

    /**
     * Lighter than destroyAds: managers go and flags reset, but loaders are kept and pending show
     * polls are not removed, though they stop because isAllowPlayAds is cleared; the subclass
     * hears that the block finished before the reset.
     */
    public void stopAds() {
        destroyManagers();
        vastAdsHasFinished();
        dropValues();
    }

    /**
     * Повторяет попытку загрузки рекламы с задержкой после показа
     */
    public void attemptLoadAdsAfterShow() {
        NLog.printAdsLog("BaseVastManager.attemptLoadAdsAfterShow() time=" + System.currentTimeMillis());
        // A new Handler is made per call and not kept, so removeHandlerAndRunnableAds cannot
        // cancel it; loadAds itself does nothing once isAllowPlayAds is false.
        Handler handlerWrap = new Handler(Looper.getMainLooper());
        handlerWrap.postDelayed(this::loadAds, DEFAULT_TIME_ATTEMPT_LOAD_NEXT_VAST_ADS);
    }

    /**
     * Stops further loads and show polling; already loaded managers are untouched.
     */
    public void disableAllowPlayAds() {
        //Prohibit AllowAds để ngăn không cho show ads nữa
        isAllowPlayAds = false;
    }

    /**
     * Fits ads into availableAdTime: below MIN_AD_LENGTH nothing more is prepared, an ad longer
     * than the rest is dropped and its slot reloaded, otherwise its length is spent and the slot
     * prepared. E.g. 30 s left and a 20 s ad leaves 10; a following 15 s ad is rejected; with 4 s
     * left nothing is prepared.
     */
    public void timeLimitCheck(boolean isFirstAdsManager, boolean isSecondAdsManager, double adDurationSec) {
        NLog.printAdsLog("### timeLimitCheck: availableAdTime = " + availableAdTime);
        if (availableAdTime < MIN_AD_LENGTH) {
            // Only the loaded flag is cleared here; no reload is requested.
            isVastManagerLoaded = false;
        } else {
            if (adDurationSec > availableAdTime) {
                isVastManagerLoaded = false;
                // The swap makes reLoadAds refill the slot whose ad was too long, counting one
                // attempt.
                invertVastLoadersState();
                reLoadAds(); //Videos length again...
            } else {
                reloadAttemptCounter = 0;
                availableAdTime -= adDurationSec;

                prepareVastManager(isFirstAdsManager, isSecondAdsManager);
            }
        }
    }
}
