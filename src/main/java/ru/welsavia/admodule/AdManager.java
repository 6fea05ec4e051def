/*
 * Loads a sequence of video ads one at a time by fetching VAST documents through Retrofit,
 * following wrapper redirects, and reporting each result to an AdManagerListener. Callers add ads
 * with addNewEmptyAd, then call start(), which registers the impression-feedback receiver and
 * loads the first ad; stop() cancels pending calls and unregisters it. Before the VAST request, an
 * lpdid is read from storage or fetched from a configured URL and added to the ad URL. Moving to
 * the next ad is gated by mCanLoadNextAd, which closes while a loaded ad's impression trackings
 * are pending. A loadNextAd call made while the gate is closed is remembered and replayed by the
 * receiver.
 */
package ru.welsavia.admodule;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.welsavia.admodule.api.AdApi;
import ru.welsavia.admodule.api.AdFoxUtils;
import ru.welsavia.admodule.api.RetrofitXmlClient;
import ru.welsavia.admodule.parse.AdFoxVastToVideoAdInfoConvertStrategy;
import ru.welsavia.admodule.parse.Lpdid;
import ru.welsavia.admodule.parse.Vast;
import ru.welsavia.admodule.parse.VastAdConverter;
import ru.welsavia.admodule.parse.WrappableAdInfo;
import ru.welsavia.admodule.tracking.AdFoxTrackingType;
import ru.welsavia.admodule.tracking.Tracking;
import ru.welsavia.admodule.tracking.TrackingService;

/**
 * All state is mutated from Retrofit callbacks and the broadcast receiver with no locking, and
 * mCurrentAd is shared by every step of the load.
 */
public class AdManager {
    public Context mContext;
    public final boolean mAdSendCookies;
    public AdManagerListener mListener;
    public String mLpdid;
    /**
     * The order in which ads are loaded; the position of mCurrentAd in this list decides which ad
     * comes next.
     */
    public List<Ad> mAdsSequence = new ArrayList<>();
    public Ad mCurrentAd;
    public final String mAdfoxGetIdUrl;
    public AdRequestListener mRequestListener;
    public AdApi adApi;
    /**
     * Counts wrapper responses followed for the current ad; loadCurrentAd resets it to 0 before
     * each new chain.
     */
    public int mWrapperRedirectsNumber = 0;
    /**
     * Created in start(), so loadAdPart and loadCurrentAd need start() to have run first; each
     * callback removes its own call, leaving only in-flight calls for stop() to cancel.
     */
    public List<Call> activeCalls;
    public boolean wasStarted = false;
    /**
     * incrementAndGet makes the first ad's log number 1.
     */
    public AtomicInteger mAdLogNumberGenerator = new AtomicInteger();
    /**
     * Gate for loadNextAd: cleared when a loaded ad has impression trackings, and set again by
     * errors, empty results, closing, or impression feedback.
     */
    public boolean mCanLoadNextAd = true;
    /**
     * Number of IMPRESSION trackings on the current ad; the receiver compares its result-662 count
     * against it.
     */
    public int mImpressionsCount;

    /**
     * Set when loadNextAd was refused by the gate, so the receiver knows to call it once the gate
     * opens.
     */
    public boolean mIsLoadNextAdWaiting = false;

    public AdManager(Context context, boolean adSendCookies, String adfoxGetIdUrl, String baseUrl) {
        // The application context is kept, and the same object is later used both to register and
        // to unregister the receiver.
        mContext = context.getApplicationContext();
        mAdSendCookies = adSendCookies;
        mAdfoxGetIdUrl = adfoxGetIdUrl;
        adApi = RetrofitXmlClient.getClient(mContext, adSendCookies, baseUrl).create(AdApi.class);
    }

    /**
     * Each ad gets the next log number and is appended to the end of the sequence, so call order
     * equals load order.
     */
    public Ad addNewEmptyAd(int adSubtypeFlags, @NonNull String logTag) {
        if (wasStarted)
            throw new IllegalStateException("This method can be called only before the start() method call.");
        int adLogNumber = mAdLogNumberGenerator.incrementAndGet();
        Ad ad = new Ad(adSubtypeFlags, logTag, this, adLogNumber);
        mAdsSequence.add(ad);
        return ad;
    }

    public boolean isWasStarted() {
        return wasStarted;
    }


