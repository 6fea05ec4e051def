/*
 * Loads the broadcasts of a compilation, bypassing the cache. Each app version emitted by the
 * version flow starts a request flow, and a newer version cancels the request still running for
 * the previous one.
 */
package ru.valvonex.modelrepository.flow

import javax.inject.Inject
import kotlinx.coroutines.flow.flatMapLatest
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.requester.RequesterBroadcastsFlow
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

@BasePresenterScope
class BroadcastRepositoryImpl @Inject constructor(
    private val cache: ICacheManager,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val requesterBroadcastsFlow: RequesterBroadcastsFlow,
) : BroadcastRepository {
    /**
     * The public entry always passes forceRequest = true, so on this path the injected cache is
     * never handed to the requester.
     */
    override fun getBroadcastsForCustomErrorHandling(id: Int) =
        getBroadcasts(forceRequest = true, compilationId = id)

    // При forceRequest кэш не используется
    @Suppress("NOTHING_TO_INLINE")
    private inline fun getBroadcasts(forceRequest: Boolean, compilationId: Int) =
        versionInfoProvider.fromVersionFlow()
            .flatMapLatest {
                // flatMapLatest switches to the request for the most recent version info.
                // availability is always 44, and the version comes from the emitted item.
                requesterBroadcastsFlow
                    .getBroadcasts(
                        version = it.appVersion, cache = if (forceRequest) null else cache, availability = 44,
                        compilationId = compilationId
                    )
            }
}
