/*
 * Connects the CPA provider to the Branch SDK. It builds one shared Branch instance and starts a
 * session on a single background thread each time an activity starts. The referring parameters
 * from that session are kept in mData. Deeplink and referer requests made before the session
 * finishes are queued and answered when the init callback runs; later requests are answered at
 * once from mData. onStop clears that state so the next start begins fresh. It also builds share
 * links through Branch, falling back to a plain web URL on error, empty result or timeout.
 */
package ru.valvonex.framework.model.cpa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.util.LinkProperties;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.groot.GrootTrackData;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.utils.Assert;

final class BranchCpaProvider extends BaseCpaProvider {

    /**
     * Single-threaded, so onStart and onStop tasks run one at a time, in the order they were
     * submitted.
     */
    private static final ExecutorService BRANCH_TASKS_POOL = Executors.newSingleThreadExecutor(
            new NamedThreadFactory("branch tasks pool"));

    private static final Object BRANCH_INSTANCE_LOCK = new Object();

    /**
     * Volatile so that the unlocked first check in getBranchInstance sees a fully built instance.
     * It stays null if the application context was null, and later calls retry.
     */
    private static volatile Branch sBranchInstance = null;

    /**
     * Listeners waiting for the session to finish. LinkedHashSet keeps call order and drops a
     * listener added twice. Compound check-and-add is done while holding the collection's own
     * lock.
     */
    private final Collection<OnDeeplinkListener> mOnDeeplinkListeners =
            Collections.synchronizedCollection(new LinkedHashSet<>());

    /**
     * Pending referer requests, each paired with the type its data must be parsed into.
     * android.util.Pair compares both elements, so the same listener with the same type is stored
     * once.
     */
    @SuppressWarnings("rawtypes")
    private final Collection<Pair<OnRefererListener<? extends Nullable>, Class<? extends Nullable>>> mOnRefererListeners =
            Collections.synchronizedCollection(new LinkedHashSet<>());

    /**
     * Main-looper handler created in init; makeShareUrl asserts it is set, so init must run first.
     */
    volatile Handler mHandler = null;

    /**
     * Set only by the init callback and cleared by onStop. It decides whether a request is queued
     * or answered at once; mData is null before init or when Branch reported an error.
     */
    volatile boolean mInited = false;
    volatile JSONObject mData = null;

    /**
     * Resolves the instance through the context held by EventBus.
     */
    static Branch getBranchInstance() {
        return getBranchInstance(EventBus.getInst().mContext);
    }

