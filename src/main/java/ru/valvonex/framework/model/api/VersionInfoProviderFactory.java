/*
 * Keeps one provider per app version in a static map guarded by its own lock, creating a
 * VersionInfoHolder the first time a version is asked for. The helper methods go through this
 * lookup, either requesting without a forced update or reading stored info for the configured app
 * version.
 */
package ru.valvonex.framework.model.api;

import android.util.SparseArray;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;

public final class VersionInfoProviderFactory
{
	private static final SparseArray<VersionInfoProvider> VERSION_INFO_PROVIDERS = new SparseArray<VersionInfoProvider>();

	public static VersionInfoProvider getVersionInfoProvider(final int appVersion)
	{
		Assert.assertTrue(appVersion > 0);
		VersionInfoProvider provider;
		synchronized (VERSION_INFO_PROVIDERS) {
			// A negative index means this version has no provider yet.
			final int index = VERSION_INFO_PROVIDERS.indexOfKey(appVersion);
			if (index < 0) {
				provider = new VersionInfoHolder(appVersion);
				VERSION_INFO_PROVIDERS.put(appVersion, provider);
			} else {
				provider = VERSION_INFO_PROVIDERS.valueAt(index);
			}
		}
		Assert.assertNotNull("provider == null : 4028818A545C3CC801545C3CC8D30000", provider);
		return provider;
	}

	public static void getVersionInfo(final int appVersion, final VersionInfoProvider.OnVersionInfoListener listener)
	{
		getVersionInfoProvider(appVersion).getVersionInfo(listener, false);
	}

	public static VersionInfo getLastStoredVersionInfo()
	{
		return getVersionInfoProvider(AppConfiguration.getAppVersion()).getStoredVersionInfo();
	}
}
