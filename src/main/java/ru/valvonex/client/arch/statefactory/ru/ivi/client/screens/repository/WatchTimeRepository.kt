/*
 * Loads watch-time records for a list of content ids. The ids are split into index ranges of 100.
 * Each range gets a flow that waits for an app version, requests those ids, turns server errors
 * and missing results into exceptions and keeps the non-null items. All range flows are then
 * combined into one flat list.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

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
    private val cache: ICacheManager,
) {
    // Requests watch times in chunks of 100 ids and merges all chunks into one list
    fun getWatchTimeItems(ids: ArrayList<Int>): Flow<List<ContentCardWatchTime>> {
        // Number of 100-id chunks; if it is three, for 250 ids, the ranges below are 0..99,
        // 100..199 and 200..299.
        val divided = MathUtils.divideAndCeil(ids.size, 100)
        val ranges = ArrayList<IntRange>(divided)
        for (i in 0 until divided) {
            ranges.add(i * 100..i * 100 + 99)
        }
        // combine emits only after every chunk flow has emitted once, then again on any chunk
        // update; the flattened list keeps chunk order.
        return combine(ranges.map { range ->
            with(FlowUtils) {
                versionInfoProvider.fromVersionFlow().flatMapConcat { versionData ->
                    // The watch times of these videos, not fakes; the requester reads no cache.
                    flowRequester.getContentWatchtime(
                        versionData.appVersion,
                        true,
                        ids.getRange(range).toIntArray(),
                        false,
                    )
                }.betterErrorStackTrace().throwApiExceptionIfServerError()
                    .throwApiExceptionIfNoResult().filterAndMapNotNull()
            }.map { it.toList() }
        }) { it.toList().flatten() }
    }

    companion object
}
