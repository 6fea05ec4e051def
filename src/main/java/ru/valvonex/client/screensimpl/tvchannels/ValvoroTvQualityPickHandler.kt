/*
 * Applies a picked quality by launching changeQuality with the event's quality name on the
 * presenter's main scope, so invoke returns without waiting.
 */
package ru.valvonex.client.screensimpl.tvchannels

import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvQualityPickEvent

internal class ValvoroTvQualityPickHandler(private val presenter: TvChannelScreenPresenter) {

    operator fun invoke(event: ValvoroTvQualityPickEvent) {
        presenter.mainScope.launch { presenter.valvoroTvPlayerController.changeQuality(event.qualityName, true) }
    }
}
