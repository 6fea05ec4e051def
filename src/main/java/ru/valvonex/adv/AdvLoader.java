/*
 * Requests one ad from the VAST endpoint, follows any chain of VAST wrappers, and turns the result
 * into a single Adv object. loadAdvSync builds the request into a placeholder Adv (mCurrentAdv)
 * and runs a bounded number of attempts, each with its own timeout budget. Each attempt downloads
 * the top-level VAST into mParentVast, walks the nested wrapper links and merges their pixels into
 * the deepest document. It then builds the Adv from that document and validates it. Rejected
 * orders go into mExcludeOrders, accepted ids into mGoodIds, and mPreviousVast carries the last
 * good parent VAST across calls. setDestroyed makes a running load stop at its next check.
 */
package ru.valvonex.adv;

import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import androidx.core.util.Pair;

import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.logging.AdditionalAdvParameters;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.model.api.RequestBuilder;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.adv.AdvBlockType;
import ru.valvonex.models.adv.AdvProblemContext;
import ru.valvonex.models.adv.AdvTimeoutParams;
import ru.valvonex.models.adv.Vast;
import ru.valvonex.models.content.PixelAudit;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.format.Mp4;
import ru.valvonex.models.rpc.RpcAdvContext;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.UrlReplacer;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ParseUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.UrlSchemeUtils;

/**
 * loading of VAST file and elements
 */
public class AdvLoader {

    /**
     * A VAST link set in the developer options (CUSTOM_VAST); while set, every ad loads from it
     * instead of its own link. Null when unset.
     */
    public static volatile String sCustomVast;

    /**
     * Page-level pixel audits; on the first preroll request, the links of those titled
     * "request_preroll" are posted once on the event bus.
     */
    public final PixelAudit[] mPixelAudits;

    /**
     * Extra attempts beyond the first, taken from the timeout params and clamped to at least zero.
     */
    public final int mReloadCount;
    /**
     * Counts attempts made so far. It is incremented at the start of each attempt, and loadAdvSync
     * does not reset it, so attempts add up over repeated calls on the same loader.
     */
    public int mLoadAttempt = 0;

    /**
     * Holds the request placeholder while loading and the built Adv after a successful attempt.
     * sendError and the skip handlers read its url and ids, so it must be non-null when they run.
     */
    public Adv mCurrentAdv;

    public final String mAdvBlockId;
    public final String mBreakId;
    public final AdvBlockType mBlockType;
    /**
     * When true, the request uses the cast app version, and self-redirect or MRAID ads are
     * skipped.
     */
    public final boolean mIsRemote;

    /**
     * When false, any ad of MRAID type is treated as invalid.
     */
    public final boolean mIsMraidEnabled;


    /**
     * Order ids rejected during loading, keyed by order_id with value true; each failed attempt
     * adds the current order here before moving on.
     */
    public final SparseBooleanArray mExcludeOrders;
    /**
     * Ids of ads that passed validation, added just before an attempt succeeds.
     */
    public final SparseBooleanArray mGoodIds;

    /**
     * JSON object string; each of its top-level keys is added as a request parameter of the same
     * name.
     */
    public final String mPeleParameters;
    public final AdvProblemContext.AdvErrorListener mAdvErrorListener;

    public final RpcContext mRpcContext;
    /**
     * Block context made once from mRpcContext; its urlPart is appended to non-VAST links, and its
     * additionalDataId is sent and copied to the result.
     */
    public final RpcAdvContext mRpcAdvContext;
    public final RpcAdvContextFactory mRpcAdvContextFactory;
    public final ServerTimeProvider mTimeProvider;

    //wrapper, which is parsed immediately prior to the mCurrentAdv
    public Vast mParentVast;

    //vast of the previous successful load, its allowBlock flag stops further loading
    public Vast mPreviousVast;

    /**
     * Thread passed to each AdvTimeoutChecker that loadAdvSync creates.
     */
    public final HandlerThread mRequestHandlerThread;

    /**
     * Checked between the slow steps of loadAdvSync and, through the timeout checker, inside the
     * wrapper walk.
     */
    public final AtomicBoolean isDestroyed = new AtomicBoolean();

    /**
     * Marks the loader destroyed: loads in progress stop at their next check and report nothing.
     */
    public final void setDestroyed() {
        // No lock is needed: the flag is atomic, and loadAdvSync only polls it.
        isDestroyed.set(true);
    }

    /**
     * Source of the per-attempt wait time, the attempt count and the delay stored in the result's
     * statistics.
     */
    public final AdvTimeoutParams mAdvTimeoutParams;

    /**
     * Set once the request_preroll pixels have been posted, so later attempts and calls on this
     * loader do not post them again.
     */
    public boolean mVastRequestPixelAuditIsSent;
    /**
     * @param peleParameters url parameters for pele
     */
    public AdvLoader(String blockId, RpcContext rpcContext, int advCount,
                     AdvBlockType blockType, PixelAudit[] pixels,
                     RpcAdvContextFactory rpcAdvContextFactory,
                     IAdvDatabase.Factory factory,
                     AdvProblemContext.AdvErrorListener advProblemListener,
                     boolean isMraidEnabled, AdvTimeoutParams timeoutParams,
                     boolean isRemote, String additionalParams,
                     ServerTimeProvider timeProvider, int castAppVersion, String breakId, String peleParameters, HandlerThread requestHandlerThread, Requester.AbBucketProvider abBucketProvider) {
        mAdvBlockId = blockId;
        mIsMraidEnabled = isMraidEnabled;
        mRpcContext = rpcContext;
        mBlockType = blockType;
        mPixelAudits = pixels;
        mRpcAdvContextFactory = rpcAdvContextFactory;
        mAdvErrorListener = advProblemListener;
        mIsRemote = isRemote;
        mGoodIds = new SparseBooleanArray();
        mExcludeOrders = new SparseBooleanArray();
        mAdvTimeoutParams = timeoutParams;
        // The block context is created here so that additionalParams can be stored on it;
        // loadAdvSync later reads the value back from it.
        mRpcAdvContext = rpcAdvContextFactory.create(mRpcContext);
        mRpcAdvContext.additionalDataId = additionalParams;
        // Example: number_of_attempts 2 gives mReloadCount 2, so loadAdvSync tries three times; a
        // negative value gives 0, so it tries once.
        mReloadCount = Math.max(timeoutParams.number_of_attempts, 0);
        mBreakId = breakId;
        mPeleParameters = peleParameters;
        mTimeProvider = timeProvider;
        mRequestHandlerThread = requestHandlerThread;
    }

