package ru.valvonex.client.screensimpl.audio.blocks.sausage

import javax.inject.Inject
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * Holds the cache, requester and version provider shared by the sausage block's requests.
 */
class SausageRepository @Inject constructor(
    val cache: ICacheManager,
    val flowRequester: FlowRequester,
    val versionInfoProvider: VersionInfoProvider.Runner
)
