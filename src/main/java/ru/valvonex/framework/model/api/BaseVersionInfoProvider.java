/*
 * Supplies version info for one app version, keeping the latest value in subclass storage and
 * fetching it over the network through a retrier when it is absent or an update is forced.
 * Asynchronous callers are queued in a shared listener map and served by whichever request
 * finishes next, and the atomic flag lets only one such request run at a time. Synchronous callers
 * bypass the flag and get the result directly before the queued listeners. A separate copy, loaded
 * lazily from persistent storage, also sets the global log priority.
 */
package ru.valvonex.framework.model.api;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public abstract class BaseVersionInfoProvider implements VersionInfoProvider
{
	/**
	 * Insertion-ordered map from a queued listener to a flag: entries flagged true survive
	 * getListeners, and entries flagged false are dropped once they have been handed out for
	 * notification.
	 */
	private final Map<OnVersionInfoListener, Boolean> mListeners;
	/**
	 * True while an asynchronous request is in flight; both the result and the error callbacks
	 * reset it, so the next caller can start a new request.
	 */
	final AtomicBoolean mRequestStarted;
	private VersionInfo mStoredVersionInfo;

	{
		mListeners = new LinkedHashMap<>();
		mRequestStarted = new AtomicBoolean(false);
	}

	protected abstract int getAppVersion();

	public abstract VersionInfo getVersionInfo();

	protected abstract void setVersionInfo(VersionInfo versionInfo);

	@Override
	public final void getVersionInfo(final OnVersionInfoListener listener, final boolean forceUpdate)
	{
		if (listener != null)
		{
			final VersionInfo oldVersionInfo = getVersionInfo();
			final int appVersion = getAppVersion();
			Assert.assertTrue(appVersion > 0);

			// A listener already flagged true keeps its flag, and any other listener is stored as
			// false, so it is notified once by the next completed request.
			if (oldVersionInfo == null || forceUpdate)
			{
				if (listener != null)
				{
					synchronized (mListeners)
					{

						final Boolean isVIP = mListeners.get(listener);
						if (isVIP != null)
						{
							final boolean addToCache = !isVIP;
							if (addToCache) mListeners.put(listener, false);
						} else
						{
							mListeners.put(listener, false);
						}
					}
				}
				// With a null listener and no force, a request starts only if none is running;
				// otherwise the queued listener waits for the request already running.
				requestVersionInfo(appVersion, null, false);
			} else
			{
				listener.onVersionInfo(appVersion, oldVersionInfo);
			}
		}
	}

	@Override
	public final void getVersionInfoSync(final SimpleVersionInfoListener listener)
	{
		final VersionInfo version = getVersionInfo();
		final int appVersion = getAppVersion();
		if (version == null)
		{
			// Passing true skips the in-flight check, so this request runs even while an
			// asynchronous one is pending.
			requestVersionInfo(appVersion, listener, true);
		} else
		{
			listener.onVersionInfo(appVersion, version);
		}
	}

	final OnVersionInfoListener[] getListeners()
	{
		synchronized (mListeners)
		{
			// The snapshot is taken under the lock, so callers iterate over it and notify
			// listeners without holding the lock.
			final OnVersionInfoListener[] listeners = mListeners.keySet().toArray(new OnVersionInfoListener[mListeners.size()]);
			for (OnVersionInfoListener l : listeners)
			{
				if (!mListeners.get(l)) mListeners.remove(l); //но только не VIP-листенеры
			}
			return listeners;
		}
	}

	private void requestVersionInfo(final int appVersion, final OnVersionInfoListener listener, final boolean forceUpdate)
	{
		Assert.assertTrue(appVersion > 0);
		if (mRequestStarted.compareAndSet(false, true) || forceUpdate)
		{
			final RequestRetrier<VersionInfo> getVersionInfoRequest = new RequestRetrier<VersionInfo>() {
				@Override
				protected final VersionInfo doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
					return Requester.getVersionInfo(appVersion, PreferencesManager.getInstance().getUid());
				}
			};

			final Retrier.OnResultListener<VersionInfo> resultListener = new Retrier.OnResultListener<VersionInfo>() {
				@Override
				public final void onResult(VersionInfo versionInfo) {
					mRequestStarted.set(false);
					setVersionInfo(versionInfo);
					if (listener != null) listener.onVersionInfo(appVersion, versionInfo);
					// A null result reaches only the direct listener, and queued listeners stay
					// registered for a later request.
					if (versionInfo != null) {
                        OnVersionInfoListener[] listeners = getListeners();
                        if (!ArrayUtils.isEmpty(listeners)) {
                            for (OnVersionInfoListener l : listeners) {
                                l.onVersionInfo(appVersion, versionInfo);
                            }
                        }
                    }
				}
			};

			final Retrier.OnErrorListener errorListener = new Retrier.OnErrorListener() {
				@Override
				public final void onError(RequestRetrier.MapiErrorContainer errorContainer) {
					mRequestStarted.set(false);
					if (listener != null) listener.onError(appVersion, errorContainer);
					if (errorContainer != null) {
                        final OnVersionInfoListener[] listeners = getListeners();
                        if (!ArrayUtils.isEmpty(listeners)) {
                            for (OnVersionInfoListener l : listeners) {
                                l.onError(appVersion, errorContainer);
                            }
                        }
                    }
				}
			};
			// A direct listener selects the blocking start() with both callbacks attached;
			// otherwise startAsync forwards to the same two callbacks.
			if (listener != null) {
                getVersionInfoRequest.mOnResultListener = resultListener;
                getVersionInfoRequest.mOnErrorListener = errorListener;
                getVersionInfoRequest.start();
            } else {
                getVersionInfoRequest.startAsync(new Retrier.OnPostExecuteListener<VersionInfo>() {
                    @Override
                    public final void onResult(VersionInfo result) {
                        resultListener.onResult(result);
                    }

                    @Override
                    public final void onError(RequestRetrier.MapiErrorContainer errorContainer) {
                        errorListener.onError(errorContainer);
                    }
                });
            }
		}
	}

	@Override
	public final VersionInfo getStoredVersionInfo()
	{
		if (mStoredVersionInfo == null) {
            try {
                // The cache key is the prefix followed by the app version, so version 7 reads
                // "last_version_info7". Any failure is logged and the field stays null, so the
                // load is tried again on the next call.
                final VersionInfo storedVersionInfo = (VersionInfo) PersistCache.getInstance().getCachedObject(VersionInfo.class, "last_version_info" + getAppVersion());
                if (storedVersionInfo != null) {
                    L.sPriority = storedVersionInfo.parameters.player_log_level;
                    mStoredVersionInfo = storedVersionInfo;
                }
            } catch (Throwable e) {
                L.e(e);
            }
        }
        return mStoredVersionInfo;
	}
}
