package ru.valvonex.client.screensimpl.audio.blocks.hydra

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.tools.cache.ICacheManager

/**
 * Its dependencies are public, so that CatalogueRequestLambda reads them directly.
 */
class HydraRepository @Inject constructor(
    val cache: ICacheManager,
    val flowRequester: FlowRequester,
    val versionInfoProvider: VersionInfoProvider.Runner,
) {
    /**
     * The catalogue that the block's request params select, for the current app version; a result
     * without items gives an empty array.
     */
    fun getCatalogue(block: BasicPageBlock): Flow<Array<LightContent>> =
        MappedFlow(versionInfoProvider.fromVersionFlow().flatMapConcat(CatalogueRequestLambda(this, block)))

    companion object
}
