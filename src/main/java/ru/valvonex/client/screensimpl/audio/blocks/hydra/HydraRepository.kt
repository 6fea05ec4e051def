package ru.valvonex.client.screensimpl.audio.blocks.hydra

import javax.inject.Inject
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * Only holds dependencies, which callers such as CatalogueRequestLambda read directly.
 */
class HydraRepository @Inject constructor(
    val cache: ICacheManager,
    val flowRequester: FlowRequester,
    val versionInfoProvider: VersionInfoProvider.Runner,
) {
    companion object
}
