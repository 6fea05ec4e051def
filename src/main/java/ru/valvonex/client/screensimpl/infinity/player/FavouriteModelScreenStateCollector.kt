/*
 * Adapts a flow of favourite-model changes into a flow of screen states by forwarding each
 * received value to the wrapped downstream collector as a new default ScreenState.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor.FavouriteModel
import ru.valvonex.models.screen.state.ScreenState

internal class FavouriteModelScreenStateCollector(
    private val downstream: FlowCollector<ScreenState>,
): FlowCollector<FavouriteModel> {
    // каждое изменение избранного превращается в пустое состояние экрана
    override suspend fun emit(value: FavouriteModel) {
        downstream.emit(ScreenState())
    }
}
