/*
 * Wraps the light collection items request for one block so that it can serve as the per-version
 * step inside flatMapConcat.
 */
package ru.valvonex.client.screensimpl.audio.blocks.collection

import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.version.VersionData

internal class GetCollectionsLambda(
    private val repository: AudioCollectionRepository,
    private val block: BasicPageBlock,
) {
    /**
     * Builds the request from the emitted app version and the block's requestParams, and passes
     * the repository's cache to the requester.
     */
    suspend operator fun invoke(data: VersionData): Flow<RequestResult<Array<LightContent>>> = repository.flowRequester
        .getLightCollectionItems(data.appVersion, block.requestParams, repository.cache)
}
