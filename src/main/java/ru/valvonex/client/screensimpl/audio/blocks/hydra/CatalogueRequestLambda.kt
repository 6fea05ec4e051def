/*
 * Maps each version emission to a catalogue request, serving as the function that HydraRepository
 * passes to flatMapConcat.
 */
package ru.valvonex.client.screensimpl.audio.blocks.hydra

import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.version.VersionData

class CatalogueRequestLambda(
    private val repository: HydraRepository,
    private val block: BasicPageBlock,
) : suspend (VersionData) -> Flow<RequestResult<Array<LightContent>>> {
    /**
     * Reads the requester and cache straight from the repository, and keys the request by the app
     * version and the block's request params.
     */
    override suspend fun invoke(version: VersionData): Flow<RequestResult<Array<LightContent>>> =
        repository.flowRequester.getCatalogue(version.appVersion, block.requestParams, repository.cache)
}
