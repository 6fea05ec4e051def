/*
 * Fetches version info for an app version from the general API and caches it through the abstract
 * getVersionInfo/setVersionInfo pair. getVersionInfo callers either get the cached value at once
 * or wait in mListeners for one shared asynchronous request, which mRequestStarted lets concurrent
 * callers join. getVersionInfoSync skips both the cache and that flag and reports only to its own
 * listener. Stored info read from a PersistCache is memoized separately in mStoredVersionInfo.
 */
package ru.valvonex.appcore.version;

import android.content.Context;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Response;

import ru.valvonex.appcore.appstart.AppKeysUtil;
import ru.valvonex.constants.BuildConfig;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.retrofit.params.CustomParams;
import ru.valvonex.mapi.retrofit.params.ParamSetter;
import ru.valvonex.mapping.value.ResponseData;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;

public abstract class BaseVersionInfoProvider implements VersionInfoProvider {
    /**
     * The value says whether an entry survives notification: false makes it one-shot, and
     * getListeners drops it. Insertion order fixes notification order, and access is guarded by
     * locking the map itself.
     */
    public final LinkedHashMap<OnVersionInfoListener, Boolean> mListeners = new LinkedHashMap<>();

    /**
     * Set while an asynchronous request is in flight, so that later callers join it. The result
     * and error listeners clear it.
     */
    public final AtomicBoolean mRequestStarted = new AtomicBoolean(false);

    /**
     * Memo for getStoredVersionInfo; it stays null after a failed read, so the next call retries.
     */
    public VersionInfo mStoredVersionInfo;

    public abstract int getAppVersion();

    public abstract void setVersionInfo(VersionInfo versionInfo);

    public abstract VersionInfo getVersionInfo();