    /**
     * Double-checked lazy creation under BRANCH_INSTANCE_LOCK, using the application context, so
     * the instance never holds an Activity.
     */
    private static Branch getBranchInstance(Context context) {
        if (sBranchInstance == null) {
            synchronized (BRANCH_INSTANCE_LOCK) {
                if (sBranchInstance == null) {
                    final Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        sBranchInstance = Branch.getInstance(appContext);
                    }
                }
            }
        }
        return sBranchInstance;
    }

    @Override
    public final void init(final Context context, final String deeplinkScheme) {
        super.init(context, deeplinkScheme);
        getBranchInstance(context);
        // The handler is built on the main looper, so share-URL timeouts fire on the main thread.
        mHandler = new Handler(context.getMainLooper());
    }

    @Override
    public final void onStart(final Activity activity, final VersionInfo versionInfo) {
        // Read on the calling thread before the hand-off. With a null activity, Branch gets no
        // launch URI.
        final Uri data = (activity != null) ? activity.getIntent().getData() : null;
        BRANCH_TASKS_POOL.execute(() -> {
            // Drops the previous session's parameters before a new session is started.
            mData = null;
            final Branch branch = getBranchInstance();
            if (branch != null) {
                final Branch.BranchReferralInitListener onInitFinished = (referringParams, error) -> {
                    Log.d("BRANCH", "onInitFinished(" + referringParams.toString() + ")");

                    // Set before the listeners are drained, and set even on error. Waiting callers
                    // then get an answer built from null data instead of waiting forever.
                    mInited = true;
                    if (error == null) {
                        mData = referringParams;
                    } else {
                        mData = null;
                        Log.d("BRANCH", "Error: " + error.toString());
                    }

                    // Drained under the same lock getDeeplinkInner uses. A listener is therefore
                    // either queued and notified here or answered directly by that method, never
                    // both and never missed.
                    synchronized (mOnDeeplinkListeners) {
                        for (final OnDeeplinkListener listener : mOnDeeplinkListeners) {
                            readDeeplinkAndNotify(versionInfo, mData, listener);
                        }
                        mOnDeeplinkListeners.clear();
                    }

                    // Referer data is parsed on a separate thread, off the Branch callback thread.
                    // Pending pairs are copied and cleared under the lock, then notified outside
                    // it, so a listener can call back into this class without deadlocking.
                    new Thread(() -> {
                        final Object[] listenersTmpArr;
                        synchronized (mOnRefererListeners) {
                            listenersTmpArr = mOnRefererListeners.toArray();
                            mOnRefererListeners.clear();
                        }
                        //noinspection ForLoopReplaceableByForEach
                        //noinspection rawtypes,unchecked
                        for (int i = 0, length = listenersTmpArr.length; i < length; i++) {
                            // Raw casts restore the pair and listener types that toArray erased.
                            final Pair<OnRefererListener<? extends Nullable>, Class<? extends Nullable>> listenerAndRefererType =
                                    (Pair) listenersTmpArr[i];
                            readRefererAndNotify(versionInfo, mData, (OnRefererListener) listenerAndRefererType.first, (Class) listenerAndRefererType.second);
                        }
                    }).start();
                };

                // Starts the Branch session; onInitFinished above runs when it completes.
                branch.initSession(onInitFinished, data, activity);
            }
        });
    }

    @Override
    public final void onStop() {
        // Queued on the same pool, so it runs after any onStart task already submitted. It changes
        // nothing if no session has finished.
        BRANCH_TASKS_POOL.execute(() -> {
            if (mInited) {
                mInited = false;
                mData = null;
            }
        });
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The Branch SDK reads the install referrer itself (Play Install Referrer API) when it starts.
    }

    @Override
    public final void setUser(final User user) {
        // If no Branch instance can be built, the user change is ignored. Otherwise a user is
        // identified by its numeric id as a string, and a null user logs out.
        final Branch branch = getBranchInstance();
        if (branch != null) {
            if (user != null) {
                branch.setIdentity(Long.toString(user.id));
            } else {
                branch.logout();
            }
        }
    }

    @Override
    protected final Pair<String, Boolean> readDeeplink(final VersionInfo versionInfo, final JSONObject data) {
        Pair<String, Boolean> result;
        // Branch gives the click time in seconds; it is converted to milliseconds for
        // isHitExpired. A missing key yields 0.
        if (data != null && !isHitExpired(versionInfo, data.optLong("+click_timestamp") * 1000L)) {
            String deeplinkPath = null;
            // optString returns an empty string when the key is missing, so no path is produced.
            final String deeplink = data.optString("$deeplink_path");
            if (!TextUtils.isEmpty(deeplink)) {
                final Uri uri = Uri.parse(deeplink);
                if (uri.getScheme() == null) {
                    if (!TextUtils.isEmpty(mDeeplinkScheme)) {
                        deeplinkPath = mDeeplinkScheme + deeplink;
                    }
                } else {
                    deeplinkPath = deeplink;
                }
            }
            // Defaults to false when Branch did not send the flag.
            final Boolean isFirstSession = data.optBoolean("+is_first_session", false);
            result = new Pair<>(deeplinkPath, isFirstSession);
        } else {
            // Both elements null means no usable data, either none at all or an expired click.
            // Live data always carries a non-null Boolean.
            result = new Pair<>(null, null);
        }
        return result;
    }

    @Override
    protected final void getDeeplinkInner(final VersionInfo versionInfo, final OnDeeplinkListener listener) {
        // The listener is stored or called later, so it must not be null.
        Assert.assertNotNull(listener);

        synchronized (mOnDeeplinkListeners) {
            if (mInited) {
                readDeeplinkAndNotify(versionInfo, mData, listener);
            } else {
                mOnDeeplinkListeners.add(listener);
            }
        }
    }

    @Override
    protected final <R extends Nullable> R readReferer(final VersionInfo versionInfo,
                                                       final JSONObject data, final Class<R> dataType) {
        R result = null;
        try {
            if (data != null && !isHitExpired(versionInfo, data.optLong("+click_timestamp") * 1000L)) {
                // The whole referring-params JSON is mapped onto dataType. A mapping failure is
                // logged and yields null.
                result = JacksonJsoner.read(data.toString(), dataType);
            }
        } catch (IOException ioe) {
            L.e(ioe);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final <R extends Nullable> void getRefererInner(final VersionInfo versionInfo,
                                                           final OnRefererListener<R> listener, final Class<R> dataType) {
        Assert.assertNotNull(listener);

        // Same queue-or-answer rule as getDeeplinkInner, under the lock the init callback uses
        // when it drains.
        synchronized (mOnRefererListeners) {
            if (mInited) {
                readRefererAndNotify(versionInfo, mData, listener, dataType);
            } else {
                @SuppressWarnings("rawtypes")
                final Pair<OnRefererListener<? extends Nullable>, Class<? extends Nullable>> unwrappedPair =
                        new Pair<OnRefererListener<? extends Nullable>, Class<? extends Nullable>>(listener, dataType);
                mOnRefererListeners.add(unwrappedPair);
            }
        }
    }

    @Override
    public final void makeShareUrl(final Context context, final int baseAppVersion, final VersionInfo versionInfo,
                                   final ContentKind contentKind, final int contentId, final String contentHru,
                                   final String title, final String description, final String imageUrl,
                                   final String source, final String medium, final String campaign,
                                   final OnShareUrlListener listener, final long timeout) {
        // Preconditions: init has run, content id is nonzero, and every kind except MOVIE needs a
        // non-empty hru.
        Assert.assertNotNull(mHandler);
        Assert.assertNotNull(contentKind);
        Assert.assertTrue(contentId != 0);
        Assert.assertTrue(contentKind == ContentKind.MOVIE || !TextUtils.isEmpty(contentHru));

        // Without a listener nothing is built or requested.
        if (listener != null) {
            final BranchUniversalObject buo = new BranchUniversalObject();
            if (!TextUtils.isEmpty(title)) {
                buo.setTitle(title);
            }
            if (!TextUtils.isEmpty(description)) {
                // cut to 255 chars, at the last space if there is one
                String shortDescription = description;
                // lastIndexOf searches the whole string. For 300 chars with the last space at 240
                // the result is the first 240 chars. If the last space is at 270, or there is
                // none, the text is cut hard at 255.
                if (shortDescription.length() > 255) {
                    final int lastSpace = shortDescription.lastIndexOf(" ");
                    if (lastSpace > 0 && lastSpace < 255) {
                        shortDescription = shortDescription.substring(0, lastSpace);
                    } else {
                        shortDescription = shortDescription.substring(0, 255);
                    }
                }
                buo.setContentDescription(shortDescription);
            }
            if (!TextUtils.isEmpty(imageUrl)) {
                buo.setContentImageUrl(imageUrl);
            }
            buo.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

            // This plain URL is both the desktop target and the fallback given to the listener
            // whenever Branch fails.
            final String link = contentKind.makeUrl(contentId, contentHru, source, medium, campaign);
            // The deep link path is DeeplinkBase, then the content id, then "/?referrer=" and the
            // URL-encoded referer string.
            final String deepLinkPath = contentKind.DeeplinkBase + Integer.toString(contentId) + "/?referrer="
                    + URLEncoder.encode(ContentKind.makeReferer(source, medium, campaign));

            final LinkProperties properties = new LinkProperties();
            properties.setChannel("share_android");
            properties.setFeature("share");
            final LinkProperties lp = properties
                    .addControlParameter("$desktop_url", link)
                    .addControlParameter("$deeplink_path", deepLinkPath)
                    .addControlParameter("$always_deeplink", "true")
                    .addControlParameter("g_source", ContentKind.getRefererParam(source))
                    .addControlParameter("g_medium", ContentKind.getRefererParam(medium))
                    .addControlParameter("g_campaign", ContentKind.getRefererParam(campaign))
                    .addControlParameter("campaign", ContentKind.getRefererParam(campaign));

            // Whichever comes first, the timeout or the Branch callback, wins the compareAndSet.
            // The listener is therefore called exactly once and the other path does nothing.
            final AtomicBoolean handled = new AtomicBoolean(false);
            final Runnable timeoutHandler = () -> {
                if (handled.compareAndSet(false, true)) {
                    listener.onShareUrl(link);
                    GrootHelper.trackGroot(new GrootTrackData("branch_link_error", baseAppVersion, versionInfo.subsite_id));
                }
            };
            // After timeout milliseconds on the main thread, the listener gets the fallback link
            // and the failure is tracked.
            mHandler.postDelayed(timeoutHandler, timeout);

            buo.generateShortUrl(context, lp, (url, error) -> {
                if (error == null) {
                    if (handled.compareAndSet(false, true)) {
                        // Cancels the pending timeout so it cannot report an error after a real
                        // answer.
                        mHandler.removeCallbacks(timeoutHandler);
                        if (!TextUtils.isEmpty(url)) {
                            // Rewrites the Branch short-link host prefix in the returned URL to
                            // the share host.
                            listener.onShareUrl(url.replace("https://bnc.lt/", "https://share.streaming.example/"));
                        } else {
                            listener.onShareUrl(link);
                            GrootHelper.trackGroot(new GrootTrackData("branch_link_error", baseAppVersion, versionInfo.subsite_id));
                        }
                    }
                } else {
                    if (handled.compareAndSet(false, true)) {
                        mHandler.removeCallbacks(timeoutHandler);
                        listener.onShareUrl(link);
                        GrootHelper.trackGroot(new GrootTrackData("branch_link_error", baseAppVersion, versionInfo.subsite_id));
                    }
                    // Logged even when the timeout had already answered the listener.
                    L.e("BRANCH", error);
                }
            });
        }
    }

    @Override
    public final String getTapstreamSessionId() {
        return null;
    }

    @Override
    public final String getBranchId(final Context context) {
        // Returns the device's ANDROID_ID from secure settings, not a value obtained from Branch.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
