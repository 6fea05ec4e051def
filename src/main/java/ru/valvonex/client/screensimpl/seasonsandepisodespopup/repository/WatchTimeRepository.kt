/*
 * Fetches video watch times for a list of content ids by splitting the ids into fixed-size
 * batches, running one request flow per batch and merging the results. Each batch flow repeats its
 * request for every app version emitted by the version provider, then passes error checks before
 * its items become a list.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.requester.RequesterContentCardFlow
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardWatchTime
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.MathUtils
import ru.valvonex.utils.getRange

@BasePresenterScope
class WatchTimeRepository @Inject constructor(
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val flowRequester: RequesterContentCardFlow,
    private val cache: ICacheManager
) {

    fun getWatchTimeItems(ids: ArrayList<Int>): Flow<List<ContentCardWatchTime>> {
        // ids are requested in batches, results of all batches are merged into one list
        val idBatches =
            List(MathUtils.divideAndCeil(ids.size, MAX_ALLOWED_VALUE_COUNT)) {
                // Ranges are fixed width: for 250 ids, divideAndCeil gives 3 batches, 0..<100,
                // 100..<200 and 200..<300, so the last range runs past the list end.
                val start = it * MAX_ALLOWED_VALUE_COUNT
                start..<start + MAX_ALLOWED_VALUE_COUNT
            }
        // combine emits only after every batch flow has emitted once, then again whenever any
        // batch emits, keeping batches in index order.
        return combine(idBatches.map { intRange ->
            val flow = with(FlowUtils) {
                versionInfoProvider
                    .fromVersionFlow()
                    .flatMapConcat {
                        // The watch times of these videos, not fakes; the flow requester reads
                        // no cache.
                        flowRequester.getContentWatchtime(
                            appVersion = it.appVersion,
                            isVideo = true,
                            ids = ids.getRange(intRange).toIntArray(),
                            isFake = false,
                        )
                    }
                    .betterErrorStackTrace()
                    .throwApiExceptionIfServerError()
                    .throwApiExceptionIfNoResult()
                    .filterAndMapNotNull()
            }
            flow.map { it.toList() }
        }) { it.toList().flatten() }
    }

    private companion object {
        /**
         * Upper bound on ids sent in one request; changing it changes the batch count.
         */
        private const val MAX_ALLOWED_VALUE_COUNT = 100
    }
}
