/*
 * Supplies deeplink and referral data from the Branch SDK session. onStart begins a session, and
 * until its callback fires, getDeeplink and getReferer requests wait in two listener sets. The
 * callback stores the session JSON in mData and sets mInited, then answers waiting deeplink
 * listeners on the callback thread and waiting referer listeners on a new thread. After that,
 * requests are answered at once from mData; onStop clears both so requests wait again until the
 * next session. init must run before setUser, since the main-thread Handler that setUser posts to
 * is created there.
 */
package ru.valvonex.client.groot.cpa;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import io.branch.referral.Branch;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.json.JSONObject;

import ru.valvonex.logging.L;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

final class BranchCpaProvider extends BaseCpaProvider {

    private static final Object BRANCH_INSTANCE_LOCK = new Object();
    /**
     * Shared across instances and created lazily with double-checked locking; volatile makes the
     * published instance visible to other threads.
     */
    private static volatile Branch sBranchInstance = null;

    /**
     * Deeplink listeners waiting for the session callback; the LinkedHashSet keeps registration
     * order and keeps a listener added twice only once.
     */
    private final Collection<OnDeeplinkListener> mOnDeeplinkListeners = Collections.synchronizedCollection(new LinkedHashSet<OnDeeplinkListener>());

    /**
     * Referer listeners waiting for the session callback, each paired with the class its JSON is
     * read into, since that class is needed only at delivery.
     */
    private final Collection<Pair<OnRefererListener<? extends Nullable>, Class<? extends Nullable>>> mOnRefererListeners = Collections.synchronizedCollection(new LinkedHashSet<Pair<OnRefererListener<? extends Nullable>, Class<? extends Nullable>>>());

    private volatile Handler mHandler = null;
    private volatile boolean mInited = false;
    private volatile JSONObject mData = null;

    private static Branch getBranchInstance() {
        return getBranchInstance(EventBus.getInst().mContext);
    }

    private static Branch getBranchInstance(Context context) {
        if (null == sBranchInstance) {
            synchronized (BRANCH_INSTANCE_LOCK) {
                if (null == sBranchInstance) {
                    // If no application context is available the instance stays null and creation
                    // is tried again on the next call.
                    final Context appContext = context.getApplicationContext();
                    if (null != appContext) {
                        sBranchInstance = Branch.getInstance(appContext);
                    }
                }
            }
        }
        return sBranchInstance;
    }

    @Override
    public final void init(Context context, String deeplinkScheme) {
        super.init(context, deeplinkScheme);
        getBranchInstance(context);
        mHandler = new Handler(context.getMainLooper());
    }

    @Override
    public final void onStart(Activity activity, VersionInfo versionInfo) {
        final Uri uri = activity != null ? activity.getIntent().getData() : null;
        // Data from the previous session is dropped before the new session starts.
        mData = null;
        final Branch branchInstance = getBranchInstance();
        if (null != branchInstance) {
            final Branch.BranchReferralInitListener listener = (referringParams, error) -> {
                Log.d("BRANCH", "onInitFinished(" + referringParams.toString() + ")");
                mInited = true;
                if (error == null) {
                    mData = referringParams;
                } else {
                    mData = null;
                    Log.d("BRANCH", "Error: " + error.toString());
                }
                // сообщаем о диплинке
                synchronized (mOnDeeplinkListeners) {
                    for (OnDeeplinkListener listener1 : mOnDeeplinkListeners) {
                        readDeeplinkAndNotify(versionInfo, mData, listener1);
                    }
                    mOnDeeplinkListeners.clear();
                }
                // сообщаем о рефералке
                new Thread(() -> {
                    // Listeners are copied and cleared under the lock, then notified outside it,
                    // so a slow listener or a slow JSON parse does not block new registrations.
                    final Object[] listenersTmpArr;
                    synchronized (mOnRefererListeners) {
                        listenersTmpArr = mOnRefererListeners.toArray();
                        mOnRefererListeners.clear();
                    }
                    for (int i = 0, size = listenersTmpArr.length; i < size; ++i) {
                        final Pair<OnRefererListener<? extends Nullable>, Class<? extends Nullable>> listenerAndRefererType =
                                (Pair<OnRefererListener<? extends Nullable>, Class<? extends Nullable>>) listenersTmpArr[i];
                        // The raw casts restore the type pairing that was fixed when the listener
                        // and its class were added together.
                        readRefererAndNotify(versionInfo, mData, (OnRefererListener) listenerAndRefererType.first, (Class) listenerAndRefererType.second);
                    }
                }).start();
            };
            // The launching intent's URI, which may be null when there is no activity, is read
            // before the session starts.
            branchInstance.initSession(
                    listener,
                    uri,
                    activity);
        }
    }

    @Override
    public final void onStop() {
        if (mInited) {
            // Later getDeeplink and getReferer calls wait until the next session callback.
            mInited = false;
            mData = null;
        }
    }

    @Override
    public final void setUser(User user) {
        // Branch is told on the main thread. A null user logs out, otherwise the user id is set
        // as the identity, a decimal string.
        mHandler.post(() -> {
            final Branch branchInstance = getBranchInstance();
            if (null != branchInstance) {
                if (null != user) {
                    branchInstance.setIdentity(Long.toString(user.id));
                } else {
                    branchInstance.logout();
                }
            }
        });
    }

    @Override
    protected final Pair<String, Boolean> readDeeplink(VersionInfo versionInfo, JSONObject data) {
        String deeplink = null;
        Boolean first = null;
        // +click_timestamp приходит в секундах
        if (null != data && !isHitExpired(versionInfo, data.optLong("+click_timestamp") * 1000L)) {
            deeplink = data.optString("$deeplink_path");
            if (!TextUtils.isEmpty(deeplink)) {
                final Uri uri = Uri.parse(deeplink);
                if (uri.getScheme() == null) {
                    if (!TextUtils.isEmpty(mDeeplinkScheme)) {
                        deeplink = mDeeplinkScheme + deeplink;
                    } else {
                        deeplink = null;
                    }
                }
            } else {
                deeplink = null;
            }
            // first is null only when data is missing or expired; a missing key reads as false.
            first = data.optBoolean("+is_first_session", false);
        }
        return new Pair<>(deeplink, first);
    }

    @Override
    protected final void getDeeplinkInner(VersionInfo versionInfo, OnDeeplinkListener listener) {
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
    protected final <R extends Nullable> R readReferer(VersionInfo versionInfo, JSONObject data, Class<R> type) {
        R r = null;
        try {
            if (data != null && !isHitExpired(versionInfo, data.optLong("+click_timestamp") * 1000L)) {
                // The whole session JSON is mapped onto the requested type; a parse failure is
                // logged and yields null, like expired data.
                r = (R) JacksonJsoner.read(data.toString(), type);
            }
        } catch (IOException e) {
            L.e(e);
        }
        return r;
    }

    @Override
    protected final <R extends Nullable> void getRefererInner(VersionInfo versionInfo, OnRefererListener<R> listener, Class<R> type) {
        Assert.assertNotNull(listener);
        synchronized (mOnRefererListeners) {
            if (mInited) {
                readRefererAndNotify(versionInfo, mData, listener, type);
            } else {
                mOnRefererListeners.add(new Pair<>(listener, type));
            }
        }
    }

    @Override
    public final String getTapstreamSessionId() {
        return null;
    }

    @Override
    public final String getBranchId(Context context) {
        // Reads the device's ANDROID_ID from secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
