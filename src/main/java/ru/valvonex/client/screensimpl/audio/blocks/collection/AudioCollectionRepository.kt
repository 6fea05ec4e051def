/*
 * Loads a block's collection items as a flow. Each app version emitted by versionInfoProvider is
 * turned into a request through GetCollectionsLambda. flatMapConcat collects each version's
 * request flow to its end before starting the next one. MapResultOrEmptyFlow then unwraps the
 * results into plain arrays.
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * cache and flowRequester are public because GetCollectionsLambda reads them from the repository.
 */
class AudioCollectionRepository @Inject constructor(
    val cache: ICacheManager,
    val flowRequester: FlowRequester,
    private val versionInfoProvider: VersionInfoProvider.Runner,
) {
    /**
     * The block's collection items for the current app version; a result without items gives an
     * empty array.
     */
    fun getCollections(block: BasicPageBlock): Flow<Array<LightContent>> =
        MapResultOrEmptyFlow(versionInfoProvider.fromVersionFlow().flatMapConcat { GetCollectionsLambda(this, block)(it) })

    companion object
}
