/*
 * Handles a delivered VersionInfo by filling in its player settings through augmentVersionInfo,
 * then storing it through AppStarter with its hash code and the use case's cache.
 */
package ru.valvonex.client.appcore.usecase;

import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.utils.Assert;

class VersionInfoStoreListener extends SimpleVersionInfoListener{
    private final UseCaseAppCheckVersionInfoAfterWhoAmI useCase;

    public VersionInfoStoreListener(final UseCaseAppCheckVersionInfoAfterWhoAmI outer) {
        this.useCase = outer;
    }

    @Override
    public final void onVersionInfo(final int versionInfoHashCode, final VersionInfo versionInfo) {
        Assert.assertNotNull(versionInfo);
        // Augmenting before storing means the stored object already carries ready PlayerSettings.
        useCase.augmentVersionInfo(versionInfo);
        useCase.mAppStarter.storeVersionInfo(versionInfoHashCode, versionInfo, useCase.mCache);
    }
}