    /**
     * Returns true when the attempt must be abandoned. A stopped checker returns true silently. A
     * timeout first sends VAST error 301 to the parent VAST's error pixels, or to the
     * placeholder's if no VAST was parsed, and then reports a "timeout" load error. A false result
     * means loading may go on.
     */
    public final boolean checkTimeout(AdvTimeoutChecker timeoutChecker) {

        // The stopped case is checked first, so a destroyed loader never reports a timeout.
        final boolean isDestroyed = timeoutChecker.isStopped();

        if (isDestroyed) {
            return true;
        }

        final boolean timeout = timeoutChecker.isTimeout();

        if (timeout) {
            String[] errorPixels = null;
            // The parent VAST's pixels win, because once a VAST is parsed its pixels are the ones
            // it declares.
            if (mParentVast != null) {
                errorPixels = mParentVast.errorPixels;
            } else if (mCurrentAdv != null) {
                errorPixels = mCurrentAdv.errorPixels;
            }
            VastError.E_301.sendToServer(errorPixels);

            final AdvProblemContext.AdvErrorType advErrorType = AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR;
            // With an Adv in hand the report carries its url and ids; without one, the ids are
            // zero and the url is null.
            if (mCurrentAdv != null) {
                final String advUrl = getCurrentAdvUrl();
                mAdvErrorListener.onAdvError(advErrorType, "timeout", advUrl, mCurrentAdv.order_id, mCurrentAdv.id, mCurrentAdv.adId);
            } else {
                mAdvErrorListener.onAdvError(advErrorType, "timeout", null, 0, 0, null);
            }
            return true;
        }

        return false;
    }

    /**
     * Lets the caller receive error pixels as soon as they are known, even when the attempt fails
     * later.
     */
    public interface ErrorPixelsListener {
        void onErrorPixelsReceived(String[] errorPixels);
    }

    /**
     * Requires mCurrentAdv to be set. A "vast" link is used as built. Other content types get the
     * context and block url parts appended. The developer options' custom VAST link wins over both.
     */
    public final String getCurrentAdvUrl() {
        // Read once into a local, because the volatile field may change between the check and the
        // return.
        final String customVast = sCustomVast;
        if (customVast != null) {
            return customVast;
        }
        final String advUrl;
        {
            String url = mCurrentAdv.third_party_adv_xml_link;
            final String contentType = mCurrentAdv.content_type;
            // Only the literal content type "vast" is used unmodified; "vast_vi" and every other
            // type get the url parts appended.
            if (!"vast".equalsIgnoreCase(contentType)) {

                final String contextUrlPart = mRpcContext.urlPart;
                final String advUrlPart = mRpcAdvContext.urlPart;

                L.d("Url: ", url, " Context UrlMod: ", contextUrlPart, " BlockUrlMod: ", advUrlPart);

                // Example: url "base/path" with parts "&a=1" and "&b=2" becomes
                // "base/path&a=1&b=2"; having no '?', its first '&' is then replaced, giving
                // "base/path?a=1&b=2".
                final StringBuilder builder = new StringBuilder(url);
                if (!TextUtils.isEmpty(contextUrlPart)) {
                    builder.append(contextUrlPart);
                }
                if (!TextUtils.isEmpty(advUrlPart)) {
                    builder.append(advUrlPart);
                }
                url = builder.toString();
                // Only the first '&' is replaced, and only when the whole string has no '?', so a
                // url that already has a query keeps all its '&' separators.
                if (!url.contains("?")) {
                    url = url.replaceFirst("&", "?");
                }
                L.d(url);
            }

            // Applies to every branch except the custom link, which is returned as set.
            advUrl = UrlSchemeUtils.replaceToHttpsIfNeeded(url);

        }
        return advUrl;
    }

    /**
     * Rejects an ad whose link uses the app's own scheme on a remote device. It sends VAST error
     * 200, reports the skip with mCurrentAdv's url and ids, and excludes the ad's order.
     */
    public final void handleSkipAdvRedirectForCast(Adv adv) {
        VastError.E_200.sendToServer(adv);
        sendError(null, AdvProblemContext.AdvErrorType.SKIP_WHEN_CAST_AND_REDIRECT_LINK_IVI, "adv has self redirect, skipped for cast");
        L.l5("ADV" , "We will add ", adv.order_id, " to excludeOrders");
        mExcludeOrders.append(adv.order_id, true);
    }

    /**
     * Same handling as the self-redirect case, for MRAID ads, which are not played on a remote
     * device.
     */
    public final void handleSkipMraidForCast(Adv adv) {
        VastError.E_200.sendToServer(adv);
        sendError(null, AdvProblemContext.AdvErrorType.CONNECTED_MRAID_SKIP, "mraid skipped for cast");
        L.l5("ADV" , "We will add ", adv.order_id, " to excludeOrders");
        mExcludeOrders.append(adv.order_id, true);
    }

