/*
 * Shared base for CPA providers. It stores the deeplink scheme given to init, drops calls that
 * have a null listener before delegating to the subclass fetch methods, and normalizes what the
 * subclass parsers return before notifying the listener.
 */
package ru.valvonex.framework.model.cpa;

import android.content.Context;
import android.util.Pair;

import org.json.JSONObject;

import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;

abstract class BaseCpaProvider implements CpaProvider
{
	String mDeeplinkScheme;

	@Override
	public void init(Context context, String deeplinkScheme)
	{
		mDeeplinkScheme = deeplinkScheme;
	}

	protected final void readDeeplinkAndNotify(VersionInfo versionInfo, JSONObject obj, OnDeeplinkListener listener)
	{
		final Pair<String, Boolean> deeplinkInfo = readDeeplink(versionInfo, obj);
		Assert.assertNotNull("deeplinkInfo == null : 4028818A55FDB1B80155FDB1B8200000", deeplinkInfo);
		// A null flag in the parsed pair is passed on as false.
		listener.onDeeplink(deeplinkInfo.first, deeplinkInfo.second != null && deeplinkInfo.second);
	}

	@Override
	public final void getDeeplink(final VersionInfo versionInfo, final OnDeeplinkListener listener)
	{
		if (listener != null) getDeeplinkInner(versionInfo, listener);
	}

	protected abstract void getDeeplinkInner(VersionInfo versionInfo, OnDeeplinkListener listener);

	protected final <R extends Nullable> void readRefererAndNotify(VersionInfo versionInfo, JSONObject obj, OnRefererListener<R> listener, Class<R> clazz)
	{
		R refererInfo = readReferer(versionInfo, obj, clazz);
		// A result that reports itself null is replaced by null, so the listener has a single
		// empty case.
		refererInfo = refererInfo != null && !refererInfo.isNull() ? refererInfo : null;
		listener.onReferer(refererInfo);
	}

	protected abstract <R extends Nullable> void getRefererInner(VersionInfo versionInfo, OnRefererListener<R> listener, Class<R> clazz);

	@Override
	public final <R extends Nullable> void getReferer(VersionInfo versionInfo, OnRefererListener<R> listener, Class<R> clazz)
	{
		if (listener != null) getRefererInner(versionInfo, listener, clazz);
	}

	protected abstract Pair<String, Boolean> readDeeplink(VersionInfo versionInfo, JSONObject obj);

	protected abstract <R extends Nullable> R readReferer(VersionInfo versionInfo, JSONObject obj, Class<R> clazz);

	protected static boolean isHitExpired(VersionInfo versionInfo, long timestamp)
	{
		if (timestamp != 0L) {
			long actualLifetime;
			// A missing version info or a lifetime of -1 falls back to the default.
			if (versionInfo == null || versionInfo.parameters.hit_lifetime == -1) {
				// 24 hours
				actualLifetime = 86400000L;
			} else
			{
				// hit_lifetime is in hours, so 2 gives 2 * 60 * 60 * 1000 = 7,200,000 ms; the 60L
				// literal makes the product long, so large values do not overflow int.
				actualLifetime = versionInfo.parameters.hit_lifetime * 60L * 60 * 1000;
			}
			final long currentTimestamp = System.currentTimeMillis();
			// A hit counts as expired only when strictly more than the lifetime has passed since
			// its timestamp.
			return currentTimestamp - timestamp > actualLifetime;
		}
		// A zero timestamp is treated as expired.
		return true;
	}
}
