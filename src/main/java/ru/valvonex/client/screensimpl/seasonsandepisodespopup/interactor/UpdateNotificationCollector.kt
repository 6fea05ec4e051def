/*
 * Turns each Boolean result of a notification change into a SeasonModel for the collector of
 * UpdateNotificationFlow. The model is written to the interactor's cache before it is passed
 * downstream.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.interactor.SeasonsAndEpisodesInteractor.SeasonModel

class UpdateNotificationCollector(
    private val collector: FlowCollector<SeasonModel>,
    private val cachedState: SeasonModel,
    private val isSubscribed: Boolean,
    private val interactor: SeasonsAndEpisodesInteractor
) : FlowCollector<Boolean> {
    /**
     * For example, with isSubscribed true and value true, the emitted model has isSubscribed
     * false. With value false, cachedState is emitted unchanged.
     */
    override suspend fun emit(value: Boolean) {
        // A successful update flips the cached subscription state
        val newValue = if (value) {
            SeasonModel(
                cachedState.cardModel,
                cachedState.seasons,
                cachedState.productOptions,
                cachedState.homerSeason,
                cachedState.homerMain,
                isSubscribed = !isSubscribed,
                cachedState.episodesMap
            )
        } else {
            cachedState
        }
        // The cache is set before the downstream emit, so anything the collector triggers that
        // reads cache sees the new state.
        interactor.cache = newValue
        collector.emit(newValue)
    }
}
