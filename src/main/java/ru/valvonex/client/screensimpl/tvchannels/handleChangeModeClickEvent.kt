/*
 * Runs the suspending change-mode handler in a coroutine on mainScope, so the click returns
 * immediately.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.tvchannels.events.ChangeModeClickEvent

private fun TvChannelScreenPresenter.handleChangeModeClickEvent(event: ChangeModeClickEvent) {
    mainScope.launch {
        handleChangeModeEvent(event)
    }
}
