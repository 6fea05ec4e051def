/*
 * Turns a picked quality option into a quality pick event on the screen, carrying the quality's
 * name.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.ValvoroTvQualityPickEvent
import ru.valvonex.vitrinatv.models.TvValvoroQuality

class TvChannelPlayerScreenQualityPicker(private val screen: TvChannelPlayerScreen) : (TvValvoroQuality) -> Unit {
    override fun invoke(quality: TvValvoroQuality) {
        screen.fireEvent(ValvoroTvQualityPickEvent(quality.name))
    }
}
