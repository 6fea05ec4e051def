/*
 * Exposes a favourite-model flow as a cold ScreenState flow: the source is collected only when
 * collect is called, and again on each call.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor.FavouriteModel
import ru.valvonex.models.screen.state.ScreenState

internal class FavouriteModelScreenStateFlow(
    private val source: Flow<FavouriteModel>,
) : Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        // Values pass through FavouriteModelScreenStateCollector, which turns each one into a
        // ScreenState for the caller's collector.
        source.collect(FavouriteModelScreenStateCollector(collector))
    }
}
