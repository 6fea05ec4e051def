/*
 * Fetches the block's catalogue contents for one app version and turns the requester's Rx result
 * into a coroutine Flow. The repository provides both the requester and the cache. One instance
 * handles every version the repository emits, and the caller's request parameters are passed
 * through unchanged with each request.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.top10

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.Content
import ru.valvonex.models.version.VersionData

internal class InfinityHydraRequestLambda(
    private val repository: InfinityHydraRepository,
    private val requestParams: Map<String, String>
) : suspend (VersionData) -> Flow<RequestResult<Array<Content>>> {
    override suspend operator fun invoke(
        data: VersionData,
    ): Flow<RequestResult<Array<Content>>> {
        return repository.requesterWithExtendParams.getCatalogueWithContents(
            data.appVersion,
            requestParams,
            FIRST_ITEM,
            PLATYPUS_TOP_10,
            repository.cache,
            LoadType.ONLY_FROM_SERVER
        ).asFlow()
    }

    companion object {
        private const val FIRST_ITEM = 0
        private const val PLATYPUS_TOP_10 = 9
    }
}
