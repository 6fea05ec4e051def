/*
 * Fetches mini drama episode pages from the vertical series requester. For each version that the
 * runner's flow emits, a request is built from that version and the drama, and each request result
 * becomes an array of items. Because flatMapMerge collects the per-version flows concurrently,
 * pages from different versions reach the caller as they arrive and keep no fixed order.
 */
package ru.valvonex.client.screensimpl.infinity.player

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.map

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponse
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.models.papirus.infinity.MiniDramaData
import ru.valvonex.models.version.VersionData
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.VerticalSeriesPiviRequester

/**
 * Holds only the two injected collaborators and no mutable state, with one instance per presenter
 * scope.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class InfinityMiniDramaRepository @Inject constructor(
    private val versionRunner: VersionInfoProvider.Runner,
    private val verticalSeriesPiviRequester: VerticalSeriesPiviRequester,
) {

    /**
     * One page of the mini drama for each version that the runner emits.
     */
    fun request(miniDrama: MiniDramaData, playerId: String): Flow<Array<VerticalSeriesResponseItem>> =
        versionRunner.fromVersionFlow().flatMapMerge { requestVerticalSeries(it, miniDrama, playerId) }

    /**
     * Passes the version's app version, the drama's catalogue id (0 when the catalogue data or its
     * id is null), the player id and fixed remaining arguments to the requester. It then maps each
     * emitted result, one for one, to its item array.
     */
    private suspend fun requestVerticalSeries(
        versionData: VersionData,
        miniDrama: MiniDramaData,
        playerId: String,
    ): Flow<Array<VerticalSeriesResponseItem>> =
        (verticalSeriesPiviRequester.getVerticalSeries(
            versionData.appVersion,
            miniDrama.catalogueData?.id ?: 0,
            playerId,
            null,
            null,
            2,
            false,
        ) as Flow<RequestResult<VerticalSeriesResponse>>)
            .map { requestResult: RequestResult<VerticalSeriesResponse> ->
                // A missing response or result yields an empty page
                (requestResult.get() as VerticalSeriesResponse?)?.result ?: emptyArray()
            }

    /**
     * Empty companion object with no members.
     */
    companion object
}
