/*
 * Maps a classId fixed at construction to one screen event, which is fired on every invoke, so a
 * single class serves several click handlers.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screensimpl.seasonsandepisodespopup.event.SeasonsAndEpisodesPopupScreenEvents

internal class ScreenEventLambda(
    private val screen: SeasonsAndEpisodesPopupScreen,
    private val classId: Int,
) : () -> Unit {
    override fun invoke(
    ) {
        when (this.classId) {
            0 -> {
                // classId 0 and classId 3 both fire a fresh ToolBarBackClickEvent.
                screen.fireEvent(ToolBarBackClickEvent())
            }
            1 -> {
                screen.fireEvent(SeasonsAndEpisodesPopupScreenEvents.RetryButtonClick)
            }
            2 -> {
                screen.fireEvent(SeasonsAndEpisodesPopupScreenEvents.CloseButtonClick)
            }
            3 -> {
                screen.fireEvent(ToolBarBackClickEvent())
            }
            4 -> {
                screen.fireEvent(SeasonsAndEpisodesPopupScreenEvents.HomerButtonClick)
            }
            else -> {
                // Any classId outside 0 to 4, such as 5 or -1, falls through to the subscribe
                // event.
                screen.fireEvent(SeasonsAndEpisodesPopupScreenEvents.SubscribeUpcomingSeriesButtonClick)
            }
        }
    }
}
