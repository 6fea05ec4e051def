/*
 * Connects the Branch SDK to the app's CPA provider contract. One process-wide Branch instance is
 * created lazily. onStart opens a Branch session, and its callback stores the referring parameters
 * in mData and sets mInited. Deeplink and referer requests made before that callback wait in two
 * listener sets and are drained once it fires; requests made afterwards are answered at once from
 * mData. onStop clears that state, so later requests queue again until the next session finishes.
 * init must run before setUser, because the main-thread handler is only created there.
 */
package ru.valvonex.client.groot.cpa.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import io.branch.referral.Branch;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.json.JSONObject;

import ru.valvonex.groot.cpa.provider.BaseCpaProvider;
import ru.valvonex.groot.cpa.provider.CpaProvider;
import ru.valvonex.logging.L;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public final class BranchCpaProvider extends BaseCpaProvider {
    /**
     * Guards the lazy creation of sBranchInstance; because the field is volatile, the unlocked
     * first check sees a fully published instance.
     */
    private static final Object BRANCH_INSTANCE_LOCK = new Object();
    private static volatile Branch sBranchInstance = null;

    /**
     * Deeplink listeners waiting for the session callback; the LinkedHashSet keeps registration
     * order and ignores a listener added twice.
     */
    private final Collection<CpaProvider.OnDeeplinkListener> mOnDeeplinkListeners =
            Collections.synchronizedCollection(new LinkedHashSet<>());
    /**
     * Referer listeners waiting for the session, each paired with the class the referring params
     * are parsed into; a pair equal in both elements is stored once.
     */
    private final Collection<Pair<CpaProvider.OnRefererListener<? extends Nullable>, Class<? extends Nullable>>> mOnRefererListeners =
            Collections.synchronizedCollection(new LinkedHashSet<>());
    private volatile Handler mHandler = null;
    private volatile boolean mInited = false;
    private volatile JSONObject mData = null;


    private static Branch getBranchInstance() {
        return getBranchInstance(EventBus.getInst().mContext);
    }

    /**
     * Double-checked locking, so only the first caller with a usable application context creates
     * the instance. If getApplicationContext returns null, nothing is stored and null is returned,
     * so a later call tries again and callers must handle null.
     */
    private static Branch getBranchInstance(final Context context) {
        if (sBranchInstance == null) {
            synchronized (BRANCH_INSTANCE_LOCK) {
                if (sBranchInstance == null) {
                    final Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        sBranchInstance = Branch.getInstance(applicationContext);
                    }
                }
            }
        }
        return sBranchInstance;
    }

    @Override
    public final void init(final Context context, final String host) {
        super.init(context, host);
        getBranchInstance(context);
        mHandler = new Handler(context.getMainLooper());
    }

    @Override
    public final void onStart(final Activity activity, final VersionInfo versionInfo) {
        // A null activity still opens a session, just with no link Uri passed to initSession.
        final Uri data = (activity != null ? activity.getIntent().getData() : null);
        // Drops the previous session's parameters before the new session reports.
        mData = null;

        final Branch branch = getBranchInstance();
        if (branch != null) {
            branch.initSession((referringParams, error) -> {
                Log.d("BRANCH", "onInitFinished(" + referringParams.toString() + ")");
                // Set before the queues are drained: a registration that takes a list lock after
                // this point sees mInited and is answered directly, while one that got the lock
                // first is still in the set when it is drained.
                mInited = true;
                if (error == null) {
                    mData = referringParams;
                } else {
                    mData = null;
                    Log.d("BRANCH", "Error: " + error.toString());
                }

                // Deeplink listeners are notified on the callback's thread while the lock is held,
                // then cleared so each queued listener fires once.
                synchronized (mOnDeeplinkListeners) {
                    for (final CpaProvider.OnDeeplinkListener listener : mOnDeeplinkListeners) {
                        readDeeplinkAndNotify(versionInfo, mData, listener);
                    }
                    mOnDeeplinkListeners.clear();
                }

                // Referer listeners are copied and cleared under the lock, then notified on a
                // worker pool, so parsing the params into model classes runs neither under the
                // lock nor on the callback's thread.
                ThreadUtils.getSlowUnboundWorkerPool().submit(() -> {
                    final Object[] listeners;
                    synchronized (mOnRefererListeners) {
                        listeners = mOnRefererListeners.toArray();
                        mOnRefererListeners.clear();
                    }
                    for (final Object object : listeners) {
                        final Pair<CpaProvider.OnRefererListener<? extends Nullable>, Class<? extends Nullable>> pair =
                                (Pair) object;
                        readRefererAndNotify(versionInfo, mData, (CpaProvider.OnRefererListener) pair.first, (Class) pair.second);
                    }
                });
            }, data, activity);
        }
    }

    @Override
    public final void onStop() {
        // Resetting mInited makes later getDeeplinkInner and getRefererInner calls queue until the
        // next onStart session finishes.
        if (mInited) {
            mInited = false;
            mData = null;
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // The Branch SDK reads the install referrer itself (Play Install Referrer API) when it starts.
    }

    @Override
    public final void setUser(final User user) {
        // Branch calls are posted to the main-looper handler created in init. A non-null user sets
        // the Branch identity to its master_uid as a decimal string; null logs out.
        mHandler.post(() -> {
            final Branch branch = getBranchInstance();
            if (branch != null) {
                if (user != null) {
                    branch.setIdentity(Long.toString(user.master_uid));
                } else {
                    branch.logout();
                }
            }
        });
    }

    @Override
    public final Pair<String, Boolean> readDeeplink(final VersionInfo versionInfo, final JSONObject data) {
        // +click_timestamp is read as seconds and scaled to milliseconds for isHitExpired; a
        // missing key gives 0. Null or expired data yields a pair of two nulls, so a null second
        // element means no usable data, while false means data for a repeat session.
        if (data != null && !isHitExpired(versionInfo, 1000L * data.optLong("+click_timestamp"))) {
            String deeplink = null;
            String path = data.optString("$deeplink_path");
            if (!TextUtils.isEmpty(path)) {
                final Uri uri = Uri.parse(path);
                if (uri.getScheme() == null) {
                    if (!TextUtils.isEmpty(mDeeplinkScheme)) {
                        deeplink = mDeeplinkScheme + path;
                    }
                } else {
                    deeplink = path;
                }
            }

            final Boolean first = data.optBoolean("+is_first_session", false);
            return new Pair<>(deeplink, first);
        }
        return new Pair<>(null, null);
    }

    @Override
    public final void getDeeplinkInner(final VersionInfo versionInfo, final CpaProvider.OnDeeplinkListener listener) {
        Assert.assertNotNull(listener);

        synchronized (mOnDeeplinkListeners) {
            if (mInited) {
                // mInited is checked inside the same lock the session callback drains under, so
                // within one session a listener is either answered here or queued in time to be
                // drained.
                readDeeplinkAndNotify(versionInfo, mData, listener);
            } else {
                mOnDeeplinkListeners.add(listener);
            }
        }
    }

    @Override
    public final <R extends Nullable> R readReferer(final VersionInfo versionInfo, final JSONObject data, final Class<R> type) {
        try {
            if (data != null && !isHitExpired(versionInfo, 1000L * data.optLong("+click_timestamp"))) {
                // The whole referring-params object is mapped onto type. A parse IOException is
                // logged and null is returned, the same result as for null or expired data.
                return JacksonJsoner.read(data.toString(), type);
            }
        } catch (IOException e) {
            L.e(e);
        }
        return null;
    }

    @Override
    public final <R extends Nullable> void getRefererInner(final VersionInfo versionInfo,
                                                           final CpaProvider.OnRefererListener<R> listener,
                                                           final Class<R> refererClass) {
        Assert.assertNotNull(listener);

        synchronized (mOnRefererListeners) {
            if (mInited) {
                // Here the listener is notified on the caller's thread, unlike the queued case,
                // which runs on the worker pool.
                readRefererAndNotify(versionInfo, mData, listener, refererClass);
            } else {
                mOnRefererListeners.add(new Pair<>(listener, refererClass));
            }
        }
    }
}
