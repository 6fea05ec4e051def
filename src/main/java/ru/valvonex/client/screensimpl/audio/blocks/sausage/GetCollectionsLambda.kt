/*
 * Wraps the block's collections request as a suspend function from version data to a request flow,
 * so it can serve as the mapper that flatMapConcat applies to each emitted version.
 */
package ru.valvonex.client.screensimpl.audio.blocks.sausage

import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.papirus.basicpage.BasicPageBlock
import ru.valvonex.models.version.VersionData

internal class GetCollectionsLambda(
    private val repository: SausageRepository,
    private val block: BasicPageBlock
): suspend (VersionData) -> Flow<RequestResult<Array<LightCollectionInfo>>> {
    /**
     * Reuses the repository's own cache for each request.
     */
    override suspend fun invoke(data: VersionData): Flow<RequestResult<Array<LightCollectionInfo>>> =
        repository.flowRequester.getLightCollections(data.appVersion, block.requestParams, repository.cache)
}