    /**
     * Returns true only for a non-null MRAID ad. If MRAID is enabled, the ad is invalid when its
     * mraidUrl cannot be parsed as a URL, which also sends VAST error 401. If MRAID is disabled,
     * every MRAID ad is invalid and no pixel is sent. Any other type returns false.
     */
    public final boolean isInvalidMraidUrl(Adv adv) {
        final boolean result;
        final boolean isNeed = adv != null && Adv.AdvType.MRAID == adv.getType();
        final boolean isEnabled = mIsMraidEnabled;
        if (isNeed && isEnabled) {
            final String url = adv.mraidUrl;
            boolean isValid;
            try {
                new URL(url);
                isValid = true;
            } catch (MalformedURLException e) {
                isValid = false;
            }
            result = !isValid;
            if (result) {
                VastError.E_401.sendToServer(adv);
            }
        } else if (isNeed && !isEnabled) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
    /**
     * A video ad with no media files is invalid unless its xml link is an IMA link or it is a Gpmd
     * ad, since those carry the media in another form. The ad must be non-null.
     */
    public final boolean isInvalidVideoVast(Adv adv) {//#ValidateAdv2
        return Adv.AdvType.VIDEO == adv.getType() && ArrayUtils.isEmpty(adv.files) && !Vast.isIma(mRpcContext.versionInfo, adv.third_party_adv_xml_link) && !adv.isGpmd;
    }

    /**
     * True only on a remote device, for an ad whose link uses the app's own scheme.
     */
    public final boolean isRemoteAndSelfRedirect(Adv adv) {//#ValidateAdv1
        return mIsRemote && adv != null && UrlSchemeUtils.isIviScheme(adv.link);
    }

    /**
     * vast parsing and merging. Can take a long time
     */
    public final Adv loadAdvSync(ErrorPixelsListener listener) throws Exception {//#ValidateAdv3: Здесь происходит загрузка Adv данных (информации),
        // их валидация (#ValidateAdv2) и проверка на недопустимый вариант (#ValidateAdv1).

        Assert.assertFalse("can't be destroyed here", isDestroyed.get());
        // Stops here when the loader was destroyed before loading began.
        if (isDestroyed.get()) return null;

        // A remote player is asked for ads matching the cast app's version, a local one for the
        // running app's.
        final int version = mIsRemote ? mRpcContext.castAppVersion : mRpcContext.actualAppVersion;
        final String breakId = mBreakId;
        final String advBlockId = mAdvBlockId;
        final String additionalDataId = mRpcAdvContext.additionalDataId;
        final int contentId = mRpcContext.contentid;
        final String session = mRpcContext.session;
        final String watchId = mRpcContext.watchid;
        final String playerId = mRpcContext.uid;

        // debug-setting force adv, described in GeneralConstants.DevelopOptions
        final boolean isDebugForce = RpcAdvContext.sAlwaysShowAdv;
        // Zero means no forced id, so force_id is sent only for a positive value.
        final int debugForceValue = GeneralConstants.DevelopOptions.AdvReplacement.sUseMadForceId ? GeneralConstants.DevelopOptions.AdvReplacement.sForceId : 0;


        Assert.assertTrue("version>0", version > 0);
        Assert.assertTrue("advType not empty", !TextUtils.isEmpty(breakId));
        Assert.assertTrue("blockId not empty", !TextUtils.isEmpty(advBlockId));
        Assert.assertTrue("contentId>0", contentId > 0);
        Assert.assertTrue("session not empty", !TextUtils.isEmpty(session));
        Assert.assertTrue("watchid not empty", !TextUtils.isEmpty(watchId));
        Assert.assertTrue("playerid not empty", !TextUtils.isEmpty(playerId));

        // The fixed endpoint may be rewritten by the url replacement settings before use.
        final String url = UrlReplacer.applyUrlReplacement("https://api.video-service.example/mad/vast/");//#VastApiUrl
        final RequestBuilder requestBuilder = new RequestBuilder(url, Requester.PARTNER_ID_SETTER);

        requestBuilder.putParam(version, "app_version");
        requestBuilder.putParam(breakId, "adv_type");
        requestBuilder.putParam(contentId, "content_id");
        requestBuilder.putParam(session, "session");
        requestBuilder.putParam(watchId, "watch_id");
        requestBuilder.putParam(playerId, "player_id");

        // defaults NULL
        final String breakIdParam = null;
        // advBlockId was asserted non-empty above; this check still keeps an empty id out of the
        // request.
        if (!TextUtils.isEmpty(advBlockId)) requestBuilder.putParam(advBlockId, "serial_id");
        if (!TextUtils.isEmpty(breakIdParam)) requestBuilder.putParam(breakIdParam, "break_id");
        if (!TextUtils.isEmpty(additionalDataId)) requestBuilder.putParam(additionalDataId, "additional_data_id");

        // debug mode
        if (isDebugForce) {
            // Forcing is sent only when the debug always-show switch is on; force_id is added only
            // together with it.
            requestBuilder.putParam(Boolean.TRUE, "force");
            if (debugForceValue > 0) requestBuilder.putParam(debugForceValue, "force_id");
        }


        // PELE
        {
            final String peleParameters = mPeleParameters;
            if (StringUtils.nonBlank(peleParameters)) {//Pele
                try {

                    // A malformed string throws in this constructor and is only logged, so no pele
                    // parameters are added and the request goes on without them.
                    JSONObject pele = new JSONObject(peleParameters);
                    Iterator<String> keys = pele.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // The value is passed as its parsed JSON type, so numbers and booleans
                        // keep their type in the request.
                        requestBuilder.putParam(pele.get(key), key);
                    }

                } catch (JSONException e) {
                    L.e(e);
                }
            }
        }

        AdditionalAdvParameters mAdditionalAdvParameters = AdditionalAdvParameters.INSTANCE;
        // The shared additional parameters add their own values to the request before the url is
        // built.
        mAdditionalAdvParameters.fill(requestBuilder);

        // The stored advertising id is sent only while tracking is enabled and an id is stored.
        if (mAdditionalAdvParameters.isTrackingEnabled()) {
            final String googleAdvertisingId = PreferencesManager.sInstance.get("PREF_GOOGLE_ADVERTISING_ID", (String) null);
            if (!TextUtils.isEmpty(googleAdvertisingId)) {
                requestBuilder.putParam(googleAdvertisingId, "mytarget_adv_device_id");
            }
        }


        final String requestString = requestBuilder.getUrl();

        L.l5(requestString);

        // The placeholder stands for the request itself: its xml link is the built url, and its
        // content type selects the VAST download branch below.
        mCurrentAdv = new Adv();

        mCurrentAdv.third_party_adv_xml_link = requestString;
        mCurrentAdv.content_type = "vast";
        // Explicitly false rather than null, because the built Adv's isClickable is derived from
        // this value and asserted non-null.
        mCurrentAdv.isClickable = false;


        // One first attempt plus mReloadCount retries. Every continue below uses up an attempt,
        // since mLoadAttempt was already incremented.
        final int number_of_attempts = mReloadCount + 1;
        // One checker serves all attempts; it is reset and restarted at the top of each, so every
        // attempt gets the full adv_request_wait_time.
        final AdvTimeoutChecker timeoutChecker = new AdvTimeoutChecker(mRequestHandlerThread, mAdvTimeoutParams.adv_request_wait_time, null, isDestroyed::get);
        boolean shouldBeLoaded = false;
        // every finished attempt is logged with its result
        for (; !shouldBeLoaded && mLoadAttempt < number_of_attempts; L.l5(shouldBeLoaded, mCurrentAdv)) {

            L.l4("attempt load adv", mLoadAttempt, number_of_attempts);
            // Checked at the head of each attempt; a continue taken after a destroyed check
            // elsewhere in the loop lands here.
            if (isDestroyed.get()) {
                return null;
            }

            mLoadAttempt++;
            timeoutChecker.reset();
            timeoutChecker.startWaiting();

            L.l5("ADV", "{New advertisement}", " Type: ", mCurrentAdv.content_type, " Order_id: ", mCurrentAdv.order_id);

            // the previous vast allows blocking: stop loading
            if (mPreviousVast != null
                    && mPreviousVast.vastAdv != null
                    && mPreviousVast.vastAdv.allowBlock) {
                mCurrentAdv = null;
                shouldBeLoaded = true;
                continue;
            }

            final boolean needDownloadVast = "vast".equalsIgnoreCase(mCurrentAdv.content_type) || "vast_vi".equalsIgnoreCase(mCurrentAdv.content_type);

            // Content that is not a VAST document is validated as it stands, with no download.
            // Each failed check excludes its order and moves to the next attempt.
            if (!needDownloadVast) {// need open link.

                if (isRemoteAndSelfRedirect(mCurrentAdv)) {//#ValidateAdv1
                    handleSkipAdvRedirectForCast(mCurrentAdv);
                    continue;
                }

                if (mIsRemote && mCurrentAdv != null && mCurrentAdv.getType() == Adv.AdvType.MRAID) {//#ValidateAdv1
                    handleSkipMraidForCast(mCurrentAdv);
                    continue;
                }

                if (isInvalidVideoVast(mCurrentAdv)) {//#ValidateAdv2
                    VastError.E_900.sendToServer(mCurrentAdv);
                    sendError(null, AdvProblemContext.AdvErrorType.VIDEO_NOFILES, "adv video has empty files, skipped");
                    L.l5("ADV" , "We will add ", mCurrentAdv.order_id, " to excludeOrders");
                    mExcludeOrders.append(mCurrentAdv.order_id, true);
                    continue;
                }

                if (isInvalidMraidUrl(mCurrentAdv)) {
                    sendError(mCurrentAdv.adId, AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR, "current vast is empty or unsuitable, skipped");
                    L.l5("ADV" , "We will add ", mCurrentAdv.order_id, " to excludeOrders");
                    mExcludeOrders.append(mCurrentAdv.order_id, true);
                    continue;
                }
                // All checks passed; the placeholder itself becomes the result.
                mGoodIds.append(mCurrentAdv.id, true);

                shouldBeLoaded = true;

            } else {

                // Shared with VastHelper.getVast, which can set it. When set, a chain was broken
                // on purpose: timeout reports are skipped, and the failure handling below takes a
                // different path.
                final AtomicBoolean isBreakVastTriggered = new AtomicBoolean(false);

                // check timer
                final int timeRem = timeoutChecker.getRemainingTimeMs();
                final String advUrl = getCurrentAdvUrl();

                final String contextUrlPart =  mRpcAdvContext.urlPart;
                L.d("Block context urlPart:", contextUrlPart);

                //#RequestPreroll
                if(!ArrayUtils.isEmpty(mPixelAudits)
                        && !mVastRequestPixelAuditIsSent
                        && AdvBlockType.PREROLL == mBlockType
                        && (advUrl.contains("pre_roll_1") || advUrl.contains("pre_roll_html_1"))) {

                    final ArrayList<String> prerollLinks = new ArrayList<>(mPixelAudits.length);

                    for (PixelAudit px_audit: mPixelAudits) {
                        if("request_preroll".equals(px_audit.title) && !TextUtils.isEmpty(px_audit.link)) {
                            prerollLinks.add(UrlSchemeUtils.replaceToHttpsIfNeeded(px_audit.link));
                        }
                    }

                    final EventBus eventBus = EventBus.sInstance;
                    if (eventBus != null) {
                        // An empty array is posted when no pixel is titled request_preroll.
                        final Pair<String, String[]> sendPrerollMessage = new Pair<>("request_preroll", prerollLinks.toArray(new String[prerollLinks.size()]));
                        eventBus.sendModelMessage(6129, sendPrerollMessage);
                    }
                    // Set even when no event bus exists, so the check is not repeated on later
                    // attempts.
                    mVastRequestPixelAuditIsSent = true;
                }

                // Top-level download; the null parent marks it as the head of the chain. The
                // result is kept in the field so checkTimeout and the success path can use its
                // pixels.
                mParentVast = VastHelper.getVast(advUrl, timeRem, mCurrentAdv.order_id, mCurrentAdv.id, mAdvErrorListener, isBreakVastTriggered, null);
                if (isDestroyed.get()) continue;

                // collect error pixels
                if (mParentVast != null) {
                    mCurrentAdv.errorPixels = mParentVast.errorPixels;

                    // Ids already known on the placeholder are kept; missing ones come from the
                    // VAST, and a non-numeric VAST id parses to 0.
                    if (mCurrentAdv.id == 0) {
                        mCurrentAdv.id = ParseUtils.tryParseInt(0, mParentVast.adId);
                    }
                    if (mCurrentAdv.order_id == 0) {
                        mCurrentAdv.order_id = ParseUtils.tryParseInt(0, mParentVast.orderId);
                    }
                    if (mCurrentAdv.adId == null) {
                        mCurrentAdv.adId = mParentVast.creativeId;
                    }
                }


                // Reported before the timeout check, so these pixels reach the caller even if the
                // attempt fails afterwards.
                final boolean hasErrorPixels = ArrayUtils.notEmpty(mCurrentAdv.errorPixels);
                if (hasErrorPixels) {
                    listener.onErrorPixelsReceived(mCurrentAdv.errorPixels);
                }

                // check timer
                if (!isBreakVastTriggered.get() && checkTimeout(timeoutChecker)) {
                    continue;
                }

                // check if we should stop working
                if (isDestroyed.get()) continue;


                final List<Vast> vastChain = new ArrayList<>();

                // An IMA link is not followed here, because the IMA loader handles it; the chain
                // is just the parent.
                if (mParentVast != null && Vast.isIma(mRpcContext.versionInfo, mParentVast.innerVastLink)) {
                    vastChain.add(mParentVast);
                } else {

                    final Vast parentVast = mParentVast;
                    final Adv adv = mCurrentAdv;
                    final int orderId = adv.order_id;
                    final int advId = adv.id;
                    final AdvProblemContext.AdvErrorListener errorListener = mAdvErrorListener;

                    // collect vasts chain
                    List<Vast> vasts = new ArrayList<>();
                    if (parentVast != null) {
                        // Each VAST has at most one inner link, so the queue holds at most one
                        // item and the walk goes straight down the chain.
                        final LinkedList<Vast> vasting_queue = new LinkedList<>();
                        vasting_queue.add(parentVast);
                        while (!vasting_queue.isEmpty()) {

                            // check if we should stop working
                            if (timeoutChecker.isStopped()) {
                                vasts = new ArrayList<>();
                                break;
                            }

                            // check timer
                            if (timeoutChecker.isTimeout()) {
                                break;
                            }

                            final Vast currentVast = vasting_queue.remove();

                            // Only VASTs below level 4 may fetch their inner link; if the top
                            // level is 0, the chain can hold at most five documents.
                            if (currentVast.innerLevel < 4) {
                                final int timeLeft = timeoutChecker.getRemainingTimeMs();
                                final Vast innerVast;
                                if (currentVast.innerVastLink == null) {
                                    innerVast = null;
                                } else {
                                    innerVast = VastHelper.getVast(currentVast.innerVastLink, timeLeft, orderId, advId, errorListener, isBreakVastTriggered, currentVast);
                                    if (innerVast != null) {
                                        // The inner level is one deeper than its parent, which
                                        // bounds the walk through the check above.
                                        innerVast.innerLevel = currentVast.innerLevel + 1;
                                    }
                                }
                                if (innerVast != null) {
                                    vasting_queue.add(innerVast);

                                    // Merge error pixels and impressions from adsystem level.
                                    innerVast.errorPixels = ArrayUtils.concat(currentVast.errorPixels, innerVast.errorPixels);
                                    innerVast.impressions = ArrayUtils.concat(innerVast.impressions, currentVast.impressions);

                                    // A wrapper parsed without an ad body gets an empty one, so it
                                    // can still carry the trackings merged down from its parents.
                                    if (innerVast.wrapper && innerVast.vastAdv == null) innerVast.vastAdv = new Vast.VastAdv();
                                    if (currentVast.vastAdv != null && innerVast.vastAdv != null) {

                                        if (innerVast.vastAdv.trackings == null) innerVast.vastAdv.trackings = new ArrayList<>();
                                        if (currentVast.vastAdv.trackings != null) innerVast.vastAdv.trackings.addAll(currentVast.vastAdv.trackings);
                                        innerVast.vastAdv.clickTracking.addAll(currentVast.vastAdv.clickTracking);
                                    }
                                }
                            } else {
                                // wrapper limit reached
                                if (currentVast.innerVastLink != null)  {
                                    // set flag
                                    isBreakVastTriggered.set(true);
                                    // send 302 error
                                    VastError.E_302.sendToServer(currentVast.errorPixels);
                                    // publish error
                                    final AdvProblemContext.AdvErrorType advErrorType = AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR;
                                    errorListener.onAdvError(advErrorType, "Wrapper limit reached", currentVast.innerVastLink, orderId, advId, null);
                                    // reject failed chain
                                    vasts = new ArrayList<>();
                                    break;
                                }
                            }
                            // Reached for every VAST taken from the queue, so the list keeps chain
                            // order from parent to deepest.
                            vasts.add(currentVast);
                        }
                    }
                    vastChain.addAll(vasts);

                    L.l5("ADV", "We have collected ", vasts.size(), " vasts");
                }

                // check timer
                if (!isBreakVastTriggered.get() && checkTimeout(timeoutChecker)) {
                    continue;
                }

                // check if we should stop working
                if (isDestroyed.get()) continue;

                // The last collected VAST is the deepest one, and the ad is built from it.
                Vast innerVast = vastChain.isEmpty() ? null : vastChain.get(vastChain.size() - 1);

                // Possible vast without file link.
                if (innerVast != null && innerVast.wrapper && !innerVast.isGpmd && !Vast.isIma(mRpcContext.versionInfo, innerVast.innerVastLink)) {
                    L.l5("ADV" , "Deepest vast is empty");
                    innerVast = null;
                }

                // For a Gpmd VAST, the ancestors' tracking, extension, click, error and impression
                // elements are merged into the deepest DOM. The merged DOM is then written back as
                // vastString.
                if (innerVast != null && innerVast.isGpmd) {
                    final int groupSize = vastChain.size();
                    Assert.assertTrue("vast chain is empty", groupSize > 0);
                    final int parentCount = groupSize - 1;

                    final Vast currentVast = vastChain.get(parentCount);
                    for (int i = 0; i < parentCount; i++) {
                        final Vast parentVast = vastChain.get(i);

                        VastHelper.mergeElements(parentVast.vastDom, currentVast.vastDom, "TrackingEvents", "Tracking");
                        VastHelper.mergeElements(parentVast.vastDom, currentVast.vastDom, "Extensions", "Extension");
                        VastHelper.mergeElements(parentVast.vastDom, currentVast.vastDom, "VideoClicks", "ClickThrough");
                        VastHelper.mergeElements(parentVast.vastDom, currentVast.vastDom, "VideoClicks", "ClickTracking");
                        VastHelper.mergeElements(parentVast.vastDom, currentVast.vastDom, "Wrapper", "Error");
                        VastHelper.mergeElements(parentVast.vastDom, currentVast.vastDom, "Wrapper", "Impression");

                        // Process custom extensions for parent and create tags.
                        Element extensions = VastHelper.getFirstItem(currentVast.vastDom.getDocumentElement(), "Extensions");
                        if (extensions != null) {
                            NodeList extNodes = extensions.getElementsByTagName("Extension");
                            for (int j = 0; j < extNodes.getLength(); j++) {
                                Element node = (Element) extNodes.item(j);
                                String type = node.getAttribute("type");
                                if ("skipAd".equals(type)) {
                                    // skipAd and addClick extensions are rewritten as a skip
                                    // Tracking event and a ClickTracking element, so the standard
                                    // tags carry them.
                                    VastHelper.convertCustomExtensionsInner(currentVast.vastDom, node, "TrackingEvents", "Tracking", "event", "skip");
                                } else if ("addClick".equals(type)) {
                                    VastHelper.convertCustomExtensionsInner(currentVast.vastDom, node, "VideoClicks", "ClickTracking", null, null);
                                }
                            }
                        }

                        final Vast.VastAdv parentAdv = parentVast.vastAdv;
                        // Keeps the smallest non-negative skip time in the chain; a negative value
                        // means unset. Example: parent 5 and deepest 10 gives 5; parent 5 and
                        // deepest -1 gives 5; parent -1 leaves the deepest value unchanged.
                        if (parentAdv.skipTime >= 0 && (parentAdv.skipTime < currentVast.vastAdv.skipTime || currentVast.vastAdv.skipTime < 0)) {
                            currentVast.vastAdv.skipTime = parentAdv.skipTime;
                        }
                        if (parentAdv.skipTime2 >= 0 && (parentAdv.skipTime2 < currentVast.vastAdv.skipTime2 || currentVast.vastAdv.skipTime2 < 0)) {
                            currentVast.vastAdv.skipTime2 = parentAdv.skipTime2;
                        }
                    }

                    // These parsed lists are cleared because their data now lives in the merged
                    // DOM, so the Adv built below takes no pixels from them.
                    currentVast.vastAdv.clickTracking = new ArrayList<>();
                    currentVast.vastAdv.addClick = null;

                    currentVast.vastAdv.trackings = new ArrayList<>();
                    currentVast.vastAdv.skipAdv = null;

                    currentVast.impressions = null;

                    // A non-negative skip time is written into the Linear element's skipoffset
                    // attribute in the formatted time form.
                    final int skipTime = Adv.getSkipTime(currentVast.vastAdv.skipTime, currentVast.vastAdv.skipTime2, currentVast.vastAdv.skipOffset, currentVast.vastAdv.duration);
                    if (skipTime >= 0) {
                        String formatted = DateUtils.INSTANCE.formatTime(skipTime, true);
                        final Element linearNode = VastHelper.getFirstItem(currentVast.vastDom.getDocumentElement(), "Linear");
                        linearNode.setAttribute("skipoffset", formatted);
                    }

                    // serialize the merged dom back to an indented string
                    final Transformer transformer = TransformerFactory.newInstance().newTransformer();
                    transformer.setOutputProperty("method", "xml");
                    transformer.setOutputProperty("indent", "yes");
                    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
                    final StringWriter writer = new StringWriter();
                    final StreamResult result = new StreamResult(writer);
                    transformer.transform(new DOMSource(currentVast.vastDom.getDocumentElement()), result);
                    currentVast.vastString = writer.toString();
                }

                // attempt for load adv from vast chain
                final Vast parentVast = mParentVast;
                // The deepest VAST's creative id is preferred for error reports, with the parent's
                // as fallback.
                String errorVastAdId = null;
                if (innerVast != null && !TextUtils.isEmpty(innerVast.creativeId)) {
                    errorVastAdId = innerVast.creativeId;
                } else if (parentVast != null) {
                    errorVastAdId = parentVast.creativeId;
                }

                boolean isOnePointedVastFound = false;
                if ("vast_vi".equalsIgnoreCase(mCurrentAdv.content_type)) {
                    L.l5("ADV", "Non wrapper vast is empty: ", Vast.isEmpty(innerVast));
                    // On "vast_vi" content with no previous VAST, an empty result excludes the
                    // order and is remembered in mPreviousVast. It sends VAST error 900 and
                    // reports the error unless the chain was broken on purpose.
                    if (mPreviousVast == null && Vast.isEmpty(innerVast)) {
                        mExcludeOrders.append(mCurrentAdv.order_id, true);
                        L.l5("ADV" , "We will add ", mCurrentAdv.order_id, " to excludeOrders");
                        mPreviousVast = innerVast;
                        VastError.E_900.sendToServer(mCurrentAdv);

                        if (!isBreakVastTriggered.get()) {
                            sendError(errorVastAdId, AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR, "non wrapper vast is empty");
                        }
                        continue;
                    }


                    if (!vastChain.isEmpty()) {
                        for (int i = 0; i < vastChain.size(); i++) {
                            final Vast vast = vastChain.get(i);
                            if (vast != null && vast.vastAdv != null) {
                                // The first VAST that allows blocking cuts the chain after itself.
                                // The found flag also keeps mPreviousVast unchanged when this
                                // attempt succeeds.
                                if (vast.vastAdv.allowBlock) {
                                    isOnePointedVastFound = true;

                                    while (i + 1 < vastChain.size()) {
                                        // delete all nested vasts after allow block vast
                                        vastChain.remove(i + 1);
                                    }
                                    break;
                                }
                            }
                        }
                        if (!isOnePointedVastFound) {
                            L.dTag("Urlmod", "Processing vast chain return false");
                        }
                    }
                }

                Adv adv = null;
                // an IMA vast keeps its inner link for loading by the IMA loader
                final boolean isIma = innerVast != null && (Vast.isIma(mRpcContext.versionInfo, innerVast.innerVastLink));
                // An ad is built either for an IMA link or from a non-empty, non-wrapper deepest
                // VAST; otherwise adv stays null and the failure handling below runs.
                if (isIma || (!Vast.isEmpty(innerVast) && !innerVast.wrapper)) {

                    final Vast.VastAdv vastAdv = innerVast.vastAdv;

                    adv = new Adv();

                    adv.id = mCurrentAdv.id;
                    adv.order_id = mCurrentAdv.order_id;
                    adv.campaign_id = mCurrentAdv.campaign_id;

                    final boolean vastIsApplicableOverride = vastAdv.isClickable;
                    final boolean isApplicableOverride = vastIsApplicableOverride;
                    // The result is clickable if either the VAST or the placeholder says so.
                    final boolean hasApplicableOverride = isApplicableOverride || (mCurrentAdv.isClickable != null && mCurrentAdv.isClickable);
                    Assert.assertNotNull(mCurrentAdv.isClickable);
                    adv.isClickable = hasApplicableOverride;

                    // The placeholder's link wins; the VAST's link is used only when the VAST
                    // marks the ad clickable.
                    if (!TextUtils.isEmpty(mCurrentAdv.link)) {
                        adv.link = mCurrentAdv.link;
                    } else if (vastIsApplicableOverride) {
                        adv.link = vastAdv.link;
                    }

                    adv.phone = mCurrentAdv.phone;
                    // An IMA ad carries the inner IMA link for the IMA loader; other ads keep the
                    // request url.
                    adv.third_party_adv_xml_link = isIma ? innerVast.innerVastLink : mCurrentAdv.third_party_adv_xml_link;
                    adv.vastString = innerVast.vastString;   //#vpaid: store vast.

                    adv.adv_network_logo_url = mCurrentAdv.adv_network_logo_url;
                    adv.adv_network_title = mCurrentAdv.adv_network_title;

                    adv.needShowControls = vastAdv.showControls;
                    // Skippable when any of the three skip values is positive; zero and negative
                    // values mean no skip.
                    adv.can_skip = vastAdv.skipTime > 0 || vastAdv.skipTime2 > 0 || vastAdv.skipOffset > 0;
                    adv.skipTime = vastAdv.skipTime;
                    adv.skipTime2 = vastAdv.skipTime2;
                    adv.skipOffset = vastAdv.skipOffset;
                    adv.skipAdv = vastAdv.skipAdv;
                    adv.addClick = vastAdv.addClick;

                    adv.isGpmd = innerVast.isGpmd;

                    final ArrayList<String> clickTrackingList = vastAdv.clickTracking;
                    final String[] clickTracking = clickTrackingList.toArray(new String[clickTrackingList.size()]);
                    adv.clickTracking = clickTracking;

                    adv.adId = innerVast.adId;    // Identifier of the VAST ad.
                    adv.type = mCurrentAdv.type;

                    if (ArrayUtils.isEmpty(vastAdv.mediaFiles)) {
                        adv.files = new MediaFile[0];
                    } else {
                        adv.files = new MediaFile[vastAdv.mediaFiles.length];

                        // Formats are assigned from the end of Mp4.VALUES downward and stop at
                        // index 0. Example: with three formats and four files, the files get
                        // formats at indexes 2, 1, 0 and 0.
                        final int Mp4Count = Mp4.VALUES.size();
                        int reqMp4Count = Mp4Count - 1;//#Mp4Sort
                        final Mp4[] Mp4Formats = Mp4.VALUES.toArray(new Mp4[Mp4Count]);

                        for (int i = 0; i < vastAdv.mediaFiles.length; i++) {
                            adv.files[i] = new MediaFile();
                            adv.files[i].url = vastAdv.mediaFiles[i].url;
                            adv.files[i].content_format = Mp4Formats[reqMp4Count].Name;
                            if(reqMp4Count > 0) reqMp4Count--;//#Mp4Sort
                        }

                        // Duration is taken from the last media file.
                        adv.duration = vastAdv.mediaFiles[vastAdv.mediaFiles.length - 1].duration;
                    }

                    if (vastAdv.mraidFile != null) {
                        adv.mraidLoaded = false;
                        adv.mraidFile = vastAdv.mraidFile;
                        adv.isVpaid = vastAdv.mraidFile.isVpaid;
                        adv.mraidUrl = vastAdv.mraidFile.url;
                        // This is for "normal" mraid without mediafiles
                        adv.duration = vastAdv.mraidFile.duration;
                    }

                    adv.errorPixels = innerVast.errorPixels;
                    if (vastAdv.trackings != null) {
                        final ArrayList<String> startUrls = new ArrayList<>();
                        final ArrayList<String> firstQuartileUrls = new ArrayList<>(); // 25%
                        final ArrayList<String> midpointUrls = new ArrayList<>();      // 50%
                        final ArrayList<String> thirdQuartileUrls = new ArrayList<>(); // 75%
                        final ArrayList<String> completeUrls = new ArrayList<>();
                        final ArrayList<String> pauseUrls = new ArrayList<>();
                        final ArrayList<String> resumeUrls = new ArrayList<>();
                        final ArrayList<String> muteUrls = new ArrayList<>();
                        final ArrayList<String> unmuteUrls = new ArrayList<>();
                        final ArrayList<String> acceptInvitationUrls = new ArrayList<>();
                        final ArrayList<String> closeLinearUrls = new ArrayList<>();
                        final ArrayList<String> skipUrls = new ArrayList<>();
                        final ArrayList<Vast.Tracking> progressTrackings = new ArrayList<>();

                        for (Vast.Tracking tracking : (ArrayList<Vast.Tracking>) vastAdv.trackings) {
                            // A creativeView event counts as start, and the non-empty impressions
                            // are added to the same start list below.
                            if ("start".equals(tracking.event) || "creativeView".equals(tracking.event)) {
                                startUrls.add(tracking.url);
                            } else if ("firstQuartile".equals(tracking.event)) {
                                firstQuartileUrls.add(tracking.url);
                            } else if ("midpoint".equals(tracking.event)) {
                                midpointUrls.add(tracking.url);
                            } else if ("thirdQuartile".equals(tracking.event)) {
                                thirdQuartileUrls.add(tracking.url);
                            } else if ("complete".equals(tracking.event)) {
                                completeUrls.add(tracking.url);
                            } else if ("pause".equals(tracking.event)) {
                                pauseUrls.add(tracking.url);
                            } else if ("resume".equals(tracking.event)) {
                                resumeUrls.add(tracking.url);
                            } else if ("mute".equals(tracking.event)) {
                                muteUrls.add(tracking.url);
                            } else if ("unmute".equals(tracking.event)) {
                                unmuteUrls.add(tracking.url);
                            } else if ("acceptInvitationLinear".equals(tracking.event)) {
                                acceptInvitationUrls.add(tracking.url);
                            } else if ("closeLinear".equals(tracking.event)) {
                                closeLinearUrls.add(tracking.url);
                            } else if ("skip".equals(tracking.event)) {
                                skipUrls.add(tracking.url);
                            } else if ("progress".equals(tracking.event)) {
                                // Progress events are kept as whole Tracking objects, since they
                                // need more than a url.
                                progressTrackings.add(tracking);
                            }
                        }
                        if (!ArrayUtils.isEmpty(innerVast.impressions)) {
                            for (int i = 0; i < innerVast.impressions.length; i++) {
                                if (!TextUtils.isEmpty(innerVast.impressions[i])) {
                                    startUrls.add(innerVast.impressions[i]);
                                }
                            }
                        }

                        adv.px_audits_25 = ArrayUtils.concat(adv.px_audits_25, firstQuartileUrls.toArray(new String[firstQuartileUrls.size()]));
                        adv.px_audits_50 = ArrayUtils.concat(adv.px_audits_50, midpointUrls.toArray(new String[midpointUrls.size()]));
                        adv.px_audits_75 = ArrayUtils.concat(adv.px_audits_75, thirdQuartileUrls.toArray(new String[thirdQuartileUrls.size()]));
                        adv.px_audits_100 = ArrayUtils.concat(adv.px_audits_100, completeUrls.toArray(new String[completeUrls.size()]));
                        adv.pxVastAudit = ArrayUtils.concat(adv.pxVastAudit, startUrls.toArray(new String[startUrls.size()]));
                        adv.pxVastAuditPause = ArrayUtils.concat(adv.pxVastAuditPause, pauseUrls.toArray(new String[pauseUrls.size()]));
                        adv.pxVastAuditResume = ArrayUtils.concat(adv.pxVastAuditResume, resumeUrls.toArray(new String[resumeUrls.size()]));
                        adv.pxVastAuditMute = ArrayUtils.concat(adv.pxVastAuditMute, muteUrls.toArray(new String[muteUrls.size()]));
                        adv.pxVastAuditUnmute = ArrayUtils.concat(adv.pxVastAuditUnmute, unmuteUrls.toArray(new String[unmuteUrls.size()]));
                        adv.pxVastAuditAcceptInvitationLinear = ArrayUtils.concat(adv.pxVastAuditAcceptInvitationLinear, acceptInvitationUrls.toArray(new String[acceptInvitationUrls.size()]));
                        adv.pxVastAuditCloseLinear = ArrayUtils.concat(adv.pxVastAuditCloseLinear, closeLinearUrls.toArray(new String[closeLinearUrls.size()]));
                        adv.pxVastAuditSkip = ArrayUtils.concat(adv.pxVastAuditSkip, skipUrls.toArray(new String[skipUrls.size()]));
                        adv.pxVastAuditProgress = ArrayUtils.concat(adv.pxVastAuditProgress, progressTrackings.toArray(new Vast.Tracking[progressTrackings.size()]));
                    }
                    adv.px_audit_click = mCurrentAdv.px_audit_click;

                    // The placeholder's duration is the fallback only when the VAST gave none.
                    if (adv.duration <= 0 && mCurrentAdv.duration > 0) {
                        adv.duration = mCurrentAdv.duration;
                    }
                }

                // Reported again because the deepest VAST's pixels include those merged from the
                // whole chain.
                if (adv != null && ArrayUtils.notEmpty(adv.errorPixels)) {
                    listener.onErrorPixelsReceived(adv.errorPixels);
                }

                L.l5("ADV", "Adv from vast: ", adv);

                if (isRemoteAndSelfRedirect(adv)) {//#ValidateAdv1
                    handleSkipAdvRedirectForCast(adv);
                    continue;
                }

                if (mIsRemote && adv != null && adv.getType() == Adv.AdvType.MRAID) {//#ValidateAdv1
                    handleSkipMraidForCast(adv);
                    continue;
                }

                // The MRAID-disabled case goes to the next attempt without excluding its order. A
                // broken chain reports its cause and excludes the order. Any other unsuitable
                // result ends loading without an ad.
                if (adv == null || isRemoteAndSelfRedirect(adv) || isInvalidVideoVast(adv) || isInvalidMraidUrl(adv)) {

                    if (!mIsMraidEnabled && adv != null && adv.getType() == Adv.AdvType.MRAID) {

                        VastError.E_900.sendToServer(mCurrentAdv);
                        sendError(errorVastAdId, AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR, "current vast is empty or unsuitable, skipped");
                        continue;

                    } else if (isBreakVastTriggered.get()) {

                        if (isRemoteAndSelfRedirect(adv)) {
                            VastError.E_200.sendToServer(mCurrentAdv);
                            sendError(errorVastAdId, AdvProblemContext.AdvErrorType.SKIP_WHEN_CAST_AND_REDIRECT_LINK_IVI, "adv has self redirect, skipped for cast");

                        } else if (mIsRemote) {
                            VastError.E_200.sendToServer(mCurrentAdv);
                            sendError(errorVastAdId, AdvProblemContext.AdvErrorType.CONNECTED_MRAID_SKIP, mCurrentAdv.title);

                        } else if (adv == null && !isBreakVastTriggered.get()) {
                            VastError.E_900.sendToServer(mCurrentAdv);
                            sendError(errorVastAdId, AdvProblemContext.AdvErrorType.VAST_LOAD_ERROR, "current vast is empty or unsuitable, skipped");
                        }
                    } else {
                        // nothing suitable and the chain was not broken: finish without adv
                        mCurrentAdv = null;
                        shouldBeLoaded = true;
                        continue;
                    }
                    // Reached only from the broken-chain branch; the order is excluded so its ads
                    // are not offered again.
                    L.l5("ADV" , "We will add ", mCurrentAdv.order_id, " to excludeOrders");
                    mExcludeOrders.append(mCurrentAdv.order_id, true);
                    continue;
                }

                {
                    // The placeholder's own audit pixels are appended after those from the VAST.
                    adv.px_audit = ArrayUtils.concat(adv.px_audit, mCurrentAdv.px_audit);
                    adv.px_audits_25 = ArrayUtils.concat(adv.px_audits_25, mCurrentAdv.px_audits_25);
                    adv.px_audits_50 = ArrayUtils.concat(adv.px_audits_50, mCurrentAdv.px_audits_50);
                    adv.px_audits_75 = ArrayUtils.concat(adv.px_audits_75, mCurrentAdv.px_audits_75);
                    adv.px_audits_100 = ArrayUtils.concat(adv.px_audits_100, mCurrentAdv.px_audits_100);

                    mGoodIds.append(mCurrentAdv.id, true);
                    mCurrentAdv = adv;
                }

                if (!isOnePointedVastFound) {
                    // The parent VAST of this success is kept for the allowBlock check on later
                    // attempts and calls.
                    mPreviousVast = mParentVast;
                }

                shouldBeLoaded = true;
            }
        }
        timeoutChecker.stopWaiting();

        // Attempts ran out with no attempt finishing; error 3002 is sent and the caller gets an
        // exception instead of null.
        if (!shouldBeLoaded && mLoadAttempt >= number_of_attempts) {
            VastError.E_3002.sendToServer(mCurrentAdv);
            throw new Exception("number_of_attempts exceeded");
        }

        final Adv advResult;
        if (!shouldBeLoaded) {
            mCurrentAdv = null;
        }
        advResult = mCurrentAdv;


        if (advResult != null) {
            // The result gets a fresh block context, not this loader's shared one; only
            // additionalDataId is copied over.
            advResult.rpcAdvContext = mRpcAdvContextFactory.create(mRpcContext);
            advResult.rpcAdvContext.additionalDataId = mRpcAdvContext.additionalDataId;
            //save timeouts for future using
            advResult.advStatistics = new AdvStatistics(mAdvTimeoutParams.player_next_adv_request_delay, mTimeProvider);
            L.l5("ADV", "Adv loaded by mad");
        }

        return advResult;
    }

    /**
     * Reports a load error with mCurrentAdv's xml link and ids, so mCurrentAdv must be non-null. A
     * null adId falls back to the placeholder's adId.
     */
    public final void sendError(String adId, AdvProblemContext.AdvErrorType advErrorType, String title) {
        final String advUrl = mCurrentAdv.third_party_adv_xml_link;
        if (adId == null) {
            adId = mCurrentAdv.adId;
        }

        mAdvErrorListener.onAdvError(advErrorType, title, advUrl, mCurrentAdv.order_id, mCurrentAdv.id, adId);
    }
}
