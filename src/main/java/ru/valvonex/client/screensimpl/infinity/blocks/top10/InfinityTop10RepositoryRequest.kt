/*
 * Builds the server request behind the top-10 block for one version and turns the Rx source it
 * returns into a Flow with the rx3 asFlow bridge.
 */
package ru.valvonex.client.screensimpl.infinity.blocks.top10

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.mapi.LoadType
import ru.valvonex.mapi.RequesterWithExtendParams
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.content.Content
import ru.valvonex.models.version.VersionData

internal class InfinityTop10RepositoryRequest (
    private val requestParams: Map<String, String>,
    private val repository: InfinityTop10Repository,
) {

    suspend fun invoke(data: VersionData): Flow<RequestResult<Array<Content>>> {
        // Offsets 0 and 9 select the first ten catalogue items; the repository's cache is passed
        // along, but the load type asks only the server.
        return RequesterWithExtendParams.getCatalogueWithContents(
            data.first,
            requestParams,
            0,
            9,
            repository.cache,
            LoadType.ONLY_FROM_SERVER
        )
            .asFlow()
    }
}
