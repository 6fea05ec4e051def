/*
 * Groups the three click events the settings screen can emit. Each event carries one nullable Int
 * id of the chosen option, marked with @Value.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.settings

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

object VerticalSeriesPlayerLanguageScreenEvents {

    data class LanguageClickEvent(
        @field:Value val localizationId: Int?,
    ) : ScreenEvent()

    data class PlaybackSpeedClickEvent(@field:Value val speed: Int?) : ScreenEvent()

    data class SubtitleClickEvent(@field:Value val subtitleId: Int?) : ScreenEvent()

}
