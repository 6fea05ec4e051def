/*
 * Keeps the app version fixed at construction and a version info record that can be replaced at
 * runtime; the volatile field lets readers on other threads see the latest record.
 */
package ru.valvonex.appcore;

import ru.valvonex.appcore.version.BaseVersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;

public class VersionInfoHolder extends BaseVersionInfoProvider {
    public final int mAppVersion;
    public volatile VersionInfo mVersionInfo;

    public VersionInfoHolder(int appVersion) {
        // Zero or negative versions are rejected.
        Assert.assertTrue(appVersion > 0);
        mAppVersion = appVersion;
    }

    @Override
    public final int getAppVersion() {
        return mAppVersion;
    }

    @Override
    public final VersionInfo getVersionInfo() {
        return mVersionInfo;
    }

    @Override
    public final void setVersionInfo(VersionInfo versionInfo) {
        mVersionInfo = versionInfo;
        // Also copies the record into the inherited mStoredVersionInfo field, so the base provider
        // sees the same value.
        mStoredVersionInfo = versionInfo;
    }

}
