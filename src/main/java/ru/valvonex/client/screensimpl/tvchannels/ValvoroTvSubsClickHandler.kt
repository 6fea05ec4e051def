/*
 * Toggles subtitles on the player controller by launching switchSubtitles on the presenter's main
 * scope, so the non-suspend invoke returns without waiting.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvSubsClickEvent

internal class ValvoroTvSubsClickHandler(private val presenter: TvChannelScreenPresenter) {

    operator fun invoke(event: ValvoroTvSubsClickEvent) {
        presenter.mainScope.launch { presenter.valvoroTvPlayerController.switchSubtitles() }
    }
}
