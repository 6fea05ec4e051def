/*
 * Supplies a page of vertical-series episodes as a flow of request results. Each app version from
 * the version runner triggers one call to the series requester with that version and the caller's
 * Parameters, and the resulting flows are merged into the one returned.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.repository.FlowRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponse
import ru.valvonex.pivi.VerticalSeriesPiviRequester

@BasePresenterScope
class VerticalSeriesItemsRepository @Inject constructor(
    private val versionRunner: VersionInfoProvider.Runner,
    private val verticalSeriesPiviRequester: VerticalSeriesPiviRequester,
) : FlowRepository<VerticalSeriesResponse, VerticalSeriesItemsRepository.Parameters> {

    /**
     * flatMapMerge collects each requester flow concurrently, so a later version emission adds a
     * request without cancelling an earlier one, and their results may interleave.
     */
    override fun request(parameters: Parameters): Flow<RequestResult<VerticalSeriesResponse>> =
        versionRunner
            .fromVersionFlow()
            .flatMapMerge { data ->
                verticalSeriesPiviRequester.getVerticalSeries(
                    data.appVersion,
                    parameters.compilationId,
                    parameters.playerId,
                    parameters.startAfterEpisodeId,
                    parameters.includeStartAfterEpisode,
                    parameters.limit,
                    parameters.isReverse,
                ) as Flow<RequestResult<VerticalSeriesResponse>>
            }

    /**
     * Unless set by the caller, a request asks for 5 items in forward order.
     */
    data class Parameters(
        val compilationId: Int,
        val playerId: String,
        val startAfterEpisodeId: Int?,
        val includeStartAfterEpisode: Boolean?,
        val limit: Int? = 5,
        val isReverse: Boolean = false,
    )
}
