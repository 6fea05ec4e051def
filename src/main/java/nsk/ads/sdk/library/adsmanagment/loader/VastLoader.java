/*
 * Fetches one VAST ad through the IMA SDK for a single named VastView and reports the outcome to a
 * VastInterface. The constructor builds the view and the IMA settings, creates an AdsLoader bound
 * to the view's UI container and video player, and registers this object as both load and error
 * listener. loadAd and loadAdsAsStub store the AdLoadParam, set the timeout flag and call
 * requestAds, which asks IMA for the ad either by URL or from a bundled asset. IMA's callbacks
 * then clear the flag and forward the AdsManager or the error, together with the stored params, to
 * the interface. loadAd calls the interface without a null check, so setVastInterface has to run
 * first.
 */
package nsk.ads.sdk.library.adsmanagment.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import java.io.InputStream;

import nsk.ads.sdk.R;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfiguration;
import nsk.ads.sdk.library.configurator.data.AdLoadParam;

public class VastLoader implements AdsLoader.AdsLoadedListener, AdErrorEvent.AdErrorListener {
    private static final int HANDLER_SHIFT_RANGE = 1000;
    /**
     * Passed to setVastLoadTimeout, which IMA reads in milliseconds, so VAST loading may take up
     * to 3 seconds.
     */
    private static final int TIMEOUT_RANGE = 3000;
    /**
     * A tag URL with this prefix is answered from the app's assets instead of the network.
     */
    private static final String MOC_PREFIX = "file://";
    private final ImaSdkFactory mSdkFactory;
    private final AdsLoader mAdsLoader;
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;
    /**
     * Set to true when a load starts and cleared by the first IMA callback or by a reported
     * timeout, so handleTimeout reports at most once per load and never after a result.
     */
    private boolean timeoutIsAllow;
    private VastView vastView;
    /**
     * Holds the params of the latest load and is handed back in every callback; it stays null
     * until the first load.
     */
    private AdLoadParam adLoadParam = null;
    private VastInterface vastInterface;

    private final String loaderName;
    private final Context context;

    public VastLoader(Context context, String name) {
        this.context = context;
        this.loaderName = name;
        long timeStart = System.currentTimeMillis();
        NLog.printAdsLog(">>> MEASURE VastLoader creation -> time = " + timeStart);
        // The view is built before the loader because the AdDisplayContainer below needs its UI
        // container and video player.
        vastView = createVastView(context, name);

        // Создание фабрики SDK
        mSdkFactory = ImaSdkFactory.getInstance();
        // Создание настроек SDK
        ImaSdkSettings settings = mSdkFactory.createImaSdkSettings();
        settings.setLanguage("ru");
        // IMA does not start ad breaks by itself; playback is left to whoever receives the
        // AdsManager.
        settings.setAutoPlayAdBreaks(false);
        settings.setDebugMode(false);
        // With wrappers denied, redirects are capped at 0, so IMA does not follow a wrapper VAST
        // to another tag.
        if (NskConfiguration.isDenyWrapper()) {
            settings.setMaxRedirects(0);
        }
        // Инициализация SDK
        mSdkFactory.initialize(context, settings);

        // Создание загрузчика
        mAdsLoader = mSdkFactory.createAdsLoader(context, settings,
                ImaSdkFactory.createAdDisplayContainer(vastView.getVastUiContainer(), vastView.getVideoAdPlayer()));
        // Подписка на события загрузчика
        mAdsLoader.addAdsLoadedListener(this);
        // These registrations are undone in removeListenersAndInterfaces.
        mAdsLoader.addAdErrorListener(this);
        long timeFinish = System.currentTimeMillis();
        NLog.printAdsLog(">>> MEASURE VastLoader creation time = " + (timeFinish -timeStart));
    }

    private VastView createVastView(final Context context, final String name) {
        final VastView view = new VastView(context, name);
        view.setName(name);
        return view;
    }

    /**
     * Creates the main-looper handler and the timeout runnable lazily; repeated calls reuse the
     * existing instances.
     */
    private void initializationHandler() {
        if (timeoutHandler == null) {
            //init timeOutHandler
            timeoutHandler = new Handler(Looper.getMainLooper());
        }
        if (timeoutRunnable == null) {
            timeoutRunnable = this::handleTimeout;
        }
    }

    private boolean isItFirstLoader() {
        // Compares this loader's name with a string resource. The result travels with every
        // callback so the receiver can tell which loader reported.
        return loaderName.equals(context.getString(R.string.first));
    }

    private void handleTimeout() {
        // Reports only while a load is pending and an interface is set. Clearing the flag
        // afterwards keeps a second call silent.
        if (timeoutIsAllow && vastInterface != null) {
            NLog.printAdsLog("VastLoader timeout error -> time = " + System.currentTimeMillis());
            vastInterface.vastTimeoutError(adLoadParam, isItFirstLoader());
            timeoutIsAllow = false;
        }
    }

    public boolean vastViewPlayerBusy() {
        // The loader counts as busy whenever its view's player is not available.
        return !vastView.isPlayerAvailable();
    }

