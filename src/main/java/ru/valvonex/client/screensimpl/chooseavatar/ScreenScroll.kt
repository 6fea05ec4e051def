/*
 * Forwards the first and last visible indices of a vertical scroll to the screen as an
 * ItemsVisibleScreenEvent, after logging the range.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.logging.L

internal class ScreenScroll(
    val screen: ChooseAvatarComposeScreen,
) : (Int, Int) -> Unit {
    override operator fun invoke(firstVisible: Int, lastVisible: Int) {
        L.d("ChooseAvatarComposeScreen. Vertical scrolling, first visible = $firstVisible, last = $lastVisible")
        screen.fireEvent(ItemsVisibleScreenEvent(firstVisible, lastVisible))
    }
}
