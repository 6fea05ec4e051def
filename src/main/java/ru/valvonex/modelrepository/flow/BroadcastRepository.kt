/*
 * A contract for getting the broadcasts of a compilation by id as a flow of request results.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.broadcast.BroadcastInfo

interface BroadcastRepository {
    fun getBroadcastsForCustomErrorHandling(
        id: Int,
    ): Flow<RequestResult<Array<BroadcastInfo>>>
}
