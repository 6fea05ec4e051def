/*
 * Builds one server request for the unfinished block per version and turns its Rx source into a
 * Flow with the rx3 asFlow bridge.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.unfinished

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.version.VersionData

internal class InfinityUnfinishedRepositoryRequest (
    private val repository: InfinityUnfinishedRepository
) {

    suspend fun invoke(data: VersionData): Flow<RequestResult<Array<LightUnfinishedContent>>> {
        // The second slot, which holds request params in the top-10 call, gets null here; 0 and 19
        // span the first twenty items, fetched only from the server.
        return RequesterWithExtendParams.getLightUnfinishedItems(
            data.first,
            null,
            0,
            19,
            repository.cache,
            LoadType.ONLY_FROM_SERVER
        )
            .asFlow()
    }
}