    private void requestAds(final String vastTagUrl) {
        NLog.printAdsLog("VastLoader.requestAds(" + vastTagUrl + ") time=" + System.currentTimeMillis());

        AdsRequest adsRequest = mSdkFactory.createAdsRequest();
        adsRequest.setVastLoadTimeout(TIMEOUT_RANGE);

        //Подмена ответа для моков!
        if (vastTagUrl.startsWith(MOC_PREFIX)) {
            final String filePath = vastTagUrl.subSequence(MOC_PREFIX.length(), vastTagUrl.length()).toString();
            String vastAsString = "";
            try (final InputStream inputStream = context.getApplicationContext().getAssets().open(filePath)) {
                // The buffer is sized from available() and filled by one read call.
                final byte[] data = new byte[inputStream.available()];
                inputStream.read(data);
                vastAsString = new String(data);
            } catch (Exception e) {
                e.printStackTrace();
                // If the asset cannot be read, the full URL is also set as the tag URL, and the
                // response below stays the empty string.
                adsRequest.setAdTagUrl(vastTagUrl);
            }
            adsRequest.setAdsResponse(vastAsString);
        } else {
            // Если это не моки - то добавляем URL.
            adsRequest.setAdTagUrl(vastTagUrl);
        }
        // The view's progress provider gives IMA the content position it uses to schedule ad
        // breaks.
        adsRequest.setContentProgressProvider(vastView.getContentProgressProvider());
        adsRequest.setAdWillPlayMuted(false);
        // The request is asynchronous; its result arrives in onAdsManagerLoaded or onAdError.
        mAdsLoader.requestAds(adsRequest);
        NLog.printAdsLog("Request ads from server: " + vastTagUrl);
        if (vastInterface != null) {
            vastInterface.vastAdsRequest(vastTagUrl);
        }
    }

    public int getVastBlockId() {
        if (adLoadParam != null) {
            return adLoadParam.getVastBlockId();
        } else {
            // Returns 0 before any load has stored params.
            return 0;
        }
    }

    public void loadAd(AdLoadParam adLoadParam) {
        this.adLoadParam = adLoadParam;
        NLog.printAdsLog("VastLoader.loadAd(" + adLoadParam.getVastUrl() + ", " + adLoadParam.getVastId() + ", "
                + adLoadParam.getVastBlockId() + ") time=" + System.currentTimeMillis());
        // Флаг истечения таймаута.
        timeoutIsAllow = true;
        // Говорим монетизатору протрекать старт загрузки.
        vastInterface.sayLoadStarted();
        // The case-insensitive pattern replaces each {{TRACEID}} placeholder in any casing, e.g.
        // "t={{TraceId}}" with trace id "abc" becomes "t=abc".
        final String vastTagUrl = adLoadParam.getVastUrl().replaceAll("(?i)\\{\\{TRACEID\\}\\}", adLoadParam.getTraceId());
        requestAds(vastTagUrl);
        NskConfiguration.sendAdRequestNoWrapperEvent(adLoadParam);
    }

    /**
     * Unlike loadAd, this skips sayLoadStarted, the trace id substitution and the request event,
     * and sends the URL unchanged.
     */
    public void loadAdsAsStub (AdLoadParam adLoadParam) {
        this.adLoadParam = adLoadParam;
        NLog.printAdsLog("VastLoader.loadAdsAsStub(" + adLoadParam.getVastUrl() + "), " + vastView.getName());
        // Флаг истечения таймаута.
        timeoutIsAllow = true;
        requestAds(adLoadParam.getVastUrl());
    }

    @Override
    public void onAdError(@NonNull AdErrorEvent adErrorEvent) {
        AdError error = adErrorEvent.getError();
        NLog.printAdsLog("VastLoader.onAdError(adErrorEvent -> " + error.getErrorType() + ", " + error.getErrorCode() + ", " + adErrorEvent.getError().getMessage() + ") time=" + System.currentTimeMillis());
        // Clearing the flag stops a later timeout from also being reported for this load.
        if (timeoutIsAllow) {
            timeoutIsAllow = false;
        }
        if (vastInterface != null) {
            vastInterface.vastLoadedError(adLoadParam, adErrorEvent, isItFirstLoader());
        }
    }

    // AdsLoadedListener interface method.
    @Override
    public void onAdsManagerLoaded(@NonNull AdsManagerLoadedEvent adsManagerLoadedEvent) {
        NLog.printAdsLog("VastLoader.onAdsManagerLoaded() time=" + System.currentTimeMillis());
        //set timeout flag - false
        timeoutIsAllow = false;
        // Загрузка рекламы завершена.
        AdsManager mAdsManager = adsManagerLoadedEvent.getAdsManager();
        // Success is forwarded only when both the interface and the params are present. A missing
        // interface drops the result silently, while missing params are logged.
        if ((vastInterface != null) && (adLoadParam != null)) {
            vastInterface.vastLoadedSuccess(vastView, mAdsManager, adLoadParam);
        } else if (adLoadParam == null) {
            NLog.printAdsLog(">>> Alarm! AdLoadParam is NULL!");
        }
    }

    /**
     * After this call the loader no longer receives IMA load or error callbacks.
     */
    public void removeListenersAndInterfaces() {
        if (mAdsLoader != null) {
            // Отписка от менеджера загрузки.
            mAdsLoader.removeAdErrorListener(this);
            mAdsLoader.removeAdsLoadedListener(this);
        }
    }

    /**
     * Releases the view's video player and drops the view and the interface, so later callbacks
     * reach no receiver.
     */
    public void removeVastView() {
        if (vastView != null) {
            vastView.removeVideoPlayer();
            vastView = null;
        }

        if (vastInterface != null) {
            vastInterface = null;
        }
    }

    public void setVastInterface(final VastInterface vastInterface) {
        this.vastInterface = vastInterface;
    }
}
