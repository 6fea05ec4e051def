/*
 * Builds the broadcast-page element that the rocket interactors attach to their events, from the
 * broadcast's id, its title in the screen state, and its UI id.
 */
package ru.valvonex.client.screensimpl.broadcast.interactor.rocket

import javax.inject.Inject

import ru.valvonex.client.utils.BroadcastUtils
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.state.BroadcastScreenState
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class BroadcastPageInteractor @Inject constructor() {

    fun page(broadcastInfo: BroadcastInfo, state: BroadcastScreenState): RocketUIElement {
        // The title is null when broadcastInfoState, titleState or title is null.
        return RocketUiFactory.broadcastPage(broadcastInfo.id, state.broadcastInfoState?.titleState?.title?.toString(), BroadcastUtils.getBroadcastUiId(broadcastInfo, false))
    }
}