    @Override
    public void getVersionInfo(SimpleVersionInfoListener listener, boolean forceSync) {
        VersionInfo versionInfo = getVersionInfo();
        final int version = getAppVersion();
        // An app version of 0 or below is only expected offline, so it asserts only when a context
        // exists and the network is connected. Either way such a version skips the request below.
        if (version <= 0) {
            EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                Context context = eventBus.mContext;
                if (context != null && NetworkUtils.isNetworkConnected(context)) {
                    Assert.fail("appVersion <= 0, network connected");
                }
            }
        }
        // Cached info without force is answered at once. Otherwise the listener is registered once
        // as a one-shot subscriber and an async request is started. If one is already running,
        // requestVersionInfo does nothing and that running request wakes this listener.
        if (version > 0 && (versionInfo == null || forceSync)) {
            synchronized (mListeners) {
                final Boolean isVersionInfoSubscriber = mListeners.get(listener);
                if (isVersionInfoSubscriber == null) {
                    mListeners.put(listener, false);
                }
            }
            requestVersionInfo(version, null, false);
        } else {
            listener.onVersionInfo(version, versionInfo);
        }
    }

    @Override
    public void getVersionInfoSync(SimpleVersionInfoListener listener) {
        VersionInfo versionInfo = getVersionInfo();
        final int version = getAppVersion();
        if (version <= 0) {
            EventBus eventBus = EventBus.sInstance;
            if (eventBus != null) {
                Context context = eventBus.mContext;
                if (context != null && NetworkUtils.isNetworkConnected(context)) {
                    Assert.fail("appVersion <= 0, network connected");
                }
            }
        }
        // Always refetches for a positive version, even with cached info, and passes the listener
        // directly so it gets the result or error itself rather than through mListeners.
        if (version > 0) {
            requestVersionInfo(version, listener, true);
        } else {
            listener.onVersionInfo(version, versionInfo);
        }
    }

    public void requestVersionInfo(final int appVersion, final SimpleVersionInfoListener listener, boolean forceSync) {
        Assert.assertTrue(appVersion > 0);
        // compareAndSet runs first, so a forced request still marks the flag as taken, and
        // forceSync lets it run even when another request holds the flag.
        if (mRequestStarted.compareAndSet(false, true) || forceSync) {
            final RequestRetrier<VersionInfo> versionInfoRetrier = new RequestRetrier<VersionInfo>() {
                @Override
                public VersionInfo doTrying(MapiErrorContainer mapiErrorContainer) throws IOException {
                    final Call<byte[]> call = Requester.GENERAL_API.getVersionInfo(PreferencesManager.getInstance().getUid(),
                            new CustomParams(new ParamSetter[]{new ParamSetter.AppVersionSetter(appVersion), ParamSetter.PartnerIdSetter.INSTANCE}));
                    Response<byte[]> execute = call.execute();
                    VersionInfo versionInfo = null;
                    if (execute.isSuccessful()) {
                        byte[] body = execute.body();
                        ResponseData responseData = new ResponseData(body, call.request().url().toString());
                        versionInfo = IviHttpRequester.getResponseObject(responseData, VersionInfo.class, mapiErrorContainer, true, false);
                    }
                    return versionInfo;
                }
            };

            final Retrier.OnErrorListener errorListener = (mapiError) -> {
                // The flag is cleared first so a later call can start a new request. Release
                // builds forward the error to the direct listener only, so subscribers in
                // mListeners are not told and stay registered.
                mRequestStarted.set(false);
                if (BuildConfig.DEBUG) {
                    throw new RuntimeException(mapiError.getMessage());
                } else {
                    if (listener != null) listener.onError(mapiError);
                }
            };
            Retrier.OnResultListener<VersionInfo> resultListener = (VersionInfo versionInfo) -> {
                mRequestStarted.set(false);
                // A null result is still stored and handed to the direct listener. Only a non-null
                // one drains the subscribers, so they keep waiting for a later successful request.
                setVersionInfo(versionInfo);
                if (listener != null) listener.onVersionInfo(appVersion, versionInfo);
                if (versionInfo != null) {
                    final OnVersionInfoListener[] listeners = getListeners();
                    if (!ArrayUtils.isEmpty(listeners)) {
                        for (OnVersionInfoListener onVersionInfoListener : listeners) {
                            onVersionInfoListener.onVersionInfo(appVersion, versionInfo);
                        }
                    }
                }
            };
            // A direct listener means start(), as used by getVersionInfoSync; with none, the
            // request goes through startAsync and reports via the same two listeners.
            if (listener != null) {
                versionInfoRetrier.mOnResultListener = resultListener;
                versionInfoRetrier.mOnErrorListener = errorListener;
                versionInfoRetrier.start();
            } else {
                versionInfoRetrier.startAsync(new Retrier.OnPostExecuteListener<VersionInfo>() {
                    @Override
                    public void onError(RequestRetrier.MapiErrorContainer mapiErrorContainer) {
                        errorListener.onError(mapiErrorContainer);
                    }

                    @Override
                    public void onResult(VersionInfo versionInfo) {
                        resultListener.onResult(versionInfo);
                    }
                });
            }
        }
    }

    public OnVersionInfoListener[] getListeners() {
        final OnVersionInfoListener[] subscribers;
        synchronized (mListeners) {
            // The snapshot is taken under the lock so callbacks run without holding it, and
            // entries marked false are removed in the same pass, so they appear in the result
            // exactly once. For example, {a:false, b:true} returns [a, b] and leaves {b:true}.
            subscribers = mListeners.keySet().toArray(new OnVersionInfoListener[mListeners.size()]);
            for (OnVersionInfoListener listener : subscribers) {
                final boolean isVersionInfoSubscriber = mListeners.get(listener);
                if (!isVersionInfoSubscriber) {
                    mListeners.remove(listener);
                }
            }
        }
        return subscribers;
    }

    @Override
    public int getStoredAppVersion() {
        return getAppVersion();
    }

    @Override
    public VersionInfo getStoredVersionInfo(PersistCache cache) {
        // Reads from the cache until a read yields non-null. Any Throwable is logged and null is
        // returned.
        if (mStoredVersionInfo == null) {
            try {
                mStoredVersionInfo = AppKeysUtil.readStoredVersionInfo(getAppVersion(), cache, true);
            } catch (Throwable e) {
                L.e(e);
            }
        }
        return mStoredVersionInfo;
    }
}
