package ru.valvonex.client.screensimpl.audio.blocks.sausage

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * Holds the cache, requester and version provider shared by the sausage block's requests.
 */
class SausageRepository @Inject constructor(
    val cache: ICacheManager,
    val flowRequester: FlowRequester,
    val versionInfoProvider: VersionInfoProvider.Runner
) {
    /**
     * The collections the block's request params select, for the current app version; a result
     * without collections gives an empty array.
     */
    fun getCollections(block: BasicPageBlock): Flow<Array<LightCollectionInfo>> =
        MapResultOrEmptyFlow(versionInfoProvider.fromVersionFlow().flatMapConcat(GetCollectionsLambda(this, block)))
}
