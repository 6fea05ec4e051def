/*
 * Maps every TeleportData item to an empty ScreenState downstream. When the item is a teleport
 * back, it first runs the onTeleportedBack callback and then asks the navigation interactor to
 * close the error and the player.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.appcore.events.TeleportData
import ru.valvonex.client.screensimpl.tvchannels.interactor.TvChannelsNavigationInteractor
import ru.valvonex.models.screen.state.ScreenState

class TeleportEventCollector<T>(
    private val collector: FlowCollector<ScreenState>,
    private val onTeleportedBack: () -> Unit,
    private val presenter: TvChannelScreenPresenter
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The comparison with true makes a null flag count as not teleported back.
        if ((value as TeleportData).isTeleportedBack == true) {
            onTeleportedBack.invoke()
            presenter.navigationInteractor.doBusinessLogic(TvChannelsNavigationInteractor.CloseErrorAndPlayer())
        }

        // Emitted for every value, whether or not it was a teleport back.
        collector.emit(ScreenState())
    }

}
