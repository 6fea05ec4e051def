package ru.valvonex.appcore.version

import ru.valvonex.modelrepository.VersionInfoProvider

/**
 * Provides VersionInfoProvider instances by app version.
 */
interface VersionInfoProviderRepository {
    /**
     * Get VersionInfoProvider for provided app version.
     */
    fun getVersionInfoProviderByAppVersion(appVersion: Int): VersionInfoProvider
}
