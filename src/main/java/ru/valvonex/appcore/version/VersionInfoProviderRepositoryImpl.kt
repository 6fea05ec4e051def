/*
 * Gives out one VersionInfoProvider per app version, creating it through the factory on the first
 * request and reusing it after that.
 */
package ru.valvonex.appcore.version

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import ru.valvonex.logging.Buglytics
import ru.valvonex.modelrepository.VersionInfoProvider

class VersionInfoProviderRepositoryImpl @Inject constructor(
    private val providerFactory: VersionInfoProviderFactory,
) : VersionInfoProviderRepository {

    private val cache = ConcurrentHashMap<Int, VersionInfoProvider>()

    override fun getVersionInfoProviderByAppVersion(appVersion: Int): VersionInfoProvider {
        Buglytics.assertStateMessage(appVersion > 0) { "AppVersion must be more than 0, but was $appVersion" }
        // computeIfAbsent creates at most one provider per key, even when calls run at the same
        // time, so callers share its cache and listeners.
        return cache.computeIfAbsent(appVersion) { providerFactory.create(it) }
    }
}
