package ru.valvonex.client.screensimpl.audio.blocks.collection

import javax.inject.Inject
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * cache and flowRequester stay public because GetCollectionsLambda reads them directly.
 */
class AudioCollectionRepository @Inject constructor(
    val cache: ICacheManager,
    val flowRequester: FlowRequester,
    private val versionInfoProvider: VersionInfoProvider.Runner,
) {
    companion object
}
