/*
 * Fetches a poll by id from the general API, with the answers optionally randomized, as an
 * uncached flow. The flow rethrows server errors and reduces the Polls result to a single Poll.
 */
package ru.valvonex.modelrepository.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.requester.FlowRequester
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.polls.Poll
import ru.valvonex.models.polls.Polls
import ru.valvonex.models.version.VersionData

internal fun PollRepositoryImpl.getPoll(
    id: Int,
    randomizeAnswers: Boolean,
    data: VersionData
): Flow<Poll> {

    val request = data.first.let {
        FlowRequester.GENERAL_API
            .getPolls(id, randomizeAnswers, DefaultParams(it))
    }.let {
        FlowRequester.getWithFlowNoCache(
            MapiRetrofitRequest(it, null, Polls::class.java),
            true
        ).throwApiExceptionIfServerError()
    }
    return FlowUtils.filterAndMapNotNull<Polls>().invoke(request)
        .map {
            // An empty items list yields a default-constructed Poll rather than an error.
            it.items.firstOrNull() ?: Poll()
        }
}
