/*
 * Declares the events the seasons-and-episodes popup screen can fire, all of them ScreenEvent
 * subtypes. Those carrying a value are data classes, so equal payloads compare equal, and the ones
 * without a payload are singleton objects.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup.event

import ru.valvonex.client.arch.event.ScreenEvent

object SeasonsAndEpisodesPopupScreenEvents {

    data class SeasonClick(val seasonNum: Int) : ScreenEvent()

    data class EpisodeClick(val pos: Int) : ScreenEvent()

    data class VisibleItems(val range: IntRange) : ScreenEvent()

    object CloseButtonClick : ScreenEvent()

    object SubscribeUpcomingSeriesButtonClick : ScreenEvent()
    object HomerButtonClick : ScreenEvent()
    object RetryButtonClick : ScreenEvent()
}
