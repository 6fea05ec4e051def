/*
 * Concrete provider that keeps one app version's info in a volatile field, so a value set from a
 * request callback is visible to readers on other threads.
 */
package ru.valvonex.framework.model.api;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;

public final class VersionInfoHolder extends BaseVersionInfoProvider
{
	private final int mAppVersion;
	public volatile VersionInfo mVersionInfo;

	public VersionInfoHolder(int appVerstion) {
		Assert.assertTrue(appVerstion > 0);
		mAppVersion = appVerstion;
	}

	@Override
	protected final int getAppVersion() {
		return mAppVersion;
	}

	@Override
	public final VersionInfo getVersionInfo() {
		return mVersionInfo;
	}

	@Override
	protected final void setVersionInfo(VersionInfo versionInfo) {
		mVersionInfo = versionInfo;
	}
}
