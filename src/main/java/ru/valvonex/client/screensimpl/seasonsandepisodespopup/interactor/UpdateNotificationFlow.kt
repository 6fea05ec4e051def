/*
 * A cold Flow that does nothing until it is collected. On each collection it collects upstream
 * through an UpdateNotificationCollector, which maps the results to SeasonModel.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.SeasonsAndEpisodesInteractor.SeasonModel

class UpdateNotificationFlow(
    private val upstream: Flow<Boolean>,
    private val cachedState: SeasonModel,
    private val isSubscribed: Boolean,
    private val interactor: SeasonsAndEpisodesInteractor
) : Flow<SeasonModel> {
    override suspend fun collect(collector: FlowCollector<SeasonModel>) {
        // A new collector is made for each collect call, so it is bound to this particular
        // downstream collector.
        val updateStateCollector = UpdateNotificationCollector(collector, cachedState, isSubscribed, interactor)
        upstream.collect(updateStateCollector)
    }
}
