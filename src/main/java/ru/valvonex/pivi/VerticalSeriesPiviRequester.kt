/*
 * Contract for paged vertical series requests, keyed by content id.
 */
package ru.valvonex.pivi

import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.result.RequestResult

interface VerticalSeriesPiviRequester {
    /**
     * The star-projected RequestResult leaves callers to cast the payload.
     */
    fun getVerticalSeries(contentId: Int, limit: Int, cursor: String?, tagId: Int?, order: Boolean?, shift: Int?, isAnimator: Boolean): Flow<RequestResult<*>>
}