    /**
     * Every response for the same chain passes through the same converter, which accumulates the
     * parts until a complete result is available.
     */
    public final void loadAdPart(String url, final VastAdConverter<?> vastAdConverter) {
        Call<Vast> adCall = adApi.getVast(url);
        activeCalls.add(adCall);
        adCall.enqueue(new Callback<Vast>() {

            @Override
            public void onResponse(Call<Vast> call, Response<Vast> response) {
                activeCalls.remove(call);

                Vast vast = response.body();

                Log.d("VAST: ",response.body() == null ?"body is null" : response.body().toString());

                // A successful response without a parsed body or version is treated as "no ad"
                // rather than as an error.
                boolean isOkResponseWithBody = response.isSuccessful() && vast != null && vast.getVersion() != null;
                boolean isOkResponseWithoutBody = response.isSuccessful() && (vast == null || vast.getVersion() == null);

                if (isOkResponseWithBody) {
                    // A false return means the part was only a wrapper, so its last wrapped URL is
                    // requested next with the same converter.
                    if (vastAdConverter.convertAndAppend(vast)) {
                        WrappableAdInfo resultWrappableAdInfo = vastAdConverter.returnResult();
                        // mInfo is set before the track calls below, because track reads the
                        // trackings from the current ad's info.
                        mCurrentAd.mInfo = resultWrappableAdInfo;

                        // For example, two IMPRESSION trackings give a count of 2 and close the
                        // gate; with none the count is 0 and the gate stays open.
                        mImpressionsCount = mCurrentAd.hasAdInfo() && mCurrentAd.getInfo() instanceof VideoAdInfo
                                ? ((VideoAdInfo) mCurrentAd.getInfo()).getTrackingsByType(AdFoxTrackingType.IMPRESSION.toString()).size()
                                : 0;
                        // Resets the receiver's count for the new ad, so feedback left from the
                        // previous ad does not count toward this one.
                        if (mTrackingServiceFeedbackReceiver instanceof TrackingServiceFeedbackReceiver)
                            ((TrackingServiceFeedbackReceiver) mTrackingServiceFeedbackReceiver).mErrorsCount = 0;
                        mCanLoadNextAd = mImpressionsCount == 0;
                        // ON_VAST_LOAD is tracked before IMPRESSION; the IMPRESSION call is the
                        // one that attaches the feedback broadcast.
                        mCurrentAd.mManager.track(mCurrentAd, AdFoxTrackingType.ON_VAST_LOAD.toString());
                        mCurrentAd.mManager.track(mCurrentAd, AdFoxTrackingType.IMPRESSION.toString());

                        // The new state keeps the previous state's log tag.
                        mCurrentAd.mState = new Ad.AdLoadedState(mCurrentAd, mCurrentAd.mState.mAdTagForLog);
                        if (mListener != null) mListener.onAdLoaded(mCurrentAd);

                    } else {
                        mWrapperRedirectsNumber++;
                        // The counter is incremented before the check, so five wrappers are
                        // followed; a sixth wrapper response ends the chain with an error after
                        // six requests in total.
                        if (mWrapperRedirectsNumber <= 5) {
                            String wrapperUrl = vastAdConverter.getLastWrappedUrl();
                            loadAdPart(wrapperUrl, vastAdConverter);

                        } else {
                            Throwable exception = new Throwable("Max wrapper redirects count exceeded.");
                            mCanLoadNextAd = true;
                            if (mListener != null) mListener.onAdError(mCurrentAd, exception);
                        }
                    }

                } else if(isOkResponseWithoutBody){
                    // A NoBanner info is delivered through onAdLoaded, and the gate is left open
                    // so the caller can move on.
                    mCurrentAd.mInfo = new NoBanner();
                    mCanLoadNextAd = true;
                    if (mListener != null) mListener.onAdLoaded(mCurrentAd);
                }
                else {
                    // The error body text becomes the Throwable message; a missing or unreadable
                    // body gives an empty message.
                    String errorText;
                    if (response.errorBody() != null) {
                        try {
                            errorText = response.errorBody().string();
                        } catch (IOException e) {
                            errorText = "";
                        }
                    } else {
                        errorText = "";
                    }
                    Throwable exception = new Throwable(errorText);
                    mCanLoadNextAd = true;
                    if (mListener != null) mListener.onAdError(mCurrentAd, exception);
                }
            }

            @Override
            public void onFailure(Call<Vast> call, Throwable t) {
                activeCalls.remove(call);

                // Network failure or cancellation also opens the gate, so a failed ad never blocks
                // the sequence.
                mCanLoadNextAd = true;

                if (mListener != null) mListener.onAdError(mCurrentAd, t);
            }
        });
    }

    /**
     * Takes one of three paths: use a stored lpdid, fetch and store a new one, or request the ad
     * URL unchanged when no lpdid URL is configured.
     */
    public final void loadCurrentAd() {

        // The lpdid is read from storage on every call, not cached from an earlier load.
        mLpdid = AdFoxUtils.getLpdidFromStorage(mContext);
        if (mLpdid != null) {
            String adUrlWithLpdid = AdFoxUtils.addLpdidToUrl(mCurrentAd.getUrl(), mLpdid);
            VastAdConverter<VideoAdInfo> vastAdConverter = new VastAdConverter<>(new AdFoxVastToVideoAdInfoConvertStrategy());
            mWrapperRedirectsNumber = 0;
            Log.d("AdManager", "AdManager adurl: " + adUrlWithLpdid);

            if (mRequestListener != null) {
                mRequestListener.onVastRequested();
            }
            loadAdPart(adUrlWithLpdid, vastAdConverter);
        } else {
            // A null or empty lpdid URL skips the fetch, and the ad is requested without an lpdid.
            if (mAdfoxGetIdUrl != null && !mAdfoxGetIdUrl.isEmpty()) {
                String lpdidUrl = AdFoxUtils.buildLpdidRequestUrl(mAdfoxGetIdUrl);
                Call<Lpdid> lpdCall = adApi.getLpdid(lpdidUrl);
                activeCalls.add(lpdCall);

                lpdCall.enqueue(new Callback<Lpdid>() {
                    @Override
                    public void onResponse(Call<Lpdid> call, Response<Lpdid> response) {
                        activeCalls.remove(call);
                        // A successful response that lacks a body or value is reported as an
                        // error, the same as an HTTP failure.
                        if (!response.isSuccessful() || response.body() == null || response.body().getValue() == null) {

                            String errorText;
                            if (response.errorBody() != null) {
                                try {
                                    errorText = response.errorBody().string();
                                } catch (IOException e) {
                                    errorText = "";
                                }
                            } else {
                                errorText = "";
                            }
                            Throwable exception = new Throwable(errorText);
                            mCanLoadNextAd = true;
                            if (mListener != null) mListener.onAdError(mCurrentAd, exception);

                        } else {
                            // After storing the value, the method re-enters loadCurrentAd, which
                            // reads the lpdid from storage again and continues from there.
                            mLpdid = response.body().getValue();
                            AdFoxUtils.putLpdidToStorage(mContext, mLpdid);
                            loadCurrentAd();
                        }
                    }

                    @Override
                    public void onFailure(Call<Lpdid> call, Throwable t) {
                        activeCalls.remove(call);

                        mCanLoadNextAd = true;

                        if (mListener != null) mListener.onAdError(mCurrentAd, t);
                    }
                });
            } else {
                VastAdConverter<VideoAdInfo> vastAdConverter = new VastAdConverter<>(new AdFoxVastToVideoAdInfoConvertStrategy());
                mWrapperRedirectsNumber = 0;

                if (mRequestListener != null) {
                    mRequestListener.onVastRequested();
                }
                loadAdPart(mCurrentAd.getUrl(), vastAdConverter);
            }
        }
    }

    //***public methods***

    public void loadNextAd() {
        // Advances to the element after mCurrentAd; past the last ad nothing happens. With three
        // ads and the current at index 2, the next index is 3, which is not below 3, so the call
        // is a no-op.
        if (mCanLoadNextAd) {
            mIsLoadNextAdWaiting = false;
            int nextAdIndex = mAdsSequence.indexOf(mCurrentAd) + 1;
            if (nextAdIndex < mAdsSequence.size()) {
                mCurrentAd = mAdsSequence.get(nextAdIndex);
                loadCurrentAd();
            }
} else {
            // Deferred: the receiver calls loadNextAd again once the impression feedback opens the
            // gate.
            mIsLoadNextAdWaiting = true;
        }
    }

    /**
     * Throws if called twice, or if no ad was added; wasStarted is set before the emptiness check.
     */
    public void start(AdManagerListener adManagerListener, AdRequestListener adRequestListener) {
        if (wasStarted) {
            throw new IllegalStateException("Can't call this method twice!");
        } else {
            wasStarted = true;
        }
        activeCalls = new ArrayList<>();

        if (mAdsSequence.isEmpty()) {
            throw new IllegalStateException("Ads sequence is empty. Call addNewEmptyAd() before this method.");
        } else {
            mCurrentAd = mAdsSequence.get(0);
        }

        this.mListener = adManagerListener;
        this.mRequestListener = adRequestListener;

        // Registered as not exported, for the same action that track() puts on its impression
        // PendingIntent.
        ContextCompat.registerReceiver(mContext, mTrackingServiceFeedbackReceiver, new IntentFilter("ru.welsavia.admodule.broadcast.IMPRESSION_TRACKED"), null, null, ContextCompat.RECEIVER_NOT_EXPORTED);

        loadCurrentAd();
    }

    /**
     * Does nothing before start(); otherwise it cancels in-flight calls, closes the current ad,
     * and unregisters the receiver.
     */
    public void stop() {
        if (wasStarted) {
            for (Call call : activeCalls) {
                call.cancel();
            }

            mCurrentAd.adClosed();

            mContext.unregisterReceiver(mTrackingServiceFeedbackReceiver);
        }
    }

    public void track(Ad ad, String event) {
        // Events for any ad other than the current one are dropped, so late events from earlier
        // ads send nothing.
        if (ad != mCurrentAd)
            return;

        if (ad.hasAdInfo() && ad.getInfo() instanceof VideoAdInfo) {
            VideoAdInfo videoAdInfo = (VideoAdInfo) ad.getInfo();
            List<Tracking> trackings = videoAdInfo.getTrackingsByType(event);

            PendingIntent pendingBroadcastIntent = null;
            // A feedback PendingIntent is built only for IMPRESSION events that have trackings;
            // other events start the service with a null extra.
            if (!trackings.isEmpty() && event.equals(AdFoxTrackingType.IMPRESSION.toString())) {
                Intent intent = new Intent("ru.welsavia.admodule.broadcast.IMPRESSION_TRACKED");
                intent.setPackage(mContext.getPackageName());
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this
                // action; FLAG_IMMUTABLE is required when targeting recent Android versions.
                pendingBroadcastIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }

            // Starts one foreground service request per matching tracking URL, and every request
            // carries the same PendingIntent.
            for (Tracking tracking : trackings) {
                Intent serviceIntent = new Intent(mContext, TrackingService.class);
                serviceIntent.putExtra("tracking_url", tracking.getUrl());
                serviceIntent.putExtra("tracking_type", tracking.getType());
                serviceIntent.putExtra("pending_broadcast", pendingBroadcastIntent);
                serviceIntent.putExtra("traking_send_cookies", mAdSendCookies);
                ContextCompat.startForegroundService(mContext, serviceIntent);
            }
        }
    }

    /**
     * Created together with the manager, registered in start() and unregistered in stop().
     */
    public BroadcastReceiver mTrackingServiceFeedbackReceiver = new TrackingServiceFeedbackReceiver();

    public void trackCloseAndLoadNextAd(Ad ad, String event) {
        // Opens the gate before tracking, so loadNextAd proceeds even while impression feedback is
        // still pending.
        mCanLoadNextAd = true;
        track(ad, event);
        loadNextAd();
    }

    /**
     * An inner class, because it writes the manager's gate, waiting flag and impression count.
     */
    public class TrackingServiceFeedbackReceiver extends BroadcastReceiver {

        /**
         * Set to 0 each time an ad finishes loading.
         */
        public int mErrorsCount = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ru.welsavia.admodule.broadcast.IMPRESSION_TRACKED".equals(intent.getAction())) {
                // Result 662 only unlocks the next ad once every impression has reported it;
                // any other result unlocks it at once.
                if (getResultCode() == 662) {
                    mErrorsCount++;
                    // With mImpressionsCount 2, the first 662 result leaves the gate closed and
                    // the second opens it; because the test is ==, further results do nothing
                    // more.
                    if (mErrorsCount == mImpressionsCount) {
                        mCanLoadNextAd = true;
                        if (mIsLoadNextAdWaiting)
                            loadNextAd();
                    }
                } else {
                    mCanLoadNextAd = true;
                    if (mIsLoadNextAdWaiting)
                        loadNextAd();
                }
            }
        }
    }
}
